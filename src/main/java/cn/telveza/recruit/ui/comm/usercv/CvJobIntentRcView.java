/*
 * Shows the job-intention entries of a CV as a list and, when editing is on, opens the intention
 * editor for a tapped entry. The base class supplies dataList, isItemClick, mContext and
 * mRecyclerView. getBaseQuickAdapter wraps dataList in ContentAdapter, so adapter rows and
 * dataList share the same indexes. isItemClick gates both the click handler and each row's arrow,
 * so a row shows an arrow exactly when a tap on it does something.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.AddJobIntentionInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvJobIntentRcView extends BaseCvRecycleView<UserCvBean.DataBean.PositionPurposeExperienceBean> {
    /**
     * A single builder is held as a field and reused for every bound row, so convert must clear it
     * before appending; otherwise one row's city and salary would carry into the next.
     */
    private final StringBuilderUtil infoBuilder = new StringBuilderUtil();

    public CvJobIntentRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.PositionPurposeExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ContentAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With editing off a tap is ignored, which matches the arrow that convert hides in the
        // same case.
        if (!isItemClick) {
            return;
        }
        // mContext must be an Activity, or the cast throws. The id comes from dataList at the
        // tapped index. The last argument is the adapter's current row count, or 0 when no adapter
        // is attached; three intentions pass 3.
        AddJobIntentionInfoActivity.launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_JOB_INTENT, dataList.get(position).getPK_PEID(), true, mRecyclerView.getAdapter() != null ? mRecyclerView.getAdapter().getItemCount() : 0);
    }

    private class ContentAdapter extends BaseQuickAdapter<UserCvBean.DataBean.PositionPurposeExperienceBean, BaseViewHolder> {

        public ContentAdapter(@Nullable List<UserCvBean.DataBean.PositionPurposeExperienceBean> data) {
            super(R.layout.item_cv_rc_intention_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.PositionPurposeExperienceBean item) {
            helper.setText(R.id.tv_education_school, item.getPositionName());
            helper.setText(R.id.professions_tv, item.getProfessionName());
            infoBuilder.clearContent();
            // The city is appended with a " · " tail. The salary goes through
            // StringUtil.equalStandby with "0-0" and a fixed label as its other arguments.
            infoBuilder.appendWithTail(item.getCityName(), " · ").appendWithTail(StringUtil.equalStandby(item.getSalary(), "0-0", "面议"), "");
            // The same separator is passed to cutTail that was used as the city's tail, after both
            // parts have been appended.
            infoBuilder.cutTail(" · ");
            helper.setText(R.id.tv_education_info, infoBuilder.toString());
            // setVisible(false) hides the arrow but keeps its space in the row.
            helper.setVisible(R.id.iv_right_arrow, isItemClick);
        }
    }
}
