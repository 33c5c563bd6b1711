/*
 * Connects NotificationSettingActivity's five switch rows to its fields by id and clears them
 * again. Each lookup is required and type-checked, so a layout without one of these ids, or with a
 * different view type, fails when binding. unbind nulls every field and may be called only once.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // The decor view serves as the root for the id lookups, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message if the id is missing or has the
    // wrong type.
    target.swReceiveMsg = Utils.findRequiredViewAsType(source, R.id.sw_receiveMsg, "field 'swReceiveMsg'", CustomItemSwitchSetting.class);
    target.swMessage = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'swMessage'", CustomItemSwitchSetting.class);
    target.swCircle = Utils.findRequiredViewAsType(source, R.id.sw_circle, "field 'swCircle'", CustomItemSwitchSetting.class);
    target.swHideSms = Utils.findRequiredViewAsType(source, R.id.sw_hide_sms, "field 'swHideSms'", CustomItemSwitchSetting.class);
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", CustomItemSwitchSetting.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swReceiveMsg = null;
    target.swMessage = null;
    target.swCircle = null;
    target.swHideSms = null;
    target.swNotification = null;
  }
}
