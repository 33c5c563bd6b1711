/*
 * Keeps link navigation inside the wallet WebView and marks the activity as initialised once any
 * page finishes loading.
 */
package cn.telveza.recruit.ui.me.normal;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WalletWebViewClient extends WebViewClient {

    final WalletWebViewActivity activity;

    WalletWebViewClient(WalletWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView web, String url) {
        super.onPageFinished(web, url);
        activity.isInit = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true keeps the navigation from being
        // handed to another app.
        view.loadUrl(url);
        return true;
    }

}
