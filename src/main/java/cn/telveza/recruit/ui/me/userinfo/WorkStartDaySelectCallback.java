/*
 * Shows a picked start date in the work activity's start-time field after
 * DateUtils.yearMonthFormatting converts it, with no range check, unlike the end-date callback.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

class WorkStartDaySelectCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final EditUseWorkInfoActivity activity;

    WorkStartDaySelectCallback(EditUseWorkInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void daySelect(String time) {
        activity.tvStartTime.setText(DateUtils.yearMonthFormatting(time));
    }
}
