// Stand-in for the SwipeRecyclerView library's DefaultItemDecoration (not served here): only the members this app calls.
// A divider of one colour under each row of a vertical list, except rows of the excluded view types.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width, height;
    private final int[] excludeViewTypes;

    public DefaultItemDecoration(int color) {
        this(color, Integer.MAX_VALUE, 1);
    }

    /** width and height of the divider in px; rows of excludeViewType get none. */
    public DefaultItemDecoration(int color, int width, int height, int... excludeViewType) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        excludeViewTypes = excludeViewType;
    }

    private boolean skip(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder == null) return true;
        for (int type : excludeViewTypes) if (holder.getItemViewType() == type) return true;
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, skip(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) continue;
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(child.getLeft(), top, Math.min(child.getRight(), child.getLeft() + (long) width), top + height, paint);
        }
    }
}
