/*
 * Shows a list of specialty entries whose rows are built by an inner adapter. The base class asks
 * getBaseQuickAdapter for that adapter. The adapter binds each entry's specialty name and colors a
 * row blue when its layout position equals clickPosition, and dark otherwise. dataList and
 * clickPosition are not declared here, so both come from the base class.
 */
package cn.telveza.recruit.ui.comm.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SpecialtyBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc   : 专业
 */
public class CvSpecailRcView extends BaseCvRecycleView<SpecialtyBean.DataBean> {
    public CvSpecailRcView(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter<SpecialtyBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        // A new adapter is built around the inherited dataList on each call.
        return new CertificateAdapter(dataList);
    }

    /**
     * It is an inner, non-static class so convert can read the outer clickPosition on every bind.
     */
    private class CertificateAdapter extends BaseQuickAdapter<SpecialtyBean.DataBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<SpecialtyBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecialtyBean.DataBean item) {
            helper.setText(R.id.tv_job_name, item.getSpecialityName());
            // The row layout is shared with job-position menus, so its arrow is hidden for every
            // specialty row.
            helper.setVisible(R.id.iv_arrow, false);
            // getLayoutPosition is the row's current place in the list. A rebind is needed for the
            // highlight to move after clickPosition changes.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
