/*
 * Lists first-level industries for a CV choice screen: each IndustryBean.DataBean in the inherited
 * datas list becomes one row of the shared menu layout, showing its profession name. The row
 * colour follows the inherited clickPosition, which is read again on every bind.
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
 * @功能:行业菜单1列表
 */
public class CvIndustryMenuRcView extends BaseCvRecycleView<IndustryBean.DataBean> {

    public CvIndustryMenuRcView(Context context, RecyclerView mRecyclerView){
        super(context,mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new IndustryMenuAdapter(datas);
    }

    private class IndustryMenuAdapter extends BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder>{

        public IndustryMenuAdapter(@Nullable List<IndustryBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean item) {
            helper.setText(R.id.tv_job_name, item.getProfessionName());
            helper.setVisible(R.id.iv_arrow, false);
            // With clickPosition 2, only the row at layout position 2 turns green; the other rows
            // take the dark colour.
            if (clickPosition == helper.getLayoutPosition()){
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext,R.color.main_green_color));
            }else{
                // Both branches set a colour because holders are reused, so a row that was once
                // green would otherwise stay green.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext,R.color.main_black_textcolor_3333));
            }
        }
    }
}
