/*
 * Callback adapter for file messages that holds the conversation activity and overrides none of
 * the inherited callbacks.
 */
package cn.telveza.recruit.im.custom;

class ConversationFileCallbackAdapter extends CustomMsgUtil.CallbackAdapter {
    final CustomConversationActivity activity;

    ConversationFileCallbackAdapter(CustomConversationActivity customConversationActivity) {
        super();
        this.activity = customConversationActivity;
    }

}
