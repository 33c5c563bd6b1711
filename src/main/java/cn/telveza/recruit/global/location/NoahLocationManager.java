/*
 * Holds process-wide location and city state behind one lazily created instance. It wraps the
 * Tencent location SDK for one-shot and periodic fixes, loads a bundled city list from the app
 * assets into memory, and remembers the latest position and a selected index city.
 * initLocationManager must run before any request or listener call, since those do nothing while
 * the SDK manager is null. loadCitiesToMem fills the lists that transRegionCode and
 * getRecentRegionId search; before it runs, lookups fall back to a placeholder city. Position data
 * comes either from an SDK fix or from a bean set by hand, and byHand records which source set it
 * last.
 */
package cn.telveza.recruit.global.location;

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

public class NoahLocationManager {

    public static final String DEFAULT_CITY_SHIJIAZHUANG = "石家庄";
    public static final String DEFAULT_REGION_ID_SHIJIAZHUANG = "202005281504232310000000000000000040";
    public static final String DEFAULT_REGION_ID_BEIJING = "202005281504232310000000000000000004";
    public static final String CITY_BEIJING = "北京";
    private static NoahLocationManager instance;
    /**
     * Null until initLocationManager runs; every SDK call below checks it and does nothing while
     * it is null.
     */
    private TencentLocationManager locationManager;

    /**
     * Display list built from the asset data and sorted by pinyin; null until loadCitiesToMem
     * succeeds.
     */
    private List<City> cityList;
    /**
     * Raw entries from the asset file in file order, searched linearly by transRegionCode.
     */
    private List<City2> cityRegionCodeList;
    /**
     * Selected city; while null, the getRecent methods return fixed fallbacks.
     */
    private City2 indexCity2;

    private String pendingCityName;
    /**
     * Latest position, from an SDK fix or set by hand; null after clearLocationInfo.
     */
    private LocationInfoBean locationInfo;
    private boolean byHand;

