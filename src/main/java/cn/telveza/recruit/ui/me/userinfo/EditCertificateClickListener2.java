/*
 * Same forwarding as the first certificate click listener. It sends an accepted click on its bound
 * view to onViewClicked along with the clicked view.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCertificateClickListener2 extends DebouncingOnClickListener {
    final EditCertificateActivity_ViewBinding binding;
    final EditCertificateActivity activity;

    EditCertificateClickListener2(EditCertificateActivity_ViewBinding binding, EditCertificateActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged so the activity can tell which view fired.
        activity.onViewClicked(view);
    }
}
