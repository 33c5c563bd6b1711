/*
 * Stores the fragment at construction; after the debouncing base admits a click, doClick forwards
 * the clicked view untouched, leaving the choice of action to the fragment's handler.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to MsgCompanyFragment.onViewClicked.
 */
class MsgCompanyFragmentClickListenerSecond extends DebouncingOnClickListener {
    final MsgCompanyFragment target;

    MsgCompanyFragmentClickListenerSecond(MsgCompanyFragment_ViewBinding binding, MsgCompanyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
