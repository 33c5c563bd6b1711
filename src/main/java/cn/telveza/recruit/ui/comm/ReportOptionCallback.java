/*
 * Turns the report-option response into rows of ReportActivity's list and refreshes its adapter. A
 * failed request leaves the list unchanged.
 */
package cn.telveza.recruit.ui.comm;

import cn.telveza.recruit.bean.other.ReportBean;
import cn.telveza.recruit.net.RequestApi;

/**
 * GetReportOption answer: fills ReportActivity's option list with the option names.
 */
class ReportOptionCallback implements RequestApi.HttpCallback {
    final ReportActivity activity;

    ReportOptionCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, String url) {
        ReportBean bean = (ReportBean) o;
        // A null response or null data list adds nothing and skips the refresh.
        if (bean == null || bean.getData() == null) {
            return;
        }
        for (ReportBean.DataBean option : bean.getData()) {
            // Rows are appended, not replaced, so a second successful response repeats every
            // option; each new row starts with 0 as its second value.
            activity.reportItems.add(new ReportActivity.ReportItem(option.getOptionName(), 0));
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errCode, String errMsg, boolean isServerException) {
    }
}
