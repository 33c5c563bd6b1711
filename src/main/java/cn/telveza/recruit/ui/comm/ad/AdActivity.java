/*
 * Runs the splash ad screen. It shows the ad image passed in by launchActivity and counts down
 * three seconds on a skip label. Meanwhile it fetches the ad spaces for the user's region and
 * stores the current ad image and link URL in SpUtil, under keys chosen by client type; this
 * screen does not read them back. Control leaves through gotoNextActivity, reached either when the
 * countdown finishes or half a second after the skip label is tapped. The jumped flag and the
 * timer cancel make only the first of these navigate.
 */
package cn.telveza.recruit.ui.comm.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.splash.SplashUtil;
import cn.telveza.recruit.util.SpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;
import java.util.Map;

/**
 * 广告
 */

public class AdActivity extends BaseActivity {

    /**
     * Type value that marks splash-ad data; initUi shows an image only for data of this type.
     */
    private static final String AD_TYPE_SPLASH = "1";//启动页广告
    private static final String AD_TYPE_LOGIN_NORMAL = "2";//用户登录正常广告
    private CountDownTimer countDownTimer;
    private TextView countdownTv;
    private ImageView adImage;
    /**
     * Set by the first navigation, so later calls from the timer or the skip label do nothing.
     */
    private boolean jumped;
    /**
     * Chooses the EM or UM site type, site number and preference keys for the ad request, and is
     * passed on to SplashUtil.
     */
    private boolean isBClient;//是否为企业用户
    private String targetId;//推送跳转ID
    private String pushData;//推送跳转参数
    private static final String AD_TYPE_SPLASH_ALT = "1";//启动页广告
    private static final String AD_TYPE_LOGIN_NORMAL_ALT = "2";//用户登录正常广告
    private static final String AD_TYPE_LOGIN_OTHER = "3";//用户登录其他广告
    private static final String AD_TYPE_FOURTH = "4";

