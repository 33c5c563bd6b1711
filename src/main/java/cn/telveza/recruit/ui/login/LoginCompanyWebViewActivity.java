/*
 * Runs company sign-in inside a web view and turns the result into a stored session before opening
 * the company main tabs. initUi binds the view, configures the web view, and loads one of two
 * pages: the OAuth authorize page, with any stored token first copied into cookies, or the
 * sign-out page, which carries the authorize address. An auth code given to requestCompanyToken
 * starts a two-step chain in onRequestSuccess. The token response is timestamped and saved, then
 * the enterprise profile is requested, and its response connects IM, saves the profile and
 * last-login markers, launches the main tabs and finishes. A WeChat login event loads the WeChat
 * callback page with its code, and onActivityResult hands file-chooser results back to the pending
 * web callback.
 */
package cn.telveza.recruit.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.WxLoginEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.js.JsApi;
import cn.telveza.recruit.wigt.ProgressWebView;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

/**
 * 企业登录
 */
public class LoginCompanyWebViewActivity extends BaseActivity {
    /**
     * ButterKnife.bind in initUi assigns wb, so it stays null until then and every later use
     * depends on that order.
     */
    @BindView(R.id.webview_content)
    ProgressWebView wb;

    public boolean isInit = false;
    /**
     * Pending web file-chooser callback. onActivityResult answers it once for request code 10000
     * and then nulls it.
     */
    ValueCallback<Uri[]> fileUploadCallback;

    /**
     * Set on the first call to checkAndRequestPermissions and never reset, so the system prompt is
     * shown at most once per activity instance, even if the user denies it.
     */
    private boolean permissionRequested;

    private boolean isLoginOut;

    /**
     * from becomes the request code, and the range annotation keeps it within 0 to 32767. NEW_TASK
     * with CLEAR_TASK removes every activity already in the task, so this screen becomes its root.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = 0, to = Short.MAX_VALUE) int from,
                                      boolean isLoginOut) {
        Intent intent = new Intent(activity, LoginCompanyWebViewActivity.class);
        intent.putExtra("is_login_out", isLoginOut);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, from);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_webview;
    }

    @Override
    protected void initUi() {
        // Binding must come first because initWebview and the loads below dereference wb.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            isLoginOut = getIntent().getBooleanExtra("is_login_out", false);
        }
        // The stored user role is set before any cookie is written or any page loads.
        SaveUserData.getInstance().setUserRole(2);
        initWebview();
        if (isLoginOut) {
            // The authorize address is URL-encoded into a single LoginUrl value so its own query
            // string does not merge into the outer one. For example, the space in "NoahAccredit
            // NoahRecruit" becomes "+", and ":" and "/" become %3A and %2F.
            wb.loadUrl("https://auth.jobsite.example/Account/OutLogin?LoginUrl=" +
                    URLEncoder.encode("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity NoahSettle offline_access"));
        } else {
            // Cookies are written before loadUrl so the first authorize request already carries
            // any stored token. With no stored token, synCookies writes nothing and the page loads
            // without them.
            synCookies("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity NoahSettle offline_access");
            wb.loadUrl("https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity NoahSettle offline_access");
        }
    }

    protected void initWebview() {
        // 设置webViewClient类
        wb.setWebViewClient(new LoginCompanyWebViewClient(this));
        wb.setWebChromeClient(new LoginCompanyWebChromeClient(this));
        WebSettings settings = wb.getSettings();

        DWebView.setWebContentsDebuggingEnabled(AppConstants.isDebug);
        // 设置可以访问本地文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Appends ";noah" to the engine's default user agent rather than replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + ";noah");
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache with no practical size limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Geolocation data goes under the app's private "geolocation" directory, since mode 0 is
        // Context.MODE_PRIVATE.
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The sync manager is created on the application context before getInstance is called on
        // the next line.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieSyncManager.getInstance().sync();
        wb.addJavascriptObject(new JsApi(mContext), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only API 21 and above parse chooser results. Older devices get a failure toast for every
        // result, whatever the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 10000) {
                // With no pending callback the result is dropped. After delivery the callback is
                // cleared so it is never answered twice.
                if (null == fileUploadCallback) return;
                fileUploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                fileUploadCallback = null;
            }
        } else {
            Toast.makeText(mContext, "选择图片失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // The back key is always consumed. Returning true even when wb is null keeps the system
        // from closing the screen on its own.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            if (wb != null) {
                // 如果是获取手机验证码和输入密码页面，直接关闭；否则返回上一页。
                if (wb.getUrl() != null &&
                        (wb.getUrl().startsWith("https://login.jobsite.example/CompanyLogin.html#/loginTelephone") ||
                                wb.getUrl().startsWith("https://login.jobsite.example/CompanyLogin.html#/loginPassword"))) {
                    finish();
                } else {
                    // On every other page, going back is left to the page's RegisterBack function
                    // and the activity stays open.
                    wb.evaluateJavascript("javascript:RegisterBack()", null);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    /**
     * 统一网络请求失败
     */
    @Override
    protected void onRequestFail(String code, String url) {
        super.onRequestFail(code, url);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // Cases match the URL given to requestData, so the token handler triggers the profile
        // request and the profile handler ends the flow.
        switch (url) {
            case "https://openapi.jobsite.example/NoahAccredit/OAuth/Token":
                LoginAccessTokenBean loginAccessTokenBean = (LoginAccessTokenBean) data;
                if (loginAccessTokenBean != null && loginAccessTokenBean.getData() != null) {
                    // Stamps the token with the local receive time in milliseconds before saving.
                    // A null bean or null data skips both the save and the profile request,
                    // leaving the user on the web page.
                    loginAccessTokenBean.getData().setCreateTime(System.currentTimeMillis());
                    SaveUserData.getInstance().saveUserToken(this, loginAccessTokenBean);
                    requestData("https://openapi.jobsite.example/NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise", RequestMapData.getUser(),
                            CompanyBaseUserInfoBean.class, "");
                }
                break;
            case "https://openapi.jobsite.example/NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise":
                CompanyBaseUserInfoBean contactInfoBean = (CompanyBaseUserInfoBean) data;

                // The IM connection uses the token from the profile data. After that, the profile
                // is saved and last_time_login is set to "b".
                ImUtil.connectImServer(contactInfoBean.getData().getIMToken(), null);
                SaveUserData.getInstance().saveUserInfo(this, contactInfoBean);
                SpUtil.getInstance(this).saveString("last_time_login", "b");
                // The saved token is written as JSON under last_time_b_token_json, but only when
                // it can be read back.
                if (SaveUserData.getInstance().getAccessToken(this) != null) {
                    SpUtil.getInstance(this).saveString("last_time_b_token_json", GsonUtil.toJson(SaveUserData.getInstance().getAccessToken(this)));
                }
                MainIndexCompanyTabActivity.launchActivity(this, 0, false, 0);

                // Finishing after the launch keeps this login screen from staying under the main
                // tabs.
                this.finish();
                break;
        }
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent wxLoginEvent) {
        // The code is appended as received, without URL encoding. MAIN thread mode is needed
        // because loadUrl must run on the UI thread.
        String url = "https://auth.jobsite.example/Account/WeChatCallback?code="
                + wxLoginEvent.getCode();
        wb.loadUrl(url);
    }

