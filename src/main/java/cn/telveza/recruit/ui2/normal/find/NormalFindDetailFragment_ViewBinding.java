/*
 * Connects NormalFindDetailFragment's seven annotated fields to views under a given root and
 * clears them on unbind. Six lookups also check the view's type; topInflaterView only has to
 * exist, since it is held as a plain View. The references are valid only between the constructor
 * and unbind.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NormalFindDetailFragment_ViewBinding implements Unbinder {
  private NormalFindDetailFragment target;

  @UiThread
  public NormalFindDetailFragment_ViewBinding(NormalFindDetailFragment target, View source) {
    this.target = target;

    target.outer_swipe_layout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outer_swipe_layout'", SwipeRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.noahBrandTopIv = Utils.findRequiredViewAsType(source, R.id.noahBrandTopIv, "field 'noahBrandTopIv'", ImageView.class);
    target.topInflaterView = Utils.findRequiredView(source, R.id.topInflaterView, "field 'topInflaterView'");
    target.topVp = Utils.findRequiredViewAsType(source, R.id.topVp, "field 'topVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFindDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind fails the check above
    // with IllegalStateException.
    this.target = null;

    target.outer_swipe_layout = null;
    target.magicIndicator = null;
    target.contentVp = null;
    target.appBarLayout = null;
    target.noahBrandTopIv = null;
    target.topInflaterView = null;
    target.topVp = null;
  }
}
