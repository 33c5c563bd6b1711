/*
 * One of four identical debouncing listeners for EditJobDesBottomFragment; all four call the same
 * onViewClicked, so only the passed view tells that handler which control was tapped.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditJobDesClickListenerFour extends DebouncingOnClickListener {
  final EditJobDesBottomFragment_ViewBinding binding;

  final EditJobDesBottomFragment fragment;

  EditJobDesClickListenerFour(EditJobDesBottomFragment_ViewBinding binding,
      EditJobDesBottomFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
