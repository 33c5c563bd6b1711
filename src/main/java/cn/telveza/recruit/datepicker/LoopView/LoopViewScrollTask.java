/*
 * Timer task that moves LoopView's totalScrollY by a fixed pixel distance in shrinking steps. It
 * sends a redraw message after each step and a selection message once the distance is used up.
 */
package cn.telveza.recruit.datepicker.LoopView;

import java.util.TimerTask;

/**
 * 滚动timer任务
 */
final class LoopViewScrollTask extends TimerTask {
    int remaining;
    int step;

    int totalDistance;
    final LoopView view;

    LoopViewScrollTask(LoopView loopView, int scrollYDistance) {
        this.view = loopView;
        this.totalDistance = scrollYDistance;
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run, when remaining takes the full distance.
        if (remaining == Integer.MAX_VALUE) {
            remaining = totalDistance;
        }
        // Each step is 10% of what is left, truncated, but at least one pixel with remaining's
        // sign, so remaining lands on exactly zero: 25 goes 23, 21, 19, 18 and on down to 0.
        step = (int) (((float) remaining) * 0.1f);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // A zero distance stops on the first run without moving.
        if (Math.abs(remaining) <= 0) {
            view.cancelFuture();
            view.handler.sendEmptyMessage(3000);
            return;
        }

        LoopView loopView = this.view;
        loopView.totalScrollY += step;
        view.handler.sendEmptyMessage(1000);
        remaining -= step;
    }
}
