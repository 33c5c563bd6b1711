/*
 * Confirms removal of a sub-admin account: positive() takes the row at the captured position in
 * the fragment's dataList and passes its PK_EAID to removeSubAdmin, while negative() keeps the
 * adapter's default.
 */
package cn.telveza.recruit.fragment.company;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class AccountDeleteDialogListener extends TwoBtnDialogListener.Adapter {
	final MineCompanyAccountManagerListFragment fragment;
	final int position;

	AccountDeleteDialogListener(MineCompanyAccountManagerListFragment minecompanyaccountmanagerlistfragment, int i) {
		fragment = minecompanyaccountmanagerlistfragment;
		position = i;
	}

	@Override
	public void negative() {
		super.negative();
	}

	@Override
	public void positive() {
		fragment.removeSubAdmin(fragment.dataList.get(position).getPK_EAID());
	}
}
