/*
 * A lazily created, process-wide singleton that holds the current connection bean and a
 * send/receive status listener. Callers store values with refreshUserInfo and setOnSendStatus, and
 * read the listener back with getOnSendStatus.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;

public class RongImMessageListener {

    private static RongImMessageListener instance;

    UserGetIMConnectBean.DataBean userInfoBean;
    OnSendReceiveStatusListener onSendStatusListener;

    private RongImMessageListener() {
    }

    public static RongImMessageListener getInstance() {

        // Double-checked creation: the lock is taken only while instance is null, and the inner
        // check stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (RongImMessageListener.class) {
                if (instance == null) {
                    instance = new RongImMessageListener();
                }
            }
        }
        return instance;
    }




    public OnSendReceiveStatusListener getOnSendStatus() {
        return onSendStatusListener;
    }



    public void refreshUserInfo(UserGetIMConnectBean.DataBean userConnectBean) {
        // Replaces the stored bean outright; passing null clears it.
        userInfoBean = userConnectBean;
    }


    public void setOnSendStatus(OnSendReceiveStatusListener onSendStatus) {
        // Replaces any earlier listener; passing null clears it.
        this.onSendStatusListener = onSendStatus;
    }



    public interface OnSendReceiveStatusListener {
        void onSend();

        void onReceive();

        void onSent();
    }
}
