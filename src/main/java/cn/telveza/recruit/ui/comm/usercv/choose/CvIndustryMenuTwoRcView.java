/*
 * Lists the child entries of one industry by profession name, marking in the main blue colour the
 * row whose layout position equals the inherited clickPosition. It uses the same row layout as the
 * top-level industry menu and likewise hides its arrow. The displayed list is the inherited
 * dataList.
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

public class CvIndustryMenuTwoRcView extends BaseCvRecycleView<IndustryBean.DataBean.ChildrenBean> {
    public CvIndustryMenuTwoRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<IndustryBean.DataBean.ChildrenBean, BaseViewHolder> getBaseQuickAdapter() {
        // Rows come straight from dataList, so replacing that list's contents changes what is
        // shown once the adapter is refreshed.
        return new CertificateAdapter(dataList);
    }

    private class CertificateAdapter extends BaseQuickAdapter<IndustryBean.DataBean.ChildrenBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<IndustryBean.DataBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getProfessionName());
            // INVISIBLE keeps the arrow's space, so the row aligns with the first-level menu's
            // rows.
            helper.setVisible(R.id.iv_arrow, false);

            // Both colours are set on every bind because recycled rows keep their last colour.
            // With clickPosition 0, only the first row is blue and all others use the dark text
            // colour.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }
    }
}
