/*
 * Binds the title text and back image of CircleCompanyDetailActivity from a source view, which
 * defaults to the window decor view. unbind nulls both fields, and a second unbind throws because
 * target is already cleared.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleCompanyDetailActivity_ViewBinding implements Unbinder {
  private CircleCompanyDetailActivity target;

  @UiThread
  public CircleCompanyDetailActivity_ViewBinding(CircleCompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCompanyDetailActivity_ViewBinding(CircleCompanyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or belongs to a different view type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
  }
}
