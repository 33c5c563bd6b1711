/*
 * Lists position entries, the JobPositionBean.ChildrenBean items from the inherited datas list, as
 * rows of the shared menu layout showing each position name. Unlike the other lists in this
 * package that use that layout, this adapter never touches the arrow view, so it shows as the
 * layout declares it. The row at the inherited clickPosition is tinted green.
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
 * @功能:职位菜单1列表
 */
public class CvJobPositionOneRcView extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {


    public CvJobPositionOneRcView(Context context, RecyclerView mRecyclerView){
        super(context,mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobPositionOneAdapter(datas);
    }


    private class JobPositionOneAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public JobPositionOneAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());
            // The comparison runs on each bind: with clickPosition 0, the first row is green and
            // every later row is dark, including holders recycled from row 0.
            if (clickPosition == helper.getLayoutPosition()){
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext,R.color.main_green_color));
            }else{
                helper.setTextColor(R.id.tv_job_name,ContextCompat.getColor(mContext, R.color.main_black_textcolor_3333));
            }
        }
    }
}
