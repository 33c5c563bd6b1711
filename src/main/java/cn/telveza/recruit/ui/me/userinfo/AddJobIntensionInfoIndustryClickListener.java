package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the job intention screen's industry row; each click goes to onViewClicked with
 * its view.
 */
class AddJobIntensionInfoIndustryClickListener extends DebouncingOnClickListener {
    final AddJobIntensionInfoActivity_ViewBinding binding;
    final AddJobIntensionInfoActivity activity;
    AddJobIntensionInfoIndustryClickListener(AddJobIntensionInfoActivity_ViewBinding binding, AddJobIntensionInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
