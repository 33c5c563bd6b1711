package cn.telveza.recruit.datepicker.LoopView;

/**
 * Told when a LoopViewForSalary settles on an item.
 */
public interface OnItemSelectedListenerForSalary {
    void onItemSelected(LoopViewForSalary loopView);
}
