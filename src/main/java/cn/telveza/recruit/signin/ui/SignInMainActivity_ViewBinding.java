/*
 * Binds the sign-in main screen's views to the fields of SignInMainActivity and later clears them.
 * The one-argument constructor uses the activity window's decor view as the root and passes it to
 * the two-argument constructor, which finds each view by id and assigns it to its field. unbind
 * must follow at most once per binding, because the target reference is dropped on the first call.
 */
package cn.telveza.recruit.signin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class SignInMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SignInMainActivity target;

  @UiThread
  public SignInMainActivity_ViewBinding(SignInMainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMainActivity_ViewBinding(SignInMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType needs the id under source and the view to have the given class; the
    // quoted field name is used only in its error message.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.signinSettingLl = Utils.findRequiredViewAsType(source, R.id.signinSettingLl, "field 'signinSettingLl'", LinearLayout.class);
    target.signinHomeLl = Utils.findRequiredViewAsType(source, R.id.signinHomeLl, "field 'signinHomeLl'", LinearLayout.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.classTv, "field 'classTv'", TextView.class);
    target.locationTipTv = Utils.findRequiredViewAsType(source, R.id.locationTipTv, "field 'locationTipTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.signinCircleIv = Utils.findRequiredViewAsType(source, R.id.signinCircleIv, "field 'signinCircleIv'", ImageView.class);
    target.signLocationIv = Utils.findRequiredViewAsType(source, R.id.signLocationIv, "field 'signLocationIv'", ImageView.class);
    target.classSortLl = Utils.findRequiredViewAsType(source, R.id.classSortLl, "field 'classSortLl'", LinearLayout.class);
    target.signinNameTv = Utils.findRequiredViewAsType(source, R.id.signinNameTv, "field 'signinNameTv'", TextView.class);
    target.signinAddressTv = Utils.findRequiredViewAsType(source, R.id.signinAddressTv, "field 'signinAddressTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.backFl, "field 'backFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.swipe_refresh_layout = null;
    target.signinSettingLl = null;
    target.signinHomeLl = null;
    target.classTv = null;
    target.locationTipTv = null;
    target.timeTv = null;
    target.signinCircleIv = null;
    target.signLocationIv = null;
    target.classSortLl = null;
    target.signinNameTv = null;
    target.signinAddressTv = null;
    target.titleTv = null;
    target.backFl = null;
  }
}
