/*
 * ButterKnife binding for MineAccountSettingActivity. It finds each required view in the given
 * root, casts it, and assigns it to the activity's field. The three menu items get debouncing
 * click listeners that forward to onViewClicked. The bound views are kept so that unbind can
 * detach those listeners and clear the activity's fields. A second unbind throws.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.UserItemLayout;

public class MineAccountSettingActivity_ViewBinding implements Unbinder {
  private MineAccountSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View modifyView;
  private View passwordView;
  private View commentsView;

  @UiThread
  public MineAccountSettingActivity_ViewBinding(MineAccountSettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountSettingActivity_ViewBinding(final MineAccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.me_me_setup_modify, "field 'meMeSetupModify' and method 'onViewClicked'");
    target.meMeSetupModify = Utils.castView(view, R.id.me_me_setup_modify, "field 'meMeSetupModify'", UserItemLayout.class);
    modifyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setup_password, "field 'meSetupPassword' and method 'onViewClicked'");
    target.meSetupPassword = Utils.castView(view, R.id.me_setup_password, "field 'meSetupPassword'", UserItemLayout.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_comments, "field 'meComments' and method 'onViewClicked'");
    target.meComments = Utils.castView(view, R.id.me_comments, "field 'meComments'", UserItemLayout.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets no click listener, so unbind only clears its field.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountSettingActivity target = this.target;
    // Calling unbind twice fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meMeSetupModify = null;
    target.meSetupPassword = null;
    target.meComments = null;
    target.noahTitleBarLayout = null;

    // Detaches the listeners, which would otherwise keep calling into the unbound activity.
    modifyView.setOnClickListener(null);
    modifyView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
  }
}
