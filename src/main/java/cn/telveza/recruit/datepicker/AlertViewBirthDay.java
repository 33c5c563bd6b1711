/*
 * Builds the date alert through AlertView, then moves the year wheel to initYearPosition and swaps
 * the submit button's click handler for a BirthDayConfirmListener holding this view, the month
 * items, and the day items only when showDay is set.
 */
package cn.telveza.recruit.datepicker;

import android.content.Context;

import cn.telveza.recruit.datepicker.LoopView.LoopView;

/**
 * Date AlertView whose year wheel starts at a given offset from minYear (for a birthday, e.g.
 * 1950 + 45).
 */
public class AlertViewBirthDay extends AlertView {

    final LoopView yearWheel;
    final LoopView monthWheel;
    final LoopView dayWheel;
    final cn.telveza.recruit.wigt.datepicker.OnConfirmeListener resultListener;
    boolean singleValue;

    public AlertViewBirthDay(String title, Context context, int minYear, int maxYear, int initYearPosition,
                             boolean showDay, cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        super(title, context, minYear, maxYear, showDay, listener);
        yearWheel = getYearView();
        monthWheel = getMonthView();
        dayWheel = getDayView();
        resultListener = listener;
        // setInitPosition clamps into the year list and resets scrolling, so an index past the end
        // lands on the last year.
        yearWheel.setInitPosition(initYearPosition);
        btnSubmit.setOnClickListener(new BirthDayConfirmListener(this, monthWheel.getItems(), showDay ? dayWheel.getItems() : null));
    }
}
