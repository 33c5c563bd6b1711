/*
 * When the user confirms the exit dialog shown for a selected account, asks the account manager
 * activity to exit the enterprise using that account's PK_EAID.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class ConfirmExitCompanyDialogListener extends TwoBtnDialogListener.Adapter {
    final CompanyAccountManagerBean.DataBean bean;
    final ExitCompanyDialogListener parent;

    ConfirmExitCompanyDialogListener(ExitCompanyDialogListener exitCompanyDialogListener, CompanyAccountManagerBean.DataBean dataBean) {
        this.parent = exitCompanyDialogListener;
        this.bean = dataBean;
    }

    @Override
    public void positive() {
        // The bean is captured when the dialog is built, so the id sent is the one that was
        // selected at that moment.
        this.parent.activity.exitEnterprise(this.bean.getPK_EAID());
    }
}
