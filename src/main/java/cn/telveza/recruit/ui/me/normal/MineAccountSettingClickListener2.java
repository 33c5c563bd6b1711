/*
 * Passes a debounced click on a MineAccountSettingActivity view to the activity's onViewClicked,
 * which chooses the action from the view.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAccountSettingClickListener2 extends DebouncingOnClickListener {

  final MineAccountSettingActivity_ViewBinding binding;

  final MineAccountSettingActivity activity;

  MineAccountSettingClickListener2(MineAccountSettingActivity_ViewBinding binding,
      MineAccountSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The superclass invokes this only after its debounce check lets the click through.
    activity.onViewClicked(view);
  }
}
