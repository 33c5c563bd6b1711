/*
 * Each time the timer fires, including on a repeating schedule, this timer task submits the
 * wrapped ThreadUtils task to the executor again instead of running it on the timer thread.
 */
package cn.telveza.recruit.util;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

final class ExecutorTimerTask extends TimerTask {

    final ExecutorService executor;
    final ThreadUtils.Task task;

    ExecutorTimerTask(ExecutorService executor, ThreadUtils.Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.execute(task);
    }
}
