/*
 * Binds the seven views of the forgot-password screen to fields of the activity, finding each one
 * by resource id under a root view, and sets them back to null on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be in the window.
 * Unbind works only once: it clears the activity reference first, so a second call throws.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class LoginForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind checks this to refuse a
   * repeated call.
   */
  private LoginForgetPasswordActivity activity;

  @UiThread
  public LoginForgetPasswordActivity_ViewBinding(LoginForgetPasswordActivity target) {
    // The ids are searched across the whole window, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForgetPasswordActivity_ViewBinding(LoginForgetPasswordActivity target, View source) {
    this.activity = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name goes into that error message.
    target.back_icon_iv = Utils.findRequiredViewAsType(source, R.id.back_icon_iv, "field 'back_icon_iv'", ImageView.class);
    target.forget_input_phone_et = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et, "field 'forget_input_phone_et'", EditText.class);
    target.input_code_et = Utils.findRequiredViewAsType(source, R.id.input_code_et, "field 'input_code_et'", EditText.class);
    target.input_password_et = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'input_password_et'", EditText.class);
    target.login_eye_iv = Utils.findRequiredViewAsType(source, R.id.login_eye_iv, "field 'login_eye_iv'", ImageView.class);
    target.get_code_tv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    target.finish_tv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finish_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgetPasswordActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails fast and does not null the fields
    // again.
    this.activity = null;

    target.back_icon_iv = null;
    target.forget_input_phone_et = null;
    target.input_code_et = null;
    target.input_password_et = null;
    target.login_eye_iv = null;
    target.get_code_tv = null;
    target.finish_tv = null;
  }
}
