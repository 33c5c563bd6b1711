/*
 * Handles the end-date pick for EditProjectActivity. It formats the picked value with
 * DateUtils.yearMonthFormatting and checks it against the activity's beginTime through judgeDate
 * in month2 mode. An accepted date is written into the activity's endTime and tvStartTime fields.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

class ProjectDateCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final EditProjectActivity activity;

    ProjectDateCallback(EditProjectActivity editProjectActivity) {
        activity = editProjectActivity;
    }

    @Override
    public void daySelect(String time) {
        // Held in a local so that a rejected date never reaches activity.endTime.
        String newEndTime = DateUtils.yearMonthFormatting(time);

        // The label and endTime are updated only when judgeDate accepts the range.
        if (UtilChooseDayAlter.judgeDate(activity.beginTime,newEndTime,"开始时间大于结束时间，请重新选择","month2")) {
            activity.endTime = newEndTime;
            // An empty end time is shown as 至今, for example B-至今 for a begin time B.
            activity.tvStartTime.setText(String.format("%s-%s",activity.beginTime, TextUtils.isEmpty(activity.endTime)?"至今":activity.endTime));
        }
    }
}
