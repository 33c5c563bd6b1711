/*
 * Callback reporting which button position of an alert was clicked.
 */
package cn.telveza.recruit.wigt.datepicker;

public interface OnItemClickListener {
    void onItemClick(Object alter, int position);
}
