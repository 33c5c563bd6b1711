/*
 * Keeps SelectListDataWindow.selectedIndex in step with a LoopView wheel by copying the wheel's
 * selected item on each selection event, for the confirm handler to read later.
 */
package cn.telveza.recruit.wigt;

import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 滚轮选择的监听
 * </pre>
 */
class WheelItemSelectedListener implements OnItemSelectedListener {

    final SelectListDataWindow window;

    WheelItemSelectedListener(SelectListDataWindow window) {
        this.window = window;
    }

    @Override
    public void onItemSelected(LoopView loopView) {
        // Overwritten on each change; only the last position counts.
        this.window.selectedIndex = loopView.getSelectedItem();
    }
}
