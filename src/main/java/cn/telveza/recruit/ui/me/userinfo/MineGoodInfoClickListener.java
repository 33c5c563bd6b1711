/*
 * Turns a debounced click into a call to EditUserMineGoodInfoActivity.onViewClicked, which takes
 * no arguments, so the clicked view is dropped and the handler cannot tell which view was tapped.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineGoodInfoClickListener extends DebouncingOnClickListener {
    final EditUserMineGoodInfoActivity_ViewBinding binding;
    final EditUserMineGoodInfoActivity activity;

    MineGoodInfoClickListener(EditUserMineGoodInfoActivity_ViewBinding binding, EditUserMineGoodInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
