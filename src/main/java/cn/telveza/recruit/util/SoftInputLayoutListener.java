/*
 * Reports changes in the decor view's invisible height to an OnSoftInputChangedListener, once for
 * each new value rather than on every layout pass. The one-element array keeps the last reported
 * height between passes.
 */
package cn.telveza.recruit.util;

import android.view.ViewTreeObserver;
import android.view.Window;

final class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardUtils.OnSoftInputChangedListener listener;
    final int[] lastInvisibleHeight;
    final Window window;

    SoftInputLayoutListener(Window window, int[] lastInvisibleHeight, KeyboardUtils.OnSoftInputChangedListener listener) {
        this.window = window;
        this.lastInvisibleHeight = lastInvisibleHeight;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int invisibleHeight = KeyboardUtils.getDecorViewInvisibleHeight(window);
        // A repeated height, such as 0 on each pass while nothing is hidden, triggers no callback.
        if (lastInvisibleHeight[0] != invisibleHeight) {
            listener.onSoftInputChanged(invisibleHeight);
            lastInvisibleHeight[0] = invisibleHeight;
        }
    }
}
