/*
 * Binds the fragment's thirteen view fields from a given root view and routes clicks on three of
 * them (address text, job row, search text) to the fragment's `onClick`. Those three views are
 * also kept here so `unbind` can detach their listeners after nulling every field. The binding
 * holds the fragment until `unbind`; a second `unbind` throws.
 */
package cn.telveza.recruit.ui.normal.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexNormalFragment_ViewBinding implements Unbinder {
  private IndexNormalFragment target;

  /**
   * Kept because `unbind` nulls the fragment's field but still needs the view to remove its click
   * listener.
   */
  private View chooseAddressView;

  private View jobView;

  private View searchView;

  /**
   * Only this two-argument form exists, so the caller must supply the root view to search.
   */
  @UiThread
  public IndexNormalFragment_ViewBinding(IndexNormalFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; `castView` throws if the view is not a
    // TextView, and `findRequiredView` throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.tv_chooseAddress, "field 'chooseAddressTv'", TextView.class);
    chooseAddressView = view;
    // `DebouncingOnClickListener` ignores clicks that arrive before the previous click's posted
    // reset has run, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_job, "field 'llChooseJob' and method 'onClick'");
    target.llChooseJob = Utils.castView(view, R.id.ll_choose_job, "field 'llChooseJob'", LinearLayout.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `rlSearch` and `llBanner` are bound as fields only, with no click handling.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_searchjob, "field 'tvSearchJob' and method 'onClick'");
    target.tvSearchJob = Utils.castView(view, R.id.tv_searchjob, "field 'tvSearchJob'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
    target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'bannerIndex'", Banner.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rollViewVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollViewVp'", ViewPager.class);
    // Like every required lookup here, a missing `um0013_ll` view makes construction throw.
    target.um0013Ll = Utils.findRequiredViewAsType(source, R.id.um0013_ll, "field 'um0013Ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalFragment target = this.target;
    // Clearing the target first makes any later `unbind` fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAddressTv = null;
    target.llChooseJob = null;
    target.rlSearch = null;
    target.llBanner = null;
    target.tvSearchJob = null;
    target.banner_card_view = null;
    target.bannerIndex = null;
    target.outerSwipeLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.rollViewVp = null;
    target.um0013Ll = null;

    // Removing the listeners stops the views, which may outlive this binding, from calling back
    // into the fragment after unbind.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
