/*
 * Edits the company user's contact profile: name, position, email and avatar. initUi fills the
 * fields from the "userInfo" extra. If an avatar URL already exists, it also puts a placeholder
 * entry in uploadedAvatars, so a submit without a new picture still passes the avatar check.
 * Picking an avatar crops it to a square, shows it at once, and uploads it with
 * EditCompanyUserInfoCallback. Submit checks the name, the position and a well-formed email, needs
 * an avatar entry, and then posts to the save-user URL. Success there updates the IM profile,
 * returns RESULT_OK and closes the screen.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.company.CompanyUserInfoAndInviteCodeBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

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

public class EditCompanyUserInfoActivity extends BaseActivity {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_post)
    EditText editPost;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    /**
     * May be null when the extra is missing, and initUi then leaves the fields empty.
     */
    CompanyUserInfoAndInviteCodeBean.DataBean userInfo;

    /**
     * Holds only the most recently picked avatar path; it is cleared before each add.
     */
    List<String> localAvatarPaths = new ArrayList<>();
    /**
     * A map from RequestMapData.singleMap() that is kept across submits. Each submit overwrites
     * the same four keys.
     */
    HashMap<String, Object> requestParams = RequestMapData.singleMap();


    /**
     * Checks run in order, and the first failure stops: name, position, empty email, then email
     * format. Only after that is an avatar entry needed.
     */
    private void submitUserInfo() {

        if (checkEditTextEmpty(editName, "请填写姓名")) return;
        if (checkEditTextEmpty(editPost, "请填写职位")) return;
        String email = editEmail.getText().toString();
        if (checkStringEmpty(email, "请填写邮箱")) return;
        if (!StringUtil.checkEmailAddress(email)) {
            ToastUtils.showToastShort("邮箱格式不正确");
            return;
        }

        if (uploadedAvatars.size() > 0) {
            // Only the first avatar entry is sent.
            requestParams.put("HeadPortrait", uploadedAvatars.get(0).getFileUrl());
            requestParams.put("Name", editName.getText().toString());
            requestParams.put("ReceiveMailbox", editEmail.getText().toString());
            requestParams.put("PositionName", editPost.getText().toString());
            String requestUrl = "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/SaveEnterpriseUser";
            requestData(requestUrl, requestParams, BaseJsonBean.class, "");
        } else {
            ToastUtils.showToastLong("请上传头像");
        }

    }

    /**
     * 打开头像图片选择器
     */
    private void openAvatarPicker() {
        // One image, cropped to a square. Request code CHOOSE_REQUEST routes the result to onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .cropWH(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }


    /**
     * The bean travels as a Serializable extra under "userInfo". The caller gets RESULT_OK for
     * requestCode only after a successful save.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, CompanyUserInfoAndInviteCodeBean.DataBean userInfo) {
        Intent intent = new Intent(activity, EditCompanyUserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_userinfo, false);
        userInfo = (CompanyUserInfoAndInviteCodeBean.DataBean) getIntent().getSerializableExtra("userInfo");
        //绑定用户数据

        if (userInfo != null) {

            if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                showAvatar(userInfo.getHeadPortrait());
                // This entry only carries the existing URL; its size and time-based file name are
                // filled in, but this class reads only getFileUrl.
                UpLoadCircleBean.DataBean data = new UpLoadCircleBean.DataBean();
                data.setFileUrl(userInfo.getHeadPortrait());
                data.setFileSize(100d);
                data.setFileName(System.currentTimeMillis() + ".png");
                uploadedAvatars.add(data);
            }

            editName.setText(userInfo.getName());

            if (!TextUtils.isEmpty(editName.getText().toString())) {
                // Puts the cursor after the filled-in name.
                editName.setSelection(editName.getText().toString().length());
            }
            editEmail.setText(userInfo.getReceiveMailbox());
            editPost.setText(userInfo.getPositionName());

        }
        // Both text fields get the same 30 limit filter and special-character filter. Setting
        // filters replaces any filters the fields already had.
        editName.setFilters(new InputFilter[]{InputUtil.letterLimitInputFilter(30),
                InputUtil.specialLetterInputFilter()});

        editPost.setFilters(new InputFilter[]{InputUtil.letterLimitInputFilter(30),
                InputUtil.specialLetterInputFilter()});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_user_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() >= 1) {
                    // 图片、视频、音频选择结果回调
                    LocalMedia localMedia = selectList.get(0);
                    String fileName;
                    // The picker enables both crop and compress, so a compressed path comes first,
                    // then the crop path.
                    if (localMedia.isCompressed()) {
                        fileName = localMedia.getCompressPath();
                    } else {
                        fileName = localMedia.getCutPath();
                    }

                    // An empty path leaves the avatar and the upload unchanged.
                    if (!TextUtils.isEmpty(fileName)) {
                        tvInfo.setVisibility(View.INVISIBLE);
                        ivCamera.setVisibility(View.INVISIBLE);
                        GlideTools.glideLoad(mContext, fileName, ivAvatar, new RequestOptions());

                        localAvatarPaths.clear();
                        localAvatarPaths.add(fileName);

                        // The upload starts as soon as the pick is made, so the image is on the
                        // server before submit.
                        uploadAvatar(localAvatarPaths);
                    }
                }

            }


        }
    }


    /**
     * rl_uploadAvatar is the clickable area around the avatar, and tapping it opens the picker.
     */
    @OnClick({R.id.btn_ok, R.id.rl_uploadAvatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitUserInfo();
                break;

            case R.id.rl_uploadAvatar:
                openAvatarPicker();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picture selector's cache files when the screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onRequestFail(String message, String targetUrl) {

        ToastUtils.showToastLong(message);
        // Every failure shows its message and hides the loading view, whether an upload or a save
        // failed.
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object msg, String targetUrl) {
        // Responses that arrive while the activity is finishing are ignored, so no UI calls run on
        // a closing screen.
        if (isFinishing()) {
            return;
        }
        hideLoadingView();
        String requestUrl = "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/SaveEnterpriseUser";
        if (targetUrl.equals(requestUrl)) {
            ToastUtils.showToastLong("保存成功");
            // The IM profile gets the name as shown in the field and the first avatar URL.
            if (uploadedAvatars != null && uploadedAvatars.size() > 0) {
                String url = uploadedAvatars.get(0).getFileUrl();
                ImUtil.refreshCurrentUserInfo(editName.getText().toString(), url);
            }
            setResult(RESULT_OK);
            finish();
        }
    }


    private void showAvatar(String filePath) {
        tvInfo.setVisibility(View.INVISIBLE);
        ivCamera.setVisibility(View.INVISIBLE);
        GlideTools.glideLoad(mContext, filePath, ivAvatar, new RequestOptions());

    }

    List<UpLoadCircleBean.DataBean> uploadedAvatars = new ArrayList<>();

    /**
     * Uploads the given local paths to the file endpoint. EditCompanyUserInfoCallback gets the
     * result, and the URL is passed again as the request tag.
     */
    private void uploadAvatar(List<String> avatarfiles) {
        String fileUploadUrl = "https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte";
        RequestApi.getInstance().postUploadPic(fileUploadUrl, avatarfiles, new EditCompanyUserInfoCallback(this), UpLoadCircleBean.class, fileUploadUrl);
    }
}
