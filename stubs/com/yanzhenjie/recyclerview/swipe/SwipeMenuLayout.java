// Stand-in for the SwipeRecyclerView library's SwipeMenuLayout (not served here): a row whose content slides sideways to show its left / right menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Lays the content out at its measured width, the left menu just off its left edge and the right
 * menu just off its right edge, then moves all three together by scrolling the row. A drag becomes
 * this row's once it passes the touch slop and is more sideways than vertical, and from then on
 * the list is kept from taking the touch.
 */
class SwipeMenuLayout extends ViewGroup {
    final View content;
    private final LinearLayout left, right;
    private final int touchSlop;
    private float downX, downY, startScroll;
    private boolean dragging;

    SwipeMenuLayout(Context context, View content, LinearLayout left, LinearLayout right) {
        super(context);
        this.content = content;
        this.left = left;
        this.right = right;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(content);
        addView(left);
        addView(right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        left.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        right.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        left.layout(-left.getMeasuredWidth(), 0, 0, h);
        right.layout(w, 0, w + right.getMeasuredWidth(), h);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (startScroll - (ev.getX() - downX));
                scrollTo(Math.max(-left.getMeasuredWidth(), Math.min(right.getMeasuredWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int s = getScrollX();
                // Settles with scrollTo, so opening or closing jumps at once, whereas the
                // library's row animates it. Past half a menu's width it opens that menu;
                // otherwise it closes.
                if (s > right.getMeasuredWidth() / 2) scrollTo(right.getMeasuredWidth(), 0);
                else if (-s > left.getMeasuredWidth() / 2) scrollTo(-left.getMeasuredWidth(), 0);
                else close();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
