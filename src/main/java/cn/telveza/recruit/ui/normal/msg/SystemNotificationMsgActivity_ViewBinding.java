/*
 * Binds and clears the activity's single title bar field; the one-argument constructor uses the
 * window's decor view as the root to search.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class SystemNotificationMsgActivity_ViewBinding implements Unbinder {
  private SystemNotificationMsgActivity target;

  @UiThread
  public SystemNotificationMsgActivity_ViewBinding(SystemNotificationMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationMsgActivity_ViewBinding(SystemNotificationMsgActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks noah_title_bar_layout or if that view is not a
    // NoahTitleBarLayout.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationMsgActivity target = this.target;
    // Fails on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
