/*
 * Shows the salary options as a list in the more-filter panel. Each row gets the option's name,
 * and the base class sets its chosen state.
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

public class NormalSearchSalaryMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.SalaryBean> {


    public NormalSearchSalaryMenu(Context context, RecyclerView recyclerView, int pos) {
        super(context, recyclerView);
        // The given position is marked selected at creation; the more-filter panel passes -1.
        addItemSelected(pos);
    }


    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.SalaryBean, BaseViewHolder> getBaseQuickAdapter() {
        // Backs the adapter with the base class's data list, so data loaded into the menu is what
        // the rows show.
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }



    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.SalaryBean, BaseViewHolder> {


        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.SalaryBean> data) {
            super(layoutResId, data);
        }

        /**
         * Sets only the name; setChooseItem1 then applies the selected or unselected look for this
         * holder.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobFilterConditionBean.DataBean.SalaryBean item) {
            //公共的属性

            helper.setText(R.id.tv_item_name, item.getName());

            //单选还是多选
            setChooseItem1(helper);
        }
    }


}
