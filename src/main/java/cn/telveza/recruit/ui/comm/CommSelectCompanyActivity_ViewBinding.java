/*
 * Connects CommSelectCompanyActivity's five annotated fields to views found by id, and clears them
 * on unbind. The one-argument constructor delegates with the window's decor view. The two-argument
 * constructor finds each required view by id and casts it to the field's type. unbind nulls the
 * stored target first, so it can run only once.
 */
package cn.telveza.recruit.ui.comm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CommSelectCompanyActivity_ViewBinding implements Unbinder {
  private CommSelectCompanyActivity target;

  @UiThread
  public CommSelectCompanyActivity_ViewBinding(CommSelectCompanyActivity target) {
    // The decor view must already hold the activity's layout, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommSelectCompanyActivity_ViewBinding(CommSelectCompanyActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type; the quoted name appears in the error when the view is
    // not found.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.input_show_tv = Utils.findRequiredViewAsType(source, R.id.input_show_tv, "field 'input_show_tv'", TextView.class);
    target.search_result_rv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'search_result_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommSelectCompanyActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they are not used after unbinding.
    target.noah_title_bar_layout = null;
    target.swipe_refresh_layout = null;
    target.input_et = null;
    target.input_show_tv = null;
    target.search_result_rv = null;
  }
}
