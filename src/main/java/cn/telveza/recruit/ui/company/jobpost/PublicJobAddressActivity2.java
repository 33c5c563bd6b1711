/*
 * Lets the user choose an address with a draggable map, three chained province, city and district
 * spinners and a free-text detail field, then returns the choice to the calling activity as a
 * HashMap extra. Start-up binds the views, takes the starting address from the intent extra or,
 * failing that, the saved company user info, and fills the spinners from the region-list service.
 * Once the map confirmation is accepted it builds the map and then the my-location layer, in that
 * order, because the second step needs the map object. Each time the camera stops, reverse
 * geocoding runs, and after the first result it can refill the spinners through the adcode and
 * replace the detail text unless the user has typed. The per-level id, name and index fields are
 * shared by the loaders, the spinner listeners and submitAddress.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.CityCodeConvertRegionBean;
import cn.telveza.recruit.bean.CodeConvertRegionBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.TencentMapConfirm;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.edit.SoftInputEditText;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicJobAddressActivity2 extends BaseActivity implements LocationSource {
    private static final String TAG = "PublicJobAddressActivity2";
    private static final String ADDRESS_KEY = "address";
    // 强制限制 Spinner 高度
    private void limitSpinnerHeight(Spinner spinner) {
        // Reads Spinner's private mPopup field by reflection and caps its dropdown list at 500
        // pixels. Any failure, such as the field being absent or the popup not being a
        // ListPopupWindow, is only printed, so the spinner keeps its default height.
        try {
            Field popupField = Spinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            ListPopupWindow popupWindow = (ListPopupWindow) popupField.get(spinner);
            popupWindow.setHeight(500);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns a district, city and province code triple into this app's region ids with one POST,
     * then reselects the spinners. regionCodes.get(0) must be the district code, as
     * fetchRegionByAdCode builds it. A failed request does nothing.
     */
    private void fetchRegionByCodes(ArrayList<String> regionCodes) {
        HashMap<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("RegionCode", regionCodes);
        requestDataPostJson("NoahMetadata/OpenService/V1/General/CodeConvertRegion", GsonUtil.mapToJson(requestParams), CodeConvertRegionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                CodeConvertRegionBean codeConvertRegionBean = (CodeConvertRegionBean) object;
                if (codeConvertRegionBean == null || codeConvertRegionBean.getData() == null) {
                    return;
                }
                try {
                    // Walks up the hierarchy through ParentID links. It finds the entry whose
                    // RegionCode equals the district code, then the entry whose RegionID is that
                    // entry's ParentID, which is the city, then that one's parent, which is the
                    // province. Any level with no match stays "", and loadRegions then falls back
                    // to index 0 for that level.
                    String city = regionCodes.get(0);
                    String prov = "", cityId = "", distId = "";
                    for (int i = 0; i < codeConvertRegionBean.getData().size(); i++) {
                        List<CodeConvertRegionBean.DataBean> dataBeanList = codeConvertRegionBean.getData();
                        CodeConvertRegionBean.DataBean curRegion = dataBeanList.get(i);
                        if (TextUtils.equals(curRegion.getRegionCode(), city)) {
                            distId = curRegion.getRegionID();
                            for (int j = 0; j < dataBeanList.size(); j++) {
                                CodeConvertRegionBean.DataBean curRegion_current = dataBeanList.get(j);
                                if (TextUtils.equals(curRegion_current.getRegionID(), curRegion.getParentID())) {
                                    cityId = curRegion_current.getRegionID();
                                    for (int k = 0; k < dataBeanList.size(); k++) {
                                        CodeConvertRegionBean.DataBean curRegion_current_current = dataBeanList.get(k);
                                        if (TextUtils.equals(curRegion_current_current.getRegionID(), curRegion_current.getParentID())) {
                                            prov = curRegion_current_current.getRegionID();
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Passes false so the spinner chain treats this as a geocoding update and not
                    // the first load.
                    loadRegions(prov, cityId, distId, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BuglyHelper.postException(ex);
                }
            }

            @Override
            public void onFail(int resultType, String message, boolean isShowMsg) {

            }
        });
    }

    /**
     * Serializable input passed through the ADDRESS_KEY extra by launchActivity. When present, it
     * outranks the saved user info both for the starting spinner ids and for the initial map
     * centre.
     */
    public static class AddressInfoBean implements Serializable {
        public String provinceNo;
        public String cityNo;
        public String districtNo;
        public String cityName;
        public String districtName;
        public String address;
        public double latitude;
        public double longitude;
        public String provinceName;
    }

    @BindView(R.id.ed_address_message)
    SoftInputEditText edAddressMessage;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_prov)
    Spinner provinceSpinner;
    @BindView(R.id.ll_city)
    Spinner citySpinner;
    @BindView(R.id.ll_quxian)
    Spinner districtSpinner;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Holds the permission request's subscription so that onDestroy can dispose it.
     */
    private Disposable disposable3;

    private TencentLocationManager mLocationManager;
    private TencentLocationRequest mLocationRequest;
    private TencentLocationListener mLocationListener;
    private TencentMap tencentMap;
    /**
     * Callback handed to the map through activate() and cleared in deactivate(). The location
     * listener pushes each accepted fix into it.
     */
    private OnLocationChangedListener locationChangedListener;
    private Location location;
    //选中地点的坐标
    private LatLng selectedLatLng;
    //选中地点的地址信息
    private Geo2AddressResultObject geoResult;
    /**
     * Last adcode used to refresh the spinners, so reverse geocoding only reloads regions when the
     * district code actually changes.
     */
    private String adCode;
    // 用户是否已经手动输入地址
    private boolean userInputted;
    // 是否已完成首次逆地址解析
    private boolean geoResolved;
    //传递过来的数据
    private AddressInfoBean addressInfo;
    /**
     * Saved company info, set only when no intent address was given. initMap, submitAddress and
     * searchPoi read it as the second choice after addressInfo.
     */
    private CompanyBaseUserInfoBean userInfo;
    private PopupWindow popupWindow;

    /**
     * Raw region lists from the service. The spinner listeners index into them with the same
     * positions as the matching name lists, so the two must stay in step.
     */
    private List<CityCodeConvertRegionBean.DataBean> provinceList;
    private List<CityCodeConvertRegionBean.DataBean> cityList;
    private List<CityCodeConvertRegionBean.DataBean> districtList;

    /**
     * Reused across submit attempts. Each branch of submitAddress writes the same ten keys, so old
     * values are overwritten and never merged.
     */
    private final HashMap<String, Object> addressData = new HashMap<>();

    //县区
    private final List<String> districtNames = new ArrayList<>();

    //城市
    private final List<String> cityNames = new ArrayList<>();

    //省
    private final List<String> provinceNames = new ArrayList<>();

    /**
     * Currently selected region ids and names per level. They are written by loadSavedAddress, the
     * loaders and the spinner listeners, and read by submitAddress.
     */
    private String distId;
    private String cityId;
    private String provinceId;

    private String distName;
    private String cityName;
    private String provinceName;

    /**
     * Selected positions per level. Each spinner listener compares against these to tell a user
     * pick from the programmatic setSelection at load time.
     */
    private int distIndex;
    private int cityIndex;
    private int provinceIndex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_location;
    }

    /**
     * Restores only the typed-text flag after recreation. The rest of the state is rebuilt by the
     * no-argument initUi.
     */
    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            userInputted = savedInstanceState.getBoolean("isUserInputtedFlg", false);
        }
    }

    /**
     * The map view must get onDestroy, onPause and onResume forwarded from the activity lifecycle,
     * which these overrides do.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Ends the pending location-permission request, if one was made, so its callback cannot
        // reach a destroyed activity.
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Saves userInputted under the same key that initUi(Bundle) reads, so reverse geocoding still
     * leaves typed text alone after a configuration change.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isUserInputtedFlg", userInputted);
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Order matters. Binding must come before anything touches a view, and addressInfo must be
     * read before initData, because loadSavedAddress and initMap branch on it.
     */
    @Override
    protected void initUi() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        addressInfo = (AddressInfoBean) getIntent().getSerializableExtra(ADDRESS_KEY);
        initTitleBar();
        initView();
        initData();
        bindInputListeners();
    }

    /**
     * Hook run after every successful reverse geocode, with the stored result.
     */
    private void onAddressResolved(Geo2AddressResultObject geoAddressInfo) {

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            submitAddress();
        }
    }

    /**
     * Builds the result map and closes the screen. An empty detail field stops it with a toast.
     */
    private void submitAddress() {
        if (edAddressMessage.getText() != null && TextUtils.isEmpty(edAddressMessage.getText().toString())) {
            ToastUtils.showToastLong("请填写详细地址");
            return;
        }
        String addtext = edAddressMessage.getText().toString();
        // Before any reverse geocode has succeeded, the address comes from the starting data: the
        // intent address first, then the saved user info, then the hard-coded default region and
        // coordinates.
        if (!geoResolved) {
            if (addressInfo != null) {

                // Each EmptyCheckUtil.emptyStandby call passes the incoming value first and the
                // spinner-derived field second.
                addressData.put("ProvinceNo", EmptyCheckUtil.emptyStandby(addressInfo.provinceNo, provinceId));
                addressData.put("CityNo", EmptyCheckUtil.emptyStandby(addressInfo.cityNo, cityId));
                addressData.put("DistrictNo", EmptyCheckUtil.emptyStandby(addressInfo.districtNo, distId));

                addressData.put("ProvinceName", EmptyCheckUtil.emptyStandby(addressInfo.provinceName, provinceName));
                addressData.put("CityName", EmptyCheckUtil.emptyStandby(addressInfo.cityName, cityName));
                addressData.put("DistrictName", EmptyCheckUtil.emptyStandby(addressInfo.districtName, distName));

                // For Address the typed text is the first argument and the stored address the
                // second.
                addressData.put("Address", EmptyCheckUtil.emptyStandby(addtext, addressInfo.address));
                // The coordinate is written under both WorkLat/Latitude and WorkLng/Longitude, so
                // a receiver reading either key pair gets the same value.
                addressData.put("WorkLat", addressInfo.latitude);
                addressData.put("Latitude", addressInfo.latitude);

                addressData.put("WorkLng", addressInfo.longitude);
                addressData.put("Longitude", addressInfo.longitude);

            } else {
                if (userInfo != null && userInfo.getData() != null) {

                    addressData.put("ProvinceNo", EmptyCheckUtil.emptyStandby(userInfo.getData().getProvinceNo(), provinceId));
                    addressData.put("CityNo", EmptyCheckUtil.emptyStandby(userInfo.getData().getCityNo(), cityId));
                    addressData.put("DistrictNo", EmptyCheckUtil.emptyStandby(userInfo.getData().getDistrictNo(), distId));

                    addressData.put("ProvinceName", EmptyCheckUtil.emptyStandby(userInfo.getData().getProvinceName(), provinceName));
                    addressData.put("CityName", EmptyCheckUtil.emptyStandby(userInfo.getData().getCityName(), cityName));
                    addressData.put("DistrictName", EmptyCheckUtil.emptyStandby(userInfo.getData().getDistrictName(), distName));

                    addressData.put("Address", EmptyCheckUtil.emptyStandby(addtext, userInfo.getData().getAddress()));
                    addressData.put("WorkLat", userInfo.getData().getLatitude());
                    addressData.put("Latitude", userInfo.getData().getLatitude());

                    addressData.put("WorkLng", userInfo.getData().getLongitude());
                    addressData.put("Longitude", userInfo.getData().getLongitude());

                } else {
                    // Used only when there is neither an intent address nor saved user info. These
                    // values match the default map centre used in initMap and searchPoi.
                    addressData.put("ProvinceNo", "202005281504232310000000000000000039");
                    addressData.put("CityNo", "202005281504232310000000000000000040");
                    addressData.put("DistrictNo", "202005281504232310000000000000000045");

                    addressData.put("ProvinceName", "河北省");
                    addressData.put("CityName", "石家庄市");
                    addressData.put("DistrictName", "裕华区");

                    addressData.put("Address", "长江大道");
                    addressData.put("WorkLat", 38.039680);
                    addressData.put("Latitude", 38.039680);

                    addressData.put("WorkLng", 114.655827);
                    addressData.put("Longitude", 114.655827);
                }
            }
            returnAddressResult(addressData);
        } else {
            // After geocoding has run, the ids and names come straight from the spinner state, and
            // the coordinate is the last point reverse geocoded, which is the camera centre under
            // the fixed marker. If no result is stored, the user is asked to pick an address.
            if (geoResult != null && geoResult.result != null) {
                try {
                    addressData.put("ProvinceNo", provinceId);
                    addressData.put("CityNo", cityId);
                    addressData.put("DistrictNo", distId);
                    addressData.put("ProvinceName", provinceName);
                    addressData.put("CityName", cityName);
                    addressData.put("DistrictName", distName);
                    // Falls back to the geocoded street number for the Address value. A null
                    // address_component would throw here, and the catch below only reports it.
                    String address = EmptyCheckUtil.emptyStandby(addtext, geoResult.result.address_component.street_number);

                    addressData.put("Address", address);
                    addressData.put("WorkLat", selectedLatLng.latitude);
                    addressData.put("Latitude", selectedLatLng.latitude);

                    addressData.put("WorkLng", selectedLatLng.longitude);
                    addressData.put("Longitude", selectedLatLng.longitude);

                    returnAddressResult(addressData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BuglyHelper.postException(ex);
                }
            } else {
                ToastUtils.showToastLong("请选择地址");
            }
        }
    }

    /**
     * Returns RESULT_OK with the map under the "addressData" extra, which the caller reads in
     * onActivityResult. HashMap is Serializable, so it can travel in the Intent.
     */
    private void returnAddressResult(HashMap<String, Object> addressData) {
        Intent intent = new Intent();
        intent.putExtra("addressData", addressData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void bindInputListeners() {
        // Committed input from the soft keyboard is what sets userInputted. The TextWatcher below
        // only logs, so text set by code does not set the flag.
        edAddressMessage.setCommitTextListener(new SoftInputEditText.CommitTextListener() {
            @Override
            public void onCommitText(CharSequence sequence) {
                markUserInput(sequence);
            }
        });
        edAddressMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.e(TAG, "CharSequence => " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.e(TAG, "CharSequence => " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e(TAG, "Editable => " + s.toString());
            }
        });
    }

    /**
     * Sets up the blue-dot layer. Fixes from the location service are copied into an android
     * Location and forwarded to the map through the listener the map registered in activate(). It
     * needs tencentMap, so it must run after initMap.
     */
    private void setupMyLocation() {
        mLocationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int code, String s1) {
                // Drops null fixes and fixes at latitude 0. Only results with ERROR_OK reach the
                // map.
                if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                    LogUtil.showDebug(TAG + " onLocationChanged:: " +
                            "   getLatitude: " + tencentLocation.getLatitude() +
                            "    getLongitude: " + tencentLocation.getLongitude()
                    );

                    if (code == TencentLocation.ERROR_OK) {
                        location = new Location(tencentLocation.getProvider());
                        location.setLatitude(tencentLocation.getLatitude());
                        location.setLongitude(tencentLocation.getLongitude());
                        location.setAccuracy(tencentLocation.getAccuracy());
                        location.setBearing(tencentLocation.getBearing());
                        // locationChangedListener is the one the map set in activate(), so this
                        // forwards the fix to the map's blue dot.
                        locationChangedListener.onLocationChanged(location);
                    }
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }
        };

        // Makes the accuracy circle invisible by using transparent fill and stroke with zero
        // width, and draws the same icon as the centre marker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.fillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon));
        myLocationStyle.myLocationType(1);
        tencentMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the LocationSource makes the map call activate() and
        // deactivate(), which attach and detach the forwarding listener.
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
        tencentMap.setMyLocationClickListener(location -> {
            ToastUtils.showToastShort("内置定位标点击回调");
            return true;
        });
        //请求权限
        requestLocationPermission();
    }

    /**
     * Seeds the spinner id and name fields and the detail text from the intent address, or else
     * from the saved company info. It then starts the region chain with isFirstTime set.
     */
    private void loadSavedAddress() {
        CompanyBaseUserInfoBean userInfo;
        if (addressInfo != null) {
            provinceId = addressInfo.provinceNo;
            cityId = addressInfo.cityNo;
            distId = addressInfo.districtNo;

            provinceName = addressInfo.provinceName;
            cityName = addressInfo.cityName;
            distName = addressInfo.districtName;
            edAddressMessage.setText(addressInfo.address == null ? "" : addressInfo.address);
        } else {
            // Also stored in the field, because initMap and submitAddress read this.userInfo
            // later.
            userInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
            this.userInfo = userInfo;
            if (userInfo != null && userInfo.getData() != null) {
                cityId = userInfo.getData().getCityNo();
                provinceId = userInfo.getData().getProvinceNo();
                distId = userInfo.getData().getDistrictNo();

                provinceName = userInfo.getData().getProvinceName();
                cityName = userInfo.getData().getCityName();
                distName = userInfo.getData().getDistrictName();
                edAddressMessage.setText(userInfo.getData().getAddress() == null ? "" : this.userInfo.getData().getAddress());
            }
        }
        // The empty arguments matter only if provinces are already cached. On first load,
        // loadRegions fetches provinces and uses the id fields set just above instead.
        loadRegions("", "", "", true);

    }

    /**
     * Builds the map. The marker is pinned to the view centre so the map pans under it, and each
     * camera stop sends the centre point to reverse geocoding.
     */
    private void initMap() {
        tencentMap = mapView.getMap();
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Every finished camera move, whether from a drag or a search, triggers a new
                // reverse geocode of the centre.
                if (cameraPosition != null) {
                    LogUtil.e("cameraPosition: " + cameraPosition.target.latitude + "  " + cameraPosition.target.longitude);
                    reGeoCoder(cameraPosition.target);
                }
            }
        });

        UiSettings uiSettings = tencentMap.getUiSettings();
        // Rotation and tilt are turned off, so the map stays flat while the user pans to pick a
        // point.
        uiSettings.setLogoPosition(1);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setFlingGestureEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        tencentMap.setMapType(0);

        // The starting centre follows the same priority as submitAddress: intent address, then
        // saved user info, then the default coordinates.
        LatLng center;
        if (addressInfo != null) {
            center = new LatLng(addressInfo.latitude, addressInfo.longitude);
        } else if (userInfo != null && userInfo.getData() != null) {
            center = new LatLng(userInfo.getData().getLatitude(), userInfo.getData().getLongitude());
        } else {
            center = new LatLng(38.03968, 114.655827);
        }
        // The fixing point needs the view's real size, which is zero before layout. The listener
        // therefore waits for the first layout pass and then removes itself so only one marker is
        // added.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MarkerOptions options = new MarkerOptions(center);
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon));
                Marker marker = tencentMap.addMarker(options);
                // Pins the marker to the pixel centre of the map view, for example (540, 800) for
                // a 1080 by 1600 view. It then stays put on screen while the map moves.
                marker.setFixingPoint(mapView.getWidth() / 2, mapView.getHeight() / 2);
                marker.setFixingPointEnable(true);
                marker.setClickable(false);
                marker.setDraggable(false);
                marker.hideInfoWindow();
                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Centres the camera on the starting point at zoom 16.
        moveCameraTo(center.latitude, center.longitude);
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_public_job_address);
            }
        });
    }

    /**
     * Only non-empty committed text counts as user input. Once set, the flag stays true until
     * searchPoi clears it.
     */
    private void markUserInput(CharSequence sequence) {
        if (sequence.length() > 0) {
            userInputted = true;
        }
    }

    // 视图移动到指定经纬度
    private void moveCameraTo(double latitude, double longitude) {
        // Moves instantly, with no animation, to zoom 16 with no bearing or tilt.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(latitude, longitude), 16f, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }


    // 显示市
    private void showCities(List<String> cityList, int selectionIndex, boolean comesFromUser) {
        // A new adapter is built around the shared name list on every load, replacing the previous
        // one.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, R.id.spinner_content_tv, cityList);
        cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The guard skips the callback that the programmatic setSelection triggers, since
                // cityIndex already equals that position. Only a real change reloads districts and
                // clears the text.
                if (position != cityIndex) {
                    cityIndex = position;
                    citySpinner.setSelection(cityIndex);
                    cityId = PublicJobAddressActivity2.this.cityList.get(cityIndex).getRegionID();
                    cityName = PublicJobAddressActivity2.this.cityList.get(cityIndex).getRegionName();
                    // Passes the old distId, which normally is not in the new city's list, so
                    // loadDistricts ends at index 0.
                    loadDistricts(cityId, distId, false);
                    // The districts load asynchronously. The district callback sets distIndex
                    // again when the list arrives.
                    distIndex = 0;
                    // The detail text belongs to the old area, so it is cleared. This is a setText
                    // call, so it does not set userInputted.
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        citySpinner.setSelection(selectionIndex);
    }

    // 显示区县
    private void showDistricts(List<String> districtList, int selectionIndex) {
        // Last link of the chain. District changes update only the district fields and the text,
        // and load nothing further.
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, R.id.spinner_content_tv, districtList);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as for cities. It keeps the initial selection from clearing the
                // detail text.
                if (position != distIndex) {
                    distIndex = position;
                    districtSpinner.setSelection(distIndex);
                    distId = PublicJobAddressActivity2.this.districtList.get(distIndex).getRegionID();
                    distName = PublicJobAddressActivity2.this.districtList.get(distIndex).getRegionName();
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        districtSpinner.setSelection(selectionIndex);
    }

    // 显示省
    private void showProvinces(List<String> provinceList, int selectionIndex, boolean comesFromUser) {
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, R.id.spinner_content_tv, provinceList);
        provinceAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A province pick reloads cities, which in turn reload districts. The old city and
                // district ids are passed along, so both levels usually fall back to their first
                // entries.
                if (position != provinceIndex) {
                    provinceIndex = position;
                    provinceSpinner.setSelection(provinceIndex);
                    provinceId = PublicJobAddressActivity2.this.provinceList.get(provinceIndex).getRegionID();
                    provinceName = PublicJobAddressActivity2.this.provinceList.get(provinceIndex).getRegionName();
                    loadCities(provinceId, cityId, distId, false);
                    cityIndex = 0;
                    edAddressMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        provinceSpinner.setSelection(selectionIndex);
    }

    /**
     * Loads the saved address before the map check, so initMap can already use userInfo for the
     * map centre. Declining the check closes the screen.
     */
    private void initData() {
        loadSavedAddress();
        TencentMapConfirm.tencentMapCheck(this, new TencentMapConfirm.Listener() {
            @Override
            public void onNegative() {
                finish();
            }

            @Override
            public void onPositive(boolean first) {
                // initMap must come first, because setupMyLocation uses tencentMap.
                initMap();
                setupMyLocation();
            }
        });
    }

    private void initView() {
        // 强制修改 Spinner 高度
        limitSpinnerHeight(provinceSpinner);
        limitSpinnerHeight(citySpinner);
        limitSpinnerHeight(districtSpinner);
    }

    /**
     * Rebuilds the province names and selects the entry whose id equals provRegionId, or index 0
     * if none matches. It then stores that entry's id and name and loads its cities. provinceList
     * must be non-empty, which loadRegions ensures.
     */
    private void setProvinceSelection(String provRegionId, String cityRegionId, String distRegionId, boolean isFirstTime) {
        int selectionIndex = 0;
        provinceNames.clear();
        for (int i = 0; i < provinceList.size(); i++) {
            provinceNames.add(provinceList.get(i).getRegionName());
            // If ids repeat, the last match wins, because the loop does not break.
            if (TextUtils.equals(provinceList.get(i).getRegionID(), provRegionId)) {
                provinceIndex = i;
                selectionIndex = i;
            }
        }
        provinceIndex = selectionIndex;
        provinceId = provinceList.get(provinceIndex).getRegionID();
        provinceName = provinceList.get(provinceIndex).getRegionName();
        showProvinces(provinceNames, selectionIndex, isFirstTime);
        // Starts the city request. City and district ids are passed on so each level can restore
        // its own saved selection.
        loadCities(provinceId, cityRegionId, distRegionId, isFirstTime);
    }

    // 通过省获取市
    private void loadCities(String provinceId, String cityRegionId, String distRegionId, boolean isFirstTime) {
        // Fetches the children of provinceId and selects the one matching cityRegionId, defaulting
        // to the first. It then chains to districts. An empty or failed response leaves the city
        // and district spinners as they were.
        HashMap<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("ParentId", provinceId);
        requestParams.put("LoadType", 0);
        requestData("NoahMetadata/OpenService/V1/General/GetRegionList", requestParams, CityCodeConvertRegionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                CityCodeConvertRegionBean cityCodeConvertRegionBean = (CityCodeConvertRegionBean) object;
                if (cityCodeConvertRegionBean == null || cityCodeConvertRegionBean.getData() == null || cityCodeConvertRegionBean.getData().size() <= 0) {
                    return;
                }
                cityList = cityCodeConvertRegionBean.getData() != null ? cityCodeConvertRegionBean.getData() : new ArrayList<>();
                cityNames.clear();
                // The reset to 0 is what makes a missing or non-matching cityRegionId select the
                // first city.
                cityIndex = 0;
                for (int i = 0; i < cityList.size(); i++) {
                    cityNames.add(cityList.get(i).getRegionName());
                    if (TextUtils.equals(cityList.get(i).getRegionID(), cityRegionId)) {
                        cityIndex = i;
                    }
                }
                // cityIndex is set before showCities, so that method's setSelection equals
                // cityIndex and the listener guard skips it.
                cityId = cityList.get(cityIndex).getRegionID();
                cityName = cityList.get(cityIndex).getRegionName();
                showCities(cityNames, cityIndex, isFirstTime);
                loadDistricts(cityId, distRegionId, isFirstTime);
            }

            @Override
            public void onFail(int resultType, String message, boolean isShowMsg) {

            }
        });
    }

    // 通过市获取区或街道
    private void loadDistricts(String cityRegionId, String distRegionId, boolean isFirstTime) {
        // Same pattern as loadCities, one level down. It selects the district matching
        // distRegionId or the first one, and ends the chain.
        HashMap<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("ParentId", cityRegionId);
        requestParams.put("LoadType", 0);
        requestData("NoahMetadata/OpenService/V1/General/GetRegionList", requestParams, CityCodeConvertRegionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                CityCodeConvertRegionBean cityCodeConvertRegionBean = (CityCodeConvertRegionBean) object;
                if (cityCodeConvertRegionBean == null || cityCodeConvertRegionBean.getData() == null || cityCodeConvertRegionBean.getData().size() <= 0) {
                    return;
                }
                districtList = cityCodeConvertRegionBean.getData() != null ? cityCodeConvertRegionBean.getData() : new ArrayList<>();
                districtNames.clear();
                distIndex = 0;
                for (int i = 0; i < districtList.size(); i++) {
                    districtNames.add(districtList.get(i).getRegionName());
                    if (TextUtils.equals(districtList.get(i).getRegionID(), distRegionId)) {
                        distIndex = i;
                    }
                }
                distId = districtList.get(distIndex).getRegionID();
                distName = districtList.get(distIndex).getRegionName();
                showDistricts(districtNames, distIndex);
            }

            @Override
            public void onFail(int resultType, String message, boolean isShowMsg) {

            }
        });

    }

    /**
     * Starts the picker for a result. addressInfo may be null, in which case the saved company
     * info seeds the screen.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, AddressInfoBean addressInfo) {
        Intent intent = new Intent(activity, PublicJobAddressActivity2.class);
        intent.putExtra(ADDRESS_KEY, addressInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    // 获取地址选项数据
    private void loadRegions(String provinceNo, String cityNo, String districtNo, boolean isFirstTime) {
        // Provinces are fetched once and then reused from provinceList. Only later calls go
        // straight to setProvinceSelection with the given ids.
        if (provinceList == null || provinceList.isEmpty()) {
            HashMap<String, Object> requestParams = RequestMapData.singleMap();
            // An empty ParentId requests the top-level list, which is stored as provinceList.
            requestParams.put("ParentId", "");
            requestParams.put("LoadType", 0);
            requestData("NoahMetadata/OpenService/V1/General/GetRegionList", requestParams, CityCodeConvertRegionBean.class, false, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object object, String tag) {
                    CityCodeConvertRegionBean cityCodeConvertRegionBean = (CityCodeConvertRegionBean) object;
                    if (cityCodeConvertRegionBean == null || cityCodeConvertRegionBean.getData() == null || cityCodeConvertRegionBean.getData().size() <= 0) {
                        return;
                    }
                    provinceList = cityCodeConvertRegionBean.getData() != null ? cityCodeConvertRegionBean.getData() : new ArrayList<>();
                    // On this fetch path the method's arguments are ignored. The current id
                    // fields, set by loadSavedAddress or earlier selections, choose the starting
                    // entries.
                    setProvinceSelection(PublicJobAddressActivity2.this.provinceId, PublicJobAddressActivity2.this.cityId, PublicJobAddressActivity2.this.distId, isFirstTime);
                }

                @Override
                public void onFail(int resultType, String message, boolean isShowMsg) {

                }
            });
        } else {
            setProvinceSelection(provinceNo, cityNo, districtNo, isFirstTime);
        }
    }

    // 请求定位权限
    private void requestLocationPermission() {
        // Skips the request when the activity is already finishing, for example after the map
        // confirmation was declined.
        if (isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // 获取位置更新
                NoahLocationManager.getInstance().requestLocationUpdates(mLocationListener);
            }

            @Override
            public void onDispose(Disposable d) {
                // Kept so onDestroy can dispose the request.
                disposable3 = d;
            }
        });
    }

    // 由 adcode 生成区、市、省三级编码并查询对应区域
    private void fetchRegionByAdCode(String adCode) {
        // Derives the three codes from a six-digit adcode. For example, "123456" gives district
        // "123456", city "123400" and province "120000", passed in that order, because
        // fetchRegionByCodes reads index 0 as the district. Null or shorter codes send nothing.
        ArrayList<String> regionCodes = new ArrayList<>();
        if (!TextUtils.isEmpty(adCode) && adCode.length() >= 6) {
            regionCodes.add(adCode);
            regionCodes.add(adCode.substring(0, 4) + "00");
            regionCodes.add(adCode.substring(0, 2) + "0000");
        }
        if (!regionCodes.isEmpty()) {
            fetchRegionByCodes(regionCodes);
        }
    }

    /**
     * Called by the map after setLocationSource(this). Storing the listener lets location fixes be
     * forwarded to the map.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Stops updates from the shared location manager and drops the map listener, so later
        // fixes are not forwarded.
        NoahLocationManager.getInstance().removeLocationListener(mLocationListener);
        locationChangedListener = null;
    }

    // 逆地址解析
    protected void reGeoCoder(final LatLng point) {
        // A new TencentSearch is created per call. POI lookup is turned off, so only the address
        // result is used.
        if (point == null) {
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(point).
                getPoi(false).
                setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(20).setPolicy(2));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                // Result and point are stored even on the first call. submitAddress uses them once
                // geoResolved is true.
                geoResult = (Geo2AddressResultObject) arg1;
                selectedLatLng = point;
                if (geoResult.result != null && geoResult.result.address_component != null) {
                    LogUtil.e("geoLog", String.format("%s  %s", geoResult.result.address_component.street, geoResult.result.address_component.street_number));
                }
                // The first successful result only sets geoResolved, keeping the saved address and
                // spinners. Later results update them only while the user has not typed.
                if (geoResolved) {
                    if (geoResult.result != null && !userInputted) {
                        // Reloads the spinners only when the adcode differs from the last one
                        // handled. Pans within the same district leave the spinners alone.
                        if (geoResult.result.ad_info != null && !TextUtils.equals(adCode, geoResult.result.ad_info.adcode)) {
                            adCode = geoResult.result.ad_info.adcode;
                            fetchRegionByAdCode(geoResult.result.ad_info.adcode);
                        }
                        // The recommended formatted address is preferred. The bare street name is
                        // used only when formatted_addresses is missing entirely.
                        if (geoResult.result.formatted_addresses != null && geoResult.result.formatted_addresses.recommend != null) {
                            edAddressMessage.setText(geoResult.result.formatted_addresses.recommend != null ? geoResult.result.formatted_addresses.recommend : "");
                        }
                        if (geoResult.result.address_component != null && geoResult.result.formatted_addresses == null) {
                            edAddressMessage.setText(geoResult.result.address_component.street != null ? geoResult.result.address_component.street : "");
                        }
                    }
                }
                // Set after the checks above, so the update branch never runs for the first
                // result.
                if (!geoResolved) {
                    geoResolved = true;
                }
                onAddressResolved(geoResult);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                LogUtil.e(TAG, "error code:" + arg0 + ", msg:" + arg1);
            }
        });

    }

    /**
     * Moves the map to a searched place. When isUserChanged is set and the stored starting
     * coordinate is non-zero, it only recentres there and returns without searching.
     */
    protected void searchPoi(String city, String address, boolean isUserChanged) {
        // Nothing runs until the map SDK's privacy agreement has been accepted.
        if (!TencentMapInitializer.getAgreePrivacy()) return;
        if (isUserChanged) {
            LatLng latLng;
            if (addressInfo != null) {
                latLng = new LatLng(addressInfo.latitude, addressInfo.longitude);
            } else if (userInfo != null && userInfo.getData() != null) {
                latLng = new LatLng(userInfo.getData().getLatitude(), userInfo.getData().getLongitude());
            } else {
                // 石家庄市坐标
                latLng = new LatLng(38.03968, 114.655827);
            }
            double latitude = latLng.getLatitude();
            double longitute = latLng.getLongitude();
            // Both values must be non-zero to count as a real coordinate. Otherwise it falls
            // through to a keyword search.
            if (latitude != 0 && longitute != 0) {
                moveCameraTo(latLng.getLatitude(), latLng.getLongitude());
                return;
            }
        }
        // Clears the typed-input flag, so the geocode of the position the search moves to can
        // refill the text and spinners.
        userInputted = false;
        TencentSearch tencentSearch = new TencentSearch(this);

        // Limits the keyword search to the given city. With autoExtend off, it does not widen to
        // nearby areas.
        SearchParam.Region region = new SearchParam.Region(city).autoExtend(false);
        SearchParam searchParam = new SearchParam(address, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                SearchResultObject obj = (SearchResultObject) arg1;
                if (obj.data == null || obj.data.isEmpty()) {
                    return;
                }
                // Jumps to the first hit at zoom 15. An empty hit list leaves the camera where it
                // is.
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(obj.data.get(0).latLng, 15, 0f, 0f)));

            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                LogUtil.info("PublicJobAddressActivity2", arg0 + "  " + arg1 + "   " + (arg2 != null ? arg2.toString() : ""));
            }
        });
    }
}
