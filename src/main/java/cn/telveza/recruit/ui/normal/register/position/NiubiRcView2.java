/*
 * Shows a list of position entries, each with a badge counting how many selected positions are its
 * direct children. The selection list is read from the hosting NormalRegisterPositionActivity, so
 * the context must be that activity. Binding a row compares every selected ID with the IDs of the
 * item's children. The name is blue for the clicked row or for a row with a count above zero, and
 * dark grey otherwise. The badge is hidden at zero.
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

public class NiubiRcView2 extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {

    /**
     * A shared reference to the activity's list; binds see its current contents.
     */
    private final List<JobPositionBean.ChildrenBean> selectedList;

    public NiubiRcView2(Context context, RecyclerView mRcDetail) {
        super(context, mRcDetail);
        selectedList = ((NormalRegisterPositionActivity)context).getSelectedList();

    }

    @Override
    protected BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter renders the base view's dataList, and the row colours follow the base view's
        // clickPosition.
        return new PositionAdapter(dataList);
    }

    private class PositionAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public PositionAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            // Rows use this layout's tv_job_name and item_count_tv views.
            super(R.layout.item_cv_rc_niubi_xx_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());

            // 统计该项下被选中的子职位个数
            int childrenHasSelectedCount = 0;

            if (selectedList != null && !selectedList.isEmpty()) {
                for (int i = 0; i < selectedList.size(); i++) {
                    JobPositionBean.ChildrenBean tempLast = selectedList.get(i);
                    String tempID = tempLast.getPositionID();
                    // Only direct children are checked here, one level shallower than the search
                    // in NiubiRcView1.
                    List<JobPositionBean.ChildrenBean> children = item.getChildren();
                    if (children != null) {
                        // Worked example: selected IDs A, B and Z; the item's children are [A, B,
                        // C]. A and B each match once and Z matches nothing, so the count is 2 and
                        // the badge shows "2".
                        for (int j = 0; j < children.size(); j++) {
                            JobPositionBean.ChildrenBean matchChildren = children.get(j);
                            // The break stops after the first matching child, so each selected
                            // entry adds at most 1.
                            if (TextUtils.equals(matchChildren.getPositionID(), tempID)) {
                                childrenHasSelectedCount++;
                                break;
                            }
                        }
                    }
                }
            }

            // A count of 0 hides the badge. Any other count shows it as text.
            helper.setVisible(R.id.item_count_tv, childrenHasSelectedCount > 0);
            helper.setText(R.id.item_count_tv, String.valueOf(childrenHasSelectedCount));
            helper.setTextColor(R.id.tv_job_name, childrenHasSelectedCount > 0 ? ContextCompat.getColor(mContext, R.color.main_blue_color) : ContextCompat.getColor(mContext, R.color.color_333333));

            //如果选中
            if (clickPosition == helper.getLayoutPosition()) {
                // The clicked row is highlighted whatever its count.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                // Unclicked rows are blue only when at least one of their children is selected.
                helper.setTextColor(R.id.tv_job_name, childrenHasSelectedCount > 0 ? ContextCompat.getColor(mContext, R.color.main_blue_color) : ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }
    }
}
