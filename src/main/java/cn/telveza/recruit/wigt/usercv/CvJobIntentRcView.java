/*
 * Lists a CV's job-intention entries in the education row layout, hiding the time field and
 * putting city, profession and salary on one line. When clicks are on, a tap opens the
 * job-intention editor with request code 502, the entry's key, true and the current row count.
 * Every row is built with one shared text builder that is cleared before each use.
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
import cn.telveza.recruit.ui.me.userinfo.AddJobIntensionInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvJobIntentRcView extends BaseCvRecycleView<UserCvBean.DataBean.PositionPurposeExperienceBean> {
    /**
     * This field is assigned only after the base constructor has created the adapter, which works
     * because convert runs later, when rows bind. Since one instance serves every row, rows must
     * bind one at a time on one thread.
     */
    private StringBuilderUtil contentBuilder = new StringBuilderUtil();

    public CvJobIntentRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.PositionPurposeExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobIntentAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        AddJobIntensionInfoActivity.launchActivity((Activity) mContext, 502,
                datas.get(position).getPK_PEID(), true,mRecyclerView.getAdapter() != null ? mRecyclerView.getAdapter().getItemCount() : 0);
    }

    private class JobIntentAdapter extends BaseQuickAdapter<UserCvBean.DataBean.PositionPurposeExperienceBean, BaseViewHolder> {

        public JobIntentAdapter(@Nullable List<UserCvBean.DataBean.PositionPurposeExperienceBean> data) {
            super(R.layout.item_cv_rc_education_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.PositionPurposeExperienceBean item) {
            helper.setVisible(R.id.iv_right_arrow, isItemClick);
            helper.setText(R.id.tv_education_school, item.getPositionName());
            // With this library's setGone, false makes the view GONE, so the time line takes up no
            // space.
            helper.setGone(R.id.tv_education_time, false);
            contentBuilder.clearContent();
            contentBuilder.appendWithTail(item.getCityName(), " | ")
                    .appendWithTail(item.getProfessionName(), " | ")
                    .appendWithTail(item.getSalary(), "");
            // Called with the same separator that was appended after city and profession, before
            // the text is read out.
            contentBuilder.cutTail(" | ");
            helper.setText(R.id.tv_education_info, contentBuilder.toString());
        }
    }
}
