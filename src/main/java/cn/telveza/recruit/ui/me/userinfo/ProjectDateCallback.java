package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

/**
 * Receives the picked end date for EditProjectActivity and writes it directly into that activity's
 * fields.
 */
class ProjectDateCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final EditProjectActivity activity;

    ProjectDateCallback(EditProjectActivity editProjectActivity) {
        activity = editProjectActivity;
    }

    @Override
    public void daySelect(String time) {
        activity.endTime = DateUtils.yearMonthFormatting(time);

        // The label is refreshed only when judgeDate accepts the range, but endTime keeps the new
        // value either way.
        if (UtilChooseDayAlter.judgeDate(activity.beginTime,activity.endTime,"开始时间大于结束时间，请重新选择","month2")) {
            activity.tvStartTime.setText(String.format("%s-%s",activity.beginTime, TextUtils.isEmpty(activity.endTime)?"至今":activity.endTime));
        }
    }
}
