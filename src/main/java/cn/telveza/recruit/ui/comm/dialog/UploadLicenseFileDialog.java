/*
 * A full-width bottom dialog that offers to take a photo, pick one from the gallery or cancel,
 * then uploads the chosen image and passes its file URL to the listener given in the constructor.
 * Both choices first request storage permission through RxPermissions, and shooting then also
 * requests camera permission through PermissionHelper. Once permission is granted, PictureSelector
 * opens and this dialog dismisses itself. The selection callback fills the caller's ImageView and
 * starts the upload, and a successful upload hands the first returned URL to the listener.
 * dialogType selects the introduction image and is written to saved state, while the permission
 * subscriptions are disposed when the view is destroyed.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.base.dialog.AbstractBottomDialog;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UploadLicenseFileDialog extends AbstractBottomDialog {

    /**
     * Supplied by the caller rather than taken from this dialog's layout, so the preview stays on
     * the host screen after the dialog closes.
     */
    private ImageView selectedFileIv;
    /**
     * Current storage-permission subscription; replaced on each request and disposed in
     * onDestroyView.
     */
    private Disposable storageDisposable;
    private UploadListener listener;
    /**
     * Camera-permission subscription handed back through onDispose; disposed in onDestroyView.
     */
    private Disposable cameraDisposable;
    private FileUploadBean uploadResult;
    List<String> uploadPaths = new ArrayList<>();
    /**
     * One of the TYPE_ constants; any other value leaves the introduction view with the layout's
     * own image.
     */
    private int dialogType;
    public static final int TYPE_BUSI_AUTHOR = 0;
    public static final int TYPE_WORK_CERTIFICATE = 1;
    public static final int TYPE_ENTERPRISE_AUTHORIZATION = 2;

    /**
     * The listener and preview view are held as given; dialogType is also written to saved state
     * and read back from it.
     */
    public UploadLicenseFileDialog(UploadListener listener, ImageView imageView, int dialogType) {
        this.listener = listener;
        this.selectedFileIv = imageView;
        this.dialogType = dialogType;
    }

    /**
     * Handles a selection from either the gallery or the camera. The first image is uploaded by
     * its compressed path when compression ran, otherwise by its original path, and the preview
     * follows the same choice.
     */
    private void onMediaSelected(List<LocalMedia> selectList) {
        // A null or empty selection does nothing, leaving any earlier preview and upload result as
        // they were.
        if (selectList == null || selectList.size() < 1) {
            return;
        }

        LocalMedia media = selectList.get(0);
        uploadPaths.clear();
        uploadPaths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        uploadFiles(uploadPaths);
        if (selectedFileIv != null) {
            // 已压缩时优先显示压缩后的图片，否则显示原图
            String path;
            if (media.isCut() && media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            if (!TextUtils.isEmpty(path)) {
                // The preview is decoded straight from the file rather than loaded through Glide.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) BitmapDrawable.createFromPath(path);
                selectedFileIv.setImageDrawable(bitmapDrawable);
            }
            // The view is made visible even when no path was available.
            selectedFileIv.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }


    /**
     * Both buttons go through the storage permission first; the flag tells the result handler
     * whether to continue to the camera.
     */
    private void onShootClick(View button) {
        requestStoragePermission(true);
    }


    private void onPickClick(View v) {
        requestStoragePermission(false);
    }

    /**
     * permission is the combined result of all storage permissions, so granted means every one of
     * them was allowed.
     */
    private void onPermissionResult(boolean shoot, Permission permission) throws Exception {
        if (permission.granted) {
            if (shoot) {
                // Shooting also needs camera permission. On grant the camera opens and the dialog
                // closes; on total refusal the user is sent toward the system settings with the
                // camera explanation texts.
                PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {

                    @Override
                    public void onDispose(Disposable disposable) {
                        cameraDisposable = disposable;
                    }

                    @Override
                    public void onRejectTotally() {
                        PermissionHelper.openPermissionSetting(getActivity(), new String[]{PermissionHelper.cameraTextProvider.text3, PermissionHelper.cameraTextProvider.text4}, null);
                    }

                    @Override
                    public void onGrant() {
                        openCamera2();
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                openGallery2();
                dismissAllowingStateLoss();
            }
        } else {
            // Denied but still askable: a two-button prompt explains why, and accepting it runs
            // the whole storage request again with the same shoot flag.
            if (permission.shouldShowRequestPermissionRationale) {
                DialogUtil.showTwoBtnDialog(getActivity(), "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {

                    @Override
                    public void positive() {
                        super.positive();
                        requestStoragePermission(shoot);
                    }
                });
            } else {
                // Denied with no rationale to show, as after "don't ask again": the user is told
                // to enable storage in system settings and the dialog closes.
                ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
                dismissAllowingStateLoss();
            }
        }
    }

    private void openGallery2() {
        // Single-image gallery with no camera button and no crop, but with compression. The result
        // comes back through the callback rather than onActivityResult, and cancelling also
        // dismisses the dialog.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isCamera(false)
                .isEnableCrop(false)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        onMediaSelected(result);
                    }

                    @Override
                    public void onCancel() {
                        dismissAllowingStateLoss();
                    }
                });
    }

    private void requestStoragePermission(boolean shoot) {
        // Disposing a request still in progress keeps at most one storage subscription alive.
        if (storageDisposable != null && !storageDisposable.isDisposed()) {
            storageDisposable.dispose();
        }
        RxPermissions permissions = new RxPermissions(getActivity());
        // requestEachCombined emits one Permission that folds all storage permissions together,
        // which is handed on with the shoot flag.
        storageDisposable = permissions.requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(permission -> onPermissionResult(shoot, permission));
    }

    private void openCamera2() {
        // Opens the camera directly for one image, with preview and compression and no crop.
        // Cancelling does nothing more here, because the dialog was already dismissed when the
        // camera opened.
        PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_white_style)//主题
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(true)// 是否显示拍照按钮
                .selectionMode(1)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isEnableCrop(false)//不裁剪
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        onMediaSelected(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same endpoint and tag as the centered dialog, but here the URL goes to the listener as soon
     * as the upload succeeds.
     */
    private void uploadFiles(List<String> paths) {
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", paths, new RequestApi.CallbackData() {

            @Override
            public void success(Object result, String tag) {
                uploadResult = (FileUploadBean) result;
                // Nothing reaches the listener if the response, its data or the listener is
                // missing; the URL sent is the first data entry's.
                if (uploadResult != null && uploadResult.getData() != null && listener != null) {
                    listener.uploaded(uploadResult.getData().get(0).getFileUrl());
                }
            }

            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void fail(int code, String message, String tag) {
                // If the dialog is still showing it closes first. The message is always toasted.
                if (isShowing()) {
                    dismissAllowingStateLoss();
                }
                ToastUtils.showToastLong(message);
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        // Full width, read by the parent bottom-dialog class when it sizes the window.
        customWidthRate = 1f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View rootView = View.inflate(getActivity(), R.layout.dialog_upload_busi_license2, null);
        ImageView introduceImageIv = rootView.findViewById(R.id.introduce_image_iv);
        // Sets the introduction image for the dialog's type; an unknown type keeps the layout's
        // image.
        if (dialogType == TYPE_BUSI_AUTHOR) {
            introduceImageIv.setImageResource(R.drawable.busi_author_intro_img);
        } else if (dialogType == TYPE_WORK_CERTIFICATE) {
            introduceImageIv.setImageResource(R.drawable.work_certificate_img);
        } else if (dialogType == TYPE_ENTERPRISE_AUTHORIZATION) {
            introduceImageIv.setImageResource(R.drawable.enterprise_authorization_img);
        }
        TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
        TextView shootPhotoTv = rootView.findViewById(R.id.photo_shoot_tv);
        TextView photoPickTv = rootView.findViewById(R.id.photo_pick_tv);

        cancelTv.setOnClickListener(v -> onCancelClick(v));
        shootPhotoTv.setOnClickListener(v -> onShootClick(v));
        photoPickTv.setOnClickListener(v -> onPickClick(v));


        builder.setView(rootView);
        AlertDialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(true);// 点击外围解散
        // The back key closes the dialog and is consumed, so it goes no further.
        dlg.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//如果返回按键按下将处理
                if (dlg.isShowing()) dlg.dismiss();
                return true;
            }
            return false;
        });
        return dlg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both subscriptions stops permission results from calling back into a dialog
        // whose view is gone.
        if (cameraDisposable != null && !cameraDisposable.isDisposed()) {
            cameraDisposable.dispose();
        }
        if (storageDisposable != null && !storageDisposable.isDisposed()) {
            storageDisposable.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "dialog_type" so onViewStateRestored can read it back.
        outState.putInt("dialog_type", dialogType);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With no saved state the constructor value stays; if the key is absent, getInt yields 0,
        // which is TYPE_BUSI_AUTHOR.
        if (savedInstanceState != null) {
            dialogType = savedInstanceState.getInt("dialog_type");
        }
    }

    /**
     * Receives the URL of the uploaded file after each successful upload.
     */
    public interface UploadListener {
        void uploaded(String url);
    }
}
