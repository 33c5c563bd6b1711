/*
 * After each page load it sets the company login activity's isInit flag and asks it for
 * permissions two seconds later. It catches the redirect to the login-callback address and hands
 * the code to requestCompanyToken; it loads every other URL itself.
 */
package cn.telveza.recruit.ui.login;

import android.os.Handler;

import cn.telveza.recruit.util.LogUtil;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class LoginCompanyWebViewClient extends WebViewClient {
    final LoginCompanyWebViewActivity activity;

    LoginCompanyWebViewClient(LoginCompanyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.isInit = true;
        new Handler().postDelayed(() -> activity.checkAndRequestPermissions(), 2000);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.showDebug(" shouldOverrideUrlLoading  url----------" + url);
        //判断是否是跳转登录结果页面，如果是，则截取code并请求token
        if (url.startsWith("https://logincallback.jobsite.example")) {
            // Example: for "...?code=ab12&state=x", start is just past the first '=' and end is
            // the '&', so code is "ab12"; with no '&', the rest of the URL is taken.
            int start = url.indexOf("=") + 1;
            int end = url.indexOf("&", start);
            String code = end < 0 ? url.substring(start) : url.substring(start, end);//截取code
            LogUtil.showDebug(" userToken code  ----------" + code);
            activity.requestCompanyToken(code);
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
