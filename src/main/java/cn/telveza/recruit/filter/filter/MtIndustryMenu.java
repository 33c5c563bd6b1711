/*
 * Shows profession options as a list of named rows and applies a one-time initial selection on the
 * first bind. The base menu class holds the data and selection state, and getBaseQuickAdapter
 * builds the row adapter over that data. The adapter marks the initial position once. When that
 * position is not -1 and a listener exists, it reports the position to the listener.
 * FilterDrawerIndustryAllFragment builds this menu with -1, so there it presets nothing and never
 * fires the listener.
 */
package cn.telveza.recruit.filter.filter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MtIndustryMenu extends BaseMenuRecycleView<JobFilterConditionBean.ProfessionBean>
{
    /**
     * Position to preselect at first bind; -1 means no preset.
     */
    private final int initialSelectedPosition;
    private final IndexFilterHelper.OldDataListener oldDataListener;
    /**
     * Guards the one-time preset, so rebinding rows does not reapply it or call the listener
     * again.
     */
    private boolean initialSelectionDone;

    public MtIndustryMenu(Context context, RecyclerView rc, int _index, IndexFilterHelper.OldDataListener oldDataListener)
    {
        super(context, rc);
        this.initialSelectedPosition = _index;
        this.oldDataListener = oldDataListener;
    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.ProfessionBean, BaseViewHolder> getBaseQuickAdapter()
    {
        return new FilterAdapter(R.layout.layout_multi_filter_item, data);
    }

    public class FilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.ProfessionBean, BaseViewHolder>
    {


        public FilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.ProfessionBean> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobFilterConditionBean.ProfessionBean item)
        {
            // Triggered by whichever row binds first. For example, with initial position 3,
            // binding row 0 calls addItemSelected(3) and onOldDataExist(3), and every later bind
            // skips this.
            if (!initialSelectionDone)
            {
                int _index = initialSelectedPosition;
                addItemSelected(_index);
                if (oldDataListener != null && _index != -1)
                {
                    oldDataListener.onOldDataExist(_index);
                }
                initialSelectionDone = true;
            }
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }
}
