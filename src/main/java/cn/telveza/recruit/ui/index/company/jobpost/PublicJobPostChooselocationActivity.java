/*
 * Lets a company user pick a work location and returns it to the caller as a map of region names,
 * region numbers, address text and coordinates. At startup the form is filled from the stored
 * company profile, and then provinces, cities and districts load as a chain: each list response
 * picks the saved region (or the first entry), fills its spinner and requests the next level.
 * Typing in the address field sends a place-suggestion query limited to the selected district and
 * shows the results in a dropdown popup. Picking a suggestion fills the field, moves the map and
 * remembers that suggestion. On confirm, a remembered suggestion supplies names, address and
 * coordinates; otherwise the spinner selection, the typed text and the company's stored
 * coordinates are used.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.CityCodeConvertRegionBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择工作地址：省/市/区下拉框、详细地址联想搜索及地图定位
 */
public class PublicJobPostChooselocationActivity extends BaseActivity {

    /**
     * Region numbers of the selected province, city and district. They start as the company's
     * stored numbers. After each list loads they become the ID at the chosen index, so a number
     * missing from the new list is replaced by that list's first entry.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Positions of the current selections in the three lists. The spinner callbacks compare
     * against them, so a callback for the already selected position does nothing. provinceIndex
     * keeps 0 as the fallback when the saved province is not found.
     */
    private int provinceIndex = 0;
    private int cityIndex;
    private int districtIndex;
    /**
     * Display names built alongside the region lists; each response clears and refills them before
     * they go to a new spinner adapter.
     */
    private List<String> districtNames = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Region beans from the last successful response for each level, null until that level first
     * loads. districtList is only set after cityList and provinceList, because each request is
     * sent from the previous level's response.
     */
    private List<CityCodeConvertRegionBean.DataBean> provinceList;
    private List<CityCodeConvertRegionBean.DataBean> cityList;
    private List<CityCodeConvertRegionBean.DataBean> districtList;
    /**
     * Result map handed back through the intent; the same instance is refilled on each confirm.
     */
    private HashMap<String, Object> addressParams = new HashMap<>();
    /**
     * Stored company profile read at startup. When it is null, no region list is ever requested.
     */
    private CompanyBaseUserInfoBean companyInfo;
    /**
     * Latest suggestion dropdown, null until the first results arrive; each response replaces it
     * with a new window.
     */
    private PopupWindow popupWindow;

