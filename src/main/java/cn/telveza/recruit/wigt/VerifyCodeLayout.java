/*
 * Embeds a DWebView that loads the "#/Traceless" route of the app's web page host as soon as the
 * view is built. getVerifyCode asks the page for a code by calling its "getCode" handler with a
 * phone number. The page reports back through the JsBridge methods, which forward to the
 * JsCallback set by setJsCallback. Until a callback is set, those reports are dropped. The context
 * passed in must be an Activity, because getVerifyCode casts it. JsCallbackAdapter offers empty
 * defaults for callers that need only some events.
 */
package cn.telveza.recruit.wigt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.RequestUrl;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.Locale;

import wendu.dsbridge.DWebView;

public class VerifyCodeLayout extends FrameLayout {

    /**
     * Kept for the Activity cast in getVerifyCode and for the bridge and storage setup in
     * initWebView.
     */
    private final Context context;
    private DWebView webView;
    /**
     * Null until setJsCallback runs; every JsBridge method checks it before forwarding.
     */
    private JsCallback jsCallback;

    /********************************************************************************
     * 构造方法
     ********************************************************************************/
    public VerifyCodeLayout(@NonNull Context context) {
        // Each constructor chains down to the three-argument one, so every creation path runs
        // setupViews.
        this(context, null);
    }

    public VerifyCodeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupViews();
    }

    /********************************************************************************
     * 初始化页面UI
     ********************************************************************************/
    private void setupViews() {
        @SuppressLint("InflateParams") View rootView =
                inflate(getContext(), R.layout.verify_code_layout, null);

        webView = rootView.findViewById(R.id.web_view);

        addView(rootView);

        // initWebView must run before loadUrl so the client, the bridge object and JavaScript are
        // in place for the first page load.
        initWebView();
        // The URL is the host string with "#/Traceless" appended, so a host value H loads
        // H#/Traceless.
        webView.loadUrl(String.format(Locale.getDefault(), "%s#/Traceless", RequestUrl.getInstance().getWebPageHost()));
    }

    /********************************************************************************
     * 调用上层提供的方法
     ********************************************************************************/
    public void getVerifyCode(String phone) {
        // A context that is not an Activity throws ClassCastException here; a finishing Activity
        // skips the call.
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing()) {
            // The result handler is empty, so any return value from the page is ignored; the
            // outcome arrives later through JsBridge.
            webView.callHandler("getCode", new Object[]{phone}, value -> {
            });
        }
    }

    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }
        });
        JsBridge jsBridge = new JsBridge(context);
        // Registered under the empty namespace; its @JavascriptInterface methods are the entry
        // points the page uses to report back.
        webView.addJavascriptObject(jsBridge, "");
        WebSettings webSettings = webView.getSettings();
        DWebView.setWebContentsDebuggingEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // The page receives the default user agent with ";noah" appended.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";noah");
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setTextZoom(100);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no practical limit on the application cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Mode 0 is MODE_PRIVATE, so the geolocation database lives in an app-private directory
        // named by getDir.
        webSettings.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
        // createInstance has to come before getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }


    public void setGone() {
        this.setVisibility(View.GONE);
    }

    public void setInvisible() {
        this.setVisibility(View.INVISIBLE);
    }

    public void setJsCallback(JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void setVisible() {
        this.setVisibility(View.VISIBLE);
    }

    /********************************************************************************
     * webview对外JS桥接协议方法
     ********************************************************************************/

    public class JsBridge {

        /**
         * A weak reference, so the bridge does not keep the context alive; once the context is
         * collected, each method stops forwarding.
         */
        private final WeakReference<Context> contextRef;

        public JsBridge(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @JavascriptInterface
        public void sendError(Object error) {
            if (contextRef != null && contextRef.get() != null && jsCallback != null) {
                // The error argument is converted with toString, so a null error from the page
                // throws here.
                jsCallback.onSendError(error.toString());
            }
        }

        @JavascriptInterface
        public void sendSuccess(Object args) {
            if (contextRef != null && contextRef.get() != null && jsCallback != null) {
                // The page's argument is ignored; only the event itself reaches the callback.
                jsCallback.onSendSuccess();
            }
        }

        @JavascriptInterface
        public void showPage(Object args) {
            if (contextRef != null && contextRef.get() != null && jsCallback != null) {
                jsCallback.onShowPage();
            }
        }

    }

    /********************************************************************************
     * web页面和用户交互回调
     ********************************************************************************/
    public interface JsCallback {
        void onSendError(String data);

        void onSendSuccess();

        void onShowPage();
    }

    /**
     * Empty implementations of all three methods, so a caller can override just the events it
     * needs.
     */
    public static class JsCallbackAdapter implements JsCallback {
        @Override
        public void onSendError(String data) {

        }

        @Override
        public void onSendSuccess() {

        }

        @Override
        public void onShowPage() {

        }
    }


}
