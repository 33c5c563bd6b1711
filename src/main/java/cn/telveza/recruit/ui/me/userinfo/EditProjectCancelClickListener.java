/*
 * Forwards each click that ButterKnife's debounce lets through to
 * EditProjectActivity.onViewClicked with the clicked view, the shared handler for this and the
 * delete and save listeners.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProjectCancelClickListener extends DebouncingOnClickListener {
    final EditProjectActivity_ViewBinding binding;
    final EditProjectActivity activity;

    EditProjectCancelClickListener(EditProjectActivity_ViewBinding binding, EditProjectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
