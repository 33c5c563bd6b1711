/*
 * Timer task that times out a task when it fires, but only if the task has not finished yet.
 */
package cn.telveza.recruit.util;

import java.util.TimerTask;

class TaskTimeoutTask extends TimerTask {
    final ThreadUtils.Task task;

    TaskTimeoutTask(ThreadUtils.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Without a timeout listener nothing happens, not even task.timeout(). The task's own
        // timeout step runs before the listener is told.
        if (!task.isDone() && task.timeoutListener != null) {
            //Timeout
            task.timeout();
            task.timeoutListener.onTimeout();
        }
    }
}
