/*
 * Shows the wallet web page in a DWebView. initUi first picks the wallet URL by role, from global
 * config or a built-in fallback. It then writes the login tokens as cookies for that URL, creates
 * the JS bridge whose back callback finishes the activity, configures the web view and loads the
 * page. The order matters: cookies are keyed on walletUrl, and initWebview registers jsApi, so
 * both must already exist. A file-chooser result returns through onActivityResult to
 * filePathCallback, and the web view is destroyed along with the activity.
 */
package cn.telveza.recruit.ui.me.normal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.util.js.JsApi;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import wendu.dsbridge.DWebView;

public class WalletWebViewActivity extends BaseActivity{
    @BindView(R.id.webview_content)
    DWebView wb;
    @BindView(R.id.toolbar3)
    Toolbar webViewTitle;

    /**
     * Set only by loadWalletUrl; it is both the page to load and the URL the cookies are stored
     * against.
     */
    private String walletUrl;

    public boolean isInit=false;

    /**
     * A pending file-chooser callback; it is answered at most once in onActivityResult and then
     * cleared.
     */
    ValueCallback<Uri[]> filePathCallback;//js传递到图册uri
    JsApi jsApi;
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallete_webview;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        webViewTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadWalletUrl();
        // Relies on loadWalletUrl having run, since every cookie is set against walletUrl.
        synCookies();//创建cookie，如果已经存在就覆盖
        jsApi=new JsApi();
        // The page can close this screen through the bridge's back callback.
        jsApi.setOnbackClick(this::finish);
        // initWebview registers jsApi, so jsApi must be created before this call.
        initWebview();
        wb.loadUrl(walletUrl);
    }

    protected void initWebview() {
        //设置webview
        wb.setWebViewClient(new WalletWebViewClient(this));
        wb.setWebChromeClient(new WalletWebChromeClient(this));
        WebSettings webSettings = wb.getSettings();
        // Remote inspection of web contents is turned on only when AppConstants.isDebug is set.
        DWebView.setWebContentsDebuggingEnabled(AppConstants.isDebug);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置缩放
        webSettings.setSupportZoom(false);
        //设置缩放工具 不能显示webview 缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //设置user agent
        webSettings.setUserAgentString(webSettings.getUserAgentString()+";noah");
        webSettings.setUseWideViewPort(true);
        //支持多窗口。如果设置为true，主程序要实现onCreateWindow(WebView, boolean, boolean,Message)
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);//设置 Application Caches 缓存
        webSettings.setDatabaseEnabled(true);//设置数据库缓存
        //支持localStorage
        webSettings.setDomStorageEnabled(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size without a practical limit.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//最大缓存
        //设置定位数据库的存放位置
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        //按需启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        CookieSyncManager.createInstance(getApplicationContext());//同步cookie
        CookieSyncManager.getInstance().sync();
        // Registered under the empty namespace, so the page calls its methods without a prefix.
        wb.addJavascriptObject(jsApi, "");
    }

    /**
     * Started for a result; the request code must fit in 0 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, WalletWebViewActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onRequestSuccess(Object entity, String tag) {

    }

    @Override
    protected void onRequestFail(String tag, String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only request code 10000 is treated as a chooser result, so the chooser must be
            // started with that same code.
            if (requestCode == 10000) {
                // With no pending callback, the result is dropped.
                if (filePathCallback == null) return;
                filePathCallback.
                        onReceiveValue(WebChromeClient.FileChooserParams.
                                parseResult(resultCode, data));
                // Cleared after one delivery, so a later result cannot answer the same chooser
                // twice.
                filePathCallback = null;
            }
        } else {
            // Below API 21 no result is parsed; only a toast is shown.
            Toast.makeText(mContext, "选择图片失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both branches of goBackOrFinish end by calling finish, so pressing back always closes
        // this screen.
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class teardown runs.
        wb.destroy();
        super.onDestroy();
    }
    
    /**
     * Writes the access token, refresh token, token type and expiry as separate cookies on
     * walletUrl. A normal user gets unprefixed names and any other user gets "B_"-prefixed names,
     * so each role's page can read its own set. If no token is cached, nothing is written. flush
     * persists the cookies to storage.
     */
    public void synCookies() {
        CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(this);
        if (accessToken != null && accessToken.getData() != null) {
            cookieManager.setCookie(walletUrl, "Domain=.jobsite.example");
            if (SaveUserData.getInstance().isNormalUser()) {
                cookieManager.setCookie(walletUrl, "TokenType=Bearer");
                cookieManager.setCookie(walletUrl, "AccessToken=" + accessToken.getData().getAccessToken());
                cookieManager.setCookie(walletUrl, "RefreshToken=" + accessToken.getData().getRefreshToken());
            } else {
                cookieManager.setCookie(walletUrl, "B_TokenType=Bearer");
                cookieManager.setCookie(walletUrl, "B_AccessToken=" + accessToken.getData().getAccessToken());
                cookieManager.setCookie(walletUrl, "B_RefreshToken=" + accessToken.getData().getRefreshToken());
            }
            cookieManager.setCookie(walletUrl, "TokenExpiresTime=" + accessToken.getData().getTokenExpiresTime());
            cookieManager.setCookie(walletUrl, "Path=" + "/");
            cookieManager.flush();
        }
    }

    private void loadWalletUrl(){
        // With no global config, a built-in URL is used per role; isHr picks the enterprise wallet
        // over the user wallet in both cases.
        if(SaveUserData.getInstance().getGlobalConfigBean()!=null){
            if(isHr){
                walletUrl = SaveUserData.getInstance().getGlobalConfigBean().getData().getEnterpriseWallet();
            }else{
                walletUrl = SaveUserData.getInstance().getGlobalConfigBean().getData().getUserWallet();
            }
        }else{
            if(isHr){
                walletUrl = "https://wallet-hr.jobsite.example/#/myWallet/index";
            }else{
                walletUrl = "https://wallet.jobsite.example/#/myWallet/index";
            }
        }
    }
    /**
     * Returns true when history existed and the view stepped back, false when it loaded a blank
     * page instead; the activity finishes in both cases.
     */
    private boolean goBackOrFinish() {
        if (wb.canGoBack()) {
            wb.goBack();
            finish();
            return true;
        } else {
            wb.loadUrl("about:blank");
            finish();
            return false;
        }
    }
}
