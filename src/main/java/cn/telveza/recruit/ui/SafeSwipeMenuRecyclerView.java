/*
 * Swipe-menu recycler view that behaves like its parent, except that an exception thrown while
 * detaching from the window is logged instead of propagated.
 */
package cn.telveza.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.telveza.recruit.util.LogUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SafeSwipeMenuRecyclerView extends SwipeMenuRecyclerView {
    public SafeSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SafeSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeSwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Only Exception is caught, so Errors still propagate, and the parent's detach logic after
        // the throw point does not run.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            LogUtil.e("SwipeMenuRecyclerView onDetachedFromWindow error " + e);
        }
    }
}
