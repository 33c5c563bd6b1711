/*
 * Connects the description screen's input, its reference link, its length label and its next
 * button to the activity's fields. The constructor finds each view under a root view, and it
 * attaches one listener object to the link and another to the button. unbind nulls the activity
 * fields and detaches both listeners, and it may run only once.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

/**
 * 发布职位描述页面
 */

public class PublicJobPostDescActivity_ViewBinding implements Unbinder {
  private PublicJobPostDescActivity target;

  /**
   * The two clickable views are kept apart from the activity fields so that their listeners can
   * still be removed after those fields are nulled.
   */
  private View viewSeeOther;
  private View viewNext;

  @UiThread
  public PublicJobPostDescActivity_ViewBinding(PublicJobPostDescActivity target) {
    // The decor view is the search root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicJobPostDescActivity_ViewBinding(final PublicJobPostDescActivity target, View source) {
    this.target = target;

    View view;
    target.edEnterDesc = Utils.findRequiredViewAsType(source, R.id.ed_enterDesc, "field 'edEnterDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_seeOther, "field 'tvSeeOther' and method 'onViewClicked'");
    target.tvSeeOther = Utils.castView(view, R.id.tv_seeOther, "field 'tvSeeOther'", TextView.class);
    viewSeeOther = view;
    // Each clickable view gets its own listener object, built with this binding and the activity.
    view.setOnClickListener(new DescSeeOtherClickListener(this,target));
    target.tvEnterLimit = Utils.findRequiredViewAsType(source, R.id.tv_enter_limit, "field 'tvEnterLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DescNextClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicJobPostDescActivity target = this.target;
    // A null target means this binding was already cleared, so a second call throws rather than
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEnterDesc = null;
    target.tvSeeOther = null;
    target.tvEnterLimit = null;
    target.btnNext = null;

    // The stored views are used here because target.tvSeeOther and target.btnNext were just set to
    // null above.
    viewSeeOther.setOnClickListener(null);
    viewSeeOther = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
