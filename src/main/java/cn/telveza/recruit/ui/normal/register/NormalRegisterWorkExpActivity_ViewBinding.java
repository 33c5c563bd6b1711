/*
 * Binds the work-experience registration screen's views into fields of its activity, and clears
 * them again. The two-argument constructor looks up each view id under the given root, casts it to
 * the field's declared type and stores it straight into the activity's package-visible field. The
 * one-argument constructor uses the window's decor view as that root, so it needs the activity's
 * layout to be set first. unbind works once: it drops the stored target before nulling every bound
 * field, so a second call throws.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.wigt.FlowLayout;

public class NormalRegisterWorkExpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared.
   */
  private NormalRegisterWorkExpActivity target;

  @UiThread
  public NormalRegisterWorkExpActivity_ViewBinding(NormalRegisterWorkExpActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NormalRegisterWorkExpActivity target = this.target;
    // The check runs before anything is nulled, so a repeated unbind fails here and touches no
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the views are not kept
    // alive through these fields.
    target.noah_title_bar_layout = null;
    target.swipe_refresh_layout = null;
    target.status_cil = null;
    target.company_cil = null;
    target.industry_cil = null;
    target.position_name_cil = null;
    target.period_cil = null;
    target.apartment_cil = null;
    target.work_yeji_cil = null;
    target.label_fl = null;
    target.save_tv = null;
    target.delete_tv = null;
    target.hide_for_this_company_cil = null;
  }

  @UiThread
  public NormalRegisterWorkExpActivity_ViewBinding(NormalRegisterWorkExpActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field text names the field in that error.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.status_cil = Utils.findRequiredViewAsType(source, R.id.status_cil, "field 'status_cil'", CommItemLayout0.class);
    target.company_cil = Utils.findRequiredViewAsType(source, R.id.company_cil, "field 'company_cil'", CommItemLayout0.class);
    target.industry_cil = Utils.findRequiredViewAsType(source, R.id.industry_cil, "field 'industry_cil'", CommItemLayout0.class);
    target.position_name_cil = Utils.findRequiredViewAsType(source, R.id.position_name_cil, "field 'position_name_cil'", CommItemLayout0.class);
    target.period_cil = Utils.findRequiredViewAsType(source, R.id.period_cil, "field 'period_cil'", CommItemLayout0.class);
    target.apartment_cil = Utils.findRequiredViewAsType(source, R.id.apartment_cil, "field 'apartment_cil'", CommItemLayout0.class);
    target.work_yeji_cil = Utils.findRequiredViewAsType(source, R.id.work_yeji_cil, "field 'work_yeji_cil'", CommItemLayout0.class);
    target.label_fl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'label_fl'", FlowLayout.class);
    target.save_tv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'save_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.hide_for_this_company_cil = Utils.findRequiredViewAsType(source, R.id.hide_for_this_company_cil, "field 'hide_for_this_company_cil'", CommItemLayout0.class);
  }
}
