/*
 * Handles the date picker's confirm event by turning the picked date into a year-month key and
 * asking UtilChooseDayAlter.chooseDate whether it is allowed in day or month mode. A refusal shows
 * a toast; approval forwards a dash-separated date to the callback when present.
 */
package cn.telveza.recruit.util;

import android.content.Context;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

final class DateSelectConfirmListener implements OnConfirmeListener {
    DateSelectConfirmListener(boolean dayMode, Context context, UtilChooseDayAlter.OnDaySelectCallback callback) {
        this.dayMode = dayMode;
        this.context = context;
        this.callback = callback;
    }

    final boolean dayMode;
    final Context context;
    final UtilChooseDayAlter.OnDaySelectCallback callback;

    @Override
    public void result(String date) {
        // Cutting after 月 and removing both markers turns "YYYY年MM月DD日" into "YYYYMM".
        String month = date.substring(0, date.indexOf("月") + 1).replace("年", "").replace("月", "");
        boolean flag = UtilChooseDayAlter.chooseDate(month, dayMode ? "day" : "month");
        if (!flag) {
            UtilCWifi.showToast(context, "选择的月份大于今天，请重新选择");
            return;
        }
        if (callback != null) {
            // The callback receives "YYYY-MM-DD" for input "YYYY年MM月DD日".
            String tempDate = date.replace("年", "-").replace("月", "-").replace("日", "");
            callback.daySelect(tempDate);
        }
    }
}
