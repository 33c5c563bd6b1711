/*
 * Runnable that delivers the stored throwable through onFail and then calls onDone, so the done
 * handling always follows the failure.
 */
package cn.telveza.recruit.util;

class TaskFailRunnable implements Runnable {
    final ThreadUtils.Task task;
    final Throwable throwable;

    TaskFailRunnable(ThreadUtils.Task task, Throwable throwable) {
        this.task = task;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        task.onFail(throwable);
        task.onDone();
    }
}
