/*
 * Forwards the picked date string unchanged to the activity's xxx method; this callback does no
 * parsing or formatting of its own.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.util.UtilChooseDayAlter;

class EducationDaySelectCallback implements UtilChooseDayAlter.OnDaySelectCallback {
    final ManagerEducationIntensionActivity activity;
    EducationDaySelectCallback(ManagerEducationIntensionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void daySelect(String dateTime) {
        activity.xxx(dateTime);
    }
}