    /**
     * The three text views show the device's last known province, city and district; nothing ties
     * them to the spinners.
     */
    @BindView(R.id.prov_tv)
    TextView provTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.district_tv)
    TextView districtTv;
    @BindView(R.id.ll_prov)
    Spinner provinceSpinner;
    @BindView(R.id.ll_city)
    Spinner citySpinner;
    @BindView(R.id.ll_quxian)
    Spinner districtSpinner;
    @BindView(R.id.ed_address_message)
    EditText edAddressMessage;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.map_view)
    MapView mapView;

    /**
     * True while a suggestion request is in flight; edits made in the meantime start no new
     * request.
     */
    private boolean searching;
    /**
     * Set just before the field is filled in code, so that the next afterTextChanged neither
     * clears the remembered suggestion nor starts a search; that same callback resets it.
     */
    private boolean suppressTextChange;
    /**
     * Suggestion picked from the dropdown that had a location. Any user edit of the field sets it
     * back to null, so confirm then falls back to the typed text.
     */
    private cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean selectedSuggestion;

    @Override
    protected void initUi() {
        // Binding must come first because every later step reads the bound views.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_address, false);


        // initLocation runs before the watcher is attached, so filling the field with the company
        // address starts no search.
        initLocation();
        addAddressWatcher();

    }

    private void initLocation() {
        // Device location from the shared manager, used only for the three text views; when it is
        // null they keep their layout text.
        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if (locationInfoBean != null) {
            provTv.setText(locationInfoBean.getProvince());
            cityTv.setText(locationInfoBean.getCity());
            districtTv.setText(locationInfoBean.getDistrict());
        }
        // loadCompanyAddress must run before initMap, which reads companyInfo to decide whether to
        // move the camera.
        loadCompanyAddress();
        initMap();
    }

    private void addAddressWatcher() {
        edAddressMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only edits not made through setAddressTextSilently drop the remembered
                // suggestion.
                if (!suppressTextChange) {
                    selectedSuggestion = null;
                }
                // No search happens until the district list exists, because the query is limited
                // to the selected district's name.
                if (districtList == null || districtList.isEmpty()) return;
                String keyword = editable.toString();
                // Example: typing "a" while a request is pending changes nothing. Once the
                // response clears searching, the next keystroke sends the full current text.
                if (!searching && !suppressTextChange && !TextUtils.isEmpty(districtList.get(districtIndex).getRegionName())) {
                    if (!TextUtils.isEmpty(keyword)) {
                        searching = true;
                        searchSuggestions(edAddressMessage, keyword, districtList.get(districtIndex).getRegionName());
                    } else if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                // The suppression flag covers exactly one change callback.
                if (suppressTextChange) {
                    suppressTextChange = false;
                }
            }
        });
    }

    /**
     * Queries the place-suggestion service for keyword within region and shows the results under
     * view. The callbacks run on an OkHttp worker thread, so only searching is changed there and
     * all UI work is posted back.
     */
    private void searchSuggestions(final View view, String keyword, String region) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // 参数逐个编码，避免关键字中的特殊字符改变请求
        HttpUrl url = HttpUrl.parse("https://apis.map.qq.com/ws/place/v1/suggestion/").newBuilder()
                .addQueryParameter("region", region)
                .addQueryParameter("region_fix", "1")
                .addQueryParameter("keyword", keyword)
                .addQueryParameter("key", "YOUR_TENCENT_MAP_KEY")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure just re-enables searching; no message is shown and any open
                // dropdown stays.
                searching = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Cleared before parsing so that a bad body does not block later searches.
                searching = false;
                String body = response.body().string();
                LogUtil.showDebug("response=========>" + body);
                cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean suggestionBean;
                try {
                    suggestionBean = new Gson().fromJson(body, cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                if (suggestionBean == null) return;
                final List<cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean> data = suggestionBean.getData();
                // The popup has to be created and shown on the UI thread.
                runOnUiThread(() -> showSuggestionsOnUi(view, data));
            }

            private void showSuggestionsOnUi(View view, List data) {
                // Closing the previous window first keeps a single dropdown on screen.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showSuggestions(view, data);
            }
        });
    }

    /**
     * Builds a fresh popup every time: a vertical list of suggestions, as wide as the address
     * field and 800 pixels tall, anchored below view.
     */
    private void showSuggestions(View view, List<cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean> data) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popup_search_in_address, null, false);
        RecyclerView popRv = contentView.findViewById(R.id.popup_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        popRv.setLayoutManager(layoutManager);
        popRv.setHasFixedSize(true);
        popRv.setNestedScrollingEnabled(false);
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(R.layout.popup_search_item, data);
        popRv.setAdapter(suggestionAdapter);
        popupWindow = new PopupWindow(contentView, edAddressMessage.getWidth(), 800, false);
        // Not focusable, so the address field keeps focus and the keyboard while the popup is
        // open, and further typing keeps reaching the watcher.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Binds each suggestion's title and address to a row and turns a tap on that row into a
     * selection.
     */
    private class SuggestionAdapter extends BaseQuickAdapter<cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean, BaseViewHolder> {

        public SuggestionAdapter(int layoutResId, @Nullable List<cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(@NonNull BaseViewHolder helper, TencentSuggestionBean.DataBean item) {
            helper.setText(R.id.pop_item_title_tv, item.getTitle());
            helper.setText(R.id.pop_item_address_tv, item.getAddress());
            // The tap listener sits on the row's content layout and captures this row's item.
            helper.setOnClickListener(R.id.pop_content_ll, view -> selectSuggestion(item, view));
        }

        private void selectSuggestion(cn.telveza.recruit.ui.index.company.jobpost.bean.TencentSuggestionBean.DataBean suggestion, View parentView) {
            // Acts only while the dropdown is open, so a second tap after dismissal is ignored.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(suggestion.getTitle())) {
                    // Filled silently, so the watcher neither clears the suggestion nor searches
                    // for the new text.
                    setAddressTextSilently(suggestion.getTitle());
                }
                // A suggestion without a location is not remembered, so confirm treats its title
                // as typed text.
                if (suggestion.getLocation() != null) {
                    selectedSuggestion = suggestion;
                    moveMapTo(suggestion.getLocation().getLat(), suggestion.getLocation().getLng());
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void setAddressTextSilently(String content) {
        // The flag must be set before setText, because setText calls afterTextChanged before it
        // returns.
        suppressTextChange = true;
        edAddressMessage.setText(content);
    }

    private void moveMapTo(double lat, double lng) {
        // Skipped when the map view is not bound; the camera goes to zoom level 16 with tilt and
        // bearing 0.
        if (mapView != null) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 16, 0, 0)));
        }
    }


    @Override
    protected void onRequestSuccess(Object data, String from) {
        // Dispatches on the tag that each request method below passes to requestData. An empty or
        // missing list is ignored and leaves that level, and the levels below it, as they were.
        switch (from) {
            case "province_list_request":
                CityCodeConvertRegionBean provinceInfo = (CityCodeConvertRegionBean) data;
                if (provinceInfo == null || provinceInfo.getData() == null || provinceInfo.getData().size() <= 0)
                    return;
                provinceList = provinceInfo.getData() == null ? new ArrayList<>() : provinceInfo.getData();
                provinceNames.clear();
                for (int j = 0; j < provinceList.size(); j++) {
                    provinceNames.add(provinceList.get(j).getRegionName());
                    // Example: if the company's province number is at position 5, provinceIndex
                    // becomes 5; if no entry matches, provinceIndex stays 0.
                    if (TextUtils.equals(provinceList.get(j).getRegionID(), provinceId)) {
                        provinceIndex = j;
                    }
                }
                // Reading the ID back from the list keeps provinceId matching a real entry, even
                // when the stored number was empty or unknown.
                provinceId = provinceList.get(provinceIndex).getRegionID();
                setupProvinceSpinner(provinceNames, provinceIndex);
                // Each level's response requests the next level, so the three lists always load in
                // order.
                requestCities(provinceId);
                break;
            case "city_list_request":
                CityCodeConvertRegionBean cityInfo = (CityCodeConvertRegionBean) data;
                if (cityInfo == null || cityInfo.getData() == null || cityInfo.getData().size() <= 0) return;
                cityList = cityInfo.getData() == null ? new ArrayList<>() : cityInfo.getData();
                cityNames.clear();
                // Reset so that a city number missing from a new province's list falls back to the
                // first city, not to an index from the previous list.
                cityIndex = 0;
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames.add(cityList.get(j).getRegionName());
                    if (TextUtils.equals(cityList.get(j).getRegionID(), cityId)) {
                        cityIndex = j;
                    }
                }
                cityId = cityList.get(cityIndex).getRegionID();
                setupCitySpinner(cityNames, cityIndex);
                requestDistricts(cityId);
                break;
            case "district_list_request":
                CityCodeConvertRegionBean districtInfo = (CityCodeConvertRegionBean) data;
                if (districtInfo == null || districtInfo.getData() == null || districtInfo.getData().size() <= 0)
                    return;
                districtList = districtInfo.getData() == null ? new ArrayList<>() : districtInfo.getData();
                districtNames.clear();
                districtIndex = 0;
                for (int j = 0; j < districtList.size(); j++) {
                    districtNames.add(districtList.get(j).getRegionName());
                    if (TextUtils.equals(districtList.get(j).getRegionID(), districtId)) {
                        districtIndex = j;
                    }
                }
                districtId = districtList.get(districtIndex).getRegionID();
                // Last step of the chain; from here on the watcher can search, because
                // districtList is set.
                setupDistrictSpinner(districtNames, districtIndex);
                break;
            default:
                break;
        }
    }

    /**
     * The selection passed in equals provinceIndex, so any listener call for it is ignored; only a
     * user choice at another position reloads the cities.
     */
    private void setupProvinceSpinner(List<String> strings, int selectedIndex) {
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, strings);
        provinceAdapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Example: moving from position 5 to 7 sets provinceIndex to 7, loads that
                // province's cities, resets cityIndex and clears the address, which also drops any
                // remembered suggestion.
                if (position != provinceIndex) {
                    provinceIndex = position;
                    provinceSpinner.setSelection(provinceIndex);
                    provinceId = provinceList.get(provinceIndex).getRegionID();
                    requestCities(provinceId);
                    cityIndex = 0;
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        provinceSpinner.setSelection(selectedIndex);
    }

    /**
     * Same pattern one level down: choosing a new city reloads the districts and clears the
     * address.
     */
    private void setupCitySpinner(List<String> strings, int selectedIndex) {
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, strings);
        provinceAdapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        citySpinner.setAdapter(provinceAdapter);
        citySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position != cityIndex) {
                    cityIndex = position;
                    citySpinner.setSelection(cityIndex);
                    cityId = cityList.get(cityIndex).getRegionID();
                    requestDistricts(cityId);
                    districtIndex = 0;
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        citySpinner.setSelection(selectedIndex);
    }

    /**
     * Choosing a district only updates districtId and clears the address; there is no lower level
     * to load.
     */
    private void setupDistrictSpinner(List<String> strings, int selectedIndex) {
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_drop_item_styledown, strings);
        provinceAdapter.setDropDownViewResource(R.layout.spinner_drop_item_styledown);
        districtSpinner.setAdapter(provinceAdapter);
        districtSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position != districtIndex) {
                    districtIndex = position;
                    districtSpinner.setSelection(districtIndex);
                    districtId = districtList.get(districtIndex).getRegionID();
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        districtSpinner.setSelection(selectedIndex);
    }

    @Override
    protected void onRequestFail(String from, String msg) {
        super.onRequestFail(from, msg);
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                confirmAddress();
                break;
        }
    }

    private void initMap() {
        // The map is for display only: all gestures are off, and the camera moves only from code.
        TencentMap aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleViewEnabled(false);
        aMap.setMapType(1000);
        if (companyInfo != null && companyInfo.getData() != null) {
            // The move to the company's stored coordinates runs 800 ms later instead of at once.
            // moveMapToCompany relies on the null checks made here.
            mapView.postDelayed(this::moveMapToCompany, 800);
        }

    }

    private void moveMapToCompany() {
        moveMapTo(companyInfo.getData().getLatitude(), companyInfo.getData().getLongitude());
    }

    private void loadCompanyAddress() {

        // Reads the saved company profile; without it nothing is preloaded and no region list is
        // requested.
        companyInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
        if (companyInfo == null || companyInfo.getData() == null) {
            return;
        }

        // These stored numbers are what the region responses match against, so they must be set
        // before requestProvinces.
        districtId = companyInfo.getData().getDistrictNo();
        cityId = companyInfo.getData().getCityNo();
        provinceId = companyInfo.getData().getProvinceNo();
        requestProvinces();
        edAddressMessage.setText(companyInfo.getData().getAddress());
    }

    private void confirmAddress() {
        // An empty field stops confirm before anything goes into the result.
        if (TextUtils.isEmpty(edAddressMessage.getText().toString())) {
            ToastUtils.showToastLong("请填写详细地址");
            return;
        }
        // A remembered suggestion means districtList has loaded, because searches need it, and
        // cityList and provinceList load before it, so the get calls below have lists. Names and
        // coordinates come from the suggestion; region numbers come from the spinners.
        if (selectedSuggestion != null) {
            addressParams.put("DistrictName", selectedSuggestion.getDistrict());
            addressParams.put("CityName", selectedSuggestion.getCity());
            addressParams.put("ProvinceName", selectedSuggestion.getProvince());
            addressParams.put("DistrictNo", districtList.get(districtIndex).getRegionID());
            addressParams.put("CityNo", cityList.get(cityIndex).getRegionID());
            addressParams.put("ProvinceNo", provinceList.get(provinceIndex).getRegionID());
            addressParams.put("Address", selectedSuggestion.getTitle());
            addressParams.put("WorkLng", selectedSuggestion.getLocation().getLng());
            addressParams.put("WorkLat", selectedSuggestion.getLocation().getLat());
            Intent intent = new Intent();
            MapSerializable serializable = new MapSerializable();
            serializable.setMap(addressParams);
            intent.putExtra("addressData", serializable);
            setResult(RESULT_OK, intent);
            finish();
        } else if(companyInfo!=null && companyInfo.getData()!=null) {
            CompanyBaseUserInfoBean.DataBean data = companyInfo.getData();
            // Without a suggestion the region is the spinner selection (the company's until the
            // lists load); coordinates stay the company's.
            addressParams.put("DistrictName", districtList != null ? districtList.get(districtIndex).getRegionName() : data.getDistrictName());
            addressParams.put("CityName", cityList != null ? cityList.get(cityIndex).getRegionName() : data.getCityName());
            addressParams.put("ProvinceName", provinceList != null ? provinceList.get(provinceIndex).getRegionName() : data.getProvinceName());
            addressParams.put("DistrictNo", districtId);
            addressParams.put("CityNo", cityId);
            addressParams.put("ProvinceNo", provinceId);
            // Edited text ends up here: a picked suggestion followed by one more keystroke is
            // saved with the company's coordinates, not the suggestion's.
            addressParams.put("Address", edAddressMessage.getText().toString());
            addressParams.put("WorkLng", data.getLongitude());
            addressParams.put("WorkLat", data.getLatitude());
            Intent intent = new Intent();
            MapSerializable serializable = new MapSerializable();
            serializable.setMap(addressParams);
            intent.putExtra("addressData", serializable);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            // Without a company profile no region list loads and no search can run, so a non-empty
            // field always leads here in that case.
            ToastUtils.showToastLong("请选择地址");
        }
    }

    /**
     * An empty ParentId asks for the top level; cities and districts pass their parent's region
     * number instead. All three requests share the endpoint and differ only in ParentId and the
     * response tag.
     */
    private void requestProvinces() {
        Map<String, Object> paramMap = RequestMapData.singleMap();
        paramMap.put("ParentId", "");
        paramMap.put("LoadType", 0);
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetRegionList", paramMap, CityCodeConvertRegionBean.class, "province_list_request");
    }

    private void requestCities(String provinceId) {
        Map<String, Object> paramMap = RequestMapData.singleMap();
        paramMap.put("ParentId", provinceId);
        paramMap.put("LoadType", 0);
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetRegionList", paramMap, CityCodeConvertRegionBean.class, "city_list_request");
    }

    private void requestDistricts(String cityId) {
        Map<String, Object> paramMap = RequestMapData.singleMap();
        paramMap.put("ParentId", cityId);
        paramMap.put("LoadType", 0);
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetRegionList", paramMap, CityCodeConvertRegionBean.class, "district_list_request");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The map view follows the activity's lifecycle calls.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onDestroy() {
        // Dismissed first so that no popup window outlives the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_location;
    }
}
