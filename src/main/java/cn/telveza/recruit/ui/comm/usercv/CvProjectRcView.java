/*
 * Lists the project-experience entries of a CV and, when editing is on, opens the project editor
 * for the tapped entry. Rows reuse the work-experience item layout, and each text field is
 * collapsed when its value is empty. The base class supplies dataList, isItemClick, mContext and
 * mRecyclerView. The adapter wraps dataList, so a click position indexes straight into it.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.EditProjectActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvProjectRcView extends BaseCvRecycleView<UserCvBean.DataBean.ProjectExperienceBean> {

    public CvProjectRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.ProjectExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ContentAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing while editing is off; convert hides the arrow in the same case.
        if (!isItemClick) {
            return;
        }
        // mContext must be an Activity. The flag is true when no adapter is attached or the list
        // holds at most one row, so a single project passes true and two projects pass false.
        EditProjectActivity.launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_PROJECT_INFO, dataList.get(position).getPK_PEID(), mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() <= 1);
    }

    private class ContentAdapter extends BaseQuickAdapter<UserCvBean.DataBean.ProjectExperienceBean, BaseViewHolder> {

        public ContentAdapter(@Nullable List<UserCvBean.DataBean.ProjectExperienceBean> data) {
            super(R.layout.item_cv_rc_work_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.ProjectExperienceBean item) {
            // Projects have no logo, so the logo view of the shared work layout is removed from
            // the layout entirely.
            helper.setGone(R.id.work_position_logo_iv, false);
            // In this library setGone(id, true) shows the view and setGone(id, false) sets it to
            // GONE. Both branches are needed because rows are recycled, and an empty field must
            // not keep a previous item's text or visibility.
            if (!TextUtils.isEmpty(item.getProjectName())) {
                helper.setGone(R.id.tv_work_company, true);
                helper.setText(R.id.tv_work_company, item.getProjectName());
            } else {
                helper.setGone(R.id.tv_work_company, false);
            }
            if (!TextUtils.isEmpty(item.getPositionName())) {
                helper.setGone(R.id.tv_work_position, true);
                helper.setText(R.id.tv_work_position, item.getPositionName());
            } else {
                helper.setGone(R.id.tv_work_position, false);
            }
            // An empty time collapses its view, just like the name and position above.
            if (!TextUtils.isEmpty(item.getProjectTime())) {
                helper.setGone(R.id.tv_work_time, true);
                helper.setText(R.id.tv_work_time, item.getProjectTime());
            } else {
                helper.setGone(R.id.tv_work_time, false);
            }
            if (!TextUtils.isEmpty(item.getProjectDescribe())) {
                helper.setGone(R.id.tv_work_info, true);
                helper.setText(R.id.tv_work_info, item.getProjectDescribe());
            } else {
                helper.setGone(R.id.tv_work_info, false);
            }
            // The arrow becomes INVISIBLE rather than GONE, so the row keeps the same width
            // whether or not editing is on.
            helper.setVisible(R.id.iv_right_arrow, isItemClick);
        }
    }
}
