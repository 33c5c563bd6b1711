/*
 * Edits one résumé certificate, a name plus one attachment image, in add or edit mode, and returns
 * RESULT_OK to the caller after a save or a delete. initUi picks the mode from the serialized bean
 * in the PK_CEID extra; in edit mode it fills the form from that bean and then fetches the record
 * again. The attachment path runs from openPictureSelector to onActivityResult, which fills
 * imagePaths and the preview, and then to submitCertificate, which uploads imagePaths through
 * RequestApi. Server replies come to onRequestSuccess and onRequestFail, which branch on the
 * request address string, so each case label must match the string given to requestData exactly.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.job.CvCeriBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑简历证书
 */

public class EditCertificateActivity extends BaseActivity {

    @BindView(R.id.tv_comply)
    EditText      tvComply;
    @BindView(R.id.fl_addFile)
    FrameLayout   flAddFile;
    @BindView(R.id.btn_commit)
    Button        btnCommit;
    @BindView(R.id.iv_cartif)
    ImageView     ivCartif;
    @BindView(R.id.iv_add)
    ImageView     ivAdd;
    @BindView(R.id.fl_imageContainer)
    FrameLayout   flImageContainer;
    @BindView(R.id.btn_toolbar_1)
    Button        btnDelete;
    /**
     * Set only from the bean in initUi; while it stays null, loadCertificate is skipped.
     */
    String        certificateId;
    /**
     * Local file paths to upload, filled only by gallery picks in onActivityResult, so an image
     * shown from the server is never in this list. The delete icon clears it, and so does
     * showAccessoryImage with an empty path; submitCertificate refuses to run while it is empty.
     */
    List<String>  imagePaths       = new ArrayList<>();
    boolean       isEditMode       = false;//是否为编辑
    /**
     * Intent extra key; it carries a whole serialized CertificateExperienceBean, not just an id.
     */
    public static final String PK_CEID = "PK_CEID";

    @Override protected int getLayoutId() {
        return R.layout.activity_add_certi;
    }

    /**
     * Non-null only when the screen is opened through the three-argument launchActivity; the
     * delete click handler checks it.
     */
    private UserCvBean.DataBean.CertificateExperienceBean certificateBean;

    @Override
    protected void initUi() {
        // Must run before any use of the bound view fields below.
        ButterKnife.bind(this);
        certificateBean = (UserCvBean.DataBean.CertificateExperienceBean)
                getIntent().getSerializableExtra(PK_CEID);
        if (certificateBean != null) {
            certificateId = certificateBean.getPK_CEID();
            isEditMode = true;
            btnDelete.setVisibility(View.VISIBLE);
            setToolBarTitleAndBack(R.string.title_edit_certificate, false);
            tvComply.setText(certificateBean.getCertificateName());
            // Shows the stored attachment straight from the bean; an empty path shows the add
            // frame instead.
            showAccessoryImage(certificateBean.getAccessoryFile());
        } else {
            setToolBarTitleAndBack(R.string.title_certificate, false);
        }

        // certificateId gets a value only in edit mode, so this fetch runs only there; its reply
        // then overwrites the name and image taken from the bean.
        if (!TextUtils.isEmpty(certificateId)) {
            loadCertificate();
        }
    }

