/*
 * Handles confirmation of the month picker opened by DatePickerTask, sending year and month to the
 * page callback unless the month is in the future.
 */
package cn.telveza.recruit.util;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

class MonthSelectListener implements OnConfirmeListener {
    final DatePickerTask task;

    MonthSelectListener(DatePickerTask task) {
        this.task = task;
    }

    @Override
    public void result(String date) {
        // Keeps the text through the month marker, then drops the markers, so Y年M月 becomes YM with
        // no separator; without 月 the result is empty.
        date = date.substring(0, date.indexOf("月") + 1);
        date = date.replace("年", "").replace("月", "");
        if (!this.task.webJsObject.isDateNotFuture(date, "month")) {
            UtilCWifi.showToast(this.task.webJsObject.activity, "选择的月份大于今天，请重新选择");
            return;
        }
        LogUtil.showDebug("--dateRp----" + date);
        this.task.params.put("TimeValue", date);
        String dataJson = GsonUtil.getGson(this.task.params);
        this.task.webJsObject.webView.loadUrl("javascript:" + this.task.method + "(" + dataJson + ")");
    }
}
