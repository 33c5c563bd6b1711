/*
 * Fills ScannerFragment's seven view fields from the inflated layout by id, and clears them again.
 * The constructor looks up each view with findRequiredViewAsType, which fails when the id is
 * missing or the view has a different type. unbind nulls every field so the fragment keeps no
 * references to its views, and it may be called only once per binding.
 */
package cn.telveza.recruit.ui.comm.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.scan.tools.ScannerView;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  @UiThread
  public ScannerFragment_ViewBinding(ScannerFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.pcLoginTipLl = Utils.findRequiredViewAsType(source, R.id.pcLoginTipLl, "field 'pcLoginTipLl'", LinearLayout.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
    target.pickPictureLl = Utils.findRequiredViewAsType(source, R.id.pick_picture_ll, "field 'pickPictureLl'", LinearLayout.class);
    target.low_light_ll = Utils.findRequiredViewAsType(source, R.id.low_light_ll, "field 'low_light_ll'", LinearLayout.class);
    target.scan_tip_tv = Utils.findRequiredViewAsType(source, R.id.scan_tip_tv, "field 'scan_tip_tv'", TextView.class);
    target.light_tv = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'light_tv'", TextView.class);
    target.light_iv = Utils.findRequiredViewAsType(source, R.id.light_iv, "field 'light_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcLoginTipLl = null;
    target.scannerView = null;
    target.pickPictureLl = null;
    target.low_light_ll = null;
    target.scan_tip_tv = null;
    target.light_tv = null;
    target.light_iv = null;
  }
}
