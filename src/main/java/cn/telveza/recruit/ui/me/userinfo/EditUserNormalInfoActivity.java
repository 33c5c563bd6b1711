/*
 * Edits the basic resume profile: avatar, name, sex, work start date and birthday. initUi fills
 * the fields from the passed user bean, and registers an existing avatar URL as already uploaded.
 * Picking a new image shows it locally and uploads it through a callback object. Submitting
 * validates each field, requires an uploaded avatar in uploadFiles, and posts everything to
 * SaveUserResumeBase. A successful save returns RESULT_OK and closes the screen.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑基本信息activity
 */
public class EditUserNormalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rl_uploadAvatar)
    FrameLayout rlUploadAvatar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_sex)
    TextView editSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.rl_workTime)
    RelativeLayout rlWorkTime;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;

    /**
     * Local path of the picked avatar. It is cleared before each add, so it holds at most one
     * entry.
     */
    List<String> picPaths = new ArrayList<>();
    HashMap<String, Object> params = RequestMapData.singleMap();
    /**
     * Avatars known to be on the server. initUi seeds it, and submitUserInfo reads only index 0.
     */
    List<UpLoadCircleBean.DataBean> uploadFiles = new ArrayList<>();
    AlertView sexDialog;

    /**
     * Stays 0 unless the user bean sets it, so a new profile without a bean starts as 0.
     */
    int sex;//性别，0--女，1--男

    UserCvBean.DataBean.UserBaseBean userBase;

    /**
     * The list order puts 女 at index 0 and 男 at index 1, matching the codes in sex.
     */
    private void showSexDialog() {
        List<String> list = new ArrayList<>();
        list.add("女");
        list.add("男");
        sexDialog = new AlertView("选择性别", mContext, list,
                null, null, new UserNormalDatePickListener(this));
        sexDialog.show();
    }

    /**
     * 跳转到此activity
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, UserCvBean.DataBean.UserBaseBean userInfo) {
        // initUi reads the bean back under the same "userInfo" key.
        Intent intent = new Intent(activity, EditUserNormalInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_normal_info;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_userinfo, false);

        // With no bean, every field starts empty and the name filters are never installed.
        userBase = (UserCvBean.DataBean.UserBaseBean) getIntent().getSerializableExtra("userInfo");
        if (userBase != null) {//根据已有的数据去填充
            if (!TextUtils.isEmpty(userBase.getHeadPortrait())) {//把已有的头像设置上去
                showAvatar(userBase.getHeadPortrait());
                // Registering the current avatar lets a profile be saved without uploading again.
                // Only its URL is read later.
                UpLoadCircleBean.DataBean dataBean1 = new UpLoadCircleBean.DataBean();
                dataBean1.setFileUrl(userBase.getHeadPortrait());
                dataBean1.setFileSize(100);
                dataBean1.setFileName(System.currentTimeMillis() + ".png");
                uploadFiles.add(dataBean1);
            }
            editName.setText(userBase.getName());
            editName.setFilters(new InputFilter[]{InputUtil.letterLimitInputFilter(30),
                    InputUtil.specialLetterInputFilter()});

            if (userBase.getBirthday() != null) {
                tvBirthday.setText(userBase.getBirthday());
            }

            sex = userBase.getSex();
            // Any value other than 0 or 1 leaves the sex text empty, so submit stops with "请选择性别"
            // until one is chosen.
            if (sex == 0) {
                editSex.setText("女");
            } else if (sex == 1) {
                editSex.setText("男");
            }
            if (userBase.getWorkTime() != null) {
                tvWorkTime.setText(userBase.getWorkTime());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 选择图片回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() >= 1) {
                        LocalMedia localMedia = selectList.get(0);
                        String path = "";
                        // The compressed file wins over the cropped one, which wins over the
                        // original. With both compress and crop enabled in openPictureSelector,
                        // the compressed path is normally used.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            // The preview shows at once. The server URL only arrives later through
                            // the upload callback.
                            tvInfo.setVisibility(View.INVISIBLE);
                            ivCamera.setVisibility(View.INVISIBLE);
                            GlideTools.glideLoad(mContext, path, ivAvatar, new RequestOptions());
                            picPaths.clear();
                            picPaths.add(path);

                            uploadAvatarFile(picPaths);//上传图像
                        }
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.rl_sex, R.id.rl_workTime, R.id.rl_birthday, R.id.btn_ok, R.id.rl_uploadAvatar})
    public void onClick(View view) {
        // Each clickable view id maps to one action here.
        switch (view.getId()) {
            case R.id.rl_sex://选择性别
                showSexDialog();
                break;

            case R.id.rl_workTime://工作时间
                // The type codes are 1 for work time and 2 for birthday. Any other value shows no
                // picker.
                chooseDate("选择工作时间", 1);
                break;

            case R.id.rl_birthday://生日
                chooseDate("选择生日", 2);
                break;

            case R.id.btn_ok://提交
                submitUserInfo();
                break;
            case R.id.rl_uploadAvatar://上传图像
                openPictureSelector();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes files the picture library cached, such as compressed or cropped copies.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onRequestFail(String msg, String requestUrl) {
        // Only the cover view is hidden. The screen stays open so the user can retry.
        super.onRequestFail(msg, requestUrl);
        ToastUtils.showToastLong(msg);
        hideCoverView();
    }

    @Override
    protected void onRequestSuccess(Object object, String requestUrl) {
        if (isFinishing()) {
            return;
        }

        // Only the profile save is handled here. Any other URL's success is ignored.
        if (requestUrl.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeBase")) {
            hideCoverView();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 选择日期：type为1，选择工作时间；type为2，选择生日
     */
    private void chooseDate(String title, int type) {
        if (type == 2) {// 选择生日
            UtilChooseDayAlter.showChooseBirthDay(title, mContext, true, new UtilChooseDayAlter.OnDaySelectCallback() {
                @Override
                public void daySelect(String birthDay) {
                    // The picked string is stored as shown and sent later as Birthday.
                    tvBirthday.setText(birthDay);
                }
            });
        } else if (type == 1) {// 选择工作时间
            UtilChooseDayAlter.showChooseBeginJobDay(title, mContext, true,
                    new UtilChooseDayAlter.OnDaySelectCallback() {
                        @Override
                        public void daySelect(String day) {
                            tvWorkTime.setText(day);
                        }
                    });
        }
    }

    /**
     * 打开PictureSelector选择头像
     */
    private void openPictureSelector() {
        // maxSelectNum(1) means onActivityResult only needs the first item. The request code
        // matches the CHOOSE_REQUEST case there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .cropWH(200, 200)//裁剪输出大小
                .withAspectRatio(200, 200)//裁剪比例
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 设置基本信息
     */
    private void submitUserInfo() {
        // Checks run in screen order, and the first empty field stops the submit with its own
        // message.
        if (checkEditTextEmpty(editName, "请填写昵称")) return;

        if (checkTextViewEmpty(editSex, "请选择性别")) return;

        if (checkTextViewEmpty(tvWorkTime, "请填写工作时间")) return;

        if (checkTextViewEmpty(tvBirthday, "请填写生日")) return;

        // Without an uploaded avatar nothing is sent. For example, picking an image whose upload
        // has not yet returned still shows "请上传头像", unless an earlier avatar was seeded.
        if (uploadFiles.size() > 0) {
            params.put("HeadPortrait", uploadFiles.get(0).getFileUrl());//已上传头像的地址
            params.put("Name", editName.getText().toString());
            // sex is sent as a string, such as "1" for 男.
            params.put("Sex", String.valueOf(sex));
            params.put("WorkTime", tvWorkTime.getText().toString());
            params.put("Birthday", tvBirthday.getText().toString());

            // Any existing Present text goes out in the same save request.
            if (userBase != null && !TextUtils.isEmpty(userBase.getPresent())) {
                params.put("Present", userBase.getPresent());
            }

            showLoadingView();
            MapSerializable userInfoBeanSerializable = new MapSerializable();
            userInfoBeanSerializable.setMap(params);
            // The same params map is sent each time, so keys from an earlier submit stay in it.
            requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeBase", params, BaseJsonBean.class, "");
        } else {// 没有上传头像，提示上传
            ToastUtils.showToastLong("请上传头像");
        }
    }

    private void showAvatar(String avatarUrl) {
        // Hides the placeholder hint and camera icon before loading the image, as the pick flow
        // does.
        tvInfo.setVisibility(View.INVISIBLE);
        ivCamera.setVisibility(View.INVISIBLE);
        GlideTools.glideLoad(mContext, avatarUrl, ivAvatar, new RequestOptions());
    }

    /**
     * 上传头像
     */
    private void uploadAvatarFile(List<String> filePathList) {
        // The upload URL is passed a second time as the request tag.
        RequestApi.getInstance().postUploadPic("https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte"
                , filePathList, new UserNormalUploadCallback(this), UpLoadCircleBean.class
                , "https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }
}
