/*
 * Re-pads the bottom of a content view on each global layout pass whose content-view invisible
 * height differs from the last one seen. The one-element array keeps that last height between
 * passes and is shared with whoever built the listener.
 */
package cn.telveza.recruit.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

final class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final int bottomPadding;
    final int[] lastInvisibleHeight;
    final View contentView;
    final Window window;

    PaddingLayoutListener(Window window, int[] lastInvisibleHeight, View contentView, int bottomPadding) {
        this.window = window;
        this.lastInvisibleHeight = lastInvisibleHeight;
        this.contentView = contentView;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void onGlobalLayout() {
        int invisibleHeight = KeyboardUtils.getContentViewInvisibleHeight(window);
        if (lastInvisibleHeight[0] != invisibleHeight) {
            // Left, top and right padding are kept. The new bottom padding is the base padding
            // plus the decor view's invisible height, so a base of 20 with 600 hidden gives 620.
            contentView.setPadding(contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    bottomPadding + KeyboardUtils.getDecorViewInvisibleHeight(window)
            );
            lastInvisibleHeight[0] = invisibleHeight;
        }
    }
}
