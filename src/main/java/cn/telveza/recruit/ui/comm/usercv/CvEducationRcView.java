/*
 * Lists the education entries of a résumé, each with a school line, a degree-and-speciality line
 * and a time line, and hides any line whose text is empty. A click opens the education editor for
 * the entry's PK_EID and tells it whether the list holds at most one entry. One StringBuilderUtil
 * is reused to build the degree line of every row.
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
import cn.telveza.recruit.ui.normal.usercv.EducationExpManagementActivity;
import cn.telveza.recruit.util.StringBuilderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 教育经历View
 */
public class CvEducationRcView extends BaseCvRecycleView<UserCvBean.DataBean.EducationExperienceBean> {

    /**
     * Shared by all rows. It is initialized only after the base constructor has built the adapter,
     * which works because only convert reads it, once rows bind.
     */
    private final StringBuilderUtil contentBuilder = new StringBuilderUtil();

    public CvEducationRcView(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.EducationExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ContentAdapter(dataList);
    }

    /**
     * Overrides the base handler, so no OnItemClickListener runs, clickPosition stays unchanged
     * and mContext must be an Activity. Example: with one entry, or no adapter, the last argument
     * is true; with three entries it is false.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(!isItemClick) {
            return;
        }
        // 最后一个参数：列表中是否最多只有一条教育经历
        EducationExpManagementActivity.launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_EDUCATION_INFO,
                dataList.get(position).getPK_EID(), mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() <= 1);
    }


    private class ContentAdapter extends BaseQuickAdapter<UserCvBean.DataBean.EducationExperienceBean, BaseViewHolder> {
        public ContentAdapter(@Nullable List<UserCvBean.DataBean.EducationExperienceBean> data) {
            super(R.layout.item_cv_rc_education_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.EducationExperienceBean item) {
            //设置学校
            if (!TextUtils.isEmpty(item.getSchoolName())) {
                // setGone with true makes the line visible; with false it is removed from the
                // layout and the lines below move up.
                helper.setGone(R.id.tv_education_school, true);
                helper.setText(R.id.tv_education_school, item.getSchoolName());
            } else {
                helper.setGone(R.id.tv_education_school, false);
            }
            // Cleared first, because the shared builder still holds the previous row's text.
            contentBuilder.clearContent();
            contentBuilder.appendWithTail(item.getDegreeName(), " \u00b7 ");
            contentBuilder.appendWithTail(item.getSpecialityName(), "");
            contentBuilder.cutTail(" \u00b7 ");
            String education = contentBuilder.toString();
            //设置学位+专业
            if (!TextUtils.isEmpty(education)) {
                helper.setGone(R.id.tv_education_info, true);
                helper.setText(R.id.tv_education_info, education);
            } else {
                helper.setGone(R.id.tv_education_info, false);
            }
            //设置时间
            if (!TextUtils.isEmpty(item.getEducationTime())) {
                helper.setGone(R.id.tv_education_time, true);
                helper.setText(R.id.tv_education_time, item.getEducationTime());
            } else {
                helper.setGone(R.id.tv_education_time, false);
            }
            // Unlike the text lines, the arrow uses setVisible, so it keeps its space while clicks
            // are off.
            helper.setVisible(R.id.iv_right_arrow,isItemClick);
        }
    }

}