    private void loadCertificate() {
        // The reply is parsed as CvCeriBean and handled by the matching branch in
        // onRequestSuccess.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CEID", certificateId);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeCertificateExperience",
                map, CvCeriBean.class, "");

    }

    @OnClick({R.id.fl_addFile, R.id.btn_commit, R.id.iv_delete,
            R.id.fl_imageContainer,
            R.id.btn_toolbar_1})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fl_addFile:
                openPictureSelector();
                break;
            case R.id.btn_commit://提交
                submitCertificate();
                break;

            // Removing the attachment clears the upload list and switches back to the add frame;
            // the stored server record is not changed here.
            case R.id.iv_delete:
                imagePaths.clear();
                flImageContainer.setVisibility(View.GONE);
                flAddFile.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_imageContainer:
                try {
                    // Builds the preview list from selectedMedia, the last gallery result,
                    // wrapping each local path in a PrivatePhotoModel. PerViewImgActivity gets the
                    // list under IMAGE_PATH and opens at index 0, and any exception here is logged
                    // and reported instead of ending the screen.
                    ArrayList<Object> objects = new ArrayList<>();
                    for (LocalMedia localMedia : selectedMedia) {
                        PrivatePhotoModel privatePhotoModel = new PrivatePhotoModel();
                        privatePhotoModel.setImg(localMedia.getPath());
                        objects.add(privatePhotoModel);
                    }
                    Intent intent = new Intent(this, PerViewImgActivity.class);
                    intent.putExtra("IMAGE_PATH", objects);
                    intent.putExtra("IMAGE_POSITION", 0);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
                break;

            case R.id.btn_toolbar_1:
                // Reachable only when btnDelete is visible, which initUi sets in edit mode.
                if (certificateBean != null) {
                    removeCertificate(certificateBean.getPK_CEID());
                }
                break;
            default:
                break;
        }
    }

    public void openEditCertificate(UserCvBean.DataBean.CertificateExperienceBean certificateBean) {
        // The cast requires mContext to be an Activity. The caller sees EDIT_CERTIFICATE as the request code in
        // its onActivityResult.
        launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_CERTIFICATE, certificateBean);
    }

    /**
     * Last list returned by PictureSelector, kept so the preview click can show it.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * Opens a single-image gallery with compression on and the camera off. The request code CHOOSE_REQUEST
     * must match the check in onActivityResult.
     */
    private void openPictureSelector() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)
                .compress(true)
                .isCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为标记，在Activity 或Fragment 的onActivityResult()中获取图片、视频、音频选择结果
    }

    //提交中，防止重复提交
    boolean submitting;

    private void submitCertificate() {
        // A true result from checkEditTextEmpty stops the submit before the attachment check.
        if (checkEditTextEmpty(tvComply, "请填写证书名称")) {
            return;
        }
        if (imagePaths.size() == 0) {
            ToastUtils.showToastLong("请上传证书附件");
            return;
        }
        // submitting stays true until the save request succeeds or fails, so taps during the
        // upload and the save are dropped.
        if (!submitting) {
            submitting = true;
            uploadAccessoryFiles(imagePaths);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, leaves the form as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // An empty result returns early and keeps any earlier paths.
                if (selectedMedia == null || selectedMedia.size() < 1) {
                    return;
                }
                LocalMedia localMedia = selectedMedia.get(0);
                String path;
                // Prefers the compressed file, since compress(true) is set, and otherwise uses the
                // crop path; if that path is empty the check below ignores the pick.
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getCutPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    // Appends rather than replaces: with maxSelectNum(1), a second pick made
                    // without first using the delete icon adds a second path.
                    imagePaths.add(path);
                    showAccessoryImage(path);
                }
            }
        }

    }

    private void removeCertificate(String certificateId) {
        // The loading view is hidden again in onRequestSuccess or onRequestFail.
        showLoadingView();
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CEID", certificateId);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeCertificateExperience",
                map, BaseJsonBean.class, "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties PictureSelector's cache directory, which holds the compressed copies that
        // imagePaths may point to.
        PictureFileUtils.deleteAllCacheDirFile(EditCertificateActivity.this);
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {
        // Hidden before the isFinishing check, so the loading view is never left showing.
        hideLoadingView();
        // Replies that arrive after finish() are ignored.
        if (isFinishing()) {
            return;
        }
        switch (url) {
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience":
                ToastUtils.showToastLong("上传成功");
                submitting = false;
                // RESULT_OK is what the caller's onActivityResult sees for this request code.
                setResult(RESULT_OK);
                finish();
                break;
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeCertificateExperience":
                CvCeriBean cvCeriBean = (CvCeriBean) result;
                // A null body or null data leaves the form filled from the bean.
                if (cvCeriBean != null && cvCeriBean.getData() != null) {
                    btnDelete.setVisibility(View.VISIBLE);
                    tvComply.setText(cvCeriBean.getData().getCertificateName());
                    showAccessoryImage(cvCeriBean.getData().getAccessoryFile());
                }
                break;
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeCertificateExperience":
                ToastUtils.showToastLong("删除成功");
                setResult(RESULT_OK);
                finish();
                break;

        }
    }


    @Override
    protected void onRequestFail(String exception, String url) {
        // Runs the base handler first; only the save failure below also clears submitting, so
        // another submit can be made.
        super.onRequestFail(exception, url);
        if (isFinishing()) {
            return;
        }
        switch (url) {
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience":
                submitting = false;
                break;
        }
        // Every failure shows its message and hides the loading view.
        ToastUtils.showToastShort(exception);
        hideLoadingView();
    }


    /**
     * Edit entry: puts the bean under PK_CEID so that initUi enters edit mode.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      UserCvBean.DataBean.CertificateExperienceBean certificateBean) {
        Intent intent = new Intent(activity, EditCertificateActivity.class);
        intent.putExtra(PK_CEID, certificateBean);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Add entry: no extra is set, so initUi stays in add mode and no fetch runs.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, EditCertificateActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Switches between the preview frame and the add frame. A non-empty path is loaded into
     * ivCartif at 75 by 75 pixels; an empty path also clears imagePaths, so a submit then needs a
     * new pick.
     */
    private void showAccessoryImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            flImageContainer.setVisibility(View.VISIBLE);
            flAddFile.setVisibility(View.GONE);
            GlideTools.glideLoad(mContext, path, ivCartif, new RequestOptions().override(75, 75));

        } else {
            flImageContainer.setVisibility(View.GONE);
            flAddFile.setVisibility(View.VISIBLE);
            imagePaths.clear();
        }
    }

    /**
     * 提交证书
     *
     * @param certificateId
     * @param path
     */
    final void saveCertificate(String certificateId, String path) {
        // PK_CEID is sent only when an id exists; in add mode the map holds just the name and the
        // file.
        showLoadingView();
        Map<String, Object> map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(certificateId)) {
            map.put("PK_CEID", certificateId);
        }
        map.put("CertificateName", tvComply.getText().toString());
        map.put("AccessoryFile", path);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience",
                map, BaseJsonBean.class, "");
    }

    /**
     * 提交图片
     *
     * @param strings
     */
    private void uploadAccessoryFiles(List<String> strings) {
        // Uploads every path in imagePaths, and the reply goes to a CertificateUploadCallback
        // built on this activity.
        RequestApi.getInstance().postUploadPic("https://openapi.hiring.example/Metadata/OpenService/V1/StaticFile/UploadFileByte", strings,
                new CertificateUploadCallback(this), UpLoadCircleBean.class,
                "https://openapi.hiring.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }

}
