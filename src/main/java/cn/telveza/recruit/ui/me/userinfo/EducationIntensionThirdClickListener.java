package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced listener for the education screen; all clicks are forwarded to onViewClicked
 * unchanged.
 */
class EducationIntensionThirdClickListener extends DebouncingOnClickListener {
    final ManagerEducationIntensionActivity_ViewBinding binding;
    final ManagerEducationIntensionActivity activity;
    EducationIntensionThirdClickListener(ManagerEducationIntensionActivity_ViewBinding binding, ManagerEducationIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
