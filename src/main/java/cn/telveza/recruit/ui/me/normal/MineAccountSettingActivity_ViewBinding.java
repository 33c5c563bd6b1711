/*
 * Binds the three rows of the account settings layout to the activity's fields and sends their
 * clicks to onViewClicked. The constructor finds each view by id, casts it to UserItemLayout,
 * assigns it to the target and keeps its own reference so unbind can detach the listener later.
 * unbind clears both sides and may run only once.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.UserItemLayout;

/**
 * Holds the bound activity and the clicked views until unbind.
 */
public class MineAccountSettingActivity_ViewBinding implements Unbinder {
  private MineAccountSettingActivity target;

  private View meMeSetupModifyView;

  private View meSetupPasswordView;

  private View meCommentsView;

  @UiThread
  public MineAccountSettingActivity_ViewBinding(MineAccountSettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountSettingActivity_ViewBinding(final MineAccountSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.me_me_setup_modify, "field 'meMeSetupModify' and method 'onViewClicked'");
    target.meMeSetupModify = Utils.castView(view, R.id.me_me_setup_modify, "field 'meMeSetupModify'", UserItemLayout.class);
    meMeSetupModifyView = view;
    // A debouncing listener filters out rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setup_password, "field 'meSetupPassword' and method 'onViewClicked'");
    target.meSetupPassword = Utils.castView(view, R.id.me_setup_password, "field 'meSetupPassword'", UserItemLayout.class);
    meSetupPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_comments, "field 'meComments' and method 'onViewClicked'");
    target.meComments = Utils.castView(view, R.id.me_comments, "field 'meComments'", UserItemLayout.class);
    meCommentsView = view;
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
    MineAccountSettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meMeSetupModify = null;
    target.meSetupPassword = null;
    target.meComments = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    meMeSetupModifyView.setOnClickListener(null);
    meMeSetupModifyView = null;
    meSetupPasswordView.setOnClickListener(null);
    meSetupPasswordView = null;
    meCommentsView.setOnClickListener(null);
    meCommentsView = null;
  }
}