    /**
     * Writes nothing when no token is stored. Normal users get TokenType, AccessToken and
     * RefreshToken, and other users get the same names with a B_ prefix, so access token abc
     * becomes "B_AccessToken=abc" plus the shared suffix. TokenExpiresTime is written in both
     * cases.
     */
    public void synCookies(String url) {
        CookieManager synCookieManager = CookieManager.getInstance();
        synCookieManager.setAcceptCookie(true);
        LoginAccessTokenBean loginAccessTokenBean = SaveUserData.getInstance().getAccessToken(this);
        if (loginAccessTokenBean != null && loginAccessTokenBean.getData() != null) {
            // The leading-dot domain and root path make each cookie visible to every subdomain
            // page, not only the address passed as url.
            String cookieAttrs = "; Domain=.jobsite.example; Path=/";
            if (SaveUserData.getInstance().isNormalUser()) {
                synCookieManager.setCookie(url, "TokenType=Bearer" + cookieAttrs);
                synCookieManager.setCookie(url, "AccessToken=" + loginAccessTokenBean.getData().getAccessToken() + cookieAttrs);
                synCookieManager.setCookie(url, "RefreshToken=" + loginAccessTokenBean.getData().getRefreshToken() + cookieAttrs);
            } else {
                synCookieManager.setCookie(url, "B_TokenType=Bearer" + cookieAttrs);
                synCookieManager.setCookie(url, "B_AccessToken=" + loginAccessTokenBean.getData().getAccessToken() + cookieAttrs);
                synCookieManager.setCookie(url, "B_RefreshToken=" + loginAccessTokenBean.getData().getRefreshToken() + cookieAttrs);
            }
            synCookieManager.setCookie(url, "TokenExpiresTime=" + loginAccessTokenBean.getData().getTokenExpiresTime() + cookieAttrs);
            // flush persists the cookies so the following loadUrl can send them.
            synCookieManager.flush();
        }
    }

    /**
     * The response returns to onRequestSuccess under the token URL, where it starts the profile
     * chain.
     */
    final void requestCompanyToken(String authCode) {
        requestData("https://openapi.jobsite.example/NoahAccredit/OAuth/Token",
                RequestMapData.getCompanyToken(authCode), LoginAccessTokenBean.class,
                "https://openapi.jobsite.example/NoahAccredit/OAuth/Token");
    }

    final void checkAndRequestPermissions() {
        if (!permissionRequested) {
            permissionRequested = true;
            // The request is made when any of the four permissions is not granted yet.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] initPermissions
                        = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION};
                // All four permissions are requested together with request code 0, including any
                // already granted.
                ActivityCompat.requestPermissions(this, initPermissions, 0);
            }
        }
    }

}
