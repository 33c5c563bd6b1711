/*
 * Forwards each debounced click to EditUseWorkInfoActivity.onClick with the clicked view; the
 * delete, save and time listeners call the same handler, so it serves all four.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkInfoAddClickListener extends DebouncingOnClickListener {
    final EditUseWorkInfoActivity_ViewBinding binding;
    final EditUseWorkInfoActivity activity;

    WorkInfoAddClickListener(EditUseWorkInfoActivity_ViewBinding binding, EditUseWorkInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
