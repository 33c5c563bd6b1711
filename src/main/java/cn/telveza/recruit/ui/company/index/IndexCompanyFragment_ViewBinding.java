/*
 * Binds the views of an IndexCompanyFragment. The constructor finds each required view in the
 * source by id, casts it and stores it in the fragment's field, and it wires three views to the
 * fragment's onClick. Those three views are also kept here so that unbind can remove their
 * listeners. unbind may be called only once; it clears every fragment field it set and every
 * listener it added.
 */
package cn.telveza.recruit.ui.company.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexCompanyFragment_ViewBinding implements Unbinder {
  private IndexCompanyFragment target;
  /**
   * Kept only so unbind can detach the listeners; chooseJobView has no fragment field of its own.
   */
  private View tvSearchJobView;

  private View chooseAddressView;

  private View chooseJobView;

  /**
   * Must run on the main thread because it touches views.
   */
  @UiThread
  public IndexCompanyFragment_ViewBinding(final IndexCompanyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.searchjobFl = Utils.findRequiredViewAsType(source, R.id.searchjobFl, "field 'searchjobFl'", FrameLayout.class);
    target.searchjobIv = Utils.findRequiredViewAsType(source, R.id.searchjobIv, "field 'searchjobIv'", ImageView.class);
    // The search text view is both stored in a field and given a click handler, so it is found
    // first and then cast separately.
    View view = Utils.findRequiredView(source, R.id.tv_searchjob, "field 'tvSearchJob' and method 'onClick'");
    target.tvSearchJob = Utils.castView(view, R.id.tv_searchjob, "field 'tvSearchJob'", TextView.class);
    tvSearchJobView = view;
    // The debouncing listener drops a click that follows another too quickly, then passes the
    // clicked view to the fragment's shared onClick, so that method can tell the three sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.tv_chooseAddress, "field 'chooseAddressTv'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activity_banner_card_view = Utils.findRequiredViewAsType(source, R.id.activity_banner_card_view, "field 'activity_banner_card_view'", CardView.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", Banner.class);
    target.banner_index_card_view = Utils.findRequiredViewAsType(source, R.id.banner_index_card_view, "field 'banner_index_card_view'", CardView.class);
    target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'bannerIndex'", Banner.class);
    target.rollViewVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollViewVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
    target.pusherFab = Utils.findRequiredViewAsType(source, R.id.pusherFab, "field 'pusherFab'", FloatingActionButton.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
    // This row has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_choose_job, "method 'onClick'");
    chooseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCompanyFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.rlSearch = null;
    target.llBanner = null;
    target.searchjobFl = null;
    target.searchjobIv = null;
    target.tvSearchJob = null;
    target.chooseAddressTv = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.activity_banner_card_view = null;
    target.activityBanner = null;
    target.banner_index_card_view = null;
    target.bannerIndex = null;
    target.rollViewVp = null;
    target.magicIndicator = null;
    target.outerSwipeLayout = null;
    target.pusherFab = null;
    target.collapsingToolbarLayout = null;
    target.spacePopupsLayout = null;

    // Removing each listener breaks the link from view to fragment that the anonymous handlers
    // hold, before the stored views are dropped.
    tvSearchJobView.setOnClickListener(null);
    tvSearchJobView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseJobView.setOnClickListener(null);
    chooseJobView = null;
  }
}
