/*
 * Connects IndexNormalFragment's view fields to the views in a layout and gives three click
 * targets listeners built from this binding and the fragment. The constructor looks up each view
 * by id, and a missing or wrongly typed view fails with the field's name. The three clickable
 * views are kept so that unbind can detach their listeners. unbind clears the target, every bound
 * field and those views, and a second call throws.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexNormalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private IndexNormalFragment target;

  /**
   * The clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View chooseAddressView;

  private View chooseJobView;

  private View searchJobView;

  @UiThread
  public IndexNormalFragment_ViewBinding(final IndexNormalFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field, kept, and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.tv_chooseAddress, "field 'chooseAddressTv'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new IndexNormalChooseAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_choose_job, "field 'llChooseJob' and method 'onClick'");
    target.llChooseJob = Utils.castView(view, R.id.ll_choose_job, "field 'llChooseJob'", LinearLayout.class);
    chooseJobView = view;
    view.setOnClickListener(new IndexNormalChooseJobClickListener(this, target));
    // Views without click handling need only a single typed lookup.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.ivSearchJob = Utils.findRequiredViewAsType(source, R.id.iv_search_job, "field 'ivSearchJob'", ImageView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_searchjob, "field 'tvSearchJob' and method 'onClick'");
    target.tvSearchJob = Utils.castView(view, R.id.tv_searchjob, "field 'tvSearchJob'", TextView.class);
    searchJobView = view;
    view.setOnClickListener(new IndexNormalSearchJobClickListener(this, target));
    target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
    target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'bannerIndex'", Banner.class);
    target.flipperPartRl = Utils.findRequiredViewAsType(source, R.id.flipper_part_rl, "field 'flipperPartRl'", RelativeLayout.class);
    target.vfNews = Utils.findRequiredViewAsType(source, R.id.vf_news, "field 'vfNews'", ViewFlipper.class);
    target.activity_banner_card_view = Utils.findRequiredViewAsType(source, R.id.activity_banner_card_view, "field 'activity_banner_card_view'", CardView.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.iv_activity_banner, "field 'activityBanner'", Banner.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rollViewVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollViewVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalFragment target = this.target;
    // Guards against a second unbind, since every field has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views it no longer uses.
    target.chooseAddressTv = null;
    target.llChooseJob = null;
    target.rlSearch = null;
    target.ivSearchJob = null;
    target.llBanner = null;
    target.tvSearchJob = null;
    target.banner_card_view = null;
    target.bannerIndex = null;
    target.flipperPartRl = null;
    target.vfNews = null;
    target.activity_banner_card_view = null;
    target.activityBanner = null;
    target.outerSwipeLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.rollViewVp = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that point back to the fragment.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseJobView.setOnClickListener(null);
    chooseJobView = null;
    searchJobView.setOnClickListener(null);
    searchJobView = null;
  }
}
