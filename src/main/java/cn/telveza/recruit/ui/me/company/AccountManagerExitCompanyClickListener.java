/*
 * Connects a view on the company account manager screen to its shared onViewClicked handler. The
 * tapped view is passed on, so the handler receives the view that fired.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to MineCompanyAccountManagerActivity.onViewClicked with the clicked view.
 */
class AccountManagerExitCompanyClickListener extends DebouncingOnClickListener {
    final MineCompanyAccountManagerActivity target;
    /**
     * Stored here but never read by this class.
     */
    final MineCompanyAccountManagerActivity_ViewBinding binding;

    AccountManagerExitCompanyClickListener(MineCompanyAccountManagerActivity_ViewBinding mineCompanyAccountManagerActivity_ViewBinding, MineCompanyAccountManagerActivity mineCompanyAccountManagerActivity) {
        this.binding = mineCompanyAccountManagerActivity_ViewBinding;
        this.target = mineCompanyAccountManagerActivity;
    }

    @Override
    public void doClick(View p0) {
        // Runs only for clicks the base class lets through its debounce window.
        this.target.onViewClicked(p0);
    }
}
