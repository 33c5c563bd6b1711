/*
 * Shows job-position search results, giving each row a name and a second line of level
 * information, with the arrow hidden. The adapter is a static nested class. It therefore reads
 * nothing from the outer view, and rows have no selection highlight.
 */
package cn.telveza.recruit.ui.comm.usercv.choose;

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

public class CvJobPositionSearchRcView extends BaseCvRecycleView<SearchJobPositionBean> {
    public CvJobPositionSearchRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter holds the inherited dataList, so search results put into that list are what
        // gets displayed.
        return new CertificateAdapter(dataList);
    }

    private static class CertificateAdapter extends BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<SearchJobPositionBean> data) {
            super(R.layout.item_cv_rc_jobposition_search_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchJobPositionBean item) {
            helper.setText(R.id.tv_job_name, item.getSearchJobName());
            // The second text view takes the level information from the same result item as the
            // name.
            helper.setText(R.id.tv_jobposition_second, item.getJobLevelInfo());
            // setVisible(false) makes the arrow INVISIBLE, so it still takes up space in the row.
            helper.setVisible(R.id.iv_arrow, false);
        }
    }
}
