/*
 * A DWebView with a thin horizontal progress bar along its top edge, driven by its chrome client
 * from page-load progress. The same client hands file-chooser requests and page titles to an
 * optional FileChooseListener. With no listener set, file choosing is cancelled and titles are
 * dropped. updateProgressBar lets callers drive the bar with the same show and hide rule.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;

import wendu.dsbridge.DWebView;

public class ProgressWebView extends DWebView {
    @Deprecated
    public ProgressWebView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from both constructors, so progressBar exists before the chrome client is installed.
     * The bar takes its height from dimen_3_dp and is added as a full-width child pinned to the
     * top.
     */
    private void initView(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int dp3 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_3_dp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp3, Gravity.TOP);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.web_view_progress_bar, context.getTheme()));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }


    /**
     * The chooser params are not passed on; the listener gets only the callback.
     */
    private void dispatchFileChoose(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooseListener != null) {
            fileChooseListener.onFileChoose(filePathCallback);
        }
    }
    /**
     * Hides the bar at exactly 100 and otherwise shows it and sets the value. Example: 40 shows
     * the bar at 40, and a later 100 hides it. Returns early if the bar has not been created.
     */
    public void updateProgressBar(int newProgress) {
        if (progressBar == null) {
            return;
        }
        if (newProgress == 100) {
            progressBar.setVisibility(GONE);
        } else {
            if (progressBar.getVisibility() == GONE) {
                progressBar.setVisibility(VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Applies the same rule as updateProgressBar to each progress report before passing it
            // on to super.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true claims the request. The listener then owns filePathCallback and must
            // invoke it, with null to cancel. With no listener set, the request is cancelled here.
            if (fileChooseListener == null) {
                filePathCallback.onReceiveValue(null);
                return true;
            }
            dispatchFileChoose(filePathCallback, fileChooserParams);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            notifyTitle(webView);
        }

        /**
         * Takes the title from the current back/forward history item, not from the title argument,
         * and sends it only when a listener is set.
         */
        private void notifyTitle(WebView webView) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
            if (currentItem != null && fileChooseListener != null) {
                fileChooseListener.onReceiveTitle(currentItem.getTitle());
            }
        }
    }

    /**
     * onFileChoose(ValueCallback) receives chooser requests and onReceiveTitle receives titles
     * from the chrome client.
     */
    public interface FileChooseListener {
        void onFileChoose(ValueCallback<Uri[]> filePathCallback);

        void onReceiveTitle(String title);

        void onFileChoose(Intent intent, ValueCallback<Uri[]> filePathCallback);
    }

    private FileChooseListener fileChooseListener;

    public void setFileChooseListener(FileChooseListener fileChooseListener) {
        this.fileChooseListener = fileChooseListener;
    }

    private ProgressBar progressBar;
}
