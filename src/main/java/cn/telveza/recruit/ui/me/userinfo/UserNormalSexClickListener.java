/*
 * Passes each debounced tap on to the activity's onClick with the tapped view; the binding and
 * activity are final fields, set once when the listener is built.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserNormalSexClickListener extends DebouncingOnClickListener {
    final EditUserNormalInfoActivity_ViewBinding binding;
    final EditUserNormalInfoActivity activity;

    UserNormalSexClickListener(EditUserNormalInfoActivity_ViewBinding binding, EditUserNormalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
