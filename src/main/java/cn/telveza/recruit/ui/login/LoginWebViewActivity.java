/*
 * Hosts the web login page for a personal user. It sets up the WebView, then either loads the
 * sign-out page or writes saved tokens into cookies, and then loads the OAuth authorize page. When
 * the page redirects to the callback address, shouldOverride takes out the authorization code and
 * requestAccessToken exchanges it for a token. onRequestSuccess then stores the token, fetches and
 * saves the user profile, calls ImUtil.connectImServer and opens the main tab screen. The chrome
 * client and onActivityResult share fileCallback for page uploads, and a one-time permission
 * request runs two seconds after a page finishes.
 */
package cn.telveza.recruit.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.WxLoginEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.js.JsApi;
import cn.telveza.recruit.wigt.ProgressWebView;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class LoginWebViewActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initUi; every use of wb depends on that call having run first.
     */
    @BindView(R.id.webview_content)
    ProgressWebView wb;
    /**
     * The pending file chooser callback: the chrome client sets it, and onActivityResult answers
     * and clears it. It is null while no chooser is open.
     */
    ValueCallback<Uri[]> fileCallback;
    /**
     * Both clients set this to true when a page reaches 100 progress or finishes loading; nothing
     * in this class resets it.
     */
    public boolean isInit = false;

    /**
     * Read from the is_login_out extra; when true, initUi loads the sign-out page instead of
     * syncing cookies.
     */
    private boolean isLoginOut;
    /**
     * Limits checkAndRequestPermissions to one run per activity instance, even though every page
     * finish schedules it.
     */
    private boolean permissionRequested;

    /**
     * Starts this screen in a fresh task, clearing that task first, and carries is_login_out as an
     * extra; the annotation limits requestCode to 0..32767.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = 32767) int requestCode, boolean isLoginOut) {
        Intent intent = new Intent(activity, LoginWebViewActivity.class);
        intent.putExtra("is_login_out", isLoginOut);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by LoginWebViewClient for every navigation. Only the login-callback redirect is
     * intercepted; any other URL is loaded into the same WebView.
     */
    final void shouldOverride(WebView webView, String url) {
        LogUtil.showDebug(" shouldOverrideUrlLoading  url----------" + url);
        //判断是否是跳转登录结果页面，如果是，则截取code并请求token
        if (url.startsWith("https://logincallback.jobsite.example")) {
            // Takes the text between the first '=' and the next '&'. For "...?code=ab12&state=x",
            // start points at 'a' and end at '&', so code is "ab12"; with no '&', everything after
            // the '=' is used.
            int start = url.indexOf("=") + 1;
            int end = url.indexOf("&", start);
            String code = end < 0 ? url.substring(start) : url.substring(start, end);//截取code
            LogUtil.showDebug(" userToken code  ----------" + code);
            requestAccessToken(code);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_webview;
    }

    @Override
    protected void initUi() {
        // Binding has to come first because initWebView and the loads below use wb.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            isLoginOut = getIntent().getBooleanExtra("is_login_out", false);
        }
        SaveUserData.getInstance().setUserRole(1);
        // Clients and settings are applied before the first loadUrl so that they govern that load.
        initWebView();
        if (isLoginOut) {
            // The authorize URL is URL-encoded into the LoginUrl parameter so that its own '&',
            // '=' and spaces stay inside that one parameter.
            wb.loadUrl("https://auth.jobsite.example/Account/OutLogin?LoginUrl=" + URLEncoder.encode("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=Accredit Recruit Metadata Circle Bring TalentPool Activity Settle offline_access"));
        } else {
            // Saved tokens are written as cookies before the authorize page loads; when no token
            // is saved, no cookies are set.
            synCookies("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=Accredit Recruit Metadata Circle Bring TalentPool Activity Settle offline_access");
            wb.loadUrl("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=Accredit Recruit Metadata Circle Bring TalentPool Activity Settle offline_access");
        }
    }

    protected void initWebView() {
        // Both clients keep this activity and write its isInit and fileCallback fields.
        wb.setWebViewClient(new LoginWebViewClient(this));
        wb.setWebChromeClient(new LoginWebChromeClient(this));
        WebSettings webSetting = wb.getSettings();
        DWebView.setWebContentsDebuggingEnabled(false);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        //设置html在WebView上的布局，细节问题。 将html文本折叠成可放进屏幕宽度的格式，推荐该方式。
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不支持缩放
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        // Pages receive the default user agent with ";jobsite" appended.
        String UA = webSetting.getUserAgentString() + ";jobsite";
        webSetting.setUserAgentString(UA);
        //使用宽视口
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // 设置缓存
        webSetting.setAppCacheEnabled(true);

        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // 启用JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 设置地理位置的访问申请
        webSetting.setGeolocationEnabled(true);
        //最大缓存(Application Caches)的设置。这里设置的是最大缓存 大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //地理位置的缓存路径(用来缓存地理数据库的.db 文件)
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation",
                Context.MODE_PRIVATE).getPath());

        // 插件按需加载
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 同步Cookie
        CookieSyncManager.createInstance(this.getApplicationContext());
        // createInstance has to run before getInstance, because getInstance needs the manager to
        // exist.
        CookieSyncManager.getInstance().sync();
        // Exposes JsApi to page scripts through the bridge under the empty namespace.
        wb.addJavascriptObject(new JsApi(mContext), "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Below API 21, any returned result only shows a failure toast, and fileCallback is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 10000) {
                // A result that arrives with no pending callback, such as after the chooser failed
                // to start, is ignored.
                if (null == fileCallback) return;
                // parseResult gives null when the pick was cancelled. Clearing the callback
                // afterwards means each request is answered exactly once.
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else {
            Toast.makeText(mContext, "选择图片失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. On the phone or password login pages it closes the
        // screen; on any other page it calls the page's RegisterBack function.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wb != null) {
                if (wb.getUrl() != null && (wb.getUrl().startsWith("https://login.jobsite.example/UserLogin.html#/loginTelephone") || wb.getUrl().startsWith("https://login.jobsite.example/UserLogin.html#/loginPassword"))) {
                    finish();
                } else {
                    wb.evaluateJavascript("javascript:RegisterBack()", null);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRequestFail(String api, String msg) {
        super.onRequestFail(api, msg);
    }

    @Override
    protected void onRequestSuccess(Object result, String api) {
        // Handles the two steps of the login chain in order: first the token, then the profile.
        switch (api) {
            case "https://openapi.jobsite.example/Accredit/OAuth/Token"://请求accessToken
                LoginAccessTokenBean tokenBean = (LoginAccessTokenBean) result;
                if (tokenBean != null && tokenBean.getData() != null) {
                    // Stamps the token with the local time it was received before it is saved.
                    tokenBean.getData().setCreateTime(System.currentTimeMillis());
                    SaveUserData.getInstance().saveUserToken(this, tokenBean);
                    // When the token body is missing, the chain stops here and the user stays on
                    // the page.
                    requestData("https://openapi.jobsite.example/Accredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class, "");
                }
                break;
            case "https://openapi.jobsite.example/Accredit/OpenService/V1/PersonalUser/GetUser"://请求个人信息
                UserBaseInfo userBaseInfo = (UserBaseInfo) result;
                // Expects a profile with non-null data; the IM token for connectImServer comes
                // from it.
                ImUtil.connectImServer(userBaseInfo.getData().getIMToken(), null);
                SaveUserData.getInstance().saveUserInfo(this, (UserBaseInfo) result);
                SpUtil.getInstance(this).saveString("last_time_login", "c");
                if (SaveUserData.getInstance().getAccessToken(this) != null) {
                    SpUtil.getInstance(this).saveString("last_time_c_token_json", GsonUtil.toJson(SaveUserData.getInstance().getAccessToken(this)));
                }
                // Opens the main tab screen and closes this one, which ends the login flow.
                MainIndexNormalTabActivity.launchActivity(this, 0, 0, false);
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Runs on the main thread because it touches wb. A non-empty code is sent to the server's
     * callback page; an empty or null code only shows a toast and writes a log entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent wxLoginEvent) {
        String code = wxLoginEvent.getCode();
        if (!TextUtils.isEmpty(code)) {
            wb.loadUrl("https://auth.jobsite.example/Account/WeChatCallback?code=" + code);
        } else {
            ToastUtils.showToastShort("微信登录失败");
            LogUtil.i("login", "----------微信登录失败，" + "WeiXin code can not be null...");
        }
    }

    /**
     * 将已保存的登录Token同步到WebView的Cookie中
     *
     * @param url 要设置Cookie的地址
     */
    public void synCookies(String url) {
        // Cookies are set only when a token with data is saved. Personal users get TokenType,
        // AccessToken and RefreshToken; other users get the same names prefixed with B_, and both
        // get TokenExpiresTime.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        LoginAccessTokenBean loginAccessTokenBean = SaveUserData.getInstance().getAccessToken(this);
        if (loginAccessTokenBean != null && loginAccessTokenBean.getData() != null) {
            // These shared attributes give each cookie the parent domain and the root path, so
            // every subdomain receives it.
            String cookieAttrs = "; Domain=.jobsite.example; Path=/";
            if (SaveUserData.getInstance().isNormalUser()) {//个人用户
                cookieManager.setCookie(url, "TokenType=" + "Bearer" + cookieAttrs);
                cookieManager.setCookie(url, "AccessToken=" + loginAccessTokenBean.getData().getAccessToken() + cookieAttrs);
                cookieManager.setCookie(url, "RefreshToken=" + loginAccessTokenBean.getData().getRefreshToken() + cookieAttrs);
            } else {
                cookieManager.setCookie(url, "B_TokenType=" + "Bearer" + cookieAttrs);
                cookieManager.setCookie(url, "B_AccessToken=" + loginAccessTokenBean.getData().getAccessToken() + cookieAttrs);
                cookieManager.setCookie(url, "B_RefreshToken=" + loginAccessTokenBean.getData().getRefreshToken() + cookieAttrs);
            }
            cookieManager.setCookie(url, "TokenExpiresTime=" + loginAccessTokenBean.getData().getTokenExpiresTime() + cookieAttrs);
            // flush writes the cookies out so that the page load which follows can see them.
            cookieManager.flush();
        }
    }

    /**
     * Exchanges the authorization code for a token; the result is handled in the token case of
     * onRequestSuccess.
     */
    private void requestAccessToken(String code) {
        requestData("https://openapi.jobsite.example/Accredit/OAuth/Token", RequestMapData.getToken(code), LoginAccessTokenBean.class, "https://openapi.jobsite.example/Accredit/OAuth/Token");
    }

    /**
     * The flag is set before any check, so even when all four permissions are already granted,
     * nothing is checked again. If any one is missing, all four are requested together with
     * request code 0.
     */
    final void checkAndRequestPermissions() {
        if (permissionRequested) {
            return;
        }
        permissionRequested = true;
        // dynamic permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, perms, 0);
        }
    }
}
