/*
 * Builds and runs a full-screen share sheet whose behaviour depends on a share mode read from the
 * fragment arguments in onCreate. In mode 0 it fills a job poster with job and company data, a QR
 * code built off the main thread and a background picture fetched from the server. On a tap it
 * captures that poster as a half-size bitmap and hands it to the WeChat chat, Moment or QQ share
 * helpers. Modes 1 and 2 instead share a serialized link entity or a plain text string. Dismissal
 * and cancel are reported to an optional listener, and share results go to the listeners the host
 * sets.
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
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.JobSharePicsBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.base.dialog.AbsFullScreenDialog;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.QrCodeUtil;
import cn.telveza.recruit.util.ScreenUtil;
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
 * 分享弹窗，三种模式：0 图片加二维码，1 分享链接，2 分享文字
 */
public class JobDetailSharingDialog extends AbsFullScreenDialog implements View.OnClickListener {

  /**
   * Public Downloads subfolder that holds the poster handed to QQ; it is resolved once, when the
   * class loads.
   */
  private static final String sharingDirPath =
      Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
          .getAbsolutePath() + "/job_sharing";
  /**
   * Fixed file name, so each QQ share overwrites the previous poster file.
   */
  private static final String sharingImageName = "job_sharing.png";
  private final static String[] writeStoragePermissions = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE};
  @BindView(R.id.job_name_tv)
  TextView jobNameTv;
  @BindView(R.id.company_pic_civ)
  CircleImageView companyPicCiv;
  @BindView(R.id.company_name_tv)
  TextView companyNameTv;
  @BindView(R.id.company_job_requirement_tv)
  TextView companyJobRequirementTv;
  @BindView(R.id.qr_code_iv)
  ImageView qrCodeIv;
  @BindView(R.id.sharing_date_tv)
  TextView sharingDateTv;
  @BindView(R.id.sharing_bg_iv)
  ImageView sharingBgIv;
  @BindView(R.id.sharing_pic_rl)
  RelativeLayout sharingPicRl;
  @BindView(R.id.sharing_icon_moment_ll)
  LinearLayout sharingIconMomentLl;
  @BindView(R.id.sharing_icon_wx_friend_ll)
  LinearLayout sharingIconWxFriendLl;
  @BindView(R.id.sharing_icon_qq_friend_ll)
  LinearLayout sharingIconQqFriendLl;
  @BindView(R.id.cancel_tv)
  TextView cancelTv;
  @BindView(R.id.share_btn_rl)
  RelativeLayout share_btn_rl;
  @BindView(R.id.qr_code_fl)
  FrameLayout qrCodeFl;

  /**
   * Set in onCreate and used by the dialog builder, permission checks and glide loads; it stays
   * null if onCreate finds no activity.
   */
  private Activity hostActivity;
  private WxShareEntity wxShareEntity;
  /**
   * shareListener receives link and text share results (modes 1 and 2); jobDetailShareListener
   * receives image share results (mode 0, WeChat only).
   */
  private ShareListenerAdapter shareListener, jobDetailShareListener;
  /**
   * 分享模式：0 图片+二维码，1 链接，2 文字
   */
  private int shareMode;
  /**
   * Background picture list from the server, present only in mode 0 after a successful request
   * with a non-empty list.
   */
  private List<JobSharePicsBean.DataBean> jobSharePics;
  /**
   * Index into jobSharePics of the background currently shown; starts at 0 and changes on each tap
   * of the poster.
   */
  private int picIndex;
  private JobDetail2Bean.DataBean jobDetail;
  private SharingDialogDismissListener dismissListener;
  /**
   * 分享文字
   */
  private String shareText;
  /**
   * When true, a Moment link share appends the description to the title, joined by a full-width
   * comma.
   */
  private boolean appendTitleText;

  /**
   * Lets the host react when the sheet closes; cancelClick fires only for the cancel button,
   * dismissDialog for other closes.
   */
  public static interface SharingDialogDismissListener {

    void dismissDialog();

    void cancelClick();
  }

  /**
   * Receives the half-size poster bitmap produced by captureView.
   */
  interface BitmapCaptureCallback {

    void onCapture(Bitmap sharingBitmap);
  }

  /**
   * 截图
   *
   * @param vw 要截取的视图
   * @param pstVw 用于投递截图任务的视图
   * @param listener 截图回调
   */
  private void captureView(final View vw, final View pstVw, BitmapCaptureCallback listener) {
    vw.setDrawingCacheEnabled(true);
    vw.buildDrawingCache();

    // Posting to pstVw delays the capture until after the current UI pass, so the view has a
    // laid-out size; a view still at zero width or height is skipped and the callback never fires.
    pstVw.post(new Runnable() {
      @Override
      public void run() {
        if (vw.getWidth() <= 0 || vw.getHeight() <= 0) {
          return;
        }
        int w = vw.getWidth();
        int h = vw.getHeight();
        final float scale = 1.0f;
        int scaleWidth = (int) (w * scale);
        int scaleHeight = (int) (h * scale);
        Bitmap bmp = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        // Re-measures and re-lays out the view at exactly its current size so that draw paints its
        // full content into the bitmap.
        vw.measure(View.MeasureSpec.makeMeasureSpec(scaleWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(scaleHeight, View.MeasureSpec.EXACTLY));
        vw.layout((int) vw.getX(), (int) vw.getY(), (int) vw.getX() + vw.getMeasuredWidth(),
            (int) vw.getY() + vw.getMeasuredHeight());
        vw.draw(c);
        if (listener != null) {
          // The poster is halved in each dimension before sharing; for example a 720x1280 view
          // gives a 360x640 bitmap.
          Bitmap sharingBitmap = zoomImage(bmp, w * 0.5, h * 0.5);
          listener.onCapture(sharingBitmap);
        }
        vw.destroyDrawingCache();
      }
    });
  }

  /**
   * Static so the task holds only the target ImageView rather than the whole dialog.
   */
  private static class QrCodeBitmapTask extends AsyncTask<String, Integer, Bitmap> {

    @SuppressLint("StaticFieldLeak")
    private ImageView imageView;
    private int borderDimen;

    QrCodeBitmapTask(ImageView imageView, int borderDimen) {
      this.imageView = imageView;
      this.borderDimen = borderDimen;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
      long before = System.currentTimeMillis();
      // Builds a square QR bitmap borderDimen pixels on each side, black on white, from the first
      // string passed to execute.
      Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(strings[0], borderDimen, borderDimen, "UTF-8",
          "Q", "0", Color.BLACK, Color.WHITE);
      long dur = (System.currentTimeMillis() - before);
      LogUtil.showDebug("Parsing QrCode costs " + dur + " ms");
      return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }
  }

  /**
   * 关闭分享框
   */
  private void dismissSelf() {
    // Closes even after the fragment state is saved, then informs the listener.
    dismissAllowingStateLoss();
    if (dismissListener != null) {
      dismissListener.dismissDialog();
    }
  }

  private void loadQrCode(String qrContent) {
    // getDimension returns pixels for the current screen density; the cast drops the fraction.
    int dimen = (int) getResources().getDimension(R.dimen.dimen_65_dp);
    QrCodeBitmapTask qrCodeBitmapTask = new QrCodeBitmapTask(qrCodeIv, dimen);
    qrCodeBitmapTask.execute(qrContent);
  }

  /**
   * 随机出新的index
   *
   * @param origSize 列表大小
   * @param origIndex 当前index
   * @return 与当前不同的index
   */
  private int randomIndex(int origSize, int origIndex) {
    // Sizes of 1 and 2 are answered directly; for 2 the other index is returned, so origIndex 0
    // gives 1 and 1 gives 0.
    if (origSize <= 0) {
      throw new RuntimeException("random size is invalid!");
    } else if (origSize == 1) {
      return 0;
    } else if (origSize == 2) {
      return 1 - origIndex;
    }
    int newIndex;
    // Draws until the result differs from origIndex; with size 3 and origIndex 1 it can return
    // only 0 or 2.
    do {
      newIndex = new Random().nextInt(origSize);
    } while (newIndex == origIndex);
    return newIndex;
  }

  private void onSharePicsLoaded(Object object) {
    JobSharePicsBean sharePicsBean = (JobSharePicsBean) object;
    // An empty or failed response leaves jobSharePics null, so poster taps do nothing.
    if (sharePicsBean != null && sharePicsBean.getData() != null
        && !sharePicsBean.getData().isEmpty()) {
      jobSharePics = sharePicsBean.getData();
      // The first load always shows index 0; random choices only come from taps.
      picIndex = pickPicIndex(jobSharePics, false, picIndex);
    }
  }

  private void initViews() {
    // Stretches the share button bar to the full screen width; this assumes its parent is a
    // LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) share_btn_rl.getLayoutParams();
    params.width = ScreenUtil.getScreenWidth();
    share_btn_rl.setLayoutParams(params);
    sharingIconMomentLl.setOnClickListener(this);
    sharingIconWxFriendLl.setOnClickListener(this);
    sharingIconQqFriendLl.setOnClickListener(this);
    cancelTv.setOnClickListener(v -> onCancelClick(v));
    // Without job data the poster fields, poster tap and QR code stay unset, while the share and
    // cancel buttons still work.
    if (null != jobDetail) {
      Glide.with(hostActivity).load(jobDetail.getEnterprise().getLogo()).into(companyPicCiv);
      qrCodeFl.setOnClickListener(this);
      // Poster line of city, work time and degree, for example "Shanghai / Full-time / Bachelor".
      String requirement = jobDetail.getWorkPosition().getCity() + " / " + jobDetail.getWorkPosition()
          .getWorkTime() + " / " + jobDetail.getWorkPosition().getDegree();
      companyJobRequirementTv.setText(requirement);
      jobNameTv.setText(jobDetail.getWorkPosition().getName());
      companyNameTv.setText(jobDetail.getEnterprise().getName());
      sharingDateTv.setText(DateUtil.formattedTodayDate("yyyy/MM/dd"));
      sharingPicRl.setOnClickListener(v -> onSharePicClick(v));
      if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
        // The configured position page URL has its {PK_WPID} placeholder replaced with this job's
        // id to form the QR content; any exception, such as missing config data, just leaves the
        // QR code empty.
        try {
          String qrContent = SaveUserData.getInstance().getGlobalConfigBean()
              .getData()
              .getPositionPage()
              .replace("{PK_WPID}", jobDetail.getWorkPosition().getPK_WPID());
          loadQrCode(qrContent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Attached as the dialog's dismiss listener, so it also runs for touches outside the dialog,
   * which setCanceledOnTouchOutside allows.
   */
  private void onDialogDismiss(DialogInterface dialog) {
    if (dismissListener != null) {
      dismissListener.dismissDialog();
    }
  }

  private void onCancelClick(View v) {
    dismissAllowingStateLoss();
    if (dismissListener != null) {
      dismissListener.cancelClick();
    }
  }

  private void onSharePicClick(View v) {
    if (jobSharePics != null && !jobSharePics.isEmpty()) {
      picIndex = pickPicIndex(jobSharePics, true, picIndex);
    }
  }

  private void shareToWxChat(Bitmap sharingBitmap) {
    ShareUtil.getInstance().shareImageToChat(getContext(), sharingBitmap, jobDetailShareListener);
  }

  private void shareToMoment(Bitmap sharingBitmap) {
    ShareUtil.getInstance().shareImageToMoment(getContext(), sharingBitmap, jobDetailShareListener);
  }

  /**
   * QQ receives a file path rather than a bitmap, so the poster is first written to storage;
   * nothing is shared if saving fails.
   */
  private void shareToQq(Bitmap sharingBitmap) {
    String path = saveBitmapToFile(sharingBitmap);
    if (!TextUtils.isEmpty(path)) {
      ShareUtil.getInstance().shareImageToQQ((Activity) getContext(), path);
    }
  }

  /**
   * 选择图片 随机与轮播
   */
  private int pickPicIndex(List<JobSharePicsBean.DataBean> jobSharePics, boolean isRandom,
      int previousIndex) {
    int selectedIndex;
    // The random branch always picks a picture different from previousIndex when the list has more
    // than one entry.
    if (isRandom) {
      selectedIndex = randomIndex(jobSharePics.size(), previousIndex);
    } else {
      selectedIndex = 0;
    }
    Context context = getContext();
    // The picture loads only while the dialog is on screen, but the chosen index is returned
    // either way, so picIndex can move without the background changing.
    if (context != null && getDialog() != null && getDialog().isShowing()) {
      Glide.with(context)
          .load(jobSharePics.get(selectedIndex).getImageUrl())
          .into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                @Nullable Transition<? super Drawable> transition) {
              // The poster area is made visible only once a background has loaded.
              showBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
          });
    }
    return selectedIndex;
  }

  private void requestSharePics() {
    Map<String, Object> data = RequestMapData.singleMap();
    // Type "0" asks the server for the background picture list; the result is parsed as
    // JobSharePicsBean and passed to onSharePicsLoaded.
    data.put("ShareType", "0");
    RequestApi.getInstance()
        .postRequest("NoahMetadata/OpenService/v1/Share/GetShareBackImageList", data,
            new RequestApi.CallbackData() {
          @Override
          public void refreshTokenSuccess() {

          }

          @Override
          public void refreshTokenFailed() {

          }

          @Override
          public void fail(int type, String msg, String obTag) {
            // Failures only show the server message; the poster keeps its layout without a
            // background.
            ToastUtils.showToastShort(msg);
          }

          @Override
          public void success(Object data, String name) {
            onSharePicsLoaded(data);
          }
        }, JobSharePicsBean.class, "NoahMetadata/OpenService/v1/Share/GetShareBackImageList");
  }

  private void showBackground(Drawable drawable) {
    sharingPicRl.setVisibility(View.VISIBLE);
    sharingBgIv.setImageDrawable(drawable);
  }

  /**
   * 截图保存成图片
   *
   * @param bmp 要保存的图片
   * @return 文件路径，失败时为null
   */
  private String saveBitmapToFile(Bitmap bmp) {
    if (bmp == null) {
      return null;
    }
    File dirFile = new File(sharingDirPath);
    // Creates the folder when needed and returns null if that fails or if any write throws.
    if (dirFile.exists() || dirFile.mkdirs()) {
      BufferedOutputStream bos = null;
      int quality = 75;
      File file = new File(dirFile, sharingImageName);
      try {
        if (file.exists() || file.createNewFile()) {
          bos = new BufferedOutputStream(new FileOutputStream(file));

          // The stream is flushed before returning the path so the file is complete for the QQ
          // share; the finally block still closes it.
          bmp.compress(Bitmap.CompressFormat.PNG, quality, bos);
          bos.flush();
          return file.getAbsolutePath();
        }
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (bos != null) {
          try {
            bos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  /***
   *缩放图片
   * @param bmp
   *        要处理的图片
   * @param newWidth
   *        缩放后目标的宽
   * @param newHeight
   *        缩放后目标的高
   * @return 缩放后的图片
   */
  public static Bitmap zoomImage(Bitmap bmp, double newWidth, double newHeight) {
    float orignalWidth = bmp.getWidth();
    float orignalHeight = bmp.getHeight();
    Matrix matrix = new Matrix();
    // The scale factors are target over source per axis, so a 0.5 target ratio gives factors of
    // 0.5; true asks for filtered scaling.
    matrix.postScale((float) newWidth / orignalWidth, (float) newHeight / orignalHeight);
    return Bitmap.createBitmap(bmp, 0, 0, (int) orignalWidth, (int) orignalHeight, matrix, true);
  }

  @NonNull
  @Override
  protected Dialog createMyDialog(Bundle savedInstanceState, int themeResId) {
    // Relies on hostActivity set in onCreate; views are bound with ButterKnife before initViews
    // reads them.
    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, themeResId);
    View view = View.inflate(hostActivity, R.layout.job_detail_sharing_dialog_layout, null);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnDismissListener(dialog1 -> onDialogDismiss(dialog1));
    ButterKnife.bind(this, view);
    initViews();
    return dialog;
  }

  @Override
  public void onClick(View v) {
    // Mode 0 shares the captured poster; every branch dismisses the sheet straight after posting
    // the capture.
    if (shareMode == 0) {
      switch (v.getId()) {
        case R.id.sharing_icon_moment_ll:
          // Storage permission gates all poster sharing; without it the permission is requested
          // with code 1000 and the sheet still closes without sharing.
          if (ContextCompat.checkSelfPermission(hostActivity,
              Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            captureView(sharingPicRl, v, sharingBitmap -> shareToMoment(sharingBitmap));
          } else {
            ActivityCompat.requestPermissions(hostActivity, writeStoragePermissions, 1000);
          }
          dismissSelf();
          break;
        case R.id.sharing_icon_wx_friend_ll:
          if (ContextCompat.checkSelfPermission(hostActivity,
              Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            captureView(sharingPicRl, v, sharingBitmap -> shareToWxChat(sharingBitmap));
          } else {
            ActivityCompat.requestPermissions(hostActivity, writeStoragePermissions, 1000);
          }
          dismissSelf();
          break;
        case R.id.sharing_icon_qq_friend_ll:
          if (ContextCompat.checkSelfPermission(hostActivity,
              Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The QQ helper needs an Activity, so capture happens only when the context is one.
            if (getContext() instanceof Activity) {
              captureView(sharingPicRl, v, sharingBitmap -> {
                shareToQq(sharingBitmap);
              });
            }
          } else {
            ActivityCompat.requestPermissions(hostActivity, writeStoragePermissions, 1000);
          }
          dismissSelf();
          break;
        default:
          break;
      }
    } else if (shareMode == 1) {
      switch (v.getId()) {
        case R.id.sharing_icon_moment_ll:
          // Mode 1 shares the link entity; a null entity only closes the sheet.
          if (wxShareEntity != null) {
            if (appendTitleText) {
              wxShareEntity.setTitle(wxShareEntity.getTitle() + "，" + wxShareEntity.getDesc());
            }
            ShareUtil.getInstance().shareUrlToMoment(getContext(), wxShareEntity, shareListener);
          }
          dismissSelf();
          break;
        case R.id.sharing_icon_wx_friend_ll:
          if (wxShareEntity != null) {
            ShareUtil.getInstance().shareUrlToChat(getContext(), wxShareEntity, shareListener);
          }
          dismissSelf();
          break;
        case R.id.sharing_icon_qq_friend_ll:
          // QQ has no link share here; it only closes the sheet.
          dismissSelf();
          break;
        default:
          break;
      }
      // In modes 1 and 2 the host ShareDialogActivity is notified after any click that reaches the
      // branch, whether or not anything was shared.
      if (hostActivity instanceof ShareDialogActivity) {
        ((ShareDialogActivity) hostActivity).sendShare();
      }
    } else if (shareMode == 2) {
      switch (v.getId()) {
        case R.id.sharing_icon_moment_ll:
          // Mode 2 shares plain text, skipped when the text is null or empty.
          if (!TextUtils.isEmpty(shareText)) {
            ShareUtil.getInstance().shareTextToMoment(getContext(), shareText, shareListener);
          }
          dismissSelf();
          break;
        case R.id.sharing_icon_wx_friend_ll:
          if (!TextUtils.isEmpty(shareText)) {
            ShareUtil.getInstance().shareTextToChat(getContext(), shareText, shareListener);
          }
          dismissSelf();
          break;
        default:
          break;
      }
      if (hostActivity instanceof ShareDialogActivity) {
        ((ShareDialogActivity) hostActivity).sendShare();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without an activity no arguments are read and hostActivity stays null.
    if (getActivity() == null) {
      return;
    }
    hostActivity = getActivity();
    if (getArguments() != null) {
      // Missing keys read as defaults: mode 0, no job detail, false and null text.
      shareMode = getArguments().getInt("share_mode");
      jobDetail = (JobDetail2Bean.DataBean) getArguments().getSerializable("job_detail2");
      appendTitleText = getArguments().getBoolean("isTitleAppendText");
      shareText = getArguments().getString("text");
      if (shareMode == 0) {
        // Only mode 0 needs background pictures, and only mode 1 reads the link entity.
        requestSharePics();
      } else if (shareMode == 1) {
        wxShareEntity = (WxShareEntity) getArguments().getSerializable("share_entity");
      }
    }
  }

  /**
   * Receives results of mode 0 image shares to WeChat chat and Moment.
   */
  public void setJobDetailShareListener(ShareListenerAdapter jobDetailShareListener) {
    this.jobDetailShareListener = jobDetailShareListener;
  }

  /**
   * Receives results of mode 1 link shares and mode 2 text shares.
   */
  public void setShareListener(ShareListenerAdapter shareListener) {
    this.shareListener = shareListener;
  }

  /**
   * Optional; a null listener means dismiss and cancel are not reported.
   */
  public void setSharingDialogDismissListener(SharingDialogDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }
}
