/*
 * Shows a two-column region picker: a province list on the left and, for the chosen province, each
 * city with its districts laid out two to a row on the right. Province and city lists come from
 * one bundled JSON asset, and district trees come from a second one. The two sets are joined by
 * setting each city's parentID to its province code and looking up the matching province and city
 * in the district tree. A location row at the top of the right column fills in once a location fix
 * arrives after the permission request. Every choice is returned to the caller through setResult
 * under the key "selected_city_info", and the activity then closes.
 */
package cn.telveza.recruit.filter.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.CityBean;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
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

public class CitySelectorDistrictActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.provinceRv)
    RecyclerView provinceRv;
    @BindView(R.id.cityRv)
    RecyclerView cityRv;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Index into provinces, not into the parsed province list. Index 0 is the nationwide entry
     * that loadCityData prepends, so a parsed province at position i sits at i + 1 here.
     */
    private int selectedProvinceIndex; //  选中省份序号
    private final int defaultMode = 2;

    /**
     * Nationwide entry first, then every province from province_cities.json. Built once in
     * loadCityData and read by both adapters and by refreshRightList.
     */
    private ArrayList<ProvinceCodeBean> provinces;

    private RightAdapter rightAdapter;
    /**
     * District tree parsed from cityCode.json (province, then city, then district).
     * RightAdapter.convert and DistrictClickListener read their region IDs and names from it.
     */
    private CityBean cityCodeBean;
    /**
     * Province-to-city list parsed from province_cities.json. It stays null if reading or parsing
     * fails, and then no list is built.
     */
    private ProvinceCitiesBean provinceCitiesBean;
    /**
     * Cached label of the location row. RightAdapter.convert assigns it on the first bind, and
     * locateCurrentCity writes the located city name into it.
     */
    private TextView locationTextView;
    private TencentLocationListener locationListener;
    /**
     * Result for a tap on the location row. Stays null until locateCurrentCity maps the fix to a
     * known city, and while it is null that tap does nothing.
     */
    private SelectedCityInfoBean selectedCityInfo;
    /**
     * Held so that onDestroy can dispose a permission request that is still pending.
     */
    private Disposable permissionDisposable;

    private String selectedProvinceId;
    private String selectedCityId;
    private String selectedDistrictId;

    /**
     * Cities shown on the right when the nationwide entry is selected: three fixed entries
     * carrying the same fields the JSON gives other cities. No parentID is set here;
     * refreshRightList later sets it to the nationwide entry's empty province code.
     */
    private ArrayList<CitiesBean> createDefaultCities() {
        ArrayList<CitiesBean> temp = new ArrayList<>();

        CitiesBean r1 = new CitiesBean();
        r1.setId("1");
        r1.setCode("110100");
        r1.setName("北京市");
        r1.setRegionCode("202005281504232310000000000000000004");
        r1.setPinyin("beijing");

        temp.add(r1);

        CitiesBean r2 = new CitiesBean();
        r2.setId("73");
        r2.setCode("310100");
        r2.setName("上海市");
        r2.setRegionCode("202005281504232340000000000000000785");
        r2.setPinyin("shanghai");

        temp.add(r2);

        CitiesBean r3 = new CitiesBean();
        r3.setId("194");
        r3.setCode("440100");
        r3.setName("广州市");
        r3.setRegionCode("202005281504232380000000000000001928");
        r3.setPinyin("guangzhou");

        temp.add(r3);
        return temp;
    }

    /**
     * Reads both assets line by line into one StringBuilder, clears the builder between them, and
     * parses each with GsonUtil. Any exception is only printed, which leaves one or both beans
     * null. The province list and its selection are built only when the province data parsed.
     */
    private void loadCityData() {
        InputStreamReader isr = null;
        BufferedReader bufr = null;
        try {
            AssetManager am = getAssets();
            isr = new InputStreamReader(am.open("province_cities.json"));
            bufr = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String temp;
            while ((temp = bufr.readLine()) != null) {
                sb.append(temp);
            }
            provinceCitiesBean = GsonUtil.jsonToObj(sb.toString(), ProvinceCitiesBean.class);
            // 清空
            sb.delete(0, sb.length());
            // Closes the first reader before the variables are reassigned. The finally block only
            // sees the readers for the second asset.
            bufr.close();
            isr = new InputStreamReader(am.open("cityCode.json"));
            bufr = new BufferedReader(isr);
            while ((temp = bufr.readLine()) != null) {
                sb.append(temp);
            }
            cityCodeBean = GsonUtil.jsonToObj(sb.toString(), CityBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufr != null) {
                try {
                    bufr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // From here on the code needs selectedProvinceId and selectedDistrictId, which initUi
        // reads from the intent before calling this method.
        if (provinceCitiesBean != null) {
            provinces = new ArrayList<>();

            // Synthetic nationwide entry with empty ID and code. Prepending it is what shifts
            // every real province's index by one.
            ProvinceCodeBean quanguo = new ProvinceCodeBean();
            quanguo.setProvinceId("");
            quanguo.setProvinceCode("");
            quanguo.setProvinceName("全国");
            quanguo.setCities(createDefaultCities());
            provinces.add(quanguo);
            provinces.addAll(provinceCitiesBean.getProvinceCities());

            // The adapter is bound to provinces itself, so refreshRightList only has to call
            // notifyDataSetChanged to move the highlight.
            LeftAdapter leftAdapter = new LeftAdapter(R.layout.layout_city_selector_left, provinces);
            leftAdapter.setOnItemClickListener(this);
            leftAdapter.setOnItemChildClickListener(this);
            provinceRv.setAdapter(leftAdapter);
            // With a province given, the selection defaults to index 1, the first real province,
            // when no provinceCode matches. For example, a match at parsed position 4 gives
            // selectedProvinceIndex 5.
            if (selectedProvinceId != null) {
                selectedProvinceIndex = 1;
                for (int i = 0; i < provinceCitiesBean.getProvinceCities().size(); i++) {
                    if (TextUtils.equals(selectedProvinceId, provinceCitiesBean.getProvinceCities().get(i).getProvinceCode())) {
                        selectedProvinceIndex = i + 1;
                        break;
                    }
                }
            } else {
                // Without a province, it picks the province holding a city whose code equals
                // selectedDistrictId. The break only leaves the inner loop. With no match, or a
                // null selectedDistrictId, the index stays 0 and the nationwide cities show.
                for (int i = 0; i < provinceCitiesBean.getProvinceCities().size(); i++) {
                    ProvinceCodeBean provinceCodeBean = provinceCitiesBean.getProvinceCities().get(i);
                    for (int j = 0; j < provinceCodeBean.getCities().size(); j++) {
                        CitiesBean citiesBean = provinceCodeBean.getCities().get(j);
                        if (citiesBean.getCode().equals(selectedDistrictId)) {
                            selectedProvinceIndex = i + 1;
                            break;
                        }
                    }
                }
            }
            // Fills the right column for the chosen index. This requires rightAdapter to exist
            // already, so initUi creates it before calling loadCityData.
            refreshRightList();
        }

    }

    /**
     * Starts the picker for a result. The three IDs are passed under fixed extra keys that initUi
     * reads back, and the slide-in-from-bottom transition is applied right after starting.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String selectedProvinceCode, String selectedCityId, String selectedDistrictId) {
        Intent starter = new Intent(activity, CitySelectorDistrictActivity.class);
        starter.putExtra("selectedProvinceId", selectedProvinceCode);
        starter.putExtra("selectedCityId", selectedCityId);
        starter.putExtra("selectedDistrictId", selectedDistrictId);
        activity.startActivityForResult(starter, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Fragment variant: it does nothing when the fragment has no activity or its activity is
     * finishing. The result is delivered to the fragment because the fragment starts the activity.
     */
    public static void launchActivity(Fragment fragment,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String selectedProvinceId, String selectedCityId, String selectedDistrictId) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        Intent starter = new Intent(fragment.getActivity(), CitySelectorDistrictActivity.class);
        starter.putExtra("selectedProvinceId", selectedProvinceId);
        starter.putExtra("selectedCityId", selectedCityId);
        starter.putExtra("selectedDistrictId", selectedDistrictId);
        fragment.startActivityForResult(starter, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector_district;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Read before loadCityData, which uses all three to choose the initial province and the
        // checked district.
        selectedProvinceId = getIntent().getStringExtra("selectedProvinceId");
        selectedCityId = getIntent().getStringExtra("selectedCityId");
        selectedDistrictId = getIntent().getStringExtra("selectedDistrictId");

        // The close icon and the back action both call finishWithAnim, the same path used by
        // onBackPressed and by every selection.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void backPressed(@NonNull Activity activity) {
                CitySelectorDistrictActivity.this.finishWithAnim();
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(CitySelectorDistrictActivity.this.getResources(),
                        R.mipmap.top_comm_icon_close, CitySelectorDistrictActivity.this.getTheme());
            }

            @Override
            protected String getTitle() {
                return "选择地区";
            }
        });

        provinceRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created with an empty list before loadCityData, because refreshRightList replaces its
        // data with setNewData.
        rightAdapter = new RightAdapter(new ArrayList<>());
        rightAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemChildClickListener(this);
        loadCityData();
        cityRv.setAdapter(rightAdapter);
        // Starts last, so the location row exists as the first right-hand item before a fix can
        // arrive.
        startLocation();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener in case no fix arrived; on success the listener has already
        // removed itself.
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    @Override
    protected void onRequestSuccess(Object t, String Url) {
    }

    /**
     * Click handler for one district cell. It holds the province, city and district nodes from the
     * district tree, so a tap can return all three levels without another lookup.
     */
    private class DistrictClickListener implements View.OnClickListener {
        private final CityBean.DataBean provinceInfo;
        private final CityBean.DataBean.CityItem cityInfo;
        private final CityBean.DataBean.CityItem.ChildrenBean districtInfo;

        public DistrictClickListener(CityBean.DataBean provinceInfo,
                                     CityBean.DataBean.CityItem cityInfo,
                                     CityBean.DataBean.CityItem.ChildrenBean districtInfo) {
            this.provinceInfo = provinceInfo;
            this.cityInfo = cityInfo;
            this.districtInfo = districtInfo;
        }

        @Override
        public void onClick(View v) {
            // 选择 区 的时候 给定数据
            SelectedCityInfoBean city = new SelectedCityInfoBean();
            // Each level returns its region ID, region code and name. For the "全部" cell, the
            // district fields repeat the city, because that entry is built from the city's data in
            // RightAdapter.convert.
            city.setProvinceId(provinceInfo.getRegionID());
            city.setProvinceNo(provinceInfo.getRegionCode());
            city.setProvinceName(provinceInfo.getRegionName());
            city.setCityId(cityInfo.getRegionID());
            city.setCityNo(cityInfo.getRegionCode());
            city.setCityName(cityInfo.getRegionName());
            city.setDistrictId(districtInfo.getRegionID());
            city.setDistrictNo(districtInfo.getRegionCode());
            city.setDistrictName(districtInfo.getRegionName());
            Intent intent = new Intent();
            intent.putExtra("selected_city_info", city);
            setResult(RESULT_OK, intent);
            finishWithAnim();
        }
    }

    /**
     * Right column. A CitiesBean-less RightItemBean renders as the location row, and every other
     * item renders as one city with its district grid.
     */
    class RightAdapter extends BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder> {
        public RightAdapter(List<RightItemBean> data) {
            super(data);
            addItemType(RightItemBean.TYPE_LOCATION, R.layout.layout_city_selector_district_right_location);
            addItemType(RightItemBean.TYPE_COMMON, R.layout.layout_city_selector_district_right);
        }

        /**
         * Returns the located region only after locateCurrentCity has filled selectedCityInfo.
         * Taps made before that are ignored.
         */
        private void onLocationClick(View v) {
            if (selectedCityInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("selected_city_info", selectedCityInfo);
                setResult(RESULT_OK, intent);
                finishWithAnim();
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RightItemBean item) {
            if (helper.getItemViewType() == RightItemBean.TYPE_LOCATION) {
                // Only the first bind of a location row wires the click and caches the label.
                // Later binds reuse the cached view.
                if (locationTextView == null) {
                    locationTextView = helper.getView(R.id.locationDistrictTv);
                    locationTextView.setOnClickListener(v -> onLocationClick(v));
                }
            } else if (helper.getItemViewType() == RightItemBean.TYPE_COMMON) {
                // Two-step join: first the province whose regionID equals the parentID that
                // refreshRightList set, then the city in it whose regionID equals the city's
                // regionCode. A city with no match in either step gets no text or districts from
                // this bind.
                List<CityBean.DataBean> list = CitySelectorDistrictActivity.this.cityCodeBean.getData();
                for (int i = 0; i < list.size(); i++) {
                    CityBean.DataBean provinceInfo = list.get(i);
                    if (TextUtils.equals(provinceInfo.getRegionID(), item.citiesBean.getParentID())) {
                        List<CityBean.DataBean.CityItem> children = provinceInfo.getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            CityBean.DataBean.CityItem cityInfo = children.get(j);
                            if (TextUtils.equals(cityInfo.getRegionID(), item.citiesBean.getRegionCode())) {
                                List<CityBean.DataBean.CityItem.ChildrenBean> districtList = cityInfo.getChildren();
                                List<CityBean.DataBean.CityItem.ChildrenBean> resultList = new ArrayList<>();
                                // Synthetic first entry that stands for the whole city. Its
                                // regionID is the city's code, so it is checked when
                                // selectedDistrictId equals that code.
                                CityBean.DataBean.CityItem.ChildrenBean all = new CityBean.DataBean.CityItem.ChildrenBean();
                                all.setParentID(item.citiesBean.getParentID());
                                all.setRegionID(item.citiesBean.getCode());
                                all.setRegionCode(item.citiesBean.getRegionCode());
                                all.setRegionName(item.citiesBean.getName());
                                resultList.add(all);
                                resultList.addAll(districtList);
                                helper.setText(R.id.cityNameTv, item.citiesBean.getName());
                                LinearLayoutCompat districtNameLl = helper.getView(R.id.districtNameLl);
                                // Rows are recycled, so cells left from the previously bound city
                                // must be cleared before new ones are added.
                                districtNameLl.removeAllViews();
                                LayoutInflater inflater = LayoutInflater.from(mContext);
                                int districtItemSize = resultList.size();
                                // Two entries per row. For example, "全部" plus 4 districts gives 5
                                // entries and rows starting at 0, 2 and 4. The last row holds only
                                // one cell.
                                for (int rowIndex = 0; rowIndex < districtItemSize; rowIndex = rowIndex + 2) {
                                    CityBean.DataBean.CityItem.ChildrenBean districtInfo = resultList.get(rowIndex);
                                    LinearLayout oo = (LinearLayout) inflater.inflate(R.layout.layout_little_xx_oo, districtNameLl, false);
                                    CheckedTextView lineLeftTv = oo.findViewById(R.id.lineLeftTv);
                                    lineLeftTv.setOnClickListener(new DistrictClickListener(provinceInfo, cityInfo, districtInfo));
                                    CheckedTextView lineRightTv = oo.findViewById(R.id.lineRightTv);
                                    // The first cell of the first row always reads "全部" rather
                                    // than the city name carried by its entry.
                                    lineLeftTv.setText(rowIndex == 0 ? "全部" : districtInfo.getRegionName());
                                    lineLeftTv.setChecked(TextUtils.equals(districtInfo.getRegionID(), selectedDistrictId));
                                    if (rowIndex + 1 < districtItemSize) {
                                        districtInfo = resultList.get(rowIndex + 1);
                                        lineRightTv.setVisibility(View.VISIBLE);
                                        lineRightTv.setText(districtInfo.getRegionName());
                                        lineRightTv.setOnClickListener(new DistrictClickListener(provinceInfo, cityInfo, districtInfo));
                                        lineRightTv.setChecked(TextUtils.equals(districtInfo.getRegionID(), selectedDistrictId));
                                    } else {
                                        // INVISIBLE rather than GONE, so the lone left cell keeps
                                        // the same width as the cells in the full rows.
                                        lineRightTv.setVisibility(View.INVISIBLE);
                                    }
                                    districtNameLl.addView(oo);
                                }
                                // Stops after the matching city; the outer province loop keeps
                                // scanning.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns the stored location into a selectable result. The city code passes through
     * CityCodeUtil.transToCityCode and then transRegionCode; on a match, the province is found
     * from that code, and the city and district fields are both filled with the located city. It
     * relies on locationTextView being bound, which happens when the location row is first shown.
     */
    private void locateCurrentCity() {
        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if (locationInfoBean == null) {
            return;
        }
        // The city name is shown first; it is replaced with "未知城市" when the code cannot be mapped.
        String cityName = locationInfoBean.getCity();
        String cityNo = locationInfoBean.getCityCode();
        String district = locationInfoBean.getDistrict();
        locationTextView.setText(cityName);

        String ccode = CityCodeUtil.transToCityCode(cityNo);
        City2 localCity = NoahLocationManager.getInstance().transRegionCode(ccode);
        if (localCity != null) {
            // provinces.get(0) is the nationwide entry, which findProvinceByCode returns when no
            // province matches.
            ProvinceCodeBean localProvince = findProvinceByCode(provinces.get(0), localCity.getCode());
            selectedCityInfo = new SelectedCityInfoBean();
            selectedCityInfo.setProvinceId(localProvince.getProvinceId());
            selectedCityInfo.setProvinceNo(localProvince.getProvinceCode());
            selectedCityInfo.setProvinceName(localProvince.getProvinceName());
            selectedCityInfo.setCityId(localCity.getRegionCode());
            selectedCityInfo.setCityNo(ccode);
            selectedCityInfo.setCityName(localCity.getName());
            selectedCityInfo.setDistrictId(localCity.getRegionCode());
            selectedCityInfo.setDistrictNo(ccode);
            selectedCityInfo.setDistrictName(localCity.getName());
        } else {
            locationTextView.setText("未知城市");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void startLocation() {
        locationListener = new TencentLocationListener() {
            private void onLocationReady() {
                locateCurrentCity();
            }

            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                // Ignores fixes that arrive while the activity is closing.
                if (isFinishing()) {
                    return;
                }
                // A latitude of exactly 0 is treated as no fix, and the listener stays registered
                // for the next update.
                if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                    LogUtil.info("选择城市-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + i + "   reason: " + s);
                    NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                    // Unregisters after the first good fix, so the location row is resolved at
                    // most once per registration.
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    // 延迟后定位
                    if (getWindow() != null) {
                        // Posting to the decor view runs the update on the main thread after 800
                        // ms. Nothing is posted when there is no window.
                        getWindow().getDecorView().postDelayed(() -> {
                            onLocationReady();
                        }, 800);
                    }
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
                LogUtil.showDebug("onStatusUpdate::    name" + s + "    status=" + i + "    desc=" + s1);
            }
        };
        // Location updates start only from the grant callback, so the listener must exist before
        // the permission request.
        requestLocationPermission();
    }


    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        if (isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                // Stored so that onDestroy can cancel the request if the activity closes before an
                // answer.
                permissionDisposable = d;
            }

            @Override
            public void onGrant() {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }

            @Override
            public void onRejectTotally() {
                super.onRejectTotally();
                // After a permanent refusal, the user is sent to the permission settings screen
                // with the two location explanation texts.
                PermissionHelper.openPermissionSetting(CitySelectorDistrictActivity.this,
                        new String[]{PermissionHelper.locationTextProvider.text3, PermissionHelper.locationTextProvider.text4}, null);
            }

        });
    }


    /**
     * Builds a province ID from the first two characters of the code plus "0000"; for example,
     * "440100" gives "440000". It compares that against each province's provinceId, not its
     * provinceCode. A code that is empty, two characters or shorter, or unmatched returns the
     * given fallback.
     */
    private ProvinceCodeBean findProvinceByCode(ProvinceCodeBean quanguo, String code) {
        if (TextUtils.isEmpty(code) || code.length() <= 2) {
            return quanguo;
        }
        String provinceCode = code.substring(0, 2) + "0000";
        for (int i = 0; i < provinceCitiesBean.getProvinceCities().size(); i++) {
            ProvinceCodeBean provinceCodeBean = provinceCitiesBean.getProvinceCities().get(i);
            if (TextUtils.equals(provinceCodeBean.getProvinceId(), provinceCode)) {
                return provinceCodeBean;
            }
        }
        return quanguo;
    }

    /**
     * Rebuilds the right column for selectedProvinceIndex and redraws the left list so the
     * highlight follows the selection.
     */
    private void refreshRightList() {
        if (provinceRv.getAdapter() != null) {
            provinceRv.getAdapter().notifyDataSetChanged();
        }
        ArrayList<CitiesBean> temp = provinces.get(selectedProvinceIndex).getCities();

        // Stamps each city with its province code. RightAdapter.convert matches this value against
        // region IDs in the district tree, so leaving it out leaves every city row empty.
        for (int i = 0; i < provinces.get(selectedProvinceIndex).getCities().size(); i++) {
            temp.get(i).setParentID(provinces.get(selectedProvinceIndex).getProvinceCode());
        }
        // 加一个定位城市
        List<RightItemBean> resultList = new ArrayList<>();
        // A null CitiesBean makes this item TYPE_LOCATION, so the location row is always first on
        // the right.
        RightItemBean locationItem = new RightItemBean();
        locationItem.setCitiesBean(null);
        resultList.add(locationItem);
        for (CitiesBean citiesBean : temp) {
            RightItemBean rightItemBean = new RightItemBean();
            rightItemBean.setCitiesBean(citiesBean);
            resultList.add(rightItemBean);
        }
        rightAdapter.setNewData(resultList);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only taps on the province label count, because LeftAdapter registers a child click
        // listener for that view alone.
        if (view.getId() == R.id.left_tv) {
            // Position 0 is the nationwide entry. Choosing it returns right away with its empty
            // province ID and code, the name "全国" and empty city and district fields.
            if (position == 0) {
                ProvinceCodeBean item = provinces.get(position);
                // 全国的数据
                SelectedCityInfoBean quanguo = new SelectedCityInfoBean();
                quanguo.setProvinceId(item.getProvinceId());
                quanguo.setProvinceNo(item.getProvinceCode());
                quanguo.setProvinceName(item.getProvinceName());
                quanguo.setCityId("");
                quanguo.setCityNo("");
                quanguo.setCityName("");
                quanguo.setDistrictId("");
                quanguo.setDistrictNo("");
                quanguo.setDistrictName("");
                Intent intent = new Intent();
                intent.putExtra("selected_city_info", quanguo);
                setResult(RESULT_OK, intent);
                finishWithAnim();
            } else { // 任何非全国的
                // Re-tapping the current province does nothing, which avoids rebuilding the right
                // column.
                if (selectedProvinceIndex != position) {
                    selectedProvinceIndex = position;
                    refreshRightList();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binds one district name per row into locationDistrictTv.
     */
    public static class InnerAdapter extends BaseQuickAdapter<CityBean.DataBean.CityItem.ChildrenBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<CityBean.DataBean.CityItem.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CityBean.DataBean.CityItem.ChildrenBean item) {
            helper.setText(R.id.locationDistrictTv, item.getRegionName());

        }
    }

    /**
     * Right-column item. Its type is derived from whether a city is set, not stored, so setting a
     * city on a location item turns it into a city row.
     */
    public static class RightItemBean implements MultiItemEntity, Serializable {
        public static final int TYPE_LOCATION = 0;
        public static final int TYPE_COMMON = 1;

        private CitiesBean citiesBean;

        public CitiesBean getCitiesBean() {
            return citiesBean;
        }

        public void setCitiesBean(CitiesBean citiesBean) {
            this.citiesBean = citiesBean;
        }

        @Override
        public int getItemType() {
            return citiesBean == null ? TYPE_LOCATION : TYPE_COMMON;
        }
    }

    /**
     * Left column. The row at selectedProvinceIndex gets the dot, the white background and bold
     * text, and all other rows are reset to the grey background and normal text. Both branches set
     * every attribute because rows are recycled.
     */
    class LeftAdapter extends BaseQuickAdapter<ProvinceCodeBean, BaseViewHolder> {


        public LeftAdapter(int layoutResId, @Nullable List<ProvinceCodeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProvinceCodeBean item) {
            helper.setText(R.id.left_tv, item.getProvinceName());
            helper.setVisible(R.id.tip_dot_iv, helper.getLayoutPosition() == selectedProvinceIndex);
            if (helper.getLayoutPosition() == selectedProvinceIndex) {
                helper.setBackgroundColor(R.id.left_rl, CitySelectorDistrictActivity.this.getResources().getColor(R.color.common_white_bg_color));
                ((TextView) helper.getView(R.id.left_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setBackgroundColor(R.id.left_rl, Color.parseColor("#F6F7F9"));
                ((TextView) helper.getView(R.id.left_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Sends label taps to onItemChildClick, which handles the selection.
            helper.addOnClickListener(R.id.left_tv);
        }
    }

    /**
     * Root of the province_cities.json data as parsed by GsonUtil.jsonToObj.
     */
    public static class ProvinceCitiesBean implements Serializable {
        // 这一层的数据 包括了 下面所有的城市的数据
        private ArrayList<ProvinceCodeBean> provinceCities;

        public ArrayList<ProvinceCodeBean> getProvinceCities() {
            return provinceCities;
        }

        public void setProvinceCities(ArrayList<ProvinceCodeBean> provinceCities) {
            this.provinceCities = provinceCities;
        }
    }

    /**
     * One province with its cities. findProvinceByCode matches on provinceId, while the initial
     * selection in loadCityData and the city parentID use provinceCode.
     */
    public static class ProvinceCodeBean implements Serializable {
        private String provinceCode;
        private String provinceId;
        private String provinceName;
        private ArrayList<CitiesBean> cities;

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
     * One city. code is the value matched against selectedDistrictId and used as the "全部" entry's
     * region ID. regionCode is matched against the city's region ID in the district tree, and
     * parentID is filled by refreshRightList.
     */
    public static class CitiesBean implements Serializable {
        private String code;
        private String id;
        private String name;
        private String parentID;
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

        public String getParentID() {
            return parentID;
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

        public void setParentID(String parentID) {
            this.parentID = parentID;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
