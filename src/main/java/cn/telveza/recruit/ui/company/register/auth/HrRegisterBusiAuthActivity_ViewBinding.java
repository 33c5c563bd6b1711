/*
 * Connects each annotated view field of HrRegisterBusiAuthActivity to its view, and releases those
 * fields again, through ButterKnife's Unbinder interface. A constructor looks up every field by
 * resource id and type; unbind() sets them all back to null. Each binding object can be unbound
 * only once.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

public class HrRegisterBusiAuthActivity_ViewBinding implements Unbinder {
  private HrRegisterBusiAuthActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  @UiThread
  public HrRegisterBusiAuthActivity_ViewBinding(HrRegisterBusiAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs a view with the given id and type under source. The quoted field name is
   * only used to describe the failure if the view is missing or has the wrong type.
   */
  @UiThread
  public HrRegisterBusiAuthActivity_ViewBinding(HrRegisterBusiAuthActivity target, View source) {
    this.target = target;

    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.upload_busi_author_tv = Utils.findRequiredViewAsType(source, R.id.upload_busi_author_tv, "field 'upload_busi_author_tv'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.show_upload_iv = Utils.findRequiredViewAsType(source, R.id.show_upload_iv, "field 'show_upload_iv'", ImageView.class);
    target.company_name_et = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'company_name_et'", EditText.class);
    target.hr_bottom_layout = Utils.findRequiredViewAsType(source, R.id.hr_bottom_layout, "field 'hr_bottom_layout'", HrRegisterBottomLayout.class);
    target.mid_tip_1_tv = Utils.findRequiredViewAsType(source, R.id.mid_tip_1_tv, "field 'mid_tip_1_tv'", TextView.class);
    target.modify_tv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modify_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.mid_tip_3_tv = Utils.findRequiredViewAsType(source, R.id.mid_tip_3_tv, "field 'mid_tip_3_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrRegisterBusiAuthActivity target = this.target;
    // target is cleared right after this check, so a second unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once they are unbound.
    target.noah_title_bar_layout = null;
    target.upload_busi_author_tv = null;
    target.swipe_refresh_layout = null;
    target.show_upload_iv = null;
    target.company_name_et = null;
    target.hr_bottom_layout = null;
    target.mid_tip_1_tv = null;
    target.modify_tv = null;
    target.submit_tv = null;
    target.mid_tip_3_tv = null;
  }
}
