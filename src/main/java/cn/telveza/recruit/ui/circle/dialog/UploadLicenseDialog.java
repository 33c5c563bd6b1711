/*
 * Lets the user pick one image, uploads it right away, and hands its server URL to a listener when
 * the upload button is tapped. Tapping the frame opens PictureSelector. onActivityResult clears
 * the previous path and uploadBean, starts the upload through UploadLicenseCallback and shows a 60
 * by 60 thumbnail, and the callback then fills uploadBean. Until it does, the upload button does
 * nothing, so a tap during an upload or after a failure is ignored.
 */
package cn.telveza.recruit.ui.circle.dialog;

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
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.dialog.AbstractCenterDialog;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传营业执照
 */
public class UploadLicenseDialog extends AbstractCenterDialog {

    private UploadLicenseListener listener;
    private ImageView selectedImageView;

    /**
     * Picks a single image, compressed and cropped 1:1. PictureConfig.CHOOSE_REQUEST is the
     * request code that onActivityResult checks, and starting from this fragment sends the result
     * here.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .compress(true)
                .cropWH(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        customWidthRate = 0.6f;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), style);
        View view = View.inflate(getActivity(), R.layout.dialog_upload_busi_license, null);
        FrameLayout frameLayout = view.findViewById(R.id.select_phone_fl);
        TextView upload_tv = view.findViewById(R.id.upload_tv);
        selectedImageView = view.findViewById(R.id.selected_file_iv);

        frameLayout.setOnClickListener(v -> openImagePicker());
        upload_tv.setOnClickListener(v -> {
            // uploadBean is null before any pick, while an upload is in flight and after a failed
            // upload, so the button waits for a finished upload. Only the first returned file URL
            // is passed on.
            if (uploadBean == null) {
                return;
            }
            if (listener != null) {
                listener.selectedFile(uploadBean.getData().get(0).getFileUrl());
            }
        });
        builder.setView(view);
        final Dialog dialog = builder.create();
        // Unlike the other dialogs here, a touch outside cancels this one, but the back key still
        // finishes the host activity; the key-up and other keys return false.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }

    /**
     * desc : 图片上传回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the activity is gone or finishing, or after the fragment is
        // detached, are dropped, so no upload or Glide load starts against a dead screen.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            final List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() >= 1) {
                final LocalMedia firstMedia = localMedia.get(0);
                // Clearing the path list and uploadBean first keeps a new pick from mixing with
                // the earlier one, and disables the upload button until the new reply arrives.
                imagePaths.clear();
                uploadBean = null;
                imagePaths.add(firstMedia.getCompressPath());
                uploadLicenseImages(imagePaths);
                if (!TextUtils.isEmpty(firstMedia.getCompressPath())) {
                    // The thumbnail is loaded and shown only for a non-empty compressed path,
                    // resized to 60 by 60 and center-cropped.
                    GlideTools.glideLoad(getActivity(), firstMedia.getCompressPath(), selectedImageView,
                            new RequestOptions().override(60, 60).centerCrop());
                    selectedImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setUploadLicenseListener(UploadLicenseListener listener) {
        this.listener = listener;
    }

    /**
     * 上传图片
     */
    UpLoadCircleBean uploadBean;
    /**
     * Holds the path of the current pick. It is cleared before each new pick, so it holds at most
     * one entry.
     */
    List<String> imagePaths = new ArrayList<>();

    private void uploadLicenseImages(List<String> imagePaths) {
        RequestApi.getInstance().postUploadPic("https://openapi.company.example/MetadataService/OpenService/V1/StaticFile/UploadFileByte", imagePaths,
                new UploadLicenseCallback(this),
                UpLoadCircleBean.class,
                "https://openapi.company.example/MetadataService/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * 申请营业执照
     */
    public interface UploadLicenseListener {

        void selectedFile(String url);
    }
}
