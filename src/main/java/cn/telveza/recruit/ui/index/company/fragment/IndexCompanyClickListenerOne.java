/*
 * One of three identical debouncing listeners for IndexCompanyFragment; each forwards the tapped
 * view to the fragment's onClick, so that method tells the controls apart by the view.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexCompanyClickListenerOne extends DebouncingOnClickListener {
  final IndexCompanyFragment_ViewBinding binding;

  final IndexCompanyFragment fragment;

  IndexCompanyClickListenerOne(IndexCompanyFragment_ViewBinding binding,
      IndexCompanyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
