/*
 * Shows a full-screen sharing dialog for a job in one of two modes chosen by the share_mode
 * argument. Mode 0 builds a picture card from the job details, a random background image from the
 * server and a QR code; mode 1 shares a link entity passed in the arguments. onCreate reads the
 * arguments and, in mode 0, starts the background-image request; createMyDialog inflates and binds
 * the layout, then setupViews fills it. Share taps go to onClick, which in mode 0 snapshots the
 * card view into a half-size bitmap before handing it to ShareUtil, and each share-icon branch
 * ends by dismissing and notifying the optional dismiss listener.
 */
package cn.telveza.recruit.wigt.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.bean.job.JobDetailBean;
import cn.telveza.recruit.bean.job.JobSharePicsBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.QrCodeUtil;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.util.ShareUtil;
import cn.telveza.recruit.wigt.SaveUserData;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import cn.telveza.recruit.ui.base.dialog.AbsFullScreenDialog;

public class JobDetailSharingDialog extends AbsFullScreenDialog implements View.OnClickListener {

    /**
     * Computed once when the class loads; the sharing_icon_qq_friend_ll path saves every snapshot
     * here under one fixed file name, so each save overwrites the one before.
     */
    private static final String sharingDir = Environment.getExternalStoragePublicDirectory(Environment
            .DIRECTORY_DOWNLOADS).getAbsolutePath() + "/job_sharing";
    Activity activity;
    @BindView(R.id.sharing_date_tv)
    TextView sharingDateTv;
    @BindView(R.id.sharing_bg_iv)
    ImageView sharingBgIv;
    @BindView(R.id.sharing_pic_rl)
    RelativeLayout sharingPicRl;
    @BindView(R.id.company_job_requirement_tv)
    TextView companyJobRequirementTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_pic_civ)
    CircleImageView companyPicCiv;
    @BindView(R.id.job_name_tv)
    TextView jobNameTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.sharing_icon_moment_ll)
    LinearLayout sharingIconMomentLl;
    @BindView(R.id.sharing_icon_wx_friend_ll)
    LinearLayout sharingIconWxFriendLl;
    @BindView(R.id.sharing_icon_qq_friend_ll)
    LinearLayout sharingIconQqFriendLl;
    @BindView(R.id.qr_code_fl)
    FrameLayout qrCodeFl;
    private JobDetailBean.DataBean jobDetail;
    private List<JobSharePicsBean.DataBean> shareImages;
    /**
     * Position in shareImages of the background last requested; starts at 0 and is replaced by
     * whatever pickShareImage returns.
     */
    private int currentImageIndex;
    /**
     * 0 selects picture sharing and 1 selects link sharing; with any other value onClick ignores
     * every share-icon tap.
     */
    private int shareMode;
    private WxShareEntity shareEntity;
    private ShareListenerAdapter shareListener;
    /**
     * When true, a moment share in mode 1 changes the entity title to title + "，" + desc before
     * sending.
     */
    private boolean isTitleAppendText;

    private SharingDialogDismissListener dismissListener;

    /**
     * Every share-icon branch of onClick calls this, so the listener's dismissDialog also runs
     * after a share attempt, not only on a plain dismiss.
     */
    private void dismissSharingDialog() {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.dismissDialog();
        }
    }

    private void setupViews() {
        sharingIconMomentLl.setOnClickListener(JobDetailSharingDialog.this);
        sharingIconWxFriendLl.setOnClickListener(JobDetailSharingDialog.this);
        sharingIconQqFriendLl.setOnClickListener(JobDetailSharingDialog.this);
        // Cancel reports through cancelClick rather than dismissDialog, so the host can tell a
        // deliberate cancel apart from a share.
        cancelTv.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (dismissListener != null) {
                dismissListener.cancelClick();
            }
        });
        // Without job or enterprise data, only the share icons and cancel get listeners; the card
        // texts, logo, QR code and the card tap handler are left unset.
        if (jobDetail == null || jobDetail.getEnterprise() == null) {
            return;
        }
        //头像
        Glide.with(activity).load(jobDetail.getEnterprise().getLogoUrl()).into(companyPicCiv);
        qrCodeFl.setOnClickListener(this);
        // The requirement line is joined as "city / work time / degree", in that order.
        StringBuilder companyJobRequirement = new StringBuilder().append(jobDetail.getCityName()).append(" / ")
                .append(jobDetail.getWorkTime()).append(" / ").append(jobDetail.getDegreeName());
        companyJobRequirementTv.setText(companyJobRequirement);
        jobNameTv.setText(jobDetail.getWorkPositionName());
        companyNameTv.setText(jobDetail.getEnterprise().getName());
        sharingDateTv.setText(DateUtils.formattedTodayDate("yyyy/MM/dd"));
        // Each tap on the card swaps in a different random background, but only once the image
        // list has arrived.
        sharingPicRl.setOnClickListener(view -> {
            if (shareImages == null || shareImages.isEmpty()) {
                return;
            }
            currentImageIndex = pickShareImage(shareImages, true, currentImageIndex);
        });

        // The QR code encodes the global position-page template with its {PK_WPID} placeholder
        // replaced by this job's id; any exception, such as a null config section or null id, is
        // only logged, so the rest of the dialog still shows.
        if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
            try {
                loadQrCode(SaveUserData.getInstance().getGlobalConfigBean().getData().getPositionPage()
                        .replace("{PK_WPID}", jobDetail.getPK_WPID()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the background image list with ShareType 0; ShareCallback forwards a success to
     * onShareImagesLoaded and shows a toast on failure.
     */
    private void requestShareImages() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("ShareType", "0");
        RequestApi.getInstance().postRequest("https://openapi.example/Metadata/OpenService/v1/Share/GetShareBackImageList",
                map, new ShareCallback(this), JobSharePicsBean.class,
                "https://openapi.example/Metadata/OpenService/v1/Share/GetShareBackImageList");
    }

    /**
     * Scales by separate x and y factors, so the result takes exactly the requested size; e.g. a
     * 720x1280 bitmap with newWidth 360 and newHeight 640 gives sx = sy = 0.5 and a 360x640
     * result.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float sx = (float) newWidth / width;
        float sy = (float) newHeight / height;
        // 缩放图片动作
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
        View root = View.inflate(activity, R.layout.job_detail_sharing_dialog_layout, null);
        builder.setView(root);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.dismissDialog();
            }
        });
        // Binding must come before setupViews, which reads the bound view fields; the dismiss
        // listener set above fires whenever the dialog closes, including a touch outside it.
        ButterKnife.bind(this, root);
        setupViews();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 shares a rendered picture of the card. WRITE_EXTERNAL_STORAGE must already be
        // granted; otherwise it is requested with code 1000, nothing is shared on this tap, and
        // the dialog is still dismissed.
        if (shareMode == 0) {
            switch (view.getId()) {
                case R.id.sharing_icon_wx_friend_ll:
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        // The capture is posted to the clicked view's message queue, so the bitmap
                        // reaches ShareUtil after this method returns; a new ShareListenerAdapter
                        // is passed when no share listener was set.
                        captureViewAsBitmap(sharingPicRl, view, bitmap -> ShareUtil.getInstance().shareImageToChat(getContext(),
                                bitmap, shareListener != null ? shareListener : new ShareListenerAdapter()));
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1000);
                    }
                    dismissSharingDialog();
                    break;
                case R.id.sharing_icon_moment_ll:
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        captureViewAsBitmap(sharingPicRl, view, bitmap -> ShareUtil.getInstance().shareImageToMoment(getContext(),
                                bitmap, shareListener != null ? shareListener : new ShareListenerAdapter()));
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1000);
                    }
                    dismissSharingDialog();
                    break;
                case R.id.sharing_icon_qq_friend_ll:
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // This path needs an Activity context and a file on disk: the snapshot is
                        // saved as a PNG, and only a non-empty saved path is handed to
                        // shareImageToQQ.
                        if (getContext() instanceof Activity) {
                            captureViewAsBitmap(sharingPicRl, view, bitmap -> {
                                String path = saveBitmapToFile(bitmap);
                                if (!TextUtils.isEmpty(path)) {
                                    ShareUtil.getInstance().shareImageToQQ((Activity) getContext(), path);
                                }
                            });
                        }
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1000);
                    }
                    dismissSharingDialog();
                    break;
                default:
                    break;
            }
        } else if (shareMode == 1) {
            switch (view.getId()) {
                case R.id.sharing_icon_wx_friend_ll:
                    if (shareEntity != null) {
                        ShareUtil.getInstance()
                                .shareUrlToChat(getContext(), shareEntity, shareListener);
                    }
                    dismissSharingDialog();
                    break;
                case R.id.sharing_icon_moment_ll:
                    if (shareEntity != null) {
                        if (isTitleAppendText) {
                            shareEntity.setTitle(shareEntity.getTitle() + "，" + shareEntity.getDesc());
                        }
                        ShareUtil.getInstance()
                                .shareUrlToMoment(getContext(), shareEntity, shareListener);
                    }
                    dismissSharingDialog();
                    break;
                case R.id.sharing_icon_qq_friend_ll:
                    dismissSharingDialog();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity nothing is read, so shareMode stays 0, jobDetail stays null and
        // no image request is made.
        if (getActivity() == null) {
            return;
        }
        activity = getActivity();

        // Reads share_mode, job_detail and isTitleAppendText, plus share_entity in mode 1 only.
        // Mode 0 starts the image request before the view exists, so its reply may come before or
        // after the dialog shows.
        if (getArguments() != null) {
            shareMode = getArguments().getInt("share_mode");
            jobDetail = (JobDetailBean.DataBean) getArguments().getSerializable("job_detail");
            isTitleAppendText = getArguments().getBoolean("isTitleAppendText");
            if (shareMode == 0) {
                requestShareImages();
            } else if (shareMode == 1) {
                shareEntity = (WxShareEntity) getArguments().getSerializable("share_entity");
            }
        }
    }

    public void setShareListener(ShareListenerAdapter shareListener) {
        this.shareListener = shareListener;
    }

    public void setSharingDialogDismissListener(SharingDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Makes the card container visible and puts the loaded drawable in its background image view.
     */
    void showBackground(Drawable drawable) {
        sharingPicRl.setVisibility(View.VISIBLE);
        sharingBgIv.setImageDrawable(drawable);
    }

    /**
     * The first list always starts at index 0 because autoSelected is false; a null or empty reply
     * leaves shareImages unset, so card taps stay inert.
     */
    void onShareImagesLoaded(Object response) {
        JobSharePicsBean dataBean = (JobSharePicsBean) response;
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().isEmpty()) {
            return;
        }

        shareImages = dataBean.getData();
        currentImageIndex = pickShareImage(shareImages, false, currentImageIndex);
    }

    @Nullable
    private String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        File dir = new File(sharingDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) { // 创建目录失败
                return null;
            }
        }

        File file = new File(dir, "job_sharing.png");
        BufferedOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                if (!file.createNewFile()) { // 创建文件失败，直接返回null
                    return null;
                }
            }

            // The stream is closed in finally on success and failure alike; flush pushes buffered
            // bytes to the file before the path is returned.
            fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 75, fileOutputStream);
            fileOutputStream.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param autoSelected 是否自动选择下一个
     */
    private int pickShareImage(List<JobSharePicsBean.DataBean> data, boolean autoSelected, int previousIndex) {
        // 当前显示的下标
        int index = 0;
        // Index 0 on the first load; on a tap, a random index different from previousIndex.
        if (autoSelected) {
            // 选择一个数值不同的随机位置
            index = randomIndexExcept(data.size(), previousIndex);
        }

        // When the dialog isn't showing, e.g. the image list arrives before the dialog is on
        // screen, only the index is returned and no image is loaded until a later tap.
        Context context = getContext();
        if (context == null || getDialog() == null || !getDialog().isShowing()) {
            return index;
        }

        ShareImageTarget target = new ShareImageTarget(this);
        // Loading is asynchronous; ShareImageTarget passes the drawable to showBackground when it
        // is ready.
        Glide.with(context).load(data.get(index).getImageUrl()).into(target);

        return index;
    }

    /**
     * Returns a random index in [0, totalSize) other than previousIndex, except that size 1
     * returns 0; throws on size 0 or less, which the callers avoid by checking for an empty list
     * first.
     */
    private int randomIndexExcept(int totalSize, int previousIndex) {
        if (totalSize <= 0) {
            throw new RuntimeException("random size is invalid!");
        }

        if (totalSize == 1) {
            return 0;
        }

        if (totalSize == 2) {
            // With two images the other one is taken directly: previous 0 gives 1, previous 1
            // gives 0.
            return 1 - previousIndex;
        }

        // 无限次生成随机值，直到与前一次的值不相等
        int index = 0;
        // Draws again until the value differs; for size 5 and previous 2, each draw hits 2 with
        // chance 1/5, so few retries are expected.
        do {
            index = new Random().nextInt(totalSize);
        } while (index == previousIndex);

        return index;
    }

    private void loadQrCode(String positionPage) {
        // The dimension resource is converted to pixels and used as both QR width and height; the
        // bitmap is built on the AsyncTask worker thread and set on qrCodeIv afterwards.
        int size = (int) getResources().getDimension(R.dimen.dimen_65_dp);
        new QrCodeTask(qrCodeIv, size).execute(positionPage);
    }

    /**
     * Draws target into a new bitmap at its own size and passes a half-size copy to callback; e.g.
     * a 720x1280 card yields a 360x640 bitmap.
     */
    private void captureViewAsBitmap(final View target, View root, final BitmapCallback callback) {
        target.setDrawingCacheEnabled(true);
        target.buildDrawingCache();

        // Posting defers the work until the root view's queue runs it; a target with zero width or
        // height is skipped and callback is never called.
        root.post(() -> {
            if (target.getWidth() <= 0 || target.getHeight() <= 0) {
                return;
            }

            int width = target.getWidth();
            int height = target.getHeight();

            // Scale 1 keeps the bitmap at the view's size; ARGB_4444 stores two bytes per pixel.
            float scale = 1.0F;
            Bitmap bitmap = Bitmap.createBitmap((int) (width * scale), (int) (height * scale), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            // Measures exactly at the current size and lays out at the current position, so draw
            // renders the card as it sits on screen.
            target.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
            target.layout((int) target.getX(), (int) target.getY(), (int) target.getX() + target.getMeasuredWidth(),
                    (int) target.getY() + target.getMeasuredHeight());
            target.draw(canvas);

            if (callback != null) {
                float dstWidth = width * 0.5F;
                float dstHeight = height * 0.5F;
                callback.onBitmapReady(zoomImage(bitmap, dstWidth, dstHeight));
            }
            target.destroyDrawingCache();
        });
    }

    /**
     * cancelClick comes only from the cancel button; dismissDialog comes from share taps and from
     * any dismissal of the dialog.
     */
    public interface SharingDialogDismissListener {
        void cancelClick();

        void dismissDialog();
    }

    /**
     * Receives the scaled snapshot from captureViewAsBitmap on the main thread, since that work
     * runs inside a posted runnable.
     */
    interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Builds the QR bitmap off the main thread and sets it on the given ImageView in
     * onPostExecute; being static, it holds only the view and the size.
     */
    private static class QrCodeTask extends AsyncTask<String, Integer, Bitmap> {

        private int size;

        @SuppressLint("StaticFieldLeak")
        private ImageView imageView;

        QrCodeTask(ImageView imageView, int size) {
            super();
            this.imageView = imageView;
            this.size = size;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // currentThreadTimeMillis counts this thread's running time rather than wall-clock
            // time, so the logged figure leaves out time spent waiting.
            long start = SystemClock.currentThreadTimeMillis();
            Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(params[0], size, size, "UTF-8", "Q", "0", Color.BLACK, Color
                    .WHITE);
            LogUtil.showDebug("Parsing QrCode costs " + (SystemClock.currentThreadTimeMillis() - start) + " ms");
            return bitmap;
        }
    }
}
