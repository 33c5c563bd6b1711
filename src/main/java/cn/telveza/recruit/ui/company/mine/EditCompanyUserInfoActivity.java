/*
 * Lets a company user edit their profile (name, position, email, avatar and a parent invite code)
 * and posts it to the enterprise-user save endpoint. A caller starts it through launchActivity
 * with an optional userInfo bean, which initView uses to prefill the fields, seed uploadedFiles
 * with the existing avatar URL and lock the invite code when one is already set. Picking an image
 * goes through the picture selector; onActivityResult previews it and uploads it, and the upload
 * callback replaces uploadedFiles. saveUserInfo validates the form, sends the first held file URL
 * as the avatar, and on success refreshes IM user info and finishes with RESULT_OK.
 */
package cn.telveza.recruit.ui.company.mine;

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
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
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

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.edit_post)
    EditText editPost;
    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.invite_code_et)
    EditText invite_code_et;

    /**
     * Invite code taken from userInfo; when non-empty it wins over the text field in saveUserInfo.
     * Only refreshInviteCode sets it, and it becomes an empty string when the received code is
     * empty or "000000".
     */
    private String parentInviteCode = null;

    /**
     * Profile passed in through the "userInfo" extra; null when the caller passed none, in which
     * case the form starts empty and the invite code field stays editable.
     */
    private CmpGetSetData.DataBean userInfo;
    /**
     * Reused holder for the picked image path handed to uploadAvatarFile; it is cleared before
     * each add so it holds exactly one path.
     */
    private final List<String> selectedFilePaths = new ArrayList<>();

    private final HashMap<String, Object> requestParams = RequestMapData.singleMap();
    /**
     * Avatar files known to the server, of which only element 0's URL is read, by saveUserInfo and
     * its success callback. initView fills it from userInfo's existing avatar, and a successful
     * upload replaces it wholesale; an empty list blocks saving.
     */
    private List<FileUploadBean.DataBean> uploadedFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_user_info;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        initView();
    }

    /**
     * Checks name, position, email presence, email format and then the avatar, in that order; the
     * first failure shows a toast and returns before any request is built. It then fills
     * requestParams and posts them, and the response is handled only by the inline callback, not
     * by onRequestSuccess.
     */
    private void saveUserInfo() {
        if (StringUtil.checkTextViewEmpty(editName, "请填写姓名")) return;
        if (StringUtil.checkTextViewEmpty(editPost, "请填写职位")) return;
        String email = editEmail.getText().toString();
        if (checkStringEmpty(email, "请填写邮箱")) return;
        if (!StringUtil.checkEmailAddress(email)) {
            ToastUtils.showToastShort("邮箱格式不正确");
            return;
        }

        if (uploadedFiles.size() > 0) {
            requestParams.put("HeadPortrait", uploadedFiles.get(0).getFileUrl());
        } else {
            ToastUtils.showToastLong("请上传头像");
            return;
        }

        requestParams.put("Name", editName.getText().toString());
        requestParams.put("ReceiveMailbox", editEmail.getText().toString());
        requestParams.put("PositionName", editPost.getText().toString());
        // The locked code from userInfo comes first, otherwise the trimmed typed code is used.
        // Example: a userInfo code "ABC123" sends "ABC123" whatever the field holds; with no
        // userInfo and a field holding " x1 ", "x1" is sent; with neither, an empty string is
        // sent, so the key is always present.
        String inviteCode = parentInviteCode;
        if(TextUtils.isEmpty(inviteCode)){
            inviteCode = invite_code_et.getText().toString().trim();
        }
        if(!TextUtils.isEmpty(inviteCode)){
            requestParams.put("ParentInviteCode", inviteCode);
        }else {
            requestParams.put("ParentInviteCode","");
        }

        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/SaveEnterpriseUser", requestParams, BaseDataBean.class, false, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isClientShow) {
                hideLoadingView();
                if (!isClientShow) {
                    ToastUtils.showToastShort(msg);
                }
                // On failure, the field and parentInviteCode are reset from the passed-in
                // userInfo. With no userInfo, a typed code stays in the field for the next attempt.
                refreshInviteCode();
            }

            @Override
            public void onSuccess(Object bean, String tag) {
                hideLoadingView();
                ToastUtils.showToastLong("保存成功");
                // Pushes the new name and avatar URL to the IM layer; skipped when no avatar file
                // is held.
                if (uploadedFiles != null && uploadedFiles.size() > 0) {
                    //刷新用户信息
                    String fileUrl = uploadedFiles.get(0).getFileUrl();
                    ImUtil.refreshCurrentUserInfo(editName.getText().toString(), fileUrl);
                }
                // RESULT_OK is what the caller's onActivityResult receives after a completed save.
                setResult(RESULT_OK);
                finish();
            }

        });
    }


    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_userinfo);
            }
        });
    }


    /**
     * Left empty because the save request handles its response in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object bean, String tag) {

    }

    /**
     * Applies userInfo's invite code to parentInviteCode and the field. An empty code or "000000"
     * clears both and leaves the field editable; any other code is shown and the field is
     * disabled. Does nothing when userInfo is null, so a typed code survives.
     */
    private void refreshInviteCode() {
        if (userInfo != null) {
            String code = userInfo.getParentInviteCode();
            if(TextUtils.isEmpty(code) || TextUtils.equals(code,"000000")){
                parentInviteCode = "";
                invite_code_et.setText("");
                invite_code_et.setEnabled(true);
            }else {
                parentInviteCode = code;
                invite_code_et.setText(code);
                invite_code_et.setEnabled(false);
            }
        }
    }

    /**
     * Opens the gallery for one image, with the camera option, compression and a 1:1 crop ratio;
     * the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .compress(true)
                .cropWH(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Hides the upload prompt and camera icon so the loaded image shows alone in the avatar view.
     */
    private void showAvatar(String avatar) {
        tvInfo.setVisibility(View.INVISIBLE);
        ivCamera.setVisibility(View.INVISIBLE);
        GlideTools.glideLoad(this, avatar, ivAvatar, new RequestOptions());
    }

    /**
     * Sends the paths to the static-file upload endpoint. On success the server's file list
     * replaces uploadedFiles; on failure only a toast is shown and the previous list, possibly
     * holding the old avatar, stays in use. The upload is asynchronous, so saveUserInfo uses
     * whatever list is held when it runs.
     */
    private void uploadAvatarFile(List<String> files) {
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", files, new RequestApi.CallbackData() {
            @Override
            public void success(Object bean, String tag) {
                FileUploadBean data = (FileUploadBean) bean;
                uploadedFiles = data.getData();
            }

            @Override
            public void fail(int code, String msg, String tag) {
                ToastUtils.showToastLong(msg);
            }

            @Override
            public void refreshTokenFailed() {
            }

            @Override
            public void refreshTokenSuccess() {
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    private void initView() {
        userInfo = (CmpGetSetData.DataBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                showAvatar(userInfo.getHeadPortrait());
                //保存userinfo的头像地址
                FileUploadBean.DataBean dataBean = new FileUploadBean.DataBean();
                dataBean.setFileUrl(userInfo.getHeadPortrait());
                dataBean.setFileSize(100.0);
                dataBean.setFileName(System.currentTimeMillis() + ".png");
                uploadedFiles.add(dataBean);
            }
            editName.setText(userInfo.getName());
            // Moves the cursor to the end of the prefilled name.
            if (!TextUtils.isEmpty(editName.getText().toString())) {
                editName.setSelection(editName.getText().toString().length());
            }
            editEmail.setText(userInfo.getReceiveMailbox());
            editPost.setText(userInfo.getPositionName());

            refreshInviteCode();
        }

        // Name and position each get a length cap of 30 and a special-character filter, whether or
        // not userInfo was given.
        editName.setFilters(new InputFilter[]{
                InputUtil.letterLimitInputFilter(30),//限制输入字数
                InputUtil.specialLetterInputFilter()                //限制输入特殊字符
        });
        editPost.setFilters(new InputFilter[]{
                InputUtil.letterLimitInputFilter(30),//限制输入字数
                InputUtil.specialLetterInputFilter()                //限制输入特殊字符
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picture selector is handled; a cancelled pick leaves
        // the current avatar and uploadedFiles untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() >= 1) {
                LocalMedia avatarMedia = images.get(0);
                String imgPath = "";
                // Uses the compressed file when compression ran, otherwise the crop output path;
                // an empty path skips both the preview and the upload.
                if (avatarMedia.isCompressed()) {
                    imgPath = avatarMedia.getCompressPath();
                } else {
                    imgPath = avatarMedia.getCutPath();
                }
                if (!TextUtils.isEmpty(imgPath)) {
                    tvInfo.setVisibility(View.INVISIBLE);
                    ivCamera.setVisibility(View.INVISIBLE);
                    // The preview updates at once, before the upload finishes.
                    GlideTools.glideLoad(this, imgPath, ivAvatar, new RequestOptions());

                    //上传文件
                    selectedFilePaths.clear();
                    selectedFilePaths.add(imgPath);
                    uploadAvatarFile(selectedFilePaths);
                }
            }

        }
    }

    /**
     * Starts the editor for a result. The annotation limits requestCode to -1..32767, and userInfo
     * travels as a serializable extra that initView reads back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode, CmpGetSetData.DataBean userInfo) {
        Intent intent = new Intent(activity, EditCompanyUserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btn_ok, R.id.rl_uploadAvatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_uploadAvatar:
                //打开图片选择器
                openPictureSelector();
                break;
            case R.id.btn_ok:
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picture selector's cache files of all media types once the screen is torn
        // down, after super.onDestroy.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }


}
