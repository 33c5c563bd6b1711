/*
 * Lists schools for a CV choice screen: each SchoolBean.DataBean in the inherited datas list
 * becomes one row of the shared menu layout, with the school name and the arrow view hidden. On
 * each bind the adapter compares the row's layout position with the inherited clickPosition, using
 * green for the match and dark otherwise.
 */
package cn.telveza.recruit.wigt.usercv.choose;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SchoolBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @功能:学校列表
 */
public class CvSchoolRcView extends BaseCvRecycleView<SchoolBean.DataBean> {

    public CvSchoolRcView(Context context, RecyclerView mRecyclerView){
        super(context,mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new SchoolAdapter(datas);
    }

    private class SchoolAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder>{

        public SchoolAdapter(@Nullable List<SchoolBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout,data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SchoolBean.DataBean item) {
            // The name is the only text set, in the row layout shared with the job and industry
            // menus.
            helper.setText(R.id.tv_job_name,item.getSchoolName());
            helper.setVisible(R.id.iv_arrow,false);
            if(clickPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_green_color));
            }else{
                // Setting the dark colour explicitly clears any green left on a reused holder from
                // another position.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
