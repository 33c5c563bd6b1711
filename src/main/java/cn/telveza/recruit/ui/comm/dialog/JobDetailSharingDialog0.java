/*
 * Shows a full-screen dialog with a job's share card and shares it in one of two modes read from
 * the fragment arguments. In mode 0, onCreate requests a list of background images, and the first
 * one is loaded into the card once it arrives. Tapping the card picks a different background, and
 * tapping a share icon renders the card to a bitmap and passes it to ShareUtil. In mode 1, the
 * icons share the link entity passed in the arguments instead. setupViews fills the job text,
 * logo, date and a QR code, which QrCodeTask builds off the main thread. Every share path ends by
 * dismissing the dialog and notifying the dismiss listener.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.base.dialog.AbsFullScreenDialog;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.QrCodeUtil;
import cn.telveza.recruit.util.ShareUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 业务: 职位详情分享对话框
 */
public class JobDetailSharingDialog0 extends AbsFullScreenDialog implements View.OnClickListener {

    /**
     * Public Downloads folder plus a subfolder, resolved once when the class loads;
     * saveBitmapToFile writes the QQ share image here.
     */
    private static final String SHARING_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/job_sharing";
    private static final String SHARING_FILE_NAME = "job_sharing.png";

    private static final String[] WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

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

    /**
     * Job shown on the card; when null, setupViews leaves the job text, logo and QR code unset.
     */
    private JobDetailBean.DataBean jobDetail;
    /**
     * 0 shares a rendered image of the card, 1 shares a link entity; onClick ignores any other
     * value.
     */
    private int shareMode;
    /**
     * Listener passed to the link shares in mode 1.
     */
    private ShareListenerAdapter shareListener;
    /**
     * Host activity captured in onCreate; createMyDialog and the permission checks depend on it
     * being set first.
     */
    private Activity activity;
    private List<JobSharePicsBean.DataBean> jobSharePics;
    /**
     * Index into jobSharePics of the background shown now, fed back to randomIndex so the next
     * pick differs.
     */
    private int picIndex;
    private SharingDialogDismissListener dismissListener;
    /**
     * Listener passed to the image shares in mode 0.
     */
    private ShareListenerAdapter jobDetailShareListener;
    private WxShareEntity wxShareEntity;
    /**
     * When true, a mode-1 share to moments appends the description to the entity's title.
     */
    private boolean isTitleAppendText;

    interface CaptureCallback {
        void onCapture(Bitmap bitmap);
    }

    public interface SharingDialogDismissListener {
        void cancelClick();

        void dismissDialog();
    }

