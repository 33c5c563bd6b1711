/*
 * WebView client that hands link navigations to the fragment's shouldOverride and returns true, so
 * the WebView itself does not load the clicked URL.
 */
package cn.telveza.recruit.fragment;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class FragmentWebViewClient extends WebViewClient {
    final BaseFragment fragment;

    FragmentWebViewClient(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.shouldOverride(view, url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
