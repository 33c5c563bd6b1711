/*
 * Binds the three invite count text views of ShareDetailActivity by id and clears them on unbind;
 * no click listeners are attached.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    // Using the decor view as root lets the lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.tvInvatePerson = Utils.findRequiredViewAsType(source, R.id.tv_invate_person, "field 'tvInvatePerson'", TextView.class);
    target.tvInvateCompany = Utils.findRequiredViewAsType(source, R.id.tv_invate_company, "field 'tvInvateCompany'", TextView.class);
    target.tvInvateWallet = Utils.findRequiredViewAsType(source, R.id.tv_invate_wallet, "field 'tvInvateWallet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvatePerson = null;
    target.tvInvateCompany = null;
    target.tvInvateWallet = null;
  }
}
