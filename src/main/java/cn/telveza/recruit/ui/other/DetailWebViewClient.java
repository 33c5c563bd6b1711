/*
 * Sends every link navigation in the detail web view to WebViewDetailActivity.shouldOverride and
 * returns true, so the web view itself never follows the link; page-finish handling is left to the
 * base client.
 */
package cn.telveza.recruit.ui.other;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    DetailWebViewClient(WebViewDetailActivity activity) {
        this.activity = activity;
    }
    final WebViewDetailActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.shouldOverride(view,url);
        return true;
    }
}
