/*
 * Debounced click handler for the manage job intention screen that sends the clicked view to the
 * activity's onViewClicked, which picks the action by view; the binding field is only stored.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobIntensionClickListener extends DebouncingOnClickListener {
    final ManagerJobIntensionActivity_ViewBinding binding;
    final ManagerJobIntensionActivity activity;
    JobIntensionClickListener(ManagerJobIntensionActivity_ViewBinding binding, ManagerJobIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
