/*
 * Lets the user create or edit one résumé certificate, made of a typed name and one image
 * attachment. If the intent carries a certificate bean, the screen enters edit mode: it fills the
 * form from the bean, shows the delete menu and reloads the record from the server by its id. A
 * picked gallery image is kept as a local path in filePaths. On submit that image is uploaded
 * first and the returned URL is passed to the save request, while a server image that is still
 * shown is saved without an upload. The uploading flag is set before the first request and cleared
 * when a save returns or an upload fails, so repeated taps cannot start a second submission. Save
 * and delete both finish with RESULT_OK, which lets the caller refresh.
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
import android.widget.LinearLayout;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.job.CvCeriBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.wigt.TitleBarOptionMenu2;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditCertificateActivity extends BaseActivity {
    /**
     * Local image paths waiting for upload. submitForm refuses to submit while this is empty,
     * unless an existing server image is still shown in edit mode, and the delete icon and
     * showImage with an empty path both clear it.
     */
    private final List<String> filePaths = new ArrayList<>();
    @BindView(R.id.tv_comply)
    EditText tvComply;
    @BindView(R.id.fl_addFile)
    FrameLayout flAddFile;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_cartif)
    ImageView ivCartif;
    @BindView(R.id.fl_imageContainer)
    FrameLayout flImageContainer;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    /**
     * Set only in initView when the intent carries a bean; submitForm uses it to allow
     * resubmitting the existing server image.
     */
    private boolean isEdit = false;
    /**
     * Server id of the certificate; for a new entry it stays null, so initData loads nothing and
     * saveCertificate sends no PK_CEID.
     */
    private String certificateId;
    /**
     * Guards against double submission: it is true from the moment submitForm starts a request
     * until an upload or save callback resets it.
     */
    private boolean uploading;
    /**
     * Built in the provider's addOptionMenus inside setupTitleBar; initView and loadCertificate
     * make it visible only when an existing certificate is shown.
     */
    private TitleBarOptionMenu2 deleteMenu;
    private UserCvBean.DataBean.CertificateExperienceBean certificateBean;
    /**
     * URL of the attachment already stored on the server; submitForm reuses it when no new image
     * was picked and the image container is still visible.
     */
    private String serverFile;
    /**
     * Results of the last gallery pick, which the image container's click previews; an image shown
     * from serverFile is not in this list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Intent extra key for the Serializable certificate bean; its presence switches the screen to
     * edit mode.
     */
    public static final String PK_CEID = "PK_CEID";

    /**
     * Opens the screen for an existing certificate; after a save or delete the caller receives
     * RESULT_OK for requestCode.
     */
    public static void launchActivity(Activity mContext
            , @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode
            , UserCvBean.DataBean.CertificateExperienceBean certi) {
        Intent intent = new Intent(mContext, EditCertificateActivity.class);
        intent.putExtra(PK_CEID, certi);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen for a new certificate with no extra, so initView leaves isEdit false and
     * the delete menu hidden.
     */
    public static void launchActivity(Activity mContext
            , @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(mContext, EditCertificateActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_certi;
    }

    /**
     * Fetches the server copy only when initView found an id; the loading view shown here is
     * hidden again in loadCertificate's callbacks.
     */
    private void initData() {
        if (!TextUtils.isEmpty(certificateId)) {
            showLoadingView();
            loadCertificate();
        }

    }

    /**
     * Fills the form from the intent bean right away, so the fields show content before
     * loadCertificate overwrites them with server values.
     */
    private void initView() {
        certificateBean = (UserCvBean.DataBean.CertificateExperienceBean) getIntent().getSerializableExtra(PK_CEID);
        if (null != certificateBean) {
            certificateId = certificateBean.getPK_CEID();
            isEdit = true;
            deleteMenu.setVisibility(View.VISIBLE);
            tvComply.setText(certificateBean.getCertificateName());
            serverFile = certificateBean.getAccessoryFile();
            showImage(serverFile);
        }
    }

    /**
     * Order matters: initView touches the deleteMenu that setupTitleBar's provider builds, and
     * initData needs the certificateId that initView sets.
     */
    @Override
    protected void initUi() {
        super.initUi();
        setupTitleBar();
        initView();
        initData();
    }

    /**
     * Left empty; every request in this screen handles its result in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object successObject, String tag) {
    }

    /**
     * Checks run in order: name, then attachment. Only then does the upload start, and
     * saveCertificate is chained from its success callback. A kept server image is saved directly.
     */
    private void submitForm() {
        if (StringUtil.checkTextViewEmpty(tvComply, "请填写证书名称")) {
            return;
        }

        // Example: when editing with a stored image and nothing new picked, filePaths is empty but
        // the container is visible, so the stored URL is saved again along with the possibly
        // changed name. If the user tapped the delete icon, the container is GONE and the user is
        // asked for an attachment instead.
        if (filePaths.size() == 0) {
            if (isEdit && !TextUtils.isEmpty(serverFile) && flImageContainer.getVisibility() == View.VISIBLE) {
                if (!uploading) {
                    uploading = true;
                    saveCertificate(certificateId, serverFile);
                }
                return;
            }
            ToastUtils.showToastLong("请上传证书附件");
            return;
        }

        // Upload path: saveCertificate runs later, from uploadImages' success callback, with the
        // URL the server returned.
        if (!uploading) {
            uploading = true;
            uploadImages(filePaths);
        }
    }

    //标题栏删除菜单
    private void setupTitleBar() {
        // Blank title; the provider adds a single delete option to the bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void addOptionMenus(ViewGroup layout) {
                deleteMenu = new TitleBarOptionMenu2(EditCertificateActivity.this);
                deleteMenu.setOptionText("删除");
                deleteMenu.setOnParentClickListener(v -> onDeleteClicked(v));
                // INVISIBLE keeps its space in the bar; it is shown only for an existing
                // certificate, since a new entry has nothing to delete.
                deleteMenu.setVisibility(View.INVISIBLE);
                ((LinearLayout) layout).addView(deleteMenu);
            }

            // Uses the intent bean's id; for a new entry certificateBean is null and the tap does
            // nothing.
            private void onDeleteClicked(View v) {
                if (certificateBean != null) {
                    deleteCertificate(certificateBean.getPK_CEID());
                }
            }
        });

    }

    /**
     * Removes the certificate on the server; success closes the screen with RESULT_OK, while
     * failure keeps it open with the loading view hidden.
     */
    private void deleteCertificate(String PK_CEID) {
        showLoadingView();
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CEID", PK_CEID);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeCertificateExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String requestType) {
                ToastUtils.showToastLong("删除成功");
                hideLoadingView();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String reason, boolean isAddCallBack) {
                if (!isAddCallBack) {
                    ToastUtils.showToastShort("删除失败");
                }
                hideLoadingView();
            }
        });
    }

    /**
     * Refreshes the form from the server record; the isFinishing checks keep the callbacks from
     * touching views after the user has left.
     */
    private void loadCertificate() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CEID", certificateId);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeCertificateExperience", map, CvCeriBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String requestType) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                CvCeriBean personalCerf = (CvCeriBean) result;
                // A null body or null data leaves the values taken from the intent in place.
                if (personalCerf != null && personalCerf.getData() != null) {
                    deleteMenu.setVisibility(View.VISIBLE);
                    tvComply.setText(personalCerf.getData().getCertificateName());
                    serverFile = personalCerf.getData().getAccessoryFile();
                    showImage(serverFile);
                }
            }

            @Override
            public void onFail(int code, String reason, boolean isAddCallBack) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                ToastUtils.showToastShort(reason);
            }
        });
    }

    /**
     * Creates or updates the record: the id is sent only when non-empty, so a new entry goes
     * without one. The name is read from the field at call time.
     */
    private void saveCertificate(String PK_CEID, String imgPath) {
        showLoadingView();
        Map<String, Object> map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(PK_CEID)) {
            map.put("PK_CEID", PK_CEID);
        }
        map.put("CertificateName", tvComply.getText().toString());
        map.put("AccessoryFile", imgPath);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String requestType) {
                ToastUtils.showToastLong("上传成功");
                // Cleared before finishing; the failure branch clears it too, so the user can tap
                // commit again and retry.
                uploading = false;
                hideLoadingView();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String reason, boolean isAddCallBack) {
                if (!isAddCallBack) {
                    ToastUtils.showToastShort("上传失败");
                }
                uploading = false;
                hideLoadingView();

            }
        });
    }

    /**
     * A single handler serves four views; the binding class forwards their clicks here.
     */
    @OnClick({R.id.fl_addFile, R.id.btn_commit, R.id.iv_delete, R.id.fl_imageContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_addFile:
                pickPhoto();
                break;

            case R.id.btn_commit:
                submitForm();
                break;

            case R.id.iv_delete:
                // Discards the picked image; serverFile is kept, but with the container hidden
                // submitForm no longer reuses it.
                filePaths.clear();
                flImageContainer.setVisibility(View.GONE);
                flAddFile.setVisibility(View.VISIBLE);
                break;

            case R.id.fl_imageContainer:
                // Previews only gallery picks, so for an image loaded from the server the list
                // passed is empty; any exception is printed and reported instead of crashing the
                // screen.
                try {
                    List<PrivatePhotoModel> paths = new ArrayList<>();
                    for (LocalMedia localMedia : selectedMedia) {
                        PrivatePhotoModel photoModel = new PrivatePhotoModel();
                        photoModel.setImg(localMedia.getPath());
                        paths.add(photoModel);
                    }
                    Intent intent = new Intent(EditCertificateActivity.this, PerViewImgActivity.class);
                    intent.putExtra("IMAGE_PATH", (ArrayList<PrivatePhotoModel>) paths);
                    intent.putExtra("IMAGE_POSITION", 0);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
                break;
        }
    }

    /**
     * 选择图片返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 matches the request code that pickPhoto passes to forResult.
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia == null || selectedMedia.size() < 1) {
                        //没有选择照片返回
                        return;
                    }
                    LocalMedia localMedia = selectedMedia.get(0);
                    String cropPath;
                    // Prefers the compressed file, which pickPhoto requests, and falls back to the
                    // cut path; an empty path adds nothing and leaves the view unchanged.
                    if (localMedia.isCompressed()) {
                        cropPath = localMedia.getCompressPath();
                    } else {
                        cropPath = localMedia.getCutPath();
                    }
                    if (!TextUtils.isEmpty(cropPath)) {
                        filePaths.add(cropPath);
                        showImage(cropPath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picture selector's cached compressed or cropped files when the screen is
        // destroyed.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    //选择照片
    private void pickPhoto() {
        // The picker opens only after the photo permission is granted; a total rejection does
        // nothing.
        PermissionHelper.requestPhoto("为了编辑资格证书时，能从相册选择图片，", this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // One image, gallery only, compressed, with no camera button; the result returns
                // to onActivityResult under code 188.
                PictureSelector.create(EditCertificateActivity.this)
                        .openGallery(PictureMimeType.ofImage())//ofAll()图片和视频all PictureMimeType.ofImage()只要图片 ofVideo视频
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .compress(true)// 是否压缩
                        .isCamera(false)// 是否显示拍照按钮
                        .forResult(188);
            }

            @Override
            public void onRejectTotally() {
            }

            @Override
            public void onDispose(Disposable d) {
            }
        });
    }

    /**
     * Switches between the thumbnail container and the add-file tile. An empty path also clears
     * filePaths, for example when the server record has no attachment.
     */
    private void showImage(final String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            flImageContainer.setVisibility(View.VISIBLE);
            flAddFile.setVisibility(View.GONE);
            // Loads the thumbnail at 75×75 whether the path is local or a server URL.
            GlideTools.glideLoad(this, imgPath, ivCartif, new RequestOptions().override(75, 75));
        } else {
            flImageContainer.setVisibility(View.GONE);
            flAddFile.setVisibility(View.VISIBLE);
            filePaths.clear();
        }
    }


    /***
     * 上传图片
     */
    private void uploadImages(final List<String> files) {
        // Sends the local files to the file service and hands only the first returned URL to
        // saveCertificate, which matches the single-image pick; from then on the save callbacks
        // reset uploading.
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte",
                files, new RequestApi.CallbackData() {
                    @Override
                    public void success(Object obj, String requestType) {
                        List<FileUploadBean.DataBean> fileNames = ((FileUploadBean) obj).getData();
                        saveCertificate(certificateId, fileNames.get(0).getFileUrl());
                    }

                    @Override
                    public void fail(int errCode, String errMsg, String requestType) {
                        // A failure or either token-refresh result ends the attempt and clears the
                        // flag so commit works again; none of these callbacks retries the upload.
                        uploading = false;
                        ToastUtils.showToastLong(errMsg);
                    }

                    @Override
                    public void refreshTokenSuccess() {
                        uploading = false;
                    }

                    @Override
                    public void refreshTokenFailed() {
                        uploading = false;
                    }
                }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }
}
