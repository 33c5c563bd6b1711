/*
 * Wires the fragment's annotated fields to the views of a given layout, attaches click listeners,
 * and undoes both in unbind. The constructor looks up each view by id with ButterKnife's required
 * lookups, which throw if an id is missing or a view has the wrong type, so the layout must
 * contain every id. References to the three clickable views are kept only so unbind can detach
 * their listeners. unbind clears the target first, so a second call throws, and then nulls every
 * field and removes each listener.
 */
package cn.telveza.recruit.ui.index.company.fragment;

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

public class IndexCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private IndexCompanyFragment target;

  private View tvSearchJobView;
  private View chooseAddressView;
  private View chooseJobView;

  @UiThread
  public IndexCompanyFragment_ViewBinding(final IndexCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.flipperPartRl = Utils.findRequiredViewAsType(source, R.id.flipper_part_rl, "field 'flipperPartRl'", RelativeLayout.class);
    // This id backs both a field and a click handler, so it is looked up untyped, cast separately
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_searchjob, "field 'tvSearchJob' and method 'onClick'");
    target.tvSearchJob = Utils.castView(view, R.id.tv_searchjob, "field 'tvSearchJob'", TextView.class);
    tvSearchJobView = view;
    // The listener receives both this binding and the fragment.
    view.setOnClickListener(new IndexCompanyClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.tv_chooseAddress, "field 'chooseAddressTv'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new IndexCompanyClickListenerTwo(this, target));
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearchJob = Utils.findRequiredViewAsType(source, R.id.iv_search_job, "field 'ivSearchJob'", ImageView.class);
    target.activity_banner_card_view = Utils.findRequiredViewAsType(source, R.id.activity_banner_card_view, "field 'activity_banner_card_view'", CardView.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", Banner.class);
    target.banner_index_card_view = Utils.findRequiredViewAsType(source, R.id.banner_index_card_view, "field 'banner_index_card_view'", CardView.class);
    target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'bannerIndex'", Banner.class);
    target.vfNews = Utils.findRequiredViewAsType(source, R.id.vf_news, "field 'vfNews'", ViewFlipper.class);
    target.rollViewVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollViewVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outer_swipe_layout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
    // ll_choose_job has only a click binding and no field, so its view is stored just to detach
    // the listener later.
    view = Utils.findRequiredView(source, R.id.ll_choose_job, "method 'onClick'");
    chooseJobView = view;
    view.setOnClickListener(new IndexCompanyClickListenerThree(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCompanyFragment target = this.target;
    // Guards against a double unbind, since every field below is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.llBanner = null;
    target.flipperPartRl = null;
    target.tvSearchJob = null;
    target.chooseAddressTv = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivSearchJob = null;
    target.activity_banner_card_view = null;
    target.activityBanner = null;
    target.banner_index_card_view = null;
    target.bannerIndex = null;
    target.vfNews = null;
    target.rollViewVp = null;
    target.magicIndicator = null;
    target.outerSwipeLayout = null;

    // Detaching the listeners stops the views from holding the listener objects, which were given
    // this binding and the fragment.
    tvSearchJobView.setOnClickListener(null);
    tvSearchJobView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseJobView.setOnClickListener(null);
    chooseJobView = null;
  }
}
