/*
 * Binds the five views of LoginForgetPasswordFirstFragment by id and clears them on unbind. Each
 * lookup in the constructor is required and typed, so a missing id or a view of another class
 * throws before the fragment can use it. unbind nulls the same five fields, and because it clears
 * its own target reference first, a second call throws.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

public class LoginForgetPasswordFirstFragment_ViewBinding implements Unbinder {
  private LoginForgetPasswordFirstFragment target;

  @UiThread
  public LoginForgetPasswordFirstFragment_ViewBinding(LoginForgetPasswordFirstFragment target,
      View source) {
    this.target = target;

    target.input_phone_in_verify_et = Utils.findRequiredViewAsType(source, R.id.input_phone_in_verify_et, "field 'input_phone_in_verify_et'", EditText.class);
    target.verify_code_in_verify_et = Utils.findRequiredViewAsType(source, R.id.verify_code_in_verify_et, "field 'verify_code_in_verify_et'", EditText.class);
    target.forget_password_next_btn = Utils.findRequiredViewAsType(source, R.id.forget_password_next_btn, "field 'forget_password_next_btn'", TextView.class);
    target.verify_code_layout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verify_code_layout'", VerifyCodeLayout.class);
    target.get_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'", TextView.class);
  }

  /**
   * Leaves the fragment's five view fields null, so listeners or timers that run afterwards must
   * not reach them.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginForgetPasswordFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_phone_in_verify_et = null;
    target.verify_code_in_verify_et = null;
    target.forget_password_next_btn = null;
    target.verify_code_layout = null;
    target.get_verify_code_tv = null;
  }
}
