/*
 * Lists entries for the third position menu, the JobPositionBean.ChildrenBean items from the
 * inherited datas list. Each becomes a row of the shared menu layout with the position name and no
 * arrow. Its adapter has the same shape as the second position list: the row at the inherited
 * clickPosition is drawn green and every other row dark.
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
 * @功能:职位菜单3列表
 */
public class CvJobPositionThreeRcView extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {


    public CvJobPositionThreeRcView(Context context, RecyclerView mRecyclerView) {
        super(context, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobPositionThreeAdapter(datas);
    }

    /**
     * Row adapter for third-level position children, the type nested under
     * JobPositionBean.ChildrenBean.
     */
    private class JobPositionThreeAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public JobPositionThreeAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());
            helper.setVisible(R.id.iv_arrow, false);
            // Colour is only set here, so a change of clickPosition shows only after the affected
            // rows are bound again.
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_green_color));
            } else {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
