/*
 * Connects the four @BindView fields of HrRegisterAuthResultActivity to views in its layout and
 * later releases them. Construction looks up each id in the given view, or in the activity's decor
 * view. unbind() nulls the same four fields and may be called only once.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

public class HrRegisterAuthResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). The null check in unbind() relies on this.
   */
  private HrRegisterAuthResultActivity activity;

  @UiThread
  public HrRegisterAuthResultActivity_ViewBinding(HrRegisterAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrRegisterAuthResultActivity_ViewBinding(HrRegisterAuthResultActivity target,
      View source) {
    this.activity = target;

    // Throws if any id is missing or belongs to a view of another type, so the result layout must
    // define all four ids.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.result_desc_tv = Utils.findRequiredViewAsType(source, R.id.result_desc_tv, "field 'result_desc_tv'", TextView.class);
    target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
    target.hr_bottom_layout = Utils.findRequiredViewAsType(source, R.id.hr_bottom_layout, "field 'hr_bottom_layout'", HrRegisterBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrRegisterAuthResultActivity target = this.activity;
    // A second call to unbind() ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.swipe_refresh_layout = null;
    target.result_desc_tv = null;
    target.comm_big_label_layout = null;
    target.hr_bottom_layout = null;
  }
}
