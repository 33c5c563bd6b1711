/*
 * Forwards a click from a MineCircleActivity view to onViewClicked; quick repeated taps are
 * filtered out by the superclass first.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCircleClickListener4 extends DebouncingOnClickListener {

  final MineCircleActivity_ViewBinding binding;

  final MineCircleActivity activity;

  MineCircleClickListener4(MineCircleActivity_ViewBinding binding, MineCircleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // All MineCircleActivity listeners end in this same call; only the view differs.
    activity.onViewClicked(view);
  }
}
