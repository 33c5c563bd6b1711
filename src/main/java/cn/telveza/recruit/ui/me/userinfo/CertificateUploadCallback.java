/*
 * Handles the result of a certificate image upload for EditCertificateActivity. On success it
 * hands the first returned file URL, with the activity's certificateId, to saveCertificate. On
 * failure or after any token refresh it clears the activity's submitting flag.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

import java.util.List;

class CertificateUploadCallback extends RequestApi.CallbackData {
    final EditCertificateActivity activity;

    CertificateUploadCallback(EditCertificateActivity activity) {
        this.activity=activity;
    }

    @Override
    public void success(Object object, String requestUrl) {
        UpLoadCircleBean upLoadCircleBean = (UpLoadCircleBean) object;
        List<UpLoadCircleBean.DataBean> list = upLoadCircleBean.getData();
        // The response must hold at least one file, and only the first entry's URL is used.
        // Submitting stays set on this path.
        activity.saveCertificate(activity.certificateId, list.get(0).getFileUrl());
    }

    @Override
    public void fail(String errorMsg, String requestUrl) {
        activity.submitting=false;
        ToastUtils.showToastLong(errorMsg);
    }

    @Override
    public void refreshTokenSuccess() {
        // A token refresh ends this upload attempt without saving, whether the refresh succeeded
        // or not.
        activity.submitting=false;
    }

    @Override
    public void refreshTokenFailed() {
        activity.submitting=false;
    }
}
