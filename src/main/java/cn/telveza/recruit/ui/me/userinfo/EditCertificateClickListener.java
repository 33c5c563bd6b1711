/*
 * Forwards a click from a bound view on the certificate editing screen to the activity's
 * onViewClicked, passing the view so one handler can serve several views.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCertificateClickListener extends DebouncingOnClickListener {
    final EditCertificateActivity_ViewBinding binding;
    final EditCertificateActivity activity;

    EditCertificateClickListener(EditCertificateActivity_ViewBinding binding, EditCertificateActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class decides which clicks reach this method.
        activity.onViewClicked(view);
    }
}
