/*
 * Links CircleMineHistoryActivity to its title bar. The constructor finds noah_title_bar_layout in
 * the source view, which by default is the window's decor view, and assigns it to
 * noahTitleBarLayout. unbind clears it again. findRequiredViewAsType throws when the view is
 * absent or has the wrong type.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleMineHistoryActivity_ViewBinding implements Unbinder {
  private CircleMineHistoryActivity target;

  @UiThread
  public CircleMineHistoryActivity_ViewBinding(CircleMineHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMineHistoryActivity_ViewBinding(CircleMineHistoryActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineHistoryActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
