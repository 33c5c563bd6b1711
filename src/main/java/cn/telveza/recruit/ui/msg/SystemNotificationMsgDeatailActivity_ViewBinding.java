/*
 * ButterKnife binding for the notification detail screen. The constructor looks up tv_title and
 * tv_content in the source view and assigns them to the activity's fields, failing if either view
 * is missing or is not a TextView. unbind clears both fields.
 */
package cn.telveza.recruit.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class SystemNotificationMsgDeatailActivity_ViewBinding implements Unbinder {
  private SystemNotificationMsgDeatailActivity target;

  @UiThread
  public SystemNotificationMsgDeatailActivity_ViewBinding(
      SystemNotificationMsgDeatailActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationMsgDeatailActivity_ViewBinding(
      SystemNotificationMsgDeatailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationMsgDeatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
