/*
 * Connects `ImSettingAssistantActivity`'s four `@BindView` fields to views looked up by id, and
 * clears them on `unbind`. Binding must happen after the layout is inflated, because every id is
 * required with the exact view type.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;

public class ImSettingAssistantActivity_ViewBinding implements Unbinder {
  private ImSettingAssistantActivity target;

  @UiThread
  public ImSettingAssistantActivity_ViewBinding(ImSettingAssistantActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSettingAssistantActivity_ViewBinding(ImSettingAssistantActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes binding fail immediately, naming the quoted
    // field.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // The two switch rows are `CommItemLayout5` views; the activity attaches their listeners after
    // binding.
    target.message_do_not_disturb_cil = Utils.findRequiredViewAsType(source, R.id.message_do_not_disturb_cil, "field 'message_do_not_disturb_cil'", CommItemLayout5.class);
    target.talk_pin_top_cil = Utils.findRequiredViewAsType(source, R.id.talk_pin_top_cil, "field 'talk_pin_top_cil'", CommItemLayout5.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImSettingAssistantActivity target = this.target;
    // Throws on a second call, because `target` is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once unbound.
    target.noahTitleBarLayout = null;
    target.message_do_not_disturb_cil = null;
    target.talk_pin_top_cil = null;
    target.swipe_refresh_layout = null;
  }
}
