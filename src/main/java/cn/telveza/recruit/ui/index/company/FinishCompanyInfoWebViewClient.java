package cn.telveza.recruit.ui.index.company;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class FinishCompanyInfoWebViewClient extends WebViewClient {
    final FinishCompanyInfoWebViewActivity activity;

    FinishCompanyInfoWebViewClient(FinishCompanyInfoWebViewActivity activity) {
        this.activity = activity;
    }


    /**
     * Every link opens in this same web view rather than another app; returning true marks it
     * handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Marks the page as loaded once the first load finishes.
        activity.isInit = true;
    }


}