    /**
     * 截取View 转成Bitmap
     *
     * @param view            View
     * @param viewForCallback ViewForCallback
     * @param callback        CaptureCallback
     */
    private void captureView(View view, View viewForCallback, CaptureCallback callback) {
        // 启用DrawingCache并创建位图
        view.setDrawingCacheEnabled(true);
        // The drawing work is posted to viewForCallback, so it runs on the UI thread after the
        // current click handling returns; a view with zero width or height is skipped and the
        // callback never fires.
        view.buildDrawingCache();

        viewForCallback.post(() -> {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                // 将View绘制到新的位图上
                int width = view.getWidth();
                int height = view.getHeight();
                // The view is measured EXACTLY at its current size and laid out at its current
                // position, so draw() uses the bounds seen on screen.
                float scaleValue = 1.0f;

                Bitmap bitmap = Bitmap.createBitmap((int) (width * scaleValue), (int) (height * scaleValue),
                        Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);

                view.measure(View.MeasureSpec.makeMeasureSpec((int) (width * scaleValue), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((int) (height * scaleValue), View.MeasureSpec.EXACTLY));

                view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                        (int) view.getY() + view.getMeasuredHeight());

                view.draw(canvas);

                if (callback != null) {
                    // The callback gets a half-size copy: a 720x1280 card is drawn into a 720x1280
                    // bitmap and then scaled to 360x640.
                    callback.onCapture(zoomImage(bitmap, width * 0.5f, height * 0.5f));
                }

                // 禁用DrawingCache
                view.destroyDrawingCache();
            }
        });
    }

    /**
     * 关闭对话框并通知
     */
    private void dismissAndNotify() {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.dismissDialog();
        }
    }

    /**
     * 加载二维码图像
     *
     * @param qrStr QR code
     */
    private void loadQrCode(String qrStr) {
        // The dimension is used as both width and height, so the QR bitmap is square.
        int borderDimen = (int) getResources().getDimension(R.dimen.dimen_65_dp);
        new QrCodeTask(qrCodeIv, borderDimen).execute(qrStr);
    }

    /**
     * Returns a new index in [0, size) that differs from lastIndex whenever size is above 1. Size
     * 1 always gives 0. Size 2 flips between the two slots, so lastIndex 0 gives 1. Larger sizes
     * redraw until the result differs, so size 5 with lastIndex 2 returns 0, 1, 3 or 4.
     */
    private int randomIndex(int size, int lastIndex) {
        if (size <= 0) {
            throw new RuntimeException("random size is invalid!");
        } else if (size == 1) {
            return 0;
        } else if (size == 2) {
            return 1 - lastIndex;
        } else {
            while (true) {
                int random = new Random().nextInt(size);
                if (random == lastIndex) {
                    continue;
                }
                return random;
            }
        }
    }

    /**
     * Handles the background list response; an empty or missing list leaves jobSharePics
     * unchanged, so card taps do nothing. The first load always uses index 0.
     */
    private void onSharePicsLoaded(Object object) {
        JobSharePicsBean result = (JobSharePicsBean) object;
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            jobSharePics = result.getData();
            picIndex = loadBackgroundImage(jobSharePics, false, picIndex);
        }
    }

    // 设置页面视图
    private void setupViews() {
        sharingIconMomentLl.setOnClickListener(this);
        sharingIconWxFriendLl.setOnClickListener(this);
        sharingIconQqFriendLl.setOnClickListener(this);
        // Cancel, unlike the share icons, notifies cancelClick instead of dismissDialog.
        cancelTv.setOnClickListener(this::onCancelClicked);
        if (jobDetail != null) {
            Glide.with(activity).load(jobDetail.getEnterprise().getLogoUrl()).into(companyPicCiv);
            qrCodeFl.setOnClickListener(this);
            // Joined as "city / work time / degree".
            String jobDescription = jobDetail.getCityName()
                    + " / " + jobDetail.getWorkTimeText() + " / " + jobDetail.getDegreeName();
            companyJobRequirementTv.setText(jobDescription);
            jobNameTv.setText(jobDetail.getWorkPositionName());
            companyNameTv.setText(jobDetail.getEnterprise().getName());
            sharingDateTv.setText(DateUtil.formattedTodayDate("yyyy/MM/dd"));
            sharingPicRl.setOnClickListener(this::onSharingPicClicked);

            // The QR content is the configured position-page template with "{PK_WPID}" replaced by
            // this job's id. Any exception here, for example missing config data, is printed and
            // the QR view stays empty.
            if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
                try {
                    String jobDetailParseStr = SaveUserData.getInstance().getGlobalConfigBean().getData()
                            .getPositionPage();
                    String parseJobId = jobDetailParseStr.replace("{PK_WPID}", jobDetail.getPK_WPID());
                    loadQrCode(parseJobId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fires on every dismissal, including touches outside the dialog, so the listener also hears
     * about closes that skip dismissAndNotify.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.dismissDialog();
        }
    }

    private void onCancelClicked(View view) {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.cancelClick();
        }
    }

    /**
     * 点击切换背景图
     */
    private void onSharingPicClicked(View v) {
        if (jobSharePics != null && !jobSharePics.isEmpty()) {
            picIndex = loadBackgroundImage(jobSharePics, true, picIndex);
        }
    }

    //  分享图到"微信"
    private void shareBitmapToChat(Bitmap bitmap) {
        ShareUtil.getInstance().shareImageToChat(getContext(), bitmap, jobDetailShareListener);
    }

    //  分享图到"朋友圈"
    private void shareBitmapToMoment(Bitmap bitmap) {
        ShareUtil.getInstance().shareImageToMoment(getContext(), bitmap, jobDetailShareListener);
    }


    //  分享图到"QQ"
    private void shareBitmapToQq(Bitmap bitmap) {
        // QQ is given a file path rather than the bitmap, so the image is first written to
        // external storage; if saving fails, nothing is shared.
        String path = saveBitmapToFile(bitmap);
        if (!TextUtils.isEmpty(path)) {
            ShareUtil.getInstance().shareImageToQQ((Activity) getContext(), path);
        }
    }

    /**
     * Picks index 0 on the first load, or a random index different from lastIndex, and returns it
     * whether or not a load starts. Glide is started only while the dialog is showing and a
     * context exists; otherwise the index still changes but the shown background stays the same.
     */
    private int loadBackgroundImage(List<JobSharePicsBean.DataBean> jobSharePics, boolean random, int lastIndex) {
        int index;
        if (random) {
            index = randomIndex(jobSharePics.size(), lastIndex);
        } else {
            index = 0;
        }
        Context context = getContext();
        if (context != null && getDialog() != null && getDialog().isShowing()) {
            CustomTarget customTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The card stays invisible until the first background arrives; showBackground
                    // reveals it.
                    showBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            Glide.with(context).load(jobSharePics.get(index).getImageUrl()).into(customTarget);
        }
        return index;
    }

    //    请求: 分享图列表
    private void requestSharePics() {
        // ShareType "0" selects the image list this dialog uses. Failures show the server message
        // as a short toast, and token refresh outcomes are ignored.
        Map paramsMap = RequestMapData.singleMap();
        paramsMap.put("ShareType", "0");
        RequestApi.getInstance().postRequest("NoahMetadata/OpenService/v1/Share/GetShareBackImageList", paramsMap,
                new RequestApi.CallbackData() {
            @Override
            public void fail(int errorCode, String errorMsg, String tag) {
                ToastUtils.showToastShort(errorMsg);
            }

            @Override
            public void success(Object object, String tag) {
                onSharePicsLoaded(object);
            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void refreshTokenSuccess() {

            }
        }, JobSharePicsBean.class, "NoahMetadata/OpenService/v1/Share/GetShareBackImageList");
    }

    private void showBackground(Drawable resource) {
        sharingPicRl.setVisibility(View.VISIBLE);
        sharingBgIv.setImageDrawable(resource);
    }

    /**
     * 保存位图到文件
     *
     * @param bmp Bitmap, 注意:保存图像QUALITY设置
     */
    private String saveBitmapToFile(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        // Every call writes to the same file name, so each share overwrites the previous image.
        // Every failure returns null: a null bitmap, a folder or file that cannot be created, or
        // an IOException.
        File dirRoot = new File(SHARING_DIR);

        if (!dirRoot.exists()) {
            if (!dirRoot.mkdirs()) {
                return null;
            }
        }

        File shareFile = new File(dirRoot, SHARING_FILE_NAME);
        BufferedOutputStream out = null;
        try {
            if (!shareFile.exists()) {
                if (!shareFile.createNewFile()) {
                    return null;
                }
            }

            out = new BufferedOutputStream(new FileOutputStream(shareFile));

            bmp.compress(Bitmap.CompressFormat.PNG, 75, out); // bmp is your Bitmap instance
            // PNG is a lossless format, the quality value is ignored

            // 清空输出流
            out.flush();
            // The path is returned only after the data has been flushed; the finally block still
            // closes the stream before the method exits.
            return shareFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 放大缩小图片
     *
     * @param bitmap 位图
     * @param w      防大缩小后的宽度
     * @param h      放大缩小后的高度
     * @return 新的位图
     */
    public static Bitmap zoomImage(Bitmap bitmap, double w, double h) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / width, (float) h / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    @Override
    @NonNull
    protected Dialog createMyDialog(Bundle savedInstanceState, int dialogStyle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, dialogStyle);
        View view = View.inflate(activity, R.layout.job_detail_sharing_dialog_layout, null);
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this::onDialogDismissed);
        // Views must be bound before setupViews runs, because it uses the bound fields right away.
        ButterKnife.bind(this, view);
        setupViews();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // In both modes every share icon dismisses the dialog, even when nothing is shared. Mode 0
        // shares only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
        // permission with request code 1000 and does not share on this tap.
        if (shareMode == 0) {
            // 分享类型: 分享图
            switch (v.getId()) {
                case R.id.sharing_icon_moment_ll:
                    // 分享到 "朋友圈"
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // The clicked icon is passed as the view to post on, so the capture runs
                        // on the next UI frame, after dismissAndNotify has been called.
                        captureView(sharingPicRl, v, this::shareBitmapToMoment);
                    } else {
                        ActivityCompat.requestPermissions(activity, WRITE_PERMISSIONS, 1000);
                    }
                    dismissAndNotify();
                    break;
                case R.id.sharing_icon_qq_friend_ll:
                    // 分享到 "QQ"
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // shareBitmapToQq casts getContext() to Activity, so the capture is
                        // started only when that cast holds.
                        if (getContext() instanceof Activity) {
                            captureView(sharingPicRl, v, this::shareBitmapToQq);
                        }
                    } else {
                        ActivityCompat.requestPermissions(activity, WRITE_PERMISSIONS, 1000);
                    }
                    dismissAndNotify();
                    break;
                case R.id.sharing_icon_wx_friend_ll:
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        captureView(sharingPicRl, v, this::shareBitmapToChat);
                    } else {
                        ActivityCompat.requestPermissions(activity, WRITE_PERMISSIONS, 1000);
                    }
                    dismissAndNotify();
                    break;
                default:
                    break;
            }
        } else if (shareMode == 1) {
            // 分享类型: 链接
            switch (v.getId()) {
                case R.id.sharing_icon_moment_ll:
                    // 分享到 "朋友圈"
                    if (wxShareEntity != null) {
                        if (isTitleAppendText) {
                            // Joins title and description with a full-width comma, changing the
                            // entity itself.
                            wxShareEntity.setTitle(wxShareEntity.getTitle() + "，" + wxShareEntity.getDesc());
                        }
                        ShareUtil.getInstance().shareUrlToMoment(getContext(), wxShareEntity, shareListener);
                    }
                    dismissAndNotify();
                    break;
                // In link mode the QQ icon only closes the dialog.
                case R.id.sharing_icon_qq_friend_ll:
                    dismissAndNotify();
                    break;
                case R.id.sharing_icon_wx_friend_ll:
                    // 分享到 "微信"
                    if (wxShareEntity != null) {
                        ShareUtil.getInstance().shareUrlToChat(getContext(), wxShareEntity, shareListener);
                    }
                    dismissAndNotify();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host activity, nothing is read and no request is made.
        if (getActivity() == null) {
            return;
        }

        activity = getActivity();
        if (getArguments() != null) {
            // The keys read are "share_mode", "job_detail" and "isTitleAppendText", plus
            // "share_entity" in mode 1. A missing share_mode reads as 0, so image mode is the
            // default.
            shareMode = getArguments().getInt("share_mode");
            jobDetail = (JobDetailBean.DataBean) getArguments().getSerializable("job_detail");
            isTitleAppendText =  getArguments().getBoolean("isTitleAppendText");
            if (shareMode == 0) {
                // The image list is requested only in mode 0, and the link entity is read only in
                // mode 1.
                requestSharePics();
            } else if (shareMode == 1) {
                wxShareEntity = (WxShareEntity) (getArguments().getSerializable("share_entity"));
            }
        }
    }

    public void setJobDetailShareListener(ShareListenerAdapter jobDetailShareListener) {
        this.jobDetailShareListener = jobDetailShareListener;
    }

    public void setShareListener(ShareListenerAdapter shareListener) {
        this.shareListener = shareListener;
    }

    public void setSharingDialogDismissListener(SharingDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 异步加载二维码
     */
    private static class QrCodeTask extends AsyncTask<String, Integer, Bitmap> {

        @SuppressLint("StaticFieldLeak")
        private ImageView qrImageView;
        private int borderDimen;

        QrCodeTask(ImageView view, int borderDimen) {
            qrImageView = view;
            this.borderDimen = borderDimen;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... content) {
            long startTime = System.currentTimeMillis();
            Bitmap qrBitmap = QrCodeUtil
                    .createQRCodeBitmap(content[0], borderDimen, borderDimen, "UTF-8", "Q",
                            "0", Color.BLACK, Color.WHITE);
            LogUtil.showDebug("Parsing QrCode costs " + (System.currentTimeMillis() - startTime) + " ms");
            return qrBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            qrImageView.setImageBitmap(bitmap);
        }
    }
}
