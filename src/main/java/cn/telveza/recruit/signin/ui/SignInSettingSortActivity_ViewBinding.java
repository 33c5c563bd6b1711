/*
 * Binds the sort screen's title bar and RecyclerView from a root view into the activity's fields,
 * and clears them on unbind. The one-argument constructor searches the decor view, and a missing
 * or wrongly typed view makes the lookup throw.
 */
package cn.telveza.recruit.signin.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class SignInSettingSortActivity_ViewBinding implements Unbinder {
  private SignInSettingSortActivity activity;

  @UiThread
  public SignInSettingSortActivity_ViewBinding(SignInSettingSortActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignInSettingSortActivity_ViewBinding(SignInSettingSortActivity activity, View source) {
    this.activity = activity;

    activity.noahTitleBarLayout =
        Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'",
            NoahTitleBarLayout.class);
    activity.signinRv =
        Utils.findRequiredViewAsType(source, R.id.signinRv, "field 'signinRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity reference is nulled before the fields, so calling unbind twice throws.
    SignInSettingSortActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.noahTitleBarLayout = null;
    target.signinRv = null;
  }
}
