/*
 * Generated ButterKnife binding that looks up the activity's three annotated views in the given
 * root and routes clicks on both buttons to onViewClicked. unbind undoes all of this.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CompanyInfoWelfareActivity_ViewBinding implements Unbinder {
  private CompanyInfoWelfareActivity target;

  private View btnOkView;
  private View btnRestView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public CompanyInfoWelfareActivity_ViewBinding(CompanyInfoWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoWelfareActivity_ViewBinding(final CompanyInfoWelfareActivity target,
      View source) {
    this.target = target;

    View view;
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // A required lookup throws when the id is absent. The same view serves both as the btnOk field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    // DebouncingOnClickListener drops clicks that land before an earlier click has been handled,
    // so a quick double tap does not reach onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcWelfare = Utils.findRequiredViewAsType(source, R.id.rc_welfare, "field 'rcWelfare'", RecyclerView.class);
    // btn_rest has no field, only the listener, so its view is kept in btnRestView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.btn_rest, "method 'onViewClicked'");
    btnRestView = view;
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
    CompanyInfoWelfareActivity target = this.target;
    // A second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.btnOk = null;
    target.rcWelfare = null;

    // Clearing the listeners means the buttons no longer reference the activity after unbind.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnRestView.setOnClickListener(null);
    btnRestView = null;
  }
}
