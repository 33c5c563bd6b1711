/*
 * Assigns the six view fields of NotificationSettingActivity, five switch rows and the title bar,
 * by looking up each id in a source view, and sets them back to null on unbind.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity; unbind sets it to null so that a later call can detect the
   * repeat.
   */
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or the view is not a
    // CustomItemSwitchSetting, so the layout must define all five switches.
    target.swReceiveMsg = Utils.findRequiredViewAsType(source, R.id.sw_receiveMsg, "field 'swReceiveMsg'", CustomItemSwitchSetting.class);
    target.swMessage = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'swMessage'", CustomItemSwitchSetting.class);
    target.swCircle = Utils.findRequiredViewAsType(source, R.id.sw_circle, "field 'swCircle'", CustomItemSwitchSetting.class);
    target.swHideSms = Utils.findRequiredViewAsType(source, R.id.sw_hide_sms, "field 'swHideSms'", CustomItemSwitchSetting.class);
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", CustomItemSwitchSetting.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swReceiveMsg = null;
    target.swMessage = null;
    target.swCircle = null;
    target.swHideSms = null;
    target.swNotification = null;
    target.noahTitleBarLayout = null;
  }
}
