/*
 * Share-result listener that closes ShareDialogActivity on each outcome it overrides: completion,
 * error, cancellation, and just before the Wx window opens. Only a completed share also sends the
 * feedback request.
 */
package cn.telveza.recruit.wigt.activity;

import android.text.TextUtils;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt.activity
 *     Description  : 分享结果的回调
 * </pre>
 */
class ShareResultListener extends ShareListenerAdapter {
    final ShareDialogActivity activity;
    final String appendText;

    ShareResultListener(ShareDialogActivity context, String appendText) {
        activity = context;
        this.appendText = appendText;
    }

    @Override
    public void onShareComplete(PlatformType platform) {
        // closeActivity runs first, so the feedback request is sent from an activity that is
        // already finishing.
        activity.closeActivity();
        // TextUtils.equals accepts null, so a missing luckDraw extra just skips feedback; only the
        // exact text "true" sends it.
        if (TextUtils.equals(appendText, "true")) {
            activity.requestShareFeedback();
        }
    }

    @Override
    public void shareBeforeOpenWxWindow() {
        activity.closeActivity();
    }

    @Override
    public void onShareError(PlatformType platform, String error) {
        activity.closeActivity();
    }

    @Override
    public void onShareCancel(PlatformType platform) {
        activity.closeActivity();
    }

}
