/*
 * Lists a CV's education entries with school, period, and degree with specialty, and ties each
 * row's arrow to the click flag. When clicks are on, a tap opens the education editor for the
 * entry's key with request code 505, and the base class listener is not called.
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
import cn.telveza.recruit.ui.me.userinfo.ManagerEducationIntensionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvEducationRcView extends BaseCvRecycleView<UserCvBean.DataBean.EducationExperienceBean> {

    public CvEducationRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new EducationAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        // The last argument is true when no adapter is attached or it holds at most one row: one
        // entry gives true, three give false.
        ManagerEducationIntensionActivity.launchActivity((Activity) mContext, 505, datas.get(position).getPK_EID(), mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() <= 1);

    }


    private class EducationAdapter extends BaseQuickAdapter<UserCvBean.DataBean.EducationExperienceBean, BaseViewHolder> {

        public EducationAdapter(@Nullable List<UserCvBean.DataBean.EducationExperienceBean> data) {
            super(R.layout.item_cv_rc_education_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.EducationExperienceBean item) {
            if (isItemClick) {
                helper.setVisible(R.id.iv_right_arrow, true);
            } else {
                helper.setVisible(R.id.iv_right_arrow, false);
            }
            helper.setText(R.id.tv_education_school, item.getSchoolName());
            helper.setText(R.id.tv_education_time, item.getEducationTime());
            // A null degree or specialty appears as the text "null", because string concatenation
            // does not skip it.
            helper.setText(R.id.tv_education_info, item.getDegreeName() + "  |  " + item.getSpecialityName());
        }
    }
}
