/*
 * Connects the activity's annotated fields to its layout. The constructor looks up each view by
 * ID, assigns it to the matching field, and routes taps on the OK button through a debouncing
 * listener to onViewClicked. unbind undoes all of this.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * T lets one binding serve the activity or any subclass of it.
 */
public class PublicJobPostChooselocationActivity_ViewBinding<T extends PublicJobPostChooselocationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the field itself is cleared.
   */
  private View btnOkView;

  @UiThread
  public PublicJobPostChooselocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.provTv = Utils.findRequiredViewAsType(source, R.id.prov_tv, "field 'provTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.districtTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'districtTv'", TextView.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.ll_prov, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'citySpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'districtSpinner'", Spinner.class);
    target.edAddressMessage = Utils.findRequiredViewAsType(source, R.id.ed_address_message, "field 'edAddressMessage'", EditText.class);
    // Looked up untyped first, because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops taps that follow a handled one in quick succession, so one
    // double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.provTv = null;
    target.cityTv = null;
    target.districtTv = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.districtSpinner = null;
    target.edAddressMessage = null;
    target.btnOk = null;
    target.mapView = null;

    // Removing the listener drops its reference to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
