/*
 * Handles the start-date pick by storing the date as beginTime, reformatted through
 * DateUtils.yearMonthFormatting. It then posts showEndTimePicker to run 1000 ms later on a Handler
 * bound to the current thread's looper.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.os.Handler;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

class EducationDateSelectCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final ManagerEducationIntensionActivity activity;
    EducationDateSelectCallback(ManagerEducationIntensionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void daySelect(String date) {
        activity.beginTime = DateUtils.yearMonthFormatting(date);
        new Handler().postDelayed(activity::showEndTimePicker, 1000);
    }
}
