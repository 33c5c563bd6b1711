/*
 * Receives the connect-info response for the conversation activity and stores it on the activity.
 * On errCode 200 it passes the data to the shared message listener to refresh user info. Failures
 * show the server message in a long toast, and the token refresh callbacks do nothing.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.custom.RongImMessageListener;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class ConnectInfoCallback extends RequestApi.CallbackData {
    final CustomConversationActivity activity;

    ConnectInfoCallback(CustomConversationActivity customConversationActivity) {
        this.activity = customConversationActivity;
    }

    @Override
    public void success(Object result, String msg) {
        // The result is stored before it is validated, so a null or failed response still replaces
        // the activity's previous bean.
        this.activity.imConnectBean = (UserGetIMConnectBean) result;
        // Only errCode 200 counts as success. Any other code shows the server message and skips
        // the refresh; a null result skips it with no message.
        if (this.activity.imConnectBean == null || this.activity.imConnectBean.getErrCode() != 200) {
            if (this.activity.imConnectBean != null) {
                ToastUtils.showToastLong(this.activity.imConnectBean.getErrMsg());
            }
            return;
        }
        RongImMessageListener.getInstance().refreshUserInfo(this.activity.imConnectBean.getData());
    }

    @Override
    public void fail(String msg, String code) {
        ToastUtils.showToastLong(msg);
    }

    @Override
    public void refreshTokenFailed() {
    }

    @Override
    public void refreshTokenSuccess() {
    }
}
