/*
 * Receives the outcome of inserting the clear-history marker message; neither success nor failure
 * triggers any further work.
 */
package cn.telveza.recruit.im.ui;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class InsertMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ClearHistoryCallback callback;

    InsertMessageCallback(final ClearHistoryCallback clearHistoryCallback) {
        callback = clearHistoryCallback;
    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
