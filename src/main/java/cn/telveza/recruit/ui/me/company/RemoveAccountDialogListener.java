/*
 * When the dialog's positive button is pressed, calls joinEnterprise on the account manager
 * activity with the PK_EAID from the data of the GetAccountBean given at construction.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class RemoveAccountDialogListener extends TwoBtnDialogListener.Adapter {
    final GetAccountBean bean;
    final MineCompanyAccountManagerActivity activity;

    RemoveAccountDialogListener(MineCompanyAccountManagerActivity mineCompanyAccountManagerActivity, GetAccountBean getAccountBean) {
        this.activity = mineCompanyAccountManagerActivity;
        this.bean = getAccountBean;
    }

    @Override
    public void positive() {
        this.activity.joinEnterprise(this.bean.getData().getPK_EAID());
    }
}
