/*
 * Base screen for the app's activities: onCreate wraps each subclass layout (from getLayoutId) in
 * a shared frame that supplies status, loading and cover views, binds ButterKnife, and registers
 * with EventBus when openEventBus says so. It also holds the shared POST helpers: every overload
 * hands a callback to RequestApi, sends results either to the overridable
 * onRequestSuccess/onRequestFail hooks or to a caller's HttpCallback, retries after a token
 * refresh, and logs the user out when the refresh fails. The rest is shared plumbing: toolbar and
 * status-bar setup, storage permission checks, the back-twice-to-exit rule, cached update checks,
 * launch-resource caching and content checks.
 */
package cn.telveza.recruit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.bean.NewVersionBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.NetworkHelper;
import cn.telveza.recruit.net.NetworkUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.tools.FileUtil;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui.normal.circle.dialog.CirclePublishDialog;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.updater.AppUpdateActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.SpUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int PERM_CHECK_STORAGE = 0x01;

    /**
     * Uptime of the last back press seen by twiceTouchExit; starts at 0.
     */
    private long lastTouchExitTime;
    private LinearLayout coverLayout;
    private TextView noDataClickText;
    private FrameLayout loadingContainer;
    private StatusLayout statusLayout;
    /**
     * True between onPause and onResume.
     */
    protected boolean isPause;
    /**
     * Set to true in onCreate when the stored user role is 2, and never reset to false; passed to
     * the logout path when a token refresh fails.
     */
    protected boolean isHr;
    public Context mContext = this;
    /**
     * Wall-clock time of the last initUi() call; -1 until that runs.
     */
    protected long curOnCreatedTimeStamp = -1;
    /**
     * Measured in onCreate before any layout is inflated, so subclasses can read it in initUi.
     */
    protected int statusBarHeight;

    private Disposable disposable;

    //<editor-fold di_desc="interface">

    public interface PermCheckListener {
        /**
         * 同意权限
         */
        void onGrant();

        /**
         * 拒绝权限，显示理由
         */
        void onShouldRationale();

        /**
         * 已经拒绝了，之后都不会提示了
         */
        void onReject();
    }

    /**
     * No-op implementation of every callback, so a caller overrides only the outcomes it cares
     * about.
     */
    public static class PermCheckAdapter implements PermCheckListener {
        @Override
        public void onGrant() {
        }

        @Override
        public void onShouldRationale() {
        }

        @Override
        public void onReject() {
        }
    }
    //</editor-fold>

    //<editor-fold di_desc="private">

    /**
     * 检查界面是否在透明或浮动状态，通过反射检测 TypedArray
     */
    private boolean isTranslucentActivity() {
        // Any reflection failure is caught, and the method then reports false (not translucent).
        boolean result = false;
        try {
            // Reads the platform's Window styleable ids so the theme's window attributes can be
            // resolved for this activity.
            int[] ids = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            TypedArray typedArray = obtainStyledAttributes(ids);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, typedArray);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解除屏幕方向的固定，通过反射设置 mActivityInfo 的 screenOrientation
     */
    private boolean unlockScreenOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            // Clears the fixed orientation in this activity's own ActivityInfo, so no orientation
            // is locked when super.onCreate runs; returns false if the field can't be reached.
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initHook() {
    }

    private void onToolbarBackClick(View view) {
        finish();
    }

    private void onTitleBackClick(View view) {
        finish();
    }

    private String toAbsoluteUrl(String relativeOrAbsoluteUrl) {
        if (!TextUtils.isEmpty(relativeOrAbsoluteUrl) &&
                (!relativeOrAbsoluteUrl.startsWith("https://") && !relativeOrAbsoluteUrl.startsWith("http://")))
            return RequestUrl.getInstance().getBaseNzpOpenApi() + relativeOrAbsoluteUrl;
        else
            return relativeOrAbsoluteUrl;
    }

    private boolean needsOrientationWorkaround() {
        // Only API 26 (Android 8.0) combined with a translucent or floating window triggers the
        // workaround; the platform rejects a fixed orientation for such activities on that
        // release.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity();
    }
    //</editor-fold>


    protected void statusLayoutLoading() {
        // The status helpers below do nothing when the base layout has no act_status_layout view.
        if (statusLayout != null) {
            statusLayout.loading();
        }
    }

    protected void statusLayoutHidden() {
        if (statusLayout != null) {
            statusLayout.hidden();
        }
    }

    protected void statusLayoutEmpty() {
        if (statusLayout != null) {
            statusLayout.empty();
        }
    }

    protected void statusLayoutError() {
        if (statusLayout != null) {
            statusLayout.error();
        }
    }

    protected void setLoadingView(View loadingView) {
        if (statusLayout != null) {
            statusLayout.setLoadingView(loadingView);
        }
    }

    protected void setStatusLayoutCallback(StatusLayout.Callback callback) {
        if (statusLayout != null) {
            statusLayout.setCallback(callback);
        }
    }

    protected void setStatusColor(int color) {
        // Only applied from API 23 up; on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
    }

    public static void gotoActivity(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    /**
     * Return -1 to skip inflating a page layout into the base frame.
     */
    protected abstract int getLayoutId();

    protected void onRequestSuccess(Object obj, String requestId) {
    }

    /**
     * Default forwards to the two-argument form, dropping the code, so subclasses overriding
     * either form receive every failure.
     */
    protected void onRequestFail(int code, String msg, String requestId) {
        onRequestFail(msg, requestId);
    }

    /** Older form of onRequestFail, still receiving every failure. */
    protected void onRequestFail(String msg, String requestId) {
    }

    /**
     * 2次点击返回退出应用
     */
    protected void twiceTouchExit() {
        // Uses uptime, so wall-clock changes don't affect the window. Example: a press at 10000 ms
        // shows the toast; one at 11500 ms (1500 < 2000) exits; one at 12500 ms instead would show
        // the toast again and restart the window, since the time is stored on every press.
        long curTime = SystemClock.uptimeMillis();
        if (curTime - lastTouchExitTime < 2000) {
            onUserExit();
        } else {
            ToastUtils.showToastShort("再按一次退出程序");
        }
        lastTouchExitTime = curTime;
    }

    protected static void onUserExit() {
        // Finishes every tracked activity, then logs out of the RongIM chat session.
        finishAllActivity();
        RongIM.getInstance().logout();
    }

    /**
     * 判断当前用户是否是游客模式，是跳至登录界面
     */
    public static boolean visitorGoLogin(Context context) {
        // Returns true when it has redirected to login, so the caller should stop its own action.
        if (SaveUserData.getInstance().isVisitor()) {
            Utils.gotoLogin(context);
            return true;
        }
        return false;
    }

    /**
     * 判断当前用户是否是普通用户或求职用户，不是跳至登录界面
     */
    public static boolean nonNormalUserCheck(Context context) {
        if (!SaveUserData.getInstance().isNormalUser()) {
            Utils.gotoLogin(context);
            return true;
        }
        return false;
    }

    public static void exitToLoginPage(Activity context, boolean isHrCenter) {
        // Order matters: all screens are closed and chat logged out before the stored user data is
        // cleared and the login page opened.
        BaseActivity.onUserExit();
        SaveUserData.getInstance().logout(context, isHrCenter);
    }

    public static void finishAllActivity() {
        NZPApplication.getInstance().removeAllActivity();
    }


    protected boolean openEventBus() {
        return false;
    }

    protected void initUi() {
        initUi(true);
    }

    protected void initUi(boolean statusBarLight) {
        // The no-argument initUi runs last in onCreate, after initUi(Bundle), so ButterKnife-bound
        // views are not yet bound inside initUi(Bundle).
        curOnCreatedTimeStamp = System.currentTimeMillis();
        if (statusBarLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        ButterKnife.bind(this);
    }

    /**
     * 隐藏加载进度
     */
    public void hideLoadingView() {
        // The loading, cover and retry views are looked up in onCreate; calling these helpers
        // before onCreate hits null fields.
        loadingContainer.setVisibility(View.GONE);
    }

    /**
     * 显示加载进度
     */
    protected void showLoadingView() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏遮罩层
     */
    protected void hideCoverView() {
        coverLayout.setVisibility(View.GONE);
    }

    /**
     * 显示遮罩层
     */
    protected void showCoverView(boolean isRetryShow) {
        coverLayout.setVisibility(View.VISIBLE);
        // The retry text is shown only when isRetryShow is true; otherwise the cover shows without
        // it.
        noDataClickText.setVisibility(isRetryShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 实现共享元素动画的关闭当前Activity
     */
    protected void finishWithAnim() {
        // Finishes with the shared-element return transition and overrides the exit animation with
        // the bottom slide pair.
        finishAfterTransition();
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }

    protected Disposable permCheck(Activity activity, int permCheckId, PermCheckListener permCheckListener) {
        // Only PERM_CHECK_STORAGE is handled; any other id requests nothing and returns null.
        switch (permCheckId) {
            case PERM_CHECK_STORAGE:
                RxPermissions rxPermissions = new RxPermissions(activity);
                // requestEachCombined emits a single combined Permission result for the whole
                // storage group; the caller owns the returned Disposable and should dispose it
                // when the screen goes away.
                return rxPermissions
                        .requestEachCombined(PermissionConst.storagePermissions)
                        .subscribe(new PermissionRequestConsumer(this, permCheckListener, activity, permCheckId));
            default:
                break;
        }
        return null;
    }

    protected String getTmdUrl() {
        // Same path that tmdCheck uses as its request id, so onRequestSuccess can match
        // content-check replies against this value.
        return "NoahMetadata/OpenService/V1/General/CheckContentGreen";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, because the orientation from the manifest is applied
        // while the activity is created.
        if (needsOrientationWorkaround()) {
            boolean result = unlockScreenOrientation();
            LogUtil.info("BaseActivity", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        String model = Build.MODEL;
        // Devices whose model name starts with "MI 11" get a fixed 45 dp height instead of the
        // measured status-bar height.
        if (!TextUtils.isEmpty(model) && model.startsWith("MI 11")) {
            statusBarHeight = ConvertUtils.dp2px(45.0F);
        } else {
            statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        EnvManager.getInstance().refreshEnvHost(this, savedInstanceState);
        initHook();
        // Every screen shares this base layout; the subclass layout is inflated into
        // page_content_fl below it.
        setContentView(R.layout.base_activity_layout);
        FrameLayout pageContentFl = findViewById(R.id.page_content_fl);
        statusLayout = findViewById(R.id.act_status_layout);
        coverLayout = findViewById(R.id.no_data_ll);
        noDataClickText = findViewById(R.id.no_data_click_tv);
        loadingContainer = findViewById(R.id.loading_view_fl);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            LayoutInflater.from(this).inflate(getLayoutId(), pageContentFl);
        }
        // The isRegistered check prevents a second registration if a subclass has already
        // registered.
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        int currentUserRole = SaveUserData.getInstance().getCurrentUserRole();
        if (currentUserRole == 2) {
            isHr = true;
        }

        // initUi(Bundle) runs first with the saved state, then initUi() applies the light status
        // bar and binds ButterKnife.
        initUi(savedInstanceState);
        initUi();
    }

    protected void initUi(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are ignored, not forwarded, whenever the Oreo translucent case
        // applies.
        if (needsOrientationWorkaround()) {
            LogUtil.info("BaseActivity", "setRequestedOrientation avoid calling setRequestedOrientation when Oreo");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * ======================================== 生命周期  ===========================================
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current role in the saved state under "currentUserRole"; onCreate itself
        // reads the role from SaveUserData, not from this bundle.
        outState.putInt("currentUserRole", SaveUserData.getInstance().getCurrentUserRole());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On the splash screen, analytics pause/resume is reported only when the
        // "app_first_launch" preference is true (default false); every other screen always
        // reports.
        if (this instanceof SplashActivity) {
            boolean appFirstLaunch = SpUtil.getInstance(this).getBoolean("app_first_launch", false);
            if (appFirstLaunch) {
                MobclickAgent.onPause(this);
            }
        } else {
            MobclickAgent.onPause(this);
        }
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this instanceof SplashActivity) {
            boolean appFirstLaunch = SpUtil.getInstance(this).getBoolean("app_first_launch", false);
            if (appFirstLaunch) {
                MobclickAgent.onResume(this);
            }
        } else {
            MobclickAgent.onResume(this);
        }
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters regardless of openEventBus, which also covers subscriptions made elsewhere
        // for this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (disposable != null && disposable.isDisposed() == false) {
            disposable.dispose();
        }
    }

    /**
     * ======================================== 请求  ===========================================
     */
    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final String requestId) {
        // Results go to the onRequestSuccess/onRequestFail hooks, so a subclass tells requests
        // apart by requestId.
        RequestApi.getInstance().postRequest(url, args, new RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String requestId) {
                onRequestSuccess(obj, requestId);
            }

            @Override
            public void fail(int code, String msg, String requestId) {
                onRequestFail(code, msg, requestId);
            }

            @Override
            public void refreshTokenFailed() {
                BaseActivity.exitToLoginPage(BaseActivity.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                // Post-decrement compares the old value: with a counter of 1, the first refresh
                // success re-posts with this same callback and leaves 0, and a second one falls
                // through to refreshTokenFailed, which logs the user out.
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest(url, args, this, baseBeanClass, requestId);
                } else {
                    refreshTokenFailed();
                }
            }
        }, baseBeanClass, requestId);
    }

    /**
     * Results are dropped once the activity is finishing; the URL doubles as the request id.
     */
    public void requestDataPostJson(final String url, final String jsonData, final Class<? extends BaseBean> baseBeanClass, final boolean unifiedProcess, final RequestApi.HttpCallback httpCallback) {
        RequestApi.getInstance().postJsonRequest(url, jsonData, new RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String requestId) {
                if (!isFinishing()) {
                    httpCallback.onSuccess(obj, requestId);
                }
            }

            @Override
            public void fail(int code, String msg, String requestId) {
                if (!isFinishing()) {
                    // With unifiedProcess, NetworkHelper.commonFailProcess handles the common
                    // errors first, and its return value tells the caller whether the failure was
                    // already dealt with.
                    boolean isUnifyConsumed = unifiedProcess ? NetworkHelper.commonFailProcess(code, msg) : false;
                    httpCallback.onFail(code, msg, isUnifyConsumed);
                }
            }

            @Override
            public void refreshTokenFailed() {
                BaseActivity.exitToLoginPage(BaseActivity.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postJsonRequest(url, jsonData, this, baseBeanClass, url);
                } else {
                    refreshTokenFailed();
                }
            }
        }, baseBeanClass, url);
    }

    /**
     * Hook-based JSON variant: replies reach onRequestSuccess/onRequestFail with the caller's
     * requestId.
     */
    protected void requestDataPostJson(String url, String jsonData, final Class<? extends BaseBean> baseBeanClass, final String requestId) {
        RequestApi.getInstance().postJsonRequest(url, jsonData, new RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String requestId) {
                onRequestSuccess(obj, requestId);
            }

            @Override
            public void fail(int code, String msg, String requestId) {
                onRequestFail(code, msg, requestId);
            }

            @Override
            public void refreshTokenFailed() {
                BaseActivity.exitToLoginPage(BaseActivity.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postJsonRequest(url, jsonData, this, baseBeanClass, requestId);
                } else {
                    refreshTokenFailed();
                }
            }
        }, baseBeanClass, requestId);
    }

    /**
     * Shortcut that always enables unified failure handling.
     */
    public void requestDataPostJson(String url, String jsonData, final Class<? extends BaseBean> baseBeanClass, RequestApi.HttpCallback httpCallback) {
        requestDataPostJson(url, jsonData, baseBeanClass, true, httpCallback);
    }

    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final boolean unifiedProcess, final RequestApi.HttpCallback httpCallback) {
        // Defaults: one token-refresh retry and results dropped when the activity is finishing.
        requestData(url, args, baseBeanClass, unifiedProcess, 1, true, httpCallback);
    }

    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final boolean unifiedProcess, final boolean judgeIsFinish, final RequestApi.HttpCallback httpCallback) {
        requestData(url, args, baseBeanClass, unifiedProcess, 1, judgeIsFinish, httpCallback);
    }

    /**
     * Main form-post path: retryCount goes to the CallbackData constructor and limits re-posts
     * after token refreshes; the URL is used as the request id.
     */
    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final boolean unifiedProcess, final int retryCount, final boolean judgeIsFinish, final RequestApi.HttpCallback httpCallback) {
        RequestApi.getInstance().postRequest(url, args, new RequestApi.CallbackData(retryCount) {
            @Override
            public void success(Object obj, String requestId) {
                // Delivers when the activity is still alive, or always when judgeIsFinish is
                // false.
                if (!isFinishing() || !judgeIsFinish) {
                    httpCallback.onSuccess(obj, requestId);
                }
            }

            @Override
            public void fail(int code, String msg, String requestId) {
                if (!isFinishing() || !judgeIsFinish) {
                    boolean isUnifyConsumed = unifiedProcess ? NetworkHelper.commonFailProcess(code, msg) : false;
                    httpCallback.onFail(code, msg, isUnifyConsumed);
                }
            }

            @Override
            public void refreshTokenFailed() {
                BaseActivity.exitToLoginPage(BaseActivity.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest(url, args, this, baseBeanClass, url);
                } else {
                    refreshTokenFailed();
                }
            }
        }, baseBeanClass, url);
    }

    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final RequestApi.HttpCallback httpCallback) {
        // Defaults: unified failure handling, one retry, and results dropped once the activity is
        // finishing.
        requestData(url, args, baseBeanClass, true, 1, true, httpCallback);
    }

    public void requestData(String url, Map<String, Object> args, final Class<? extends BaseBean> baseBeanClass, final int retryPostLimitCount, final RequestApi.HttpCallback httpCallback) {
        requestData(url, args, baseBeanClass, true, retryPostLimitCount, true, httpCallback);
    }


    /**
     * 检查网络是否连接
     */
    protected boolean checkNetworkConnected() {
        return NetworkUtil.isNetworkConnected(NZPApplication.getInstance());
    }

    /**
     * 检查版本更新
     */
    protected void checkNewVersion() {
        // Throttled: nothing happens unless more than 1000 ms have passed since the stored check
        // time (0 when never checked).
        long lastCheckAppUpdateTimestamp = SpUtil.getInstance(this).getLong("last_check_app_update_timestamp", 0L);
        long timeOffsetFromLastCheck = System.currentTimeMillis() - lastCheckAppUpdateTimestamp;
        if (timeOffsetFromLastCheck > 1000) {
            NewVersionBean newVersionBean = null;
            try {
                // A previously fetched result is cached in a file; read failures are reported and
                // then handled as no cache.
                newVersionBean = (NewVersionBean) FileUtil.objFromFile(this, "version_update_bean");
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
            if (newVersionBean != null) {
                SpUtil.getInstance(BaseActivity.this).saveLong("last_check_app_update_timestamp", System.currentTimeMillis());
                if (newVersionBean.getData() != null && newVersionBean.getData().isHaseValue()) {
                    if (newVersionBean.getData().getData() != null) {
                        // A cached edition number of at most 1276 discards the cache; a larger one
                        // with EditionStatus 1 opens the update screen. Any other cached result
                        // stays and is re-read on the next call without a network request.
                        if (1276 >= newVersionBean.getData().getData().getEditionSignNum()) {
                            FileUtil.deleteObjSaved(this, "version_update_bean");
                        } else if (newVersionBean.getData().getData().getEditionStatus() == 1) {
                            AppUpdateActivity.Companion.launchActivity(this, -1, newVersionBean);
                        }
                    }
                }
            } else {
                // No cache: fetch from the server. The reply is only cached here, so the update
                // screen opens on a later call that finds the cache, e.g. the first call fetches
                // and saves it and the next call more than 1 s later launches the update.
                Map<String, Object> updateMap = RequestMapData.singleMap();
                updateMap.put("EditionSignNum", String.valueOf(1276));
                requestData("NoahMetadata/OpenService/V1/AppEdition/GetLatelyEdition", updateMap, NewVersionBean.class, false, true, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String requestId) {
                        // The check time is saved only on success, so after a failed request the
                        // next call (past the 1000 ms throttle) tries again.
                        SpUtil.getInstance(BaseActivity.this).saveLong("last_check_app_update_timestamp", System.currentTimeMillis());
                        NewVersionBean newVersionBean = (NewVersionBean) object;
                        // Only a reply with data and EditionStatus 1 is cached; any other reply
                        // leaves no file, so the next call fetches again.
                        if (newVersionBean != null && newVersionBean.getData() != null && newVersionBean.getData().isHaseValue() && newVersionBean.getData().getData() != null && newVersionBean.getData().getData().getEditionStatus() == 1) {
                            try {
                                FileUtil.objSaveToFile(BaseActivity.this, newVersionBean, "version_update_bean");
                            } catch (IOException e) {
                                e.printStackTrace();
                                BuglyHelper.postException(e);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, boolean isUnifyConsumed) {

                    }
                });
            }
        }
    }

    /**
     * 设置标题title和左侧的返回
     */
    public void setTitleAndBack(String title) {
        // Uses the tv_title and iv_back views from the subclass layout; the back arrow finishes
        // the activity.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onTitleBackClick);
    }


    public void setToolBarTitleAndBack(int titleResId, boolean isTextColorBlack) {
        // -1 means no title resource, which gives an empty title.
        if (titleResId == -1) {
            setToolBarTitleAndBack("", isTextColorBlack);
        } else {
            setToolBarTitleAndBack(getResources().getString(titleResId), isTextColorBlack);
        }
    }

    public void setToolBarTitleAndBack(String title, boolean isTextColorBlack) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar3);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        toolbar.setVisibility(View.VISIBLE);
        // Installs the toolbar as the action bar with its default title hidden, so only
        // tv_toolbar_title shows text.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Black mode uses a black icon and text and also switches to a white status bar with dark
        // icons; white mode leaves the status bar alone.
        if (isTextColorBlack) {
            toolbar.setNavigationIcon(R.mipmap.icon_back_black);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            setStatusBar();
        } else {
            toolbar.setNavigationIcon(R.mipmap.icon_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }

        tvTitle.setText(title);
        toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
    }

    protected void setToolTitleText(String title) {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    /**
     * 设置toolbar左侧的返回
     */
    protected void setToolbarBack() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar3);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    protected boolean checkEditTextEmpty(TextView view, String text) {
        return StringUtil.checkTextViewEmpty(view, text);
    }

    protected boolean checkTextViewEmpty(TextView view, String text) {
        return StringUtil.checkTextViewEmpty(view, text);
    }

    /**
     * Shows the given message as a long toast when target is null or empty and returns true in
     * that case.
     */
    protected boolean checkStringEmpty(String target, String text) {
        boolean isEmpty = TextUtils.isEmpty(target);
        if (isEmpty) {
            ToastUtils.showToastLong(text);
        }
        return isEmpty;
    }


    /**
     * @param shareJoyId 记录用户分享量
     */
    public void recordRefresh(String shareJoyId) {
        // Reported through the hook-based request with an empty request id, so the reply reaches
        // onRequestSuccess with "".
        Map<String, Object> refreshMap = RequestMapData.singleMap();
        refreshMap.put("PK_CID", shareJoyId);
        requestData("NoahCircle/OpenService/V1/Circle/ShareCircle", refreshMap, BaseJsonBean.class, "");
    }

    protected void setStatusBar() {
        // White status bar with the light-status-bar flag, so status icons draw dark; only from
        // API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setStatusBarMainGreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.main_green_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 请求广告，和登录页面信息
     */
    public void refreshLaunchData() {
        Map<String, Object> refreshMap = RequestMapData.singleMap();
        // unifiedProcess and judgeIsFinish are both false: failures are ignored and a reply is
        // cached even if this activity is finishing.
        requestData("NoahBring/OpenService/V1/LoginRegisterCarousel/GetForApp", refreshMap, GetModelForAppBean.class, false, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String requestId) {
                GetModelForAppBean getModelForAppBean = (GetModelForAppBean) object;
                if (getModelForAppBean != null && getModelForAppBean.getData() != null) {
                    // Stamps the fetch time on the bean before caching it.
                    getModelForAppBean.savedTimeStamp = System.currentTimeMillis();
                    LaunchResHelper.cacheAdLoginRes(BaseActivity.this, getModelForAppBean);
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isUnifyConsumed) {

            }
        });
    }

    /**
     * 朋友圈发布成功后弹出分享对话框
     */
    public void openActivitySuccessDialog(final PublishCircleBean.DataBean data) {
        CirclePublishDialog circlePublishDialog = new CirclePublishDialog();
        Bundle bundle = new Bundle();
        // The dialog background comes from the success URL; the share and close buttons are
        // handled by CirclePublishAction.
        bundle.putString("share_dialog_bg_url", data.getSuccessUrl());
        circlePublishDialog.setArguments(bundle);
        circlePublishDialog.setCirclePublishListener(new CirclePublishAction(this, circlePublishDialog, data));
        circlePublishDialog.show(getSupportFragmentManager(), "circle_publish_dialog");
    }


    public void tmdCheck(String value, ContentType joyType) {
        // The request id equals the URL (the value of getTmdUrl), and the reply arrives through
        // onRequestSuccess/onRequestFail.
        Map<String, Object> refreshMap = RequestMapData.singleMap();
        refreshMap.put("Content", value);
        refreshMap.put("ContentType", joyType.getValue());
        requestData("NoahMetadata/OpenService/V1/General/CheckContentGreen", refreshMap, BaseJsonBean.class, "NoahMetadata/OpenService/V1/General/CheckContentGreen");
    }

    /**
     * Integer codes 0 to 4 sent as the ContentType field of the content check.
     */
    public enum ContentType {
        CTResume(0),
        CTCircleDynamic(1),
        CTCircleComment(2),
        CTPosition(3),
        CTUnkonwn(4);

        private int value;

        ContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants; an unmatched value such as 5 throws
         * IllegalArgumentException.
         */
        public static ContentType fromValue(int value) {
            for (ContentType direction : ContentType.values()) {
                if (direction.getValue() == value) {
                    return direction;
                }
            }

            throw new IllegalArgumentException("Invalid value for Direction");
        }
    }
}
