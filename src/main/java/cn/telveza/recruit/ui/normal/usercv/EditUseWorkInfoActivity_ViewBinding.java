/*
 * Wires the activity's annotated fields to views from the layout and forwards clicks on four of
 * them to onClick. Each required view is looked up by id and cast to the field's type, so a
 * missing or mistyped view fails at bind time with the field named in the message. Clicks go
 * through debouncing listeners, and the four clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and listener once; a second call throws.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EditUseWorkInfoActivity_ViewBinding implements Unbinder {
  private EditUseWorkInfoActivity target;

  private View viewBtnOk;

  private View viewTvEndTime;

  private View viewTvStartTime;

  private View viewEdWorkInfo;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public EditUseWorkInfoActivity_ViewBinding(EditUseWorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUseWorkInfoActivity_ViewBinding(final EditUseWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_workInfo, "field 'edWorkInfo' and method 'onClick'");
    target.edWorkInfo = Utils.castView(view, R.id.ed_workInfo, "field 'edWorkInfo'", TextView.class);
    viewEdWorkInfo = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComplyEt = Utils.findRequiredViewAsType(source, R.id.tv_comply_et, "field 'tvComplyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhiwu = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tvZhiwu'", EditText.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUseWorkInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edWorkInfo = null;
    target.scrollView = null;
    target.btnOk = null;
    target.tvComplyEt = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvZhiwu = null;
    target.noahTitleBarLayout = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    viewEdWorkInfo.setOnClickListener(null);
    viewEdWorkInfo = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
