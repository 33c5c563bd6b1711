/*
 * A centered dialog that lets the user choose one image, uploads it at once and hands the
 * resulting file URL to a listener when the upload text is tapped. Picking opens PictureSelector
 * under request code 188, and onActivityResult takes the chosen image, clears the previous result,
 * starts the upload and shows a 60x60 preview. The upload callback stores the parsed
 * FileUploadBean in uploadResult, which onUploadClick reads, so tapping upload before a success
 * arrives does nothing. A listener set through setUploadLicenseListener is needed for the URL to
 * go anywhere.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadLicenseDialog extends AbstractCenterDialog {

    /**
     * Preview view from the inflated layout; made visible once a compressed image path is loaded
     * into it.
     */
    private ImageView selectedFileIv;
    private UploadLicenseListener listener;
    /**
     * Latest upload response; null until the current pick's upload succeeds, because a new pick or
     * a failure clears it.
     */
    private FileUploadBean uploadResult;
    /**
     * Holds the single compressed path of the current pick; cleared and refilled on each pick and
     * passed to the upload call.
     */
    List<String> uploadPaths = new ArrayList<>();

    private void onPickPhotoClick(View v) {
        openPictureSelector();
    }

    /**
     * Acts only after an upload has succeeded and a listener is set; the URL sent is that of the
     * first data entry in the response.
     */
    private void onUploadClick(View v) {
        if (uploadResult != null && listener != null) {
            listener.selectedFile(uploadResult.getData().get(0).getFileUrl());
        }
    }

    private void openPictureSelector() {
        // Single-image gallery with a camera button, compression and a 1:1 crop ratio. The result
        // comes back to onActivityResult under request code 188, which must match the case there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_white_style)//主题
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .cropWH(1, 1)// 裁剪宽高比
                .forResult(188);
    }

    /**
     * Uploads the given local paths asynchronously; the response is parsed as FileUploadBean, and
     * the endpoint string doubles as the request tag.
     */
    private void uploadFiles(List<String> paths) {
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", paths, new RequestApi.CallbackData() {

            @Override
            public void success(Object result, String tag) {
                // Only stores the result; the URL reaches the listener later, when the user taps
                // upload.
                uploadResult = (FileUploadBean) result;
            }

            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void fail(int code, String message, String tag) {
                // A failure clears the earlier result. One that arrives after the dialog is gone is
                // dropped without a toast.
                uploadResult = null;
                if (!isShowing()) {
                    return;
                }
                ToastUtils.showToastLong(message);
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        // Width rate read by the parent dialog class when it sizes the window.
        customWidthRate = 0.6f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View rootView = View.inflate(getActivity(), R.layout.dialog_upload_busi_license, null);
        FrameLayout selectPhoneLayout = rootView.findViewById(R.id.select_phone_fl);
        TextView uploadTextView = rootView.findViewById(R.id.upload_tv);
        selectedFileIv = rootView.findViewById(R.id.selected_file_iv);

        selectPhoneLayout.setOnClickListener(v -> onPickPhotoClick(v));

        uploadTextView.setOnClickListener(v -> onUploadClick(v));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the host is finishing or this fragment is detached are
        // dropped, since the steps below need the activity and the views.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() < 1) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    // Clearing the old path and result before the new upload makes the upload
                    // button ignore taps until this pick's upload succeeds.
                    uploadPaths.clear();
                    uploadResult = null;
                    uploadPaths.add(localMedia.getCompressPath());
                    uploadFiles(uploadPaths);
                    // The preview is shown only when a compressed path exists; the upload above
                    // starts either way.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        GlideTools.glideLoad(getActivity(), localMedia.getCompressPath(), selectedFileIv, new RequestOptions().override(60, 60).centerCrop());
                        selectedFileIv.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    public void setUploadLicenseListener(UploadLicenseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the uploaded file's URL when the user taps upload after a successful upload.
     */
    public interface UploadLicenseListener {
        void selectedFile(String path);
    }
}
