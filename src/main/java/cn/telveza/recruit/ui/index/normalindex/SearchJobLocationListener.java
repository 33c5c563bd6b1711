/*
 * Turns the first usable location fix on the search screen into a located city for the picker. The
 * fix goes to CityPicker.from directly. If the activity's cityPickerFragment exists, a second
 * LocatedCity built from the region lookup is posted to it 100 ms later. The activity's
 * locationListener is then removed, so each registration handles one usable fix.
 */
package cn.telveza.recruit.ui.index.normalindex;

import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.City2;
import com.zaaach.citypicker.model.LocatedCity;

class SearchJobLocationListener implements TencentLocationListener {
    final IndexSearchJobActivity activity;

    SearchJobLocationListener(IndexSearchJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        LogUtil.showDebug("onLocationChanged::  error: "
                + error + "   reason: " + reason);
        // A null fix or a zero latitude is skipped, and the listener stays registered.
        if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
            LogUtil.showDebug("-------address--code----" + tencentLocation.getCityCode());
            LogUtil.showDebug("-------address--city----" + tencentLocation.getCity());
            LogUtil.showDebug("-------address--getDistrict----" + tencentLocation.getDistrict());
            // Here the name is the district, not the city, and the SDK's city code is used without
            // conversion.
            LocatedCity locateCity = new LocatedCity(tencentLocation.getDistrict()
                    , tencentLocation.getProvince()
                    , tencentLocation.getCityCode());

            // 132: 定位成功
            CityPicker.from(activity).locateComplete(locateCity, 132);

            try {
                // When no picker has been created yet, only CityPicker.from receives this fix.
                if (activity.cityPickerFragment != null) {
                    //这里的CityCode 是腾讯地图api.所以对应regionCode
                    City2 temp = NoahLocationManager.getInstance().transRegionCode(
                            CityCodeUtil.transToCityCode(locateCity.getCode()));
                    // Posting to the decor view runs the picker update on the UI thread 100 ms
                    // later, with the region's name and code and an empty province.
                    activity.getWindow().getDecorView().postDelayed(() ->
                            activity.cityPickerFragment.locationChanged(
                                    new LocatedCity(temp.getName(), "", temp.getRegionCode())
                                    , 132)
                            , 100L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //地址定位获取成功之后，注销这个listener
            NoahLocationManager.getInstance().removeLocationListener(activity.locationListener);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
    }
}
