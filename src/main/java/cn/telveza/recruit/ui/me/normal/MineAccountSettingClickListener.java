/*
 * Relays a click on a MineAccountSettingActivity view to onViewClicked, with rapid repeat clicks
 * dropped first by the ButterKnife superclass.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAccountSettingClickListener extends DebouncingOnClickListener {

  final MineAccountSettingActivity_ViewBinding binding;

  final MineAccountSettingActivity activity;

  MineAccountSettingClickListener(MineAccountSettingActivity_ViewBinding binding,
      MineAccountSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // onViewClicked tells the views apart by the view argument it receives.
    activity.onViewClicked(view);
  }
}
