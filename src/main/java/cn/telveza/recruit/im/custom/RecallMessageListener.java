package cn.telveza.recruit.im.custom;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

class RecallMessageListener implements RongIMClient.OnRecallMessageListener {
    final CustomConversationFragment fragment;

    RecallMessageListener(CustomConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    /**
     * Calls recallMessage on the same message with a fixed notification text, then returns false.
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        RongIM.getInstance().recallMessage(message, "被撤回时，通知栏显示的信息");
        return false;
    }

}
