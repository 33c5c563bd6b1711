package cn.telveza.recruit.wigt.datepicker;

import android.content.Context;

import cn.telveza.recruit.datepicker.AlertView;

/**
 * Year / month / day picker from beginYear to endYear that opens on the given wheel positions
 * (year offset from beginYear, 0-based month, 0-based day).
 */
public class AlertViewByDay extends AlertView {

    /**
     * yearIndex, monthIndex and dayIndex are the start positions; the last two values the caller
     * passes (date defaults) are not shown by this picker.
     */
    public AlertViewByDay(Context context, String title, int beginYear, int endYear, int yearIndex,
                          int monthIndex, int dayIndex, int defaultDayValue, int defaultDateValue,
                          OnConfirmeListener listener) {
        super(title, context, beginYear, endYear, true, listener);
        getYearView().setInitPosition(yearIndex);
        getMonthView().setInitPosition(monthIndex);
        onItemSelected(getMonthView());
        getDayView().setInitPosition(dayIndex);
    }
}
