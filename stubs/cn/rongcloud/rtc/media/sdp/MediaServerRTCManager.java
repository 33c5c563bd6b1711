// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.media.sdp;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the negotiation tasks one after another on a worker thread: a task starts only after the
 * one before it called taskDone(), so offers and answers with the media server never interleave.
 */
public class MediaServerRTCManager {
    private static final MediaServerRTCManager INSTANCE = new MediaServerRTCManager();
    private final ArrayDeque<Task> queue = new ArrayDeque<>();
    private ExecutorService executor;
    private Task running;

    public static MediaServerRTCManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void offerTask(Task task) {
        queue.add(task);
        next();
    }

    synchronized void done(Task task) {
        if (running == task) {
            running = null;
            next();
        }
    }

    /** Drops the waiting tasks; a running one is forgotten, so its late taskDone() changes nothing. */
    public synchronized void clearTask() {
        queue.clear();
        running = null;
    }

    private void next() {
        if (running != null || queue.isEmpty()) {
            return;
        }
        init();
        running = queue.poll();
        final Task task = running;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    task.taskDone();
                    throw e;
                }
            }
        });
    }
}
