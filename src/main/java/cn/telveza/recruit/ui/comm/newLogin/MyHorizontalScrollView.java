/*
 * A HorizontalScrollView whose touch scrolling can be switched on and off. While the flag is
 * false, intercept returns false, so child views keep their touches. The view's own handler also
 * returns false, so the gesture goes back to its parent. The flag starts as false, so scrolling
 * stays disabled until setScrollable(true) is called.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    // While false, touch events are not consumed, so the user cannot scroll the view.
    private boolean scrollEnabled;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled ? super.onTouchEvent(ev) : false;
    }

    /**
     * Takes effect from the next touch event. Scrolling done in code through the scroll methods
     * does not pass through these handlers.
     */
    public void setScrollable(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
