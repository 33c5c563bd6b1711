/*
 * Receipt callback adapter that holds the conversation activity and overrides none of the
 * inherited callbacks.
 */
package cn.telveza.recruit.im.custom;

class ConversationReceiptAdapter extends CustomMsgUtil.CallbackAdapter {
    final CustomConversationActivity activity;

    ConversationReceiptAdapter(CustomConversationActivity customConversationActivity) {
        super();
        this.activity = customConversationActivity;
    }

}
