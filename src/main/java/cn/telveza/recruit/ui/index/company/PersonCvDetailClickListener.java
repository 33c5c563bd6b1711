/*
 * Forwards each accepted click to PersonCvDetailInfoActivity.onClick with the clicked view, while
 * ButterKnife's debouncing drops repeat taps that arrive before clicks are re-enabled.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonCvDetailClickListener extends DebouncingOnClickListener {
    final PersonCvDetailInfoActivity_ViewBinding binding;
    final PersonCvDetailInfoActivity activity;
    PersonCvDetailClickListener(PersonCvDetailInfoActivity_ViewBinding binding,PersonCvDetailInfoActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
