/*
 * Dialog listener that, on the negative button, sends the target user a private message containing
 * the stored phone number.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class PhoneContactDialogListener extends TwoBtnDialogListener.Adapter {
    final CustomConversationActivity activity;
    final String phoneNumber;
    final String targetUserId;

    PhoneContactDialogListener(CustomConversationActivity customConversationActivity, String targetUserId, String phoneNumber) {
        this.activity = customConversationActivity;
        this.targetUserId = targetUserId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void negative() {
        // The message is a fixed Chinese greeting with the number inserted after a line break,
        // followed by a request to get in touch.
        this.activity.sendPrivateMessage(this.targetUserId, "您好，我的电话是：\n" + this.phoneNumber + "，请和我联系");
    }

}
