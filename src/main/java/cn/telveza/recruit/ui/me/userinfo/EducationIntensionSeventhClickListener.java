package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Seventh debounced listener for the education screen; the clicked view is passed to
 * onViewClicked.
 */
class EducationIntensionSeventhClickListener extends DebouncingOnClickListener {
    final ManagerEducationIntensionActivity_ViewBinding binding;
    final ManagerEducationIntensionActivity activity;
    EducationIntensionSeventhClickListener(ManagerEducationIntensionActivity_ViewBinding binding, ManagerEducationIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
