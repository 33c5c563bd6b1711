/*
 * Relays download progress to the main thread. onResponseProgress is called from the thread
 * reading the response body. It wraps the values in a ProgressModel and posts it to a Handler on
 * the main looper, which then calls onUIResponseProgress on the main thread.
 */
package cn.telveza.recruit.net.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class UIProgressResponseListener implements ProgressResponseListener {


    /**
     * Holds the listener weakly so queued messages cannot keep it reachable; once it is collected,
     * the remaining updates are ignored.
     */
    private static class ResponseProgressHandler extends Handler {
        private final WeakReference<UIProgressResponseListener> listenerWeakReference;

        public ResponseProgressHandler(Looper looper, UIProgressResponseListener listener) {
            super(looper);
            listenerWeakReference = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RESPONSE_PROGRESS:
                    UIProgressResponseListener progressListener = listenerWeakReference.get();
                    if (progressListener != null) {
                        ProgressModel progressModel = (ProgressModel) msg.obj;
                        progressListener.onUIResponseProgress(progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Only messages with this what value reach the listener; all others go to Handler's default
     * handling.
     */
    private static final int WHAT_RESPONSE_PROGRESS = 2;
    private final Handler handler;

    public UIProgressResponseListener() {
        // Using the main looper means the callback runs on the UI thread even if the listener is
        // built on another thread.
        handler = new ResponseProgressHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
        ProgressModel progressModel = new ProgressModel(bytesRead, contentLength, done);
        Message message = Message.obtain();
        message.obj = progressModel;
        message.what = WHAT_RESPONSE_PROGRESS;
        // Each call queues one message, so the main thread receives updates in the order the bytes
        // were read.
        handler.sendMessage(message);
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
