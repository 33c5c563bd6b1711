/*
 * Shows a city picker for a caller that waits for a result, and starts location, with a permission
 * prompt, as soon as the UI is built. onCitySelected handles a picked City in one of two modes,
 * set by the refresh_location extra. In one mode it returns the city to the caller as the activity
 * result. In the other it saves the code, sets it as a hand-chosen location in
 * NoahLocationManager, posts a CityCodeSelectedEvent and closes. onDestroy resets the picker's
 * shared selected name and removes the location listener.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPickerFragment;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexChooseCityActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks {

    CityPickerFragment cityPicker;
    /**
     * Read from the refresh_location extra in initUi, defaulting to false. It decides whether
     * onCitySelected returns a result or publishes the city itself.
     */
    private boolean refreshLocation;

    /**
     * The extra key must match the one read in initUi. The annotated range keeps requestCode
     * within the 16 bits that FragmentActivity accepts.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, boolean hasRefreshLocation) {
        Intent intent = new Intent(activity, IndexChooseCityActivity.class);
        intent.putExtra("refresh_location", hasRefreshLocation);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment delivers the result to that fragment's onActivityResult rather
     * than to the host activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, boolean hasRefreshLocation) {
        Intent intent = new Intent(fragment.getActivity(), IndexChooseCityActivity.class);
        intent.putExtra("refresh_location", hasRefreshLocation);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_changeCity, true);
        cityPicker = CityPickerFragment.newInstance(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_city_container, cityPicker).commit();
        // IndexChooseCityPickListener is given this activity, so picks can reach onCitySelected.
        cityPicker.setOnPickListener(new IndexChooseCityPickListener(this));
        // Read before startLocation and before any pick, so onCitySelected sees the caller's mode.
        refreshLocation = getIntent().getBooleanExtra("refresh_location", false);
        startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker library's static selected name, so a later picker does not start with
        // this screen's choice.
        LocationXHelper.selectedCityName = "";
        // Removes the listener created in startLocation, which is the same instance that was
        // registered for updates.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
    }

    /**
     * Requests the same three permissions on every SDK level under code 1. EasyPermissions calls
     * this method again once all of them are granted.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            } else {
                // When a permission is missing, the rationale text is shown before the system
                // prompt, and the answer returns through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "\u4e3a\u4fdd\u8bc1app\u80fd\u591f\u6b63\u5e38\u8fd0\u884c\uff0c\u9700\u8981\u4ee5\u4e0b\u6743\u9650", 1, perms);
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            } else {
                EasyPermissions.requestPermissions(this, "\u4e3a\u4fdd\u8bc1app\u80fd\u591f\u6b63\u5e38\u8fd0\u884c\uff0c\u9700\u8981\u4ee5\u4e0b\u6743\u9650", 1, perms);
            }
        }
    }

    @Override
    protected void onRequestFail(String message, String url) {
        super.onRequestFail(message, url);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Either location permission is enough to start updates, even if storage was denied.
        if (requestCode == 1 && (list.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || list.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only a permanent denial opens the settings dialog; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6253\u5f00\u76f8\u5e94\u6743\u9650")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and can call requirePermission again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, IndexChooseCityActivity.this);
    }

    /**
     * Created in startLocation, and used both for registering and for removing location updates.
     */
    TencentLocationListener locationListener;

    private void startLocation() {
        // The listener is created before requirePermission, so whichever path registers updates
        // gets a non-null listener.
        locationListener = new ChooseCityLocationListener(this);
        requirePermission();
    }

    final void onCitySelected(City city) {
        Intent intent = new Intent();
        // This result intent is used only when refreshLocation is false.
        intent.putExtra("cityData", city);
        if (refreshLocation) {
            // Stores the code under selected_city_code before applying it.
            SpUtil.getInstance(this).saveString("selected_city_code", city.getCode());
            applyCityCode(city.getCode());
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void applyCityCode(String selectedCode) {
        // Converts the city code into a City2. When this gives null, nothing is published, but the
        // activity still finishes without setResult, so the caller gets RESULT_CANCELED.
        City2 transRegionCode = NoahLocationManager.getInstance().transRegionCode(selectedCode);
        if (transRegionCode != null) {
            // Updates the picker library's static located name, along with the location info set
            // by hand below.
            LocationXHelper.locatedCityName = transRegionCode.getName();
            LocationInfoBean mLocationInfoBean = new LocationInfoBean();
            mLocationInfoBean.setCity(transRegionCode.getName());
            mLocationInfoBean.setCityCode(transRegionCode.getCode());
            NoahLocationManager.getInstance().setLocationInfoByHand(mLocationInfoBean);
            // Subscribers on the default EventBus learn the new city from this event, because no
            // result intent is set in this mode.
            EventBus.getDefault().post(new CityCodeSelectedEvent(transRegionCode));
        }
        finish();
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
