/*
 * Sends each debounced click to EditCompanyInfoNextActivity.onViewClicked with the clicked view;
 * DebouncingOnClickListener drops repeat taps that arrive too quickly, so the handler runs once
 * per tap.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoNextClickListener extends DebouncingOnClickListener {
  final EditCompanyInfoNextActivity_ViewBinding binding;
  
  final EditCompanyInfoNextActivity target;
  
  EditCompanyInfoNextClickListener(EditCompanyInfoNextActivity_ViewBinding binding, EditCompanyInfoNextActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
