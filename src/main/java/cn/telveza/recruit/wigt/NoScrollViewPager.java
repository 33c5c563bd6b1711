/*
 * ViewPager whose finger swiping can be switched off at runtime through setIsScroll; swiping is on
 * by default.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    boolean scrollEnabled=true;
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, && short-circuits, so the pager neither intercepts nor consumes
        // touches and the superclass handler never runs.
        return scrollEnabled&&super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return scrollEnabled&&super.onTouchEvent(ev);
    }

    public void setIsScroll(boolean scrollable){
        scrollEnabled = scrollable;
    }
}
