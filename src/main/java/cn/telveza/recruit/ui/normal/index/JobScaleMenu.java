/*
 * Drives a company-scale filter menu: the adapter it hands to BaseMenuRecycleView lists the scale
 * options held in the base class's data. When the first row is bound, the adapter marks the stored
 * position as selected and, unless that position is -1, reports it through the OldDataListener.
 * Each row then gets its name and its selection styling from setChooseItem1.
 */
package cn.telveza.recruit.ui.normal.index;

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

/**
 * 规模选择的菜单
 */

public class JobScaleMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.ScaleBean> {

    /**
     * Optional; when null, the restored selection is still applied but nothing is notified.
     */
    private IndexFilterHelper.OldDataListener oldDataListener;
    /**
     * Position to select when the menu first renders; -1 means no restored choice, so the listener
     * is skipped.
     */
    private int savedPosition;
    /**
     * Makes the restore happen once per menu instance rather than on every bind or rebind.
     */
    private boolean hasInitSelected;

    public JobScaleMenu(Context context, RecyclerView rc, int spKey, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        savedPosition = spKey;
        oldDataListener = listener;
    }

    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.ScaleBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.ScaleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobFilterConditionBean.DataBean.ScaleBean item) {

            // Runs on whichever row binds first, before styling, so setChooseItem1 on that row
            // already sees the restored selection.
            if (!hasInitSelected) {
                int index = savedPosition;
                addItemSelected(index);
                if (oldDataListener != null && index != -1) {
                    oldDataListener.onOldDataExist(index);
                }
                hasInitSelected = true;
            }
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.ScaleBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }
}
