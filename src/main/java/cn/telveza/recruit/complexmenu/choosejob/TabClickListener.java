/*
 * Click handler for one tab of ChooseJobSelectMenuView: it tells the listener, if any, which tab
 * view was clicked, then opens the content for that position.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ChooseJobSelectMenuView menuView;
    final int position;

    TabClickListener(ChooseJobSelectMenuView menuView, int position) {
        this.menuView = menuView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (menuView.listener != null) menuView.listener.onViewClicked(menuView.tabViews[position]);
        menuView.showTabContent(position);
    }
}
