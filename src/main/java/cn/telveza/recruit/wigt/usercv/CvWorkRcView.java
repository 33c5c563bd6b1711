/*
 * Lists a CV's work entries with company, period, position and description, plus an arrow shown
 * only while clicks are enabled. When clicks are on, a tap opens the work editor for the entry's
 * key with request code 503 instead of calling the base listener.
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
import cn.telveza.recruit.ui.me.userinfo.EditUseWorkInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvWorkRcView extends BaseCvRecycleView<UserCvBean.DataBean.WorkExperienceBean> {

    public CvWorkRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new WorkAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        // The last argument is true only when an adapter is attached and holds at most one row, so
        // one entry gives true and two give false. Unlike the education and project lists, a
        // missing adapter gives false here.
        EditUseWorkInfoActivity.launchActivity((Activity) mContext, 503, datas.get(position).getPK_WEID(), mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() <= 1);

    }


    private class WorkAdapter extends BaseQuickAdapter<UserCvBean.DataBean.WorkExperienceBean, BaseViewHolder> {

        public WorkAdapter(@Nullable List<UserCvBean.DataBean.WorkExperienceBean> data) {
            // The project list uses this same layout, so its view ids serve both lists.
            super(R.layout.item_cv_rc_work_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.WorkExperienceBean item) {
            helper.setText(R.id.tv_work_company, item.getCompanyName());
            helper.setText(R.id.tv_work_time, item.getWorkTime());
            helper.setText(R.id.tv_work_position, item.getPositionName());
            helper.setText(R.id.tv_work_info, item.getWorkDescribe());
            if (isItemClick) {
                helper.setVisible(R.id.iv_right_arrow, true);
            } else {
                helper.setVisible(R.id.iv_right_arrow, false);
            }
        }
    }
}
