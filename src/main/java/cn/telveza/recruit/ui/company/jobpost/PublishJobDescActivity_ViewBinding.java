/*
 * Connects a PublishJobDescActivity to its layout. The constructor finds each required view under
 * a root view, stores it in the activity's fields, and routes clicks on the next button to the
 * activity's onViewClicked. unbind clears those fields and the listener again, so it may run only
 * once per binding.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class PublishJobDescActivity_ViewBinding implements Unbinder {
  private PublishJobDescActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the click listener after
   * the activity's references are nulled.
   */
  private View btnNextView;

  @UiThread
  public PublishJobDescActivity_ViewBinding(PublishJobDescActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobDescActivity_ViewBinding(final PublishJobDescActivity target, View source) {
    this.target = target;

    View view;
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.edEnterDesc = Utils.findRequiredViewAsType(source, R.id.ed_enterDesc, "field 'edEnterDesc'", EditText.class);
    target.tvSeeOther = Utils.findRequiredViewAsType(source, R.id.tv_seeOther, "field 'tvSeeOther'", TextView.class);
    target.tvEnterLimit = Utils.findRequiredViewAsType(source, R.id.tv_enter_limit, "field 'tvEnterLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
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
    PublishJobDescActivity target = this.target;
    // A second call finds the target already cleared and throws here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.edEnterDesc = null;
    target.tvSeeOther = null;
    target.tvEnterLimit = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
