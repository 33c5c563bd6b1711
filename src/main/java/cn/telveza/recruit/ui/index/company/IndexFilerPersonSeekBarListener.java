/*
 * Keeps the person filter in step with the double salary seek bar. Every move writes the bar's
 * displayed minimum and maximum strings into filterMap as MinSalary and MaxSalary. It also writes
 * the integer positions into the filter helper's two salary status fields. The before and after
 * callbacks take no action.
 */
package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

class IndexFilerPersonSeekBarListener implements DoubleSeekBar2.OnSeekBarChangeListener {
    final IndexFilerPersonActivity activity;

    IndexFilerPersonSeekBarListener(IndexFilerPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(DoubleSeekBar2 doubleSeekBar,
                                  double minLevel, double maxLevel, int progressMinStus, int progressMaxStus, String minLevelTempString, String maxLevelTempString) {
        activity.filterMap.put("MinSalary", minLevelTempString);
        activity.filterMap.put("MaxSalary", maxLevelTempString);
        activity.filterHelper.HOME_FILTER_MIN_SALARY_STATUS = progressMinStus;
        activity.filterHelper.HOME_FILTER_MAX_SALARY_STATUS = progressMaxStus;
    }

    @Override
    public void onProgressBefore() {

    }

    @Override
    public void onProgressAfter() {

    }

}
