/*
 * Builds the right-side swipe menu for applicant rows in the company post status list, picking its
 * buttons from the fragment's tabType, and forwards button taps to the fragment. Every menu starts
 * with an add-to-talent-library button. Tabs 1 and 3 then add a turn-to-pending button and an
 * unsuitable button, tab 4 ends with turn-to-pending instead, and every other tab ends with
 * unsuitable.
 */
package cn.telveza.recruit.fragment.company;

import android.graphics.Color;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class PostStatusItemSwipeListener implements BaseListFragment.ItemSwipeListener {
    final MineCompanyPersonPostStatusFragment fragment;

    PostStatusItemSwipeListener(MineCompanyPersonPostStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void addLeftMenu(SwipeMenu swipeLeftMenu) {
    }

    @Override
    public void addRightMenu(SwipeMenu swipeRightMenu) {
        // Only view type 0 rows get buttons; other view types keep an empty right menu.
        if (swipeRightMenu.getViewType() == 0) {
            // All buttons share one 100dp width, converted to pixels for the current screen
            // density.
            int mSwipeWidth = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
            SwipeMenuItem menuItem_one = new SwipeMenuItem(fragment.getContext())
                    .setBackgroundColor(Color.parseColor("#FD4A4C"))
                    .setText("添加到人才库")
                    .setTextColor(fragment.getResources().getColor(R.color.white))
                    .setWidth(mSwipeWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Stays null outside tabs 1 and 3, and the null check before adding relies on that.
            SwipeMenuItem menuItem_three = null;
            if (fragment.tabType == 3 || fragment.tabType == 1) {
                menuItem_three = new SwipeMenuItem(fragment.getContext())
                        .setBackgroundColor(Color.parseColor("#FFBA30"))
                        .setText("转为待定")
                        .setTextColor(fragment.getResources().getColor(R.color.white))
                        .setWidth(mSwipeWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // One of the two branches below always sets this, so it is added without a check.
            SwipeMenuItem menuItem_four = null;
            if (fragment.tabType == 4) {
                menuItem_four = new SwipeMenuItem(fragment.getContext())
                        .setBackgroundColor(Color.parseColor("#FFBA30"))
                        .setText("转为待定")
                        .setTextColor(fragment.getResources().getColor(R.color.white))
                        .setWidth(mSwipeWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                menuItem_four = new SwipeMenuItem(fragment.getContext())
                        .setBackgroundColor(Color.parseColor("#F2F2F2"))
                        .setText("不合适")
                        .setTextColor(Color.parseColor("#343434"))
                        .setWidth(mSwipeWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The add order fixes the indices: on tab 1 or 3 they are 0 add, 1 pending, 2
            // unsuitable; on tab 4, 0 add, 1 pending; elsewhere 0 add, 1 unsuitable.
            swipeRightMenu.addMenuItem(menuItem_one);
            if (menuItem_three != null) {
                swipeRightMenu.addMenuItem(menuItem_three);
            }
            swipeRightMenu.addMenuItem(menuItem_four);
        }
    }

    @Override
    public void onItemClick(int mPosition, final int mItemPositionReal) {
        // The same index names different buttons on different tabs, so handleItemAction gets the
        // raw button index along with the real data index.
        fragment.handleItemAction(mPosition,mItemPositionReal);
    }
}
