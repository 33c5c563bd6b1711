/*
 * Shows a start-up splash advertisement and then hands over to the main tab screen. onCreate reads
 * targetId and pushData from the launching intent and finds the ad container. It then calls
 * initSdk, which starts the ad SDK, builds the splash ad with a listener and loads it, all in one
 * call without waiting for the init callback. If the ad closes or fails to load, the listener
 * calls jumpToMain, which opens MainIndexNormalTabActivity on tab 0 with the stored targetId and
 * pushData and finishes this screen. The back key is ignored, so those two callbacks are the only
 * exits in this class.
 */
package cn.telveza.recruit.ui2.adNetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.listener.ADSuyiInitListener;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化广告 SDK 并加载开屏广告，结束后跳转到主页
 */

public class ADSuyiInitAndLoadSplashAdActivity extends AppCompatActivity {

    private static final String privacyPolicyKey = "AGREE_PRIVACY_POLICY";
    /**
     * Forwarded unchanged to the main screen by jumpToMain; set in onCreate and replaced in
     * onNewIntent.
     */
    private String pushData;
    private String targetId;

    private static final int REQUEST_CODE = 7722;
    /**
     * Host view for the ad. It must be found in onCreate before initSdk runs, because
     * setupSplashAd passes it to the ad constructor.
     */
    private FrameLayout splashContainer;
    /**
     * 开屏广告实例对象
     */
    private ADSuyiSplashAd splashAd;

    private List<String> itemList = new ArrayList<>();

    /**
     * Passed to the SDK init; both callbacks are empty, so neither the success nor the failure of
     * init changes what this screen does.
     */
    private ADSuyiInitListener initListener = new ADSuyiInitListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed(String error) {
        }
    };

    /**
     * Init uses the application context rather than this activity. setupSplashAd is called as soon
     * as init returns, not from initListener.onSuccess, so the ad is created and loaded whatever
     * the init outcome.
     */
    private void initSdk(){
        String appId = "YOUR_ADSUYI_APP_ID";
        boolean debug = false;

        ADSuyiSdk.getInstance().init(NZPApplication.getInstance().getApplicationContext(),
                new ADSuyiInitConfig.Builder()
                        .appId(appId)//应用ID
                        .debug(debug) // 关闭调试模式
                        .agreePrivacyStrategy(false)
                        .isCanUseLocation(false)
                        .isCanUsePhoneState(false)
                        .isCanReadInstallList(false)
                        .isCanUseReadWriteExternal(false)
                        .filterThirdQuestion(true)
                        .build(), initListener);
        setupSplashAd();
    }

    private void setupSplashAd() {
        // Hides the status bar for the splash, in line with the immersive mode set on the ad
        // below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The requested ad size is the full screen in pixels; for example, a 1080 by 2340 screen
        // asks for a 1080 by 2340 ad.
        int adWidth = ScreenUtil.getScreenWidth();
        int adHeight = ScreenUtil.getScreenHeight();


        // Stored boolean under the key sensor; its value is passed straight through as the
        // shake-disable flag.
        boolean shakeDisabled = SpUtil.getInstance(this).getBoolean("sensor");
        //创建开屏广告实例对象
        ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
                .adSize(new ADSuyiAdSize(adWidth, adHeight)) // 广告位宽高取屏幕宽高（单位 px）
                .setAdShakeDisable(shakeDisabled)//是否关闭点击抖动，取自本地设置
                .build();
        // The ad renders into splashContainer and is given this activity as its context.
        splashAd = new ADSuyiSplashAd(this, splashContainer);
        splashAd.setLocalExtraParams(extraParams);

        //沉浸式开屏广告
        splashAd.setImmersive(true);

        //设置开屏广告监听回调
        splashAd.setListener(new ADSuyiSplashAdListener() {
            @Override
            public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
                Log.d("ADSuyiLog", "广告获取成功回调... ");

            }

            @Override
            public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
                Log.d("ADSuyiLog", "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败");
            }

            @Override
            public void onADTick(long l) {
                Log.d("ADSuyiLog", "倒计时剩余时长（单位秒）" + l);
            }

            @Override
            public void onAdSkip(ADSuyiAdInfo adSuyiAdInfo) {
                Log.d("ADSuyiLog", "广告跳过回调，不一定准确，埋点数据仅供参考... ");
            }

            @Override
            public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
                Log.d("ADSuyiLog", "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败");
            }

            @Override
            public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
                // Only this callback and onAdFailed navigate; every other callback only logs.
                Log.d("ADSuyiLog", "广告关闭回调，需要在此进行页面跳转");
                jumpToMain();
            }

            @Override
            public void onReward(ADSuyiAdInfo adSuyiAdInfo) {
                Log.d("ADSuyiLog", "广告奖励回调... ");
            }

            @Override
            public void onAdFailed(ADSuyiError adSuyiError) {
                // The error may be null. It is logged only when present, and navigation happens
                // either way.
                if (adSuyiError != null) {
                    Log.d("ADSuyiLog", "onAdFailed----->" + adSuyiError.toString());
                }
                jumpToMain();
            }
        });

        // Loading starts only after the listener is attached, so every result of the load reaches
        // it.
        loadSplashAd();

    }


    /**
     * Finishing after the launch removes the splash from the back stack, so pressing back on the
     * main screen does not return here.
     */
    private void jumpToMain() {
        MainIndexNormalTabActivity.launchActivity(this, 0, targetId, pushData);
        this.finish();
    }


    /**
     * 拉取开屏广告
     */
    private void loadSplashAd() {
        //传入该广告位的 posId
        String posId = "YOUR_ADSUYI_POS_ID";
        // Results arrive later through the listener set in setupSplashAd, not as a return value.
        splashAd.loadAd(posId);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
     * screen. The extras are read back in onCreate and onNewIntent.
     */
    public static void launchActivity(Context context, int tabIndex, String targetId, String pushData) {
        Intent intent = new Intent(context, ADSuyiInitAndLoadSplashAdActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("targetId", targetId);
        intent.putExtra("pushData", pushData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsuyi_init_and_load_splash_ad);

        splashContainer = findViewById(R.id.flContainer);
        targetId = getIntent().getStringExtra("targetId");
        pushData = getIntent().getStringExtra("pushData");

        // Must come after splashContainer is found, because the ad is constructed with it during
        // this call.
        initSdk();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the init listener when the screen is destroyed.
        initListener = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity receives a new intent, its extras replace the stored ones, so
        // the main screen gets the latest values. No new ad is loaded.
        targetId = intent.getStringExtra("targetId");
        this.pushData = intent.getStringExtra("pushData");
    }

    /**
     * Does not call super, so the back key does nothing while the splash is shown and the screen
     * is left only through jumpToMain.
     */
    @Override
    public void onBackPressed() {
    }
}
