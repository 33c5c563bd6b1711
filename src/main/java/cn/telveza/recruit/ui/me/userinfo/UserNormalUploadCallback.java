/*
 * Receives the outcome of EditUserNormalInfoActivity's upload request: failure shows the message
 * as a long toast, success stores the returned list in the activity's uploadFiles, and both
 * token-refresh hooks do nothing.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class UserNormalUploadCallback extends RequestApi.CallbackData {
    final EditUserNormalInfoActivity activity;

    UserNormalUploadCallback(EditUserNormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshTokenSuccess() {

    }

    @Override
    public void refreshTokenFailed() {

    }

    @Override
    public void fail(String msg, String from) {
        ToastUtils.showToastLong(msg);
    }

    @Override
    public void success(Object mUpLoadCircleBean, String s) {
        // The cast assumes the response object is an UpLoadCircleBean.
        UpLoadCircleBean bean = (UpLoadCircleBean) mUpLoadCircleBean;
        activity.uploadFiles = bean.getData();
    }
}
