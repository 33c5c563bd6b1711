/*
 * Forwards only the vertical fling velocity to LoopView.scrollBy; returning true tells
 * GestureDetector the fling was consumed.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听
 */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LoopView view;

    LoopViewGestureListener(LoopView loopView) {
        this.view = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        this.view.scrollBy(velocityY);
        return true;
    }
}
