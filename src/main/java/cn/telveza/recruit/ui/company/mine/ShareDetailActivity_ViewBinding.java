/*
 * Fills the invitation detail screen's fields: three text views for the inviting person, the
 * company and the wallet, plus the title bar. Each is looked up by id and cast to its type. The
 * one-argument constructor searches the activity's whole window. unbind sets the same four fields
 * back to null and can be called only once per binding.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the id is missing or the
    // view has another type.
    target.tvInvitationPerson = Utils.findRequiredViewAsType(source, R.id.tv_invate_person, "field 'tvInvitationPerson'", TextView.class);
    target.tvInvitationCompany = Utils.findRequiredViewAsType(source, R.id.tv_invate_company, "field 'tvInvitationCompany'", TextView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.tvInvitationWallet = Utils.findRequiredViewAsType(source, R.id.tv_invate_wallet, "field 'tvInvitationWallet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tvInvitationPerson = null;
    target.tvInvitationCompany = null;
    target.noahTitleBarLayout = null;
    target.tvInvitationWallet = null;
  }
}
