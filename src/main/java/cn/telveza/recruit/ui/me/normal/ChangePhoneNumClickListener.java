/*
 * Forwards a click on a ChangePhoneNumActivity view to the activity's onViewClicked; the
 * ButterKnife superclass drops rapid repeat clicks before doClick runs.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneNumClickListener extends DebouncingOnClickListener {

    final ChangePhoneNumActivity_ViewBinding binding;

    final ChangePhoneNumActivity activity;

    ChangePhoneNumClickListener(ChangePhoneNumActivity_ViewBinding binding, ChangePhoneNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        activity.onViewClicked(view);
    }
}
