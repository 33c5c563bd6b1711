/*
 * Assigns each of the activity's twelve bound view fields by looking up its id in a source view
 * and checking its type, and clears them again on unbind. findRequiredViewAsType throws, with a
 * message naming the field, when a view is missing or of another type, so the layout must contain
 * every id listed.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MtHallActivity_ViewBinding implements Unbinder {
  private MtHallActivity target;

  @UiThread
  public MtHallActivity_ViewBinding(MtHallActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtHallActivity_ViewBinding(MtHallActivity target, View source) {
    // The target is kept so that unbind can find the fields to clear.
    this.target = target;

    target.mtBgIv = Utils.findRequiredViewAsType(source, R.id.mtBgIv, "field 'mtBgIv'", ImageView.class);
    target.recruitCountTv = Utils.findRequiredViewAsType(source, R.id.recruitCountTv, "field 'recruitCountTv'", TextView.class);
    target.joinCompanyCountTv = Utils.findRequiredViewAsType(source, R.id.joinCompanyCountTv, "field 'joinCompanyCountTv'", TextView.class);
    target.filterFragFl = Utils.findRequiredViewAsType(source, R.id.filterFragFl, "field 'filterFragFl'", FrameLayout.class);
    target.mtTopRl = Utils.findRequiredViewAsType(source, R.id.mtTopRl, "field 'mtTopRl'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lookCompanyHallTv = Utils.findRequiredViewAsType(source, R.id.lookCompanyHallTv, "field 'lookCompanyHallTv'", TextView.class);
    target.lookCompanyHallRl = Utils.findRequiredViewAsType(source, R.id.lookCompanyHallRl, "field 'lookCompanyHallRl'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.outer_swipe_layout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outer_swipe_layout'", VpSwipeRefreshLayout.class);
    target.optionMenuLl = Utils.findRequiredViewAsType(source, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtHallActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the activity checks toolbar and optionMenuLl
    // for null before using them.
    target.mtBgIv = null;
    target.recruitCountTv = null;
    target.joinCompanyCountTv = null;
    target.filterFragFl = null;
    target.mtTopRl = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.lookCompanyHallTv = null;
    target.lookCompanyHallRl = null;
    target.backIv = null;
    target.outer_swipe_layout = null;
    target.optionMenuLl = null;
  }
}
