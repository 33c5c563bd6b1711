package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.complexmenu.findperson.SelectPersonMenuView;

/**
 * Opening a tab requests the filter options again after they failed to load; close events are
 * ignored.
 */
class IndexSearchPersonTabChangeListener implements SelectPersonMenuView.TabChangeListener {
    final IndexSearchPersonActivity activity;

    IndexSearchPersonTabChangeListener(IndexSearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabOpen(int position) {
        if (!activity.filterRequested) {
            activity.requestFilterData();
        }
    }

    @Override
    public void onTabClose(int position) {

    }
}
