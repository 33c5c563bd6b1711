/*
 * Looks up the auto-load-more list and the title bar by id in a view tree and writes them into the
 * activity's fields; a missing view or one of the wrong type throws. The one-argument constructor
 * uses the window's decor view as that tree. unbind nulls both fields and the stored target, so a
 * second call finds no target and throws IllegalStateException.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CircleCompanyDetailActivity_ViewBinding implements Unbinder {
  private CircleCompanyDetailActivity target;

  @UiThread
  public CircleCompanyDetailActivity_ViewBinding(CircleCompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCompanyDetailActivity_ViewBinding(CircleCompanyDetailActivity target, View source) {
    this.target = target;

    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_layout, "field 'autoLoadMoreLayout'", AutoLoadMoreMultiLayout.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMoreLayout = null;
    target.noahTitleBarLayout = null;
  }
}
