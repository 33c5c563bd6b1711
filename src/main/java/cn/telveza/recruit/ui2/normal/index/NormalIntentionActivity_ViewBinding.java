/*
 * Binds the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root. Each lookup
 * through Utils.findRequiredViewAsType throws an exception naming the field if the view is missing
 * or of another type, so every listed id must exist in the layout. unbind nulls every bound field
 * and the stored target.
 */
package cn.telveza.recruit.ui2.normal.index;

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
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;

public class NormalIntentionActivity_ViewBinding implements Unbinder {
  private NormalIntentionActivity target;

  @UiThread
  public NormalIntentionActivity_ViewBinding(NormalIntentionActivity target) {
    // Delegates with the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalIntentionActivity_ViewBinding(NormalIntentionActivity target, View source) {
    this.target = target;
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.status_cil = Utils.findRequiredViewAsType(source, R.id.status_cil, "field 'status_cil'", CommItemLayout0.class);
    target.position_cil = Utils.findRequiredViewAsType(source, R.id.position_cil, "field 'position_cil'", CommItemLayout0.class);
    target.salary_cil = Utils.findRequiredViewAsType(source, R.id.salary_cil, "field 'salary_cil'", CommItemLayout0.class);
    target.address_cil = Utils.findRequiredViewAsType(source, R.id.address_cil, "field 'address_cil'", CommItemLayout0.class);
    target.save_tv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'save_tv'", TextView.class);
    target.littleNoahHelloTv = Utils.findRequiredViewAsType(source, R.id.littleNoahHelloTv, "field 'littleNoahHelloTv'", TextView.class);
    target.intentionTopRl = Utils.findRequiredViewAsType(source, R.id.intentionTopRl, "field 'intentionTopRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NormalIntentionActivity target = this.target;
    if (target == null) {
      // A second unbind call finds target already null and fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.noah_title_bar_layout = null;
    target.swipe_refresh_layout = null;
    target.status_cil = null;
    target.position_cil = null;
    target.salary_cil = null;
    target.address_cil = null;
    target.save_tv = null;
    target.littleNoahHelloTv = null;
    target.intentionTopRl = null;
  }
}
