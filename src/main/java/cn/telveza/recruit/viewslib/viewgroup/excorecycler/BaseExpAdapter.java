package cn.telveza.recruit.viewslib.viewgroup.excorecycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter that shows only the first defTop items until toggleExpand(true).
 */
public abstract class BaseExpAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final int defTop;
    private boolean expand;

    public BaseExpAdapter(int layoutResId, @Nullable List<T> data, int defTop) {
        super(layoutResId, data);
        this.defTop = defTop;
    }

    public void toggleExpand(boolean expand) {
        this.expand = expand;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return expand ? count : Math.min(count, defTop);
    }
}
