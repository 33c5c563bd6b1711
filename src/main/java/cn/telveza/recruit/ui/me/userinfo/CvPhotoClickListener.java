/*
 * Debounced bridge from a view click to the CV activity's onClick: the base class filters rapid
 * repeats and doClick forwards the surviving click with its view unchanged.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CvPhotoClickListener extends DebouncingOnClickListener {
    final EditUseCVInfoActivity_ViewBinding binding;
    final EditUseCVInfoActivity activity;

    CvPhotoClickListener(EditUseCVInfoActivity_ViewBinding binding, EditUseCVInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
