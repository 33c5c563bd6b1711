/*
 * Shows a fair's invitation web page in a DWebView, with the page id taken from the fragment
 * arguments, and hides a loading overlay when the page finishes loading.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Locale;

import wendu.dsbridge.DWebView;

public class HallInfoPage1Fragment extends BaseFragment {
    private String pkSaid;
    @BindView(R.id.dWebView)
    DWebView dWebView;
    @BindView(R.id.loadingFl) FrameLayout loadingFl;

    /**
     * Stores pkSaid under the key param1, which initView reads back.
     */
    public static HallInfoPage1Fragment newInstance(String pkSaid, String param2) {
        HallInfoPage1Fragment fragment = new HallInfoPage1Fragment();
        Bundle args = new Bundle();
        args.putString("param1", pkSaid);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_hall_info_page1;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        pkSaid = getArguments().getString("param1");

        dWebView.setHorizontalScrollBarEnabled(false);
        dWebView.setVerticalScrollBarEnabled(false);
        WebSettings webViewSettings = dWebView.getSettings();
        webViewSettings.setDisplayZoomControls(false);
        webViewSettings.setUseWideViewPort(true);
        // With the wide viewport on and overview mode off, the page keeps its declared width
        // rather than being zoomed out to fit.
        webViewSettings.setLoadWithOverviewMode(false);
        dWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs on every finished load, so the overlay stays hidden after later navigations
                // too.
                loadingFl.setVisibility(View.GONE);
            }
        });

        // Joins the configured web host with the invitation hash route, passing pkSaid as the id
        // query value.
        final String webLoadUrl = String.format(Locale.CHINA, "%s/#/invitation?id=%s",
                RequestUrl.getInstance().getWebPageHost(), pkSaid);
        dWebView.loadUrl(webLoadUrl);
    }
}
