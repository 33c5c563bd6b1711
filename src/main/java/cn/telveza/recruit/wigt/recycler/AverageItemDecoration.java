package cn.telveza.recruit.wigt.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads totalSpace px of free row width evenly around the cells of a spanCount-column grid:
 * spanCount + 1 equal gaps, outer edges included. Rows after the first get the same gap on top.
 */
public class AverageItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int gap;

    public AverageItemDecoration(int spanCount, int totalSpace) {
        this.spanCount = spanCount;
        this.gap = totalSpace / (spanCount + 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = gap - column * gap / spanCount;
        outRect.right = (column + 1) * gap / spanCount;
        outRect.top = position >= spanCount ? gap : 0;
    }
}
