/*
 * A ViewPager that decides interception from the drag direction, measured from the last
 * ACTION_DOWN. setCanScroll can tell it to leave horizontal drags to its children.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollHorizontalViewPager extends ViewPager {

    /**
     * Read on each horizontal move; true by default.
     */
    boolean scrollable = true;

    public NoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // Stores the down point for later moves. super sees the down so it can track the
                // gesture, and children still receive it.
                lastDownX = (int) ev.getX();
                lastDownY = (int) ev.getY();

                super.onInterceptTouchEvent(ev);
                b = false;

                break;

            case MotionEvent.ACTION_MOVE:

                // Distances are cut to ints, and dy <= dx counts as horizontal. Example: down at
                // (100,100) and a move to (140,120) gives dx 40 and dy 20, so the move is
                // horizontal.
                int dx = Math.abs((int) (ev.getX() - lastDownX));
                int dy = Math.abs((int) (ev.getY() - lastDownY));

                //证明为水平事件，响应ViewPager的滑动
                if (dy <= dx) {
                    b = scrollable;
                } else {

                    //1.如果ViewPager事件被拦截
                    //他的整个事件流子控件将接受不到任何事件

                    //2.如果ViewPager不拦截，事件将分发给子控件
                    b = true;
                }
                break;

            // ACTION_UP, ACTION_CANCEL and multi-touch pointer actions, which getAction() reports
            // unmasked, land here and are left to super.
            default:
                b = true;
                break;
        }
        // Because of the short-circuit, super sees only events where b is true; ACTION_DOWN is
        // passed to it above. Horizontal moves are not intercepted while scrollable is false.
        return b && super.onInterceptTouchEvent(ev);
    }

    //记录上次Down的X,Y轴坐标
    private int lastDownX;
    private int lastDownY;

    public void setCanScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
