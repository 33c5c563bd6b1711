/*
 * Lists the work-experience entries of a CV and, when editing is on, opens the work editor for the
 * tapped entry. Each row shows a logo view, then company, position, time and description. Any text
 * view whose value is empty is collapsed. The base class supplies dataList, isItemClick, mContext
 * and mRecyclerView. The adapter is built over dataList, so click positions index into it
 * directly.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseWorkInfoActivity;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvWorkRcView extends BaseCvRecycleView<UserCvBean.DataBean.WorkExperienceBean> {

    public CvWorkRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.WorkExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ContentAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Editing off means taps are ignored; the arrow is hidden in convert under the same flag.
        if (!isItemClick) {
            return;
        }
        // mContext must be an Activity. Here the flag is true only when an adapter is attached and
        // it holds at most one row. One job passes true. Two jobs pass false. A missing adapter
        // passes false, unlike in the project list.
        EditUseWorkInfoActivity.launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_JOB_INFO, dataList.get(position).getPK_WEID(), mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() <= 1);
    }

    private class ContentAdapter extends BaseQuickAdapter<UserCvBean.DataBean.WorkExperienceBean, BaseViewHolder> {

        public ContentAdapter(@Nullable List<UserCvBean.DataBean.WorkExperienceBean> data) {
            super(R.layout.item_cv_rc_work_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.WorkExperienceBean item) {
            // Work rows always show the logo view that the project list removes from this same
            // layout, so it must be made visible again on every bind.
            helper.setGone(R.id.work_position_logo_iv, true);
            ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.work_position_logo_iv), "");
            // setGone(id, true) makes the view visible and false makes it GONE. Each field sets
            // both states so that recycled rows never keep an earlier item's text.
            if (!TextUtils.isEmpty(item.getCompanyName())) {
                helper.setGone(R.id.tv_work_company, true);
                helper.setText(R.id.tv_work_company, item.getCompanyName());
            } else {
                helper.setGone(R.id.tv_work_company, false);
            }
            if (!TextUtils.isEmpty(item.getPositionName())) {
                helper.setGone(R.id.tv_work_position, true);
                helper.setText(R.id.tv_work_position, item.getPositionName());
            } else {
                helper.setGone(R.id.tv_work_position, false);
            }
            if (!TextUtils.isEmpty(item.getWorkTime())) {
                helper.setGone(R.id.tv_work_time, true);
                helper.setText(R.id.tv_work_time, item.getWorkTime());
            } else {
                helper.setGone(R.id.tv_work_time, false);
            }
            // The description follows the same rule, so an entry with nothing but a company name
            // shows a single line.
            if (!TextUtils.isEmpty(item.getWorkDescribe())) {
                helper.setGone(R.id.tv_work_info, true);
                helper.setText(R.id.tv_work_info, item.getWorkDescribe());
            } else {
                helper.setGone(R.id.tv_work_info, false);
            }
            // INVISIBLE rather than GONE keeps the row layout stable when editing is off.
            helper.setVisible(R.id.iv_right_arrow, isItemClick);
        }
    }
}
