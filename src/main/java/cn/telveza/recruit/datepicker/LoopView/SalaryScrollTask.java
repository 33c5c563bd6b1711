/*
 * Timer task that moves LoopViewForSalary's totalScrollY by a fixed pixel distance in shrinking
 * steps. It sends code 1000 after each step, then cancels itself and sends code 3000 once nothing
 * is left.
 */
package cn.telveza.recruit.datepicker.LoopView;

import java.util.TimerTask;

/**
 * 滚动timer任务
 */
final class SalaryScrollTask extends TimerTask {
    int remaining;
    int step;

    int totalDistance;
    final LoopViewForSalary view;

    SalaryScrollTask(LoopViewForSalary loopView, int scrollYDistance) {
        this.view = loopView;
        this.totalDistance = scrollYDistance;
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run; remaining then takes the full distance.
        if (remaining == Integer.MAX_VALUE) {
            remaining = totalDistance;
        }
        // Steps are 10% of the remainder, truncated, with a one-pixel floor in its sign: -25 goes
        // -23, -21, -19, -18 and down to 0.
        step = (int) (((float) remaining) * 0.1f);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // The step computed above is not applied on the last run; a zero distance ends at once.
        if (Math.abs(remaining) <= 0) {
            view.cancelFuture();
            view.handler.sendEmptyMessage(3000);
            return;
        }

        LoopViewForSalary loopView = this.view;
        loopView.totalScrollY += step;
        view.handler.sendEmptyMessage(1000);
        remaining -= step;
    }
}
