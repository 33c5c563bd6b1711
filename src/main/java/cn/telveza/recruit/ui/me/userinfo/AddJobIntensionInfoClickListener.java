/*
 * Debounced click handler for the job intention screen that forwards each accepted click's view to
 * the activity's onViewClicked; the stored binding is kept but not used here.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddJobIntensionInfoClickListener extends DebouncingOnClickListener {
    final AddJobIntensionInfoActivity_ViewBinding binding;
    final AddJobIntensionInfoActivity activity;
    AddJobIntensionInfoClickListener(AddJobIntensionInfoActivity_ViewBinding binding, AddJobIntensionInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
