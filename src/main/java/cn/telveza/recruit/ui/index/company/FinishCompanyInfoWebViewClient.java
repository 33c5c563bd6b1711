package cn.telveza.recruit.ui.index.company;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cn.telveza.recruit.ui.other.WebViewDetailActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class FinishCompanyInfoWebViewClient extends WebViewClient {
    final FinishCompanyInfoWebViewActivity activity;

    FinishCompanyInfoWebViewClient(FinishCompanyInfoWebViewActivity activity) {
        this.activity = activity;
    }


    /**
     * Links to the app's own pages open in this same web view, beside its JS bridge; other links
     * open in the browser. Returning true marks it handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (WebViewDetailActivity.isCookieDomainUrl(url)) {
            webView.loadUrl(url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Marks the page as loaded once the first load finishes.
        activity.isInit = true;
    }


}
