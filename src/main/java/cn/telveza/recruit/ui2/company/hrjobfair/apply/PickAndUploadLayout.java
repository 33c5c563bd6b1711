/*
 * Provides one upload slot where the user picks an image or a PDF/Word document, uploads it with
 * progress, and records the server's result in a shared map. Images go through PictureSelector and
 * upload at once; documents need storage permission, start a picker with code requestIndex + 400,
 * and return only when the host forwards the result to onActivityResult. Both paths meet in
 * uploadFiles: success stores the first DataBean under position in attachments and notifies the
 * listener, failure resets through clearUploaded. setAttachmentList must precede a successful
 * upload, and setIndex keeps request codes apart.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.progress.UIProgressRequestListener;
import cn.telveza.recruit.tools.ImageUtil;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Must be created with an Activity context, since the image, permission and document paths all
 * cast context to Activity.
 */
public class PickAndUploadLayout extends FrameLayout {

    private FrameLayout uploadFl;
    private ImageView coverIv, iconIv;
    private TextView titleTv, bottomStatusTv;
    private FrameLayout bottomStatusFl;
    private View loadingView;
    /**
     * Offset for the document picker's request code: index 2 gives 402. It defaults to 0, i.e.
     * 400, so two slots left unset answer the same code.
     */
    private int requestIndex;
    private Context context;
    private UploadListener uploadListener;
    /**
     * First DataBean of the last successful upload; non-null means this slot holds an entry in
     * attachments.
     */
    private FileUploadBean.DataBean uploadedData;
    /**
     * Kept so onDetachedFromWindow can cancel a running upload and dispose a pending permission
     * request.
     */
    private Call uploadCall;
    private Disposable permissionDisposable;
    /**
     * Owned by the host and shared with other slots; this slot writes only under its own position
     * key. Null until setAttachmentList is called.
     */
    private Map<Integer, FileUploadBean.DataBean> attachments;
    private int position;

    /**
     * Callback for a finished upload; source tells which path produced it.
     */
    interface UploadListener {
        int SOURCE_PICTURE = 0;
        int SOURCE_FILE = 1;
        void onUploaded(int source, FileUploadBean.DataBean dataBean);
    }

    public PickAndUploadLayout(@NonNull Context context) {
        this(context, null);
    }

    public PickAndUploadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so inflation and attribute reading happen once whichever
     * constructor is used.
     */
    public PickAndUploadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * 发起权限请求
     */
    private void requestStoragePermission(int requestCode) {
        // requestEachCombined emits one Permission covering all storage permissions; the
        // subscription is kept so it can be disposed when the view detaches.
        permissionDisposable = new RxPermissions((Activity) context)
                .requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(permission -> onPermissionResult(requestCode, permission));
    }

