/*
 * Handles an upload result for the company user info editor: on success the returned data is
 * stored on the activity in uploadedAvatars, and on failure the first message string is shown as a
 * long toast.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class EditCompanyUserInfoCallback extends RequestApi.CallbackData {
    final EditCompanyUserInfoActivity activity;

    EditCompanyUserInfoCallback(EditCompanyUserInfoActivity editCompanyUserInfoActivity) {
        this.activity = editCompanyUserInfoActivity;
    }

    @Override
    public void success(Object obj, String str) {
        // The cast requires the request to have been made with UpLoadCircleBean as its response
        // type.
        this.activity.uploadedAvatars = ((UpLoadCircleBean) obj).getData();
    }

    @Override
    public void fail(String str, String str2) {
        ToastUtils.showToastLong(str);
    }

    /**
     * Token refresh outcomes need no action in this callback.
     */
    @Override
    public void refreshTokenSuccess() {
    }

    @Override
    public void refreshTokenFailed() {
    }
}
