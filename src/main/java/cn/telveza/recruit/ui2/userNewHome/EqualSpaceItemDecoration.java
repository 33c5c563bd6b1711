/*
 * Gives each item in a staggered grid pixel margins: the constructor turns a dp value into pixels
 * once, and getItemOffsets gives the first column a full outer left margin and a shared inner
 * right margin, gives other columns the reverse, and gives every item a full top margin.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.telveza.recruit.viewslib.utils.DisplayUtil;

public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Already in pixels; converted once in the constructor, not on each layout pass.
     */
    private int spacing; // Spacing in pixels

    public EqualSpaceItemDecoration(int spaceInDp) {
        this.spacing = DisplayUtil.dip2px(spaceInDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the RecyclerView uses a StaggeredGridLayoutManager; any other manager makes this
        // cast throw ClassCastException.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();


        // Apply adjusted spacing based on span index
        if (params.getSpanIndex() % spanCount == 0) {
            // Leftmost column
            outRect.left = spacing;
            // With spacing 12 px and two spans: the left column gets 12 left and 6 right, the
            // right column 6 left and 12 right. The 6 + 6 gap between them equals the 12 px outer
            // edges.
            outRect.right = spacing / spanCount;
        } else {
            // Other columns
            outRect.left = spacing / spanCount;
            outRect.right = spacing;
        }
        // Every item, first row included, gets the full top margin, so rows are separated by
        // spacing and the grid starts spacing below its top edge.
        outRect.top = spacing;
    }
}