    /**
     * 处理选择结果
     */
    private void handlePickResult(Intent data) {
        // A null data Intent throws here; onActivityResult catches it and reports it to
        // BuglyHelper.
        Uri uri = data.getData();
        if (uri == null) return;
        // From Android Q a content Uri is copied by ImageUtil.copyAndUseUriAboveQ and the result
        // uploaded directly, skipping uploadLocalFile's existence check; file Uris use their path,
        // and other schemes or older versions resolve a path through ImageUtil.getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
                uploadFiles(UploadListener.SOURCE_FILE, Collections.singletonList(ImageUtil.copyAndUseUriAboveQ(context, uri)));
            } else if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_FILE)) {
                uploadLocalFile(uri.getPath());
            } else {
                uploadLocalFile(ImageUtil.getPath(context, uri));
            }
        } else {
            uploadLocalFile(ImageUtil.getPath(context, uri));
        }
    }

    private void initView(@Nullable AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views as children of this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_pick_and_upload, this);
        uploadFl = rootView.findViewById(R.id.click2UploadFl);
        iconIv = rootView.findViewById(R.id.iconIv);
        titleTv = rootView.findViewById(R.id.titleTv);
        coverIv = rootView.findViewById(R.id.coverQmIv2);
        bottomStatusFl = rootView.findViewById(R.id.bottomStatusQmFl);
        loadingView = rootView.findViewById(R.id.loadingView);
        bottomStatusTv = rootView.findViewById(R.id.bottomStatusTv);

        // showStatus defaults to false and isImage to true.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PickAndUploadLayout);
        Drawable iconSrc = ta.getDrawable(R.styleable.PickAndUploadLayout_pau_a_icon);
        String title = ta.getString(R.styleable.PickAndUploadLayout_pau_e_title);
        String statusTxt1 = ta.getString(R.styleable.PickAndUploadLayout_pau_b_status_text);
        boolean showStatus1 = ta.getBoolean(R.styleable.PickAndUploadLayout_pau_d_show_status, false);
        boolean isImage = ta.getBoolean(R.styleable.PickAndUploadLayout_pau_c_is_image, true);
        // The TypedArray must be recycled after reading, so all values are copied to locals first.
        ta.recycle();

        uploadFl.setVisibility(VISIBLE);
        iconIv.setImageDrawable(iconSrc);
        titleTv.setText(title);
        bottomStatusTv.setText(statusTxt1);
        bottomStatusFl.setVisibility(showStatus1 ? VISIBLE : GONE);
        // isImage is captured once here, so the slot's mode cannot change after inflation.
        uploadFl.setOnClickListener(v -> onUploadClick(isImage, v));
    }

    /**
     * Declared to throw so it can serve as the RxJava consumer. Granted opens the PDF/Word picker;
     * a denial that can still show a rationale asks again through a dialog whose positive button
     * repeats the request; a denial without rationale only shows a toast pointing to system
     * settings.
     */
    private void onPermissionResult(int requestCode, Permission permission) throws Exception {
        if (permission.granted) {
            IntentUtil.pickPdfAndWord((Activity) context, requestCode);
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(context, "权限请求",
                    context.getString(R.string.permission_read_write_external_storage),
                    "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            super.positive();
                            requestStoragePermission(requestCode);
                        }
                    });
        } else {
            ToastUtils.showToastShort(context.getString(R.string.open_system_setting_of_read_write_external_storage));
        }
    }

    private void onUploadClick(boolean isImage, View v) {
        if (isImage) {
            // One image, camera allowed, compressed at quality 30, with camera shots written to
            // the cache dir; the compressed path is the one previewed and uploaded.
            PictureSelector.create((Activity) getContext())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .isCamera(true)
                    .selectionMode(1)
                    .isPreviewImage(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(30)
                    .setOutputCameraPath(getContext().getCacheDir().getPath())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            if (list == null || list.isEmpty()) return;
                            // The upload button gives way to the local preview and the status bar
                            // is shown before the upload starts, so progress can draw into it.
                            uploadFl.setVisibility(GONE);
                            coverIv.setVisibility(VISIBLE);
                            LocalMedia local = list.get(0);
                            coverIv.setImageBitmap(BitmapFactory.decodeFile(local.getCompressPath()));
                            List<String> imgUris = new ArrayList<>();
                            imgUris.add(local.getCompressPath());
                            bottomStatusFl.setVisibility(VISIBLE);
                            uploadFiles(UploadListener.SOURCE_PICTURE, imgUris);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // Documents need storage permission first; the picker result comes back through
            // onActivityResult with this same code.
            requestStoragePermission(requestIndex + 400);
        }
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    private void uploadLocalFile(String filePath) {
        // An empty path and a path to a missing file both end in the invalid-file toast and log
        // line.
        if (!TextUtils.isEmpty(filePath)) {
            List<String> filePaths = new ArrayList<>();
            File file = new File(filePath);
            if (file.exists()) {
                filePaths.add(file.getAbsolutePath());
                uploadFiles(PickAndUploadLayout.UploadListener.SOURCE_FILE, filePaths);
                return;
            }
        }
        ToastUtils.showToastShort("文件无效");
        LogUtil.i("----------读取本地文件错误----------");
    }

    /**
     * 上传文件
     *
     * @param source    来源，{@link UploadListener#SOURCE_FILE} 或 {@link UploadListener#SOURCE_PICTURE}
     * @param filePaths 文件路径集合
     */
    private void uploadFiles(final int source, List<String> filePaths) {
        // Images skip the checks below; only SOURCE_FILE uploads are limited by size and extension
        // and get the file icon as cover after success.
        boolean showCover = false;
        if (source == UploadListener.SOURCE_FILE) {
            showCover = true;
            String filePath = filePaths.get(0).toLowerCase();
            File file = new File(filePaths.get(0));
            // 8388608 bytes is 8 * 1024 * 1024, the 8M limit in the toast; a 9,000,000-byte PDF is
            // rejected here. Size is checked only when the file exists.
            if (file.exists() && file.length() > 8388608) {
                ToastUtils.showToastShort("不支持上传超过8M的文件");
                coverIv.setImageDrawable(null);
                return;
            }
            // The extension is checked on the lowercased path, so REPORT.PDF passes and report.txt
            // is refused.
            if (filePath.endsWith(".pdf") || filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
            } else {
                ToastUtils.showToastShort("不支持此文件类型");
                coverIv.setImageDrawable(null);
                return;
            }
        }
        final boolean finalShowCover = showCover;
        uploadCall = RequestApi.getInstance().uploadFileProgress("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte",
                filePaths, new RequestApi.CallbackData() {
                    @Override
                    public void fail(int errorCode, String error, String method) {
                        // An error text of exactly Socket closed is reported as a cancelled
                        // upload; any other text is shown as is. Either way the slot is reset.
                        if (TextUtils.equals(error, "Socket closed")) {
                            ToastUtils.showToastLong("上传已取消");
                        } else {
                            ToastUtils.showToastLong(error);
                        }
                        clearUploaded();
                    }

                    @Override
                    public void success(Object object, String method) {
                        FileUploadBean fileUploadBean = (FileUploadBean) object;
                        // Only the first returned DataBean is kept; a null or empty list leaves
                        // attachments and the listener untouched, yet documents still get the file
                        // cover below.
                        if (fileUploadBean != null && fileUploadBean.getData() != null) {
                            List<FileUploadBean.DataBean> dataBeans = fileUploadBean.getData();
                            if (!dataBeans.isEmpty()) {
                                uploadedData = dataBeans.get(0);
                                // attachments must have been set through setAttachmentList before
                                // this runs.
                                attachments.put(position, uploadedData);
                                if (uploadListener != null) {
                                    uploadListener.onUploaded(source, uploadedData);
                                }
                            }
                        }
                        if (finalShowCover) {
                            coverIv.setVisibility(VISIBLE);
                            coverIv.setImageDrawable(
                                    ResourcesCompat.getDrawable(getResources(), R.mipmap.show_file_icon, context.getTheme()));
                        }
                    }
                }, FileUploadBean.class, new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        LogUtil.info(String.format(Locale.CHINA, "uploading : bytesWrite:%d;contentLength:%d;done:%b", bytesWrite, contentLength, done));
                        // Skips unknown or zero lengths, which also keeps the ratio below from
                        // dividing by zero.
                        if (contentLength <= 0) return;
                        if (done) {
                            loadingView.setVisibility(INVISIBLE);
                            bottomStatusTv.setText("重新上传");
                        } else {
                            loadingView.setVisibility(VISIBLE);
                            FrameLayout.LayoutParams layoutParams = (LayoutParams) loadingView.getLayoutParams();
                            // The bar width is the written fraction of the status bar's width:
                            // 2048 of 8192 bytes on a 400px bar gives 100px.
                            layoutParams.width = (int) ((((float) bytesWrite) / ((float) contentLength))
                                    * bottomStatusFl.getWidth());
                            loadingView.setLayoutParams(layoutParams);
                            bottomStatusTv.setText("正在上传");
                        }

                    }
                });
    }

    /**
     * 清除已上传的数据
     */
    public void clearUploaded() {
        // The map is touched only when an upload had succeeded, so resetting a slot that never
        // uploaded works even before setAttachmentList.
        if (uploadedData != null) {
            attachments.remove(position);
        }
        uploadedData = null;
        uploadFl.setVisibility(VISIBLE);
        bottomStatusFl.setVisibility(GONE);
        coverIv.setVisibility(GONE);
        coverIv.setImageDrawable(null);
    }

    public void onActivityResult(int requestCode, Intent data) {
        // The host activity must forward its results here; other codes are ignored, and any
        // exception while handling is printed and reported instead of thrown.
        if (requestCode == requestIndex + 400) {
            try {
                handlePickResult(data);
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running upload and disposes a pending permission request once the view leaves
        // the window.
        if (uploadCall != null) {
            if (!uploadCall.isCanceled()) {
                uploadCall.cancel();
            }
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    public void setAttachmentList(Map<Integer, FileUploadBean.DataBean> attachments, int position) {
        // position is the key under which this slot stores and removes its upload in the shared
        // map.
        this.attachments = attachments;
        this.position = position;
    }

    public void setIndex(int index) {
        requestIndex = index;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
