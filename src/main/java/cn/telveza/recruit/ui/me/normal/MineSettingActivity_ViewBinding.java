/*
 * Binds the five controls of the personal settings layout to MineSettingActivity's fields and
 * routes all their clicks to a single onViewClicked. Four controls are cast to UserItemLayout and
 * the exit control to Button. Each is stored on the target and in a private field so unbind can
 * detach the listener. The constructor attaches listeners, unbind removes them, and a second
 * unbind throws.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

/**
 * Keeps the target and each of the five clicked views so unbind can clear them.
 */
public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  private View meAccountnumberView;

  private View meNoticeView;

  private View meYinsiView;

  private View btnExitAppView;

  private View meCustomerServiceView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.me_accountnumber, "field 'meAccountnumber' and method 'onViewClicked'");
    target.meAccountnumber = Utils.castView(view, R.id.me_accountnumber, "field 'meAccountnumber'", UserItemLayout.class);
    meAccountnumberView = view;
    // Each debouncing listener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which tells controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_notice, "field 'meNotice' and method 'onViewClicked'");
    target.meNotice = Utils.castView(view, R.id.me_notice, "field 'meNotice'", UserItemLayout.class);
    meNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_yinsi, "field 'meYinsi' and method 'onViewClicked'");
    target.meYinsi = Utils.castView(view, R.id.me_yinsi, "field 'meYinsi'", UserItemLayout.class);
    meYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exitApp, "field 'btnExitApp' and method 'onViewClicked'");
    // The exit control is the only one cast to Button rather than UserItemLayout; a layout element
    // of another type fails this cast.
    target.btnExitApp = Utils.castView(view, R.id.btn_exitApp, "field 'btnExitApp'", Button.class);
    btnExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_customer_service, "field 'meCustomerService' and method 'onViewClicked'");
    // The customer-service row is the last bound; its click starts the permission check in the
    // activity.
    target.meCustomerService = Utils.castView(view, R.id.me_customer_service, "field 'meCustomerService'", UserItemLayout.class);
    meCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so a torn-down layout is not kept reachable through them.
    target.meAccountnumber = null;
    target.meNotice = null;
    target.meYinsi = null;
    target.btnExitApp = null;
    target.meCustomerService = null;

    // Removes each listener, since the anonymous listeners hold the activity, then drops the view
    // reference.
    meAccountnumberView.setOnClickListener(null);
    meAccountnumberView = null;
    meNoticeView.setOnClickListener(null);
    meNoticeView = null;
    meYinsiView.setOnClickListener(null);
    meYinsiView = null;
    btnExitAppView.setOnClickListener(null);
    btnExitAppView = null;
    meCustomerServiceView.setOnClickListener(null);
    meCustomerServiceView = null;
  }
}
