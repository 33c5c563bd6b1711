/*
 * Routes each click that survives DebouncingOnClickListener to
 * EditCompanyInfoActivity.onViewClicked with the clicked view, so bursts of repeat taps reach the
 * activity only once.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoScaleClickListener extends DebouncingOnClickListener {
  final EditCompanyInfoActivity_ViewBinding binding;
  final EditCompanyInfoActivity target;

  EditCompanyInfoScaleClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
