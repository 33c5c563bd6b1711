/*
 * Shows one web page in an X5 WebView with a toolbar whose title follows the page. The page's own
 * links are sorted into app links, web links and other schemes. Login tokens are set as cookies
 * before the first load. The file chooser and the JsApi download and back calls are answered by
 * this activity. A CircleActivitySuccessEvent received over EventBus is kept until the next
 * onResume, which then schedules the success dialog.
 */
package cn.telveza.recruit.ui.comm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.global.JsApi;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.pictrue.PictureHelper;
import cn.telveza.recruit.wigt.ProgressWebView;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用网页页面：X5 网页 + JsApi（DSBridge），标题取自网页
 */
public class WebViewDetailActivity extends BaseActivity implements ProgressWebView.FileChooseListener {
    /**
     * Tells the file chooser's result apart from other results in onActivityResult.
     */
    private static final int REQ_FILE_CHOOSER = 10000;

    @BindView(R.id.webViewToolbar)
    Toolbar webViewToolbar;
    @BindView(R.id.webViewTitleTv)
    TextView webViewTitleTv;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;

    /**
     * The page's pending file-chooser request; at most one is kept, and it is cleared once
     * answered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private PictureHelper pictureHelper;
    /**
     * Last event received, read and cleared in onResume.
     */
    private CircleActivitySuccessEvent successEvent;

    /**
     * Opens the page without the close-on-back option; a negative requestCode starts the page with
     * no result expected.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String webUrl, boolean hideNav) {
        launchActivity(activity, requestCode, webUrl, hideNav, false);
    }

    /**
     * @param closeOnJsBack the page's back call (WebViewback) closes this page instead of going back in its history
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String webUrl,
                                      boolean hideNav, boolean closeOnJsBack) {
        Intent intent = new Intent(activity, WebViewDetailActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("hideNav", hideNav);
        intent.putExtra("closeOnJsBack", closeOnJsBack);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_detail;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initUi() {
        super.initUi();
        String url = getIntent().getStringExtra("web_url");
        // A missing or empty URL closes the page at once, before any view setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webViewToolbar.setVisibility(getIntent().getBooleanExtra("hideNav", false) ? View.GONE : View.VISIBLE);
        webViewToolbar.setNavigationOnClickListener(v -> goBackOrFinish());
        initWebView();
        // Cookies are set before loadUrl so the first request already carries them.
        synCookies(url);
        progressWebView.loadUrl(url);
    }

    private void initWebView() {
        progressWebView.setFileChooseListener(this);
        progressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(url);
            }
        });
        JsApi jsApi = new JsApi(this);
        boolean closeOnJsBack = getIntent().getBooleanExtra("closeOnJsBack", false);
        // The page's back call is posted to the UI thread so finish or history navigation runs
        // there, whichever thread JsApi calls from.
        jsApi.setOnbackClick(() -> runOnUiThread(closeOnJsBack ? this::finish : this::goBackOrFinish));
        // Registers JsApi with an empty namespace.
        progressWebView.addJavascriptObject(jsApi, "");
        WebSettings settings = progressWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        // Appends ";noah" to the WebView's default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + ";noah");
    }

    /**
     * App links (noah://, noahhybrid://) go to SchemeFilterActivity, web links load here, and other
     * schemes (tel:, weixin:, ...) go to the app that handles them.
     */
    private boolean overrideUrl(String url) {
        // Returning true stops the WebView from loading the URL itself; false lets it load in
        // place.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "noah") || TextUtils.equals(scheme, "noahhybrid")) {
            SchemeFilterActivity.launchActivity(this, -1, uri);
            return true;
        }
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            return false;
        }
        // E.g. "tel:" opens the dialer; when no app handles the scheme the exception is only
        // printed, and true is still returned so the WebView does not try the URL.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void goBackOrFinish() {
        // Steps back through the page's history while there is one, so the toolbar arrow, the back
        // key and the page's back call all close the page only from its first entry.
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Login cookies go only to the app's own domain.
     */
    private void synCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = RequestUrl.getInstance().getBaseNzpDomain();
        String host = Uri.parse(url).getHost();
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(this);
        // Prepending a dot makes the host match its own domain and every subdomain: with domain
        // ".abc.com", "abc.com" and "m.abc.com" match, but "otherabc.com" gives ".otherabc.com",
        // which does not; no cookies are set without a saved token.
        if (host == null || !("." + host).endsWith(domain) || accessToken == null || accessToken.getData() == null) {
            return;
        }
        // The token cookie names carry a "B_" prefix unless SaveUserData reports a normal user.
        String prefix = SaveUserData.getInstance().isNormalUser() ? "" : "B_";
        cookieManager.setCookie(url, "Domain=" + domain);
        cookieManager.setCookie(url, prefix + "TokenType=Bearer");
        cookieManager.setCookie(url, prefix + "AccessToken=" + accessToken.getData().getAccessToken());
        cookieManager.setCookie(url, prefix + "RefreshToken=" + accessToken.getData().getRefreshToken());
        cookieManager.setCookie(url, "TokenExpiresTime=" + accessToken.getData().getTokenExpiresTime());
        cookieManager.setCookie(url, "Path=/");
        // Writes the cookies out at once rather than waiting for the cookie manager's own sync.
        cookieManager.flush();
    }

    /**
     * Built on first use, so pages that never download create no PictureHelper.
     */
    private PictureHelper pictureHelper() {
        if (pictureHelper == null) {
            pictureHelper = new PictureHelper(this);
        }
        return pictureHelper;
    }

    /**
     * 网页里的图片保存到相册（JsApi 调用）
     */
    public void downloadImage(String url) {
        pictureHelper().downloadImage(url, this);
    }

    /**
     * 网页里的文件交给系统下载（JsApi 调用）
     */
    public void downloadFile(String url) {
        pictureHelper().downloadFile(url, this);
    }

    @Override
    public void onReceiveTitle(String title) {
        webViewTitleTv.setText(title);
    }

    @Override
    public void onFileChoose(ValueCallback<Uri[]> filePathCallback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Any openable file of any type.
        onFileChoose(intent, filePathCallback);
    }

    @Override
    public void onFileChoose(Intent intent, ValueCallback<Uri[]> filePathCallback) {
        if (this.filePathCallback != null) {
            // An earlier request still waiting is answered with null first, so that request is not
            // left open when the new one replaces it.
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        startActivityForResult(intent, REQ_FILE_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_FILE_CHOOSER && filePathCallback != null) {
            // A cancelled pick or an empty result gives null; a chosen file is passed on as a
            // one-element array.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so a later result with the same code is not delivered to an already answered
            // request.
            filePathCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent successEvent) {
        this.successEvent = successEvent;
    }

    /**
     * A circle activity published from the page shows its success dialog once the user is back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CircleActivitySuccessEvent event = successEvent;
        successEvent = null;
        // The event is cleared before the check, so it is handled at most once per delivery;
        // popCount is lowered on the event object itself and no dialog is scheduled once it
        // reaches 0.
        if (event != null && event.getPcb() != null && event.getPopCount() > 0) {
            event.setPopCount(event.getPopCount() - 1);
            // Calls openActivitySuccessDialog with the event's data 300 ms later.
            getWindow().getDecorView().postDelayed(() -> openActivitySuccessDialog(event.getPcb().getData()), 300);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key follows the same history-first rule as the toolbar arrow.
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Helper and WebView are released before super.onDestroy.
        if (pictureHelper != null) {
            pictureHelper.onDestroy();
        }
        if (progressWebView != null) {
            progressWebView.destroy();
        }
        super.onDestroy();
    }
}
