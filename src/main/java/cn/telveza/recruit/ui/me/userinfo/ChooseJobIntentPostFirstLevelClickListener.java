/*
 * Passes first-level clicks of the job position picker to loadSecondLevel; the item argument is
 * ignored, so the position alone picks the entry.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;

class ChooseJobIntentPostFirstLevelClickListener implements BaseCvRecycleView.OnItemClickListener {
    final ChooseJobIntentPostActivity activity;
    ChooseJobIntentPostFirstLevelClickListener(ChooseJobIntentPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        activity.loadSecondLevel(position);
    }
}
