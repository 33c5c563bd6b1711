/*
 * Routes a debounced click on its view into EditCertificateActivity.onViewClicked, in the same way
 * as the other certificate click listeners.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCertificateClickListener4 extends DebouncingOnClickListener {
    final EditCertificateActivity_ViewBinding binding;
    final EditCertificateActivity activity;

    EditCertificateClickListener4(EditCertificateActivity_ViewBinding binding, EditCertificateActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The activity is held from construction, so clicks must not outlive that activity
        // instance.
        activity.onViewClicked(view);
    }
}
