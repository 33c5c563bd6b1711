/*
 * Degree filter list for job search. The base class holds the data list and the selected items;
 * the constructor marks showIndex as the default choice. The inner adapter shows each degree's
 * name and leaves selection styling to the base helper setChooseItem1.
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

/**
 * 学历
 */
public class NormalSearchDegreeMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.DegreeListBean> {

    public NormalSearchDegreeMenu(Context context, RecyclerView rc, int showIndex) {
        super(context, rc);

        //设置默认选中项
        addItemSelected(showIndex);

    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.DegreeListBean, BaseViewHolder> getBaseQuickAdapter() {

        // data is the base class list, so the adapter shows the same items the menu's selection
        // refers to.
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.DegreeListBean, BaseViewHolder> {

        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.DegreeListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobFilterConditionBean.DataBean.DegreeListBean item) {

            helper.setText(R.id.tv_item_name, item.getName());

            // Called for every bound row, so a recycled holder gets its selected or unselected
            // look reset each time.
            setChooseItem1(helper);

        }

    }

}
