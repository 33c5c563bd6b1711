/*
 * Holds app-wide location state in one lazily created instance: the Tencent location manager, a
 * city list loaded from the "cities.json" asset, the selected city and the latest location info.
 * initLocationManager must run first, or the request and removal methods silently do nothing.
 * loadCitiesToMem fills both city lists and copies them into LocationXHelper, and transRegionCode
 * and getRecentRegionId search that list, falling back to a built-in city. Location info comes
 * either from an SDK fix, which clears byHand, or from a manual bean, which sets it.
 */
package cn.telveza.recruit.util.location;

import cn.telveza.recruit.global.location.LocationInfoBean;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;
import com.zaaach.citypicker.model.City2Bean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 定位管理类
 * <p>
 *     单例模式
 * </p>
 */

public class NoahLocationManager {
    private static NoahLocationManager instance = null;
    /**
     * Stays null until initLocationManager runs, and every request method checks it.
     */
    private TencentLocationManager locationManager;
    /**
     * Sorted by pinyin, while cityRegionCodeList keeps the JSON order.
     */
    private List<City> cityList;
    private List<City2> cityRegionCodeList;
    /**
     * While this is null, getRecentRegionId looks up code "130100" instead.
     */
    private City2 indexCity;

    public boolean isByHand() {
        return byHand;
    }

    /**
     * 是否手动设置定位信息
     */
    private boolean byHand = false;

    /**
     * isLocationInfoEnabled also treats a latitude of exactly 0 as unset.
     */
    private LocationInfoBean locationInfo;

    private NoahLocationManager(){
        //do nothing
    }

