/*
 * Assigns and clears the detail activity's title bar and its two notification text views. The
 * one-argument constructor searches the window's decor view; unbind nulls the three fields and
 * refuses to run twice.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class SystemNotificationMsgDetailActivity_ViewBinding implements Unbinder {
  private SystemNotificationMsgDetailActivity target;

  @UiThread
  public SystemNotificationMsgDetailActivity_ViewBinding(SystemNotificationMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationMsgDetailActivity_ViewBinding(SystemNotificationMsgDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, naming the field in
    // the message.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.notificationTitleTv = Utils.findRequiredViewAsType(source, R.id.notification_title_tv, "field 'notificationTitleTv'", TextView.class);
    target.notificationContentTv = Utils.findRequiredViewAsType(source, R.id.notification_content_tv, "field 'notificationContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationMsgDetailActivity target = this.target;
    // target is cleared before the fields, so any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.notificationTitleTv = null;
    target.notificationContentTv = null;
  }
}
