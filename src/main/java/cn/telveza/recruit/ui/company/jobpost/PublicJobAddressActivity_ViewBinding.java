/*
 * Binds the job address form: province, city and district spinners, an address text field, a
 * confirm button and a map view, each found by id in the given view and cast to its type. The
 * confirm button also gets a ConfirmClickListener built with this binding and the activity. The
 * button is kept in btnOkView so that unbind can remove that listener after it clears the
 * activity's fields.
 */
package cn.telveza.recruit.ui.company.jobpost;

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

public class PublicJobAddressActivity_ViewBinding implements Unbinder {
  private PublicJobAddressActivity target;

  private View btnOkView;

  @UiThread
  public PublicJobAddressActivity_ViewBinding(PublicJobAddressActivity target) {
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
    // The button is first found as a plain View because it is used both for the btnOk field and as
    // the click target. The description names both the field and the click method for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The listener holds this binding and the activity, and unbind later detaches it through
    // btnOkView.
    view.setOnClickListener(new ConfirmClickListener(this, target));
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicJobAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceSpinner = null;
    target.citySpinner = null;
    target.districtSpinner = null;
    target.edAddressMessage = null;
    target.btnOk = null;
    target.mapView = null;

    // The button is reached through btnOkView, which this binding holds, because target.btnOk was
    // set to null a few lines above.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
