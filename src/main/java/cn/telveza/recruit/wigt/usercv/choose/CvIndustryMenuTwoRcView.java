/*
 * Lists second-level industry entries, the IndustryBean.DataBean.ChildrenBean items held in the
 * inherited datas list. Each becomes one row in the same menu layout the first-level list uses,
 * labelled with the profession name. The arrow view in that layout is hidden, and the row whose
 * layout position equals the inherited clickPosition is drawn green.
 */
package cn.telveza.recruit.wigt.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @功能:行业菜单2列表
 */
public class CvIndustryMenuTwoRcView extends BaseCvRecycleView<IndustryBean.DataBean.ChildrenBean> {

    public CvIndustryMenuTwoRcView(Context context, RecyclerView mRecyclerView) {
        super(context, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new IndustryMenuTwoAdapter(datas);
    }

    private class IndustryMenuTwoAdapter extends BaseQuickAdapter<IndustryBean.DataBean.ChildrenBean, BaseViewHolder> {

        public IndustryMenuTwoAdapter(@Nullable List<IndustryBean.DataBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getProfessionName());
            // The arrow is hidden on each bind, so no row shows it, whatever the layout's default.
            helper.setVisible(R.id.iv_arrow, false);
            if (clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_green_color));
            } else {
                // Resetting to the dark colour here removes any green a recycled holder may carry
                // from an earlier position.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
