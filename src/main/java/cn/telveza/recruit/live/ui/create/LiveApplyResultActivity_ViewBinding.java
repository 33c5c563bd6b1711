/*
 * Fills LiveApplyResultActivity's six bound view fields from a view tree and clears them again.
 * The one-argument constructor uses the activity's decor view as the root. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. unbind drops the target reference first and then nulls every
 * field, so a second call throws IllegalStateException.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

public class LiveApplyResultActivity_ViewBinding implements Unbinder {
  private LiveApplyResultActivity target;

  @UiThread
  public LiveApplyResultActivity_ViewBinding(LiveApplyResultActivity target) {
    // The decor view holds the whole window, so any id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveApplyResultActivity_ViewBinding(LiveApplyResultActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.applyStateTv = Utils.findRequiredViewAsType(source, R.id.applyStateTv, "field 'applyStateTv'", TextView.class);
    target.applyReasonTv = Utils.findRequiredViewAsType(source, R.id.applyReasonTv, "field 'applyReasonTv'", TextView.class);
    target.applyDescTv = Utils.findRequiredViewAsType(source, R.id.applyDescTv, "field 'applyDescTv'", TextView.class);
    target.applyBottomLayout = Utils.findRequiredViewAsType(source, R.id.applyBottomLayout, "field 'applyBottomLayout'", HrRegisterBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveApplyResultActivity target = this.target;
    // Guards against a double unbind, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.swipe_refresh_layout = null;
    target.applyStateTv = null;
    target.applyReasonTv = null;
    target.applyDescTv = null;
    target.applyBottomLayout = null;
  }
}
