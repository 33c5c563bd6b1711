/*
 * Runnable that delivers a result through onSuccess and then calls onDone, closing the task after
 * it succeeds.
 */
package cn.telveza.recruit.util;

class TaskSuccessDoneRunnable implements Runnable {
    final ThreadUtils.Task task;
    final Object result;

    TaskSuccessDoneRunnable(ThreadUtils.Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.onSuccess(result);
        task.onDone();
    }
}
