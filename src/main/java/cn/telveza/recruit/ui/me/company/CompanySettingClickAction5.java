/*
 * Forwards a debounced click from a company settings control to the activity's onViewClicked,
 * handing over the view so the common handler can act on it.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanySettingClickAction5 extends DebouncingOnClickListener {
    final MineCompanySettingActivity_ViewBinding binding;
    final MineCompanySettingActivity activity;

    CompanySettingClickAction5(MineCompanySettingActivity_ViewBinding binding, MineCompanySettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
