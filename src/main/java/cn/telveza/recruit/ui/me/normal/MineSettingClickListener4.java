/*
 * Hands a click on a MineSettingActivity view to the activity's onViewClicked, after repeated
 * quick taps are filtered out.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingClickListener4 extends DebouncingOnClickListener {

  final MineSettingActivity_ViewBinding binding;

  final MineSettingActivity activity;

  MineSettingClickListener4(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Delegates straight to the activity; no state is kept here.
    activity.onViewClicked(view);
  }
}
