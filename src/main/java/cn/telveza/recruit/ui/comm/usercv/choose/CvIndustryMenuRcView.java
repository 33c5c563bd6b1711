/*
 * Shows the top level of an industry picker as a list of profession names and marks the selected
 * row in the main blue colour. Selection is the base class's clickPosition, compared against each
 * row's layout position on bind. The row layout's arrow is always hidden.
 */
package cn.telveza.recruit.ui.comm.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvIndustryMenuRcView extends BaseCvRecycleView<IndustryBean.DataBean> {

    public CvIndustryMenuRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built over the inherited dataList, so rows and list entries share
        // indexes.
        return new CertificateAdapter(dataList);
    }

    private class CertificateAdapter extends BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<IndustryBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean item) {
            helper.setText(R.id.tv_job_name, item.getProfessionName());
            // The arrow is hidden but keeps its space, since setVisible(false) makes it INVISIBLE.
            helper.setVisible(R.id.iv_arrow, false);

            // Rows are recycled, so the non-selected branch must reset the colour, or a reused row
            // would stay blue. When clickPosition is 2, only the row at layout position 2 turns
            // blue.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }
    }

}
