/*
 * Handles the result of the logo upload on the edit-company screen: success stores the uploaded
 * file's URL as LogoUrl in the activity's submitParams, and failure shows the server message.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class EditCompanyInfoCallback extends RequestApi.CallbackData {
    final EditCompanyInfoActivity activity;

    EditCompanyInfoCallback(EditCompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object data, String msg) {

        // Expects an UpLoadCircleBean holding at least one file; only the first file's URL is
        // stored, and it replaces any earlier LogoUrl.
        UpLoadCircleBean uploadData = (UpLoadCircleBean) data;
        activity.submitParams.put("LogoUrl", uploadData.getData().get(0).getFileUrl());
    }

    @Override
    public void refreshTokenSuccess() {

    }

    @Override
    public void refreshTokenFailed() {

    }

    @Override
    public void fail(String msg, String tag) {

        // The message is shown as a long toast, and submitParams keeps its previous LogoUrl, if
        // any.
        ToastUtils.showToastLong(msg);
    }
}
