/*
 * Binds the views of PublicJobAddressActivity2. The constructor looks up each required view by id
 * under the source view, casts it to the field's type and stores it on the activity, and sends
 * clicks on the OK button to the activity's onViewClicked. unbind may run only once after
 * construction; it nulls every bound field and detaches the click listener.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.edit.SoftInputEditText;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class PublicJobAddressActivity2_ViewBinding implements Unbinder {
  private PublicJobAddressActivity2 target;

  /**
   * Kept apart from target.btnOk so unbind can still remove the listener after the activity's
   * field has been nulled.
   */
  private View btnOkView;

  @UiThread
  public PublicJobAddressActivity2_ViewBinding(PublicJobAddressActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicJobAddressActivity2_ViewBinding(final PublicJobAddressActivity2 target,
      View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.ll_prov, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'citySpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'districtSpinner'", Spinner.class);
    target.edAddressMessage = Utils.findRequiredViewAsType(source, R.id.ed_address_message, "field 'edAddressMessage'", SoftInputEditText.class);
    // The description names both the field and the method, so an absent view reports both uses in
    // its error.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicJobAddressActivity2 target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.districtSpinner = null;
    target.edAddressMessage = null;
    target.btnOk = null;
    target.mapView = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
