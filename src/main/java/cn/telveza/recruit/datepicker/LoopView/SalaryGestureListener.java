/*
 * Forwards only the vertical fling velocity to LoopViewForSalary.scrollBy and ignores both motion
 * events; returning true marks the fling as handled.
 */
package cn.telveza.recruit.datepicker.LoopView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听
 */
final class SalaryGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LoopViewForSalary view;

    SalaryGestureListener(LoopViewForSalary loopView) {
        this.view = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        this.view.scrollBy(velocityY);
        return true;
    }
}
