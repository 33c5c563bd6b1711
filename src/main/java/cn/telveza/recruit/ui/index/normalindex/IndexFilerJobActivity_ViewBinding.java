/*
 * Binds IndexFilerJobActivity's four RecyclerViews and two buttons from the layout, in
 * ButterKnife's pattern. Each button gets its own click listener object, built with this binding
 * and the activity. The button views are kept so unbind can detach their listeners. unbind nulls
 * every bound field and throws if called a second time.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class IndexFilerJobActivity_ViewBinding implements Unbinder {
  private IndexFilerJobActivity activity;

  /**
   * Kept only so unbind can remove the reset button's click listener.
   */
  private View resetButtonView;

  private View okButtonView;

  @UiThread
  public IndexFilerJobActivity_ViewBinding(IndexFilerJobActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexFilerJobActivity_ViewBinding(IndexFilerJobActivity target, View source) {
    this.activity = target;

    // Reused for both buttons: each is found, cast, stored and given its listener before the next
    // one.
    View view;
    target.rcWork = Utils.findRequiredViewAsType(source, R.id.rc_work, "field 'rcWork'", RecyclerView.class);
    target.rcEducation = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'rcEducation'", RecyclerView.class);
    target.rcPay = Utils.findRequiredViewAsType(source, R.id.rc_pay, "field 'rcPay'", RecyclerView.class);
    target.rcScale = Utils.findRequiredViewAsType(source, R.id.rc_Scale, "field 'rcScale'", RecyclerView.class);
    // Throws if btn_reset is absent; the message names both the field and the onViewClicked method
    // that need it.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnRest' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before assigning the field.
    target.btnRest = Utils.castView(view, R.id.btn_reset, "field 'btnRest'", Button.class);
    resetButtonView = view;
    // Reset clicks are handled by IndexFilerJobBindingClickListener, which gets this binding and
    // the activity.
    view.setOnClickListener(new IndexFilerJobBindingClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okButtonView = view;
    // OK clicks use a separate listener class, IndexFilerJobBindingClickListenerAlt.
    view.setOnClickListener(new IndexFilerJobBindingClickListenerAlt(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFilerJobActivity target = this.activity;
    // A second unbind throws, because activity was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rcWork = null;
    target.rcEducation = null;
    target.rcPay = null;
    target.rcScale = null;
    target.btnRest = null;
    target.btnOk = null;

    // Detaching the listeners drops their references to the binding and the activity before the
    // view fields are cleared.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
