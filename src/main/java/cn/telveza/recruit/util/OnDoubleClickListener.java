/*
 * Detects a double tap from raw touch events: each ACTION_DOWN increments clickCount and records
 * its time, and a second press within doubleClickInterval of the first fires the callback. A
 * slower second press becomes the new first press. State lives on the instance, so each listener
 * tracks its own view.
 */
package cn.telveza.recruit.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener implements View.OnTouchListener {

    private int clickCount = 0;
    private long firstClickTime = 0;
    private long lastClickTime = 0;

    /**
     * 双击事件最大间隔, 单位毫秒(1000毫秒 = 1秒)
     */
    private final int doubleClickInterval = 1000;
    private DoubleClickCallback callback;
    public OnDoubleClickListener (DoubleClickCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                lastClickTime = System.currentTimeMillis();
                //两次点击小于1000ms 也就是连续点击
                if (lastClickTime - firstClickTime < doubleClickInterval) {
                    if (callback != null) {
                        callback.onDoubleClick();
                    }
                    // Resetting lets the next press start a fresh pair instead of a third click.
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    // The slow press restarts the window, e.g. presses at 0 and 1500 ms do not
                    // fire, but a press at 2200 ms does.
                    firstClickTime = lastClickTime;
                    clickCount = 1;
                }
                lastClickTime = 0;
            }
        }
        // Returning true consumes every event, so the view's own onTouchEvent, and with it any
        // click listener, does not receive them.
        return true;
    }


    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
