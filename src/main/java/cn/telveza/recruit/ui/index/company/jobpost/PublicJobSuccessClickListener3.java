/*
 * Connects a bound PublicJobSuccessActivity view to onViewClicked and drops rapid repeat clicks
 * first.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicJobSuccessClickListener3 extends DebouncingOnClickListener {
  final PublicJobSuccessActivity_ViewBinding binding;
  final PublicJobSuccessActivity activity;

  PublicJobSuccessClickListener3(PublicJobSuccessActivity_ViewBinding binding,
      PublicJobSuccessActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Receives only clicks that pass the debounce.
    this.activity.onViewClicked(view);
  }
}
