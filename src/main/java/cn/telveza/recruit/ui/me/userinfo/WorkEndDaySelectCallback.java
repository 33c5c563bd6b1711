/*
 * Checks a picked end date against the start date held by this callback and, when judgeDate
 * accepts the pair, shows the formatted date in the work activity's end-time field.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

class WorkEndDaySelectCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final EditUseWorkInfoActivity activity;
    final String date;

    WorkEndDaySelectCallback(EditUseWorkInfoActivity activity, String date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void daySelect(String time) {
        boolean l = UtilChooseDayAlter.judgeDate(date, DateUtils.yearMonthFormatting(time), "开始时间大于结束时间", "month2");
        // An empty formatted result is shown as the text "至今" rather than leaving the field blank.
        if (l) activity.tvEndTime.setText(TextUtils.isEmpty(DateUtils.yearMonthFormatting(time)) ? "至今" : DateUtils.yearMonthFormatting(time));
    }
}
