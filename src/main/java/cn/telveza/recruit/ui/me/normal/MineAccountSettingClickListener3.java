/*
 * Forwards a MineAccountSettingActivity click to onViewClicked after debouncing, so a double tap
 * does not trigger the same action twice in quick succession.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAccountSettingClickListener3 extends DebouncingOnClickListener {

  final MineAccountSettingActivity_ViewBinding binding;

  final MineAccountSettingActivity activity;

  MineAccountSettingClickListener3(MineAccountSettingActivity_ViewBinding binding,
      MineAccountSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Delegates straight to the activity; this listener holds no state of its own.
    activity.onViewClicked(view);
  }
}
