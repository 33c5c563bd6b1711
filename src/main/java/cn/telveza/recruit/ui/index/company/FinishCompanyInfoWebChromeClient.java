/*
 * Handles the web view's script dialogs, load progress and file-picker requests for
 * FinishCompanyInfoWebViewActivity, and keeps its state in that activity's fields. The isInit flag
 * is set once loading reaches 100 percent. The web view client in this package also sets it when a
 * page finishes. filePathCallback holds at most one pending picker callback, stored on the
 * activity for the chooser launched with request code 10000.
 */
package cn.telveza.recruit.ui.index.company;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.telveza.recruit.base.BaseActivity;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FinishCompanyInfoWebChromeClient extends WebChromeClient {
    final FinishCompanyInfoWebViewActivity activity;

    FinishCompanyInfoWebChromeClient(FinishCompanyInfoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(null, url, message, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            if (!activity.isInit) {
                activity.isInit = true;
            }

        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier picker that is still waiting is answered with null, which cancels it, before
        // the new callback replaces it.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, 10000);
        } catch (ActivityNotFoundException e) {
            // If no app can handle the chooser intent, the stored callback is dropped and false is
            // returned, so the web view does not wait for an answer. The true below tells it the
            // callback will be answered later.
            activity.filePathCallback = null;
            Toast.makeText(((BaseActivity) activity).mContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


}
