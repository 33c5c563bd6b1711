/*
 * Runs Task objects on a lazily created cached thread pool, either at once, after a delay or
 * repeatedly. A shared daemon Timer does the scheduling for delayed, repeating and timeout work.
 * Each Task's volatile done and cancelled flags decide which main-thread callback, if any, follows
 * doInBackground. Cancel, timeout and failure all set done, and any run after that returns at
 * once.
 */
package cn.telveza.recruit.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main-thread posting and a small background pool for Tasks.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Daemon, so a pending schedule does not keep the process alive. Its one thread runs all
     * delayed, repeating and timeout schedules in turn.
     */
    private static final Timer TIMER = new Timer("ThreadUtils-timer", true);
    private static ExecutorService pool;

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread. There the runnable
        // runs inline and has finished when this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    private static synchronized ExecutorService pool() {
        if (pool == null) {
            // A cached pool creates threads as needed and reuses idle ones, with no upper bound on
            // how many run at once.
            pool = Executors.newCachedThreadPool(new UtilsThreadFactory());
        }
        return pool;
    }

    public static <T> void execute(Task<T> task) {
        pool().execute(task);
    }

    public static <T> void executeByDelay(Task<T> task, long delayMillis) {
        TIMER.schedule(new ExecutorDelayTask(pool(), task), delayMillis);
    }

    /**
     * Runs the task again every period; each result reaches onSuccess, onDone only on cancel or
     * failure.
     */
    public static <T> void executeAtFixRate(Task<T> task, long periodMillis) {
        // Marked repeating before the first run, so a successful run never sets done and later
        // periods keep running.
        task.repeating = true;
        // With zero initial delay the first run is due at once. Fixed-rate scheduling runs late
        // periods in quick succession to catch up.
        TIMER.scheduleAtFixedRate(new ExecutorTimerTask(pool(), task), 0, periodMillis);
    }

    public interface OnTimeoutListener {
        void onTimeout();
    }

    /**
     * Work done off the main thread; the callbacks run on the main thread.
     */
    public abstract static class Task<T> implements Runnable {
        /**
         * Volatile because these flags are written and read across the main, timer and pool
         * threads.
         */
        private volatile boolean done;
        private volatile boolean cancelled;
        boolean repeating;
        OnTimeoutListener timeoutListener;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onCancel() {
        }

        public abstract void onFail(Throwable t);

        public void onDone() {
        }

        @Override
        public void run() {
            // A task that has finished, failed, been cancelled or timed out does nothing when run
            // again, and this also applies to later periods of a repeating task.
            if (cancelled || done) {
                return;
            }
            try {
                T result = doInBackground();
                // A cancel or timeout that arrives during doInBackground discards the result, and
                // no success callback follows.
                if (cancelled) {
                    return;
                }
                if (repeating) {
                    runOnUiThread(new TaskSuccessRunnable(this, result));
                } else {
                    // A one-shot task sets done before posting, so a second run or a late cancel
                    // is ignored.
                    done = true;
                    runOnUiThread(new TaskSuccessDoneRunnable(this, result));
                }
            } catch (Throwable throwable) {
                // A failure ends a repeating task too, because done is set. A failure after
                // cancellation posts nothing.
                if (!cancelled) {
                    done = true;
                    runOnUiThread(new TaskFailRunnable(this, throwable));
                }
            }
        }

        /**
         * Calls onTimeout on the listener when the task has not finished within the time.
         */
        public Task<T> setTimeout(long timeoutMillis, OnTimeoutListener listener) {
            timeoutListener = listener;
            // The timeout is measured from this call, not from when the task starts running.
            TIMER.schedule(new TaskTimeoutTask(this), timeoutMillis);
            return this;
        }

        public void cancel() {
            // Cancelling twice, or after completion, posts no second onCancel.
            if (done || cancelled) {
                return;
            }
            cancelled = true;
            done = true;
            runOnUiThread(new TaskCancelRunnable(this));
        }

        void timeout() {
            // Sets both flags without posting onCancel, so later runs and results are dropped.
            cancelled = true;
            done = true;
        }

        public boolean isDone() {
            return done;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    static final class UtilsThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Each factory numbers its threads from 1, giving names such as "ThreadUtils-1".
            Thread thread = new SafeThread(this, r, "ThreadUtils-" + count.incrementAndGet());
            thread.setDaemon(false);
            thread.setUncaughtExceptionHandler(new PrintingExceptionHandler(this));
            return thread;
        }
    }
}
