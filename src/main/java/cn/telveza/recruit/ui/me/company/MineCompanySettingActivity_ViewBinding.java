/*
 * Binds the five setting rows and the logout button of MineCompanySettingActivity to its fields
 * and routes each view's clicks to its onViewClicked. Each view is looked up by id under the
 * source view, cast to the field's type and stored both on the activity and in a private field
 * here, so unbind can later detach the listener. unbind clears the activity fields, then the
 * listeners, and may run only once per binding.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

public class MineCompanySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding already cleared.
   */
  private MineCompanySettingActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View setupInformationView;

  private View setupTeamView;

  private View setupMobileView;

  private View setupPasswordView;

  private View invitationView;

  private View exitAppView;

  @UiThread
  public MineCompanySettingActivity_ViewBinding(MineCompanySettingActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanySettingActivity_ViewBinding(final MineCompanySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.me_me_setup_information, "field 'meMeSetupInformation' and method 'onViewClicked'");
    // castView throws if the view is not a UserItemLayout, again naming the field.
    target.meMeSetupInformation = Utils.castView(view, R.id.me_me_setup_information, "field 'meMeSetupInformation'", UserItemLayout.class);
    setupInformationView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_me_setup_team, "field 'meMeSetupTeam' and method 'onViewClicked'");
    target.meMeSetupTeam = Utils.castView(view, R.id.me_me_setup_team, "field 'meMeSetupTeam'", UserItemLayout.class);
    setupTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_me_setup_mobile, "field 'meMeSetupMobile' and method 'onViewClicked'");
    target.meMeSetupMobile = Utils.castView(view, R.id.me_me_setup_mobile, "field 'meMeSetupMobile'", UserItemLayout.class);
    setupMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setup_password, "field 'meSetupPassword' and method 'onViewClicked'");
    target.meSetupPassword = Utils.castView(view, R.id.me_setup_password, "field 'meSetupPassword'", UserItemLayout.class);
    setupPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_invitation, "field 'meInvitation' and method 'onViewClicked'");
    target.meInvitation = Utils.castView(view, R.id.me_invitation, "field 'meInvitation'", UserItemLayout.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company_exitApp, "field 'btnCompanyExitApp' and method 'onViewClicked'");
    // Unlike the rows, this view is cast to Button.
    target.btnCompanyExitApp = Utils.castView(view, R.id.btn_company_exitApp, "field 'btnCompanyExitApp'", Button.class);
    exitAppView = view;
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
    MineCompanySettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.meMeSetupInformation = null;
    target.meMeSetupTeam = null;
    target.meMeSetupMobile = null;
    target.meSetupPassword = null;
    target.meInvitation = null;
    target.btnCompanyExitApp = null;

    // Each anonymous listener holds the activity as target, so removing it from the view releases
    // that reference.
    setupInformationView.setOnClickListener(null);
    setupInformationView = null;
    setupTeamView.setOnClickListener(null);
    setupTeamView = null;
    setupMobileView.setOnClickListener(null);
    setupMobileView = null;
    setupPasswordView.setOnClickListener(null);
    setupPasswordView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
  }
}
