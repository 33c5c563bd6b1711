/*
 * Lets a StretchPager share drags with its parent according to their direction. On touch down the
 * starting point is recorded. On each move the parent is told not to intercept when horizontal
 * travel is at least as large as vertical travel, so horizontal swipes stay here and steeper drags
 * can go to the parent. StretchPager still makes the final intercept decision.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.viewslib.viewgroup.viewpager.stretch.StretchPager;

public class FreeStretchPager extends StretchPager {
    public FreeStretchPager(@NonNull Context context) {
        super(context);
    }

    public FreeStretchPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private float lastDownX, lastDownY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = ev.getX();
                lastDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not from the previous move. For
                // example, dx 30 and dy 10 keeps the parent out, dx 5 and dy 20 lets it intercept,
                // and equal values count as horizontal.
                float diffX = ev.getX() - lastDownX;
                float diffY = ev.getY() - lastDownY;
                getParent().requestDisallowInterceptTouchEvent(Math.abs(diffX) >= Math.abs(diffY));
                break;
            case MotionEvent.ACTION_UP:
                lastDownX = 0F;
                lastDownY = 0F;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
