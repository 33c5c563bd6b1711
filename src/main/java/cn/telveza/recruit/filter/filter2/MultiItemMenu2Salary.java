/*
 * Salary version of the single-choice menu, holding SalaryBean rows and showing each bucket's
 * name. As in MultiItemMenu2, the first binding of any row selects the index given at
 * construction. If that index is not -1, it is handed to the restore listener, so the fragment
 * stores the matching SalaryBean. Later bindings skip that step.
 */
package cn.telveza.recruit.filter.filter2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiItemMenu2Salary extends BaseMenuRecycleView<MultiFilterBean2.SalaryBean> {
    /**
     * Index taken from MultiFilterParamHolder2.salaryIndex; -1 means there is nothing to restore.
     */
    private final int initialIndex;
    private final IndexFilterHelper.OldDataListener oldDataListener;
    private boolean oldDataApplied;

    public MultiItemMenu2Salary(final Context context, final RecyclerView rc, int spKey, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        this.initialIndex = spKey;
        this.oldDataListener = listener;
    }

    public class FilterAdapter extends BaseQuickAdapter<MultiFilterBean2.SalaryBean, BaseViewHolder> {

        public FilterAdapter(int layoutResourceId, @Nullable List<MultiFilterBean2.SalaryBean> data) {
            super(layoutResourceId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultiFilterBean2.SalaryBean item) {
            if (!oldDataApplied) {
                int key = initialIndex;
                addItemSelected(key);
                // With -1 the listener is not called, so an empty holder gains no salary from
                // restoring.
                if (oldDataListener != null && key != -1) {
                    oldDataListener.onOldDataExist(key);
                }

                oldDataApplied = true;
            }

            helper.setText(R.id.tv_item_name, item.getName());

            setChooseItem1(helper);
        }
    }

    @Override
    protected BaseQuickAdapter<MultiFilterBean2.SalaryBean, BaseViewHolder> getBaseQuickAdapter() {
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }
}
