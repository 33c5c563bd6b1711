/*
 * Upload callback for UploadLicenseDialog that stores the upload reply in the dialog's uploadBean
 * on success, which is what lets its upload button act. A failure clears uploadBean and shows the
 * error. Token refresh results change nothing, so uploadBean keeps the null that onActivityResult
 * set before the upload started.
 */
package cn.telveza.recruit.ui.circle.dialog;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

class UploadLicenseCallback extends RequestApi.CallbackData {
        final UploadLicenseDialog dialog;

        UploadLicenseCallback(UploadLicenseDialog uploadLicenseDialog) {
            this.dialog = uploadLicenseDialog;
        }

        @Override // cn.telveza.recruit.net.RequestApi.CallbackData, cn.telveza.recruit.net.base.RequestBaseCallBack
        public void fail(String errMsg, String tag) {
            // A failure shows a toast and clears uploadBean.
            this.dialog.uploadBean = null;
            ToastUtils.showToastLong(errMsg);
        }

        @Override // cn.telveza.recruit.net.RequestApi.CallbackData
        public void refreshTokenFailed() {
        }

        @Override // cn.telveza.recruit.net.RequestApi.CallbackData
        public void refreshTokenSuccess() {
        }

        @Override // cn.telveza.recruit.net.base.RequestBaseCallBack
        public void success(Object obj, String str) {
            // The reply object is cast to UpLoadCircleBean, matching the class passed to
            // postUploadPic.
            this.dialog.uploadBean = (UpLoadCircleBean) obj;
        }
    }
