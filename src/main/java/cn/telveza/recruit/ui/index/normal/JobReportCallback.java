package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

/**
 * Once the evidence picture is uploaded, the report is sent with it and the text given.
 */
class JobReportCallback extends RequestApi.CallbackData {
    final JobReportActivity activity;
    final String textContent;

    JobReportCallback(JobReportActivity activity, String textContent) {
        this.activity = activity;
        this.textContent = textContent;
    }

    @Override
    public void success(Object obj, String tag) {
        activity.submitReportByType(((UpLoadCircleBean) obj).getData(), textContent);
    }

    @Override
    public void fail(int errCode, String errMsg, String tag) {
        ToastUtils.showToastLong(errMsg);
    }
}
