/*
 * Single-choice menu of NameValueBean rows that restores a saved selection once. The first time
 * its adapter binds any row, it selects the index given at construction and, unless that index is
 * -1, reports it to the restore listener.
 */
package cn.telveza.recruit.filter.filter2;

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

public class MultiItemMenu2 extends BaseMenuRecycleView<NameValueBean> {
    private final int initialIndex;
    private final IndexFilterHelper.OldDataListener oldDataListener;
    /**
     * Never reset in this class, so the restore runs once per menu instance, not once per row.
     */
    private boolean oldDataApplied;

    public MultiItemMenu2(final Context context, final RecyclerView rc, int spKey, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        this.initialIndex = spKey;
        this.oldDataListener = listener;
    }

    @Override
    protected BaseQuickAdapter<NameValueBean, BaseViewHolder> getBaseQuickAdapter() {
        // Built over the base class's data list, using the shared row layout.
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }

    public class FilterAdapter extends BaseQuickAdapter<NameValueBean, BaseViewHolder> {

        public FilterAdapter(int layoutResourceId, @Nullable List<NameValueBean> data) {
            super(layoutResourceId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NameValueBean item) {

            if (!oldDataApplied) {
                int key = initialIndex;
                addItemSelected(key);
                // With -1 there is nothing to restore, so the fragment's holder keeps its null
                // bean.
                if (oldDataListener != null && key != -1) {
                    oldDataListener.onOldDataExist(key);
                }

                // Set last, so the selection and the callback happen on the first bound row only.
                oldDataApplied = true;
            }

            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }
}
