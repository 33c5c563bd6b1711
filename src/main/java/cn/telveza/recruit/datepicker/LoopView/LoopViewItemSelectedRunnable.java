/*
 * Passes the LoopView to its onItemSelectedListener; that field must be non-null when run()
 * executes.
 */
package cn.telveza.recruit.datepicker.LoopView;

/**
 * ItemSelected 接口回调
 */
final class LoopViewItemSelectedRunnable implements Runnable {
    final LoopView view;

    LoopViewItemSelectedRunnable(LoopView loopView) {
        this.view = loopView;
    }

    @Override
    public final void run() {
        this.view.onItemSelectedListener.onItemSelected(this.view);
    }
}
