/*
 * Binds PublicJobSuccessActivity's title bar and two buttons, finding each by id under the source
 * view. Clicks on both buttons go to the same onViewClicked, which tells them apart by view id.
 * unbind undoes this once: it nulls the activity's fields and removes both listeners.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class PublicJobSuccessActivity_ViewBinding implements Unbinder {
  private PublicJobSuccessActivity target;

  /**
   * The button views are held here so unbind can detach their listeners after the target is
   * cleared.
   */
  private View btnFindPersonView;

  private View btnPublicNextView;

  @UiThread
  public PublicJobSuccessActivity_ViewBinding(PublicJobSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicJobSuccessActivity_ViewBinding(final PublicJobSuccessActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // One local is reused for each button lookup; each value is copied to its holder field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_find_person, "field 'btnFindPerson' and method 'onViewClicked'");
    target.btnFindPerson = Utils.castView(view, R.id.btn_find_person, "field 'btnFindPerson'", Button.class);
    btnFindPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_public_next, "field 'btnPublicNext' and method 'onViewClicked'");
    target.btnPublicNext = Utils.castView(view, R.id.btn_public_next, "field 'btnPublicNext'", Button.class);
    btnPublicNextView = view;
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
    PublicJobSuccessActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.btnFindPerson = null;
    target.btnPublicNext = null;

    // The listeners are removed so these views no longer hold a reference to the activity.
    btnFindPersonView.setOnClickListener(null);
    btnFindPersonView = null;
    btnPublicNextView.setOnClickListener(null);
    btnPublicNextView = null;
  }
}
