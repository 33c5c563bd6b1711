/*
 * Feeds load progress of the personal login page into the activity's progress bar and sets its
 * isInit flag at 100. It opens a system file chooser for the page's file inputs and keeps the
 * callback on the activity until onActivityResult delivers the picked URIs.
 */
package cn.telveza.recruit.ui.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class LoginWebChromeClient extends WebChromeClient {
    final LoginWebViewActivity activity;

    LoginWebChromeClient(LoginWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.wb.updateProgressBar(newProgress);
        if (newProgress == 100 && !activity.isInit) {
            activity.isInit = true;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier callback that was never answered gets null first, which ends that request as
        // cancelled before it is replaced.
        if (activity.fileCallback != null) {
            activity.fileCallback.onReceiveValue(null);
            activity.fileCallback = null;
        }
        activity.fileCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // 10000 must match the code onActivityResult checks; if it does not, the callback is
            // never answered.
            activity.startActivityForResult(intent, 10000);
        } catch (ActivityNotFoundException e) {
            // With no chooser app, the callback is cleared and false reports the request as
            // unhandled.
            activity.fileCallback = null;
            Toast.makeText(activity.mContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
