/*
 * Lists the work time options in the same row layout as the salary menu. Each row shows the
 * option's name, and the base class applies its chosen state.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NormalSearchWorkTimeMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.WorkTimeBean> {


    public NormalSearchWorkTimeMenu(Context context, RecyclerView recyclerView, int pos) {
        super(context, recyclerView);
        // Marks the given position selected at creation; the callers decide which index, if any,
        // starts chosen.
        addItemSelected(pos);
    }



    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder> getBaseQuickAdapter() {
        // Backs the adapter with the base class's data list, so loading new options changes what
        // the rows show.
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }



    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder> {


        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.WorkTimeBean> data) {
            super(layoutResId, data);
        }

        /**
         * Sets only the option name; setChooseItem1 then applies the selected or unselected look
         * for this row.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobFilterConditionBean.DataBean.WorkTimeBean item) {
            //公共的属性

            helper.setText(R.id.tv_item_name, item.getName());

            //单选还是多选
            setChooseItem1(helper);
        }
    }


}
