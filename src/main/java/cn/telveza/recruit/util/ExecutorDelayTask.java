/*
 * A timer task that does not run the ThreadUtils task itself. When the timer fires, it hands the
 * task to the executor, so the work runs on the executor's threads and not on the timer thread.
 */
package cn.telveza.recruit.util;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

final class ExecutorDelayTask extends TimerTask {

    final ExecutorService executor;
    final ThreadUtils.Task task;

    ExecutorDelayTask(ExecutorService executor, ThreadUtils.Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.execute(task);
    }
}
