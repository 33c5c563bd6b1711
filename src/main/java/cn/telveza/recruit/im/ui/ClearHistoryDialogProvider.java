/*
 * Builds the confirmation dialog for clearing chat history and starts the clear once the user
 * confirms. onDialogShow finds the title, cancel and OK views in the inflated layout and puts the
 * enterprise name into the title text. Cancel just closes the dialog. OK asks the IM SDK for the
 * single latest message of the private conversation, and HistoryMessagesCallback carries on from
 * that answer.
 */
package cn.telveza.recruit.im.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

class ClearHistoryDialogProvider implements DialogUtil.CenterDialogProvider {
    final ClearHistoryListener listener;

    ClearHistoryDialogProvider(final ClearHistoryListener clearHistoryListener) {
        listener = clearHistoryListener;
    }

    private void confirmClearHistory(String targetId, UserGetIMConnectBean.DataBean imConnectBean,
                                     Dialog alertDialog, View v) {
        // One message is enough because only its sent time is used; the clear itself is started
        // later, from HistoryMessagesCallback.
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1,
                new HistoryMessagesCallback(this, targetId, imConnectBean));
        // The dialog closes right away, before the asynchronous lookup answers; any later result
        // appears as a toast from ClearHistoryCallback.
        alertDialog.dismiss();
    }

    @Override
    public void onDialogShow(View viewDialog, Dialog alertDialog) {
        TextView titleTv = viewDialog.findViewById(R.id.titleTv);
        UserGetIMConnectBean.EnterpriseBean enterpriseBean = listener.imConnectBean.getEnterprise();
        final String enterpriseName = enterpriseBean == null ? null
                : StringUtil.emptyOther(null, listener.imConnectBean.getEnterprise().getName());
        titleTv.setText(String.format(Locale.CHINA, "确定清空%s聊天记录？",
                StringUtil.emptyTestOther(enterpriseName, "与" + enterpriseName + "的", "")));

        TextView cancelTv = viewDialog.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener((v) -> alertDialog.dismiss());

        TextView okTv = viewDialog.findViewById(R.id.okTv);
        okTv.setOnClickListener((v) -> confirmClearHistory(listener.targetId, listener.imConnectBean,
                alertDialog, v));
    }

    @Override
    public void onDialogClosed(View viewDialog, Dialog alertDialog) {
    }
}
