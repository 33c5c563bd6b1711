/*
 * Reserves lineHeight px below each item that should have a divider and paints a rectangle into
 * that space beneath the items. hasLine decides for both steps, so the reserved space and the
 * painted lines match.
 */
package cn.telveza.recruit.wigt.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line of lineHeight px in lineColor under each item of a vertical list, inset by insetPx on both
 * sides; under the last item only when drawLast is set.
 */
public class IntervalLineDecoration extends RecyclerView.ItemDecoration {
    private final int inset;
    private final int lineHeight;
    private final boolean drawLast;
    /**
     * The paint is created once and only its colour is set; it is reused for every rectangle.
     */
    private final Paint paint = new Paint();

    public IntervalLineDecoration(Context context, int insetPx, int lineHeight, int lineColor, boolean drawLast) {
        this.inset = insetPx;
        this.lineHeight = lineHeight;
        this.drawLast = drawLast;
        paint.setColor(lineColor);
    }

    /**
     * Shared by getItemOffsets and onDraw so the offset and the drawn line agree on which items
     * get a divider.
     */
    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A negative position, meaning an item that is being removed or not yet bound, gets no
        // line, and neither does a missing adapter; the last adapter item gets one only with
        // drawLast.
        return position >= 0 && adapter != null && (drawLast || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bottom offset is reset to 0 when there is no line, so the offset from an earlier
        // pass does not carry over.
        outRect.bottom = hasLine(view, parent) ? lineHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal extent is the same for every row: inside the parent's padding, then inset
        // by the given amount on each side.
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The line starts just below the child's bottom margin, inside the offset added
                // above. It uses getBottom, which ignores translationY, so it does not follow an
                // item while that item is animated.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + lineHeight, paint);
            }
        }
    }
}
