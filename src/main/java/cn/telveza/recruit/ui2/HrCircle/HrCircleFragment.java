/*
 * Hosts the HR circle web page in a WebView set up by WebViewHelper, loading every tapped link in
 * the same view.
 */
package cn.telveza.recruit.ui2.HrCircle;

import android.view.View;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.ui2.circle2.WebViewHelper;
import cn.telveza.recruit.wigt.ProgressWebView;

import com.tencent.smtt.sdk.WebView;

/**
 * HR 圈子：HR 圈子网页，页面通过 JsApi.circleTransmit 打开详情或保存图片
 */
public class HrCircleFragment extends BaseFragment {
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getBaseView() {
        return R.layout.fragment_hr_circle;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        WebViewHelper.initWebView(getActivity(), webView, new WebViewHelper.WebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewHelper cancels every link the view would load, so loading it here is what
                // keeps navigation working inside the page.
                view.loadUrl(url);
            }
        });
        webView.loadUrl(RequestUrl.getInstance().getWebHrPageHost());
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class tears down the view; the null check
        // covers a field that was never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
