/*
 * Lets the Banner carousel keep horizontal drags away from the scrolling container around it. On
 * each move it compares the distance travelled since the finger went down. If the horizontal
 * distance is at least the vertical one, the parent is asked not to intercept; otherwise the
 * parent may intercept. The Banner's own intercept decision still runs after this.
 */
package cn.telveza.recruit.ui2.comm.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

public class FreeBanner extends Banner {
    public FreeBanner(Context context) {
        super(context);
    }

    public FreeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float downX; // 记录按下时的X坐标
    private float downY; // 记录按下时的Y坐标

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;

                // 如果水平方向的滑动幅度大于垂直方向，则禁止父布局拦截事件
                if (Math.abs(dx) >= Math.abs(dy)) {
                    // Ties count as horizontal: dx=12 and dy=-12 give equal magnitudes, so the
                    // parent is blocked.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 允许父布局拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // These zeros are never read before the next down event overwrites them.
                downX = 0;
                downY = 0;
                break;
        }
        // The returned value comes only from Banner, so this override changes the parent's
        // behaviour and never whether the banner itself intercepts.
        return super.onInterceptTouchEvent(ev);
    }
}
