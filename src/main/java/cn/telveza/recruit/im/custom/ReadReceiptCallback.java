package cn.telveza.recruit.im.custom;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Fills the read label of one row's holder once the message has been fetched.
 */
class ReadReceiptCallback extends RongIMClient.ResultCallback<Message> {
    final MyResolveAdapter adapter;
    final MessageListAdapter.ViewHolder holder;

    ReadReceiptCallback(MyResolveAdapter messageResolveAdapter, MessageListAdapter.ViewHolder viewHolder) {
        this.adapter = messageResolveAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onSuccess(Message message) {
        // Any status other than READ shows unread, including a send that failed.
        if (message.getSentStatus() == Message.SentStatus.READ) {
            this.holder.readReceipt.setText("已读");
        } else {
            this.holder.readReceipt.setText("未读");
        }
    }

    /**
     * On error the label stays blank, as it was set before the lookup.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
