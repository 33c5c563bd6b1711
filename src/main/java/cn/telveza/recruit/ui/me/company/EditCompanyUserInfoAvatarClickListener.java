/*
 * Connects a view on the company user info screen to the activity's onClick rather than
 * onViewClicked, passing the tapped view.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to EditCompanyUserInfoActivity.onClick with the clicked view.
 */
class EditCompanyUserInfoAvatarClickListener extends DebouncingOnClickListener {
    final EditCompanyUserInfoActivity target;
    /**
     * Stored but unused by this listener.
     */
    final EditCompanyUserInfoActivity_ViewBinding binding;

    EditCompanyUserInfoAvatarClickListener(EditCompanyUserInfoActivity_ViewBinding editCompanyUserInfoActivity_ViewBinding, EditCompanyUserInfoActivity editCompanyUserInfoActivity) {
        this.binding = editCompanyUserInfoActivity_ViewBinding;
        this.target = editCompanyUserInfoActivity;
    }

    @Override
    public void doClick(View p0) {
        // Called only for clicks that pass the base class's debounce check.
        this.target.onClick(p0);
    }
}
