/*
 * Hands each debounced click to EditCompanyInfoActivity.onViewClicked together with the clicked
 * view; DebouncingOnClickListener discards taps that follow too closely, so the activity sees one
 * click per tap.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoWelfareClickListener extends DebouncingOnClickListener {
  final EditCompanyInfoActivity_ViewBinding binding;
  
  final EditCompanyInfoActivity target;
  
  EditCompanyInfoWelfareClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
