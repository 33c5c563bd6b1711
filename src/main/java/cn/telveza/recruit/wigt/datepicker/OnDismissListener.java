/*
 * Callback fired after an alert overlay is removed, receiving that alert as Object.
 */
package cn.telveza.recruit.wigt.datepicker;

public interface OnDismissListener {
    void onDismiss(Object alertView);
}
