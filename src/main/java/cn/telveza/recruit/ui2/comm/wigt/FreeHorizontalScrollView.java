/*
 * A HorizontalScrollView that claims mostly-sideways drags from the scrolling parent around it.
 * The down point is recorded, and each move compares horizontal and vertical travel from it. A
 * drag at least as wide as it is tall blocks parent interception, and a steeper one releases it.
 * The scroll view's own intercept result is returned unchanged.
 */
package cn.telveza.recruit.ui2.comm.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class FreeHorizontalScrollView extends HorizontalScrollView {
    public FreeHorizontalScrollView(Context context) {
        super(context);
    }

    public FreeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float downX; // 记录按下时的X坐标
    private float downY; // 记录按下时的Y坐标

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时的坐标
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算滑动的距离
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;

                // 如果水平方向的滑动幅度大于垂直方向，则禁止父布局拦截事件
                if (Math.abs(dx) >= Math.abs(dy)) {
                    // Example: with dx=30 and dy=10 the drag is horizontal, so the parent cannot
                    // take the gesture while it continues.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 允许父布局拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 松开手指后，重置记录的坐标
                downX = 0;
                downY = 0;
                break;
        }
        // Interception of this view's own children is still decided by HorizontalScrollView.
        return super.onInterceptTouchEvent(ev);
    }
}
