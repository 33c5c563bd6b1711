/*
 * Shows a destination on an embedded map with its address and distance, and estimates walking,
 * transit and driving times from the user's current position. onCreate reads the destination from
 * the arguments. Once the map check dialog is confirmed, initMap places the marker and camera, and
 * initLocation makes this fragment the map's location source. Location fixes pass through a
 * listener into the map and into currentLat/currentLng, and the first usable fix starts three
 * route queries whose results are posted to the UI thread. The navigation button hands the current
 * and destination coordinates to a dialog for picking an installed map app.
 */
package cn.telveza.recruit.ui2.map;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.comm.dialog.TencentMapConfirm;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.TransitParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.TransitResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing LocationSource lets the map take its position fixes from the app's own location
 * manager, forwarded through the listener built in initLocation.
 */
public class TencentMapFragment extends Fragment implements LocationSource {
    /**
     * Created in onCreateView and driven through the lifecycle callbacks below; it is null before
     * the view exists.
     */
    private MapView mapV;
    private static final String TAG = "TencentMapFragment";
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.walkingTimeTv)
    TextView walkingTimeTv;
    @BindView(R.id.busTimeTv)
    TextView busTimeTv;
    @BindView(R.id.drivingTimeTv)
    TextView drivingTimeTv;
    @BindView(R.id.homeSettingTv)
    TextView homeSettingTv;
    @BindView(R.id.drivingLl)
    LinearLayout drivingLl;
    @BindView(R.id.busLl)
    LinearLayout busLl;
    @BindView(R.id.walkingLl)
    LinearLayout walkingLl;
    @BindView(R.id.navigationTv)
    TextView navigationTv;
    /**
     * Destination coordinates from the arguments; they are zero when absent, and initMap then
     * replaces them with a fixed default point before any use.
     */
    private double destLat;
    private double destLng;
    /**
     * Address and distance text from the arguments; a non-empty distance here takes precedence
     * over the transit distance computed later.
     */
    private String address;
    private String distance;
    /**
     * Set only in initMap, so it stays null until the map check dialog is confirmed, and
     * initLocation depends on it.
     */
    private TencentMap map;
    private Marker marker;
    private Animation animation;
    /**
     * Built in initLocation and registered with the location manager once permission is granted;
     * deactivate unregisters and clears it.
     */
    private TencentLocationListener locationListener;
    /**
     * The map's callback, handed over in activate; fixes are forwarded and current coordinates
     * recorded only while it is non-null.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * Handle from the permission request, disposed in onDestroyView.
     */
    private Disposable locationDisposable;
    /**
     * Set on the first usable fix, so the three route queries run once per fragment instance
     * rather than on every update.
     */
    private boolean routesQueried;
    /**
     * Latest fix; both stay zero until the first fix arrives, and zero is what the navigation
     * entries carry if the user taps before then.
     */
    private double currentLat;
    private double currentLng;

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stored so the location listener can forward each converted fix to the map.
        locationChangedListener = listener;
    }

    @Override
    public void deactivate() {
        // Stops updates from the shared location manager and drops both references; a fix that
        // still arrives fails the listener's null check on locationChangedListener and is ignored.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        locationListener = null;
        locationChangedListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the destination at zero and address and distance null; initMap
        // replaces the zero point, and a null distance leaves the distance label blank.
        Bundle bundle = getArguments();
        if (bundle != null) {
            destLat = bundle.getDouble("lat");
            destLng = bundle.getDouble("lng");
            address = bundle.getString("address");
            distance = bundle.getString("distance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tencent_map_layout, container, false);
        FrameLayout mapParentView = view.findViewById(R.id.mapParentView);
        ButterKnife.bind(this, view);
        // The map view is placed inside mapParentView, so the inflated layout, not the bare map,
        // becomes the fragment's view.
        View tencentMapView = mapV = new MapView(inflater.getContext());
        mapParentView.addView(tencentMapView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs every lifecycle step forwarded: start and resume run after super, while
        // pause and stop run before it.
        mapV.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapV.onResume();
    }

    @Override
    public void onPause() {
        mapV.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapV.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map together with the view, since onCreateView creates a new MapView each
        // time.
        mapV.onDestroy();
        super.onDestroyView();
        // Releases the permission request handle given through onDispose; it is null if the
        // request never started, for example when the map check was declined.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        // Marker and animation are cleared together so that a rebuilt view starts with a fresh
        // marker from initMap.
        if (marker != null) {
            marker.remove();
            marker = null;
            animation = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are blanked first and then refilled by showAddressInfo from the arguments; the
        // route labels keep their inflated text until results arrive.
        addressTv.setText("");
        distanceTv.setText("");
        addressTv.setOnClickListener(v -> onAddressClick(v));
        navigationTv.setOnClickListener(v -> onNavigationClick(v));
        showAddressInfo();
        // Map setup waits for this check. Confirming runs initMap before initLocation, which needs
        // the map field that initMap sets; declining closes the host activity.
        TencentMapConfirm.tencentMapCheck(getActivity(), new TencentMapConfirm.Listener() {
            @Override
            public void onPositive(boolean installedMap) {

                initMap();

                initLocation();
            }

            @Override
            public void onNegative() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }

    private void onAddressClick(View v) {

        // Recentres on the destination at the fixed zoom, for example after the user has panned
        // away.
        moveCameraTo(destLat, destLng);

    }

    private void initLocation() {
            // A fix is ignored when err is non-zero; otherwise it is converted to an Android
            // Location that carries provider, latitude, longitude, accuracy and bearing before the
            // map receives it.
            locationListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation locationBean, int err, String msg) {
                    if (err != 0) return;
                    if (locationChangedListener != null) {
                        Location convertLocationInfo = new Location(locationBean.getProvider());
                        convertLocationInfo.setLatitude(locationBean.getLatitude());
                        convertLocationInfo.setLongitude(locationBean.getLongitude());
                        convertLocationInfo.setAccuracy(locationBean.getAccuracy());
                        convertLocationInfo.setBearing(locationBean.getBearing());
                        currentLat = convertLocationInfo.getLatitude();
                        currentLng = convertLocationInfo.getLongitude();
                        locationChangedListener.onLocationChanged(convertLocationInfo);

                        // Routes are queried once, and only with strictly positive latitude and
                        // longitude. For example, 38.0, 114.6 starts the queries, while 0.0, 0.0
                        // waits for a later fix.
                        if(!routesQueried && currentLat >0 && currentLng > 0){
                            routesQueried = true;
                            queryWalkingRoute(currentLat,currentLng,destLat,destLng);
                            queryTransitRoute(currentLat,currentLng,destLat,destLng);
                            queryDrivingRoute(currentLat,currentLng,destLat,destLng);
                        }

                        LogUtil.info(TAG, "onLocationChanged::    " + "getLatitude: " + locationBean.getLatitude() + "    getLongitude: " + locationBean.getLongitude());
                    }
                }

                @Override
                public void onStatusUpdate(String name, int status, String desc) {
                }
            };

        // A colour value of zero is fully transparent, and with a zero stroke width no accuracy
        // circle is drawn around the position icon.
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.fillColor(0);
        locationStyle.strokeColor(0);
        locationStyle.strokeWidth(0);

        locationStyle.myLocationType(1);

        map.setMyLocationStyle(locationStyle);
        // With this fragment as location source, the map takes its fixes from the listener passed
        // to activate.
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);

        // Returning true marks the click as handled by this listener.
        map.setMyLocationClickListener(location -> {
            ToastUtils.showToastShort("内置定位标点击回调");
            return true;
        });

        // Updates start only after permission is granted; until then the map shows no position and
        // no routes are queried.
        requestLocationPermission();
    }

    /**
     * 权限检测
     */
    private void requestLocationPermission() {
        // Returns when the activity is gone; the listener then stays unregistered and no fix ever
        // arrives.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onGrant() {
                // Registers the listener built just before this request, which is the same object
                // that deactivate later removes.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }

            @Override
            public void onDispose(Disposable disposable) {
                locationDisposable = disposable;
            }
        });
    }

    private void initMap() {
        // The map comes from the view created in onCreateView, so this must run after that.
        map = mapV.getMap();

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setFlingGestureEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        //设置地图上是否显示指南针
        uiSettings.setCompassEnabled(false);
        //设置地图上是否显示我的位置
        uiSettings.setMyLocationButtonEnabled(true);
        //设置Logo位置
        uiSettings.setLogoPosition(0,
                new int[]{ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)});
        //移动端地图显示比例尺
        uiSettings.setScaleViewEnabled(true);
        uiSettings.setScaleViewPositionWithMargin(0, 0, ConvertUtils.dp2px(45), ConvertUtils.dp2px(20), 0);
        map.setMapType(1000);

        // A zero coordinate, which is what missing arguments give, is replaced by a fixed default
        // so the marker and camera always have a point. The replaced values are also what the
        // route queries and navigation entries use later.
        destLat = destLat == 0 ? 38.039680 : destLat;
        destLng = destLng == 0 ? 114.655827 : destLng;
        LatLng latLng = new LatLng(destLat, destLng);
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.my_location_icon);
        // The marker is kept so that onDestroyView can remove it.
        marker = map.addMarker(new MarkerOptions(latLng)
                .icon(locationIcon)
                .alpha(1.0F)
                .flat(true)
                .clockwise(false)
                .rotation(0.0F)
        );

        moveCameraTo(destLat, destLng);
    }

    private void moveCameraTo(double destLat, double destLng) {

        if (mapV != null) {
            // Reads the map from the view rather than from the map field, so it works even before
            // initMap has stored that field.
            mapV.getMap().moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(
                                    new LatLng(destLat, destLng),
                                    16f, //地图缩放级别
                                    0f,  //视角和手机平面之间的夹角
                                    0f   //地图的方向角度
                            )));
        }
    }

    private void showAddressInfo() {
        addressTv.setText(address);
        // The argument distance is shown only when non-empty; otherwise the label waits for the
        // transit result in showTransitInfo.
        if (!TextUtils.isEmpty(distance)) {
            distanceTv.setText(String.format(Locale.CHINA, "距离当前%skm", distance));
        }
    }

    /**
     * 步行规划
     *
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     * @param endLatitude    终点纬度
     * @param endLongitude   终点经度
     */
    private void queryWalkingRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        //arg1:开始坐标  arg2:结束坐标
        WalkingParam param = new WalkingParam(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude));

        // Each query makes its own search client, and the three queries can finish in any order,
        // each updating only its own labels.
        TencentSearch tencentSearch = new TencentSearch(getActivity());
        tencentSearch.getRoutePlan(param, new HttpResponseListener<WalkingResultObject>() {
            @Override
            public void onSuccess(int statusCode, WalkingResultObject walkingResultObject) {
                // Results that arrive after the activity is detached or finishing are dropped.
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (walkingResultObject != null && walkingResultObject.result != null && walkingResultObject.result.routes != null && !walkingResultObject.result.routes.isEmpty()) {

                    // Only the first returned route is used, and its duration is truncated to int
                    // before NumberUtil.minToHour formats it.
                    WalkingResultObject.Route route = walkingResultObject.result.routes.get(0);
                    if (route != null) {
                        String rsCurrentTime = NumberUtil.minToHour((int) route.duration);
                        // Posted with runOnUiThread so the label changes on the main thread,
                        // whatever thread delivers the callback.
                        getActivity().runOnUiThread(() -> {
                            showWalkingTime(rsCurrentTime);
                        });
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                LogUtil.info(TAG, String.format(Locale.CHINA, "路径规划[步行]：code %d msg %s", i, s));
                // On failure the walking label shows the search's message text in place of a time.
                walkingTimeTv.setText(s);
            }
        });
    }

    private void showWalkingTime(String rsCurrentTime) {
        walkingTimeTv.setText(rsCurrentTime);
    }

    /**
     * 公交规划
     */
    private void queryTransitRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        //arg1:开始坐标  arg2:结束坐标
        // LEAST_TIME：时间优先，即耗时最短
        TransitParam param = new TransitParam(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude)).policy(TransitParam.Policy.LEAST_TIME);

        TencentSearch tencentSearch = new TencentSearch(getActivity());
        tencentSearch.getRoutePlan(param, new HttpResponseListener<TransitResultObject>() {
            @Override
            public void onSuccess(int statusCode, TransitResultObject transitResultObject) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (transitResultObject != null && transitResultObject.result != null && transitResultObject.result.routes != null && !transitResultObject.result.routes.isEmpty()) {
                    TransitResultObject.Route route = transitResultObject.result.routes.get(0);

                    if (route != null) {
                        // Distance is divided by 1000 in float before formatting, so 2350 becomes
                        // 2.35f; showTransitInfo uses it only when no distance came with the
                        // arguments.
                        String kmTxt = String.format(Locale.CHINA, "距离当前 %s km",
                                NumberUtil.getNumber2AfDot(route.distance * 1.0f / 1000));
                        String minTxt = NumberUtil.minToHour((int) route.duration);
                        // Nothing is posted when the time text is empty, so both the distance and
                        // transit labels stay unchanged.
                        if (!TextUtils.isEmpty(minTxt)) {
                            getActivity().runOnUiThread(() -> showTransitInfo(kmTxt, minTxt));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                LogUtil.info(TAG, String.format(Locale.CHINA, "路径规划[公交]：code %d msg %s", i, s));
            }
        });
    }

    private void showTransitInfo(String distanceTxt, String busTimeTxt) {
        // Any argument distance takes precedence, so the computed transit distance never
        // overwrites it.
        if (TextUtils.isEmpty(distance)) {
            distanceTv.setText(distanceTxt);
        }
        busTimeTv.setText(busTimeTxt);
    }

    /**
     * 驾车规划
     */
    private void queryDrivingRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        //arg1:开始坐标  arg2:结束坐标
        DrivingParam param = new DrivingParam(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude))
                .accuracy(5)
                .policy(DrivingParam.Policy.LEAST_TIME,
                        DrivingParam.Preference.LEAST_FEE)
                .roadType(DrivingParam.RoadType.DEF);

        // Driving asks for the least-time policy with the least-fee preference; failures are only
        // logged and leave the label as inflated.
        TencentSearch tencentSearch = new TencentSearch(getActivity());
        tencentSearch.getRoutePlan(param, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int statusCode, DrivingResultObject drivingResultObject) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (drivingResultObject != null && drivingResultObject.result != null && drivingResultObject.result.routes != null && !drivingResultObject.result.routes.isEmpty()) {
                    DrivingResultObject.Route route = drivingResultObject.result.routes.get(0);
                    if (route != null) {
                        String rsCurrentTime = NumberUtil.minToHour((int) route.duration);
                        if (!TextUtils.isEmpty(rsCurrentTime)) {
                            getActivity().runOnUiThread(() -> showDrivingTime(rsCurrentTime));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                LogUtil.info(TAG, String.format(Locale.CHINA, "路径规划[驾车]：code %d msg %s", i, s));
            }
        });
    }

    private void showDrivingTime(String minTxt) {
        drivingTimeTv.setText(minTxt);
    }

    /**
     * 导航
     */
    private void onNavigationClick(View v){
        showNavigationDialog();
    }

    private void showNavigationDialog(){
        // Installed map apps are checked first; if there are none, a toast is shown and no dialog
        // opens.
        List<MapUtil.MapInfo> installedMapList = MapUtil.getInstalledMapList(getActivity());
        List<NavigationInfoBean> navigationInfoBeanList = buildNavigationInfoList();

        if(installedMapList.isEmpty()){
            ToastUtils.showToastShort(getString(R.string.no_map_soft));
            return;
        }

        if(navigationInfoBeanList.isEmpty()){
            ToastUtils.showToastShort("数据异常");
            return;
        }

        SelectMapDialog dialog = new SelectMapDialog();
        Bundle bundle = new Bundle();
        // Both lists go to the dialog as Serializable arguments; each cast throws
        // ClassCastException if the runtime list type is not Serializable.
        bundle.putSerializable("dialog_item_data", (Serializable) installedMapList);
        bundle.putSerializable("navigation_info", (Serializable) navigationInfoBeanList);
        dialog.setArguments(bundle);
        // Shown through the host activity's fragment manager under a fixed tag.
        dialog.show(getActivity().getSupportFragmentManager(), "store_detail_tag");
    }

    /**
     * Builds three entries in a fixed order that differ only in appName. Each entry starts at the
     * latest fix (zero before any fix) under the my-location label, and ends at the destination
     * coordinates and address.
     */
    private List<NavigationInfoBean> buildNavigationInfoList(){
        List<NavigationInfoBean> navigationInfoBeanList = new ArrayList<>();

        NavigationInfoBean gaoDeNavigationInfo = new NavigationInfoBean();
        gaoDeNavigationInfo.appName = getString(R.string.map_name_gaode);
        gaoDeNavigationInfo.srcName = getString(R.string.map_page_my_location);
        gaoDeNavigationInfo.srcLatitude = currentLat;
        gaoDeNavigationInfo.srcLongitude = currentLng;
        gaoDeNavigationInfo.descName = address;
        gaoDeNavigationInfo.descLatitude = destLat;
        gaoDeNavigationInfo.descLongitude = destLng;

        navigationInfoBeanList.add(gaoDeNavigationInfo);


        NavigationInfoBean txNavigationInfo = new NavigationInfoBean();
        txNavigationInfo.appName = getString(R.string.map_name_tencent);
        txNavigationInfo.srcName = getString(R.string.map_page_my_location);
        txNavigationInfo.srcLatitude = currentLat;
        txNavigationInfo.srcLongitude = currentLng;
        txNavigationInfo.descName = address;
        txNavigationInfo.descLatitude = destLat;
        txNavigationInfo.descLongitude = destLng;

        navigationInfoBeanList.add(txNavigationInfo);


        NavigationInfoBean baiduNavigationInfo = new NavigationInfoBean();
        baiduNavigationInfo.appName = getString(R.string.map_name_baidu);
        baiduNavigationInfo.srcName = getString(R.string.map_page_my_location);
        baiduNavigationInfo.srcLatitude = currentLat;
        baiduNavigationInfo.srcLongitude = currentLng;
        baiduNavigationInfo.descName = address;
        baiduNavigationInfo.descLatitude = destLat;
        baiduNavigationInfo.descLongitude = destLng;

        navigationInfoBeanList.add(baiduNavigationInfo);

        return navigationInfoBeanList;
    }
}
