package cn.telveza.recruit.viewslib.viewgroup.viewpager.stretch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can be pulled past its first page (STRETCH_LEFT) or its last page
 * (STRETCH_RIGHT). The pages follow the finger at half speed and the refresh view of that side
 * slides in; on release the listener gets onRefresh and onRelease and the pages spring back.
 */
public class StretchPager extends ViewPager {

    public static final int STRETCH_LEFT = 1;
    public static final int STRETCH_RIGHT = 16;

    private View leftView;
    private View rightView;
    private OnStretchListener listener;
    private float lastX;
    private int stretch;

    public StretchPager(Context context) {
        super(context);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStretchListener(OnStretchListener listener) {
        this.listener = listener;
    }

    /** Either view may be null; the views are added as decor, out of sight until pulled in. */
    public void setRefreshView(View left, View right) {
        for (View old : new View[]{leftView, rightView}) {
            if (old != null) {
                removeView(old);
            }
        }
        leftView = left;
        rightView = right;
        for (View v : new View[]{left, right}) {
            if (v != null) {
                LayoutParams lp = new LayoutParams();
                lp.isDecor = true;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                v.setVisibility(INVISIBLE);
                addView(v, lp);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                boolean atLast = getCurrentItem() == adapter.getCount() - 1 && !canScrollHorizontally(1);
                boolean atFirst = getCurrentItem() == 0 && !canScrollHorizontally(-1);
                if (stretch < 0 || (stretch == 0 && dx < 0 && atLast && rightView != null)) {
                    applyStretch(Math.min(0, stretch + (int) (dx / 2)));
                    return true;
                }
                if (stretch > 0 || (stretch == 0 && dx > 0 && atFirst && leftView != null)) {
                    applyStretch(Math.max(0, stretch + (int) (dx / 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stretch != 0) {
                    int direction = stretch < 0 ? STRETCH_RIGHT : STRETCH_LEFT;
                    if (listener != null) {
                        listener.onRefresh(direction, stretch);
                        listener.onRelease(direction);
                    }
                    ValueAnimator back = ValueAnimator.ofInt(stretch, 0).setDuration(200);
                    back.addUpdateListener(a -> applyStretch((Integer) a.getAnimatedValue()));
                    back.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void applyStretch(int distance) {
        stretch = distance;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != leftView && child != rightView) {
                child.setTranslationX(distance);
            }
        }
        if (rightView != null) {
            rightView.setVisibility(distance < 0 ? VISIBLE : INVISIBLE);
            rightView.setTranslationX(getWidth() + distance);
        }
        if (leftView != null) {
            leftView.setVisibility(distance > 0 ? VISIBLE : INVISIBLE);
            leftView.setTranslationX(distance - leftView.getWidth());
        }
        if (listener != null && distance != 0) {
            listener.onScrolled(distance < 0 ? STRETCH_RIGHT : STRETCH_LEFT, distance);
        }
    }
}
