/*
 * Connects IndexNormalFragment2's view fields to views in an inflated layout and later detaches
 * them. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching field of the fragment, and unbind clears the same fields again. The two calls work
 * as a pair: bind once, then unbind once, since a second unbind throws.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexNormalFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private IndexNormalFragment2 target;

  /**
   * Every lookup here is required. Butterknife's Utils.findRequiredViewAsType throws
   * IllegalStateException, naming the quoted field, when the id is absent under source or the view
   * has a different class. So a layout missing any of these fourteen ids fails here instead of
   * leaving a null field.
   */
  @UiThread
  public IndexNormalFragment2_ViewBinding(IndexNormalFragment2 target, View source) {
    this.target = target;

    target.choose_address_rl = Utils.findRequiredViewAsType(source, R.id.choose_address_rl, "field 'choose_address_rl'", RelativeLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.fangdajingIb = Utils.findRequiredViewAsType(source, R.id.fangdajingIb, "field 'fangdajingIb'", ImageButton.class);
    target.fangdajingTv = Utils.findRequiredViewAsType(source, R.id.fangdajingTv, "field 'fangdajingTv'", TextView.class);
    target.indexSearchRl = Utils.findRequiredViewAsType(source, R.id.indexSearchRl, "field 'indexSearchRl'", RelativeLayout.class);
    target.scannerIv = Utils.findRequiredViewAsType(source, R.id.scannerIv, "field 'scannerIv'", ImageView.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outerSwipeLayout, "field 'outerSwipeLayout'", SwipeRefreshLayout.class);
    target.indexNormalContentLl = Utils.findRequiredViewAsType(source, R.id.indexNormalContentLl, "field 'indexNormalContentLl'", LinearLayout.class);
    target.indexNormalContentTopLl = Utils.findRequiredViewAsType(source, R.id.indexNormalContentTopLl, "field 'indexNormalContentTopLl'", LinearLayout.class);
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
    target.openIntentRl = Utils.findRequiredViewAsType(source, R.id.openIntentRl, "field 'openIntentRl'", RelativeLayout.class);
    target.addNewIntentionIv = Utils.findRequiredViewAsType(source, R.id.addNewIntentionIv, "field 'addNewIntentionIv'", ImageView.class);
  }

  /**
   * Reads and clears target first, then nulls every bound field so the fragment keeps no view
   * references after its views are gone. A second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexNormalFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_address_rl = null;
    target.locationTv = null;
    target.fangdajingIb = null;
    target.fangdajingTv = null;
    target.indexSearchRl = null;
    target.scannerIv = null;
    target.contentVp = null;
    target.magic_indicator = null;
    target.outerSwipeLayout = null;
    target.indexNormalContentLl = null;
    target.indexNormalContentTopLl = null;
    target.spacePopupsLayout = null;
    target.openIntentRl = null;
    target.addNewIntentionIv = null;
  }
}
