/*
 * Runnable that delivers a result through onSuccess only. Unlike the success-and-done runnable, it
 * does not call onDone.
 */
package cn.telveza.recruit.util;

class TaskSuccessRunnable implements Runnable {
    final ThreadUtils.Task task;
    final Object result;

    TaskSuccessRunnable(ThreadUtils.Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.onSuccess(result);
    }
}
