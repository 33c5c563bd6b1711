/*
 * Handles the outcome of the CV activity's upload request: failure toasts and logs the message,
 * while success stores the returned items on the activity and hands the first item's URL, name,
 * the activity's file type and the size to uploadResumeAccessory.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

class CvUploadPicCallback extends RequestApi.CallbackData {
     final EditUseCVInfoActivity activity;

    CvUploadPicCallback(EditUseCVInfoActivity activity) {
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
        LogUtil.showDebug("---------postUploadPic----------" + msg);
    }

    @Override
    public void success(Object mUpLoadCircleBean, String s) {
        UpLoadCircleBean bean = (UpLoadCircleBean) mUpLoadCircleBean;
        activity.uploadItems = bean.getData();

        LogUtil.showDebug("---------postUploadPic-----success-----");
        // The size is truncated to a whole number before it becomes a string, e.g. 2048.7 gives
        // "2048"; the returned list must hold at least one item.
        activity.uploadResumeAccessory(activity.uploadItems.get(0).getFileUrl(), activity.uploadItems.get(0).getFileName(), activity.fileType, "" + Double.valueOf(activity.uploadItems.get(0).getFileSize()).intValue());
    }
}
