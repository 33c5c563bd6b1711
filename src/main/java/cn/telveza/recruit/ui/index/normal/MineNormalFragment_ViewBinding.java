/*
 * Binds the views of a profile screen layout to fields of MineNormalFragment and sends their
 * clicks to that fragment, following the ButterKnife view-binding pattern. The constructor looks
 * up every view by resource id inside a root view, stores the typed references on the fragment,
 * and attaches a debounced click listener to each clickable view. A private copy of each clickable
 * view is kept here so that unbind can later detach those listeners. The constructor must run
 * first; unbind is then called at most once, after which the instance holds no view or fragment
 * references.
 */
package cn.telveza.recruit.ui.index.normal;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment being bound plus one raw View per click binding, so that listener removal
 * does not depend on fields the fragment might have changed or cleared itself.
 */
public class MineNormalFragment_ViewBinding<T extends MineNormalFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each of these View fields keeps the exact view a listener was attached to, so unbind can call
   * setOnClickListener(null) on it.
   */
  private View viewBtnCvFreshen;

  private View viewBtnCvClickTop;

  private View viewBtnCvEdit;

  private View viewBtnCvSend;

  private View viewBtnCvCollect;

  private View viewBtnJobView;

  private View viewItemMyTask;

  private View viewItemMyWorkTime;

  private View viewItemMyCircle;

  private View viewItemMyChangeLevel;

  private View viewItemMyWallet;

  private View viewItemMyOrder;

  private View viewItemMySetting;

  private View viewItemMyInvite;

  private View viewRlMineUserinfo;

  /**
   * Unlike the others, this view has no matching field on the fragment; it is bound only for its
   * click listener.
   */
  private View viewItemMyFeedback;

  /**
   * Runs on the UI thread, typically once the fragment's layout has been inflated into source; any
   * required id absent from source makes a ButterKnife lookup throw, so the layout and this class
   * must agree on ids.
   */
  @UiThread
  public MineNormalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, naming the fragment field that
    // could not be bound or had the wrong type.
    target.mineNormalLayout = Utils.findRequiredViewAsType(source, R.id.mine_normal_srl, "field 'mineNormalLayout'", SwipeRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
    target.tvOurself = Utils.findRequiredViewAsType(source, R.id.tv_ourself, "field 'tvOurself'", TextView.class);
    target.bannerMe = Utils.findRequiredViewAsType(source, R.id.banner_me, "field 'bannerMe'", Banner.class);
    // Clickable views are found first as a plain View, then cast for the typed field, so the same
    // object serves both as the fragment field and as the listener host kept below.
    view = Utils.findRequiredView(source, R.id.btn_cv_freshen, "field 'btnCvFreshen' and method 'onViewClicked'");
    target.btnCvFreshen = Utils.castView(view, R.id.btn_cv_freshen, "field 'btnCvFreshen'", Button.class);
    viewBtnCvFreshen = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, which guards against double taps triggering an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same fragment method, so onViewClicked must tell the views
        // apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cv_click_top, "field 'btnCvClickTop' and method 'onViewClicked'");
    target.btnCvClickTop = Utils.castView(view, R.id.btn_cv_click_top, "field 'btnCvClickTop'", Button.class);
    viewBtnCvClickTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cv_edit, "field 'btnCvEdit' and method 'onViewClicked'");
    target.btnCvEdit = Utils.castView(view, R.id.btn_cv_edit, "field 'btnCvEdit'", Button.class);
    viewBtnCvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cv_send, "field 'btnCvSend' and method 'onViewClicked'");
    // This view is cast to LinearLayout rather than Button; the cast must match the layout's
    // element type or castView throws at bind time.
    target.btnCvSend = Utils.castView(view, R.id.btn_cv_send, "field 'btnCvSend'", LinearLayout.class);
    viewBtnCvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cv_collect, "field 'btnCvCollect' and method 'onViewClicked'");
    target.btnCvCollect = Utils.castView(view, R.id.btn_cv_collect, "field 'btnCvCollect'", LinearLayout.class);
    viewBtnCvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_view, "field 'btnJobView' and method 'onViewClicked'");
    target.btnJobView = Utils.castView(view, R.id.btn_job_view, "field 'btnJobView'", LinearLayout.class);
    viewBtnJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_task, "field 'itemMyTask' and method 'onViewClicked'");
    // The list rows are bound as UserItemLayout; each row gets its own listener yet reports
    // through the same onViewClicked as the buttons above.
    target.itemMyTask = Utils.castView(view, R.id.item_my_task, "field 'itemMyTask'", UserItemLayout.class);
    viewItemMyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_workTime, "field 'itemMyWorkTime' and method 'onViewClicked'");
    target.itemMyWorkTime = Utils.castView(view, R.id.item_my_workTime, "field 'itemMyWorkTime'", UserItemLayout.class);
    viewItemMyWorkTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_circle, "field 'itemMyCircle' and method 'onViewClicked'");
    target.itemMyCircle = Utils.castView(view, R.id.item_my_circle, "field 'itemMyCircle'", UserItemLayout.class);
    viewItemMyCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_changeLevel, "field 'itemMyChangeLevel' and method 'onViewClicked'");
    target.itemMyChangeLevel = Utils.castView(view, R.id.item_my_changeLevel, "field 'itemMyChangeLevel'", UserItemLayout.class);
    viewItemMyChangeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_wallet, "field 'itemMyWallet' and method 'onViewClicked'");
    target.itemMyWallet = Utils.castView(view, R.id.item_my_wallet, "field 'itemMyWallet'", UserItemLayout.class);
    viewItemMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_order, "field 'itemMyOrder' and method 'onViewClicked'");
    target.itemMyOrder = Utils.castView(view, R.id.item_my_order, "field 'itemMyOrder'", UserItemLayout.class);
    viewItemMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_setting, "field 'itemMySetting' and method 'onViewClicked'");
    target.itemMySetting = Utils.castView(view, R.id.item_my_setting, "field 'itemMySetting'", UserItemLayout.class);
    viewItemMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_invite, "field 'itemMyInvite' and method 'onViewClicked'");
    target.itemMyInvite = Utils.castView(view, R.id.item_my_invite, "field 'itemMyInvite'", UserItemLayout.class);
    viewItemMyInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_userinfo, "field 'rlMineUserinfo' and method 'onViewClicked'");
    target.rlMineUserinfo = Utils.castView(view, R.id.rl_mine_userinfo, "field 'rlMineUserinfo'", RelativeLayout.class);
    viewRlMineUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are display-only: they are stored on the fragment but get no listener
    // and no private copy here.
    target.tvSendTimes = Utils.findRequiredViewAsType(source, R.id.tv_sendTimes, "field 'tvSendTimes'", TextView.class);
    target.tvCollectTimes = Utils.findRequiredViewAsType(source, R.id.tv_collectTimes, "field 'tvCollectTimes'", TextView.class);
    target.tvViewTimes = Utils.findRequiredViewAsType(source, R.id.tv_viewTimes, "field 'tvViewTimes'", TextView.class);
    // Only a listener is attached here, so the fragment cannot reach this view through a field,
    // and unbind has nothing to clear on the fragment for it.
    view = Utils.findRequiredView(source, R.id.item_my_feedback, "method 'onViewClicked'");
    viewItemMyFeedback = view;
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
    T target = this.target;
    // A second call finds target already null and throws, so the owning fragment should guard
    // against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the fragment drop its view references, for example after its view
    // is destroyed while the fragment itself is kept.
    target.mineNormalLayout = null;
    target.ivAvatar = null;
    target.tvNikeName = null;
    target.tvOurself = null;
    target.bannerMe = null;
    target.btnCvFreshen = null;
    target.btnCvClickTop = null;
    target.btnCvEdit = null;
    target.btnCvSend = null;
    target.btnCvCollect = null;
    target.btnJobView = null;
    target.itemMyTask = null;
    target.itemMyWorkTime = null;
    target.itemMyCircle = null;
    target.itemMyChangeLevel = null;
    target.itemMyWallet = null;
    target.itemMyOrder = null;
    target.itemMySetting = null;
    target.itemMyInvite = null;
    target.rlMineUserinfo = null;
    target.tvSendTimes = null;
    target.tvCollectTimes = null;
    target.tvViewTimes = null;

    // Each anonymous listener captures target, so a view that outlives this binding would
    // otherwise keep the fragment reachable; the listener is removed before the local reference is
    // dropped.
    viewBtnCvFreshen.setOnClickListener(null);
    viewBtnCvFreshen = null;
    viewBtnCvClickTop.setOnClickListener(null);
    viewBtnCvClickTop = null;
    viewBtnCvEdit.setOnClickListener(null);
    viewBtnCvEdit = null;
    viewBtnCvSend.setOnClickListener(null);
    viewBtnCvSend = null;
    viewBtnCvCollect.setOnClickListener(null);
    viewBtnCvCollect = null;
    viewBtnJobView.setOnClickListener(null);
    viewBtnJobView = null;
    viewItemMyTask.setOnClickListener(null);
    viewItemMyTask = null;
    viewItemMyWorkTime.setOnClickListener(null);
    viewItemMyWorkTime = null;
    viewItemMyCircle.setOnClickListener(null);
    viewItemMyCircle = null;
    viewItemMyChangeLevel.setOnClickListener(null);
    viewItemMyChangeLevel = null;
    viewItemMyWallet.setOnClickListener(null);
    viewItemMyWallet = null;
    viewItemMyOrder.setOnClickListener(null);
    viewItemMyOrder = null;
    viewItemMySetting.setOnClickListener(null);
    viewItemMySetting = null;
    viewItemMyInvite.setOnClickListener(null);
    viewItemMyInvite = null;
    viewRlMineUserinfo.setOnClickListener(null);
    viewRlMineUserinfo = null;
    // The feedback view is cleared like the others even though the fragment has no field for it,
    // since its listener still captures the fragment.
    viewItemMyFeedback.setOnClickListener(null);
    viewItemMyFeedback = null;

    // Done last so the null check at the top of unbind can detect a repeated call.
    this.target = null;
  }
}
