/*
 * Applies one set of settings to a DWebView, exposes a JsApi to its scripts, and passes
 * page-finished and link events on to a WebViewListener.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;

import cn.telveza.recruit.global.JsApi;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * 圈子页面里嵌入的网页：统一设置，并把页面事件交给 WebViewListener
 */
public class WebViewHelper {

    /**
     * Link taps stay in the page only if the listener loads them: shouldOverrideUrlLoading hands
     * every URL to it.
     */
    public static void initWebView(Activity activity, DWebView webView, WebViewListener listener) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Appends ";noah" to the existing user agent instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + ";noah");
        // The empty namespace exposes JsApi's methods to page scripts without a prefix.
        webView.addJavascriptObject(new JsApi(activity), "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                listener.shouldOverrideUrlLoading(view, url);
                // Returning true stops the WebView from loading the URL itself, whatever the
                // listener does.
                return true;
            }
        });
    }

    public interface WebViewListener {
        void onPageFinished(WebView view, String url);

        void shouldOverrideUrlLoading(WebView view, String url);
    }
}
