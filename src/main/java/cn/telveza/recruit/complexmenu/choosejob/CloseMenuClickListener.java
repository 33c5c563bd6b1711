/*
 * Click handler that closes the dropdown of the ChooseJobSelectMenuView it was built with,
 * whatever view was tapped.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener {

    final ChooseJobSelectMenuView menuView;

    CloseMenuClickListener(ChooseJobSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        menuView.hideMenu();
    }
}
