/*
 * Two-button dialog listener for choosing how to send a resume. Positive opens the content picker
 * through IntentUtil, and negative delivers the resume for the bean captured at construction.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class ResumeSelectDialogListener implements TwoBtnDialogListener {
    final CustomConversationActivity activity;
    /**
     * This reference is captured once, so if the activity later assigns a new connect bean,
     * negative still delivers using this one.
     */
    final UserGetIMConnectBean bean;

    ResumeSelectDialogListener(CustomConversationActivity customConversationActivity, UserGetIMConnectBean userGetIMConnectBean) {
        this.activity = customConversationActivity;
        this.bean = userGetIMConnectBean;
    }

    @Override
    public void positive() {
        IntentUtil.actionGetContent(this.activity, 3);
    }

    /**
     * The negative button delivers the online resume for the stored connect bean.
     */
    @Override
    public void negative() {
        this.activity.deliverResume(this.bean);
    }
}