    /**
     * Cancels the timer before navigating so its onFinish cannot trigger a second call later;
     * jumped is set before the SplashUtil call for the same reason.
     */
    private void gotoNextActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (!jumped) {
            jumped = true;
            SplashUtil.splashGotoNextActivity(this,
                    getWindow().getDecorView(), isBClient,
                    targetId, pushData, false);
        }
    }

    private void onCountdownClick(View view) {
        // During this 500 ms delay the timer keeps running; if it finishes first, the delayed call
        // finds jumped already set and returns.
        countdownTv.postDelayed(this::gotoNextActivity, 500);
    }

    private void loadAdSpace() {
        Map map = RequestMapData.singleMap();
        map.put("RegionNo", NoahLocationManager.getInstance().getRecentRegionId());
        // EM for company users and UM otherwise; the same choice picks the site number and storage
        // keys below.
        map.put("SiteType", isBClient ? "EM" : "UM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean showFailToast) {

                    }

                    @Override
                    public void onSuccess(Object result, String api) {
                        boolean haveAD = false;
                        if (result != null) {
                            ADsBean dataBean = ((ADsBean) result);
                            List<ADsBean.DataBean> spaceList = dataBean.getData();
                            if (spaceList != null && !spaceList.isEmpty()) {
                                String sitNo = isBClient ? "EM0001" : "UM0001";
                                // The loop does not stop at a match, so if two spaces carry this
                                // site number with usable media, the later one's URL and link are
                                // the ones left stored.
                                for (int i = 0; i < spaceList.size(); i++) {
                                    if (TextUtils.equals(spaceList.get(i).getSiteNo(), sitNo)) {
                                        if (spaceList.get(i).getMaterial() != null && spaceList.get(i).getMaterial().getContent() != null) {
                                            List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> materialBeanData = spaceList.get(i).getMaterial().getContent().getMaterial();
                                            if (materialBeanData == null || materialBeanData.isEmpty()) {
                                                continue;
                                            }
                                            // Only the first material of a space is considered; a
                                            // space with no materials is skipped.
                                            ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean = materialBeanData.get(0);
                                            // A media URL is required, while the link URL is
                                            // stored as returned even when it is empty.
                                            if (materialBean != null && materialBean.getMedia() != null && !TextUtils.isEmpty(materialBean.getMedia().getMediaUrl())) {
                                                if (isBClient) {
                                                    SpUtil.getInstance(AdActivity.this)
                                                            .saveString("ad_pic_em", materialBean.getMedia().getMediaUrl());
                                                    SpUtil.getInstance(AdActivity.this)
                                                            .saveString("ad_pic_em_link_url", materialBean.getLinkUrl());
                                                } else {
                                                    SpUtil.getInstance(AdActivity.this)
                                                            .saveString("ad_pic_um", materialBean.getMedia().getMediaUrl());
                                                    SpUtil.getInstance(AdActivity.this)
                                                            .saveString("ad_pic_um_link_url", materialBean.getLinkUrl());
                                                }
                                                haveAD = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Without a usable ad, both keys for this client type are removed, so no
                        // earlier ad data remains.
                        if (!haveAD) {
                            if (isBClient) {
                                SpUtil.getInstance(NZPApplication.getInstance())
                                        .remove("ad_pic_em");
                                SpUtil.getInstance(NZPApplication.getInstance())
                                        .remove("ad_pic_em_link_url");
                            } else {
                                SpUtil.getInstance(NZPApplication.getInstance())
                                        .remove("ad_pic_um");
                                SpUtil.getInstance(NZPApplication.getInstance())
                                        .remove("ad_pic_um_link_url");
                            }
                        }
                    }
                });
    }

    private void startCountdown() {
        // 3000 ms in total, with a tick about every second.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so the +1 turns ticks near 2990, 1990 and 990 ms
                // into 3, 2 and 1 instead of 2, 1 and 0; an exact 3000 already gives 3 and is left
                // alone.
                int leftSeconds = (int) (millisUntilFinished / 1000);
                if (leftSeconds < 3) {
                    leftSeconds += 1;
                }
                countdownTv.setText(String.format("跳过广告%s", leftSeconds));
            }

            @Override
            public void onFinish() {
                // The timer's end navigates unless the skip label already did.
                gotoNextActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onRequestSuccess(Object result, String api) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        QMUIStatusBarHelper.translucent(this);
        countdownTv = findViewById(R.id.countdown_tv);
        countdownTv.setOnClickListener(this::onCountdownClick);
        adImage = findViewById(R.id.ad_image_iv);
        // These three extras are the ones written by launchActivity.
        isBClient = getIntent().getBooleanExtra("isBClient", false);
        targetId = getIntent().getStringExtra("targetId");
        pushData = getIntent().getStringExtra("pushData");

        GetModelForAppBean.DataBean dataBean = (GetModelForAppBean.DataBean) getIntent().getSerializableExtra("GetModelForAppBean");
        // Only splash-type data is displayed: its content must be a JSON array, and Glide loads
        // the "url" of the first element into the image. Any other shape leaves the image empty
        // while the countdown still runs.
        if (dataBean != null && TextUtils.equals(dataBean.getType(), AD_TYPE_SPLASH)) {
            String content = dataBean.getContent();
            if (JSON.isValidArray(content)) {
                JSONArray jsonArray = JSON.parseArray(content);
                if (jsonArray.size() > 0) {
                    JSONObject adJsonObj = jsonArray.getJSONObject(0);
                    if (adJsonObj != null) {
                        String url = adJsonObj.getString("url");
                        Glide.with(this).load(url).into(adImage);
                    }
                }
            }
        }
        // The ad-space request and the countdown start together; navigation does not wait for the
        // request to answer.
        loadAdSpace();
        startCountdown();
    }

    /**
     * The annotation limits requestCode to -1..32767, and the value is handed to
     * startActivityForResult; adResult travels as a Serializable extra and comes back through
     * getSerializableExtra in initUi.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode,
                                      boolean isBClient, String targetId, String pushData, GetModelForAppBean.DataBean adResult) {
        Intent intent = new Intent(activity, AdActivity.class);
        intent.putExtra("isBClient", isBClient);
        intent.putExtra("targetId", targetId);
        intent.putExtra("pushData", pushData);
        intent.putExtra("GetModelForAppBean", adResult);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from navigating after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout;
    }

}
