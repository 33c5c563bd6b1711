/*
 * Hosts a web view for a detail page, picked either by a direct URL extra or by a type extra.
 * "news" fetches an article and shows its link or its HTML content; "webPage" and "ads" load the
 * URL held in the data extra. Before an own-domain page loads, synCookies writes the stored access
 * and refresh tokens as cookies. Clicked links pass through DetailWebViewClient to shouldOverride,
 * which routes custom schemes, popTargetWindow, own pages and outside URLs. The back key, the
 * toolbar arrow and the JS bridge's back callback all use goBackOrFinish, and an EventBus success
 * event is held until the next onResume shows it as a dialog.
 */
package cn.telveza.recruit.ui.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.NewsDetailsBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.JsCallbackEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.js.JsApi;
import cn.telveza.recruit.wigt.ProgressWebView;
import cn.telveza.recruit.wigt.SaveUserData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class WebViewDetailActivity extends BaseActivity {

    /**
     * Launch URL from the web_url extra; it is null or empty when the page is chosen by type.
     * goBackOrFinish compares history against it, so that it finishes instead of stepping back
     * onto the launch page.
     */
    private String url;
    private Toolbar toolbar;
    private ProgressWebView   webView;
    /**
     * Latest success event from EventBus; showPendingActivityDialog consumes it and clears it on
     * resume.
     */
    private CircleActivitySuccessEvent successEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_detail;
    }

    /**
     * Handles popTargetWindow links whose query starts with data= followed by a JSON object, e.g.
     * ?data={"targetUrl":"..."}. A non-empty targetUrl is loaded inline or opened outside; an
     * empty one steps back or closes. Queries that don't start with data= are ignored. Parse
     * errors, a missing targetUrl or a non-object value throw inside the try and are only logged.
     */
    private void openPopTarget(WebView view, Uri uri) {
        try {
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query) && query.startsWith("data=") && !TextUtils.isEmpty(query.substring("data=".length()))) {
                JsonObject data = (JsonObject) new JsonParser().parse(uri.getQueryParameter("data"));
                String targetUrl = data.get("targetUrl").getAsString();
                if (!TextUtils.isEmpty(targetUrl)) {
                    loadOwnOrOpenOutside(view, targetUrl);
                } else {
                    goBackOrFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl(String url){
        webView.loadUrl(url);
    }

    /**
     * hideNav hides the toolbar. A non-empty web_url takes priority, and cookies are synced before
     * loading so the first request already carries the tokens; otherwise the type extra decides
     * what to load.
     */
    private void loadInitialPage() {
        boolean hideNav = getIntent().getBooleanExtra("hideNav", false);
        toolbar.setVisibility(hideNav?View.GONE:View.VISIBLE);
        url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            synCookies(url);
            loadUrl(url);
        } else {
            //根据type判断
            loadByType();
        }
    }

    /**
     * Fetches the article whose id is in the data extra. The loading view stays visible until
     * onRequestSuccess or onRequestFail hides it.
     */
    private void loadArticle() {
        showLoadingView();
        Map map = RequestMapData.singleMap();
        map.put("PK_AID", getIntent().getStringExtra("data"));
        requestData("https://openapi.recruit.example/Bring/OpenService/v1/Article/GetArticle", map, NewsDetailsBean.class, "");
    }

    /**
     * Consumes the stored event once. With no payload it is dropped. With popCount above 0 the
     * count is lowered on the event object itself and the dialog opens 300 ms later through the
     * decor view, after which the field is cleared. With popCount 0 it is simply dropped. For
     * example, popCount 1 becomes 0 and the dialog shows once.
     */
    private void showPendingActivityDialog() {
        if (successEvent == null || successEvent.getPcb() == null) {
            successEvent = null;
            return;
        }
        int popCount = successEvent.getPopCount();
        if (popCount > 0) {
            successEvent.setPopCount(--popCount);
            // The event is captured in a local because the delayed lambda reads it after this
            // method returns.
            final CircleActivitySuccessEvent event = successEvent;
            getWindow().getDecorView().postDelayed(() -> {
                openActivitySuccessDialog(event.getPcb().getData());
                successEvent = null;
            }, 300);
        } else {
            successEvent = null;
        }
    }

    /**
     * On API 23 and above, switches to the green status bar with dark icons, replacing the white
     * bar that initUi set; it runs once an article reply arrives.
     */
    private void applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.main_green_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Posted to the web view, so it runs on its queue after the current click, key or JS callback.
     * It steps back only when history exists, the current entry's original URL differs from the
     * launch URL, and that URL doesn't end with "/Index"; otherwise the activity finishes. For
     * example, after launching page A and clicking to B, back returns to A, and back on A
     * finishes.
     */
    private void goBackOrFinish() {
        webView.post(() -> {
            if (webView != null) {
                String itemOriginalUrl = null;
                // The back-forward list is a snapshot, so it and its current item are checked
                // before the original URL is read.
                if (webView.copyBackForwardList() != null
                    && webView.copyBackForwardList().getCurrentItem() != null
                    && !TextUtils.isEmpty(webView.copyBackForwardList().getCurrentItem().getOriginalUrl())) {
                    itemOriginalUrl = webView.copyBackForwardList()
                        .getCurrentItem().getOriginalUrl();
                }
                if (webView.canGoBack()
                    && !TextUtils.equals(url, itemOriginalUrl)
                    && !itemOriginalUrl.endsWith("/Index")) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
    }

    /**
     * The toolbar arrow shares the back logic with the back key. initWebView must run here, before
     * loadInitialPage uses webView.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar3);
        toolbar.setNavigationOnClickListener(v -> goBackOrFinish());
        initWebView();
    }

    /**
     * Pass either webUrl, or fromType ("news", "webPage" or "ads") with data holding the article
     * id for news or the page URL for the other two.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      String webUrl,
                                      String fromType,
                                      String data,
                                      boolean hideNav) {
        Intent intent = new Intent(activity, WebViewDetailActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("type", fromType);
        intent.putExtra("data", data);
        intent.putExtra("hideNav", hideNav);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initUi() {
        setToolBarTitleAndBack(R.string.title_empty, true);
        // A white bar with dark icons is the default; applyStatusBarStyle later replaces it with
        // the green one when an article loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //白色状态栏，深色状态栏图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // Views are set up and a page is loaded only when an intent is present.
        if (getIntent() != null) {
            initView();
            loadInitialPage();
        }
    }

    @Override
    protected void onRequestFail(String url, String msg) {
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object tag, String url) {
        hideLoadingView();
        if (url.equals("https://openapi.recruit.example/Bring/OpenService/v1/Article/GetArticle")) {
            NewsDetailsBean detailsBean = (NewsDetailsBean) tag;
            setToolBarTitleAndBack(detailsBean.getData().getTitle(), false);
            applyStatusBarStyle();
            //是否是链接
            if (detailsBean.getData().getIsLink() == 1) {
                webView.setVisibility(View.VISIBLE);
                synCookies(detailsBean.getData().getLinkUrl());
                webView.loadUrl(detailsBean.getData().getLinkUrl());
            } else if (detailsBean.getData().getIsLink() == 0) {
                //是内容
                webView.loadDataWithBaseURL(null, detailsBean.getData().getContent().toString(), "text/html", "utf-8", null);
            }
        }
    }


    /**
     * Link handling goes through DetailWebViewClient. The JS bridge object is registered under an
     * empty namespace, and its back callback is wired to goBackOrFinish. JavaScript, DOM storage,
     * the database and the app cache are on and zoom is off. The user agent keeps its default text
     * with a suffix appended, and the cookie sync manager is created before any page loads.
     */
    protected void initWebView() {
        webView = findViewById(R.id.webview_content);
        webView.setWebViewClient(new DetailWebViewClient(this));
        JsApi jsApi = new JsApi();
        jsApi.setOnbackClick(this::goBackOrFinish);
        webView.addJavascriptObject(jsApi, "");
        WebSettings settings = webView.getSettings();
        DWebView.setWebContentsDebuggingEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUserAgentString(settings.getUserAgentString() + ";noah");
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setTextZoom(100);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);


        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Geolocation data is kept in the app-private directory named "geolocation" (mode 0 is
        // MODE_PRIVATE).
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        CookieSyncManager.createInstance(getApplicationContext());
        CookieSyncManager.getInstance().sync();
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }

    /**
     * Keeps only the latest event, delivered on the main thread; it is shown on the next onResume,
     * not when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent successEvent) {
        this.successEvent = successEvent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(JsCallbackEvent successEvent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and routed to goBackOrFinish, so the default back handling
        // never runs; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The pending-event check runs on every resume, the first one included.
        super.onResume();
        showPendingActivityDialog();
    }


    /**
     * Called for each link the web view would follow. A link with either custom scheme opens
     * SchemeFilterActivity with request code 0 and the current page stays. A popTargetWindow link
     * goes to openPopTarget. Any other URL is loaded inline only when its host passes
     * isCookieDomainUrl. Scheme matching is exact and case-sensitive.
     */
    public void shouldOverride(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "noahhybrid") || TextUtils.equals(scheme, "noah")) {
            SchemeFilterActivity.launchActivity(this, 0, uri);
        } else if (TextUtils.equals(scheme, "popTargetWindow")) {
            openPopTarget(view, uri);
        } else {  // own pages load here, others in the browser
            loadOwnOrOpenOutside(view, url);
        }
    }

    // The JS bridge is only for the app's own pages: other URLs go to the browser.
    private void loadOwnOrOpenOutside(WebView view, String url) {
        // Other URLs go to whichever app handles ACTION_VIEW; if none exists the link is dropped
        // and the page stays as it is.
        if (isCookieDomainUrl(url)) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    //webview同步cookie
    public void synCookies(String url) {
        // Cookies are accepted for all pages, but token cookies are written only for URLs whose
        // host passes isCookieDomainUrl, and only while a stored token exists. Normal users get
        // TokenType, AccessToken and RefreshToken; other users get the same names with a B_
        // prefix. Both get the expiry time, and flush then writes the cookies to storage.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!isCookieDomainUrl(url)) {
            return;
        }
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(this);
        if (accessToken != null && accessToken.getData() != null) {
            cookieManager.setCookie(url, "Domain=.recruit.example");
            if (SaveUserData.getInstance().isNormalUser()) {
                cookieManager.setCookie(url, "TokenType=Bearer");
                cookieManager.setCookie(url, "AccessToken=" + accessToken.getData().getAccessToken());
                cookieManager.setCookie(url, "RefreshToken=" + accessToken.getData().getRefreshToken());
            } else {
                cookieManager.setCookie(url, "B_TokenType=Bearer");
                cookieManager.setCookie(url, "B_AccessToken=" + accessToken.getData().getAccessToken());
                cookieManager.setCookie(url, "B_RefreshToken=" + accessToken.getData().getRefreshToken());
            }
            cookieManager.setCookie(url, "TokenExpiresTime=" + accessToken.getData().getTokenExpiresTime());
            cookieManager.setCookie(url, "Path=/");
            cookieManager.flush();
        }
    }

    /**
     * The host is matched case-insensitively: the bare domain or any name ending in a dot plus
     * that domain passes, while a host that only shares the final letters without the dot fails.
     * Empty URLs and URLs with no host, such as a custom scheme without an authority, return
     * false.
     */
    public static boolean isCookieDomainUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("recruit.example") || host.endsWith(".recruit.example");
    }

    /**
     * Only "news", "webPage" and "ads" load anything, and other type strings leave the page blank.
     * For webPage and ads the data extra is the URL itself, and cookies are synced before it
     * loads.
     */
    private void loadByType() {
        String fromType = getIntent().getStringExtra("type");
        switch (fromType) {
            case "news":
                loadArticle();
                break;
            case "webPage":
            case "ads":
                String webUrl = getIntent().getStringExtra("data");
                synCookies(webUrl);
                webView.loadUrl(webUrl);
                break;
        }
    }

}
