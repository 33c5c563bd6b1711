/*
 * Connects MineSettingActivity to its layout. The constructor finds each required view under the
 * source view, stores the typed views in the activity's fields and attaches click listeners that
 * all forward to onViewClicked. ButterKnife.bind(this) in the activity creates it with the
 * window's decor view as the source. unbind reverses this by nulling the activity's fields and
 * detaching every listener, and it may run only once.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.UserItemLayout;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineSettingActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners later.
   */
  private View meAccountNumberView;

  private View meNoticeView;

  private View meYinSiView;

  private View btnExitAppView;

  private View userProtocolLayoutView;

  private View meCustomerServiceView;

  private View eraseAccountUilView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw, naming the quoted field or method, when an id is missing from
    // the layout, and castView also checks the view's type. The about row and the title bar get no
    // click listener here.
    target.aboutMeUil = Utils.findRequiredViewAsType(source, R.id.about_me_uil, "field 'aboutMeUil'", UserItemLayout.class);
    view = Utils.findRequiredView(source, R.id.me_accountnumber, "field 'meAccountNumber' and method 'onViewClicked'");
    target.meAccountNumber = Utils.castView(view, R.id.me_accountnumber, "field 'meAccountNumber'", UserItemLayout.class);
    meAccountNumberView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_notice, "field 'meNotice' and method 'onViewClicked'");
    target.meNotice = Utils.castView(view, R.id.me_notice, "field 'meNotice'", UserItemLayout.class);
    meNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_yinsi, "field 'meYinSi' and method 'onViewClicked'");
    target.meYinSi = Utils.castView(view, R.id.me_yinsi, "field 'meYinSi'", UserItemLayout.class);
    meYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_exitApp, "field 'btnExitApp' and method 'onViewClicked'");
    target.btnExitApp = Utils.castView(view, R.id.btn_exitApp, "field 'btnExitApp'", Button.class);
    btnExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol_layout, "field 'userProtocolLayout' and method 'onViewClicked'");
    target.userProtocolLayout = Utils.castView(view, R.id.user_protocol_layout, "field 'userProtocolLayout'", UserItemLayout.class);
    userProtocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_customer_service, "field 'meCustomerService' and method 'onViewClicked'");
    target.meCustomerService = Utils.castView(view, R.id.me_customer_service, "field 'meCustomerService'", UserItemLayout.class);
    meCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is needed only for its click, so the activity has no field for it and only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.erase_account_uil, "method 'onViewClicked'");
    eraseAccountUilView = view;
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
    MineSettingActivity target = this.target;
    // Clearing target right after the check marks the binder as used, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutMeUil = null;
    target.meAccountNumber = null;
    target.meNotice = null;
    target.meYinSi = null;
    target.noahTitleBarLayout = null;
    target.btnExitApp = null;
    target.userProtocolLayout = null;
    target.meCustomerService = null;

    // Detaching the listeners removes the views' references to the activity through these
    // callbacks.
    meAccountNumberView.setOnClickListener(null);
    meAccountNumberView = null;
    meNoticeView.setOnClickListener(null);
    meNoticeView = null;
    meYinSiView.setOnClickListener(null);
    meYinSiView = null;
    btnExitAppView.setOnClickListener(null);
    btnExitAppView = null;
    userProtocolLayoutView.setOnClickListener(null);
    userProtocolLayoutView = null;
    meCustomerServiceView.setOnClickListener(null);
    meCustomerServiceView = null;
    eraseAccountUilView.setOnClickListener(null);
    eraseAccountUilView = null;
  }
}
