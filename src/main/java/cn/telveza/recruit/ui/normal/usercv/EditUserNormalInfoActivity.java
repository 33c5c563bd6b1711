/*
 * Lets the user edit basic profile data (avatar, name, sex, work start date, birthday and inviter
 * code) and save it to the server. initView fills the form from the UserBaseBean that
 * launchActivity put in the intent. Each row click opens a date picker, the sex picker or the
 * image picker. A picked image is shown at once and uploaded right away, and the server's file
 * list then replaces uploadedFiles. saveUserInfo checks the form, requires an avatar URL in
 * uploadedFiles, posts the fields and on success closes with RESULT_OK for the caller.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.wigt.datepicker.OnConfirmeListener;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditUserNormalInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView ivAvatar;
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
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.invite_code_et)
    TextView invite_code_et;
    /**
     * Value sent as Sex. It starts from the intent bean and is replaced by the picker selection in
     * showSexDialog; it is never parsed from the text shown in editSex.
     */
    private int sex;
    private AlertView sexDialog;
    /**
     * Reused for each pick: it is cleared and refilled with the single chosen path before
     * uploading.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Request fields are collected here across save attempts. Each save overwrites the keys it
     * sets, so a key put by an earlier attempt stays unless a later one replaces it.
     */
    private HashMap<String, Object> requestParams = RequestMapData.singleMap();
    /**
     * Only the first entry is read, and only for its URL, when saving. It holds either the
     * existing avatar seeded by initView or the result of the last successful upload.
     */
    private List<FileUploadBean.DataBean> uploadedFiles = new ArrayList<>();
    private UserCvBean.DataBean.UserBaseBean userBaseBean;
    /**
     * Inviter code locked by updateInviteCodeView. When it is null or empty, saveUserInfo falls
     * back to the text typed into invite_code_et.
     */
    private String parentInviteCode = null;

    /**
     * Type 2 opens the birthday picker and type 1 the work start picker; any other type shows
     * nothing. The chosen date string goes straight into the matching TextView, and saveUserInfo
     * later sends that text unchanged.
     */
    private void showChooseDayDialog(String title, int type) {

        if (type == 2) {      //生日
            UtilChooseDayAlter.showChooseBirthDay(title, this, true, date -> EditUserNormalInfoActivity.this.setBirthday(date));
        } else if (type == 1) {   //工作时间
            UtilChooseDayAlter.showChooseBeginJobDay(title, this, true, date -> EditUserNormalInfoActivity.this.setWorkTime(date));
        }
    }

    /**
     * Checks run in the order name, sex, work time, birthday, and the first failing one ends the
     * save before any request is built.
     */
    private void saveUserInfo() {
        if (StringUtil.checkTextViewEmpty(editName, "请填写昵称")) {
            return;
        }

        if (StringUtil.checkTextViewEmpty(editSex, "请选择性别")) {
            return;
        }


        if (StringUtil.checkTextViewEmpty(tvWorkTime, "请填写工作时间")) {
            return;
        }

        if (StringUtil.checkTextViewEmpty(tvBirthday, "请填写生日")) {
            return;
        }

        // The avatar URL comes from uploadedFiles, not from the picked local file. If an upload
        // has not returned yet, the earlier URL (or none) is what gets checked, and a missing URL
        // stops the save with a toast.
        String headPortrait = null;
        if (uploadedFiles == null || uploadedFiles.isEmpty() || uploadedFiles.get(0) == null) {
            headPortrait = null;
        } else {
            headPortrait = uploadedFiles.get(0).getFileUrl();
        }
        if (!TextUtils.isEmpty(headPortrait)) {
            requestParams.put("HeadPortrait", headPortrait);
        } else {
            ToastUtils.showToastLong("请上传头像");
            return;
        }

        requestParams.put("Name", editName.getText().toString());
        requestParams.put("Sex", String.valueOf(sex));
        requestParams.put("WorkTime", tvWorkTime.getText().toString());
        requestParams.put("Birthday", tvBirthday.getText().toString());
        // Present cannot be edited on this screen; it is copied from the intent bean only when it
        // is non-empty.
        if (userBaseBean != null && !TextUtils.isEmpty(userBaseBean.getPresent())) {
            requestParams.put("Present", userBaseBean.getPresent());
        }

        // A locked code from updateInviteCodeView wins over the typed field. With neither,
        // ParentInviteCode is sent as an empty string rather than left out.
        String inviteCode = parentInviteCode;
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCode = invite_code_et.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            requestParams.put("ParentInviteCode", inviteCode);
        } else {
            requestParams.put("ParentInviteCode", "");
        }
        showLoadingView();
        new MapSerializable().setMap(requestParams);
        // Copied into an effectively final local so the anonymous callback can use it.
        String finalHeadPortrait = headPortrait;
        String url = "NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase";
        requestData(url, requestParams, BaseDataBean.class,false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg,boolean isUnifiedProcessed) {
                hideCoverView();
                hideLoadingView();
                if(!isUnifiedProcessed){
                    ToastUtils.showToastShort(msg);
                }
                // Rebuilding the invite view from userBaseBean clears a code the user typed
                // whenever no locked code exists.
                updateInviteCodeView();
            }

            @Override
            public void onSuccess(Object obj, String address) {
                // The locally cached user record gets the saved avatar URL. The screen then closes
                // with RESULT_OK for the caller that used launchActivity.
                UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(EditUserNormalInfoActivity.this);
                if (userInfo != null && userInfo.getData() != null) {
                    userInfo.getData().setHeadPortrait(finalHeadPortrait);
                }

                hideCoverView();
                hideLoadingView();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initUi() {
        // ButterKnife.bind must run before initTitleBar and initView, because both use the bound
        // fields.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_normal_info;
    }

    @Override
    protected void onRequestSuccess(Object o, String address) {

    }

    private void initTitleBar() {
        // Empty title and no option buttons.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void addOptionMenus(ViewGroup optionButtons) {

            }

        });
    }

    private void initView() {
        // The extra key must match launchActivity. With no extra, the form stays as the layout
        // defines it and updateInviteCodeView is not called.
        userBaseBean = (UserCvBean.DataBean.UserBaseBean) getIntent().getSerializableExtra("userInfo");
        if (userBaseBean != null) {

            // The existing avatar is seeded into uploadedFiles so a save works without a new
            // upload. Only its URL is read later.
            if (!TextUtils.isEmpty(userBaseBean.getHeadPortrait())) {
                loadAvatar(userBaseBean.getHeadPortrait());
                /*保存headPortrait*/
                FileUploadBean.DataBean dataBean = new FileUploadBean.DataBean();
                dataBean.setFileUrl(userBaseBean.getHeadPortrait());
                dataBean.setFileSize(100.00);
                dataBean.setFileName(System.currentTimeMillis() + ".png");
                uploadedFiles.add(dataBean);
            }

            editName.setFilters(InputUtil.letterLimitAndSpecialLetterFilters(30));
            editName.setText(userBaseBean.getName());
            // Moves the cursor to the end of the prefilled name.
            int length = editName.getText().toString().length();
            if (length < 0) length = 0;
            editName.setSelection(length);
            if (userBaseBean.getBirthday() != null) {
                tvBirthday.setText(userBaseBean.getBirthday());
            }
            sex = userBaseBean.getSex();
            editSex.setText(userBaseBean.getSexText());
            if (userBaseBean.getWorkTime() != null) {
                tvWorkTime.setText(userBaseBean.getWorkTime());
            }
            updateInviteCodeView();
        }
    }

    private void setBirthday(String date) {
        tvBirthday.setText(date);
    }

    private void setWorkTime(String date) {
        tvWorkTime.setText(date);

    }

    /**
     * The binding class routes the five clickable views here, and each id maps to one action.
     */
    @OnClick({R.id.rl_uploadAvatar, R.id.rl_sex, R.id.rl_workTime, R.id.btn_ok, R.id.rl_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_uploadAvatar:
                openPhotoPicker();
                break;
            case R.id.rl_birthday:
                showChooseDayDialog("选择生日", 2);
                break;
            case R.id.rl_sex:
                showSexDialog();  //弹出性别dialog
                break;
            case R.id.rl_workTime:
                showChooseDayDialog("选择工作时间", 1);
                break;

            case R.id.btn_ok:
                saveUserInfo();
                break;
        }
    }

    /**
     * Starts the screen for a result so that saveUserInfo's RESULT_OK reaches the caller under
     * requestCode. The bean is passed under "userInfo", which initView reads back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, UserCvBean.DataBean.UserBaseBean userInfo) {
        Intent intent = new Intent(activity, EditUserNormalInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * A non-empty code other than "000000" counts as already set: it is stored in parentInviteCode
     * and shown disabled. Otherwise the field is cleared, enabled and given a hint. Nothing
     * happens when no bean was passed.
     */
    private void updateInviteCodeView() {
        if (userBaseBean != null) {
            String parentInviteCode = userBaseBean.getParentInviteCode();
            if (!TextUtils.isEmpty(parentInviteCode) && !TextUtils.equals(parentInviteCode, "000000")) {
                this.parentInviteCode = parentInviteCode;
                invite_code_et.setText(parentInviteCode);
                invite_code_et.setEnabled(false);
            } else {
                this.parentInviteCode = "";
                invite_code_et.setText("");
                invite_code_et.setHint("邀约人的邀约码");
                invite_code_et.setEnabled(true);
            }
        }
    }

    /**
     * Asks for photo permission first. The picker opens only in onGrant, and a refusal does
     * nothing here.
     */
    private void openPhotoPicker() {
        String rationale = "为了编辑个人信息更换头像时，能从相册选择图片更换头像，";
        PermissionHelper.requestPhoto(rationale, this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // Single image, cropped to a fixed 200x200 square and compressed. The request code
                // CHOOSE_REQUEST must match the check in onActivityResult.
                PictureSelector.create(EditUserNormalInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .isCamera(true)
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(false)
                    .cropWH(200, 200)
                    .withAspectRatio(200, 200)

                    .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onRejectTotally() {

            }

            @Override
            public void onDispose(Disposable d) {

            }

        });
    }

    private void loadAvatar(String imagePath) {
        // INVISIBLE hides the camera icon but keeps its layout space.
        ivCamera.setVisibility(View.INVISIBLE);
        RequestOptions options = new RequestOptions();
        GlideTools.glideLoad(this, imagePath, ivAvatar, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled, and an empty selection returns
        // without changes.
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST is the code used by openPhotoPicker.
            if(requestCode == PictureConfig.CHOOSE_REQUEST) {
                {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() < 1) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    String imagePathResult;
                    // 图片选择结果回调
                    if (localMedia.isCompressed()) {
                        imagePathResult = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        imagePathResult = localMedia.getCutPath();
                    } else {
                        imagePathResult = localMedia.getPath();
                    }
                    // The new image is shown before the upload finishes, but uploadedFiles changes
                    // only when the upload succeeds.
                    if (!TextUtils.isEmpty(imagePathResult)) {
                        loadAvatar(imagePathResult);
                        selectedPaths.clear();
                        selectedPaths.add(imagePathResult);
                        uploadFiles(selectedPaths);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction, the picker's cached files of all media types are deleted.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    /**
     * 选择弹出的选择性别的Dialog
     */
    private void showSexDialog() {
        List<String> sexList = new ArrayList<>();
        sexList.add("女");
        sexList.add("男");
        sexDialog = new AlertView("选择性别",
            EditUserNormalInfoActivity.this, sexList, null, null, new OnConfirmeListener() {
            @Override
            public void result(String value) {
                editSex.setText(value);
                // The listener reads the picker through the sexDialog field, which is assigned
                // before show is called.
                sex = sexDialog.getYearView().getSelectedItem();
            }
        });
        sexDialog.show();
    }

    /**
     * The request URL also serves as the request tag. Results are ignored once the activity is
     * finishing. On success, the whole of uploadedFiles is replaced by the server's data, whose
     * first entry saveUserInfo uses. A failure only shows the message and keeps the previous URL.
     */
    private void uploadFiles(List<String> selectedPaths) {
        RequestApi requestApi = RequestApi.getInstance();

        String url = "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte";
        String reqTag = url;
        requestApi.uploadFile(url, selectedPaths, new RequestApi.CallbackData() {
            @Override
            public void fail(int code, String msg, String url) {
                if(isFinishing())return;
                ToastUtils.showToastLong(msg);
            }

            @Override
            public void success(Object o, String url) {
                if(isFinishing())return;
                FileUploadBean fileUploadBean = (FileUploadBean) o;
                if (fileUploadBean != null) {
                    if (fileUploadBean.getData() != null) {
                        uploadedFiles.clear();
                        uploadedFiles.addAll(fileUploadBean.getData());
                    }
                }
            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void refreshTokenSuccess() {

            }
        }, FileUploadBean.class, reqTag);
    }
}
