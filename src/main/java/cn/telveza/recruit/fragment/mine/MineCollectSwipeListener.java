/*
 * Builds the swipe menu for the collection list rows and forwards menu clicks to the owning
 * fragment. addRightMenu adds one text item for view type 0, and the left menu stays empty.
 * onItemClick passes the menu position and the row index to handleSwipeItemClick, which starts the
 * remove request.
 */
package cn.telveza.recruit.fragment.mine;

import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class MineCollectSwipeListener implements BaseListFragment.ItemSwipeListener {

	final JobMineCollectFragment fragment;

	MineCollectSwipeListener(JobMineCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void addLeftMenu(SwipeMenu rightMenu) {

	}

	@Override
	public void addRightMenu(SwipeMenu rightMenu) {
		int viewtype = rightMenu.getViewType();
		// Rows of any other view type get no menu, so they cannot be swiped to delete.
		if (viewtype == 0) {
			// Colours and width come from the fragment's resources, so the fragment must be
			// attached, or getResources throws IllegalStateException; the height fills the row.
			SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getContext()).setBackgroundColor(fragment.getResources().getColor(R.color.item_menu_bg)).setText("删除").setTextColor(fragment.getResources().getColor(R.color.main_black_textcolor_3333)).setWidth(fragment.getResources().getDimensionPixelSize(R.dimen.dimen_100_dp)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			rightMenu.addMenuItem(deleteItem);
		}
	}

	@Override
	public void onItemClick(int position, int index) {
		// The first argument is the menu item's position, which the fragment checks for 0; the
		// second is the row index in dataList.
		fragment.handleSwipeItemClick(position, index);
	}


}
