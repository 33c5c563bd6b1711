/*
 * Connects MtHallBottomFragment's annotated fields to views inside the inflated layout, and
 * unbind() later clears them. The constructor looks up each id in source and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so the layout must contain all six ids.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.InvertedTriangle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MtHallBottomFragment_ViewBinding implements Unbinder {
  private MtHallBottomFragment target;

  @UiThread
  public MtHallBottomFragment_ViewBinding(MtHallBottomFragment target, View source) {
    this.target = target;

    target.containerFl = Utils.findRequiredViewAsType(source, R.id.containerFl, "field 'containerFl'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    target.filterRl = Utils.findRequiredViewAsType(source, R.id.filterRl, "field 'filterRl'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.invertedTriangleIT = Utils.findRequiredViewAsType(source, R.id.invertedTriangleIT, "field 'invertedTriangleIT'", InvertedTriangle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtHallBottomFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, and refreshStyle() relies
    // on addressTv being null to skip styling after this.
    target.containerFl = null;
    target.magicIndicator = null;
    target.addressRl = null;
    target.filterRl = null;
    target.addressTv = null;
    target.invertedTriangleIT = null;
  }
}
