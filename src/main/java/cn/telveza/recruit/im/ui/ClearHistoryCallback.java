/*
 * Handles the result of clearing a private conversation's history. On success it shows a toast and
 * inserts a ClearAllMessage into the same conversation as an incoming message. The message is
 * stamped with the time handed over by HistoryMessagesCallback, and its content is "===" followed
 * by the JSON of that callback's connect bean. The insert result goes to InsertMessageCallback. On
 * failure it only shows a toast with the error code and message.
 */
package cn.telveza.recruit.im.ui;

import cn.telveza.recruit.im.message.ClearAllMessage;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

class ClearHistoryCallback extends RongIMClient.OperationCallback {
    final HistoryMessagesCallback historyCallback;
    final long sentTime;

    ClearHistoryCallback(final HistoryMessagesCallback historyMessagesCallback, final long time) {
        historyCallback = historyMessagesCallback;
        sentTime = time;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToastShort("删除成功");
        ClearAllMessage clearAllMessage = new ClearAllMessage();
        clearAllMessage.setContent("===" + GsonUtil.objToJson(historyCallback.imConnectBean));
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                historyCallback.targetId, RongIM.getInstance().getCurrentUserId(),
                new Message.ReceivedStatus(8), clearAllMessage, sentTime, new InsertMessageCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showToastShort(String.format(Locale.CHINA, "删除失败：%s %s",
                errorCode.getValue(), errorCode.getMessage()));
    }
}
