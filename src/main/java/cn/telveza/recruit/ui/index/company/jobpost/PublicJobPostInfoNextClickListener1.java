/*
 * Passes a debounced click from the PublicJobPostInfoNextActivity view binding to the activity's
 * onViewClicked. The binding reference is kept alongside the activity.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicJobPostInfoNextClickListener1 extends DebouncingOnClickListener {
  final PublicJobPostInfoNextActivity_ViewBinding binding;
  final PublicJobPostInfoNextActivity activity;

  PublicJobPostInfoNextClickListener1(PublicJobPostInfoNextActivity_ViewBinding binding,
      PublicJobPostInfoNextActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only after DebouncingOnClickListener has let the click through, so rapid repeat taps
    // are dropped.
    this.activity.onViewClicked(view);
  }
}
