/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * EditCompanyInfoActivity.onViewClicked with the clicked view, so rapid repeat taps are filtered
 * out before the activity reacts.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoAddressClickListener extends DebouncingOnClickListener {
  final EditCompanyInfoActivity_ViewBinding binding;
  
  final EditCompanyInfoActivity target;
  
  EditCompanyInfoAddressClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
