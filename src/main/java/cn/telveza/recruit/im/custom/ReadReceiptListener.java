/*
 * Listens for read receipts and, when one arrives, makes the fragment's resolve adapter rebind its
 * rows so the receipt views refresh. Receipt request and response events are ignored.
 */
package cn.telveza.recruit.im.custom;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;

class ReadReceiptListener implements RongIMClient.ReadReceiptListener {
    final CustomConversationFragment fragment;

    ReadReceiptListener(CustomConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public void onReadReceiptReceived(Message message) {
        // The whole list is redrawn, not only the row of the message that was read.
        this.fragment.resolveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUId) {
    }

    @Override
    public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {
    }

}
