/*
 * Measures a grid RecyclerView to the full size of its content. onMeasure measures every item
 * through measureChild, which writes into the shared childSize array. Along the scroll axis it
 * adds one child per row (or per column), and it takes the cross-axis size from the first item.
 * Any dimension whose incoming spec is EXACTLY keeps the parent's given size instead.
 */
package cn.telveza.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * A separate State created here, not the one passed to onMeasure.
     */
    private final RecyclerView.State layoutState;
    /**
     * Scratch output of measureChild, reused for every item: index 0 is the width and index 1 the
     * height, both including margins.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        layoutState = new RecyclerView.State();
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        layoutState = new RecyclerView.State();
    }

    /**
     * Does nothing for positions at or past the item count. Exceptions are printed and swallowed,
     * leaving measuredDimension as it was.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        if (position < getItemCount()) {
            try {
                // Each call measures the view for its own position.
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // Each child spec subtracts this manager's padding from the given spec and
                    // applies the item's layout-param width or height.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);

                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the measured view back to the recycler so the later layout pass can
                    // reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int spanCount = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(i,
                View.MeasureSpec.UNSPECIFIED), childSize);

            if(getOrientation() == RecyclerView.HORIZONTAL){
                // Only the first item of each span group adds to the total. With 5 items, span
                // count 2 and vertical orientation, height = h0 + h2 + h4 and width = w0.
                if (i % spanCount == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            }else{
                if (i % spanCount == 0) {
                    height = height + childSize[1];
                }
                if (i == 0 ) {
                    width = childSize[0];
                }
            }
        }
        // AT_MOST and UNSPECIFIED both fall through to the summed content size.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);
    }
}
