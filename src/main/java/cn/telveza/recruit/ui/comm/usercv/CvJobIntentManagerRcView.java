/*
 * Lists a résumé's job intentions, each with a position name, a line with the city and salary
 * range, and an industry name. A click opens AddJobIntentionInfoActivity for that intention's
 * PK_PEID, passing -1, true and the current number of rows. The adapter is static and does not
 * read isItemClick, so rows show no change when clicks are disabled.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.ui.normal.usercv.AddJobIntentionInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 求职意向列表View
 */
public class CvJobIntentManagerRcView extends BaseCvRecycleView<JobIntentBean.DataBean.RowsBean> {


    public CvJobIntentManagerRcView(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<JobIntentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ContentAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This override is the only click path, so the base OnItemClickListener and clickPosition
        // are not used; mContext must be an Activity.
        if(!isItemClick) {
            return;
        }
        // 跳转编辑求职意向
        JobIntentBean.DataBean.RowsBean rowsBean = dataList.get(position);
        // The row count passed is 0 when the RecyclerView has no adapter; with three intentions it
        // is 3.
        AddJobIntentionInfoActivity.launchActivity((Activity) mContext, -1,
                rowsBean.getPK_PEID(),true,
                mRecyclerView.getAdapter() != null ? mRecyclerView.getAdapter().getItemCount() : 0);
    }


    private static class  ContentAdapter extends BaseQuickAdapter<JobIntentBean.DataBean.RowsBean, BaseViewHolder> {
        public ContentAdapter(@Nullable List<JobIntentBean.DataBean.RowsBean> data) {
            super(R.layout.item_cv_rc_jobintent_manager_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentBean.DataBean.RowsBean  item) {
            helper.setText(R.id.tv_education_school, item.getPositionName());
            // Example: city X with salaries 5 and 8 is shown as "X · 5-8".
            helper.setText(R.id.tv_education_info, item.getCityName() + " · " + item.getSalaryMin() + "-" +
                    item.getSalaryMax());
            helper.setText(R.id.tv_industry_tv, item.getProfessionName());
        }
    }
}
