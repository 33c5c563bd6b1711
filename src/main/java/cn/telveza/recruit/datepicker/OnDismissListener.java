/*
 * Callback run after a dialog's view is removed; receives the dialog itself.
 */
package cn.telveza.recruit.datepicker;

/**
 * 当警告框消失时回调此接口
 */
public interface OnDismissListener {

    public void onDismiss(Object object);
}
