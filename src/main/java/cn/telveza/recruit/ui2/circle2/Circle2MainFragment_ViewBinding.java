/*
 * Connects Circle2MainFragment's view fields to views found under a given root view, and clears
 * them again later. The constructor looks up each id under source and checks its class before
 * filling the fragment's field. unbind drops the fragment reference and nulls those same six
 * fields. Each binding object can be unbound only once.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Circle2MainFragment_ViewBinding implements Unbinder {
  private Circle2MainFragment target;

  @UiThread
  public Circle2MainFragment_ViewBinding(Circle2MainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the named
    // class, so the layout must contain all six views.
    target.circle2SearchRl = Utils.findRequiredViewAsType(source, R.id.circle2SearchRl, "field 'circle2SearchRl'", RelativeLayout.class);
    target.circle2AddIb = Utils.findRequiredViewAsType(source, R.id.circle2AddIb, "field 'circle2AddIb'", ImageButton.class);
    target.circle2AddPub = Utils.findRequiredViewAsType(source, R.id.circle2AddPub, "field 'circle2AddPub'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.circle2ContentVp = Utils.findRequiredViewAsType(source, R.id.circle2ContentVp, "field 'circle2ContentVp'", ViewPager.class);
    // The field name differs from the id here. Renaming either one means editing both this line
    // and the matching line in unbind.
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.circle2ActivityFl, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2MainFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle2SearchRl = null;
    target.circle2AddIb = null;
    target.circle2AddPub = null;
    target.magicIndicator = null;
    target.circle2ContentVp = null;
    target.spacePopupsLayout = null;
  }
}
