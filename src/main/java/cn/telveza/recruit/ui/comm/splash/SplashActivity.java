package cn.telveza.recruit.ui.comm.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.OutOpenEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.ad.AdActivity;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.appguide.AppGuideActivity;
import cn.telveza.recruit.ui.comm.browsermode.BrowserModeActivity;
import cn.telveza.recruit.ui.comm.dialog.FirstLaunchDialogImpl;
import cn.telveza.recruit.umeng.UmPushEvent;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页：首次启动先征得同意，再恢复上次登录，按情况进入引导页、广告页、登录页或主页。
 */
public class SplashActivity extends BaseActivity {

    private boolean isBClient;//上次登录的是否为企业端
    private String targetId;//推送跳转ID
    private String pushData;//推送跳转参数
    private static final int REQUEST_BROWSE = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    protected void initUi() {
        targetId = getIntent().getStringExtra("targetId");
        pushData = getIntent().getStringExtra("pushData");
        // app_first_launch is stored only after consent, so the dialog comes back on every start
        // until the user agrees. Declining lets the visitor browse jobs.
        if (SpUtil.getInstance(this).getBoolean("app_first_launch", false)) {
            startSplash();
            return;
        }
        showConsent();
    }

    private void showConsent() {
        FirstLaunchDialogImpl dialog = new FirstLaunchDialogImpl();
        dialog.setOnDialogListener(new FirstLaunchDialogImpl.OnDialogListener() {
            @Override
            public void onConsent() {
                SpUtil.getInstance(SplashActivity.this).saveBoolean("app_first_launch", true);
                startSplash();
            }

            @Override
            public void onDisagree() {
                BrowserModeActivity.launchActivity(SplashActivity.this, REQUEST_BROWSE);
            }
        });
        dialog.show(getSupportFragmentManager(), "first_launch_dialog");
    }

    /** Leaving the visitor mode through its dialog (RESULT_OK) asks for consent again; backing out closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BROWSE) {
            if (resultCode == RESULT_OK) showConsent();
            else finish();
        }
    }

    private void startSplash() {
        boolean hasSession = restoreSession();
        // A link this screen was started with reaches whichever main screen registers first.
        Uri uri = getIntent().getData();
        if (uri != null) {
            EventBus.getDefault().postSticky(getIntent().getBooleanExtra("isUmPush", false)
                    ? new UmPushEvent(uri.toString())
                    : new OutOpenEvent(OutOpenEvent.OUT_OPEN_WEB_URL, null, uri.toString()));
        }
        requestData(RequestUrl.URL_EnterpriseClient_GetWebPageConfigure, RequestMapData.singleMap(), GlobalConfigBean.class, false, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String url) {
                SaveUserData.getInstance().setGlobalConfigBean((GlobalConfigBean) o);
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
            }
        });
        // The guide ends in the login screen, so it is shown only while nobody is logged in.
        if (!hasSession && AppGuideActivity.needShowGuide(this)) {
            AppGuideActivity.launchActivity(this, -1);
            finish();
            return;
        }
        getWindow().getDecorView().postDelayed(this::gotoNextActivity, 1000);
    }

    /**
     * Restores the role and token of the last login ("b" for HR, anything else for seeker).
     * Returns false when that role has no saved token; the role then stays visitor.
     */
    private boolean restoreSession() {
        isBClient = TextUtils.equals(SpUtil.getInstance(this).getString("last_time_login", ""), "b");
        String tokenJson = SpUtil.getInstance(this).getString(isBClient ? "last_time_b_token_json" : "last_time_c_token_json", "");
        LoginAccessTokenBean token = TextUtils.isEmpty(tokenJson) ? null : GsonUtil.jsonToObj(tokenJson, LoginAccessTokenBean.class);
        if (token == null || token.getData() == null || TextUtils.isEmpty(token.getData().getAccessToken())) {
            return false;
        }
        SaveUserData.getInstance().setUserRole(isBClient ? SaveUserData.USER_ROLE_COMPANY : SaveUserData.USER_ROLE_NORMAL);
        SaveUserData.getInstance().saveUserTokenToMem(token);
        return true;
    }

    /**
     * A cached splash ad opens the ad screen, which moves on by itself; otherwise the next screen
     * opens directly. The ad cache is refreshed for the next start either way.
     */
    private void gotoNextActivity() {
        if (isFinishing()) {
            return;
        }
        LaunchResHelper.getCachedAdRes(this, new LaunchResHelper.AdImageVideoListener() {
            @Override
            public void onResExist(@NonNull GetModelForAppBean.DataBean appBean, boolean expire) {
                if (LaunchResHelper.isAdResValid(appBean)) {
                    AdActivity.launchActivity(SplashActivity.this, -1, isBClient, targetId, pushData, appBean);
                    finish();
                } else {
                    onResNotExist();
                }
            }

            @Override
            public void onResNotExist() {
                SplashUtil.splashGotoNextActivity(SplashActivity.this, getWindow().getDecorView(), isBClient, targetId, pushData, true);
            }
        });
        refreshLaunchData();
    }

    private static Intent newTaskIntent(Context context) {
        // Starts the splash in a fresh task, clearing every activity already in it.
        return new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(newTaskIntent(activity), requestCode);
    }

    /**
     * From a push: the main screen then opens the conversation or notice of targetId.
     */
    public static void launchActivity(Context context, String targetId, String pushData) {
        context.startActivity(newTaskIntent(context).putExtra("targetId", targetId).putExtra("pushData", pushData));
    }

    /**
     * Opens uri once the main screen is up: as a UmPushEvent when isUmPush, else as an OutOpenEvent.
     */
    public static void launchActivity2(Context context, boolean isUmPush, Uri uri) {
        context.startActivity(newTaskIntent(context).setData(uri).putExtra("isUmPush", isUmPush));
    }
}
