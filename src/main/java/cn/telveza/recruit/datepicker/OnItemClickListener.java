/*
 * Receives the dialog and tapped row position before the dialog dismisses.
 */
package cn.telveza.recruit.datepicker;

/**
 * 当列表或菜单警告框的选项被点击时回调此接口
 */
public interface OnItemClickListener {

    public void onItemClick(Object object, int position);
}
