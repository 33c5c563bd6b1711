/*
 * Finds the seven views of RoleChangedActivity by id and assigns them to its fields, and nulls all
 * seven on unbind. findRequiredViewAsType throws when an id is missing or the view has a different
 * type, so a layout mismatch fails as soon as binding runs rather than later in a click handler.
 */
package cn.telveza.recruit.ui.comm.rolechange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class RoleChangedActivity_ViewBinding implements Unbinder {
  private RoleChangedActivity target;

  @UiThread
  public RoleChangedActivity_ViewBinding(RoleChangedActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleChangedActivity_ViewBinding(RoleChangedActivity target, View source) {
    this.target = target;

    // Each lookup is checked both for presence and for type. For example, if quit_tv were not a
    // TextView in the layout, this line would throw.
    target.search_job_rl = Utils.findRequiredViewAsType(source, R.id.search_job_rl, "field 'search_job_rl'", RelativeLayout.class);
    target.search_person_rl = Utils.findRequiredViewAsType(source, R.id.search_person_rl, "field 'search_person_rl'", RelativeLayout.class);
    target.quit_tv = Utils.findRequiredViewAsType(source, R.id.quit_tv, "field 'quit_tv'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.normal_role_tv = Utils.findRequiredViewAsType(source, R.id.normal_role_tv, "field 'normal_role_tv'", TextView.class);
    target.hr_role_tv = Utils.findRequiredViewAsType(source, R.id.hr_role_tv, "field 'hr_role_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleChangedActivity target = this.target;
    // unbind succeeds only once. target is cleared before the fields are nulled, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_job_rl = null;
    target.search_person_rl = null;
    target.quit_tv = null;
    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.normal_role_tv = null;
    target.hr_role_tv = null;
  }
}
