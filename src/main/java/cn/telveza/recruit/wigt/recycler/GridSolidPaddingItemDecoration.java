/*
 * Gives each grid cell left and right offsets so that every cell loses the same width and
 * neighbours end up exactly space apart, plus a top offset of space on every row but the first.
 */
package cn.telveza.recruit.wigt.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of `space` px between the cells of a grid with spanCount columns, none at the outer
 * edges.
 */
public class GridSolidPaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public GridSolidPaddingItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example with spanCount 3 and space 30: left and right offsets are 0/20, 10/10 and 20/0,
        // so each cell loses 20 and each inner gap is 20 + 10 = 30. The column comes from the
        // position alone, so each item must span one column.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
