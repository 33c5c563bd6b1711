/*
 * Connects IndexActivityJobActivity's selectMenu field to the R.id.select_menu view, following
 * ButterKnife's binding pattern. The one-argument constructor searches the window's decor view.
 * unbind clears the field and can run only once.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;

public class IndexActivityJobActivity_ViewBinding implements Unbinder {
  private IndexActivityJobActivity activity;

  @UiThread
  public IndexActivityJobActivity_ViewBinding(IndexActivityJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivityJobActivity_ViewBinding(IndexActivityJobActivity target, View source) {
    this.activity = target;

    // Throws if select_menu is missing or is not a SelectJobMenuView; the quoted text names the
    // field in that error.
    target.selectMenu = Utils.findRequiredViewAsType(source, R.id.select_menu, "field 'selectMenu'", SelectJobMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivityJobActivity target = this.activity;
    // A second unbind throws, because the first one nulls activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.selectMenu = null;
  }
}
