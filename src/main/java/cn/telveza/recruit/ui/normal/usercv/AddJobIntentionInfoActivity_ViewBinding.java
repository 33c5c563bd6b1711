/*
 * Connects each annotated field of AddJobIntentionInfoActivity to its view in the layout, routes
 * clicks from the six clickable views to onViewClicked, and clears all of it in unbind. The
 * constructor looks up each id under the given root and keeps the clickable views in its own
 * fields, so unbind can detach their listeners later. unbind nulls target first and throws on a
 * second call, so it can run only once per binding.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class AddJobIntentionInfoActivity_ViewBinding implements Unbinder {
  private AddJobIntentionInfoActivity target;

  private View rlPostView;
  private View rlAddressView;
  private View rlIndustryView;
  private View rlChooseSalaryView;
  private View btnOkView;
  private View btnDeleteView;

  @UiThread
  public AddJobIntentionInfoActivity_ViewBinding(AddJobIntentionInfoActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJobIntentionInfoActivity_ViewBinding(final AddJobIntentionInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when a required view
    // is missing or has the wrong type.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    rlPostView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on save sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_salary, "field 'rlChooseSalary' and method 'onViewClicked'");
    target.rlChooseSalary = Utils.castView(view, R.id.rl_choose_salary, "field 'rlChooseSalary'", RelativeLayout.class);
    rlChooseSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView and the text views are bound without listeners because onViewClicked handles none
    // of them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_toolbar_1 binds to btnDelete, whose clicks reach the delete branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    AddJobIntentionInfoActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.rlPost = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvIndustry = null;
    target.rlIndustry = null;
    target.tvSalary = null;
    target.rlChooseSalary = null;
    target.scrollView = null;
    target.btnOk = null;
    target.btnDelete = null;

    // Listeners are removed through the views kept here, since the target's fields were already
    // nulled above.
    rlPostView.setOnClickListener(null);
    rlPostView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    rlChooseSalaryView.setOnClickListener(null);
    rlChooseSalaryView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
