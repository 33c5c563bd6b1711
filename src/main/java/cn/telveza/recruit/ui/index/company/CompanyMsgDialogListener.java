package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirmation of "mark all read": clears the unread state of every conversation, then tells the
 * unread badges to refresh.
 */
class CompanyMsgDialogListener implements DialogUtil.DialogListener {
    final MsgCompanyFragment fragment;

    CompanyMsgDialogListener(MsgCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delete(int type) {
        ImUtil.getUnreadConversation(() -> EventBus.getDefault().post(new MsgCompanyUserUnreadEvent()));
    }

    @Override
    public void rename(String name) {
    }
}
