/*
 * Reacts to send and receive events in a conversation by checking the connect status of the
 * fragment's work position. A negative status means the two sides are not yet connected. After a
 * send, it calls tryCreateConnect and passes it a refresh of the activity's connect bean. After a
 * receive, it refreshes directly.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.custom.RongImMessageListener;
import cn.telveza.recruit.util.LogUtil;

class ConnectStatusListener implements RongImMessageListener.OnSendReceiveStatusListener {
    final CustomConversationFragment fragment;

    ConnectStatusListener(CustomConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public void onSend() {
        UserGetIMConnectBean companyInfoConnectBean = this.fragment.getUserGetIMConnectBean();
        // The status is read only when the bean, its data and its work position all exist. A
        // status of 0 or more skips everything.
        if (companyInfoConnectBean != null && companyInfoConnectBean.getData() != null && companyInfoConnectBean.getData().getWorkPosition() != null && companyInfoConnectBean.getData().getWorkPosition().getConnectStatus() < 0) {
            // The refresh is handed to tryCreateConnect as a callback instead of running here. The
            // cast requires the fragment's activity to be a CustomConversationActivity, or it
            // throws ClassCastException.
            ImUtil.tryCreateConnect(this.fragment.getUserGetIMConnectBean().getData(), () -> {
                LogUtil.i("ConversationFragment", "在用户发送了消息后，判断双方的沟通状态，如果未满足互相沟通，则刷新接口...");
                ((CustomConversationActivity) this.fragment.getActivity()).refreshUserGetIMConnectBean();
            });
        }
    }

    @Override
    public void onSent() {
    }

    @Override
    public void onReceive() {
        UserGetIMConnectBean companyInfoConnectBean = this.fragment.getUserGetIMConnectBean();
        if (companyInfoConnectBean != null && companyInfoConnectBean.getData() != null && companyInfoConnectBean.getData().getWorkPosition() != null && this.fragment.getUserGetIMConnectBean().getData().getWorkPosition().getConnectStatus() < 0) {
            LogUtil.i("ConversationFragment", "在用户发送了消息后，判断双方的沟通状态，如果未满足互相沟通，则刷新接口...");
            ((CustomConversationActivity) this.fragment.getActivity()).refreshUserGetIMConnectBean();
        }
    }

}
