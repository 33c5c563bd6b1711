/*
 * Supplies the swipe menu for MineCompanyPersonLibraryDetailFragment's list: one fixed-width item
 * on the right of rows of view type 0. Every menu tap is forwarded with both positions to the
 * fragment's removeResumeAt, which decides what to do.
 */
package cn.telveza.recruit.fragment.company;

import android.graphics.Color;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class LibrarySwipeListener implements BaseListFragment.ItemSwipeListener {
	final MineCompanyPersonLibraryDetailFragment fragment;

	LibrarySwipeListener(MineCompanyPersonLibraryDetailFragment minecompanypersonlibrarydetailfragment) {
		fragment = minecompanypersonlibrarydetailfragment;
	}

	@Override
	public void addLeftMenu(SwipeMenu swipemenu) {
	}

	@Override
	public void addRightMenu(SwipeMenu swipemenu) {
		if (swipemenu.getViewType() == 0) {
			int i = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
			swipemenu.addMenuItem(new SwipeMenuItem(fragment.getContext()).setBackgroundColor(Color.parseColor("#FD4A4B")).setText("\u5220\u9664").setTextColor(Color.WHITE).setWidth(i).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void onItemClick(int menuPosition, int adapterPosition) {
		// Unlike the CV collection listener, this one does not filter the menu index;
		// removeResumeAt receives it unchanged.
		fragment.removeResumeAt(menuPosition, adapterPosition);
	}
}
