/*
 * Attaches the title bar, tip image, two tip texts and the OK and cancel texts of a
 * ScannerResultActivity to their views in the layout, and sets those fields back to null on
 * unbind.
 */
package cn.telveza.recruit.ui.comm.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ScannerResultActivity_ViewBinding implements Unbinder {
  private ScannerResultActivity target;

  @UiThread
  public ScannerResultActivity_ViewBinding(ScannerResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerResultActivity_ViewBinding(ScannerResultActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or its view is not of the
    // given class.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tipIv, "field 'tipIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tip2_tv = Utils.findRequiredViewAsType(source, R.id.tip2_tv, "field 'tip2_tv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // running again.
    this.target = null;

    target.noahTitleBarLayout = null;
    target.tipIv = null;
    target.tipTv = null;
    target.tip2_tv = null;
    target.okTv = null;
    target.cancelTv = null;
  }
}
