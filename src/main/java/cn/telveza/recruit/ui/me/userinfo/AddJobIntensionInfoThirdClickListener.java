package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced listener for the job intention screen; all clicks are forwarded to onViewClicked
 * unchanged.
 */
class AddJobIntensionInfoThirdClickListener extends DebouncingOnClickListener {
    final AddJobIntensionInfoActivity_ViewBinding binding;
    final AddJobIntensionInfoActivity activity;
    AddJobIntensionInfoThirdClickListener(AddJobIntensionInfoActivity_ViewBinding binding, AddJobIntensionInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
