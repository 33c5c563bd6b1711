/*
 * Shows one fixed https page in a ProgressWebView. initUi first calls initWebView, which installs
 * a WebViewClient that keeps app-domain links inside the view and sends any other link to an
 * outside app, registers a JsApi object for page scripts, and sets up the web settings and cookie
 * sync. Only then does initUi start the page load, so that first request already uses the client,
 * the bridge object and the settings. launchActivity starts the screen for a result with the
 * caller's request code.
 */
package cn.telveza.recruit.dummy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.global.JsApi;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;
import cn.telveza.recruit.wigt.ProgressWebView;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

public class TestActivity extends BaseActivity {

    /**
     * The request code goes straight to startActivityForResult; a negative code such as -1 means
     * no result is delivered back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, TestActivity.class), requestCode);
    }

    /**
     * Assigned by TestActivity_ViewBinding from R.id.webView and set back to null on unbind.
     */
    @BindView(R.id.webView)
    ProgressWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initWebView();
        mWebView.loadUrl("https://resources.recruit.example/appnews/1630396910031000000004.html");
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }


    protected void initWebView() {
        mWebView.setFileChooseListener(new ProgressWebView.FileChooseListener() {
            @Override
            public void onFileChoose(Intent intent, ValueCallback<Uri[]> filePathCallback) {

            }

            @Override
            public void onFileChoose(ValueCallback<Uri[]> filePathCallback) {

            }

            @Override
            public void onReceiveTitle(String title) {

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only the app's own pages load here, beside the JS bridge; other links go to the browser.
                if (WebViewDetailActivity.isCookieDomainUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        // If no installed app handles ACTION_VIEW for the url, the exception is
                        // swallowed and the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // True in both branches, so the WebView never navigates by itself; same-domain
                // urls are loaded explicitly above.
                return true;
            }
        });

        JsApi jsApi = new JsApi(this);
        // The empty namespace lets page scripts call the JsApi methods by bare name.
        mWebView.addJavascriptObject(jsApi, "");

        WebSettings webSetting = mWebView.getSettings();

        DWebView.setWebContentsDebuggingEnabled(false);
        webSetting.setAllowFileAccess(true); // 设置允许访问文件数据
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false); // 支持缩放，默认为true。是下面那个的前提。
        webSetting.setBuiltInZoomControls(false); // 设置内置的缩放控件
        String userAgent = webSetting.getUserAgentString();
        // Appends a marker to the default agent, e.g. "... Mobile Safari/537.36" becomes "...
        // Mobile Safari/537.36;recruitapp", so pages can tell they run inside the app.
        userAgent += ";recruitapp";
        webSetting.setUserAgentString(userAgent);
        webSetting.setUseWideViewPort(true); // 扩大比例的缩放
        webSetting.setSupportMultipleWindows(false); // 多窗口
        // 设置编码格式
        webSetting.setDefaultTextEncodingName("utf-8");
        // 设置字体大小
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        webSetting.setTextZoom(100);
        // 缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSetting.setGeolocationEnabled(true); // 设置可以访问地理位置
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates the private directory app_geolocation if needed; mode 0 is MODE_PRIVATE.
        String appCachePath = getDir("geolocation", 0).getPath();
        webSetting.setGeolocationDatabasePath(appCachePath);

        // cookie
        CookieSyncManager.createInstance(getApplicationContext());
        // createInstance comes first so getInstance has an instance to sync.
        CookieSyncManager.getInstance().sync();

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }
}
