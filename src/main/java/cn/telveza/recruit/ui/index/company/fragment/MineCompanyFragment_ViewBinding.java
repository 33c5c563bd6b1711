/*
 * Binds the company profile fragment to its inflated layout: each required view is looked up by
 * id, type-checked and stored in a field of the fragment, and each tappable view also gets its own
 * click listener. The constructor must be given the layout's root view and does all lookups at
 * once, so a missing or wrongly typed view fails right away rather than as a later null field. The
 * binding keeps a private reference to every view it attached a listener to, so unbind can remove
 * those listeners. unbind clears the fragment's view fields and listeners and can run only once.
 */
package cn.telveza.recruit.ui.index.company.fragment;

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
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

import com.youth.banner.Banner;

public class MineCompanyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private MineCompanyFragment target;

  /**
   * This field and the sixteen below it hold the 17 views that have listeners, so unbind can
   * detach them; the wallet, live and score views exist only here, because the fragment has no
   * field for them.
   */
  private View bannerMeView;

  private View rlMineUserinfoView;

  private View btnCompanyJobPostView;

  private View btnCompanyPersonView;

  private View btnCollectCvView;

  private View btnSendedView;

  private View btnCompanyChatView;

  private View btnCompanyWaitView;

  private View btnNoteFitView;

  private View itemMineCompanyInfoView;

  private View itemCompanySettingView;

  private View itemMyIntegralView;

  private View itemMyChangeLevelView;

  private View itemMineSuggestView;

  private View itemMyWalletView;

  private View llLiveView;

  private View scoreLlView;

  /**
   * findRequiredView throws IllegalStateException, with the description text, when an id is absent
   * from the layout, and castView throws when the view has another type, so any layout change to
   * these ids fails at bind time.
   */
  @UiThread
  public MineCompanyFragment_ViewBinding(final MineCompanyFragment target, View source) {
    this.target = target;

    // One reused local carries each found view through the cast, the saved field and the listener
    // setup in turn.
    View view;
    // The description names both the field and the handler, so the error message points to
    // everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.banner_me, "field 'bannerMe' and method 'onViewClicked'");
    target.bannerMe = Utils.castView(view, R.id.banner_me, "field 'bannerMe'", Banner.class);
    bannerMeView = view;
    // Each listener keeps its own reference to the fragment rather than reading this.target, so it
    // still holds the fragment after unbind; unbind therefore detaches it from the view.
    view.setOnClickListener(new BannerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_mine_userinfo, "field 'rlMineUserinfo' and method 'onViewClicked'");
    target.rlMineUserinfo = Utils.castView(view, R.id.rl_mine_userinfo, "field 'rlMineUserinfo'", RelativeLayout.class);
    rlMineUserinfoView = view;
    view.setOnClickListener(new UserInfoClickListener(this, target));
    // Views that are only displayed use findRequiredViewAsType, which finds and casts in one call,
    // and the binding keeps no copy of them since they have no listener.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_job_post, "field 'btnCompanyJobPost' and method 'onViewClicked'");
    target.btnCompanyJobPost = Utils.castView(view, R.id.btn_company_job_post, "field 'btnCompanyJobPost'", Button.class);
    btnCompanyJobPostView = view;
    view.setOnClickListener(new JobPostClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_company_person, "field 'btnCompanyPerson' and method 'onViewClicked'");
    target.btnCompanyPerson = Utils.castView(view, R.id.btn_company_person, "field 'btnCompanyPerson'", Button.class);
    btnCompanyPersonView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_collect_cv, "field 'btnCollectCv' and method 'onViewClicked'");
    target.btnCollectCv = Utils.castView(view, R.id.btn_collect_cv, "field 'btnCollectCv'", Button.class);
    btnCollectCvView = view;
    view.setOnClickListener(new CollectCvClickListener(this, target));
    target.tvSendTimes = Utils.findRequiredViewAsType(source, R.id.tv_sendTimes, "field 'tvSendTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sended, "field 'btnSended' and method 'onViewClicked'");
    target.btnSended = Utils.castView(view, R.id.btn_sended, "field 'btnSended'", LinearLayout.class);
    btnSendedView = view;
    view.setOnClickListener(new SentClickListener(this, target));
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_chat, "field 'btnCompanyChat' and method 'onViewClicked'");
    target.btnCompanyChat = Utils.castView(view, R.id.btn_company_chat, "field 'btnCompanyChat'", LinearLayout.class);
    btnCompanyChatView = view;
    view.setOnClickListener(new ChatClickListener(this, target));
    target.tvWaitTimes = Utils.findRequiredViewAsType(source, R.id.tv_waitTimes, "field 'tvWaitTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_company_wait, "field 'btnCompanyWait' and method 'onViewClicked'");
    target.btnCompanyWait = Utils.castView(view, R.id.btn_company_wait, "field 'btnCompanyWait'", LinearLayout.class);
    btnCompanyWaitView = view;
    // The wait and not-fit buttons use their own listener classes, MineCompanyClickListener and
    // MineCompanyClickListenerAlt, rather than the pattern used for the rest.
    view.setOnClickListener(new MineCompanyClickListener(this, target));
    target.tvNotFittimes = Utils.findRequiredViewAsType(source, R.id.tv_notfitTimes, "field 'tvNotFittimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_notfit, "field 'btnNoteFit' and method 'onViewClicked'");
    target.btnNoteFit = Utils.castView(view, R.id.btn_notfit, "field 'btnNoteFit'", LinearLayout.class);
    btnNoteFitView = view;
    view.setOnClickListener(new MineCompanyClickListenerAlt(this, target));
    view = Utils.findRequiredView(source, R.id.item_mine_company_info, "field 'itemMineCompanyInfo' and method 'onViewClicked'");
    target.itemMineCompanyInfo = Utils.castView(view, R.id.item_mine_company_info, "field 'itemMineCompanyInfo'", UserItemLayout.class);
    itemMineCompanyInfoView = view;
    view.setOnClickListener(new CompanyInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_company_setting, "field 'itemCompanySetting' and method 'onViewClicked'");
    target.itemCompanySetting = Utils.castView(view, R.id.item_company_setting, "field 'itemCompanySetting'", UserItemLayout.class);
    itemCompanySettingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_my_integral, "field 'itemMyIntegral' and method 'onViewClicked'");
    target.itemMyIntegral = Utils.castView(view, R.id.item_my_integral, "field 'itemMyIntegral'", UserItemLayout.class);
    itemMyIntegralView = view;
    view.setOnClickListener(new IntegralClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_my_changeLevel, "field 'itemMyChangeLevel' and method 'onViewClicked'");
    target.itemMyChangeLevel = Utils.castView(view, R.id.item_my_changeLevel, "field 'itemMyChangeLevel'", UserItemLayout.class);
    itemMyChangeLevelView = view;
    view.setOnClickListener(new ChangeLevelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_mine_suggest, "field 'itemMineSuggest' and method 'onViewClicked'");
    target.itemMineSuggest = Utils.castView(view, R.id.item_mine_suggest, "field 'itemMineSuggest'", UserItemLayout.class);
    itemMineSuggestView = view;
    view.setOnClickListener(new SuggestClickListener(this, target));
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    target.qrScannerIv = Utils.findRequiredViewAsType(source, R.id.qr_scanner_iv, "field 'qrScannerIv'", ImageView.class);
    // These three views have a click handler but no fragment field, so the description mentions
    // only the method and no cast is done; any View type is accepted.
    view = Utils.findRequiredView(source, R.id.item_my_wallet, "method 'onViewClicked'");
    itemMyWalletView = view;
    view.setOnClickListener(new WalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
    llLiveView = view;
    view.setOnClickListener(new LiveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.score_ll, "method 'onViewClicked'");
    scoreLlView = view;
    view.setOnClickListener(new ScoreClickListener(this, target));
  }

  /**
   * Clears everything the constructor set; any view added to the constructor must also be cleared
   * here, or the fragment keeps a reference to it after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied, checked and then nulled first, so a second call fails with a clear
    // message instead of a NullPointerException on view fields that are already null.
    MineCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all 25 fragment view fields the constructor assigned, covering both the clickable and
    // the display-only ones.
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
    target.itemCompanySetting = null;
    target.itemMyIntegral = null;
    target.itemMyChangeLevel = null;
    target.itemMineSuggest = null;
    target.ivCompanyLogo = null;
    target.tvNikeName = null;
    target.mSwRefresh = null;
    target.tvCompanyStatus = null;
    target.qrScannerIv = null;

    // Each of the 17 saved views loses its listener, which also drops that listener's reference to
    // the fragment, and the binding then releases the view itself.
    bannerMeView.setOnClickListener(null);
    bannerMeView = null;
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
    itemCompanySettingView.setOnClickListener(null);
    itemCompanySettingView = null;
    itemMyIntegralView.setOnClickListener(null);
    itemMyIntegralView = null;
    itemMyChangeLevelView.setOnClickListener(null);
    itemMyChangeLevelView = null;
    itemMineSuggestView.setOnClickListener(null);
    itemMineSuggestView = null;
    itemMyWalletView.setOnClickListener(null);
    itemMyWalletView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    scoreLlView.setOnClickListener(null);
    scoreLlView = null;
  }
}
