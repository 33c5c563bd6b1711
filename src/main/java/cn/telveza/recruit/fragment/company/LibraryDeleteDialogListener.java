/*
 * Handles the confirm callback of the talent pool delete dialog. It records the captured row in
 * the fragment's selectedPosition, then removes the pool whose PK_TPID sits at that row in
 * poolAdapter's data; rename is ignored.
 */
package cn.telveza.recruit.fragment.company;

import cn.telveza.recruit.wigt.dialog.DialogUtil;

class LibraryDeleteDialogListener implements DialogUtil.DialogListener {
	final LibraryItemSwipeListener swipeListener;
	final int position;

	LibraryDeleteDialogListener(LibraryItemSwipeListener libraryitemswipelistener, int i) {
		swipeListener = libraryitemswipelistener;
		position = i;
	}

	@Override
	public void delete(int i) {
		swipeListener.fragment.selectedPosition = position;
		swipeListener.fragment.removeTalentPool(swipeListener.fragment.poolAdapter.getData().get(position).getPK_TPID());
	}

	@Override
	public void rename(String s) {
	}
}
