/*
 * Links the confirmation activity's six annotated view fields, including the two clickable text
 * views and result_ll, to views in its layout, and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view. A lookup throws at bind time when an id
 * is missing or its view has a different type, and the message names the field. unbind works only
 * once.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterEmailSentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are gone.
   */
  private NormalRegisterEmailSentActivity activity;

  @UiThread
  public NormalRegisterEmailSentActivity_ViewBinding(NormalRegisterEmailSentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterEmailSentActivity_ViewBinding(NormalRegisterEmailSentActivity target, View source) {
    this.activity = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.email_text_tv = Utils.findRequiredViewAsType(source, R.id.email_text_tv, "field 'email_text_tv'", TextView.class);
    target.rewrite_mail_address_tv = Utils.findRequiredViewAsType(source, R.id.rewrite_mail_address_tv, "field 'rewrite_mail_address_tv'", TextView.class);
    // resume_sent_tv and rewrite_mail_address_tv must be TextViews, because initUi registers click
    // listeners on both.
    target.resume_sent_tv = Utils.findRequiredViewAsType(source, R.id.resume_sent_tv, "field 'resume_sent_tv'", TextView.class);
    target.result_ll = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'result_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterEmailSentActivity target = this.activity;
    // A repeated unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.email_text_tv = null;
    target.rewrite_mail_address_tv = null;
    target.resume_sent_tv = null;
    target.result_ll = null;
  }
}
