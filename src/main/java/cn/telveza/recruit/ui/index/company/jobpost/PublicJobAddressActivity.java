/*
 * Lets an employer pick a job's work address, then returns it to the caller as a result. Saved
 * company data seeds the page and the map position. Loading runs as a chain: the province response
 * requests cities, and the city response requests districts. Each step keeps the previously saved
 * code selected when it is found. Typed text triggers Tencent place suggestions shown in a popup,
 * and picking one stores it for submitAddress. Submitting packs everything into a map under
 * "addressData" with RESULT_OK and finishes.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.CityCodeConvertRegionBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 1. （省市区）地址选择
 * 2. 手动输入详细地址 E.g ABC路DEF街XXX号，/小区
 * 3. 判断使用哪个坐标
 * 如果从搜索地点 获取结果就使用搜索结果的LatLng
 * 反之使用这儿选择的省市区（为空时使用公司信息中的省市区）和公司坐标
 */
public class PublicJobAddressActivity extends BaseActivity {
    /**
     * Rebuilt on every showSuggestionPopup call; only the latest instance is tracked and dismissed
     * in onDestroy.
     */
    PopupWindow suggestionPopup;
    boolean cityLoaded;
    /**
     * Set to true just before fillAddressText writes a picked suggestion into the edit text.
     */
    boolean addressFromSuggestion;

    /**
     * Region lists from the latest responses. submitAddress reads them at the matching index
     * fields when a suggestion was picked.
     */
    List<CityCodeConvertRegionBean.DataBean> districtList, cityList, provinceList;

    /**
     * Used only for the suggestion queries; region lists go through requestData instead.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    // 地址搜索
    private Call suggestionCall;
    /**
     * Field-level map, filled by submitAddress and handed to the result intent.
     */
    private final HashMap<String, Object> submitParams = new HashMap<>();

    // 保存的 省市区 号名称
    int districtIndex;
    /**
     * Positions within the lists above, chosen in onRequestSuccess; 0 when the saved code is
     * absent.
     */
    int cityIndex;
    int provinceIndex;

    /**
     * Seeded from company data, then overwritten with the entry actually chosen from each loaded
     * list.
     */
    String provinceNo;
    String cityNo;
    String districtNo;
    String provinceName;
    String cityName;
    String districtName;

    // 当前页面数据源
    private final List<String> districtNames = new ArrayList<>();
    private final List<String> cityNames = new ArrayList<>();
    private final List<String> provinceNames = new ArrayList<>();

