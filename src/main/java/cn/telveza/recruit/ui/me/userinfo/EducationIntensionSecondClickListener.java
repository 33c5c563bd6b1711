package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced listener for the education screen; clicks reach onViewClicked with the clicked
 * view.
 */
class EducationIntensionSecondClickListener extends DebouncingOnClickListener {
    final ManagerEducationIntensionActivity_ViewBinding binding;
    final ManagerEducationIntensionActivity activity;
    EducationIntensionSecondClickListener(ManagerEducationIntensionActivity_ViewBinding binding, ManagerEducationIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
