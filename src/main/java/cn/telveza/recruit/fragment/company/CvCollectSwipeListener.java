/*
 * Adds one right-side swipe menu item to rows of view type 0 in the CV collection list. Tapping
 * that item opens a confirmation dialog whose CvCollectDeleteDialogListener later removes the
 * résumé at the tapped row.
 */
package cn.telveza.recruit.fragment.company;

import android.graphics.Color;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class CvCollectSwipeListener implements BaseListFragment.ItemSwipeListener {
	final MineCompanyCvCollectiontFragment fragment;

	CvCollectSwipeListener(MineCompanyCvCollectiontFragment minecompanycvcollectiontfragment) {
		fragment = minecompanycvcollectiontfragment;
	}

	@Override
	public void addLeftMenu(SwipeMenu swipemenu) {
	}

	@Override
	public void addRightMenu(SwipeMenu swipemenu) {
		// Rows of any other view type get no swipe menu at all.
		if (swipemenu.getViewType() == 0) {
			int i = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
			// Width is 100dp from resources. The item fills the row height.
			swipemenu.addMenuItem(new SwipeMenuItem(fragment.getContext()).setBackgroundColor(Color.parseColor("#FD4A4B")).setText("\u5220\u9664").setTextColor(fragment.getResources().getColor(R.color.white)).setWidth(i).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void onItemClick(int menuPosition, int adapterPosition) {
		// Only menu item 0 exists. adapterPosition is the row position and is handed to the dialog.
		if (menuPosition == 0) {
			// The dialog listener keeps this swipe listener so that it can reach the fragment and
			// its adapter once the user confirms.
			DialogUtil.openDialogTipsInfo(1, fragment.getActivity(), "\u786E\u8BA4\u5220\u9664\u5417\uFF1F", new CvCollectDeleteDialogListener(this, adapterPosition));
		}
	}

}
