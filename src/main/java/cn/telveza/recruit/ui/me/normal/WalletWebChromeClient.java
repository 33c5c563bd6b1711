/*
 * Chrome callbacks for the wallet WebView that write state back into WalletWebViewActivity. When
 * page progress reaches 100, the activity is marked initialised. File chooser requests are
 * forwarded to an external activity, and the WebView's callback is stored in
 * activity.filePathCallback while the result is pending.
 */
package cn.telveza.recruit.ui.me.normal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WalletWebChromeClient extends WebChromeClient {

    final WalletWebViewActivity activity;

    WalletWebChromeClient(WalletWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onJsAlert(WebView web, String url, String message, JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView web, String url, String message, JsResult result) {
        return super.onJsConfirm(web, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView web, int progress) {
        // Only the final progress value flips isInit; intermediate values are ignored.
        if (progress == 100) {
            if (!activity.isInit) {
                activity.isInit = true;
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A still-pending earlier callback is answered with null before the new one replaces it,
        // so every chooser request the WebView made gets a reply.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            // Request code 10000 identifies this chooser's result when it returns to the activity.
            activity.startActivityForResult(intent, 10000);
        } catch (ActivityNotFoundException e) {
            // On failure the stored callback is cleared and false is returned, telling the WebView
            // that no chooser was shown.
            activity.filePathCallback = null;
            Toast.makeText(activity.mContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
