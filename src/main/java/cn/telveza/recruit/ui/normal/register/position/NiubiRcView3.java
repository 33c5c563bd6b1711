/*
 * Renders the list of individual positions, marking each one that is in the hosting activity's
 * selection with a blue name and a visible arrow. The selection list is read from
 * NormalRegisterPositionActivity, so the context must be that activity. Binding a row scans the
 * selected entries for one whose ID equals the row's ID, and stops at the first match.
 */
package cn.telveza.recruit.ui.normal.register.position;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NiubiRcView3 extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {

    /**
     * A reference to the activity's list; each bind uses its current contents.
     */
    private final List<JobPositionBean.ChildrenBean> selectedList;

    public NiubiRcView3(Context context, RecyclerView mRcDetail) {
        super(context, mRcDetail);
        selectedList = ((NormalRegisterPositionActivity) context).getSelectedList();
    }

    @Override
    protected BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> getBaseQuickAdapter() {
        return new PositionAdapter(dataList);
    }

    private class PositionAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public PositionAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            // Rows use this layout's tv_job_name and iv_arrow views.
            super(R.layout.item_cv_rc_niubi_xxx_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());

            // Each path sets both the colour and the arrow, because a reused row may still carry
            // the previous item's marking.
            if (selectedList != null && !selectedList.isEmpty()) {
                for (int i = 0; i < selectedList.size(); i++) {
                    JobPositionBean.ChildrenBean tempLast = selectedList.get(i);
                    // Worked example: selected IDs [A, B] and row ID B. The first pass finds no
                    // match and sets grey, the second pass matches, sets blue with the arrow, and
                    // returns.
                    if (TextUtils.equals(tempLast.getPositionID(), item.getPositionID())) {
                        helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
                        helper.setVisible(R.id.iv_arrow, true);
                        // The early return keeps the match state. Without it, a later non-matching
                        // entry would reset the row to grey.
                        return;
                    } else {
                        // A non-match is written on every pass, so an unselected row ends grey
                        // with its arrow hidden after the loop.
                        helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
                        helper.setVisible(R.id.iv_arrow, false);
                    }
                }
            } else {
                // With no selection at all, every row shows the unselected state.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setVisible(R.id.iv_arrow, false);
            }
        }
    }
}
