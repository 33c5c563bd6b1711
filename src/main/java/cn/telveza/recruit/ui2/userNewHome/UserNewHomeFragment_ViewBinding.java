/*
 * Connects each view field of UserNewHomeFragment to its view in a source layout by id, and
 * releases them again. The constructor looks up sixteen ids with ButterKnife's Utils:
 * findRequiredView for three plain View fields, and findRequiredViewAsType for the rest, which
 * also casts to the field's class. A missing id or a wrong type makes the constructor throw, with
 * the field description in the message. unbind may succeed only once per binding: it drops the
 * fragment reference first and then nulls every field.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and cleared by unbind, where null marks the
   * bindings as already released.
   */
  private UserNewHomeFragment fragment;

  @UiThread
  public UserNewHomeFragment_ViewBinding(UserNewHomeFragment target, View source) {
    // The target is stored before any lookup so that unbind later reaches the same fragment.
    this.fragment = target;

    target.topNavBackgroundTv = Utils.findRequiredView(source, R.id.topNavBackgroundTv, "field 'topNavBackgroundTv'");
    target.myNameBackGroundTv = Utils.findRequiredView(source, R.id.myNameBackGroundTv, "field 'myNameBackGroundTv'");
    target.topNavScrollTopEndTv = Utils.findRequiredView(source, R.id.topNavScrollTopEndTv, "field 'topNavScrollTopEndTv'");
    // From here on each lookup fails if the view under that id is not of the named class, for
    // example if statusLayout were not a StatusLayout.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outerSwipeLayout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
    target.indexSearchRl = Utils.findRequiredViewAsType(source, R.id.indexSearchRl, "field 'indexSearchRl'", RelativeLayout.class);
    target.quickListLl = Utils.findRequiredViewAsType(source, R.id.quickListLl, "field 'quickListLl'", LinearLayout.class);
    target.scannerIv = Utils.findRequiredViewAsType(source, R.id.scannerIv, "field 'scannerIv'", ImageView.class);
    target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
    target.free_banner = Utils.findRequiredViewAsType(source, R.id.free_banner, "field 'free_banner'", FreeBanner.class);
    target.topMenusVp = Utils.findRequiredViewAsType(source, R.id.topMenusVp, "field 'topMenusVp'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.addNewIntentionIv = Utils.findRequiredViewAsType(source, R.id.addNewIntentionIv, "field 'addNewIntentionIv'", AppCompatImageView.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNewHomeFragment fragment = this.fragment;
    // A second unbind finds null here and throws IllegalStateException rather than clearing an
    // already cleared fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Every field set in the constructor is nulled so the fragment holds no views once its layout
    // is gone. A field added to the constructor needs a matching line here.
    fragment.topNavBackgroundTv = null;
    fragment.myNameBackGroundTv = null;
    fragment.topNavScrollTopEndTv = null;
    fragment.coordinatorLayout = null;
    fragment.appBarLayout = null;
    fragment.statusLayout = null;
    fragment.outerSwipeLayout = null;
    fragment.indexSearchRl = null;
    fragment.quickListLl = null;
    fragment.scannerIv = null;
    fragment.banner_card_view = null;
    fragment.free_banner = null;
    fragment.topMenusVp = null;
    fragment.magic_indicator = null;
    fragment.addNewIntentionIv = null;
    fragment.contentVp = null;
  }
}
