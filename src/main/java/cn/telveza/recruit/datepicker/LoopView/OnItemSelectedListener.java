package cn.telveza.recruit.datepicker.LoopView;

/**
 * Told when a LoopView settles on an item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(LoopView loopView);
}
