/*
 * A centered dialog that lets the user pick one photo, uploads it at once, and hands the uploaded
 * file's URL to a listener when the upload text is tapped. Tapping the frame opens the picture
 * selector. `onActivityResult` takes the first picked image, resets the previous result, starts
 * the upload and shows a thumbnail. `uploadBean` and `selectedPaths` carry the state from the pick
 * to the upload tap. Pressing back finishes the whole host activity, not just the dialog.
 */
package cn.telveza.recruit.ui.normal.circle.dialog;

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
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;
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


    /**
     * Stays null until `setUploadLicenseListener` is called; while null, taps on the upload text
     * do nothing.
     */
    private UploadLicenseListener listener;
    private ImageView selectedFileView;
    /**
     * Upload response read by the upload tap. It is reset to null on every new pick, so a tap is
     * ignored until this is set again.
     */
    UpLoadCircleBean uploadBean;
    /**
     * Paths handed to the upload request; cleared and refilled with a single path on each pick.
     */
    List<String> selectedPaths = new ArrayList<>();

    /**
     * Picks one image, with the camera allowed, compressed and cropped square. The request code
     * CHOOSE_REQUEST must match the one checked in onActivityResult.
     */
    private void openGallery() {
        // `maxSelectNum(1)` keeps the result list to at most one item, which is why
        // `onActivityResult` reads only index 0.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .compress(true)
                .cropWH(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        customWidthRate = 0.6f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View view = View.inflate(getActivity(), R.layout.dialog_upload_busi_license, null);

        FrameLayout selectPhoneFl = view.findViewById(R.id.select_phone_fl);
        TextView uploadTv = view.findViewById(R.id.upload_tv);
        selectedFileView = view.findViewById(R.id.selected_file_iv);

        selectPhoneFl.setOnClickListener(v -> {
            openGallery();
        });
        uploadTv.setOnClickListener(v -> {
            if (null != uploadBean && null != listener) {
                // Only the first uploaded file's URL is passed on.
                listener.selectedFile(uploadBean.getData().get(0).getFileUrl());
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Back on key-down finishes the host activity and consumes the event. Key-up and every
        // other key return false, so they get default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            } else {
                return false; //默认返回 false
            }
        });

        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops the result once the host is gone or finishing or the fragment is detached, because
        // the thumbnail load and upload both need a live activity.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias == null || localMedias.size() < 1) {
                return;
            }
            LocalMedia localMedia = localMedias.get(0);
            // Clearing first keeps exactly one path in the list, and nulling `uploadBean` stops a
            // stale URL from being sent before the new upload answers.
            selectedPaths.clear();
            uploadBean = null;
            selectedPaths.add(localMedia.getCompressPath());
            // The upload starts before the emptiness check below, which guards only the thumbnail.
            uploadSelectedPics(selectedPaths);
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                // Loads the compressed image scaled to 60x60 and center-cropped, then reveals the
                // preview view.
                GlideTools.glideLoad(getActivity(), localMedia.getCompressPath(), selectedFileView, new RequestOptions().override(60, 60).centerCrop());
                selectedFileView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Receives the URL of the uploaded file when the user confirms.
     */
    public interface UploadLicenseListener {
        void selectedFile(String filePath);
    }

    public void setUploadLicenseListener(UploadLicenseListener listener) {
        this.listener = listener;
    }


    //上传照片
    private void uploadSelectedPics(List<String> selectedPaths) {
        // The same path string is passed both as the endpoint and as the last argument of
        // `postUploadPic`.
        String requestApi = "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte";
        RequestApi.getInstance().postUploadPic(requestApi, selectedPaths, new UploadPicCallback(this), UpLoadCircleBean.class, requestApi);
    }
}
