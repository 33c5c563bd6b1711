/*
 * Links the countdown activity's seven annotated view fields to views in its layout, and clears
 * them again. The one-argument constructor passes the window's decor view as the search root. The
 * two-argument constructor then looks up each id and casts the view to the field's type. unbind
 * drops the activity reference first and then nulls every bound field, so it can succeed only
 * once.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.CircularProgressBar;

public class NormalRegisterEmailCountdownActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the mark that bindings were already cleared.
   */
  private NormalRegisterEmailCountdownActivity activity;

  @UiThread
  public NormalRegisterEmailCountdownActivity_ViewBinding(NormalRegisterEmailCountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterEmailCountdownActivity_ViewBinding(NormalRegisterEmailCountdownActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type. The quoted
    // text names the field in that error, so a layout mismatch fails at bind time rather than on
    // first use.
    target.countdown_cl = Utils.findRequiredViewAsType(source, R.id.countdown_cl, "field 'countdown_cl'", ConstraintLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.countdown_time_tv = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'countdown_time_tv'", TextView.class);
    target.countdown_state_desc_tv = Utils.findRequiredViewAsType(source, R.id.countdown_state_desc_tv, "field 'countdown_state_desc_tv'", TextView.class);
    target.countdown_state_tv = Utils.findRequiredViewAsType(source, R.id.countdown_state_tv, "field 'countdown_state_tv'", TextView.class);
    target.countdown_progress_bar = Utils.findRequiredViewAsType(source, R.id.countdown_progress_bar, "field 'countdown_progress_bar'", CircularProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterEmailCountdownActivity target = this.activity;
    // A second call fails here because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // From here on the activity's view fields are null.
    target.countdown_cl = null;
    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.countdown_time_tv = null;
    target.countdown_state_desc_tv = null;
    target.countdown_state_tv = null;
    target.countdown_progress_bar = null;
  }
}
