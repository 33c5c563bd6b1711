/*
 * Passes load progress of the company login page to the activity's progress bar and sets its
 * isInit flag once progress reaches 100. It also opens a system file chooser for the page's file
 * inputs, keeping the pending callback on the activity until a result arrives.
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

class LoginCompanyWebChromeClient extends WebChromeClient {
    final LoginCompanyWebViewActivity activity;

    LoginCompanyWebChromeClient(LoginCompanyWebViewActivity activity) {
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
        // Progress runs from 0 to 100; only 100 sets isInit, and nothing here sets it back.
        activity.wb.updateProgressBar(newProgress);      //进度更新
        if (newProgress == 100) {
            if (!activity.isInit) {
                activity.isInit = true;
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier callback that was never answered gets null first, so that request ends as
        // cancelled before the new callback replaces it.
        if (activity.fileUploadCallback != null) {
            activity.fileUploadCallback.onReceiveValue(null);
            activity.fileUploadCallback = null;
        }
        activity.fileUploadCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // The request code 10000 is how the chooser result finds its way back to the
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 10000);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the chooser, the callback is dropped and false tells the
            // WebView the request was not handled.
            activity.fileUploadCallback = null;
            Toast.makeText(activity.mContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
