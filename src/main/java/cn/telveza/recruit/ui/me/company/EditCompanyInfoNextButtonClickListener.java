/*
 * Passes each debounced click on to EditCompanyInfoActivity.onViewClicked along with the clicked
 * view, so quick repeat taps are dropped by DebouncingOnClickListener before the activity handles
 * them.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoNextButtonClickListener extends DebouncingOnClickListener {
  final EditCompanyInfoActivity_ViewBinding binding;
  
  final EditCompanyInfoActivity target;
  
  EditCompanyInfoNextButtonClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
