/*
 * Builds the right-side swipe menu for rows of the company talent library list and turns taps on
 * its buttons into dialogs. BaseListFragment calls addRightMenu while setting up a row and
 * onItemClick when a button is pressed. The button index picks either a rename dialog or a delete
 * confirmation, and each dialog gets a listener that holds this object and the row's real data
 * index.
 */
package cn.telveza.recruit.fragment.company;

import android.graphics.Color;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class LibraryItemSwipeListener implements BaseListFragment.ItemSwipeListener {

    /**
     * Owning fragment, used for resources, context and the activity that hosts the dialogs.
     */
    final MineCompanyPersonLibraryListFragment fragment;

    LibraryItemSwipeListener(MineCompanyPersonLibraryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void addLeftMenu(SwipeMenu swipeLeftMenu) {
    }

    @Override
    public void addRightMenu(SwipeMenu swipeRightMenu) {
        // Only view type 0 rows get buttons; any other view type keeps an empty right menu.
        if (swipeRightMenu.getViewType() == 0) {
            // Both buttons share one 70dp width, converted to pixels for the current screen
            // density.
            int mSwipeWidth = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_70_dp);
            SwipeMenuItem menuItem_one = new SwipeMenuItem(fragment.getContext())
                    .setBackgroundColor(Color.parseColor("#f1f1f1"))
                    .setText("重命名")
                    .setTextColor(Color.parseColor("#333333"))
                    .setTextSize(12)
                    .setWidth(mSwipeWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem menuItem_two = new SwipeMenuItem(fragment.getContext())
                    .setBackgroundColor(Color.parseColor("#fd494b"))
                    .setText("删除")
                    .setTextSize(12)
                    .setTextColor(Color.WHITE)
                    .setWidth(mSwipeWidth).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The add order fixes the indices onItemClick receives: rename is 0 and delete is 1.
            swipeRightMenu.addMenuItem(menuItem_one);
            swipeRightMenu.addMenuItem(menuItem_two);
        }
    }

    @Override
    public void onItemClick(int mPosition, final int mItemPositionReal) {

        if (mPosition == 0) {
            // mItemPositionReal, not mPosition, identifies the data row; mPosition only names the
            // button pressed.
            DialogUtil.openDialogTipsInfo(2, fragment.getActivity(), "重命名", new LibraryRenameDialogListener(this, mItemPositionReal));

        } else if (mPosition == 1) {
            DialogUtil.openDialogTipsInfo(1, fragment.getActivity(), "确认删除吗？", new LibraryDeleteDialogListener(this, mItemPositionReal));
        }
    }

}