    private static class PinyinComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            // Ascending String order on pinyin, so a City with null pinyin throws here, which
            // loadCitiesToMem catches without storing either list.
            return o1.getPinyin().compareTo(o2.getPinyin());
        }

    }

    /**
     * 获取单例
     */
    public static NoahLocationManager getInstance(){
        // The outer check skips the lock once created, and the inner one stops two threads that
        // both saw null from building two instances.
        if (null == instance){
            synchronized (NoahLocationManager.class){
                if (null == instance){
                    instance = new NoahLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param context 上下文
     */
    public void initLocationManager(Context context){
        // Later calls keep the first manager, so their context is ignored.
        if (null == locationManager) {
            locationManager = TencentLocationManager.getInstance(context);
        }
    }

    /**
     * 获取城市数据
    */
    public void loadCitiesToMem(Context context){
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = context.getAssets().open("cities.json");
            baos = new ByteArrayOutputStream();
            // The asset is copied in 4 KB chunks until read returns -1, so a file of any size is
            // read whole.
            byte[] buffer = new byte[4 * 1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            String json = new String(baos.toByteArray());
            // These locals shadow the fields, which change only after sorting, so an earlier
            // failure keeps the previous lists.
            List<City2>  cityRegionCodeList =  new Gson().fromJson(json, City2Bean.class).getCityData();
            List<City> cityList = new ArrayList<>();
            if (cityRegionCodeList != null && !cityRegionCodeList.isEmpty()){
                for (int i = 0 ; i < cityRegionCodeList.size(); i++){
                    City city = new City(cityRegionCodeList.get(i).getName() , "" ,cityRegionCodeList.get(i).getPinyin(),cityRegionCodeList.get(i).getCode() );
                    cityList.add(city);
                }
            }
            // Only the City copies are sorted, and the City2 list keeps file order.
            Collections.sort(cityList , new NoahLocationManager.PinyinComparator());
            setCityList(cityList);
            setCityRegionCodeList(cityRegionCodeList);
            LocationXHelper.cityList = cityList;
            LocationXHelper.cityRegionCodeList = cityRegionCodeList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public List<City2> getCityRegionCodeList() {
        return cityRegionCodeList;
    }

    public City2 getIndexCity2() {
        return indexCity;
    }

    public void setIndexCity2(City2 indexCity) {
        this.indexCity = indexCity;
    }

    public LocationInfoBean getLocationInfoBean() {
        return locationInfo;
    }

    public void setCityRegionCodeList(List<City2> cityRegionCodeList) {
        this.cityRegionCodeList = cityRegionCodeList;
    }

    /**
     * 请求一次最新定位
     * @param latLng 定位结果回调
     */
    public void requestSingleFreshLocation(@NonNull TencentLocationListener latLng){
        if (null != locationManager) {
            // The request argument is null, and the single result is delivered on the main looper.
            locationManager.requestSingleFreshLocation(
                null,
                latLng,
                Looper.getMainLooper());
        }
    }

    public void requestLocationUpdates(TencentLocationListener latlong){
        if(null != locationManager && null != latlong){
            TencentLocationRequest request = TencentLocationRequest.create();
            // Updates are requested every 10,000 ms, with GPS allowed and direction and indoor
            // mode off.
            request.setInterval(10000);
            request.setRequestLevel(3);
            request.setAllowGPS(true);
            request.setAllowDirection(false);
            request.setIndoorLocationMode(false);
            locationManager.requestLocationUpdates(request,latlong);
        }
    }


    public void removeLocationListener(TencentLocationListener latlong){
        if(null != locationManager && null != latlong){
            locationManager.removeUpdates(latlong);
        }
    }

    public static final String REGION_ID_DEFAULT_BEIJING = "202005281504232310000000000000000004";

    /**
     * 获取CityRegionId
     * 没有选中的城市时, 取code为130100的城市, 找不到则用{@link #REGION_ID_DEFAULT_BEIJING}
     * @param context 上下文
     */
    public String getRecentRegionId(Context context){
        // Both branches return a region code, because transRegionCode always yields a City2.
        if (indexCity != null)
            return indexCity.getRegionCode();
        else
            return transRegionCode("130100").getRegionCode();
    }


    public void setLocationInfo(LocationInfoBean locationInfo) {
        this.locationInfo = locationInfo;
    }

    /**
     * 根据城市code在已加载的城市列表中查找城市, 找不到时返回北京
     * @param regionCode 城市code
     * @return City2
     */
    public City2 transRegionCode(String regionCode){
        List<City2> cityRegionCodeList = getCityRegionCodeList();
        // If the list is empty or not yet loaded, a fallback with code "110100" and
        // REGION_ID_DEFAULT_BEIJING is returned.
        if (null == cityRegionCodeList || cityRegionCodeList.isEmpty()){
            City2 city = new City2();
            city.setId(1);
            city.setCode("110100");
            city.setName("北京市");
            city.setPinyin("beijing");
            city.setRegionCode(REGION_ID_DEFAULT_BEIJING);
            return city;
        }
        for (int i = 0 ; i < cityRegionCodeList.size(); i++){
            // This is a linear scan returning the first match, and TextUtils.equals treats two
            // nulls as equal.
            if (TextUtils.equals(regionCode ,cityRegionCodeList.get(i).getCode())){
                return cityRegionCodeList.get(i);
            }
        }
        // A new fallback object is built on every miss, so a caller changing it does not affect
        // later lookups.
        City2 city = new City2();
        city.setId(1);
        city.setCode("110100");
        city.setName("北京市");
        city.setPinyin("beijing");
        city.setRegionCode(REGION_ID_DEFAULT_BEIJING);
        return city;

    }


    public void setLocationInfo(TencentLocation location) {
        // A fix with latitude exactly 0 is ignored, which keeps the previous info and byHand
        // value.
        if (null != location && location.getLatitude() != 0) {
            LocationInfoBean bean = new LocationInfoBean();
            bean.setLatitude(location.getLatitude());
            bean.setLongitude(location.getLongitude());
            bean.setName(location.getName());
            bean.setAddress(location.getAddress());
            bean.setCity(location.getCity());
            bean.setDistrict(location.getDistrict());
            bean.setNation(location.getNation());
            bean.setProvince(location.getProvince());
            bean.setStreet(location.getStreet());
            bean.setStreetNo(location.getStreetNo());
            bean.setTown(location.getTown());
            bean.setCityCode(location.getCityCode());
            locationInfo = bean;
            // A fresh SDK fix replaces any manual choice.
            byHand = false;
        }
    }

    public void setLocationInfoByHand(LocationInfoBean locationInfoByHand) {
       // A null bean is ignored rather than clearing the info.
       if(locationInfoByHand != null) {
           locationInfo = locationInfoByHand;
           byHand = true;
       }
    }

    public boolean isLocationInfoEnabled() {
        return null != locationInfo && locationInfo.getLatitude() != 0;
    }
    /**
     * byHand is left unchanged, so isByHand can still report true after clearing.
     */
    public void clearLocationInfo() {
        if (null != locationInfo) {
            locationInfo = null;
        }
    }
}
