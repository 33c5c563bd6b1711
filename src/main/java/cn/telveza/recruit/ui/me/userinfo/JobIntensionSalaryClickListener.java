/*
 * Passes a click, once ButterKnife's debounce lets it through, to the job intention activity's
 * onViewClicked together with the clicked view; doClick holds no logic of its own beyond that
 * call.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobIntensionSalaryClickListener extends DebouncingOnClickListener {
    final AddJobIntensionInfoActivity_ViewBinding binding;
    final AddJobIntensionInfoActivity activity;

    JobIntensionSalaryClickListener(AddJobIntensionInfoActivity_ViewBinding binding, AddJobIntensionInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
