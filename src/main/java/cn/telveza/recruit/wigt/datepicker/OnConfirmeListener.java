/*
 * Callback that receives the selected date as a single string.
 */
package cn.telveza.recruit.wigt.datepicker;

public interface OnConfirmeListener {
    void result(String selectedDate);
}
