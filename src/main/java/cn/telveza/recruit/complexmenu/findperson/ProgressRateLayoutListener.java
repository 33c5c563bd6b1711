/*
 * Sets the salary slider's starting range once the view tree has laid it out, with the low end at
 * rate 0 and the high end at rate 33.
 */
package cn.telveza.recruit.complexmenu.findperson;

import android.view.ViewTreeObserver;

/**
 * 使薪资SeekBar的进度条 处于我的需求的位置
 */
class ProgressRateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SelectPersonMoreValueMenu menu;

    ProgressRateLayoutListener(SelectPersonMoreValueMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onGlobalLayout() {
        menu.priceSeekBar.setProgressHighRate(33);
        menu.priceSeekBar.setProgressLowRate(0);
        // Removing itself makes this run only after the first layout pass.
        menu.priceSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
