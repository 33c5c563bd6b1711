/*
 * Forwards debounced clicks to ManagerJobIntensionActivity.onViewClicked. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive in quick succession.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManagerJobIntensionClickListener extends DebouncingOnClickListener {
    final ManagerJobIntensionActivity_ViewBinding binding;
    final ManagerJobIntensionActivity activity;

    ManagerJobIntensionClickListener(ManagerJobIntensionActivity_ViewBinding binding, ManagerJobIntensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
