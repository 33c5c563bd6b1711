/*
 * Runnable that reports cancellation to a task, calling onCancel before onDone.
 */
package cn.telveza.recruit.util;

class TaskCancelRunnable implements Runnable {
    final ThreadUtils.Task task;

    TaskCancelRunnable(ThreadUtils.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onCancel();
        task.onDone();
    }
}
