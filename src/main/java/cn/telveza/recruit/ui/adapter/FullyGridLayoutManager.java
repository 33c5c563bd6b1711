/*
 * Lays out a RecyclerView as a grid, passing the span count, orientation and reverse flag straight
 * to GridLayoutManager without adding any layout behavior.
 */
package cn.telveza.recruit.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class FullyGridLayoutManager extends GridLayoutManager {
    private final int[] measuredDimensions = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private RecyclerView.State recyclerState;
}
