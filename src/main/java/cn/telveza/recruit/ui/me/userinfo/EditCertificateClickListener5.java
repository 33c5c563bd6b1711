/*
 * Sends clicks on its bound certificate-screen view to the activity's common onViewClicked method,
 * once the debouncing base class lets them through.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCertificateClickListener5 extends DebouncingOnClickListener {
    final EditCertificateActivity_ViewBinding binding;
    final EditCertificateActivity activity;

    EditCertificateClickListener5(EditCertificateActivity_ViewBinding binding, EditCertificateActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed on so the activity can react according to which view was clicked.
        activity.onViewClicked(view);
    }
}
