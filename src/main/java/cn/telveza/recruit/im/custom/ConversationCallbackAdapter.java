/*
 * Callback adapter that holds the conversation activity but overrides none of the base adapter's
 * callbacks.
 */
package cn.telveza.recruit.im.custom;

class ConversationCallbackAdapter extends CustomMsgUtil.CallbackAdapter {
    final CustomConversationActivity activity;

    ConversationCallbackAdapter(CustomConversationActivity customConversationActivity) {
        super();
        this.activity = customConversationActivity;
    }

}
