/*
 * Handles the start date picked on the project editing screen. It stores the date, reformatted by
 * DateUtils.yearMonthFormatting, as the activity's beginTime. About a second later it opens the
 * end-time picker.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.os.Handler;

import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

class ProjectDaySelectCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final EditProjectActivity activity;

    ProjectDaySelectCallback(EditProjectActivity activity) {
        this.activity=activity;
    }

    @Override
    public void daySelect(String birthDay) {
        activity.beginTime = DateUtils.yearMonthFormatting(birthDay);

        // The Handler posts to the thread that created it, and showEndTimePicker runs after 1000
        // ms.
        new Handler().postDelayed(() -> activity.showEndTimePicker(), 1000);
    }
}
