/*
 * Lists ProfessionBean options in a RecyclerView through the base menu class and preselects the
 * item given by spKey the first time a row is bound. Unlike MultiFilterMenu3, the key can change
 * later. updateSpKey stores the new key, clears selectionApplied and asks the adapter to rebind
 * every row, so the next convert call applies the new key and notifies the listener again.
 */
package cn.telveza.recruit.filter.filter3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.filter.filter3.MultiFilterBean3.ProfessionBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiFilterMenu3Profession extends BaseMenuRecycleView<ProfessionBean> {
    private final IndexFilterHelper.OldDataListener oldDataListener;
    private int spKey;
    private boolean selectionApplied;

    public MultiFilterMenu3Profession(Context context, RecyclerView rc, int spKey, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, rc);
        this.spKey = spKey;
        this.oldDataListener = oldDataListener;
    }

    /**
     * 子类重写返回筛选Adapter。
     */
    @Override
    protected BaseQuickAdapter<ProfessionBean, BaseViewHolder> getBaseQuickAdapter() {
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }

    /**
     * 更新选中项的key，并刷新列表以重新应用选中状态。
     */
    public void updateSpKey(int spKey) {
        this.spKey = spKey;
        // Clearing the flag before the refresh is what lets the next convert apply the new key.
        // Without it, the rebind would only redraw the rows without selecting the new key.
        this.selectionApplied = false;
        // When baseQuickAdapter is still null, no rebind is requested. The new key and the cleared
        // flag wait for the next convert.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public class FilterAdapter extends BaseQuickAdapter<ProfessionBean, BaseViewHolder> {
        public FilterAdapter(int layoutResId, @Nullable List<ProfessionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProfessionBean bean) {
            if (!selectionApplied) {
                int key = spKey;
                addItemSelected(key);
                // A key of -1 still goes to addItemSelected but never reaches the listener.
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
