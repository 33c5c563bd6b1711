/*
 * Connects MineCompanyFragment's view fields and click handling to an inflated layout through
 * ButterKnife's Unbinder contract. The constructor looks up each id under the given root view and
 * stores typed references in the fragment's fields. It attaches a debouncing listener to eighteen
 * views, and every one of them forwards to the fragment's single onViewClicked method. Those
 * clickable views are also kept in this class so that unbind can detach their listeners after it
 * clears the fragment's fields. The constructor must run on the UI thread once the layout exists,
 * and unbind works only once: a second call throws.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import com.youth.banner.Banner;

public class MineCompanyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineCompanyFragment target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener; the
   * listener is an anonymous class that captures the fragment, so leaving it on the view would
   * keep the fragment reachable from the view tree.
   */
  private View rlMineUserinfoView;

  private View btnCompanyJobPostView;

  private View btnCompanyPersonView;

  private View btnCollectCvView;

  private View btnSendedView;

  private View btnCompanyChatView;

  private View btnCompanyWaitView;

  private View btnNoteFitView;

  private View itemMineCompanyInfoView;

  private View itemMineCompanySurveyView;

  private View itemMyIntegralView;

  private View itemMyChangeLevelView;

  private View itemMineSuggestView;

  private View settingIvView;

  private View itemMyWalletView;

  private View itemMyGiftsView;

  private View llLiveView;

  private View scoreLlView;

  /**
   * source is the root to search, normally the fragment's inflated layout; every lookup below is
   * required, so a layout that lacks one of these ids, or holds it under a different widget class,
   * fails here with an IllegalStateException whose message includes the quoted description string.
   */
  @UiThread
  public MineCompanyFragment_ViewBinding(final MineCompanyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one step; it is used for
    // fields that need no click listener.
    target.bannerMe = Utils.findRequiredViewAsType(source, R.id.banner_me, "field 'bannerMe'", Banner.class);
    // Reused for each clickable view: the lookup and the cast are split so the raw View can also
    // be stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_mine_userinfo, "field 'rlMineUserinfo' and method 'onViewClicked'");
    target.rlMineUserinfo = Utils.castView(view, R.id.rl_mine_userinfo, "field 'rlMineUserinfo'", RelativeLayout.class);
    rlMineUserinfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same fragment method with the clicked view
        // as its only argument, so the fragment has to tell the sources apart from that view
        // alone, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_job_post, "field 'btnCompanyJobPost' and method 'onViewClicked'");
    target.btnCompanyJobPost = Utils.castView(view, R.id.btn_company_job_post, "field 'btnCompanyJobPost'", Button.class);
    btnCompanyJobPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company_person, "field 'btnCompanyPerson' and method 'onViewClicked'");
    target.btnCompanyPerson = Utils.castView(view, R.id.btn_company_person, "field 'btnCompanyPerson'", Button.class);
    btnCompanyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_cv, "field 'btnCollectCv' and method 'onViewClicked'");
    target.btnCollectCv = Utils.castView(view, R.id.btn_collect_cv, "field 'btnCollectCv'", Button.class);
    btnCollectCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendTimes = Utils.findRequiredViewAsType(source, R.id.tv_sendTimes, "field 'tvSendTimes'", TextView.class);
    // btnSended, btnCompanyChat, btnCompanyWait and btnNoteFit are bound as LinearLayout
    // containers, while the counts shown inside them are separate TextView fields bound on their
    // own.
    view = Utils.findRequiredView(source, R.id.btn_sended, "field 'btnSended' and method 'onViewClicked'");
    target.btnSended = Utils.castView(view, R.id.btn_sended, "field 'btnSended'", LinearLayout.class);
    btnSendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_chat, "field 'btnCompanyChat' and method 'onViewClicked'");
    target.btnCompanyChat = Utils.castView(view, R.id.btn_company_chat, "field 'btnCompanyChat'", LinearLayout.class);
    btnCompanyChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitTimes = Utils.findRequiredViewAsType(source, R.id.tv_waitTimes, "field 'tvWaitTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_wait, "field 'btnCompanyWait' and method 'onViewClicked'");
    target.btnCompanyWait = Utils.castView(view, R.id.btn_company_wait, "field 'btnCompanyWait'", LinearLayout.class);
    btnCompanyWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotFittimes = Utils.findRequiredViewAsType(source, R.id.tv_notfitTimes, "field 'tvNotFittimes'", TextView.class);
    // The id btn_notfit and the field btnNoteFit are spelled differently; both must stay as
    // written, because one comes from the layout and the other from the fragment.
    view = Utils.findRequiredView(source, R.id.btn_notfit, "field 'btnNoteFit' and method 'onViewClicked'");
    target.btnNoteFit = Utils.castView(view, R.id.btn_notfit, "field 'btnNoteFit'", LinearLayout.class);
    btnNoteFitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five rows bound from here on are UserItemLayout widgets; castView throws if the layout
    // uses another class for any of these ids.
    view = Utils.findRequiredView(source, R.id.item_mine_company_info, "field 'itemMineCompanyInfo' and method 'onViewClicked'");
    target.itemMineCompanyInfo = Utils.castView(view, R.id.item_mine_company_info, "field 'itemMineCompanyInfo'", UserItemLayout.class);
    itemMineCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mine_company_survey, "field 'itemMineCompanySurvey' and method 'onViewClicked'");
    target.itemMineCompanySurvey = Utils.castView(view, R.id.item_mine_company_survey, "field 'itemMineCompanySurvey'", UserItemLayout.class);
    itemMineCompanySurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_integral, "field 'itemMyIntegral' and method 'onViewClicked'");
    target.itemMyIntegral = Utils.castView(view, R.id.item_my_integral, "field 'itemMyIntegral'", UserItemLayout.class);
    itemMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_changeLevel, "field 'itemMyChangeLevel' and method 'onViewClicked'");
    target.itemMyChangeLevel = Utils.castView(view, R.id.item_my_changeLevel, "field 'itemMyChangeLevel'", UserItemLayout.class);
    itemMyChangeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mine_suggest, "field 'itemMineSuggest' and method 'onViewClicked'");
    target.itemMineSuggest = Utils.castView(view, R.id.item_mine_suggest, "field 'itemMineSuggest'", UserItemLayout.class);
    itemMineSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
    target.tv_label_coin = Utils.findRequiredViewAsType(source, R.id.tv_label_coin, "field 'tv_label_coin'", TextView.class);
    target.tv_label_live = Utils.findRequiredViewAsType(source, R.id.tv_label_live, "field 'tv_label_live'", TextView.class);
    // Only the reference is bound here; the refresh listener and colours are left to the fragment.
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    target.qr_scanner_iv = Utils.findRequiredViewAsType(source, R.id.qr_scanner_iv, "field 'qr_scanner_iv'", ImageView.class);
    target.envChangeLl = Utils.findRequiredViewAsType(source, R.id.env_change_ll, "field 'envChangeLl'", LinearLayout.class);
    target.company_mine_top_iv = Utils.findRequiredViewAsType(source, R.id.company_mine_top_iv, "field 'company_mine_top_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'setting_iv' and method 'onViewClicked'");
    // The setting icon is both a fragment field and a click source, so it takes the split
    // lookup-and-cast path like the buttons above.
    target.setting_iv = Utils.castView(view, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
    // From here on, the wallet, gifts, live and score views are bound for clicks only: no fragment
    // field receives them, so the description names just the method, and this class holds the only
    // reference to each view.
    view = Utils.findRequiredView(source, R.id.item_my_wallet, "method 'onViewClicked'");
    itemMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_gifts, "method 'onViewClicked'");
    itemMyGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_ll, "method 'onViewClicked'");
    scoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyFragment target = this.target;
    // A null target means unbind has already run, so a second call fails loudly here instead of
    // dereferencing the view fields already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment first, and the work below continues
    // through the local copy.
    this.target = null;

    // Nulling the fragment's view references lets the view hierarchy be collected when the
    // fragment's view is destroyed while the fragment instance itself lives on.
    target.bannerMe = null;
    target.rlMineUserinfo = null;
    target.tvCoin = null;
    target.tvLive = null;
    target.btnCompanyJobPost = null;
    target.btnCompanyPerson = null;
    target.btnCollectCv = null;
    target.tvSendTimes = null;
    target.btnSended = null;
    target.tvChat = null;
    target.btnCompanyChat = null;
    target.tvWaitTimes = null;
    target.btnCompanyWait = null;
    target.tvNotFittimes = null;
    target.btnNoteFit = null;
    target.itemMineCompanyInfo = null;
    target.itemMineCompanySurvey = null;
    target.itemMyIntegral = null;
    target.itemMyChangeLevel = null;
    target.itemMineSuggest = null;
    target.ivCompanyLogo = null;
    target.tvNikeName = null;
    target.tv_label_coin = null;
    target.tv_label_live = null;
    target.mSwRefresh = null;
    target.tvCompanyStatus = null;
    target.qr_scanner_iv = null;
    target.envChangeLl = null;
    target.company_mine_top_iv = null;
    target.setting_iv = null;
    target.spacePopupsLayout = null;

    // Each listener is removed before its stored view is dropped, so a view that outlives the
    // binding no longer calls into the fragment.
    rlMineUserinfoView.setOnClickListener(null);
    rlMineUserinfoView = null;
    btnCompanyJobPostView.setOnClickListener(null);
    btnCompanyJobPostView = null;
    btnCompanyPersonView.setOnClickListener(null);
    btnCompanyPersonView = null;
    btnCollectCvView.setOnClickListener(null);
    btnCollectCvView = null;
    btnSendedView.setOnClickListener(null);
    btnSendedView = null;
    btnCompanyChatView.setOnClickListener(null);
    btnCompanyChatView = null;
    btnCompanyWaitView.setOnClickListener(null);
    btnCompanyWaitView = null;
    btnNoteFitView.setOnClickListener(null);
    btnNoteFitView = null;
    itemMineCompanyInfoView.setOnClickListener(null);
    itemMineCompanyInfoView = null;
    itemMineCompanySurveyView.setOnClickListener(null);
    itemMineCompanySurveyView = null;
    itemMyIntegralView.setOnClickListener(null);
    itemMyIntegralView = null;
    itemMyChangeLevelView.setOnClickListener(null);
    itemMyChangeLevelView = null;
    itemMineSuggestView.setOnClickListener(null);
    itemMineSuggestView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    // These last four views have no fragment field, so this is the only place their listeners are
    // detached.
    itemMyWalletView.setOnClickListener(null);
    itemMyWalletView = null;
    itemMyGiftsView.setOnClickListener(null);
    itemMyGiftsView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    scoreLlView.setOnClickListener(null);
    scoreLlView = null;
  }
}
