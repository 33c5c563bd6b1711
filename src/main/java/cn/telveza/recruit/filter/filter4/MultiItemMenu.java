/*
 * Shows one selectable list of NameValueBean items in a RecyclerView and reapplies an earlier
 * choice. The saved index is kept from construction and applied once, the first time the adapter
 * binds any row: it is marked selected and, if it is not -1, reported to the listener.
 */
package cn.telveza.recruit.filter.filter4;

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

//单项菜单
public class MultiItemMenu extends BaseMenuRecycleView<NameValueBean> {

    private final IndexFilterHelper.OldDataListener oldDataListener;
    private final int savedIndex;
    /**
     * Turns true after the first bind, so later binds don't apply the saved choice again.
     */
    private       boolean                           oldDataApplied;

    public MultiItemMenu(Context context,RecyclerView menuRv, int savedIndex, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context,menuRv);
        this.savedIndex = savedIndex;
        this.oldDataListener = oldDataListener;

    }

    @Override
    protected BaseQuickAdapter<NameValueBean, BaseViewHolder> getBaseQuickAdapter(){
        // data is the list field of the base class; the adapter uses the list itself.
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }


    //一个字段的adapter

    public class FilterAdapter extends BaseQuickAdapter<NameValueBean, BaseViewHolder> {
        public FilterAdapter(int ly, @Nullable List<NameValueBean> data) {
            super(ly, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NameValueBean item) {
            // The restore runs on the first row bound, whatever that row's position. A saved index
            // of -1 is still passed to addItemSelected, but the listener is skipped.
            if (!oldDataApplied) {
                int index = savedIndex;
                addItemSelected(index);
                if (oldDataListener != null && index != -1) {
                    oldDataListener.onOldDataExist(index);
                }
                oldDataApplied = true;
            }
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }

}
