/*
 * Connects MultiFilterFragment's @BindView fields to views in the inflated layout and releases
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type; Butter Knife's findRequiredViewAsType throws, naming the field by the given description,
 * if a view is missing or of another type. unbind() nulls every field and drops the target, so the
 * fragment must not use these views afterwards.
 */
package cn.telveza.recruit.filter.filter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private MultiFilterFragment target;

  @UiThread
  public MultiFilterFragment_ViewBinding(MultiFilterFragment target, View source) {
    this.target = target;

    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.companyTypeRv = Utils.findRequiredViewAsType(source, R.id.companyTypeRv, "field 'companyTypeRv'", RecyclerView.class);
    target.companyScaleRv = Utils.findRequiredViewAsType(source, R.id.companyScaleRv, "field 'companyScaleRv'", RecyclerView.class);
    target.salaryRangeRv = Utils.findRequiredViewAsType(source, R.id.salaryRangeRv, "field 'salaryRangeRv'", RecyclerView.class);
    target.publishDateRv = Utils.findRequiredViewAsType(source, R.id.publishDateRv, "field 'publishDateRv'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clearIv, "field 'clearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryRv = null;
    target.companyTypeRv = null;
    target.companyScaleRv = null;
    target.salaryRangeRv = null;
    target.publishDateRv = null;
    target.btn_ok = null;
    target.btn_rest = null;
    target.searchEt = null;
    target.clearIv = null;
  }
}
