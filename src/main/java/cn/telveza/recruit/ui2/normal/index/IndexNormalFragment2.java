/*
 * Builds the job-seeker home screen: a skinned top bar with city picker, search box, scanner and
 * add-intention button, over a swipe-to-refresh ViewPager of tabs. One tab is an optional
 * recommend page and the others are one page per job intention returned by the home-purpose
 * request. The current city comes either from a one-shot location fix or from the city selector.
 * It is kept in cityId/districtId/cityName, saved to the "homeAddressSetSP" preferences, and
 * passed to the recommend page. Refreshes come from swipe, location, activity results and EventBus
 * events, and all go through onPageRefresh. That request rebuilds the fragment list first
 * (onRefreshJobSuggestBottomList) and the tabs second (updateJobIntentionTabs).
 */
package cn.telveza.recruit.ui2.normal.index;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SkinResManager;
import cn.telveza.recruit.bean.EntNatureBean;
import cn.telveza.recruit.bean.PurposeBean;
import cn.telveza.recruit.bean.PurposeEntNature;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.NetworkUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.ui2.normal.detail.fragments.JobIntentionFragment2;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexNormalFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.indexNormalContentLl)
    LinearLayout indexNormalContentLl;
    @BindView(R.id.indexNormalContentTopLl)
    LinearLayout indexNormalContentTopLl;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.openIntentRl)
    RelativeLayout openIntentRl;
    @BindView(R.id.addNewIntentionIv)
    ImageView addNewIntentionIv;
    @BindView(R.id.indexSearchRl)
    RelativeLayout indexSearchRl;
    @BindView(R.id.fangdajingIb)
    ImageButton fangdajingIb;
    @BindView(R.id.fangdajingTv)
    TextView fangdajingTv;
    @BindView(R.id.scannerIv)
    ImageView scannerIv;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    /**
     * Subscription from the camera permission request, kept so onDestroyView can dispose it if the
     * request is still pending.
     */
    private Disposable cameraDisposable;
    @BindView(R.id.outerSwipeLayout)
    SwipeRefreshLayout outerSwipeLayout;
    /**
     * Created in initLocation and registered only after location permission is granted; it removes
     * itself after the first usable fix, and onDestroyView removes it again.
     */
    private TencentLocationListener locationListener;
    private Disposable locationDisposable;

    /**
     * Company-nature items shown by the recommend page: at most the first six from the server, or
     * the list returned by EntNatureActivity under the "sixList" extra.
     */
    private List<EntNatureBean> entNatureList;
    /**
     * cityId, districtId and cityName start as empty strings in initView, so the length() checks
     * that pick the effective city id do not hit null.
     */
    private String cityId;
    private String districtId;
    private String provinceId;
    private String cityName;
    private PurposeEntNature purposeEntNature;
    /**
     * Final and refilled in place, because this same list object is handed to MagicIndicatorStyle
     * in onViewCreated; the navigator is then told to redraw from it.
     */
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Stays null until onRefreshJobSuggestBottomList first runs. When present, the recommend
     * fragment sits at index 0, followed by one JobIntentionFragment2 per intention in server
     * order.
     */
    private List<Fragment> fragments;
    private JobSuggest2FragmentV2 suggestFragment;
    private String homeAddressName;
    private String homeAddress;

    @BindView(R.id.choose_address_rl)
    RelativeLayout choose_address_rl;
    /**
     * Shared by the city selector and by EntNatureActivity (toggleMenuLayout), so onActivityResult
     * tells the two results apart by their extras, not by request code.
     */
    private static final int REQUEST_CODE_CITY = 600;

    private Context getHostContext() {
        return getContext();
    }

    /**
     * Passes the current province, city and district ids so the selector can open on them; the
     * choice comes back in onActivityResult under "selected_city_info".
     */
    private void openCitySelector(View view) {
        CitySelectorDistrictActivity.launchActivity(this,
            REQUEST_CODE_CITY, provinceId, cityId, districtId);
    }

    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;

    /**
     * Reuses existing intention pages and resets their ids instead of recreating them, so pages
     * already attached to the adapter keep their instances. Requires fragments to be non-null,
     * which is why requestHomePurposeData calls onRefreshJobSuggestBottomList first. tabTitles is
     * rebuilt in the same order as fragments, so index i of each list describes the same page.
     */
    private void updateJobIntentionTabs(PurposeEntNature purposeEntNature) {
        tabTitles.clear();
        // 添加推荐标签
        if (SaveUserData.getInstance().isShowNorRecommendHome()) {
            tabTitles.add("推荐");
        }

        // 更新求职意向部分
        if (purposeEntNature.getData().getPurpose() != null && !purposeEntNature.getData().getPurpose().isEmpty()) {
            int newDataSize = purposeEntNature.getData().getPurpose().size();
            // Intention pages are counted as all fragments, minus one if the recommend page is
            // present. Example: [recommend, J1, J2] gives 2; [J1, J2] gives 2.
            int oldJobCount = !fragments.contains(suggestFragment) ? fragments.size() : Math.max(fragments.size() - 1, 0);
            // offset is the index in fragments of the first intention page. It is 1 when the
            // recommend page is shown and 0 when it is not, and it advances along with i.
            int offset = SaveUserData.getInstance().isShowNorRecommendHome() ? 1 : 0; // 是否有推荐
            // 情况1: 新数据>=原有数据 - 更新现有项并追加新项
            if (newDataSize >= oldJobCount) {
                // 更新到原有数量上限
                for (int i = 0; i < oldJobCount; i++, offset++) {
                    PurposeBean bean = purposeEntNature.getData().getPurpose().get(i);
                    tabTitles.add(bean.getPositionName());
                    // Example for growth: fragments [recommend, J1, J2] with 3 intentions. Here
                    // oldJobCount is 2 and offset starts at 1. J1 and J2 get the ids of intentions
                    // 0 and 1, and the next loop appends a new page for intention 2.
                    Fragment fragment = fragments.get(offset);
                    if (fragment instanceof JobIntentionFragment2) {
                        ((JobIntentionFragment2) fragment).resetId(bean.getPK_PEID());
                    }
                }
                // 追加新增项
                for (int i = oldJobCount; i < newDataSize; i++) {
                    PurposeBean bean = purposeEntNature.getData().getPurpose().get(i);
                    tabTitles.add(bean.getPositionName());
                    // Newly appended pages get an empty second argument and land after every
                    // existing page, matching the title order.
                    fragments.add(JobIntentionFragment2.newInstance(bean.getPK_PEID(), ""));
                }
            }
            // 情况2: 新数据<原有数据 - 只更新新数据范围内的项，移除多余项
            else {
                // 遍历移除原有fragments中的多余项（保留前newSize个）
                int index = 0;
                // Example for shrinking: fragments [recommend, J1, J2, J3] with 1 intention. The
                // iterator skips the recommend page, resets J1 to intention 0, and removes J2 and
                // J3, leaving [recommend, J1].
                for (Iterator<Fragment> iterator = fragments.iterator(); iterator.hasNext(); ) {
                    Fragment fragment = iterator.next();
                    if (fragment instanceof JobIntentionFragment2) {
                        if (index < newDataSize) {
                            Fragment targetFragment = fragment; // 更新现有项
                            PurposeBean bean = purposeEntNature.getData().getPurpose().get(index);
                            tabTitles.add(bean.getPositionName());
                            ((JobIntentionFragment2) targetFragment).resetId(bean.getPK_PEID());
                        } else {
                            iterator.remove(); // 移除多余项
                        }
                        index++;
                    }
                }
            }
        } else {
            // With no intentions, only non-intention pages survive, so tabTitles holds at most the
            // recommend title.
            for (Iterator<Fragment> iterator = fragments.iterator(); iterator.hasNext(); ) {
                if (iterator.next() instanceof JobIntentionFragment2) {
                    iterator.remove();
                }
            }
        }

        // 更新ViewPager适配器
        int selectPosition = contentVp.getCurrentItem();
        // The adapter is created once on first load; later loads hand it the mutated list via
        // updateData.
        if (contentVp.getAdapter() == null) {
            DynamicFragAdapter adapter = new DynamicFragAdapter(getChildFragmentManager(), fragments);
            contentVp.setAdapter(adapter);
        } else {
            ((DynamicFragAdapter) contentVp.getAdapter()).updateData(fragments);
        }
        // 确保选中的位置不超过项总数
        int pos = Math.min(selectPosition, tabTitles.size() - 1);
        // The previously selected index is clamped to the new title count so a removed last tab
        // does not leave the pager past the end.
        contentVp.setCurrentItem(pos);
        // 通知 MagicIndicator 刷新
        magic_indicator.getNavigator().notifyDataSetChanged();
        // 确保滑动状态正确
        magic_indicator.onPageSelected(pos);
    }

    /**
     * Does nothing once the host activity is gone or finishing. The scanner opens only from
     * onGrant; a total rejection is ignored.
     */
    private void checkCameraPermissionAndScan(View view) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                // Stored so onDestroyView can dispose an unfinished permission request.
                cameraDisposable = disposable;
            }

            @Override
            public void onGrant() {
                launchScanner();
            }

            @Override
            public void onRejectTotally() {
            }
        });
    }

    private void launchScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }

    /**
     * Creates the location listener and then decides whether to ask for location permission.
     * Location updates begin only in requestLocationPermission's onGrant.
     */
    private void initLocation() {
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                // A missing fix or a latitude of exactly 0 is treated as unusable; the listener
                // stays registered and waits for the next update.
                if (tencentLocation == null || tencentLocation.getLatitude() == 0) {
                    return;
                }

                LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude()
                    + " , " + tencentLocation.getLongitude()
                    + "    error: " + error
                    + "   reason: " + reason);

                NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                // The listener unregisters itself after the first good fix, so later movement does
                // not keep reloading the page.
                NoahLocationManager.getInstance().removeLocationListener(this);

                LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();

                cityName = locationInfoBean.getCity();
                // The district id comes from the fix's city code through CityCodeUtil. cityId
                // itself is left untouched, so the fallback below reuses whatever city was chosen
                // earlier.
                districtId = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
                locationTv.setText(locationInfoBean.getCity());

                // District beats city: districtId "A" gives "A"; districtId "" with cityId "B"
                // gives "B"; both empty give "", which is saved as is.
                String newCityId = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("homeAddressSetSP",
                    Context.MODE_PRIVATE).edit();
                editor.putString("cityName", cityName);
                editor.putString("cityId", newCityId);
                // commit writes synchronously, so the saved city is on disk before onPageRefresh
                // starts the request.
                editor.commit();
                onPageRefresh();
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };

        // The first request, or any non-Huawei brand, asks for permission directly. After the
        // first time, a Huawei-family device goes ahead only if a location permission is already
        // granted, so it is not prompted again.
        boolean isFirstLocationRequest = Boolean.valueOf(SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true));
        if (isFirstLocationRequest) {
            requestLocationPermission();
        } else {
            if (!isHuaWei()) {
                requestLocationPermission();
            } else if (isHuaWei()) {
                if (isLocServiceEnable(getContext())) {
                    requestLocationPermission();
                }
            }
        }
    }

    /**
     * Loads the home intentions and company natures. On success it rebuilds the page list and
     * tabs, then reloads every child page.
     */
    private void requestHomePurposeData() {
        String url = "NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose";
        requestData(url, null, PurposeEntNature.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object object, String tag) {
                // The swipe spinner is stopped on both success and failure, so a failed load never
                // leaves it spinning.
                outerSwipeLayout.setRefreshing(false);
                purposeEntNature = (PurposeEntNature) object;
                if (purposeEntNature != null && purposeEntNature.getData() != null) {
                    if (entNatureList == null) {
                        entNatureList = new ArrayList<>();
                    } else {
                        entNatureList.clear();
                    }
                    // Caps the list at six: a server list of 9 keeps items 0 to 5; a list of 4 is
                    // copied whole.
                    if (purposeEntNature.getData().getEntNature().size() >= 6) {
                        entNatureList.addAll(purposeEntNature.getData().getEntNature().subList(0, 6));
                    } else {
                        entNatureList.addAll(purposeEntNature.getData().getEntNature());
                    }
                    // Must run before updateJobIntentionTabs: it creates fragments when null and
                    // adds or removes the recommend page. The tab update relies on both to count
                    // intention pages.
                    onRefreshJobSuggestBottomList();

                    updateJobIntentionTabs(purposeEntNature);

                    int currentPosition = contentVp.getCurrentItem();
                    // Same district-over-city rule as the location callback, evaluated after any
                    // city change has updated these fields.
                    String newCityId = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                    if (fragments != null && !fragments.isEmpty()) {
                        for (int i = 0; i < fragments.size(); i++) {
                            // The recommend branch is taken only for index 0, when the currently
                            // shown page is a JobSuggest2FragmentV2. It then receives the city id
                            // and reloads. Every JobIntentionFragment2 reloads on its own.
                            if (i == 0 && fragments.get(i) != null && fragments.get(currentPosition) instanceof JobSuggest2FragmentV2) {
                                ((JobSuggest2FragmentV2) fragments.get(i)).setCityAddressId(newCityId);
                                ((JobSuggest2FragmentV2) fragments.get(i)).onPageRefresh();
                            } else if (fragments.get(i) instanceof JobIntentionFragment2) {
                                ((JobIntentionFragment2) fragments.get(i)).onPageRefresh();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean showMsg) {
                // Errors only stop the spinner; tabs and pages keep their previous state.
                outerSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The dispose handle is kept for onDestroyView. Updates start only on grant, so without
     * permission the listener never fires and the page relies on the refresh made in
     * onViewCreated.
     */
    private void requestLocationPermission() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                locationDisposable = disposable;
            }

            @Override
            public void onGrant() {
                // Registers the listener built in initLocation; calling this before initLocation
                // would register a null listener.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

    /**
     * The two strings are stored in the arguments Bundle, so they survive fragment recreation.
     */
    public static IndexNormalFragment2 newInstance(String param1, String param2) {
        Fragment fragment = new IndexNormalFragment2();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return (IndexNormalFragment2) fragment;
    }

    /**
     * Single entry point for reloading. Skips the request when the fragment is detached or its
     * activity is gone or finishing, because callbacks would touch views.
     */
    private void onPageRefresh() {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
        requestHomePurposeData();
    }

    /**
     * Returns the manufacturer in lower case, or "unknown" when the platform reports none;
     * isHuaWei matches against this string.
     */
    public String getPhoneBrand() {
        String brand = Build.MANUFACTURER;
        if (brand != null && brand.length() > 0) {
            return brand.toLowerCase();
        }
        return "unknown";
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_normal_index2;
    }

    @Override
    protected void onRequestSuccess(Object o, String callTag) { }

    @Override
    protected void initView(View view){
        super.initView(view);
        // Empty strings rather than null let the district-or-city checks call length() before any
        // city is known.
        cityId = "";
        districtId = "";
        cityName = "";
        // 点击启动城市选择Activity
        choose_address_rl.setOnClickListener(view1 -> {
            openCitySelector(view1);
        });
    }

    /**
     * True if the lower-cased manufacturer contains any of the listed substrings; "unknown"
     * matches none of them.
     */
    public boolean isHuaWei() {
        String phoneBrand = getPhoneBrand();
        return phoneBrand.contains("HUAWEI")
            || phoneBrand.contains("OCE")
            || phoneBrand.contains("huawei")
            || phoneBrand.contains("honor");
    }

    /**
     * 判断是否已授予定位权限，粗略定位或精确定位授予一个即可
     *
     * @param context
     * @return true 表示已授予
     */
    public boolean isLocServiceEnable(Context context) {
        int locPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (locPermission == PackageManager.PERMISSION_GRANTED
            || fineLocPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts into the @Subscribe handlers below.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city result is read whenever data is present, whatever the result code. A result
        // from EntNatureActivity has no "selected_city_info" and falls through to the next block.
        if(requestCode == REQUEST_CODE_CITY && data != null){
            // 处理城市选择结果
            SelectedCityInfoBean cityInfo = (SelectedCityInfoBean) 
                data.getSerializableExtra("selected_city_info");
            if(cityInfo != null){
                // 更新城市信息
                provinceId = cityInfo.getProvinceId();
                // An empty province id means the user picked the whole country. All ids are
                // cleared, so the effective city id becomes "", and "全国" is shown and saved.
                if (TextUtils.equals(provinceId, "")) {
                    cityId = "";
                    districtId = "";
                    cityName = "全国";
                    locationTv.setText("全国");
                } else {
                    provinceId = cityInfo.getProvinceId();
                    cityId = cityInfo.getCityId();
                    districtId = cityInfo.getDistrictId();
                    cityName = cityInfo.getDistrictName();
                    locationTv.setText(cityInfo.getDistrictName());
                }
                // Persists the chosen city the same way the location callback does, then reloads
                // so the recommend page gets the new id.
                String newCityId = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("homeAddressSetSP",
                    Context.MODE_PRIVATE).edit();
                editor.putString("cityName", cityName);
                editor.putString("cityId", newCityId);
                editor.commit();
                onPageRefresh();
            }
        }

        // The company-nature result needs RESULT_OK and the "sixList" extra; with no network it
        // shows a toast and keeps the old list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CITY && data != null
            && data.hasExtra("sixList")) {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ToastUtils.showToastShort("网络不可用");
                return;
            }
            List<EntNatureBean> entNatureSixList = (List<EntNatureBean>) data.getSerializableExtra("sixList");
            if (entNatureSixList != null) {
                // Replaces the list without a server request and pushes it to the recommend page
                // if that page is attached.
                entNatureList = entNatureSixList;
                onRefreshJobSuggestBottomList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks within 300 ms of the previous one are dropped, so a double tap cannot open two
        // activities.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }

        switch (v.getId()) {
            case R.id.indexSearchRl:
                // Search opens with the current city name and the same district-over-city id used
                // for the recommend page.
                String cityAddressId = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                CommSearchActivity.launchActivity(getActivity(), -1, 0, cityName, cityAddressId);
                break;
            case R.id.addNewIntentionIv:
                NormalIntentionActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.scannerIv:
                checkCameraPermissionAndScan(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared filter selections, detaches the location listener and disposes any
        // pending permission requests, so no callback reaches the destroyed views.
        SaveUserData.getInstance().clearFilterChooseMap();
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        if (cameraDisposable != null) {
            cameraDisposable.dispose();
        }
    }

    @Override
    protected void onFragmentResume(boolean hidden, boolean isFirstVisible) {
        super.onFragmentResume(hidden, isFirstVisible);
        // Runs on every resume, so the popup check repeats each time the screen comes back.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(),
            11, spacePopupsLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChanged(JobIntentionChangedEvent event) {
        // 监听到求职意向变更， 执行页面刷新
        onPageRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChangedEvent(IntentionChangedEvent event) {
        // 监听到求职意向变更， 执行页面刷新
        onPageRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNorIndividuationHomeEvent(IndividuationEvent event) {
        // 监听到个性化设置变更， 执行页面刷新
        if (event.getStep() == 1) {
            // Only step 1 of the personalization event triggers a reload; other steps are ignored
            // here.
            onPageRefresh();
        }
    }

    /**
     * Keeps the recommend page at index 0 of fragments in step with isShowNorRecommendHome. It is
     * called before updateJobIntentionTabs, which counts pages with the same contains check.
     */
    public void onRefreshJobSuggestBottomList() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            // On first creation the recommend page is added only if the setting allows it;
            // otherwise fragments starts empty and intention pages are appended later.
            if (SaveUserData.getInstance().isShowNorRecommendHome()) {
                suggestFragment = JobSuggest2FragmentV2.newInstance(entNatureList, "");
                // 添加到 fragments 列表（在最前面）
                fragments.add(suggestFragment);
            }
        } else {
            if (SaveUserData.getInstance().isShowNorRecommendHome()) {
                // 当前需要显示推荐板块
                if (!fragments.contains(suggestFragment)) {
                    // 原列表中无推荐板块，新增
                    suggestFragment = JobSuggest2FragmentV2.newInstance(entNatureList, "");
                    // Inserted at index 0 so the page order still matches tabTitles, where "推荐" is
                    // added first.
                    fragments.add(0, suggestFragment);
                } else if (suggestFragment != null && suggestFragment.isAdded()) {
                    // 原列表中已有推荐板块， 刷新
                    suggestFragment.onRefreshBottomList(entNatureList);
                }
            } else {
                // 当前不显示推荐板块
                if (fragments.contains(suggestFragment)) {
                    // 原列表中已有推荐板块，移除
                    Iterator<Fragment> iterator = fragments.iterator();
                    // Removes only the first JobSuggest2FragmentV2 found; suggestFragment keeps
                    // its reference, but contains() is false afterwards.
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof JobSuggest2FragmentV2) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenRefreshSucEvent(TokenRefreshSucEvent event) {
        if (getActivity() == null) return;
        IndexNormalFragment2 activity = this;
        // Waits 1.5 s on the decor view before reloading; onPageRefresh checks again that the
        // fragment is still attached.
        activity.getActivity().getWindow().getDecorView().postDelayed(() -> {
            activity.onPageRefresh();
        }, 1500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar
        indexNormalContentTopLl.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams layoutParams = indexNormalContentTopLl.getLayoutParams();
        layoutParams.height = statusBarHeight + ConvertUtils.dp2px(80);
        indexNormalContentTopLl.setLayoutParams(layoutParams);

        // 用户端首页背景图（上半部分）
        String homeBannerBgUrl = SkinResManager.getInstance().getUserHomeTopHalfImage();
        // Each skin image below is loaded from its URL when one is configured. An empty URL or a
        // failed load falls back to a bundled resource; for this top background the fallback is no
        // background at all.
        if (!TextUtils.isEmpty(homeBannerBgUrl)) {
            ImageLoaderHelper.loadUrlImage(getContext(), homeBannerBgUrl, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(Drawable resource) {
                    super.loadImageCompleted(resource);
                    indexNormalContentTopLl.setBackground(resource);
                }
            });
        } else {
            indexNormalContentTopLl.setBackground(null);
        }

        // 用户端首页添加意向区域
        openIntentRl.setBackground(null);
        // Cleared first so nothing stale shows while the skin images load asynchronously.
        addNewIntentionIv.setImageDrawable(null);
        String homeQuickAddBgUrl = SkinResManager.getInstance().getUserHomeTopAddBg();
        if (!TextUtils.isEmpty(homeQuickAddBgUrl)) {
            ImageLoaderHelper.loadUrlImage(getContext(), homeQuickAddBgUrl, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(Drawable resource) {
                    super.loadImageCompleted(resource);
                    openIntentRl.setBackground(resource);
                }

                @Override
                public void loadImageFailed(Drawable resource) {
                    super.loadImageFailed(resource);
                    // Failure uses the same default gradient as the no-URL branch below.
                    openIntentRl.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.trans_to_white, getContext().getTheme()));
                }
            });
        } else {
            openIntentRl.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.trans_to_white, getContext().getTheme()));
        }
        String addIntentionIconUrl = SkinResManager.getInstance().getUserHomeTopAddIcon();
        if (!TextUtils.isEmpty(addIntentionIconUrl)) {
            ImageLoaderHelper.loadUrlImage(getContext(), addIntentionIconUrl, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(Drawable resource) {
                    super.loadImageCompleted(resource);
                    addNewIntentionIv.setImageDrawable(resource);
                }

                @Override
                public void loadImageFailed(Drawable resource) {
                    super.loadImageFailed(resource);
                    addNewIntentionIv.setImageResource(R.mipmap.index_add_icon);
                }
            });
        } else {
            addNewIntentionIv.setImageResource(R.mipmap.index_add_icon);
        }

        // 用户端首页全局搜索框
        String searchBgColorHex = SkinResManager.getInstance().getUserHomeTopSearchBgColor();
        String searchBgAlphaStr = SkinResManager.getInstance().getUserHomeTopSearchBgAlpha();
        // A custom search background is built only for a valid hex color; anything else uses the
        // bundled rounded gray shape.
        if (ColorUtil.checkHexColor(searchBgColorHex) && !TextUtils.isEmpty(searchBgColorHex)) {
            GradientDrawable searchBg = new GradientDrawable();
            searchBg.setShape(GradientDrawable.RECTANGLE);
            searchBg.setCornerRadius(ConvertUtils.dp2px(16));
            if (!TextUtils.isEmpty(searchBgAlphaStr)) {
                // The alpha string is a fraction of 255: "0.5" gives (int)(127.5) = 127; an empty
                // string means fully opaque 255.
                int alpha = (int)(Float.parseFloat(searchBgAlphaStr) * 255);
                searchBg.setAlpha(alpha);
            } else {
                searchBg.setAlpha(255);
            }
            searchBg.setColor(Color.parseColor(searchBgColorHex));
            indexSearchRl.setBackground(searchBg);
        } else {
            indexSearchRl.setBackground(ResourcesCompat.getDrawable(this.getResources(),
                R.drawable.common_rounded_gray_30_special, getContext().getTheme()));
        }
        String searchIconUrl = SkinResManager.getInstance().getUserHomeTopSearchIcon();
        if (!TextUtils.isEmpty(searchIconUrl)) {
            ImageLoaderHelper.loadUrlImage(getContext(), searchIconUrl, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(Drawable resource) {
                    super.loadImageCompleted(resource);
                    fangdajingIb.setImageDrawable(resource);
                }

                @Override
                public void loadImageFailed(Drawable resource) {
                    super.loadImageFailed(resource);
                    fangdajingIb.setImageResource(R.mipmap.circle2_fangdajing);
                }
            });
        } else {
            fangdajingIb.setImageResource(R.mipmap.circle2_fangdajing);
        }
        String publicSkinMainTextColorStr = SkinResManager.getInstance().getPublicSkinMainTextColor();
        if (ColorUtil.checkHexColor(publicSkinMainTextColorStr) && !TextUtils.isEmpty(publicSkinMainTextColorStr)) {
            fangdajingTv.setTextColor(Color.parseColor(publicSkinMainTextColorStr));
        } else {
            fangdajingTv.setTextColor(getResources().getColor(R.color.common_gray_text_color));
        }

        // The scanner icon uses the plain loader overload with no failure fallback; the local icon
        // is set only when the URL is empty.
        String scannerIconUrl = SkinResManager.getInstance().getPublicSkinScanIcon();
        if (!TextUtils.isEmpty(scannerIconUrl)) {
            ImageLoaderHelper.loadUrlImage(getContext(), scannerIv, scannerIconUrl);
        } else {
            scannerIv.setImageResource(R.mipmap.scanner_icon);
        }

        // ViewPager
        contentVp.setOffscreenPageLimit(3);
        // Keeps up to 3 pages on each side alive and binds the indicator to the shared tabTitles
        // list and the pager.
        MagicIndicatorStyle.normalHomeMagicIndicator(getContext(), magic_indicator, tabTitles, contentVp);

        // outerSwipeLayout
        outerSwipeLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh goes through the same guarded reload as every other trigger.
            onPageRefresh();
        });

        addNewIntentionIv.setOnClickListener(this);
        indexSearchRl.setOnClickListener(this);
        scannerIv.setOnClickListener(this);

        // Read before it is saved as false at the end, so only the very first run sees true.
        boolean isFirstInstall = Boolean.valueOf(SpUtil.getInstance(getContext()).getBoolean("app_first_install", true));

        // Without a granted location permission no location callback will trigger a reload, so the
        // page loads immediately. With permission, the first load waits for the location fix.
        if (!isLocServiceEnable(getContext())) {
            onPageRefresh();
        }

        // Non-Huawei devices start location on each view creation, delayed by 4 s on first
        // install. Huawei-family devices start it only when a location permission is already
        // granted.
        if (!isHuaWei()) {
            if (isFirstInstall) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLocation();
                    }
                },4000);
            } else {
                initLocation();
            }
        } else if (isHuaWei()) {
            if (isLocServiceEnable(getContext())) {
                initLocation();
            }
        }

        // After this, later view creations on non-Huawei devices call initLocation without the 4 s
        // delay.
        SpUtil.getInstance(getContext()).saveBoolean("app_first_install", false);
    }

    public void toggleMenuLayout() {
        // Passes the full server list together with the current six-item selection. The result
        // returns in onActivityResult under "sixList". This needs a completed home load, since
        // purposeEntNature is dereferenced.
        EntNatureActivity.launchActivity(this, REQUEST_CODE_CITY, purposeEntNature.getData().getEntNature(),
            entNatureList);
    }

    public void toggleRefreshEnable(boolean enabled) {
        // Stops any running spinner before changing the enabled state, so disabling
        // pull-to-refresh never leaves the indicator stuck on screen.
        if (outerSwipeLayout.isRefreshing()) {
            outerSwipeLayout.setRefreshing(false);
        }
        outerSwipeLayout.setEnabled(enabled);
    }
}
