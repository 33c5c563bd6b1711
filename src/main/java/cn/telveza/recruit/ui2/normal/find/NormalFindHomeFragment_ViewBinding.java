/*
 * Attaches a NormalFindHomeFragment's view fields to the views with matching ids inside a given
 * root view, and detaches them again. The constructor fills all 24 fields with
 * Utils.findRequiredViewAsType, which throws, naming the field in its message, when an id is
 * missing from the root or its view has another type. unbind() then sets those same 24 fields back
 * to null. Bind once, after the fragment's layout is inflated, and unbind once; a second unbind
 * throws.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedHorizontalScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NormalFindHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays set until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  private NormalFindHomeFragment target;

  /**
   * Runs on the UI thread, with source as the inflated root that holds every id below. Any missing
   * view aborts binding partway, with the earlier fields already set.
   */
  @UiThread
  public NormalFindHomeFragment_ViewBinding(NormalFindHomeFragment target, View source) {
    this.target = target;

    // Each assignment stands alone, so their order does not matter. The quoted text only labels
    // the field in the exception message.
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outerSwipeLayout'", SwipeRefreshLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.findToolbarTopLl = Utils.findRequiredViewAsType(source, R.id.findToolbarTopLl, "field 'findToolbarTopLl'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarBackLl = Utils.findRequiredViewAsType(source, R.id.toolbarBackLl, "field 'toolbarBackLl'", LinearLayout.class);
    target.bigBrandMoreTv = Utils.findRequiredViewAsType(source, R.id.bigBrandMoreTv, "field 'bigBrandMoreTv'", TextView.class);
    target.bigBrandListLl = Utils.findRequiredViewAsType(source, R.id.bigBrandListLl, "field 'bigBrandListLl'", LinearLayout.class);
    target.bigBrandTitleLl = Utils.findRequiredViewAsType(source, R.id.bigBrandTitleLl, "field 'bigBrandTitleLl'", LinearLayout.class);
    target.bigBrandListHSV = Utils.findRequiredViewAsType(source, R.id.bigBrandListHSV, "field 'bigBrandListHSV'", ListenedHorizontalScrollView.class);
    target.scannerIv = Utils.findRequiredViewAsType(source, R.id.scannerIv, "field 'scannerIv'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.choose_address_rl = Utils.findRequiredViewAsType(source, R.id.choose_address_rl, "field 'choose_address_rl'", RelativeLayout.class);
    target.locationLogoIv = Utils.findRequiredViewAsType(source, R.id.locationLogoIv, "field 'locationLogoIv'", ImageView.class);
    target.commSearchRl = Utils.findRequiredViewAsType(source, R.id.commSearchRl, "field 'commSearchRl'", RelativeLayout.class);
    target.fangdajingIv = Utils.findRequiredViewAsType(source, R.id.fangdajingIv, "field 'fangdajingIv'", ImageView.class);
    target.commSearchTv = Utils.findRequiredViewAsType(source, R.id.commSearchTv, "field 'commSearchTv'", TextView.class);
    target.addNewIntentionIv = Utils.findRequiredViewAsType(source, R.id.addNewIntentionIv, "field 'addNewIntentionIv'", ImageView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.topBanner, "field 'topBanner'", Banner.class);
    target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
    target.recruitSocialLl = Utils.findRequiredViewAsType(source, R.id.recruitSocialLl, "field 'recruitSocialLl'", LinearLayout.class);
    target.recruitSchoolLl = Utils.findRequiredViewAsType(source, R.id.recruitSchoolLl, "field 'recruitSchoolLl'", LinearLayout.class);
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment keeps references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is released.
    NormalFindHomeFragment target = this.target;
    // Guards against a double unbind. The first call leaves target null, so any later call fails
    // here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference to the fragment before the fragment's view fields are
    // cleared.
    this.target = null;

    // Clearing each field means the fragment no longer holds views from a layout that has been
    // torn down.
    target.horizontalProgressBar = null;
    target.outerSwipeLayout = null;
    target.magic_indicator = null;
    target.contentVp = null;
    target.findToolbarTopLl = null;
    target.appBarLayout = null;
    target.toolbarBackLl = null;
    target.bigBrandMoreTv = null;
    target.bigBrandListLl = null;
    target.bigBrandTitleLl = null;
    target.bigBrandListHSV = null;
    target.scannerIv = null;
    target.locationTv = null;
    target.choose_address_rl = null;
    target.locationLogoIv = null;
    target.commSearchRl = null;
    target.fangdajingIv = null;
    target.commSearchTv = null;
    target.addNewIntentionIv = null;
    target.topBanner = null;
    target.banner_card_view = null;
    target.recruitSocialLl = null;
    target.recruitSchoolLl = null;
    target.spacePopupsLayout = null;
  }
}
