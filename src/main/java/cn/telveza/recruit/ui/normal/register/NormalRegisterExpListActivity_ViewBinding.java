/*
 * Binds the experience list screen's three views from a root view into its fields, and clears them
 * on unbind(). Lookups happen once in the constructor. unbind() can be called once; the second
 * call throws.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterExpListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null, and that is how a repeated unbind is detected.
   */
  private NormalRegisterExpListActivity target;

  @UiThread
  public NormalRegisterExpListActivity_ViewBinding(NormalRegisterExpListActivity target) {
    // Searches the window's decor view, so the IDs must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterExpListActivity_ViewBinding(NormalRegisterExpListActivity target,
      View source) {
    this.target = target;

    // Throws when an ID is missing or its view is the wrong type. The quoted field name only feeds
    // the error message.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.exp_list_ll = Utils.findRequiredViewAsType(source, R.id.exp_list_ll, "field 'exp_list_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterExpListActivity target = this.target;
    // Guards against a second unbind() on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.exp_list_ll = null;
  }
}
