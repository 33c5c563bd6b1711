/*
 * Opens one tab's panel: it tells the outside listener which tab view was clicked, then asks the
 * menu to show the holder stored at the same index.
 */
package cn.telveza.recruit.complexmenu.view;

import android.view.View;

/**
 * Per-tab click listener for the GPLV menu.
 */
class TabClickListener implements View.OnClickListener {
    final GplvSelectMenuView menuView;
    final int index;

    TabClickListener(GplvSelectMenuView menuView, int index) {
        this.menuView = menuView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (menuView.listener != null) {
            menuView.listener.onViewClicked(menuView.tabItems[index]);
        }
        // This throws if that tab's data setter has not yet created its holder.
        menuView.showHolder(index);
    }
}
