/*
 * Paints a separator line under each visible RecyclerView child and reserves a small gap below
 * every item except the last. onDraw chooses the drawing routine by orientation and the
 * drawWithPadding flag. The two drawing loops differ only in whether the line is inset by each
 * child's horizontal padding. The line comes either from a drawable (resource constructor) or from
 * a filled Paint (color constructor), and the constructor that ran sets the strip height used for
 * drawing.
 */
package cn.telveza.recruit.wigt.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;

/**
 * Recycleriew 分割线装饰器
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    /**
     * Created only by the color constructor; when null, the loops skip the Paint step.
     */
    private Paint dividerPaint;
    /**
     * Loaded only by the resource constructor; when null, the loops skip the drawable step.
     */
    private Drawable divider;
    /**
     * Height in pixels of the painted strip. The base constructor resets it to 1 and the other
     * constructors overwrite it; getItemOffsets does not read it.
     */
    private int dividerHeight = 2;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Defaults to true, so only the color constructor can switch to the full-width loop.
     */
    private boolean drawWithPadding = true;
    private int orientation;

    public LineItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        dividerHeight = 1;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
    }

    /**
     * Spans the child's full left-to-right bounds and ignores its padding.
     */
    private void drawDivider(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line is drawn just below the child, in the gap after its bottom margin: a child
            // ending at 100 with height 2 gets a strip from 100 to 102.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            int left = child.getLeft();
            int right = child.getRight();
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawDividerWithPadding(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            // Insets the line by the child's padding: a child from 0 to 300 with 16 px padding on
            // each side gets a line from 16 to 284.
            int left = child.getLeft() + child.getPaddingLeft();
            int right = child.getRight() - child.getPaddingRight();
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last adapter position gets no gap, so nothing trails the final item: with 5 items,
        // positions 0 to 3 get the bottom offset and 4 does not.
        if (parent.getChildLayoutPosition(view) != state.getItemCount() - 1) {
            // The gap comes from the dimen_1_px resource, not dividerHeight, so changing the strip
            // height does not change the space between items.
            int dimen = context.getResources().getDimensionPixelSize(R.dimen.dimen_1_px);
            outRect.bottom = dimen;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only a non-vertical orientation reaches the padded or unpadded drawing loops.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            if (drawWithPadding) {
                drawDividerWithPadding(c, parent);
            } else {
                drawDivider(c, parent);
            }
        }
    }

    public LineItemDecoration(Context context, int orientation, int dividerResId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, dividerResId);
        // The strip height follows the drawable's own intrinsic height instead of the base value
        // of 1.
        dividerHeight = divider.getIntrinsicHeight();
    }

    public LineItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawWithPadding) {
        // Chaining runs the base constructor first, so its height of 1 is replaced here by the
        // caller's value.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.drawWithPadding = drawWithPadding;
    }
}
