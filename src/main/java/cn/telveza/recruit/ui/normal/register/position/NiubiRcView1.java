/*
 * Shows a list of position entries, each with a badge counting how many selected positions lie two
 * levels below that entry. The selection list comes from the hosting
 * NormalRegisterPositionActivity, so the context must be that activity or the constructor's cast
 * fails. Binding a row walks the entry's children and their children, and compares IDs with every
 * selected item. Each row's name is blue when the row is the clicked one or when its count is
 * above zero, and dark grey otherwise.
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

public class NiubiRcView1 extends BaseCvRecycleView<JobPositionBean.ChildrenBean> {

    /**
     * Keeps the activity's list reference, so each bind reads whatever that list holds at that
     * moment.
     */
    private final List<JobPositionBean.ChildrenBean> selectedList;

    public NiubiRcView1(Context context, RecyclerView mRcDetail) {
        super(context, mRcDetail);
        selectedList = ((NormalRegisterPositionActivity)context).getSelectedList();
    }

    @Override
    protected BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> getBaseQuickAdapter() {
        // dataList and clickPosition come from BaseCvRecycleView. The adapter renders the base
        // view's data list directly.
        return new PositionAdapter(dataList);
    }

    private class PositionAdapter extends BaseQuickAdapter<JobPositionBean.ChildrenBean, BaseViewHolder> {

        public PositionAdapter(@Nullable List<JobPositionBean.ChildrenBean> data) {
            // Each row uses this layout's tv_job_name and item_count_tv views.
            super(R.layout.item_cv_rc_niubi_x_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobPositionBean.ChildrenBean item) {
            helper.setText(R.id.tv_job_name, item.getPositionName());

            // Worked example: selected IDs A and B; the item's children are C1 with children [A,
            // X] and C2 with children [B]. A matches under C1 and B matches under C2, so the count
            // is 2. The badge shows "2" and the name turns blue.
            int childrenHasSelectedCount = 0;

            if (selectedList != null && !selectedList.isEmpty()) {
                // Every selected entry is compared against the whole subtree, so the cost grows
                // with selections times grandchildren.
                for (int i = 0; i < selectedList.size(); i++) {
                    JobPositionBean.ChildrenBean tempLast = selectedList.get(i);
                    String tempID = tempLast.getPositionID();
                    String parentID = tempLast.getParentID();

                    List<JobPositionBean.ChildrenBean> children = item.getChildren();
                    if (children != null && !children.isEmpty()) {
                        for (int j = 0; j < children.size(); j++) {
                            JobPositionBean.ChildrenBean childrenChildren = children.get(j);
                            // Null children and missing or empty child lists are skipped, so a
                            // partial tree just contributes nothing.
                            if (childrenChildren != null) {
                                List<JobPositionBean.ChildrenBean> childrenChildrenChildren = childrenChildren.getChildren();
                                if (childrenChildrenChildren != null && !childrenChildrenChildren.isEmpty()) {
                                    for (int k = 0; k < childrenChildrenChildren.size(); k++) {
                                        JobPositionBean.ChildrenBean item2 = childrenChildrenChildren.get(k);
                                        // TextUtils.equals treats two null IDs as equal, so a
                                        // selected entry without an ID matches a grandchild
                                        // without an ID.
                                        if (TextUtils.equals(item2.getPositionID(), tempID)) {
                                            childrenHasSelectedCount++;//如果这个职位已经选中，则加1
                                            // The break only leaves the current child's list. If
                                            // the same ID appears under two children, that
                                            // selection is counted once for each.
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            }

            // The badge is hidden when the count is 0 and shown with the number otherwise.
            helper.setVisible(R.id.item_count_tv, childrenHasSelectedCount > 0);
            helper.setText(R.id.item_count_tv, String.valueOf(childrenHasSelectedCount));
            helper.setTextColor(R.id.tv_job_name, childrenHasSelectedCount > 0 ? ContextCompat.getColor(mContext, R.color.main_blue_color) : ContextCompat.getColor(mContext, R.color.color_333333));

            //如果选中
            if (clickPosition == helper.getLayoutPosition()) {
                // The clicked row stays blue even when none of its grandchildren is selected.
                helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.main_blue_color));
            } else {
                // Other rows are blue only when something below them is selected.
                helper.setTextColor(R.id.tv_job_name, childrenHasSelectedCount > 0 ? ContextCompat.getColor(mContext, R.color.main_blue_color) : ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }
    }
}
