/*
 * Holds the fragment from construction; the debouncing base decides whether doClick runs, and then
 * the very view clicked reaches the fragment, which chooses the action from it.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to MineCompanyFragment.onViewClicked.
 */
class MineCompanyClickListenerAlt extends DebouncingOnClickListener {
    final MineCompanyFragment target;

    MineCompanyClickListenerAlt(MineCompanyFragment_ViewBinding binding, MineCompanyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
