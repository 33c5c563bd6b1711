/*
 * Passes the LoopViewForSalary to its onItemSelectedListener, which must be non-null when run()
 * executes.
 */
package cn.telveza.recruit.datepicker.LoopView;

/**
 * ItemSelected 接口回调
 */
final class SalaryItemSelectedRunnable implements Runnable {
    final LoopViewForSalary view;

    SalaryItemSelectedRunnable(LoopViewForSalary loopView) {
        this.view = loopView;
    }

    @Override
    public final void run() {
        this.view.onItemSelectedListener.onItemSelected(this.view);
    }
}
