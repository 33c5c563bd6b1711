/*
 * Closes the menu overlay on click; the menu view attaches it to the overlay layout in
 * onFinishInflate.
 */
package cn.telveza.recruit.complexmenu.view;

import android.view.View;

/**
 * Click listener that dismisses the menu overlay.
 */
class DismissClickListener implements View.OnClickListener {
    final GplvSelectMenuView menuView;

    DismissClickListener(GplvSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        menuView.hideOverlay();
    }
}
