/*
 * Lists entries for the second position menu, the JobPositionBean.ChildrenBean items from the
 * inherited datas list. Each becomes a row of the shared menu layout showing the position name,
 * with the arrow view hidden. The row whose layout position matches the inherited clickPosition is
 * shown green.
 */
package cn.telveza.recruit.wigt.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @功能:职位菜单2列表
 */
public class CvJobPositionTwoRcView extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {


    public CvJobPositionTwoRcView(Context context, RecyclerView mRecyclerView) {
        super(context, mRecyclerView);

    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobPositionTwoAdapter(datas);
    }

    private class JobPositionTwoAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public JobPositionTwoAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());
            helper.setVisible(R.id.iv_arrow, false);
            // For example, clickPosition 1 with three rows gives dark, green, dark for positions
            // 0, 1 and 2.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_green_color));
            } else {
                // This branch must set a colour too, or a recycled holder that was green would
                // keep that colour.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }

        }
    }
}
