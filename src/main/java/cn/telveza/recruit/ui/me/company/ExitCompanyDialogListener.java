/*
 * Handles confirmation of the first exit-enterprise prompt by opening a second, more detailed
 * confirmation whose text and follow-up depend on whether an account is selected in the adapter.
 * With a selection, confirming hands that account's bean to ConfirmExitCompanyDialogListener;
 * without one, SoleMemberExitDialogListener handles the confirm.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.wigt.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class ExitCompanyDialogListener extends TwoBtnDialogListener.Adapter {
    final MineCompanyAccountManagerActivity.AccountSelectAdapter accountAdapter;
    final MineCompanyAccountManagerActivity activity;

    ExitCompanyDialogListener(MineCompanyAccountManagerActivity mineCompanyAccountManagerActivity, MineCompanyAccountManagerActivity.AccountSelectAdapter accountSelectAdapter) {
        this.activity = mineCompanyAccountManagerActivity;
        this.accountAdapter = accountSelectAdapter;
    }

    @Override
    public void positive() {
        final CompanyAccountManagerBean.DataBean bean = this.accountAdapter.getSelected();
        // No other member selected means the current user is the only member
        if (bean != null) {
            // This variant has two numbered lines and a non-empty third text argument; the
            // sole-member variant below has three numbered lines and an empty third argument.
            DialogUtil.showStyle1Dialog(this.activity, "如继续退出", "1. 您将不再是招聘身份，直到加入其他企业\n2. 发布中的岗位将被关闭", "是否继续？", "确认退出", "取消", new ConfirmExitCompanyDialogListener(this, bean));
        } else {
            DialogUtil.showStyle1Dialog(this.activity, "您是当前唯一成员，如继续退出", "1. 该企业将可被他人注册认领\n2. 您将不再是招聘身份，直到加入其他企业\n3. 发布中的岗位将被关闭", "", "确认退出", "取消", new SoleMemberExitDialogListener(this));
        }
    }
}
