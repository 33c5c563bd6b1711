/*
 * Handles confirmation of the day picker opened by DatePickerTask, sending the chosen date to the
 * page callback unless it is in the future.
 */
package cn.telveza.recruit.util;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

class DaySelectListener implements OnConfirmeListener {
    final DatePickerTask task;

    DaySelectListener(DatePickerTask task) {
        this.task = task;
    }

    @Override
    public void result(String date) {
        // Turns the picker's Y年M月D日 text into Y-M-D.
        date = date.replace("年", "-").replace("月", "-").replace("日", "");
        if (!this.task.webJsObject.isDateNotFuture(date, "day")) {
            UtilCWifi.showToast(this.task.webJsObject.activity, "选择的日期大于今天，请重新选择");
            return;
        }
        // params is the task's own map, so TimeValue is overwritten on each confirm.
        this.task.params.put("TimeValue", date);
        String dataJson = GsonUtil.getGson(this.task.params);
        LogUtil.showDebug("--dateRp----" + date + "----dataJson=" + dataJson + "------method=" + this.task.method);
        this.task.webJsObject.webView.loadUrl("javascript:" + this.task.method + "(" + dataJson + ")");
    }
}
