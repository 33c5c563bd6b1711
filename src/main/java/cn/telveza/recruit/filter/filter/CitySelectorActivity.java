/*
 * Lets the user pick a city and returns it to the caller as a SelectedCityInfoBean under the extra
 * "selected_city_info" with RESULT_OK. The user can choose an entry in the left list and then a
 * city in the right list, or tap the located city in the header. initUi reads the incoming
 * province and city codes and sets up both lists. It then loads the province and city tree from
 * the asset province_cities.json, with a hot-cities entry placed first, and starts location.
 * Left-list taps swap the right list's data through selectProvince, and right-list taps build the
 * result. Location fills the header city asynchronously once permission is granted, and onDestroy
 * detaches the listener and disposes the permission subscription.
 */
package cn.telveza.recruit.filter.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.model.City2;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectorActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.indicator_rv)
    RecyclerView indicator_rv;
    @BindView(R.id.location_city_tv)
    TextView location_city_tv;
    @BindView(R.id.province_name_tv)
    TextView province_name_tv;
    @BindView(R.id.city_rv)
    RecyclerView city_rv;

    /**
     * Index into provinceList of the highlighted left entry; 0 is the hot-cities entry, and
     * right-list taps read their cities from the entry at this index.
     */
    private int selectedProvincePosition;

    private RightAdapter cityAdapter;
    /**
     * Parsed asset data; it stays null if reading or parsing fails, and then neither list is
     * filled.
     */
    private ProvinceCitiesBean provinceCitiesData;
    /**
     * Left-list data: the hot-cities entry at index 0 followed by every parsed province, so each
     * province's index here is one higher than in getProvinceCities().
     */
    private ArrayList<ProvinceCodeBean> provinceList;
    /**
     * Passed in by launchActivity; it decides which left entry starts selected and gets the tip
     * dot.
     */
    private String selectedProvinceCode;
    /**
     * Passed in by launchActivity; RightAdapter compares it with each city's regionCode to
     * highlight the current choice.
     */
    private String selectedCityCode;
    /**
     * Left index of the province matching the incoming code, marked with a dot by LeftAdapter.
     */
    private int tipProvincePosition;

    private TencentLocationListener locationListener;
    private Disposable locationDisposable;
    /**
     * Built only by fillLocationCity from a location fix; while it is null, taps on the located
     * city do nothing.
     */
    private SelectedCityInfoBean selectedCityInfo;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.city_selector_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // These keys must match the ones written by both launchActivity variants.
        selectedProvinceCode = getIntent().getStringExtra("selectedProvinceCode");
        selectedCityCode = getIntent().getStringExtra("selectedCityCode");

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider(){
            @Override
            protected String getTitle() {
                return "选择地区";
            }
        });

        indicator_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        city_rv.setLayoutManager(new GridLayoutManager(this, 2));
        city_rv.addItemDecoration(new GridSolidPaddingItemDecoration(2, 15));

        // The city adapter must exist before loadProvinceData runs, because selecting the initial
        // province pushes that province's cities into it.
        cityAdapter = new RightAdapter(R.layout.city_selector_right_layout, new ArrayList<>());
        cityAdapter.setOnItemClickListener(this);
        cityAdapter.setOnItemChildClickListener(this);
        city_rv.setAdapter(cityAdapter);

        loadProvinceData();

        // Returns the located city only after a fix has produced selectedCityInfo.
        location_city_tv.setOnClickListener(v -> confirmLocationCity(v));

        // Runs after loadProvinceData, so provinceList is in place before a location fix reaches
        // fillLocationCity and its hot-cities fallback.
        initLocation();
    }

    /**
     * Finishes with the same result extra as a right-list tap, using the bean built from the last
     * location fix.
     */
    private void confirmLocationCity(View v) {
        if (selectedCityInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_city_info", selectedCityInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows the located city name and converts the manager's city code into a City2 through
     * CityCodeUtil and NoahLocationManager. With a match, the province is found from the City2
     * code's first two digits, falling back to provinceList.get(0), the hot-cities entry. Without
     * a match, the header shows the unknown-city text and selectedCityInfo keeps its earlier
     * value.
     */
    private void fillLocationCity() {
        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if (locationInfoBean != null) {
            String locationCity = locationInfoBean.getCity();
            location_city_tv.setText(locationCity);

            String cityCode = locationInfoBean.getCityCode();
            locationInfoBean.getDistrict();
            City2 area = NoahLocationManager.getInstance().transRegionCode(CityCodeUtil.transToCityCode(cityCode));
            if (area != null) {
                // For example, a City2 code of 440100 resolves to the parsed province whose id is
                // 440000.
                ProvinceCodeBean provinceBean = findProvinceByCode(provinceList.get(0), area.getCode());
                selectedCityInfo = new SelectedCityInfoBean();
                selectedCityInfo.setProvinceId(provinceBean.getProvinceId());
                selectedCityInfo.setProvinceNo(provinceBean.getProvinceCode());
                selectedCityInfo.setProvinceName(provinceBean.getProvinceName());
                // The city number is the City2 region code, the same kind of value a right-list
                // tap stores from CitiesBean.getRegionCode().
                selectedCityInfo.setCityNo(area.getRegionCode());
                selectedCityInfo.setCityName(area.getName());
                selectedCityInfo.setDistrictNo("");
                selectedCityInfo.setDistrictName("");
            } else {
                location_city_tv.setText("未知城市");
            }

        }
    }

    /**
     * Builds the listener first, so it exists for requestLocationPermission and onDestroy. The
     * permission request, and with it every location update, is skipped when isHuaWei returns
     * true.
     */
    private void initLocation() {
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                if (isFinishing()) {
                    return;
                }

                // Ignores a missing fix, or one whose latitude is exactly 0, and keeps listening.
                if (tencentLocation == null || tencentLocation.getLatitude() == 0) {
                    return;
                }

                LogUtil.info("选择城市-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude()
                        + "    error: " + error + "   reason: " + reason);
                NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                // Unregisters after the first usable fix, so the header is filled at most once per
                // listener registration.
                NoahLocationManager.getInstance().removeLocationListener(this);

                fillLocationCity();
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };

        if (!isHuaWei()) {
            requestLocationPermission();
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        if (isFinishing()) {
            return;
        }

        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                locationDisposable = d;
            }

            @Override
            public void onGrant() {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

    public boolean isHuaWei() {
        // Tests the string returned by getPhoneBrand for any of the listed substrings.
        String phoneBrand = getPhoneBrand();
        return phoneBrand.contains("HUAWEI") || phoneBrand.contains("OCE")
                || phoneBrand.contains("huawei") || phoneBrand.contains("honor");
    }

    public String getPhoneBrand() {
        String brand = Build.MANUFACTURER;

        // A null or empty manufacturer becomes "unknown", so callers never get null.
        return (brand == null || brand.length() <= 0) ? "unknown" : brand.toLowerCase();
    }

    /**
     * Starts the screen for a result from an activity; the two codes become the extras read in
     * initUi, and the result arrives in the caller's onActivityResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String selectedProvinceCode, String selectedCityCode) {
        Intent it = new Intent(activity, CitySelectorActivity.class);
        it.putExtra("selectedProvinceCode", selectedProvinceCode);
        it.putExtra("selectedCityCode", selectedCityCode);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * Same as the activity variant, except that the result is delivered to the fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String selectedProvinceCode, String selectedCityCode) {
        Intent it = new Intent(fragment.getActivity(), CitySelectorActivity.class);
        it.putExtra("selectedProvinceCode", selectedProvinceCode);
        it.putExtra("selectedCityCode", selectedCityCode);
        fragment.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onRequestSuccess(Object data, String urlTag) {

    }

    /**
     * Reads the whole asset into one string, dropping line breaks, which JSON parsing tolerates,
     * and parses it into provinceCitiesData. Any exception is printed and swallowed, and both
     * readers are closed in finally.
     */
    private void loadProvinceData()
    {
        AssetManager am = getAssets();
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();
            String line = "";
            inputStreamReader = new InputStreamReader(am.open("province_cities.json"));
            reader = new BufferedReader(inputStreamReader);
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            provinceCitiesData = GsonUtil.jsonToObj(builder.toString(), ProvinceCitiesBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (provinceCitiesData != null) {
            provinceList = new ArrayList<>();

            ProvinceCodeBean hotCitiesBean = new ProvinceCodeBean();
            hotCitiesBean.setProvinceCode("000000");
            hotCitiesBean.setProvinceName("热门城市");
            hotCitiesBean.setCities(buildHotCities());
            provinceList.add(hotCitiesBean);

            provinceList.addAll(provinceCitiesData.getProvinceCities());

            LeftAdapter adapter = new LeftAdapter(R.layout.layout_city_selector_left, provinceList);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
            indicator_rv.setAdapter(adapter);

            // Finds the incoming province in the parsed list; with no match, position stays 0 and
            // the first real province is shown. For example, a match at parsed index 3 gives
            // tipProvincePosition 4.
            int position = 0;
            for (int i = 0; i < provinceCitiesData.getProvinceCities().size(); i++) {
                ProvinceCodeBean data = provinceCitiesData.getProvinceCities().get(i);
                if (TextUtils.equals(selectedProvinceCode, data.getProvinceCode())) {
                    position = i;
                    break;
                }
            }

            // +1 skips the hot cities entry at the head of the list
            tipProvincePosition = position + 1;

            selectProvinceAt(tipProvincePosition);

        }
    }

    private void selectProvinceAt(int position) {
        // position must be a valid provinceList index.
        selectProvince(position, provinceList.get(position));
    }

    /**
     * Records the position, then rebinds every left row so the highlight and bold text move to it,
     * and replaces the right list with this entry's cities.
     */
    private void selectProvince(int position, ProvinceCodeBean data) {
        selectedProvincePosition = position;

        if (indicator_rv.getAdapter() != null) {
            indicator_rv.getAdapter().notifyDataSetChanged();
        }

        cityAdapter.setNewData(data.getCities());
    }

    /**
     * Fixed hot-city entries carrying the same fields as the asset cities, so the right list and
     * the result building treat them alike. The first two digits of each code let
     * findProvinceByCode resolve the real province.
     */
    private ArrayList<CitiesBean> buildHotCities() {
        ArrayList<CitiesBean> hotList = new ArrayList<>();
        CitiesBean city1 = new CitiesBean();
        city1.setId("1");
        city1.setCode("110100");
        city1.setName("北京市");
        city1.setRegionCode("202005281504232310000000000000000004");
        city1.setPinyin("beijing");
        hotList.add(city1);
        CitiesBean city2 = new CitiesBean();
        city2.setId("73");
        city2.setCode("310100");
        city2.setName("上海市");
        city2.setRegionCode("202005281504232340000000000000000785");
        city2.setPinyin("shanghai");
        hotList.add(city2);
        CitiesBean city3 = new CitiesBean();
        city3.setId("194");
        city3.setCode("440100");
        city3.setName("广州市");
        city3.setRegionCode("202005281504232380000000000000001928");
        city3.setPinyin("guangzhou");
        hotList.add(city3);
        return hotList;
    }

    /**
     * Derives a province id from the first two digits of a city code, padded with 0000, and
     * returns the parsed province with that id. For example, 440100 becomes 440000. It returns the
     * given default when the code is empty, two characters or shorter, or matches no province.
     */
    private ProvinceCodeBean findProvinceByCode(ProvinceCodeBean defaultProvinceCodeBean, String cityCode) {
        if (TextUtils.isEmpty(cityCode)
                || cityCode.length() <= 2) {
            return defaultProvinceCodeBean;
        }

        String provinceId = cityCode.substring(0, 2) + "0000";
        for (int i = 0; i < provinceCitiesData.getProvinceCities().size(); i++) {
            ProvinceCodeBean data = provinceCitiesData.getProvinceCities().get(i);
            if (TextUtils.equals(data.getProvinceId(), provinceId)) {
                return data;
            }
        }

        return defaultProvinceCodeBean;
    }

    @Override
    protected void onDestroy() {
        // Removes the listener even when it already removed itself or was never registered, and
        // disposes a permission subscription that is still pending.
        super.onDestroy();
        NoahLocationManager.getInstance().removeLocationListener(locationListener);

        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.left_tv) {
            selectProvinceAt(position);

        } else if(view.getId() == R.id.right_tv) {
            ProvinceCodeBean provinceData = provinceList.get(selectedProvincePosition);
            CitiesBean selectedCity = provinceData.getCities().get(position);

            // hot cities entry: resolve the real province from the city code
            if (TextUtils.equals(provinceData.getProvinceCode(), "000000")) {
                provinceData = findProvinceByCode(provinceData, selectedCity.getCode());
            }

            // District fields are set empty because this screen selects only down to city level.
            SelectedCityInfoBean cityInfoBean = new SelectedCityInfoBean();
            cityInfoBean.setProvinceId(provinceData.getProvinceId());
            cityInfoBean.setProvinceNo(provinceData.getProvinceCode());
            cityInfoBean.setProvinceName(provinceData.getProvinceName());
            cityInfoBean.setCityNo(selectedCity.getRegionCode());
            cityInfoBean.setCityName(selectedCity.getName());
            cityInfoBean.setDistrictNo("");
            cityInfoBean.setDistrictName("");

            Intent intent = new Intent();
            intent.putExtra("selected_city_info", cityInfoBean);
            setResult(RESULT_OK, intent);
            finish();

        }
    }


    /**
     * Left-list rows; convert runs again for every row after selectProvince calls
     * notifyDataSetChanged, which is how the highlight follows the selection.
     */
    class LeftAdapter extends BaseQuickAdapter<ProvinceCodeBean, BaseViewHolder> {

        public LeftAdapter(
                int layoutResId,
                @Nullable List<ProvinceCodeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProvinceCodeBean item) {
            helper.setText(R.id.left_tv, item.getProvinceName());

            // The dot marks the province passed in by the caller, independent of the current
            // selection.
            helper.setVisible(R.id.tip_dot_iv, helper.getLayoutPosition() == tipProvincePosition);

            if (helper.getLayoutPosition() == selectedProvincePosition) {
                helper.setBackgroundColor(R.id.left_rl, getResources().getColor(R.color.common_white_bg_color));
                TextView left_tv = helper.getView(R.id.left_tv);
                left_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setBackgroundColor(R.id.left_rl, Color.parseColor("#F6F7F9"));
                TextView left_tv = helper.getView(R.id.left_tv);
                left_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Registers left_tv as a child-click view, so taps reach onItemChildClick.
            helper.addOnClickListener(R.id.left_tv);
        }
    }

    /**
     * Right-list cells; the city whose regionCode equals the incoming selectedCityCode gets the
     * blue hollow style, and every other city gets the gray rounded style.
     */
    class RightAdapter extends BaseQuickAdapter<CitiesBean, BaseViewHolder> {

        public RightAdapter(
                int layoutResId,
                @Nullable List<CitiesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CitiesBean item) {
            helper.setText(R.id.right_tv, item.getName());

            helper.addOnClickListener(R.id.right_tv);

            if (TextUtils.equals(item.getRegionCode(), selectedCityCode)) {
                helper.setBackgroundRes(R.id.right_rl, R.drawable.common_hollow_blue3_5);
                helper.setTextColor(R.id.right_tv, getResources().getColor(R.color.main_blue_color));
            } else {
                helper.setBackgroundRes(R.id.right_rl, R.drawable.common_rounded_gray_5);
                helper.setTextColor(R.id.right_tv, getResources().getColor(R.color.common_dark_text_color));
            }
        }
    }

    /**
     * Root object of province_cities.json as parsed by GsonUtil.
     */
    public class ProvinceCitiesBean implements Serializable {
        private ArrayList<ProvinceCodeBean> provinceCities;

        public ArrayList<ProvinceCodeBean> getProvinceCities() {
            return provinceCities;
        }

        public void setProvinceCities(ArrayList<ProvinceCodeBean> provinceCities) {
            this.provinceCities = provinceCities;
        }
    }

    /**
     * One left-list entry. provinceCode is compared with the incoming code and with the hot-cities
     * marker 000000, while provinceId is what findProvinceByCode matches.
     */
    public class ProvinceCodeBean implements Serializable {
        private ArrayList<CitiesBean> cities;
        private String provinceCode;
        private String provinceId;
        private String provinceName;

        public ArrayList<CitiesBean> getCities() {
            return cities;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCities(ArrayList<CitiesBean> cities) {
            this.cities = cities;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * One city. code drives province lookup for hot cities and located cities, while regionCode is
     * returned as the city number and used for highlighting.
     */
    public class CitiesBean implements Serializable {
        private String code;
        private String id;
        private String name;
        private String pinyin;
        private String regionCode;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }

}
