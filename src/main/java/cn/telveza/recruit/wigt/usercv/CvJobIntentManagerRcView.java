/*
 * Lists job-intention rows from a JobIntentBean, showing position name, salary range with city,
 * and profession. When clicks are on, a tap opens the job-intention editor for the row's key,
 * passing true and the current row count. The adapter is a static nested class, so it cannot read
 * isItemClick and sets no arrow visibility.
 */
package cn.telveza.recruit.wigt.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.ui.me.userinfo.AddJobIntensionInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvJobIntentManagerRcView extends BaseCvRecycleView<JobIntentBean.DataBean.RowsBean> {

    public CvJobIntentManagerRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<JobIntentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobIntentManagerAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        // The request code here is 0. The count is the adapter's item count, or 0 if none is
        // attached, so two rows give 2.
        AddJobIntensionInfoActivity.launchActivity((Activity) mContext, 0,
                datas.get(position).getPK_PEID(), true, mRecyclerView.getAdapter() != null ? mRecyclerView.getAdapter().getItemCount() : 0);
    }


    private static class JobIntentManagerAdapter extends BaseQuickAdapter<JobIntentBean.DataBean.RowsBean, BaseViewHolder> {

        public JobIntentManagerAdapter(@Nullable List<JobIntentBean.DataBean.RowsBean> data) {
            super(R.layout.item_cv_rc_jobintent_manager_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentBean.DataBean.RowsBean item) {

            helper.setText(R.id.tv_education_school, item.getPositionName());
            // The minimum and maximum are joined by a hyphen, followed by two spaces, a bar, two
            // spaces and the city. A minimum of 5 and a maximum of 8 give "5-8  |  " and then the
            // city name.
            helper.setText(R.id.tv_education_info, item.getSalaryMin() + "-" + item.getSalaryMax() + "  |  " + item.getCityName());
            helper.setText(R.id.tv_industry_tv, item.getProfessionName());
        }
    }


}
