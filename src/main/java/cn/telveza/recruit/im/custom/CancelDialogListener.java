/*
 * Handles the two-button dialog for the conversation activity, and only the negative button acts:
 * it asks the activity to request a resume from the user.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class CancelDialogListener extends TwoBtnDialogListener.Adapter {
    final CustomConversationActivity activity;

    CancelDialogListener(CustomConversationActivity customConversationActivity) {
        this.activity = customConversationActivity;
    }

    @Override
    public void negative() {
        this.activity.requestResumeFromUser();
    }

}
