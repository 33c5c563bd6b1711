/*
 * Receives location fixes for IndexChooseCityActivity and turns the first usable one into a
 * located city for its picker. The city code from the fix is converted with CityCodeUtil before
 * the LocatedCity is built. The same LocatedCity is pushed through CityPicker.from and through the
 * activity's cityPicker. The activity's locationListener is then removed from NoahLocationManager,
 * so a successful fix ends the updates for that registration.
 */
package cn.telveza.recruit.ui.index.normalindex;

import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;

class ChooseCityLocationListener implements TencentLocationListener {
    final IndexChooseCityActivity activity;

    ChooseCityLocationListener(IndexChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix can arrive after the screen has started finishing; returning here keeps the picker
        // from being updated during teardown.
        if (activity.isFinishing()) {
            return;
        }

        // A null fix or a zero latitude counts as no fix, so nothing is pushed and the listener
        // stays registered for the next update.
        if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
            LogUtil.showDebug("choose city onLocationChanged::    location: "
                    + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude()
                    + "    error: " + error
                    + "   reason: " + reason);

            LogUtil.showDebug("-------address--code----" + tencentLocation.getCityCode());
            LogUtil.showDebug("-------address--city----" + tencentLocation.getCity());
            LogUtil.showDebug("-------address--getDistrict----" + tencentLocation.getDistrict());

            LocatedCity locateCity = new LocatedCity(tencentLocation.getCity()
                    , tencentLocation.getProvince()
                    , CityCodeUtil.transToCityCode(tencentLocation.getCityCode()));

            // 132: 定位成功
            CityPicker.from(activity).locateComplete(locateCity, 132);

            activity.cityPicker.setLocatedCity(locateCity);
            activity.cityPicker.locationChanged(locateCity, 132);

            //地址定位获取成功之后，注销这个listener
            NoahLocationManager.getInstance().removeLocationListener(activity.locationListener);
        }
    }
}
