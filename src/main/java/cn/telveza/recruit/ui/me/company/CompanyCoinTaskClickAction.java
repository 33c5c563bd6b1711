/*
 * Forwards a debounced click to the coin-task activity's no-argument onViewClicked; the clicked
 * view is not passed on, so every control bound here triggers the same action.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCoinTaskClickAction extends DebouncingOnClickListener {
    final CompanyCoinTaskActivity_ViewBinding binding;
    final CompanyCoinTaskActivity activity;

    CompanyCoinTaskClickAction(CompanyCoinTaskActivity_ViewBinding binding, CompanyCoinTaskActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
