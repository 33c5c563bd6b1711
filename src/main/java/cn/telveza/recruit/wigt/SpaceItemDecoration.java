/*
 * Adds left and top gaps to the items of a grid based on each item's adapter position, using three
 * columns in the arithmetic.
 */
package cn.telveza.recruit.wigt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.base.NZPApplication;

/**
 * 三列网格 RecyclerView 的间距装饰器。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 17 dp converted to pixels, e.g. 34 px at a density of 2.0.
     */
    private int itemSpace = (int) (NZPApplication.SCREEN_DENSITY * 17.0F);

    public SpaceItemDecoration(int numColumn) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 第一列的 position 一共有 0,3,6,9,12,15 ...他们的余数都是0. 所以把偏移定为 0.
        // 第二列的 position有 1,4,7,10,13,16... 他们的余数都是1. 所以把偏移定为 1 * itemSpace.
        // 第三列的 position有 2,5,8,11,14,17... 他们的余数都是2. 所以把偏移定为 1 * itemSpace.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = itemSpace;
        } else {
            outRect.left = itemSpace * 1;
        }
        // 索引小于 3 的都是第一行，顶部间距为 0，其余行顶部间距为 15dp。
        if (parent.getChildAdapterPosition(view) < 3) {
            outRect.top = 0;
        } else {
            outRect.top = (int) (15 * NZPApplication.SCREEN_DENSITY);
        }
    }
}
