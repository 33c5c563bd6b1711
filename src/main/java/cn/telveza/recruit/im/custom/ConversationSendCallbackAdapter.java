/*
 * Send callback adapter that holds the conversation activity and overrides none of the inherited
 * callbacks.
 */
package cn.telveza.recruit.im.custom;

class ConversationSendCallbackAdapter extends CustomMsgUtil.CallbackAdapter {
    final CustomConversationActivity activity;

    ConversationSendCallbackAdapter(CustomConversationActivity customConversationActivity) {
        super();
        this.activity = customConversationActivity;
    }

}
