package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the education screen's school row; clicks reach onViewClicked with the clicked
 * view.
 */
class EducationIntensionSchoolClickListener extends DebouncingOnClickListener {
    final ManagerEducationIntensionActivity_ViewBinding binding;
    final ManagerEducationIntensionActivity activity;
    EducationIntensionSchoolClickListener(ManagerEducationIntensionActivity_ViewBinding binding, ManagerEducationIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
