/*
 * On confirming the sole-member exit warning, asks the account manager activity to exit the
 * enterprise with an empty id, since this path is taken only when no account was selected.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class SoleMemberExitDialogListener extends TwoBtnDialogListener.Adapter {
    final ExitCompanyDialogListener parent;

    SoleMemberExitDialogListener(ExitCompanyDialogListener exitCompanyDialogListener) {
        this.parent = exitCompanyDialogListener;
    }

    @Override
    public void positive() {
        this.parent.activity.exitEnterprise("");
    }
}
