/*
 * Links the address-entry activity's four annotated view fields to views in its layout, and nulls
 * them on unbind. With no explicit root, lookups search the activity window's decor view. A
 * missing id or a view of the wrong type throws at bind time, with the quoted field name in the
 * message. unbind clears the activity reference before nulling the fields, so a second call
 * throws.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterEmailResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks bindings as already cleared.
   */
  private NormalRegisterEmailResumeActivity activity;

  @UiThread
  public NormalRegisterEmailResumeActivity_ViewBinding(NormalRegisterEmailResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterEmailResumeActivity_ViewBinding(NormalRegisterEmailResumeActivity target, View source) {
    this.activity = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    // Must resolve to an EditText, because submitEmailAddress reads its text.
    target.input_email_et = Utils.findRequiredViewAsType(source, R.id.input_email_et, "field 'input_email_et'", EditText.class);
    target.send_to_email_tv = Utils.findRequiredViewAsType(source, R.id.send_to_email_tv, "field 'send_to_email_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterEmailResumeActivity target = this.activity;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.input_email_et = null;
    target.send_to_email_tv = null;
  }
}
