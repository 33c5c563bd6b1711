/*
 * Handles taps on the sent-items row, forwarding the tapped view to the fragment's onViewClicked
 * once the debouncing base lets the click through.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SentClickListener extends DebouncingOnClickListener {
  final MineCompanyFragment_ViewBinding binding;

  final MineCompanyFragment fragment;

  SentClickListener(MineCompanyFragment_ViewBinding binding,
      MineCompanyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
