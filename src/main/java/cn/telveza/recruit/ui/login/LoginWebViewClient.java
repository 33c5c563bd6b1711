/*
 * Sends every navigation to the personal login activity's shouldOverride. After each page finish
 * it sets the activity's isInit flag and schedules its one-time permission check two seconds
 * later.
 */
package cn.telveza.recruit.ui.login;

import android.os.Handler;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class LoginWebViewClient extends WebViewClient {
    final LoginWebViewActivity activity;

    LoginWebViewClient(LoginWebViewActivity activity) {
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
        activity.shouldOverride(view, url);
        // Returning true stops the WebView from loading the URL itself; shouldOverride decides
        // what happens instead.
        return true;
    }
}
