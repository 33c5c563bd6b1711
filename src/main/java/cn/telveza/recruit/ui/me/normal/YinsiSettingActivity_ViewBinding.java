/*
 * Looks up the two privacy switches by id and stores them in YinsiSettingActivity's fields;
 * ButterKnife.bind(activity) finds this class by its name, and unbind clears the fields again.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class YinsiSettingActivity_ViewBinding implements Unbinder {
  private YinsiSettingActivity target;

  @UiThread
  public YinsiSettingActivity_ViewBinding(YinsiSettingActivity target) {
    // Using the window's decor view as the root lets the lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinsiSettingActivity_ViewBinding(YinsiSettingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomItemSwitchSetting, naming the field
    // in the message.
    target.swHideCv = Utils.findRequiredViewAsType(source, R.id.sw_hide_cv, "field 'swHideCv'", CustomItemSwitchSetting.class);
    target.swHideComply = Utils.findRequiredViewAsType(source, R.id.sw_hide_comply, "field 'swHideComply'", CustomItemSwitchSetting.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinsiSettingActivity target = this.target;
    // A second unbind call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swHideCv = null;
    target.swHideComply = null;
  }
}
