/*
 * Passes clicks from one more certificate-screen view to the activity's shared onViewClicked
 * handler, after the debouncing base class has accepted them.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCertificateClickListener3 extends DebouncingOnClickListener {
    final EditCertificateActivity_ViewBinding binding;
    final EditCertificateActivity activity;

    EditCertificateClickListener3(EditCertificateActivity_ViewBinding binding, EditCertificateActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // Every certificate listener calls this same method, so the view argument is what
        // separates them.
        activity.onViewClicked(view);
    }
}
