package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the education screen's OK button; the clicked view is passed to onViewClicked.
 */
class EducationIntensionOkClickListener extends DebouncingOnClickListener {
    final ManagerEducationIntensionActivity_ViewBinding binding;
    final ManagerEducationIntensionActivity activity;
    EducationIntensionOkClickListener(ManagerEducationIntensionActivity_ViewBinding binding, ManagerEducationIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
