/*
 * Hosts a CityPickerFragment and returns the picked city to the launching activity or fragment.
 * The screen is started for a result with a refresh_location flag. It asks for location
 * permission, then location updates, and passes the first fix with a nonzero latitude to the
 * picker as the located city before unregistering. Picking a city sets RESULT_OK with the city
 * under "cityData". When the flag is set, it also saves the code, records the city as a hand-set
 * location and posts CityCodeSelectedEvent. onDestroy removes the listener and disposes the
 * permission request.
 */
package cn.telveza.recruit.ui.comm.location;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.event.HrHWLocationSucesssEvent;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPickerFragment;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页选择城市
 */
public class IndexChooseCityActivity extends BaseActivity {
    /**
     * Placed into fragment_city_container in initUi; the location listener sends located-city
     * updates to it.
     */
    private CityPickerFragment cityPicker;
    /**
     * Handle of the pending permission request, received in onDispose and disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Built in initLocation before requestLocation, because the permission grant callback
     * registers this listener.
     */
    private TencentLocationListener locationListener;

    /**
     * Copied from the "refresh_location" extra; decides whether onCityPicked also stores and
     * publishes the chosen city.
     */
    private boolean refreshLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    /**
     * 需要更新hr的位置
     * @param activity 发起的Activity
     * @param requestCode 请求码
     * @param iNeedRefreshLocation true: 通过onActivityResult 回调获取data中的CityData数据, 并保存选中的城市,注意完成更改地址需要更新页面，调用请注意
     */
    public static void launchActivity(Activity activity,@IntRange(from = -1,to = Short.MAX_VALUE) int requestCode, boolean iNeedRefreshLocation) {
        // A requestCode of -1 means Android delivers no result; a value of 0 or more comes back in
        // the caller's onActivityResult.
        Intent intent = new Intent(activity, IndexChooseCityActivity.class);
        intent.putExtra("refresh_location", iNeedRefreshLocation);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 需要更新hr的位置
     * @param fragment 发起的Fragment
     * @param requestCode 请求码
     * @param iNeedRefreshLocation true: 通过onActivityResult 回调获取data中的CityData数据, 并保存选中的城市,注意完成更改地址需要更新页面，调用请注意
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1,to = Short.MAX_VALUE)int requestCode, boolean iNeedRefreshLocation) {
        // Started through the fragment, so the result goes to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), IndexChooseCityActivity.class);
        intent.putExtra("refresh_location", iNeedRefreshLocation);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * 初始化地图定位信息
     */
    private void initLocation() {
        //1.手机定位
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(final TencentLocation tencentLocation, int error, String reason) {
                // Updates that arrive while the activity is finishing are ignored.
                if (!isFinishing()) {
                    if (tencentLocation != null) {
                        // A zero latitude counts as no fix. The method returns with the listener
                        // still registered, so a later update can still fill in the city. The
                        // error code is only logged.
                        if (tencentLocation.getLatitude() == 0) {
                            return;
                        }
                        LogUtil.showDebug("choose city onLocationChanged::    location: " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude()
                                + "    error: " + error + "   reason: " + reason);
                        LocatedCity locatedCity = new LocatedCity(tencentLocation.getCity(), tencentLocation.getProvince(), CityCodeUtil.transToCityCode(tencentLocation.getCityCode()));
                        cityPicker.setLocatedCity(locatedCity);
                        // 132: 定位成功的状态
                        cityPicker.locationChanged(locatedCity, 132);

                        // The flag defaults to true, so HrHWLocationSucesssEvent is posted only
                        // for the first qualifying fix; the flag is then stored as false.
                        boolean isFirstSuccess = SpUtil.getInstance(IndexChooseCityActivity.this).getBoolean("HW_location_success_first", true);
                        if (DeviceUtil.isHuaWei() && DeviceUtil.isLocServiceEnable(IndexChooseCityActivity.this) && isFirstSuccess) {
                            EventBus.getDefault().post(new HrHWLocationSucesssEvent(locatedCity));
                            SpUtil.getInstance(IndexChooseCityActivity.this).saveBoolean("HW_location_success_first", false);
                        }
                        // Removed after the first accepted fix, so the picker's located city is
                        // set once per visit to this screen.
                        NoahLocationManager.getInstance().removeLocationListener(locationListener);
                    }
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };
        requestLocation();
    }

    /**
     * 相关点击事件的处理
     */
    private void onCityPicked(City data) {
        Intent intent = new Intent();
        intent.putExtra("cityData", data);
        // Both branches return RESULT_OK with the same intent, and setResult runs before finish so
        // the caller receives it.
        if (refreshLocation) {
            //可以注册监听，当activity 结束之后，我们再去获取data中的CityData数据
            setResult(Activity.RESULT_OK, intent);
            //需更新地理位置
            SpUtil.getInstance(this).saveString("selected_city_code", data.getCode());
            // The code is saved under "selected_city_code" before finishWithCity converts it.
            finishWithCity(data.getCode());
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * city结束,结束事件
     * @param cityCode 选中城市的编码
     */
    private void finishWithCity(String cityCode) {
        City2 city2 = NoahLocationManager.getInstance().transRegionCode(cityCode);
        // When the code does not map to a City2, nothing is updated or posted, but the activity
        // still finishes.
        if (city2 != null) {
            LocationXHelper.locatedCityName = city2.getName();
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setCity(city2.getName());
            locationInfoBean.setCityCode(city2.getCode());
            NoahLocationManager.getInstance().setLocationInfoByHand(locationInfoBean);
            EventBus.getDefault().post(new CityCodeSelectedEvent(city2));
        }
        finish();

    }


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_changeCity, true);

        cityPicker = CityPickerFragment.newInstance(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_city_container, cityPicker).commit();

        cityPicker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                onCityPicked(data);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onLocate() {

            }
        });

        // Read before initLocation. onCityPicked only runs after a user pick, and by then this
        // value is set.
        refreshLocation = getIntent().getBooleanExtra("refresh_location", false);

        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's shared selected-city name on every exit, whether or not a city was
        // picked.
        LocationXHelper.selectedCityName = "";
        // Also covers the case where no fix was accepted and the listener is still registered.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        // Null when the permission helper never handed over a Disposable.
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    protected void onRequestFail(int code, String msg, String tag) {
        super.onRequestFail(code, msg, tag);
    }

    private void requestLocation() {
        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable dis) {
                disposable = dis;
            }

            @Override
            public void onGrant() {
                // Location updates start only here, after permission is granted.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }


}
