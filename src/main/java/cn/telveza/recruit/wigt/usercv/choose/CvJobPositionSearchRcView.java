/*
 * Lists job position search results: each SearchJobPositionBean in the inherited datas list
 * becomes a row of the search row layout. The row shows the job name, with its level info as a
 * second line. No row is highlighted, since this adapter never reads clickPosition.
 */
package cn.telveza.recruit.wigt.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @功能:职位搜索列表
 */
public class CvJobPositionSearchRcView extends BaseCvRecycleView<SearchJobPositionBean> {

    public CvJobPositionSearchRcView(Context context, RecyclerView mRecyclerView){
        super(context,mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobPositionSearchAdapter(datas);
    }

    private class JobPositionSearchAdapter extends BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> {

        public JobPositionSearchAdapter(@Nullable List<SearchJobPositionBean> data) {
            super(R.layout.item_cv_rc_jobposition_search_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchJobPositionBean item) {
            helper.setText(R.id.tv_job_name, item.getSearchJobName());
            helper.setText(R.id.tv_jobposition_second, item.getJobLevelInfo());
            // The arrow view in the search layout is hidden on every bind, so recycled rows never
            // show it.
            helper.setVisible(R.id.iv_arrow,false);
        }
    }
}
