/*
 * Thread that catches any Throwable thrown by its runnable and logs it under the ThreadUtils tag.
 * The thread then ends normally, so the error never reaches an uncaught-exception handler.
 */
package cn.telveza.recruit.util;

import android.util.Log;

class SafeThread extends Thread {
    final ThreadUtils.UtilsThreadFactory factory;

    SafeThread(ThreadUtils.UtilsThreadFactory factory, Runnable r, String name) {
        super(r, name);
        this.factory = factory;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable throwable) {
            Log.e("ThreadUtils", "Request threw uncaught throwable", throwable);
        }
    }
}
