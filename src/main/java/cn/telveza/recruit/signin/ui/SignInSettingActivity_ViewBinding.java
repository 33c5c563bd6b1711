/*
 * Looks up the five views the sign-in settings screen needs inside a root view and assigns them to
 * the activity's fields; unbind clears them again. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the activity's content view is set. Each lookup
 * throws an exception naming the field if the id is missing or the view has another type.
 */
package cn.telveza.recruit.signin.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;

public class SignInSettingActivity_ViewBinding implements Unbinder {
  private SignInSettingActivity activity;

  @UiThread
  public SignInSettingActivity_ViewBinding(SignInSettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignInSettingActivity_ViewBinding(SignInSettingActivity activity, View source) {
    this.activity = activity;

    activity.noahTitleBarLayout =
        Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'",
            NoahTitleBarLayout.class);
    activity.signin_sort_cil =
        Utils.findRequiredViewAsType(source, R.id.signin_sort_cil, "field 'signin_sort_cil'",
            CommItemLayout5.class);
    activity.fingerprint_verify_cil =
        Utils.findRequiredViewAsType(source, R.id.fingerprint_verify_cil,
            "field 'fingerprint_verify_cil'", CommItemLayout5.class);
    activity.facing_verify_cil =
        Utils.findRequiredViewAsType(source, R.id.facing_verify_cil, "field 'facing_verify_cil'",
            CommItemLayout5.class);
    activity.id_manage_cil =
        Utils.findRequiredViewAsType(source, R.id.id_manage_cil, "field 'id_manage_cil'",
            CommItemLayout5.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity reference is cleared first, so a second unbind throws. Nulling the fields stops
    // the activity from holding the views after unbinding.
    SignInSettingActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.noahTitleBarLayout = null;
    target.signin_sort_cil = null;
    target.fingerprint_verify_cil = null;
    target.facing_verify_cil = null;
    target.id_manage_cil = null;
  }
}
