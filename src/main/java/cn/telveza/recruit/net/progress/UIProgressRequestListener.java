/*
 * Moves upload progress callbacks onto the main thread; they arrive on whatever thread writes the
 * request body. onRequestProgress packs the values into a ProgressModel and sends it as a Message
 * to a main-looper Handler. The Handler then calls the subclass's onUIRequestProgress on that
 * thread.
 */
package cn.telveza.recruit.net.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class UIProgressRequestListener implements ProgressRequestListener {
    /**
     * A static nested class holding only a weak reference, so pending messages do not keep the
     * listener alive; if the listener has been collected, the update is dropped.
     */
    private static class RequestProgressHandler extends Handler {
        private final WeakReference<UIProgressRequestListener> listenerWeakReference;

        public RequestProgressHandler(Looper looper, UIProgressRequestListener listener) {
            super(looper);
            listenerWeakReference = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_REQUEST_PROGRESS:
                    UIProgressRequestListener progressListener = listenerWeakReference.get();
                    if (progressListener != null) {
                        ProgressModel progressModel = (ProgressModel) msg.obj;
                        progressListener.onUIRequestProgress(progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                    }
                    break;
                // A message with any other what code falls through to the default Handler
                // handling.
                default:
                    super.handleMessage(msg);
            }
        }
    }

    private static final int WHAT_REQUEST_PROGRESS = 1;
    private final  Handler handler;

    public UIProgressRequestListener() {
        // Bound to the main looper whatever thread creates the listener.
        handler = new RequestProgressHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
        ProgressModel model = new ProgressModel(bytesWritten, contentLength, done);
        // Message.obtain reuses pooled messages instead of allocating one per progress tick.
        Message message = Message.obtain();
        message.obj = model;
        message.what = WHAT_REQUEST_PROGRESS;
        handler.sendMessage(message);
    }

    public abstract void onUIRequestProgress(long bytesWritten, long contentLength, boolean done);
}
