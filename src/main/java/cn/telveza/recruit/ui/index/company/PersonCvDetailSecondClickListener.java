/*
 * Behaves the same as the first listener: repeat taps arriving before ButterKnife's debounce
 * re-enables clicks are dropped, and each accepted click goes to the activity's onClick.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonCvDetailSecondClickListener extends DebouncingOnClickListener {
    final PersonCvDetailInfoActivity_ViewBinding binding;
    final PersonCvDetailInfoActivity activity;
    PersonCvDetailSecondClickListener(PersonCvDetailInfoActivity_ViewBinding binding,PersonCvDetailInfoActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
