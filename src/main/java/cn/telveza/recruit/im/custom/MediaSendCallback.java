/*
 * Logs each stage of sending a media message (attachment, progress, success, error and
 * cancellation) and changes no state.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.util.LogUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class MediaSendCallback implements IRongCallback.ISendMediaMessageCallback {
    final CustomConversationFragment fragment;

    MediaSendCallback(CustomConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public void onAttached(Message message) {
        LogUtil.i("onAttached: ");
    }

    @Override
    public void onSuccess(Message message) {
        LogUtil.i("onSuccess: ");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // Only the error code's text is logged. The message that failed is not inspected and no
        // retry happens.
        LogUtil.i("onError: " + errorCode.toString());
    }

    @Override
    public void onProgress(Message message, int i) {
        // The progress value is logged exactly as the SDK reports it, with no scaling.
        LogUtil.i("onProgress: " + i);
    }

    @Override
    public void onCanceled(Message message) {
        LogUtil.i("onCanceled: ");
    }
}
