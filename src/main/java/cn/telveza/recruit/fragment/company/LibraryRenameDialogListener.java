package cn.telveza.recruit.fragment.company;

import cn.telveza.recruit.wigt.dialog.DialogUtil;

/**
 * Applies a rename to the pool at the captured position. Delete does nothing here.
 */
class LibraryRenameDialogListener implements DialogUtil.DialogListener {
	final LibraryItemSwipeListener swipeListener;
	final int position;

	LibraryRenameDialogListener(LibraryItemSwipeListener libraryitemswipelistener, int i) {
		swipeListener = libraryitemswipelistener;
		position = i;
	}

	@Override
	public void delete(int i) {
	}

	@Override
	public void rename(String s) {
		// The pool id is read from the adapter's whole list at the stored position when the rename
		// is applied.
		swipeListener.fragment.saveTalentPool(swipeListener.fragment.poolAdapter.getData().get(position).getPK_TPID(), s);
	}
}
