package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the job intention screen's delete button; all clicks are forwarded to onViewClicked
 * unchanged.
 */
class AddJobIntensionInfoDeleteClickListener extends DebouncingOnClickListener {
    final AddJobIntensionInfoActivity_ViewBinding binding;
    final AddJobIntensionInfoActivity activity;
    AddJobIntensionInfoDeleteClickListener(AddJobIntensionInfoActivity_ViewBinding binding, AddJobIntensionInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
