/*
 * Shows a further level of job positions by name, with the arrow hidden and the row at the
 * inherited clickPosition coloured blue. It is built like the second-level view, and the two
 * differ only in class name. Rows come from the inherited dataList.
 */
package cn.telveza.recruit.ui.comm.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvJobPositionThreeRcView extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {
    public CvJobPositionThreeRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Passing dataList itself ties the adapter's rows to the base class's list entries one for
        // one.
        return new CertificateAdapter(dataList);
    }

    private class CertificateAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());
            // The arrow is made INVISIBLE rather than GONE, so text placement matches the other
            // menus that share this layout.
            helper.setVisible(R.id.iv_arrow, false);

            // Both branches run on every bind so that a recycled row loses a previous highlight.
            // With clickPosition 3, only layout position 3 is drawn blue.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }
    }

}
