/*
 * Handles the response of an image upload for the conversation activity. It stores the returned
 * file list on the activity, then passes the first file's URL, name and size, with the activity's
 * accessory type, to uploadResumeAccessory.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

class UploadPicCallback extends RequestApi.CallbackData {
    final CustomConversationActivity activity;

    UploadPicCallback(CustomConversationActivity customConversationActivity) {
        this.activity = customConversationActivity;
    }

    @Override
    public void success(Object result, String msg) {
        UpLoadCircleBean upLoadCircleBean = (UpLoadCircleBean) result;
        this.activity.uploadedImageList = upLoadCircleBean.getData();
        LogUtil.showDebug("---------postUploadPic-----success-----");
        // Only the first file is used, so the returned list must not be empty. The size goes
        // through Double and is truncated to an int string, so 2048.7 becomes "2048".
        this.activity.uploadResumeAccessory(this.activity.uploadedImageList.get(0).getFileUrl(), this.activity.uploadedImageList.get(0).getFileName(), this.activity.accessoryType, "" + Double.valueOf(this.activity.uploadedImageList.get(0).getFileSize()).intValue());
    }

    /**
     * On failure it only shows and logs the message. uploadedImageList is left unchanged.
     */
    @Override
    public void fail(String msg, String code) {
        ToastUtils.showToastLong(msg);
        LogUtil.showDebug("---------postUploadPic----------" + msg);
    }

    @Override
    public void refreshTokenFailed() {
    }

    @Override
    public void refreshTokenSuccess() {
    }
}
