/*
 * On confirming a delete dialog for a member row, removes that member as sub-admin through the
 * account manager activity, using the PK_EAID of the member at the row's position.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class DeleteAccountDialogListener extends TwoBtnDialogListener.Adapter {
    final MineCompanyAccountManagerActivity.MemberAdapter adapter;
    final MineCompanyAccountManagerActivity.MemberViewHolder viewHolder;

    DeleteAccountDialogListener(MineCompanyAccountManagerActivity.MemberAdapter memberAdapter, MineCompanyAccountManagerActivity.MemberViewHolder memberViewHolder) {
        this.adapter = memberAdapter;
        this.viewHolder = memberViewHolder;
    }

    @Override
    public void positive() {
        // The position is read when confirm is pressed, not when the dialog opened, so it follows
        // the row's current place in members.
        this.adapter.activity.removeSubAdmin(this.adapter.members.get(this.viewHolder.getAdapterPosition()).getPK_EAID());
    }
}
