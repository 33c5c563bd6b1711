/*
 * Connects EnterpriseDetailOneFragment's view fields to the inflated layout. The constructor looks
 * up each id in the source view and assigns it to the matching field, and unbind sets them all
 * back to null. The lookups go through findRequiredView or findRequiredViewAsType, which throw
 * when an id is missing or has the wrong type, so the layout must contain every id listed. The
 * instance keeps the target until unbind, which may run only once.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EnterpriseDetailOneFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields. It becomes null after unbind, which is how a second call
   * is detected.
   */
  private EnterpriseDetailOneFragment target;

  /**
   * Runs on the UI thread, with the fragment layout's root as source. A missing id or a view of
   * another class fails here rather than later inside refresh.
   */
  @UiThread
  public EnterpriseDetailOneFragment_ViewBinding(EnterpriseDetailOneFragment target, View source) {
    this.target = target;

    target.companyWelfareHsv = Utils.findRequiredViewAsType(source, R.id.companyWelfareHsv, "field 'companyWelfareHsv'", HorizontalScrollView.class);
    target.companyWelfareLl = Utils.findRequiredViewAsType(source, R.id.companyWelfareLl, "field 'companyWelfareLl'", LinearLayout.class);
    target.gongsifuliTv = Utils.findRequiredViewAsType(source, R.id.gongsifuliTv, "field 'gongsifuliTv'", TextView.class);
    // The two divider lines are declared as plain View, so they use findRequiredView without a
    // type cast.
    target.addressIntervalLine = Utils.findRequiredView(source, R.id.addressIntervalLine, "field 'addressIntervalLine'");
    target.seeAllAddressTv = Utils.findRequiredViewAsType(source, R.id.seeAllAddressTv, "field 'seeAllAddressTv'", TextView.class);
    target.firstAddressLl = Utils.findRequiredViewAsType(source, R.id.firstAddressLl, "field 'firstAddressLl'", LinearLayout.class);
    target.firstAddressTv = Utils.findRequiredViewAsType(source, R.id.firstAddressTv, "field 'firstAddressTv'", TextView.class);
    target.enterpriseIntroduceIntervalLine = Utils.findRequiredView(source, R.id.enterpriseIntroduceIntervalLine, "field 'enterpriseIntroduceIntervalLine'");
    target.enterpriseIntroduceLl = Utils.findRequiredViewAsType(source, R.id.enterpriseIntroduceLl, "field 'enterpriseIntroduceLl'", LinearLayout.class);
    target.productsLl = Utils.findRequiredViewAsType(source, R.id.productsLl, "field 'productsLl'", LinearLayout.class);
    target.productsHsv = Utils.findRequiredViewAsType(source, R.id.productsHsv, "field 'productsHsv'", HorizontalScrollView.class);
    target.topBossLabelHsv = Utils.findRequiredViewAsType(source, R.id.topBossLabelHsv, "field 'topBossLabelHsv'", HorizontalScrollView.class);
    target.topBossLabelTv = Utils.findRequiredViewAsType(source, R.id.topBossLabelTv, "field 'topBossLabelTv'", TextView.class);
    target.topBossLl = Utils.findRequiredViewAsType(source, R.id.topBossLl, "field 'topBossLl'", LinearLayout.class);
    target.netProductsHsv = Utils.findRequiredViewAsType(source, R.id.netProductsHsv, "field 'netProductsHsv'", HorizontalScrollView.class);
    target.netProductsTv = Utils.findRequiredViewAsType(source, R.id.netProductsTv, "field 'netProductsTv'", TextView.class);
    target.netProductsLl = Utils.findRequiredViewAsType(source, R.id.netProductsLl, "field 'netProductsLl'", LinearLayout.class);
    target.busiInfoLl = Utils.findRequiredViewAsType(source, R.id.busiInfoLl, "field 'busiInfoLl'", LinearLayout.class);
    target.busiInfoTv = Utils.findRequiredViewAsType(source, R.id.busiInfoTv, "field 'busiInfoTv'", TextView.class);
    target.lookOtherFkInfoTv = Utils.findRequiredViewAsType(source, R.id.lookOtherFkInfoTv, "field 'lookOtherFkInfoTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDetailOneFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the fragment's references to the views so the view tree can be freed. Any
    // later use of these fields, such as in refresh, throws NullPointerException.
    target.companyWelfareHsv = null;
    target.companyWelfareLl = null;
    target.gongsifuliTv = null;
    target.addressIntervalLine = null;
    target.seeAllAddressTv = null;
    target.firstAddressLl = null;
    target.firstAddressTv = null;
    target.enterpriseIntroduceIntervalLine = null;
    target.enterpriseIntroduceLl = null;
    target.productsLl = null;
    target.productsHsv = null;
    target.topBossLabelHsv = null;
    target.topBossLabelTv = null;
    target.topBossLl = null;
    target.netProductsHsv = null;
    target.netProductsTv = null;
    target.netProductsLl = null;
    target.busiInfoLl = null;
    target.busiInfoTv = null;
    target.lookOtherFkInfoTv = null;
  }
}
