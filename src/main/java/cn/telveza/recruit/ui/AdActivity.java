/*
 * Shows a full-screen ad during startup, then moves on. The image comes from a URL cached in
 * SpUtil by an earlier run, under a key chosen by the isBClient extra. Meanwhile a space-list
 * request fetches the current ads, and the handler stores the first matching material's media and
 * link URLs for the next launch, not for this screen. A three-second countdown runs alongside.
 * Tapping the countdown text calls skipAd after 500 ms, which cancels the timer, starts the next
 * screen through SplashUtil once, and finishes.
 */
package cn.telveza.recruit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.SplashUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class AdActivity extends BaseActivity {

    private ImageView adImage;
    TextView countdownText;
    private CountDownTimer countDownTimer;
    /**
     * Set on the first skipAd call so that repeated calls, such as two taps within 500 ms, start
     * the next screen only once.
     */
    private boolean skipped;
    /**
     * When true, selects the EM keys, site type and site number; when false, the UM ones.
     */
    private boolean isBClient;

    /**
     * Starts this screen for a result; the requestCode must lie in the 0 to 32767 range the
     * annotation declares.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = 32767) int requestCode, boolean isBClient) {
        Intent intent = new Intent(activity, AdActivity.class);
        intent.putExtra("isBClient", isBClient);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout;
    }

    @Override
    protected void initUi() {
        countdownText = findViewById(R.id.countdown_tv);
        countdownText.setOnClickListener(v -> {
            // Each tap posts another delayed skip; the skipped flag keeps navigation to one.
            countdownText.postDelayed(() -> skipAd(), 500);
        });
        adImage = findViewById(R.id.show_ad_iv);
        isBClient = getIntent().getBooleanExtra("isBClient", false);
        // Defaults to an empty string when no earlier run has cached a URL. The response handler
        // only writes this key, so a newly fetched ad is shown on a later launch.
        String cacheAdImg = SpUtil.getInstance(this).getString(isBClient ? "ad_pic_em" : "ad_pic_um", "");
        Glide.with(this)
                .load(cacheAdImg)
                .into(adImage);
        requestAd();
        // Three seconds in total, ticking once per second.
        startCountdown(3);
    }

    @Override
    protected void onRequestSuccess(Object result, String mAction) {
        // Only the space-list request is handled; results for any other action are ignored.
        if (mAction.equals("https://openapi.recruit.example/AppBring/OpenService/v1/Material/GetSpaceList")) {
            ADsBean adsBeans = (ADsBean) result;
            if (adsBeans != null) {
                List<ADsBean.DataBean> adList = adsBeans.getData();
                if (adList != null && !adList.isEmpty()) {
                    // The loop does not break on a match. Each entry with the wanted site number
                    // overwrites the cache, so the last valid match wins.
                    for (int i = 0; i < adList.size(); i++) {
                        if (TextUtils.equals(adList.get(i).getSiteNo(), isBClient ? "EM0001" : "UM0001")) {
                            if (adList.get(i).getMaterial() != null && adList.get(i).getMaterial().getContent() != null) {
                                List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> materialList = adList.get(i).getMaterial().getContent().getMaterial();
                                if (materialList != null && !materialList.isEmpty()) {
                                    // Only the first material of a matching entry is used.
                                    ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean = materialList.get(0);
                                    // The entry is cached only if its media URL is non-empty; the
                                    // link URL is stored alongside without its own check.
                                    if (materialBean != null && materialBean.getMedia() != null && !TextUtils.isEmpty(materialBean.getMedia().getMediaUrl())) {
                                        if (isBClient) {
                                            SpUtil.getInstance(this).saveString("ad_pic_em", materialBean.getMedia().getMediaUrl());
                                            SpUtil.getInstance(this).saveString("ad_pic_em_link_url", materialBean.getLinkUrl());
                                        } else {
                                            SpUtil.getInstance(this).saveString("ad_pic_um", materialBean.getMedia().getMediaUrl());
                                            SpUtil.getInstance(this).saveString("ad_pic_um_link_url", materialBean.getLinkUrl());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void startCountdown(int count) {
        // Total time is count seconds, for example 3 gives 3000 ms, with a tick every 1000 ms.
        countDownTimer = new SkipCountDownTimer(this, count * 1000, 1000);
        countDownTimer.start();
    }

    private void requestAd() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("RegionNo", NoahLocationManager.getInstance().getRecentRegionId(this));
        params.put("SiteType", isBClient ? "EM" : "UM");
        requestData("https://openapi.recruit.example/AppBring/OpenService/v1/Material/GetSpaceList", params, ADsBean.class, "");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks once the activity is gone, and clearing the field makes a
        // later skipAd skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Cancels the timer and finishes on every call, but navigates only on the first.
     */
    final void skipAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!skipped) {
            skipped = true;
            SplashUtil.splashGotoNextActivity(this, getWindow().getDecorView(), isBClient);
        }
        finish();
    }
}
