package cn.telveza.recruit.im.custom;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

class RecallMessageListener implements RongIMClient.OnRecallMessageListener {
    final CustomConversationFragment fragment;

    RecallMessageListener(CustomConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    /**
     * The other party's recall is already applied to the message, so nothing is recalled again; returns
     * false.
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        return false;
    }

}
