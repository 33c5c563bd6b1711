/*
 * Butter Knife binding for LoginBindPhoneActivity: the constructor finds seven views by id under a
 * root view and assigns them to the activity's fields. unbind() sets those fields to null and may
 * be called only once.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null after unbind(), which the next unbind() call checks.
   */
  private LoginBindPhoneActivity bindPhoneActivity;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    // Defaults the root to the window's decor view, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target, View source) {
    bindPhoneActivity = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has a different
    // class. The quoted name is used only in that message.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.region_spinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'region_spinner'", Spinner.class);
    target.get_voice_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_voice_verify_code_tv, "field 'get_voice_verify_code_tv'", TextView.class);
    target.get_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.input_phone_no_et = Utils.findRequiredViewAsType(source, R.id.input_phone_no_et, "field 'input_phone_no_et'", EditText.class);
    target.verify_code_layout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verify_code_layout'", VerifyCodeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindPhoneActivity target = bindPhoneActivity;
    // A repeated unbind() throws here instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    bindPhoneActivity = null;

    // After this the activity's view fields are null, so listeners or callbacks that still fire
    // must not touch them.
    target.noah_title_bar_layout = null;
    target.region_spinner = null;
    target.get_voice_verify_code_tv = null;
    target.get_verify_code_tv = null;
    target.swipe_refresh_layout = null;
    target.input_phone_no_et = null;
    target.verify_code_layout = null;
  }
}
