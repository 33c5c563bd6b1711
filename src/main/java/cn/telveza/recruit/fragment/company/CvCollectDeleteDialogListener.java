package cn.telveza.recruit.fragment.company;

import cn.telveza.recruit.wigt.dialog.DialogUtil;

/**
 * Delete confirmation for one collected resume. Rename does nothing here.
 */
class CvCollectDeleteDialogListener implements DialogUtil.DialogListener {
	final CvCollectSwipeListener swipeListener;
	final int position;

	CvCollectDeleteDialogListener(CvCollectSwipeListener cvcollectswipelistener, int i) {
		swipeListener = cvcollectswipelistener;
		position = i;
	}

	@Override
	public void delete(int i) {
		// removePosition is set before removeResume starts. The UserID comes from the adapter's
		// whole list at the captured position.
		swipeListener.fragment.removePosition = position;
		swipeListener.fragment.removeResume(swipeListener.fragment.cvAdapter.getData().get(position).getUserID());
	}

	@Override
	public void rename(String s) {
	}
}
