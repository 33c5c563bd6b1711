/*
 * Handles clicks on the second level of the job position picker by loading the clicked entry's
 * children into the third-level view and setting selectedJobPosition to the first child. The click
 * position indexes items, so items must match the list the clicked view shows.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

import java.util.List;

class ChooseJobIntentPostChildrenListener implements BaseCvRecycleView.OnItemClickListener {
    final ChooseJobIntentPostActivity activity;
    final List items;
    ChooseJobIntentPostChildrenListener(ChooseJobIntentPostActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(Object item, int position) {
        activity.thirdLevelView.onloadData(((JobPositionBean.ChildrenBean) items.get(position)).getChildren());
        // The first child is preselected when the children list is not empty.
        if (!((JobPositionBean.ChildrenBean) items.get(position)).getChildren().isEmpty()) {
            // When the children list is empty, selectedJobPosition keeps its earlier value, which
            // may come from another entry.
            activity.selectedJobPosition = ((JobPositionBean.ChildrenBean) items.get(position)).getChildren().get(0);
        }
    }
}
