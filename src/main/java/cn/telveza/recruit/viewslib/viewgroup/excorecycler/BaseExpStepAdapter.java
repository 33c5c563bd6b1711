package cn.telveza.recruit.viewslib.viewgroup.excorecycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter that first shows initCount items; each toggleExpand shows step more, and once all are
 * shown the next toggle folds back to initCount.
 */
public abstract class BaseExpStepAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final int initCount;
    private final int step;
    private int shown;

    public BaseExpStepAdapter(int layoutResId, @Nullable List<T> data, int initCount, int step) {
        super(layoutResId, data);
        this.initCount = initCount;
        this.step = step;
        this.shown = initCount;
    }

    public void toggleExpand() {
        int count = super.getItemCount();
        shown = shown < count ? Math.min(count, shown + step) : initCount;
        notifyDataSetChanged();
    }

    public void expandAll() {
        shown = Integer.MAX_VALUE;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), shown);
    }
}
