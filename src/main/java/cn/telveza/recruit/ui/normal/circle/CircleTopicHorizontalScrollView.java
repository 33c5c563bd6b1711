package cn.telveza.recruit.ui.normal.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Horizontal row of topic chips. Like CircleTopicLayout, pull-to-refresh of the parent is turned
 * off while the row is touched, so a sideways drag is not taken as a refresh.
 */
public class CircleTopicHorizontalScrollView extends HorizontalScrollView {
    private SwipeRefreshLayout parentRefreshLayout;

    public CircleTopicHorizontalScrollView(Context context) {
        super(context);
    }

    public CircleTopicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentRefreshLayout != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                parentRefreshLayout.setEnabled(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parentRefreshLayout.setEnabled(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Without this call, touches leave pull-to-refresh untouched.
     */
    public void resolveScrollConflict(SwipeRefreshLayout parentRefreshLayout) {
        this.parentRefreshLayout = parentRefreshLayout;
    }
}
