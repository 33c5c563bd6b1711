/*
 * Receives the newest message of the private conversation and, if there is one, clears that
 * conversation's history through IMCenter. It hands ClearHistoryCallback a time one past that
 * message's sent time, for the marker message inserted after the clear.
 */
package cn.telveza.recruit.im.ui;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

class HistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ClearHistoryDialogProvider provider;
    final String targetId;
    final UserGetIMConnectBean.DataBean imConnectBean;

    HistoryMessagesCallback(final ClearHistoryDialogProvider clearHistoryDialogProvider,
                            final String targetIdString, final UserGetIMConnectBean.DataBean dataBean) {
        provider = clearHistoryDialogProvider;
        targetId = targetIdString;
        imConnectBean = dataBean;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // An empty or missing list means there is nothing to clear, so no request is made and no
        // toast appears.
        if (messages == null || messages.isEmpty()) return;

        // Adding 1 places the inserted marker after the last message: a message sent at 5000 gives
        // a marker time of 5001.
        long sentTime = messages.get(0).getSentTime() + 1;
        IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE,
                targetId, 0, true, new ClearHistoryCallback(this, sentTime));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
