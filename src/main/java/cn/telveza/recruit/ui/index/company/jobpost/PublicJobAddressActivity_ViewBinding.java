/*
 * Defines the views of the job address screen: three spinners, a detail text field, an OK button
 * and a map view. The constructor looks each view up by id under a root view, stores it on the
 * activity and attaches a click listener to the button. unbind reverses this and may run only once
 * per binding.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * 修改地址页面
 */

public class PublicJobAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind finds it null and
   * throws instead of touching the activity again.
   */
  private PublicJobAddressActivity target;

  /**
   * Keeps the button itself so unbind can still remove its click listener after target.btnOk has
   * been nulled.
   */
  private View viewBtnOk;

  @UiThread
  public PublicJobAddressActivity_ViewBinding(PublicJobAddressActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content; the required lookups fail with an exception when one is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicJobAddressActivity_ViewBinding(final PublicJobAddressActivity target, View source) {
    this.target = target;

    View view;
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.ll_prov, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'citySpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'districtSpinner'", Spinner.class);
    target.edAddressMessage = Utils.findRequiredViewAsType(source, R.id.ed_address_message, "field 'edAddressMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // The listener is built with both this binding and the activity, and it stays on the button
    // until unbind sets the listener to null.
    view.setOnClickListener(new AddressClickListener(this,target));
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicJobAddressActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the same binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceSpinner = null;
    target.citySpinner = null;
    target.districtSpinner = null;
    target.edAddressMessage = null;
    target.btnOk = null;
    target.mapView = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
