/*
 * Lists search matches from the activity's filterBySearch in a vertical list. Each row shows only
 * the hit's name, from getSearchJobName. The activity reads the tapped hit back from this view's
 * dataList by position.
 */
package cn.telveza.recruit.filter.industry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterIndustrySearchRcView extends BaseCvRecycleView<SearchJobPositionBean> {

    public FilterIndustrySearchRcView(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertificateAdapter(dataList);
    }

    /**
     * Static, since rows need nothing from the outer view.
     */
    private static class CertificateAdapter extends BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<SearchJobPositionBean> data) {
            super(R.layout.item_cv_rc_jobposition_search_layout1, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchJobPositionBean item) {
            helper.setText(R.id.tv_job_name, item.getSearchJobName());
        }
    }
}
