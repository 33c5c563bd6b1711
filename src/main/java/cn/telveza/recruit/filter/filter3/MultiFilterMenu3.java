/*
 * Shows NameValueBean options in a RecyclerView through the base menu class and preselects a
 * stored item when the first row is bound. The adapter's convert does the preselection. The first
 * row bound calls addItemSelected with spKey and notifies the listener when spKey is not -1, then
 * sets selectionApplied. Every later row only sets its text and its chosen look.
 */
package cn.telveza.recruit.filter.filter3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.filter.filter.NameValueBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiFilterMenu3 extends BaseMenuRecycleView<NameValueBean> {
    private final IndexFilterHelper.OldDataListener oldDataListener;
    private final int spKey;
    /**
     * Set once the preselection has run and never reset in this class, so spKey is applied at most
     * once for each menu instance.
     */
    private boolean selectionApplied;

    public MultiFilterMenu3(Context context, RecyclerView rc, int spKey, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, rc);
        this.spKey = spKey;
        this.oldDataListener = oldDataListener;
    }

    /**
     * 子类重写返回筛选Adapter。
     */
    @Override
    protected BaseQuickAdapter<NameValueBean, BaseViewHolder> getBaseQuickAdapter() {
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }

    public class FilterAdapter extends BaseQuickAdapter<NameValueBean, BaseViewHolder> {
        public FilterAdapter(int layoutResId, @Nullable List<NameValueBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NameValueBean bean) {
            if (!selectionApplied) {
                int key = spKey;
                // addItemSelected runs even when key is -1. The -1 value only stops the listener
                // call below.
                addItemSelected(key);
                if (oldDataListener != null && key != -1) {
                    oldDataListener.onOldDataExist(key);
                }
                selectionApplied = true;
            }
            helper.setText(R.id.tv_item_name, bean.getName());
            setChooseItem1(helper);
        }
    }
}
