package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

import java.util.List;

/**
 * Upload result of picked feedback images. Receiver 1 keeps the uploaded files for the submit; a
 * batch that would pass maxImageCount is dropped whole, as on picking.
 */
class FeedbackUploadCallback extends RequestApi.CallbackData {
    final FeedbackActivity activity;
    final int receiver;

    FeedbackUploadCallback(FeedbackActivity activity, int receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void success(Object obj, String tag) {
        List<UpLoadCircleBean.DataBean> files = ((UpLoadCircleBean) obj).getData();
        if (receiver == 1 && files != null && activity.uploadedFiles.size() + files.size() <= FeedbackActivity.maxImageCount) {
            activity.uploadedFiles.addAll(files);
        }
    }

    @Override
    public void fail(int errCode, String errMsg, String tag) {
        ToastUtils.showToastLong(errMsg);
    }
}
