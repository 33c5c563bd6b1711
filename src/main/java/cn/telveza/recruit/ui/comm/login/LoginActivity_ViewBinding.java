/*
 * Butter Knife binding for LoginActivity: the constructor finds eleven views by id under a root
 * view and stores each one in a field of the activity. unbind() later sets those same fields to
 * null. Both constructors must run on the UI thread, and unbind() may run only once per instance.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind(). A null value here marks the bindings as already
   * cleared.
   */
  private LoginActivity loginActivity;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the lookup uses the window's decor view, so the activity's content view
    // must already contain these ids when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    loginActivity = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class. The quoted field name only appears in that error message.
    target.act_status_layout = Utils.findRequiredViewAsType(source, R.id.act_status_layout, "field 'act_status_layout'", StatusLayout.class);
    target.account_login_ll = Utils.findRequiredViewAsType(source, R.id.account_login_ll, "field 'account_login_ll'", LinearLayout.class);
    target.change_hr_login_ll = Utils.findRequiredViewAsType(source, R.id.change_hr_login_ll, "field 'change_hr_login_ll'", LinearLayout.class);
    target.change_identity_tv = Utils.findRequiredViewAsType(source, R.id.change_identity_tv, "field 'change_identity_tv'", TextView.class);
    target.phone_login_btn = Utils.findRequiredViewAsType(source, R.id.phone_login_btn, "field 'phone_login_btn'", TextView.class);
    target.login_check_cb = Utils.findRequiredViewAsType(source, R.id.login_check_cb, "field 'login_check_cb'", CheckBox.class);
    target.login_back_iv = Utils.findRequiredViewAsType(source, R.id.login_back_iv, "field 'login_back_iv'", ImageView.class);
    target.login_back_player_pv = Utils.findRequiredViewAsType(source, R.id.login_back_player_pv, "field 'login_back_player_pv'", PlayerView.class);
    target.login_back_player_rl = Utils.findRequiredViewAsType(source, R.id.login_back_player_rl, "field 'login_back_player_rl'", RelativeLayout.class);
    target.login_bottom_tip_tv = Utils.findRequiredViewAsType(source, R.id.login_bottom_tip_tv, "field 'login_bottom_tip_tv'", TextView.class);
    target.login_video_slogan_iv = Utils.findRequiredViewAsType(source, R.id.login_video_slogan_iv, "field 'login_video_slogan_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and the field is cleared before the views are released, so
    // a second call hits the null check below and throws.
    LoginActivity target = loginActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    loginActivity = null;

    // Clearing each field drops the activity's references to its views; any use of them after
    // unbind() gets null.
    target.act_status_layout = null;
    target.account_login_ll = null;
    target.change_hr_login_ll = null;
    target.change_identity_tv = null;
    target.phone_login_btn = null;
    target.login_check_cb = null;
    target.login_back_iv = null;
    target.login_back_player_pv = null;
    target.login_back_player_rl = null;
    target.login_bottom_tip_tv = null;
    target.login_video_slogan_iv = null;
  }
}