    // 公司信息
    private CompanyBaseUserInfoBean companyUserInfo;
    /**
     * Only set when the picked item has a location, so submitAddress can read getLocation() on it
     * directly.
     */
    private TencentSuggestionBean.DataBean selectedSuggestion;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.ll_prov)
    Spinner provinceSpinner;


    @BindView(R.id.ll_city)
    Spinner citySpinner;

    @BindView(R.id.ll_quxian)
    Spinner districtSpinner;

    // 地址 详细地址
    @BindView(R.id.ed_address_message)
    EditText edAddressMessage;

    @BindView(R.id.btn_ok)
    Button btnOk;


    /**
     * Order matters here. loadSavedAddress calls setText on the edit text, so the watcher is
     * registered last and does not react to that initial fill.
     */
    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_address, false);
        initView();
        initData();
        registerAddressWatcher();
    }

    private void initData() {
        loadSavedAddress();
        setupMap();
    }

    private void initView() {
        limitSpinnerHeight(provinceSpinner);
        limitSpinnerHeight(citySpinner);
        limitSpinnerHeight(districtSpinner);
    }

    /**
     * Cancels any in-flight suggestion request and closes the popup, so neither touches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (suggestionCall != null) suggestionCall.cancel();
        if (suggestionPopup != null && suggestionPopup.isShowing()) {
            suggestionPopup.dismiss();
            suggestionPopup = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onRequestFail(String requestURL, String msg) {
        super.onRequestFail(requestURL, msg);
    }

    /**
     * requestURL carries the tag passed to requestData, not a URL, and routes each region response
     * to its case.
     */
    @Override
    protected void onRequestSuccess(Object requestData, String requestURL) {
        switch (requestURL) {
            case "city_list_request": {
                CityCodeConvertRegionBean bean = (CityCodeConvertRegionBean) requestData;
                // An empty or missing list leaves the fields and spinners untouched, and the chain
                // stops there.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    cityList = bean.getData() != null ? bean.getData() : new ArrayList<>();
                    cityNames.clear();
                    cityIndex = 0;
                    // Keeps the last entry whose ID equals the saved code. For example, if cityNo
                    // matches entry 3 then cityIndex is 3; with no match it stays 0, the first
                    // city.
                    for (int i = 0; i < cityList.size(); i++) {
                        cityNames.add(cityList.get(i).getRegionName());
                        if (TextUtils.equals(cityList.get(i).getRegionID(), cityNo)) {
                            cityIndex = i;
                        }
                    }
                    // Replaces the saved code with the chosen entry's ID, so the district request
                    // below uses a code that exists in this list.
                    cityNo = cityList.get(cityIndex).getRegionID();
                    cityName = cityList.get(cityIndex).getRegionName();
                    populateCitySpinner(cityNames, cityIndex);
                    requestDistrictList(cityNo);
                }
                break;
            }
            // Start of the chain: after the province is chosen, its ID becomes the parent for
            // requestCityList.
            case "province_list_request": {
                CityCodeConvertRegionBean bean = (CityCodeConvertRegionBean) requestData;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    provinceList = bean.getData() != null ? bean.getData() : new ArrayList<>();
                    provinceNames.clear();
                    provinceIndex = 0;
                    for (int i = 0; i < provinceList.size(); i++) {
                        provinceNames.add(provinceList.get(i).getRegionName());
                        if (TextUtils.equals(provinceList.get(i).getRegionID(), provinceNo)) {
                            provinceIndex = i;
                        }
                    }
                    provinceNo = provinceList.get(provinceIndex).getRegionID();
                    provinceName = provinceList.get(provinceIndex).getRegionName();
                    populateProvinceSpinner(provinceNames, provinceIndex);
                    requestCityList(provinceNo);
                }
                break;
            }

            // Last step of the chain; nothing further is requested.
            case "district_list_request": {
                CityCodeConvertRegionBean bean = (CityCodeConvertRegionBean) requestData;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    districtList = bean.getData() != null ? bean.getData() : new ArrayList<>();
                    districtNames.clear();
                    districtIndex = 0;
                    for (int i = 0; i < districtList.size(); i++) {
                        districtNames.add(districtList.get(i).getRegionName());
                        if (TextUtils.equals(districtList.get(i).getRegionID(), districtNo)) {
                            districtIndex = i;
                        }
                    }
                    districtNo = districtList.get(districtIndex).getRegionID();
                    districtName = districtList.get(districtIndex).getRegionName();
                    populateDistrictSpinner(districtNames, districtIndex);
                }
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_location;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitAddress();
                break;
        }
    }

    /**
     * 计算地址搜索下拉框的高度
     */
    private int calculatePopupHeight(View addressViewAnchor) {
        int decorViewInvisibleHeight = KeyboardUtils.getDecorViewInvisibleHeight(getWindow());
        addressViewAnchor.getBottom();
        int editTextHeight = addressViewAnchor.getHeight();
        int[] loc = new int[2];
        addressViewAnchor.getLocationOnScreen(loc);
        // 输入框下方的剩余高度，限制在 400 到 800 之间
        int otherHeights = decorViewInvisibleHeight + loc[1] + editTextHeight;
        // Clamps the space below the anchor to 400..800. Example: a 2000 screen, 700 hidden by the
        // keyboard, anchor top 300 and height 100 give 900, clamped to 800. A remaining 200 is
        // raised to 400.
        return Math.max(400, Math.min(NZPApplication.SCREEN_HEIGHT - otherHeights, 800));
    }

    /**
     * An empty ParentId asks for the top level, which is the province list.
     */
    private void requestProvinceList() {
        Map requestProvinceData = RequestMapData.singleMap();
        requestProvinceData.put("ParentId", "");
        requestProvinceData.put("LoadType", 0);
        requestData("https://openapi.recruit.example/RegionMetadata/OpenService/V1/General/GetRegionList", requestProvinceData, CityCodeConvertRegionBean.class, "province_list_request");
    }


    /**
     * A new adapter and listener are set on each call, then the stored index is selected.
     */
    private void populateProvinceSpinner(List<String> data, int selectedIndex) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, data);
        adapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        provinceSpinner.setAdapter(adapter);
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
        provinceSpinner.setSelection(selectedIndex);
    }


    private void registerAddressWatcher() {
        AddressTextWatcher addressTextWatcher = new AddressTextWatcher(this);
        edAddressMessage.addTextChangedListener(addressTextWatcher);
    }

    /**
     * 赋值到地址输入框
     */
    @SuppressLint("SetTextI18n")
    private void fillAddressText(String address) {
        // The flag is set before setText because a TextWatcher fires synchronously inside setText,
        // so it is already true when the watcher runs.
        addressFromSuggestion = true;
        edAddressMessage.setText(address);
    }


    private void populateDistrictSpinner(List<String> data, int selectedIndex) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, data);
        adapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        districtSpinner.setAdapter(adapter);
        districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));
        districtSpinner.setSelection(selectedIndex);
    }

    private void limitSpinnerHeight(Spinner citySpinner) {
        try {
            // Reads Spinner's private popup field by reflection to cap the drop-down height at 500
            // px.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // 设置listPopupWindow的高度
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(citySpinner);
            // The cast only succeeds in drop-down mode. In dialog mode ClassCastException is
            // caught and the height stays unchanged.
            popupWindow.setHeight(500);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException
                | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setupMap, which reads the companyUserInfo set here. The region chain starts
     * even without company data, and then the first entry of each list is chosen.
     */
    private void loadSavedAddress() {
        companyUserInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
        if (companyUserInfo != null && companyUserInfo.getData() != null) {
            cityNo = companyUserInfo.getData().getCityNo();
            provinceNo = companyUserInfo.getData().getProvinceNo();
            districtNo = companyUserInfo.getData().getDistrictNo();

            provinceName = companyUserInfo.getData().getProvinceName();
            cityName = companyUserInfo.getData().getCityName();
            districtName = companyUserInfo.getData().getDistrictName();
            edAddressMessage.setText(companyUserInfo.getData().getAddress());
        }
        requestProvinceList();
    }

    /**
     * Turns off all gestures, so the map only moves through moveMapTo.
     */
    private void setupMap() {
        TencentMap tencentMap = mapView.getMap();
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleViewEnabled(false);
        tencentMap.setMapType(1000);
        // 将地图移动到公司位置，无公司信息时使用默认坐标
        if (companyUserInfo != null && companyUserInfo.getData() != null) {
            moveMapTo(companyUserInfo.getData().getLatitude(), companyUserInfo.getData().getLongitude());
        } else {
            // Fixed fallback centre used when no company data exists.
            moveMapTo(38.039680,114.655827);
        }
    }

    /**
     * Region and keyword are escaped with Uri.encode before being placed into the query template.
     */
    final void searchSuggestions(View anchor, String inputText, String region) {
        String urlTemplate = "https://apis.map.qq.com/ws/place/v1/suggestion/?region=%s&region_fix=1&keyword=%s&key=YOUR_TENCENT_MAP_KEY";
        String url = String.format(Locale.getDefault(), urlTemplate, Uri.encode(region), Uri.encode(inputText));
        Request request = new Request.Builder().url(url).get().build();
        // Cancelling the earlier request stops an older keyword's request from continuing once a
        // newer one starts.
        if (suggestionCall != null)
            suggestionCall.cancel();
        suggestionCall = httpClient.newCall(request);
        // The callback gets the anchor so it can position the popup under the field that triggered
        // the search.
        suggestionCall.enqueue(new AddressSuggestionCallback(this, anchor));
    }

    void requestDistrictList(String districtParentId) {
        // Drop the previous city's districts so they are not submitted for the new city.
        districtList = null;
        districtNames.clear();
        // Filling the spinner with the emptied list clears the old names while the new list loads.
        populateDistrictSpinner(districtNames, 0);
        Map requestDistrictData = RequestMapData.singleMap();
        requestDistrictData.put("ParentId", districtParentId);
        requestDistrictData.put("LoadType", 0);
        requestData("https://openapi.recruit.example/RegionMetadata/OpenService/V1/General/GetRegionList", requestDistrictData, CityCodeConvertRegionBean.class, "district_list_request");
    }

    /**
     * Its response lands in the "city_list_request" case, which continues the chain to districts.
     */
    final void requestCityList(String localParentId) {
        Map requestCityData = RequestMapData.singleMap();
        requestCityData.put("ParentId", localParentId);
        requestCityData.put("LoadType", 0);
        requestData("https://openapi.recruit.example/RegionMetadata/OpenService/V1/General/GetRegionList", requestCityData, CityCodeConvertRegionBean.class, "city_list_request");
    }

    /**
     * Builds a fresh popup listing the suggestions, as wide as the address field and below the
     * given anchor.
     */
    void showSuggestionPopup(View anchor, List<TencentSuggestionBean.DataBean> dataList) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 填充PopupWindow的布局
        View rootView = layoutInflater.inflate(R.layout.popup_search_in_address, null, false);

        RecyclerView popupRV = rootView.findViewById(R.id.popup_list_rv);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        popupRV.setLayoutManager(layoutManager);

        popupRV.setHasFixedSize(true);
        popupRV.setNestedScrollingEnabled(false); // 禁用嵌套滑动

        AddressSuggestionAdapter adapter = new AddressSuggestionAdapter(R.layout.popup_search_item, dataList);
        popupRV.setAdapter(adapter);
        // The height comes from calculatePopupHeight, so the list fits between the anchor and the
        // keyboard.
        suggestionPopup = new PopupWindow(rootView, edAddressMessage.getWidth(), calculatePopupHeight(anchor), false);
        // Not focusable, so the edit text keeps focus and the keyboard while the list is open.
        suggestionPopup.setFocusable(false); // 不获取焦点
        suggestionPopup.setTouchable(true); // 设定可触摸
        suggestionPopup.setOutsideTouchable(false); // 外部不可触摸
        suggestionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Avoids attaching a window to an activity that is already finishing.
        if (!isFinishing())
            suggestionPopup.showAsDropDown(anchor);
    }

    /**
     * Centres the camera at zoom 16 with no tilt or rotation.
     */
    private void moveMapTo(double latitude, double longitude) {
        if (mapView != null)
            // 移动地图的中心点坐标
            mapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16f, 0f, 0f)));
    }

    private void populateCitySpinner(List<String> data, int selectedIndex) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, data);
        adapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
        citySpinner.setSelection(selectedIndex);
    }

    /**
     * Has three outcomes: empty text shows a toast, a picked suggestion is used, or the company
     * fallback is used. Without company data, a toast is shown and nothing is returned.
     */
    private void submitAddress() {
        if (TextUtils.isEmpty(edAddressMessage.getText().toString())) {
            ToastUtils.showToastLong("\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740");
        /* 来自搜索结果 */
        } else if (selectedSuggestion != null) {
            // Region codes come from the current spinner positions, while names, title and
            // coordinates come from the suggestion. District falls back to "" while its list is
            // reset.
            submitParams.put("DistrictNo", districtList != null ? districtList.get(districtIndex).getRegionID() : "");
            submitParams.put("CityNo", cityList.get(cityIndex).getRegionID());
            submitParams.put("ProvinceNo", provinceList.get(provinceIndex).getRegionID());
            submitParams.put("DistrictName", selectedSuggestion.getDistrict());
            submitParams.put("CityName", selectedSuggestion.getCity());
            submitParams.put("ProvinceName", selectedSuggestion.getProvince());
            submitParams.put("Address", selectedSuggestion.getTitle());
            submitParams.put("WorkLng", selectedSuggestion.getLocation().getLng());
            // Both the Work* and the plain coordinate keys are set in this branch.
            submitParams.put("Longitude", selectedSuggestion.getLocation().getLng());

            submitParams.put("WorkLat", selectedSuggestion.getLocation().getLat());
            submitParams.put("Latitude", selectedSuggestion.getLocation().getLat());

            // 回传地址数据
            Intent intent = new Intent();
            MapSerializable mapSerializable = new MapSerializable();
            mapSerializable.setMap(submitParams);
            intent.putExtra("addressData", mapSerializable);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            /* 未选择搜索结果时，使用这儿选择的省市区、输入的地址和公司坐标 */
            if (companyUserInfo != null && companyUserInfo.getData() != null) {
                CompanyBaseUserInfoBean.DataBean data = companyUserInfo.getData();
                // emptyStandby pairs each current selection with the matching company value as its
                // fallback.
                submitParams.put("ProvinceNo", EmptyCheckUtil.emptyStandby(provinceNo, data.getProvinceNo()));
                submitParams.put("CityNo", EmptyCheckUtil.emptyStandby(cityNo, data.getCityNo()));
                submitParams.put("DistrictNo", EmptyCheckUtil.emptyStandby(districtNo, data.getDistrictNo()));
                submitParams.put("ProvinceName", EmptyCheckUtil.emptyStandby(provinceName, data.getProvinceName()));
                submitParams.put("CityName", EmptyCheckUtil.emptyStandby(cityName, data.getCityName()));
                submitParams.put("DistrictName", EmptyCheckUtil.emptyStandby(districtName, data.getDistrictName()));


                // Coordinates always come from company data here. The address is the typed
                // text, and only the Work* coordinate keys are set.
                submitParams.put("Address", edAddressMessage.getText().toString());
                submitParams.put("WorkLng", data.getLongitude());
                submitParams.put("WorkLat", data.getLatitude());
                // 回传地址数据
                Intent intent = new Intent();
                MapSerializable mapSerializable = new MapSerializable();
                mapSerializable.setMap(submitParams);
                intent.putExtra("addressData", mapSerializable);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToastLong("\u8bf7\u9009\u62e9\u5730\u5740");
            }
        }

    }


    /**
     * Shows each suggestion's title and address. A row tap applies that suggestion to the field
     * and the map.
     */
    private class AddressSuggestionAdapter extends BaseQuickAdapter<TencentSuggestionBean.DataBean, BaseViewHolder> {
        public AddressSuggestionAdapter(int layoutResId, @Nullable List<TencentSuggestionBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final TencentSuggestionBean.DataBean item) {
            helper.setText(R.id.pop_item_title_tv, item.getTitle());
            helper.setText(R.id.pop_item_address_tv, item.getAddress());
            helper.setOnClickListener(R.id.pop_content_ll, v -> {
                // 点击列表的地址，切换到Map 上
                if (suggestionPopup.isShowing()) {
                    suggestionPopup.dismiss();
                    // A blank title leaves the typed text as it is.
                    if (!TextUtils.isEmpty(item.getTitle()))
                        fillAddressText(item.getTitle());
                    // An item without a location still fills the text but is not stored, so a
                    // later submit takes the company branch.
                    if (item.getLocation() != null) {
                        selectedSuggestion = item;
                        moveMapTo(item.getLocation().getLat(), item.getLocation().getLng());
                    }
                }
            });
        }
    }
}