    private NoahLocationManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each building an instance.
     */
    public static NoahLocationManager getInstance() {
        if (instance == null) {
            synchronized (NoahLocationManager.class) {
                if (instance == null) {
                    instance = new NoahLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the position but leaves byHand as it was.
     */
    public void clearLocationInfo() {
        if (locationInfo != null) locationInfo = null;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public List<City2> getCityRegionCodeList() {
        return cityRegionCodeList;
    }

    public City2 getIndexCity2() {
        return indexCity2;
    }

    public LocationInfoBean getLocationInfoBean() {
        return locationInfo;
    }

    public String getRecentCityId() {
        if (indexCity2 != null) return indexCity2.getCode();
        // Same code that getRecentRegionId looks up when no index city is set.
        return "130100";
    }

    public String getRecentLongRegionId() {
        if (indexCity2 != null) return indexCity2.getRegionCode();
        // Falls back to the same string as DEFAULT_REGION_ID_SHIJIAZHUANG.
        return "202005281504232310000000000000000040";
    }

    public String getRecentRegionId() {
        if (indexCity2 != null) return indexCity2.getRegionCode();
        // Unlike the literal fallbacks, this searches the loaded list, so before loadCitiesToMem
        // runs, or if 130100 is absent, it returns the placeholder's empty region code.
        City2 cityBj = transRegionCode("130100");
        return cityBj.getRegionCode();
    }

    public String getRecentRegionIdXxxInFkMode2() {
        if (indexCity2 != null) return indexCity2.getRegionCode();
        return "202005281504232310000000000000000040";
    }

    /**
     * Records privacy consent with the SDK before obtaining its manager on first call; later calls
     * reuse the existing manager.
     */
    public void initLocationManager(Context context) {
        if (locationManager == null) {
            TencentLocationManager.setUserAgreePrivacy(true);
            locationManager = TencentLocationManager.getInstance(context);
        }
    }

    public boolean isByHand() {
        return byHand;
    }

    /**
     * A latitude of exactly 0.0 counts as no fix, matching the filter in
     * setLocationInfo(TencentLocation), so a hand-set bean with latitude 0.0 also reads as
     * disabled.
     */
    public boolean isLocationInfoEnabled() {
        return locationInfo != null && locationInfo.getLatitude() != 0.0;
    }

    /**
     * Reads assets/cities.json fully in 4 KB chunks, parses it with Gson, builds one City per
     * entry with an empty second field, then stores the sorted list and the raw list here and in
     * LocationXHelper. Any failure is only printed, and since the stores come last, the earlier
     * lists stay as they were.
     */
    public void loadCitiesToMem(Context context) {
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            is = context.getAssets().open("cities.json");
            os = new ByteArrayOutputStream();
            byte[] buf = new byte[4 * 1024];
            int len = -1;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            // Decodes the bytes with the platform default charset.
            String json = os.toString();
            Gson gson = new Gson();
            City2Bean cityBean = gson.fromJson(json, City2Bean.class);
            List<City2> cityData = cityBean.getCityData();

            List<City> cityList = new ArrayList<>();
            // Null or empty cityData yields an empty cityList, which is still stored.
            if (cityData != null && !cityData.isEmpty()) {
                for (int i = 0; i < cityData.size(); i++) {
                    cityList.add(new City(cityData.get(i).getName()
                            , "", cityData.get(i).getPinyin()
                            , cityData.get(i).getCode()));
                }
            }
            // A null pinyin throws here and skips every store step below.
            Collections.sort(cityList, new PinyinComparator());
            setCityList(cityList);
            setCityRegionCodeList(cityData);
            // The same list objects are also assigned to LocationXHelper's static fields.
            LocationXHelper.cityList = cityList;
            LocationXHelper.cityRegionCodeList = cityData;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even after a parse failure; a close failure is only printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void removeLocationListener(TencentLocationListener listener) {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    public void requestLocationUpdates(TencentLocationListener listener) {
        // Defaults to a 10 000 ms interval.
        requestLocationUpdates(listener, 10 * 1000);
    }

    /**
     * Builds a request at level 3 with GPS allowed and direction and indoor mode off. Pass the
     * same listener object to removeLocationListener to stop the updates.
     */
    public void requestLocationUpdates(TencentLocationListener listener, int interval) {
        if (locationManager != null && listener != null) {
            TencentLocationRequest request = TencentLocationRequest.create();
            request.setInterval(interval);
            request.setRequestLevel(3);
            request.setAllowGPS(true);
            request.setAllowDirection(false);
            request.setIndoorLocationMode(false);
            locationManager.requestLocationUpdates(request, listener);
        }
    }

    public void requestSingleFreshLocation(@NonNull TencentLocationListener listener) {
        if (locationManager != null) {
            // Passes a null request and the main looper, so the callback is delivered on the main
            // thread.
            locationManager.requestSingleFreshLocation(null, listener, Looper.getMainLooper());
        }
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void setCityRegionCodeList(List<City2> cityRegionCodeList) {
        this.cityRegionCodeList = cityRegionCodeList;
    }

    public void setIndexCity2(City2 city2) {
        this.indexCity2 = city2;
    }

    public void setLocationInfo(LocationInfoBean locationInfoBean) {
        this.locationInfo = locationInfoBean;
    }

    /**
     * Copies the fix into a new bean and marks it as not set by hand; a null location or a
     * latitude of 0.0 leaves both the current info and byHand unchanged.
     */
    public void setLocationInfo(TencentLocation tencentLocation) {
        if (tencentLocation != null && tencentLocation.getLatitude() != 0.0) {
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setLatitude(tencentLocation.getLatitude());
            locationInfoBean.setLongitude(tencentLocation.getLongitude());

            locationInfoBean.setName(tencentLocation.getName());
            locationInfoBean.setAddress(tencentLocation.getAddress());
            locationInfoBean.setCity(tencentLocation.getCity());
            locationInfoBean.setDistrict(tencentLocation.getDistrict());
            locationInfoBean.setNation(tencentLocation.getNation());
            locationInfoBean.setProvince(tencentLocation.getProvince());
            locationInfoBean.setStreet(tencentLocation.getStreet());
            locationInfoBean.setStreetNo(tencentLocation.getStreetNo());
            locationInfoBean.setTown(tencentLocation.getTown());

            locationInfoBean.setCityCode(tencentLocation.getCityCode());

            this.locationInfo = locationInfoBean;
            this.byHand = false;
        }
    }

    /**
     * A null bean is ignored, so this cannot clear the info; clearLocationInfo does that.
     */
    public void setLocationInfoByHand(LocationInfoBean locationInfoBean) {
        if (locationInfoBean != null) {
            this.locationInfo = locationInfoBean;
            this.byHand = true;
        }
    }

    /**
     * Plain String.compareTo on pinyin compares by UTF-16 code unit, so for example an uppercase
     * initial sorts before any lowercase one.
     */
    private static class PinyinComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }

    }

    /**
     * Returns the first raw entry whose code equals cityCode. An empty code, an unloaded list or
     * no match returns a new placeholder with id 1 and empty code and region code, so callers
     * never get null.
     */
    public City2 transRegionCode(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            List<City2> cityRegionCodeList = getCityRegionCodeList();
            if (cityRegionCodeList != null && !cityRegionCodeList.isEmpty()) {
                for (int i = 0; i < cityRegionCodeList.size(); i++) {
                    if (TextUtils.equals(cityCode, cityRegionCodeList.get(i).getCode())) {
                        return cityRegionCodeList.get(i);
                    }
                }
            }
        }
        City2 city2 = new City2();
        city2.setId(1);
        city2.setCode("");
        city2.setName("全国");
        city2.setPinyin("quanguo");
        city2.setRegionCode("");
        return city2;
    }
}
