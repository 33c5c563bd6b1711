/*
 * Lists specialties for a CV choice screen: each SpecialtyBean.DataBean in the inherited datas
 * list becomes a row of the shared menu layout, with its speciality name and no arrow.
 * Highlighting follows the inherited clickPosition, read on every bind, so the matching row is
 * green and all others are dark.
 */
package cn.telveza.recruit.wigt.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SpecialtyBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @功能:专业列表
 */
public class CvSpecailRcView extends BaseCvRecycleView<SpecialtyBean.DataBean> {

    public CvSpecailRcView(Context context, RecyclerView mRecyclerView){
        super(context,mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new SpecialtyAdapter(datas);
    }

    private class SpecialtyAdapter extends BaseQuickAdapter<SpecialtyBean.DataBean,BaseViewHolder>{

        public SpecialtyAdapter(@Nullable List<SpecialtyBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecialtyBean.DataBean item) {
            helper.setText(R.id.tv_job_name,item.getSpecialityName());
            helper.setVisible(R.id.iv_arrow,false);
            // With clickPosition 3 and ten rows, only the fourth row is green.
            if(clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_green_color));
            }else{
                // Both colours are set on each bind because holders are recycled across positions.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
