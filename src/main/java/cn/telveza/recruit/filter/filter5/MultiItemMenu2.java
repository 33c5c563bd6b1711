/*
 * Single-choice menu of NameValueBean2 entries on a given RecyclerView, built on
 * BaseMenuRecycleView. It stores the starting index passed in. On the adapter's first row bind it
 * selects that index and, if it is not -1, sends it to OldDataListener so the caller can record
 * the restored entry. The restore waits for data that way. Every bound row shows the entry name
 * and gets its selection look from setChooseItem1.
 */
package cn.telveza.recruit.filter.filter5;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.filter.filter.NameValueBean2;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiItemMenu2 extends BaseMenuRecycleView<NameValueBean2> {


    /**
     * Set after the first bind and never reset, so the stored index is applied exactly once per
     * menu.
     */
    private boolean oldDataApplied;
    private final int selectedIndex;
    private final IndexFilterHelper.OldDataListener oldDataListener;


    public MultiItemMenu2(Context context, RecyclerView rc, int index, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, rc);

        selectedIndex = index;
        this.oldDataListener = oldDataListener;
    }


    @Override
    protected BaseQuickAdapter<NameValueBean2, BaseViewHolder> getBaseQuickAdapter() {
        // Built over the base class's data list, which loadNewData fills from the Region options.
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }

    public class FilterAdapter extends BaseQuickAdapter<NameValueBean2, BaseViewHolder> {

        public FilterAdapter(int layoutResId, @Nullable List<NameValueBean2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final NameValueBean2 item) {
            if (!oldDataApplied) {
                // Deferred to the first bind because before the options load there is no row to
                // select or report.
                int index = selectedIndex;
                addItemSelected(index);
                // With index 3, for example, the caller receives 3 and reads data.get(3); with -1
                // the listener is skipped.
                if (null != oldDataListener && index != -1)
                    oldDataListener.onOldDataExist(index);

                oldDataApplied = true;
            }

            helper.setText(R.id.tv_item_name, item.getName());


            setChooseItem1(helper);

        }
    }


}
