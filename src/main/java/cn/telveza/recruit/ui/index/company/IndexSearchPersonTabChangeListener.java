package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.complexmenu.findperson.SelectPersonMenuView;

/**
 * Open and close events are ignored; the class only satisfies the interface.
 */
class IndexSearchPersonTabChangeListener implements SelectPersonMenuView.TabChangeListener {
    final IndexSearchPersonActivity activity;

    IndexSearchPersonTabChangeListener(IndexSearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabOpen(int position) {

    }

    @Override
    public void onTabClose(int position) {

    }
}
