package cn.telveza.recruit.ui.normal.circle.dialog;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

/**
 * Keeps the uploaded licence for the dialog's upload button; a failure only shows the message.
 */
class UploadPicCallback extends RequestApi.CallbackData {
    final UploadLicenseDialog dialog;

    UploadPicCallback(UploadLicenseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success(Object obj, String tag) {
        dialog.uploadBean = (UpLoadCircleBean) obj;
    }

    @Override
    public void fail(int errCode, String errMsg, String tag) {
        ToastUtils.showToastLong(errMsg);
    }
}
