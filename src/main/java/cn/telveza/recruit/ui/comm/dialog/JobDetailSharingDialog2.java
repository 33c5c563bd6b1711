/*
 * Builds a full-screen, two-page dialog for sharing a job. Page one is a poster showing the job
 * from the "job_detail2" argument, with the company logo, the HR portrait and a QR code of the
 * position page URL; it can be captured to a bitmap to share as an image or save. Page two offers
 * the same position link for sharing or copying to the clipboard. onCreate reads the arguments
 * and, in mode 0, requests the background image list; createMyDialog then builds the ViewPager,
 * whose InnerAdapter inflates and binds both pages. Share, copy, cancel and close handlers end in
 * dismissWithCallback, while captures are posted to the clicked view's queue and so run after the
 * handler returns.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.JobSharePicsBean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.base.dialog.AbsFullScreenDialog;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.QrCodeUtil;
import cn.telveza.recruit.util.ShareUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class JobDetailSharingDialog2 extends AbsFullScreenDialog implements View.OnClickListener {
    /**
     * Shared builder for the poster's "city/degree/work time" line; bindLeftPage clears it before
     * each use so text from an earlier binding does not carry over.
     */
    private final StringBuilderUtil sbUtil = new StringBuilderUtil();
    /**
     * Computed once when the class loads, under the public Downloads directory; saveBitmapToFile
     * creates the folder on demand.
     */
    private final static String sharingDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/job_sharing";
    /**
     * A fixed name, so each save for the QQ path writes over the previous image instead of adding
     * files.
     */
    private final static String sharingImageFileName = "job_sharing.png";
    /**
     * Checked with ContextCompat before each poster capture in the image-share handlers; without
     * it they only call ActivityCompat.requestPermissions with REQ_CODE_STORAGE.
     */
    private final static String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final static String[] STORAGE_PERMISSIONS = new String[]{STORAGE_PERMISSION};
    private final static int REQ_CODE_STORAGE = 1000;
    /**
     * 朋友圈、微信【分享】链接到【第三方】的监听器
     */
    private ShareListenerAdapter shareListener;
    /**
     * Set only in mode 1 from the "share_entity" argument; onClick shares it as a link and, with
     * appendTitleText, rewrites its title in place.
     */
    private WxShareEntity wxShareEntity;
    /**
     * 职位详情页【分享】到【第三方】的监听器
     */
    private ShareListenerAdapter jobDetailShareListener;
    /**
     * Taken from the "job_detail2" argument and may be null; both page binders and the link
     * builders check it before reading the position, enterprise or HR parts.
     */
    private JobDetail2Bean.DataBean jobDetail;
    /**
     * Assigned in onCreate only when getActivity() is non-null; inflation, permission checks and
     * the clipboard service all go through it.
     */
    private Activity activity;
    /**
     * The poster container that every capture draws; it is assigned when page 0 is bound, so it
     * stays null until InnerAdapter has instantiated that page.
     */
    private LinearLayout leftShareBg;
    /**
     * 0 selects image sharing of the captured poster and triggers the background fetch; 1 selects
     * link sharing of wxShareEntity; onClick does nothing for any other value.
     */
    private int shareMode = 0;
    /**
     * Background pictures from the last non-empty server response; it is left unchanged when a
     * response is null or empty.
     */
    private List<JobSharePicsBean.DataBean> sharePics;
    /**
     * Index of the picture last passed to Glide, fed back into pickRandomIndex so that a random
     * pick differs from it.
     */
    private int currentPicIndex;
    /**
     * From "isTitleAppendText"; in mode 1 the moment share joins the description onto the entity's
     * title.
     */
    private boolean appendTitleText;
    private SharingDialogDismissListener dismissListener;
    /**
     * Kept so onDestroyView can end the permission subscription started by
     * requestStoragePermission.
     */
    private Disposable permissionDisposable;

    /**
     * Receives the background drawable that the Glide target in showRandomSharePic delivers on the
     * main thread.
     */
    private void onPosterResourceReady(Drawable resource) {
    }

    /**
     * Fills page 0: three action items (chat, moment, save image) that capture leftShareBg, then
     * the poster fields from jobDetail. Each part of jobDetail is bound only when present, so a
     * missing enterprise, position or HR leaves those views at their layout defaults. The QR code
     * is generated only when the global config exists.
     */
    private void bindLeftPage(RelativeLayout view) {
        leftShareBg = view.findViewById(R.id.left_top_share_bg);
        // Shifts the poster right by a fifth of the screen width; on a 1080 px wide screen that is
        // 216 px.
        leftShareBg.setTranslationX(NZPApplication.SCREEN_WIDTH * 0.2f);

        LinearLayout scrollableLayout = view.findViewById(R.id.leftSharingLl);
        TextView cancelTv = view.findViewById(R.id.cancelTv);
        // Clears items from an earlier binding so that re-instantiating the page does not stack
        // duplicate share buttons.
        scrollableLayout.removeAllViews();
        // Inflated with attachToRoot false so the item takes its layout params from
        // scrollableLayout, then it is added explicitly below.
        View wechatIcon = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);

        ImageView wxIconIv = wechatIcon.findViewById(R.id.iconIv);
        TextView wxChannel = wechatIcon.findViewById(R.id.channelTv);
        wxIconIv.setImageResource(R.mipmap.new_weixin_icon);
        wxChannel.setText("微信");
        scrollableLayout.addView(wechatIcon);
        // The chat item captures the poster and shares it as an image through
        // jobDetailShareListener.
        wechatIcon.setOnClickListener(v -> captureAndShareToChat(v));

        View mmmIcon = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);

        ImageView mmmIconIv = mmmIcon.findViewById(R.id.iconIv);
        TextView mmmChannel = mmmIcon.findViewById(R.id.channelTv);
        mmmIconIv.setImageResource(R.mipmap.new_weixin_circle);
        mmmChannel.setText("朋友圈");
        scrollableLayout.addView(mmmIcon);

        View saveLocal = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);

        ImageView saveIconIv = saveLocal.findViewById(R.id.iconIv);
        TextView localChannel = saveLocal.findViewById(R.id.channelTv);
        saveIconIv.setImageResource(R.mipmap.save_local_icon);
        localChannel.setText("保存图片");
        scrollableLayout.addView(saveLocal);
        // Saving goes through the RxPermissions request first; see onSaveImageClick.
        saveLocal.setOnClickListener(v -> onSaveImageClick(v));


        mmmIcon.setOnClickListener(v -> captureAndShareToMoment(v));
        cancelTv.setOnClickListener(v->onCancelLeftClick(v));

        if (jobDetail != null) {
            WorkPositionDTO wp = jobDetail.getWorkPosition();
            EnterpriseDTO enterprise = jobDetail.getEnterprise();
            HRDTO hr = jobDetail.getHR();
            if (enterprise != null) {
               ImageView bossAvatarIv1 = view.findViewById(R.id.bossAvatarIv);
                ImageLoaderHelper.loadEnterpriseLogo(view.getContext(), bossAvatarIv1, enterprise.getLogo());
                TextView bottomHrCompanyTv = view.findViewById(R.id.bottomHrCompanyTv);

                bottomHrCompanyTv.setText(enterprise.getName());
            }
            if (wp != null) {
                TextView jobNameTv = view.findViewById(R.id.jobNameTv);
                TextView jobSalaryTv = view.findViewById(R.id.jobSalaryTv);
                TextView jobDescTv = view.findViewById(R.id.jobDescTv);
                TextView introduce = view.findViewById(R.id.jobIntroduceTv);


                jobNameTv.setText(wp.getName());

                jobSalaryTv.setText(wp.getSalary());
                sbUtil.clearContent();
                // City, degree and work time are chained with "/" as the tail, and cutTail is
                // called with the same separator before the text is set.
                sbUtil.appendWithTail(wp.getCity(), "/").appendWithTail(wp.getDegree(), "/").appendWithTail(wp.getWorkTime(), "/");
                sbUtil.cutTail("/");
                jobDescTv.setText(sbUtil.toString());
                introduce.setText(wp.getDescription());
            }
            if (hr != null) {
                ImageView bottomAvatarIv = view.findViewById(R.id.leftBottomAvatarIv);
                TextView bottomHrNameTv = view.findViewById(R.id.bottomHrNameTv);
                ImageLoaderHelper.loadPersonPortrait(view.getContext(), bottomAvatarIv, hr.getHeadPortrait());
                bottomHrNameTv.setText(hr.getName());
            }
            ImageView qrCodeIv = view.findViewById(R.id.qrCodeIv);
            // The position page URL comes from the global config, and its "{PK_WPID}" placeholder
            // is replaced with the job's id.
            if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
                try {
                    String positionUrl = SaveUserData.getInstance().getGlobalConfigBean().getData().getPositionPage();
                    // A null config payload, page URL or work position throws here; the catch
                    // below then leaves the QR view without a generated code.
                    positionUrl = positionUrl.replace("{PK_WPID}", jobDetail.getWorkPosition().getPK_WPID());
                    // 生成二维码
                    loadQrCode(positionUrl, qrCodeIv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fills page 1 with three link actions (chat, moment, copy link) and a summary card holding
     * the HR portrait and name, the company name and the job description. Views are looked up even
     * when parts of jobDetail are null, and only the available parts are written.
     */
    private void bindRightPage(RelativeLayout view) {
        LinearLayout scrollableLayout = view.findViewById(R.id.rightSharingLl);
        TextView cancelTv = view.findViewById(R.id.rightCancelTv);
        // Same duplicate guard as on the poster page, for when the pager instantiates this page
        // again.
        scrollableLayout.removeAllViews();
        View wechatIcon = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);

        ImageView wxIconIv = wechatIcon.findViewById(R.id.iconIv);
        TextView wxChannel = wechatIcon.findViewById(R.id.channelTv);
        wxIconIv.setImageResource(R.mipmap.new_weixin_icon);
        wxChannel.setText("微信");
        scrollableLayout.addView(wechatIcon);
        // Link sharing builds a fresh WxShareEntity from jobDetail on each tap instead of using
        // the wxShareEntity argument.
        wechatIcon.setOnClickListener(v -> onShareLinkToChatClick(v));

        View mmmIcon = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);
        ImageView mmmIconIv = mmmIcon.findViewById(R.id.iconIv);
        TextView mmmChannel = mmmIcon.findViewById(R.id.channelTv);
        mmmIconIv.setImageResource(R.mipmap.new_weixin_circle);
        mmmChannel.setText("朋友圈");
        scrollableLayout.addView(mmmIcon);
        mmmIcon.setOnClickListener(v -> onShareLinkToMomentClick(v));

        View shareLink = LayoutInflater.from(activity).inflate(R.layout.share2_item, scrollableLayout, false);
        ImageView shareIv = shareLink.findViewById(R.id.iconIv);
        TextView channelTv = shareLink.findViewById(R.id.channelTv);
        shareIv.setImageResource(R.mipmap.share_web_link_icon);
        channelTv.setText("复制链接");
        scrollableLayout.addView(shareLink);
        // Copies the same position URL that the QR code on page 0 encodes.
        shareLink.setOnClickListener(v -> onCopyLinkClick(v));

        cancelTv.setOnClickListener(v -> onCancelRightClick(v));

        if (jobDetail != null) {
            WorkPositionDTO wp = jobDetail.getWorkPosition();
            EnterpriseDTO enterprise = jobDetail.getEnterprise();
            HRDTO hr = jobDetail.getHR();
            ImageView middleAvatarIv = view.findViewById(R.id.middleAvatarIv);
            TextView middleNameTv = view.findViewById(R.id.middleNameTv);
            TextView middleCompanyTv = view.findViewById(R.id.middleCompanyTv);
            TextView middleDescTv = view.findViewById(R.id.middleDescTv);
            if (hr != null) {
                ImageLoaderHelper.loadPersonPortrait(activity, middleAvatarIv, hr.getHeadPortrait());
                middleNameTv.setText(hr.getName());
            }
            if (enterprise != null) {
                  middleCompanyTv.setText(enterprise.getName());
            }
            if (wp != null) {
                  middleDescTv.setText(wp.getDescription());
            }
        }
    }

    /**
     * With storage permission granted it posts a poster capture whose bitmap goes to the chat
     * share. Without it, it only requests the permission, and no capture starts on this tap.
     * dismissWithCallback runs at once in both cases, before the posted capture executes.
     */
    private void captureAndShareToChat(View v) {
        if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            captureViewToBitmap(leftShareBg, v, new BitmapCaptureListener() {
                @Override
                public void onCapture(Bitmap bitmap) {
                    shareCapturedBitmapToChat(bitmap);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_CODE_STORAGE);
        }
        dismissWithCallback();
    }

    /**
     * Same flow as captureAndShareToChat, but the captured bitmap goes to the moment share.
     */
    private void captureAndShareToMoment(View v) {
        if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            captureViewToBitmap(leftShareBg, v, new BitmapCaptureListener() {
                @Override
                public void onCapture(Bitmap bitmap) {
                    shareCapturedBitmapToMoment(bitmap);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_CODE_STORAGE);
        }
        dismissWithCallback();
    }

    private void shareCapturedBitmapToChat(Bitmap bitmap) {
        // Uses jobDetailShareListener, so page-0 image shares report to the same listener as the
        // page-1 link shares.
        ShareUtil.getInstance().shareImageToChat(getContext(), bitmap, jobDetailShareListener);
    }

    private void shareCapturedBitmapToMoment(Bitmap bitmap) {
        ShareUtil.getInstance().shareImageToMoment(getContext(), bitmap, jobDetailShareListener);
    }

    /**
     * Chooses which background picture to load and returns its index, which the caller stores in
     * currentPicIndex. A non-random call picks index 0; a random call picks one that differs from
     * currentIndex. The Glide load starts only while the dialog is showing, but the chosen index
     * is returned either way.
     */
    private int showRandomSharePic(List<JobSharePicsBean.DataBean> jobSharePicList, boolean random, int currentIndex) {
        int index;
        if (random) {
            index = pickRandomIndex(jobSharePicList.size(), currentIndex);
        } else {
            index = 0;
        }
        Context context = getContext();
        Dialog dialog = getDialog();
        // A response can arrive after dismissal or before the dialog is shown, since onCreate
        // starts the fetch, so the load is skipped unless the dialog is currently showing.
        if (context != null && dialog != null && dialog.isShowing()) {
            CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    JobDetailSharingDialog2.this.onPosterResourceReady(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            // Glide.with(context) ties the request to that context's lifecycle; the image URL
            // comes from the chosen list entry.
            Glide.with(context)
                .load(jobSharePicList.get(index).getImageUrl())
                .into(customTarget);
        }
        return index;
    }

    /**
     * Returns an index in [0, size) that differs from currentIndex where it can. Size 1 gives 0.
     * Size 2 flips the index: current 0 gives 1 and current 1 gives 0. From size 3 up it redraws
     * until the result differs; for size 3 and current 1 it may draw 1, then 2, and return 2. A
     * size of zero or less throws a RuntimeException, so callers must pass a non-empty list.
     */
    private int pickRandomIndex(int size, int currentIndex) {
        int ret;
        if (size > 0) {
            if (size == 1) {
                return 0;
            }
            if (size == 2) {
                return 1 - currentIndex;
            }
            do {
                ret = new Random().nextInt(size);
            } while (ret == currentIndex);
        } else {
            // onSharePicsLoaded returns on an empty list, so the only caller never reaches this
            // branch.
            throw new RuntimeException("random size is invalid!");
        }
        return ret;
    }

    /**
     * Posts ShareType "0" to the share background list endpoint and parses the response as
     * JobSharePicsBean. Success goes to onSharePicsLoaded, a failure shows the server message as a
     * short toast, and both token callbacks are no-ops.
     */
    private void fetchShareBackImages() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("ShareType", "0");
        RequestApi.getInstance().postRequest("NoahMetadata/OpenService/v1/Share/GetShareBackImageList", params, new RequestApi.CallbackData() {
            @Override
            public void success(Object objectBean, String url) {
                onSharePicsLoaded(objectBean);
            }

            @Override
            public void fail(int code, String msg, String url) {
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }
        }, JobSharePicsBean.class, "NoahMetadata/OpenService/v1/Share/GetShareBackImageList");
    }

    /**
     * The cast expects the JobSharePicsBean class passed to postRequest. A null, data-less or
     * empty result returns early and keeps the previous list and index.
     */
    private void onSharePicsLoaded(Object objectBean) {
        JobSharePicsBean result = (JobSharePicsBean) objectBean;
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        sharePics = result.getData();
        // The first load is non-random, so the poster starts with the picture at index 0.
        currentPicIndex = showRandomSharePic(sharePics, false, currentPicIndex);
    }

    /**
     * Receives results of the poster image shares and the page-1 link shares.
     */
    public void setJobDetailShareListener(ShareListenerAdapter jobDetailShareListener) {
        this.jobDetailShareListener = jobDetailShareListener;
    }

    /**
     * Used only by onClick in mode 1, where wxShareEntity is shared as a link.
     */
    public void setShareListener(ShareListenerAdapter shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Notified through dismissDialog when this dialog closes, both from dismissWithCallback and
     * from the dialog's own dismiss listener.
     */
    public void setSharingDialogDismissListener(SharingDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Writes the bitmap as PNG to Downloads/job_sharing/job_sharing.png and returns the absolute
     * path. It returns null for a null bitmap, when the folder or file cannot be created, or when
     * writing throws an IOException. PNG is lossless, so Android ignores the quality value 75.
     */
    private String saveBitmapToFile(@Nullable Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        File appDir = new File(sharingDirPath);
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                return null;
            }
        }
        String fileName = sharingImageFileName;
        File file = new File(appDir, fileName);
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // FileOutputStream truncates an existing file, so the old image is replaced rather
            // than appended to.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bmp.compress(Bitmap.CompressFormat.PNG, 75, bos);
            bos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream also closes the wrapped FileOutputStream.
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Inflates the dialog layout, attaches InnerAdapter to the ViewPager, and builds the
     * AlertDialog with the given theme. It then wires a two-title MagicIndicator whose titles
     * switch pages and follow the pager.
     */
    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        View view = View.inflate(activity, R.layout.job_detail_sharing_dialog_layout2, null);
        View closeIv = view.findViewById(R.id.closeIv);
        MagicIndicator magicIndicator = view.findViewById(R.id.magicIndicator);
        closeIv.setOnClickListener(v -> onCloseClick(v));
        ViewPager contentVp = view.findViewById(R.id.contentVp);
        // Pages are bound lazily, as the pager instantiates them, which is when leftShareBg gets
        // its value.
        contentVp.setAdapter(new InnerAdapter());
        builder.setView(view);
        Dialog dialog = builder.create();
        // Outside taps dismiss the dialog without going through dismissWithCallback; the
        // OnDismissListener below still forwards them to dismissListener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(dialog1 -> onDialogDismissed(dialog1));
        // Two titles to match InnerAdapter's fixed count of 2; index 0 is the poster page and
        // index 1 is the link page.
        final List<String> titles = new ArrayList<>();
        titles.add("职位详情");
        titles.add("职位链接");
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        // With adjust mode off, each title keeps its own width and the strip scrolls, centring the
        // selected title because the pivot is 0.5.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                titleView.setText(titles.get(index));
                // getDimensionPixelSize already returns pixels, so the unit is COMPLEX_UNIT_PX,
                // which avoids scaling the size a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_size_17));
                titleView.setMinScale(1.0f);
                titleView.setMarginEnd(ConvertUtils.dp2px(20));
                // Unselected titles use white with alpha 0x78 (120 of 255); the selected title is
                // opaque white.
                titleView.setNormalColor(Color.parseColor("#78FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the title strip in step with pager scrolling and selection in both directions.
        ViewPagerHelper.bind(magicIndicator, contentVp);
        return dialog;
    }

    /**
     * Handles the three sharing_icon views by shareMode. In mode 0 it captures the poster and
     * sends it to the moment share, the chat share or the QQ file share, and in mode 1 it shares
     * wxShareEntity as a link. Every handled id ends in dismissWithCallback, whether or not a
     * share started.
     */
    @Override
    public void onClick(View v) {
        if (shareMode == 0) {
            switch (v.getId()) {
                case R.id.sharing_icon_moment_ll:
                    if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        captureViewToBitmap(leftShareBg, v, new BitmapCaptureListener() {
                            @Override
                            public void onCapture(Bitmap bitmap) {
                                shareBitmapToMoment(bitmap);
                            }
                        });
                    } else {
                        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_CODE_STORAGE);
                    }
                    dismissWithCallback();
                    break;
                case R.id.sharing_icon_wx_friend_ll:
                    if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        captureViewToBitmap(leftShareBg, v, new BitmapCaptureListener() {
                            @Override
                            public void onCapture(Bitmap bitmap) {
                                shareBitmapToChat(bitmap);
                            }
                        });
                    } else {
                        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_CODE_STORAGE);
                    }
                    dismissWithCallback();
                    break;
                case R.id.sharing_icon_qq_friend_ll:
                    if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        // shareImageToQQ takes an Activity, so the capture runs only when the
                        // context is one; dismissal still follows.
                        if (getContext() instanceof Activity) {
                            captureViewToBitmap(leftShareBg, v, new BitmapCaptureListener() {
                                @Override
                                public void onCapture(Bitmap bitmap) {
                                    shareBitmapToQQ(bitmap);
                                }
                            });
                        }
                    } else {
                        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_CODE_STORAGE);
                    }
                    dismissWithCallback();
                    break;
            }
        } else if (shareMode == 1) {
            switch (v.getId()) {
                case R.id.sharing_icon_moment_ll:
                    if (wxShareEntity != null) {
                        if (appendTitleText) {
                            // Mutates the shared entity, so the title becomes "title，desc", for
                            // example "Engineer，Acme", before the moment share.
                            wxShareEntity.setTitle(wxShareEntity.getTitle() + "，" + wxShareEntity.getDesc());
                        }
                        ShareUtil.getInstance().shareUrlToMoment(getContext(), wxShareEntity, shareListener);
                    }
                    dismissWithCallback();
                    break;
                case R.id.sharing_icon_wx_friend_ll:
                    if (wxShareEntity != null) {
                        ShareUtil.getInstance().shareUrlToChat(getContext(), wxShareEntity, shareListener);
                    }
                    dismissWithCallback();
                    break;
                // In link mode the QQ item only closes the dialog.
                case R.id.sharing_icon_qq_friend_ll:
                    dismissWithCallback();
                    break;
            }
        }
    }

    private void shareBitmapToChat(Bitmap bmp) {
        ShareUtil.getInstance().shareImageToChat(getContext(), bmp, jobDetailShareListener);
    }

    private void shareBitmapToMoment(Bitmap bmp) {
        ShareUtil.getInstance().shareImageToMoment(getContext(), bmp, jobDetailShareListener);
    }

    /**
     * The QQ share takes a file path instead of a bitmap, so the image is first written to the
     * Downloads file; a null or empty path skips the share.
     */
    private void shareBitmapToQQ(Bitmap bmp) {
        String path = saveBitmapToFile(bmp);
        if (!TextUtils.isEmpty(path)) {
            ShareUtil.getInstance().shareImageToQQ((Activity) getContext(), path);
        }
    }

    /**
     * Renders scaledView into a new ARGB_8888 bitmap at its current size and hands it to
     * captureListener. The work is posted to outerView's queue, so it runs after the current click
     * handling finishes. A view with zero width or height yields no bitmap and no callback. A
     * 1080x1600 view needs about 6.9 MB (4 bytes a pixel).
     */
    private void captureViewToBitmap(View scaledView, View outerView, BitmapCaptureListener captureListener) {
        scaledView.setDrawingCacheEnabled(true);
        scaledView.buildDrawingCache();
        outerView.post(() -> {
            if (scaledView.getWidth() > 0 && scaledView.getHeight() > 0) {
                int width = scaledView.getWidth();
                int height = scaledView.getHeight();
                // A factor of 1.0 keeps the capture at the view's own pixel size.
                double scaledWidth = width * 1.0f;
                double scaledHeight = height * 1.0f;
                Bitmap bitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                int measuredWidth = View.MeasureSpec.makeMeasureSpec((int) scaledWidth, View.MeasureSpec.EXACTLY);
                int measuredHeight = View.MeasureSpec.makeMeasureSpec((int) scaledHeight, View.MeasureSpec.EXACTLY);
                // Re-measuring with EXACTLY specs forces the view to that size before it is laid
                // out and drawn onto the canvas.
                scaledView.measure(measuredWidth, measuredHeight);
                scaledView.layout((int) scaledView.getX(), (int) scaledView.getY(), (int) scaledView.getX() + scaledView.getMeasuredWidth(), (int) scaledView.getY() + scaledView.getMeasuredHeight());
                scaledView.draw(canvas);
                if (captureListener != null) {
                    // The target size equals the source size here, so zoomImage produces a bitmap
                    // of the same dimensions.
                    bitmap = zoomImage(bitmap, scaledWidth, scaledHeight);
                    captureListener.onCapture(bitmap);
                }
                scaledView.destroyDrawingCache();
            }
        });
    }

    /**
     * Scales the bitmap to newWidth x newHeight through a Matrix. Each axis factor is the target
     * divided by the source, so 1080 to 540 gives 0.5. Passing true to createBitmap filters the
     * pixels while scaling.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Reads the arguments once. A missing "share_mode" reads as 0, so the dialog then defaults to
     * image sharing and starts the background fetch. Without an attached activity it returns early
     * and leaves activity null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        activity = getActivity();
        if (getArguments() != null) {
            shareMode = getArguments().getInt("share_mode");
            jobDetail = (JobDetail2Bean.DataBean) getArguments().getSerializable("job_detail2");
            appendTitleText = getArguments().getBoolean("isTitleAppendText");
            if (shareMode == 0) {
                fetchShareBackImages();
            } else if (shareMode == 1) {
                wxShareEntity = (WxShareEntity) getArguments().getSerializable("share_entity");
            }
        }
    }

    /**
     * Ends the permission subscription so onPermissionResult cannot run against a dialog whose
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    private void onCloseClick(View v) {
        dismissWithCallback();
    }

    /**
     * dismissAllowingStateLoss lets a click close the dialog even after the host has saved its
     * state; the listener is then told directly.
     */
    private void dismissWithCallback() {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.dismissDialog();
        }
    }

    /**
     * Runs for every dismissal of the underlying dialog, including outside touches that bypass
     * dismissWithCallback.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.dismissDialog();
        }
    }

    /**
     * Supplies the two fixed pages. Each page view is also the key object returned from
     * instantiateItem, which is why isViewFromObject compares by identity.
     */
    class InnerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RelativeLayout layout;
            // Position 0 is the poster layout and any other position is the link layout; each is
            // added to the container before it is bound.
            if (position == 0) {
                layout = (RelativeLayout) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.detail_sharing_dialog_left, container, false);
                container.addView(layout);
                bindLeftPage(layout);
            } else {
                layout = (RelativeLayout) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.detail_sharing_dialog_right, container, false);
                container.addView(layout);
                bindRightPage(layout);
            }
            return layout;
        }
    }

    /**
     * The dialog closes once the permission result arrives. The capture arrives afterwards.
     */
    private void onSaveImageClick(View v) {
        requestStoragePermission(v);
    }

    private void onCancelLeftClick(View v) {
        dismissWithCallback();
    }

    private void onCancelRightClick(View v) {
        dismissWithCallback();
    }

    /**
     * Link shares here report to jobDetailShareListener, whereas mode-1 shares from onClick report
     * to shareListener.
     */
    private void onShareLinkToChatClick(View v) {
        ShareUtil.getInstance().shareUrlToChat(getContext(), buildWxShareEntity(), jobDetailShareListener);
        dismissWithCallback();
    }

    private void onShareLinkToMomentClick(View v) {
        ShareUtil.getInstance().shareUrlToMoment(getContext(), buildWxShareEntity(), jobDetailShareListener);
        dismissWithCallback();
    }

    /**
     * Never returns null. The title falls back to "诚聘：" with an empty name, and the image falls
     * back to the default logo when there is no enterprise. The URL is left unset when the global
     * config or the work position is missing.
     */
    @NonNull
    private WxShareEntity buildWxShareEntity() {
        String title = "";
        String desc = "";
        String imgUrl = "https://resources.example/DefaultFile/logo.png";
        if (jobDetail != null) {
            if (jobDetail.getWorkPosition() != null) {
                title = jobDetail.getWorkPosition().getName();
            }
            if (jobDetail.getEnterprise() != null) {
                desc = jobDetail.getEnterprise().getName();
                // When an enterprise exists its logo replaces the default, even if that logo value
                // is null.
                imgUrl = jobDetail.getEnterprise().getLogo();
            }
        }
        WxShareEntity wxShareEntity = new WxShareEntity();
        // Locale.CHINA fixes the formatting locale; a position named "Engineer" gives
        // "诚聘：Engineer".
        wxShareEntity.setTitle(String.format(Locale.CHINA, "诚聘：%s", title));
        wxShareEntity.setDesc(desc);
        try {
            // A null jobDetail also throws in this block and is caught, leaving the URL unset.
            String positionUrl = SaveUserData.getInstance().getGlobalConfigBean().getData().getPositionPage();
            wxShareEntity.setUrl(positionUrl.replace("{PK_WPID}", jobDetail.getWorkPosition().getPK_WPID()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        wxShareEntity.setImgUrl(imgUrl);
        return wxShareEntity;
    }

    /**
     * Copies the position URL under the label "sharingLinkCopy". The success toast shows only when
     * every lookup and the clipboard write succeed, and the dialog closes in every case.
     */
    private void onCopyLinkClick(View v) {
        if (jobDetail != null && jobDetail.getWorkPosition() != null) {
            try {
                ClipData url1 = ClipData.newPlainText("sharingLinkCopy", SaveUserData.getInstance().getGlobalConfigBean().getData().getPositionPage().replace("{PK_WPID}",jobDetail.getWorkPosition().getPK_WPID()));
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(url1);
                ToastUtils.showToastShort("链接复制成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissWithCallback();
    }

    /**
     * Generates the QR bitmap off the main thread and posts it to the ImageView. It is static and
     * holds the view through a WeakReference, so a pending task keeps neither the dialog nor the
     * view alive.
     */
    private static class QrCodeTask extends AsyncTask<String, Integer, Bitmap> {

        private final WeakReference<ImageView> imageRef;
        private final int borderDimen;

        QrCodeTask(ImageView imageView, int borderDimen) {
            this.imageRef = new WeakReference<>(imageView);
            this.borderDimen = borderDimen;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            long start = System.currentTimeMillis();
            String url = strings[0];
            // Builds a square QR bitmap of borderDimen pixels from the URL, drawn with opaque
            // black (0xFF000000) on opaque white (0xFFFFFFFF).
            Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(url,
                    this.borderDimen, this.borderDimen, "UTF-8",
                    "Q", "0",
                    0xFF000000, 0xFFFFFFFF);
            long end = System.currentTimeMillis();
            LogUtil.showDebug("Parsing QrCode costs " + (end - start) + " ms");
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The view may have been collected while the code was being generated; the result is
            // then dropped.
            if (imageRef == null || imageRef.get() == null) {
                return;
            }
            ImageView imageView = imageRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The size comes from the qr_code_size dimension, truncated to whole pixels. AsyncTask.execute
     * runs tasks one after another on a shared serial executor.
     */
    private void loadQrCode(String content, ImageView imageView) {
        int dimen = (int) getResources().getDimension(R.dimen.qr_code_size);
        new QrCodeTask(imageView, dimen).execute(content);
    }

    /**
     * requestEachCombined emits one Permission covering all of PermissionConst.storagePermissions,
     * granted only when each one is granted. The subscription is kept for disposal in
     * onDestroyView.
     */
    private void requestStoragePermission(final View view) {
        permissionDisposable = new RxPermissions(getActivity())
            .requestEachCombined(PermissionConst.storagePermissions).subscribe((Permission permission) -> onPermissionResult(view, permission));
    }

    /**
     * Granted starts the capture at once. A denial that still allows a rationale shows a
     * two-button dialog whose "授权" button starts the capture. A permanent denial shows a toast
     * pointing to the system settings. dismissWithCallback follows every outcome, so the rationale
     * choice and any capture happen after this dialog has been asked to close.
     */
    private void onPermissionResult(final View view, Permission permission) throws Exception {
        if (permission.granted) {
            captureAndSaveImage(view);
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(getActivity(), "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                @Override
                public void positive() {
                    super.positive();
                    captureAndSaveImage(view);
                }
            });
        } else {
            ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
        }
        dismissWithCallback();
    }

    /**
     * Posts a capture of the poster and writes the result to the public album.
     */
    private void captureAndSaveImage(View view) {
        captureViewToBitmap(leftShareBg, view, new BitmapCaptureListener() {
            @Override
            public void onCapture(Bitmap bitmap) {
                saveBitmapToAlbum(bitmap);
            }
        });
    }

    /**
     * Returns quietly when the fragment is no longer attached. Otherwise a non-empty path from
     * saveBitmap2PublicDir shows the saved toast, and an empty or null path shows the failure
     * toast.
     */
    private void saveBitmapToAlbum(Bitmap imageBitmap) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String path = KtImageUtilKt.saveBitmap2PublicDir(context, imageBitmap, null);
        if (!TextUtils.isEmpty(path)) {
            ToastUtils.showToastShort("图片已保存至系统相册");
        } else {
            ToastUtils.showToastShort("图片下载失败");
        }
    }

    /**
     * Called on the main thread from the runnable that captureViewToBitmap posts, with the bitmap
     * already drawn.
     */
    interface BitmapCaptureListener {
        void onCapture(Bitmap bitmap);
    }

    /**
     * Host callback for this dialog; this class calls dismissDialog whenever the dialog closes.
     */
    public interface SharingDialogDismissListener {
        void cancelClick();

        void dismissDialog();
    }

}
