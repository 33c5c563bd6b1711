/*
 * Connects HrFacingVerifyActivity's nine view fields to the views found by id and clears them
 * again on unbind. These range from the refresh layout and the name and ID inputs to the title bar
 * and bottom layout. Lookups go through the window's decor view unless a source view is given.
 */
package cn.telveza.recruit.ui.company.register.facing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

public class HrFacingVerifyActivity_ViewBinding implements Unbinder {
  private HrFacingVerifyActivity target;

  @UiThread
  public HrFacingVerifyActivity_ViewBinding(HrFacingVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrFacingVerifyActivity_ViewBinding(HrFacingVerifyActivity target, View source) {
    // Each findRequiredViewAsType call throws, naming the field, when the id is absent from source
    // or the view is not of the stated class, so a layout missing any of these ids fails here
    // rather than later.
    this.target = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.true_name_et = Utils.findRequiredViewAsType(source, R.id.true_name_et, "field 'true_name_et'", EditText.class);
    target.true_id_et = Utils.findRequiredViewAsType(source, R.id.true_id_et, "field 'true_id_et'", EditText.class);
    target.true_id_count_tv = Utils.findRequiredViewAsType(source, R.id.true_id_count_tv, "field 'true_id_count_tv'", TextView.class);
    target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
    target.facing_verify_tv = Utils.findRequiredViewAsType(source, R.id.facing_verify_tv, "field 'facing_verify_tv'", TextView.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.hr_bottom_layout = Utils.findRequiredViewAsType(source, R.id.hr_bottom_layout, "field 'hr_bottom_layout'", HrRegisterBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrFacingVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw "Bindings already cleared." before any
    // field is touched.
    this.target = null;

    // Releases every view reference, so the activity stops holding its old view tree.
    target.swipe_refresh_layout = null;
    target.true_name_et = null;
    target.true_id_et = null;
    target.true_id_count_tv = null;
    target.comm_big_label_layout = null;
    target.facing_verify_tv = null;
    target.introduce_tv = null;
    target.noah_title_bar_layout = null;
    target.hr_bottom_layout = null;
  }
}
