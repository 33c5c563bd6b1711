/*
 * Binds views from a fragment's inflated layout into five fields of the target fragment and routes
 * clicks on four of them to the fragment's single onViewClicked handler. The constructor must run
 * before the fields are used, and unbind reverses every binding once.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditJobDesBottomFragment_ViewBinding<T extends EditJobDesBottomFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * have been cleared.
   */
  private View seeOtherView;

  private View closeView;

  private View changeDescView;

  private View copyDescView;

  @UiThread
  public EditJobDesBottomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_seeOther, "field 'tvSeeOther' and method 'onViewClicked'");
    target.tvSeeOther = Utils.castView(view, R.id.tv_seeOther, "field 'tvSeeOther'", TextView.class);
    seeOtherView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share this handler and pass the clicked view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDescInfo gets no listener, so no view reference is kept for it.
    target.tvDescInfo = Utils.findRequiredViewAsType(source, R.id.tv_desc_info, "field 'tvDescInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_changeDesc, "field 'btnChangeDesc' and method 'onViewClicked'");
    target.btnChangeDesc = Utils.castView(view, R.id.btn_changeDesc, "field 'btnChangeDesc'", Button.class);
    changeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_desc, "field 'btnCopyDesc' and method 'onViewClicked'");
    target.btnCopyDesc = Utils.castView(view, R.id.btn_copy_desc, "field 'btnCopyDesc'", Button.class);
    copyDescView = view;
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
    T target = this.target;
    // A second call to unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSeeOther = null;
    target.ivClose = null;
    target.tvDescInfo = null;
    target.btnChangeDesc = null;
    target.btnCopyDesc = null;

    // Clearing listeners drops the anonymous listeners' references to target.
    seeOtherView.setOnClickListener(null);
    seeOtherView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    changeDescView.setOnClickListener(null);
    changeDescView = null;
    copyDescView.setOnClickListener(null);
    copyDescView = null;

    // Marks the bindings cleared for the check above.
    this.target = null;
  }
}
