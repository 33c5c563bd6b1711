/*
 * Lists a CV's project entries, putting project name, period, role and description into the views
 * of the work-experience row layout. When clicks are on, a tap opens the project editor for the
 * entry's key with request code 504, and the base listener is not called.
 */
package cn.telveza.recruit.wigt.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.me.userinfo.EditProjectActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvProjectRcView extends BaseCvRecycleView<UserCvBean.DataBean.ProjectExperienceBean> {

    public CvProjectRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new ProjectAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        // The last argument is true when no adapter is attached or it has at most one row, so a
        // single project gives true and two projects give false.
        EditProjectActivity.launchActivity((Activity) mContext, 504, datas.get(position).getPK_PEID(), mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() <= 1);

    }


    private class ProjectAdapter extends BaseQuickAdapter<UserCvBean.DataBean.ProjectExperienceBean, BaseViewHolder> {
        public ProjectAdapter(@Nullable List<UserCvBean.DataBean.ProjectExperienceBean> data) {
            super(R.layout.item_cv_rc_work_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.ProjectExperienceBean item) {
            helper.setText(R.id.tv_work_company, item.getProjectName());
            helper.setText(R.id.tv_work_time, item.getProjectTime());
            helper.setText(R.id.tv_work_position, item.getPositionName());
            helper.setText(R.id.tv_work_info, item.getProjectDescribe());
            // As in the other lists, the flag is read at bind time, so a change reaches only rows
            // bound after it.
            if (isItemClick) {
                helper.setVisible(R.id.iv_right_arrow, true);
            } else {
                helper.setVisible(R.id.iv_right_arrow, false);
            }
        }
    }
}
