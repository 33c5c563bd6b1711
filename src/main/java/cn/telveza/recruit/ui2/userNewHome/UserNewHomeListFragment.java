/*
 * Shows a paged list of job positions with native ad rows mixed in, under a header holding three
 * sort tabs, a filter button and a location button. requestGetData builds each query from the
 * chosen filters, a region code and ParamHolder, loads 8 rows per page and also asks the ad loader
 * for ads, whose listener appends one ad row after a full page. The filter and city pickers answer
 * through onActivityResult, which updates filter or region state and empties the list so it loads
 * again. The nearby tab first asks for location permission, then a one-shot location listener sets
 * nearbyRegionCode and reloads. InnerAdapter draws job rows and ad rows by item type.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseMultiItemListFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.ADSuyiConstant;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.bean.job.MultiItemJobAdBean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.normal.index.IndexJobFilterActivity;
import cn.telveza.recruit.ui2.comm.wigt.SingleTapButtonCenter;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.view.bottomsheet.MyViewPagerBottomSheetBehavior;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Objects;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class owns the paging state used here (page, curTotal, dataList, waitingToRefreshFlg)
 * and the list view; this class supplies the request, the adapter and the header.
 */
public class UserNewHomeListFragment extends BaseMultiItemListFragment<MultiItemJobAdBean> implements View.OnClickListener {

	/**
	 * Only Sort and PK_PEID of this holder are set and read in this class, and both go into every
	 * list request.
	 */
	public final ParamHolder mParamHolder = new ParamHolder();

	/**
	 * Tab indexes follow the order of the tab labels built in initView and are copied straight
	 * into ParamHolder.Sort.
	 */
	private static final int TAB_DEFAULT = 0;
	private static final int TAB_LATEST = 1;
	private static final int TAB_NEARBY = 2;

	private int selectedTab = -1;
	private MagicIndicator magicIndicator;
	private SingleTapButtonCenter filterButton, locationButton;

	/**
	 * The filter picker uses the literal request code 101 instead, and onActivityResult tells the
	 * two apart by these values.
	 */
	private static final int REQUEST_CODE_CITY_SELECT = 601;

	private String peId;
	private int entryType;
	private String addressName;
	private String extraValue;

	/**
	 * Created in loadNativeAd from initView; requestGetData calls loadAd on it, so no list request
	 * may run before initView.
	 */
	private ADSuyiNativeAd nativeAd;

	private final IndexFilterHelper filterHelper = new IndexFilterHelper();

	private final SparseArray<Fragment> fragments = new SparseArray<>(3);

	/**
	 * Replaced by the filter picker's result and merged into each request map first, so
	 * RegionCode, PK_PEID, Sort, PageIndex and PageSize put afterwards win over same-named filter
	 * entries.
	 */
	private HashMap<String, Object> chooseFilterMap = new HashMap<>();

	private static final String ARG_PK_PEID = "param1";
	private static final String ARG_ENTRY_TYPE = "param2";
	private static final String ARG_ADDRESS_NAME = "param3";
	private static final String ARG_ADDRESS_ID = "param4";

	/**
	 * regionCode starts from the address id argument and drives sorts 0 and 1; nearbyRegionCode
	 * drives sort 2 and is set by a location fix or the city picker.
	 */
	private String provinceId;
	private String regionCode;
	private String cityId;
	private String districtId;
	private String nearbyRegionCode;

	private InnerAdapter adapter;
	private MyViewPagerBottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
	private Disposable permissionDisposable;

	/**
	 * Set on each successful page load; an ad row is appended only while the latest page came back
	 * full.
	 */
	private boolean hasFullPage = false;

	public UserNewHomeListFragment() {
	}

	/**
	 * Called after a change of sort or region, so the old rows disappear and the loading state
	 * shows until new data arrives.
	 */
	private void refreshListData() {
		clearDataAndWaitToRefresh();
		getStatusLayout().loading();
	}

	private void loadNativeAd() {
		// Ad width is the screen width less 20dp of margin; on a 1080px screen at density 3 that
		// is 1080 - 60 = 1020px, and the media view below is 1020 - 72 = 948px.
		int width = getResources().getDisplayMetrics().widthPixels - ADSuyiDisplayUtil.dp2px(20);
		nativeAd = new ADSuyiNativeAd(this);
		ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
				.adSize(new ADSuyiAdSize(width, 0))
				.nativeAdMediaViewSize(new ADSuyiAdSize((int) (width - getResources().getDisplayMetrics().density * 24)))
				.nativeAdPlayWithMute(ADSuyiConstant.NATIVE_AD_PLAY_WITH_MUTE)
				.build();
		nativeAd.setLocalExtraParams(extraParams);
		nativeAd.setListener(new ADSuyiNativeAdListener() {
			@Override
			public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
				Log.d("ADSuyiLog", "onAdReceive: " + list.size());

				for (int i = 0; i < list.size(); i++) {
					Log.d("ADSuyiLog", "platform : " + list.get(i).getPlatform() + " price : " + list.get(i).getECPM() + " getEcpmPrecision : " + list.get(i).getEcpmPrecision());
					Log.d("ADSuyiLog", "onAdReceive hash code: " + list.get(i).hashCode());
				}
				// Only the first received ad is used, and it is appended after the rows already
				// loaded, so each full page can gain one trailing ad.
				if (list.size() > 0 && hasFullPage) {
					ADSuyiNativeAdInfo info = list.get(0);
					baseMultiItemQuickAdapter.getData().add(new MultiItemJobAdBean(InnerAdapter.ITEM_TYPE_AD, info));
				}
				baseMultiItemQuickAdapter.notifyDataSetChanged();
			}

			@Override
			public void onRenderSuccess(ADSuyiNativeAdInfo adSuyiNativeAdInfo) {

			}

			@Override
			public void onRenderFailed(ADSuyiNativeAdInfo adSuyiNativeAdInfo, ADSuyiError adSuyiError) {
				Log.d("ADSuyiLog", "onRenderFailed: " + adSuyiError.toString());
			}

			@Override
			public void onAdExpose(ADSuyiNativeAdInfo adSuyiNativeAdInfo) {
				Log.d("ADSuyiLog", "onAdExpose: " + adSuyiNativeAdInfo.hashCode());
			}

			@Override
			public void onAdFailed(ADSuyiError adSuyiError) {
				if (null != adSuyiError) {
					Log.d("ADSuyiLog", "onAdFailed: " + adSuyiError.toString());
				}
			}

			@Override
			public void onAdClick(ADSuyiNativeAdInfo adSuyiNativeAdInfo) {
				Log.d("ADSuyiLog", "onAdClick: " + adSuyiNativeAdInfo.hashCode());
			}

			@Override
			public void onAdClose(ADSuyiNativeAdInfo adSuyiNativeAdInfo) {
				Log.d("ADSuyiLog", "onAdClose: " + adSuyiNativeAdInfo.hashCode());

				MultiItemJobAdBean dateClose = null;

				// Finds the row holding the closed ad; null rows are skipped and Objects.equal
				// tolerates null item data.
				for (MultiItemJobAdBean date : baseMultiItemQuickAdapter.getData()) {
					if (date == null) continue;
					Object info = date.getItemData();
					if (info instanceof ADSuyiNativeAdInfo && Objects.equal(info, adSuyiNativeAdInfo)) {
						dateClose = date;
						break;
					}
				}
				// When no row matched, dateClose stays null and contains(null) is false unless the
				// list holds a null row; the ad is released before its row is dropped.
				if (baseMultiItemQuickAdapter.getData().contains(dateClose)) {
					adSuyiNativeAdInfo.release();
					baseMultiItemQuickAdapter.getData().remove(dateClose);
					baseMultiItemQuickAdapter.notifyDataSetChanged();
				}

			}
		});

		baseMultiItemQuickAdapter.notifyDataSetChanged();
	}


	private boolean isTallScreen() {
		return ((NZPApplication.SCREEN_HEIGHT * 1.0f) / (NZPApplication.SCREEN_WIDTH * 1.0f)) > 2.0f;
	}

	private TencentLocationListener locationListener;

	/**
	 * Any earlier listener is removed first so that repeated taps on the nearby tab never leave
	 * two listeners registered.
	 */
	private void startLocation() {
		if (locationListener != null) {
			NoahLocationManager.getInstance().removeLocationListener(locationListener);
		}
		locationListener = new TencentLocationListener() {
			@Override
			public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
				// A latitude of exactly 0 is treated as no fix, and nothing happens once the
				// activity is gone or finishing.
				if (getActivity() == null || getActivity().isFinishing() || tencentLocation == null || tencentLocation.getLatitude() == 0) {
					return;
				}
				LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + error + "   reason: " + reason);
				NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
				// The listener unregisters itself after the first valid fix, so each startLocation
				// call yields at most one reload.
				NoahLocationManager.getInstance().removeLocationListener(this);

				LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();

				districtId = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());

				showLocationText(locationInfoBean.getCity());

				// Prefers the district, then the city, else empty; for example an empty districtId
				// with cityId "X" gives "X".
				nearbyRegionCode = districtId.length() > 0 ? districtId : cityId.length() > 0 ? cityId : "";

				refreshListData();

			}

			@Override
			public void onStatusUpdate(String name, int status, String desc) {
				LogUtil.showDebug("onStatusUpdate::" + "    name" + name + "    status=" + status + "    desc=" + desc);
			}
		};
		// While the first-time flag is still at its default of true, permission is always
		// requested; after that only when a location permission is already granted, so a refused
		// user is not asked again from here.
		if (Boolean.valueOf(SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true))) {
			requestLocationPermission();
		} else if (isLocServiceEnable(getContext())) {
			requestLocationPermission();
		}
	}

	/**
	 * onGrant registers the listener built in startLocation, so this must run after
	 * locationListener is assigned.
	 */
	private void requestLocationPermission() {
		if (getActivity() == null || getActivity().isFinishing()) return;

		PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
			@Override
			public void onDispose(Disposable disposable) {
				permissionDisposable = disposable;
			}

			@Override
			public void onGrant() {
				NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
			}
		});
	}


	/**
	 * Sorts 0 and 1 reload at once, while sort 2 reloads only after a location fix; without a fix
	 * Sort stays 2 and the rows on screen remain until some other reload.
	 */
	private void onSortTabSelected(int selectedTab) {
		switch (selectedTab) {
			case TAB_DEFAULT:
				mParamHolder.Sort = 0;
				// Only the text changes here; the button keeps the color and arrow it last had.
				locationButton.setText(addressName);
				refreshListData();
				break;
			case TAB_LATEST:
				mParamHolder.Sort = 1;
				locationButton.setText(addressName);
				refreshListData();
				break;
			case TAB_NEARBY:
				mParamHolder.Sort = 2;
				startLocation();
				break;
		}
	}

	/**
	 * The null check covers calls before initView has found the button; the blue text and selected
	 * arrow mark a location as chosen.
	 */
	private void showLocationText(String city) {
		if (locationButton != null) {
			locationButton.setText(city);
			locationButton.setTextColor(Color.parseColor("#3476FE"));
			locationButton.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected);//选中
		}
	}


	/**
	 * onCreate reads these back: param1 becomes PK_PEID, param2 the entry type, and addressId the
	 * initial regionCode.
	 */
	public static UserNewHomeListFragment newInstance(String param1, int param2, String addressName, String addressId) {
		UserNewHomeListFragment fragment = new UserNewHomeListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PK_PEID, param1);
		args.putInt(ARG_ENTRY_TYPE, param2);
		args.putString(ARG_ADDRESS_NAME, addressName);
		args.putString(ARG_ADDRESS_ID, addressId);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected boolean tmdLoadingFlg() {
		return true;
	}

	/**
	 * Pages hold 8 rows (the PageSize sent), not the base class's PAGE_COUNT.
	 */
	@Override
	protected boolean isHasNextPage(int loadMoreCount) {
		// With 8 rows per page, after page 2 a total of 20 gives 16 < 20, so more pages follow,
		// while a total of 16 ends paging.
		return page * 8 < getCurTotal();
	}

	@Override
	protected boolean openEventBus() {
		return true;
	}

	@Override
	protected boolean needSwipeRefresh() {
		return false;
	}

	@Override
	@NonNull
	protected BaseMultiItemQuickAdapter<MultiItemJobAdBean, BaseViewHolder> getBaseMultiItemQuickAdapter() {

		// Fixed size lets row changes skip a full layout of the list, and up to 10 off-screen rows
		// stay bound for fast scrolling back.
		mRvContentList.setHasFixedSize(true);
		mRvContentList.setItemViewCacheSize(10);

		// The adapter wraps the base class's dataList, so rows added through
		// baseMultiItemQuickAdapter and by the base class are the same list.
		return adapter = new InnerAdapter(dataList);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	public String getPkPeId() {
		return mParamHolder.PK_PEID;
	}

	/**
	 * Sort uses the same 0, 1, 2 values as the TAB constants.
	 */
	public class ParamHolder implements Serializable {
		public String RegionCode;
		public int Scale; //公司规模
		public String MinSalary;//区间薪酬最小
		public String MaxSalary;//区间薪酬最大
		public int WorkTime;//工作年限
		public int DegreeLevel; //学历要求
		public int Sort;//排序：0全部，1最新，2附近
		public String PK_PEID;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// Any earlier content of the header container is removed so a second initView does not
		// stack two headers.
		top_header_fl.setVisibility(View.VISIBLE);
		top_header_fl.removeAllViews();

		RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_home_child_header, top_header_fl, false);

		magicIndicator = headerView.findViewById(R.id.magicIndicator);
		filterButton = headerView.findViewById(R.id.filter_ssb);
		locationButton = headerView.findViewById(R.id.location_ssb);
		filterButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);

		// The address passed in arguments is shown as already selected.
		if (addressName != null) {
			showLocationText(addressName);
		}

		List<String> tabList = new ArrayList<>();
		tabList.add("全部");
		tabList.add("最新");
		tabList.add("附近");
		// Tab index n is handed unchanged to onSortTabSelected, so the label order must match
		// TAB_DEFAULT, TAB_LATEST and TAB_NEARBY.
		IndexFragHelper.getInstance().initMagicNoIndicator(getActivity(), magicIndicator, tabList, Color.parseColor("#999999"), Color.parseColor("#3476FE"), index -> onSortTabSelected(index));

		top_header_fl.addView(headerView);
		top_header_fl.setBackgroundColor(Color.WHITE);

		// The 45dp top padding keeps the first row below the header strip added above.
		mRvContentList.setPadding(0, ConvertUtils.dp2px(45), 0, 0);//设置RecyclerView的内边距

		final View viewEmpty = View.inflate(getContext(), R.layout.empty_view_layout, null);
		setNewEmptyView(viewEmpty);

		// The ad loader is created here, before any list request needs it.
		loadNativeAd();

	}

	/**
	 * Returns true when either coarse or fine location permission is granted; it checks
	 * permissions only, not whether location is switched on, and uses getContext() rather than the
	 * argument.
	 */
	public boolean isLocServiceEnable(Context context) {
		boolean coarseLocationEnabled = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		boolean fineLocationEnabled = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		return coarseLocationEnabled || fineLocationEnabled;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK matters, and any accepted result from either picker ends by emptying the
		// list so it loads again with the new query.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 101) {
				// The map may come back null; requestGetData checks for that before merging.
				chooseFilterMap = (HashMap<String, Object>) data.getSerializableExtra("chooseFilterMap");
				IndexFilterHelper helper = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");

				if (helper != null) {

					// filterHelper is passed to the filter picker on the next launch, so
					// rebuilding it reopens the picker with the current choices.
					filterHelper.reBuild(helper);

					// The count goes on the button; for example three choices show the filter
					// label followed by "·3" in blue.
					int filterNum = filterHelper.chooseNum(helper);

					if (filterNum > 0) {
						filterButton.setText("筛选·" + filterNum);
						filterButton.setTextColor(Color.parseColor("#3476FE"));
						filterButton.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected);
					} else {
						filterButton.setText("筛选");
						filterButton.setTextColor(Color.parseColor("#9C9CA5"));
						filterButton.setDropDownIv(R.mipmap.zl_home_bottom_arrow_normal);
					}
				}

			}
			//选择地址回调
			else if (requestCode == REQUEST_CODE_CITY_SELECT && data != null) {
				SelectedCityInfoBean selectedCityInfo = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
				if (selectedCityInfo != null) {
					provinceId = selectedCityInfo.getProvinceId();
					// An empty province id means nationwide, so city and district are cleared and
					// the region code below becomes empty.
					if (TextUtils.equals(provinceId, "")) {
						cityId = "";
						districtId = "";
						locationButton.setText("全国");
						locationButton.setTextColor(Color.parseColor("#9C9CA5"));
						locationButton.setDropDownIv(R.mipmap.zl_home_bottom_arrow_normal); // 设置下拉箭头未选中
					} else {
						cityId = selectedCityInfo.getCityId();
						districtId = selectedCityInfo.getDistrictId();
						if (selectedCityInfo.getCityName() != null) {
							addressName = selectedCityInfo.getCityName();
							showLocationText(selectedCityInfo.getCityName());
						}
						locationButton.setTextColor(Color.parseColor("#3476FE"));
						locationButton.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected); // 设置下拉箭头选中
					}

					// District first, then city, else empty; the same code is copied to
					// nearbyRegionCode so the nearby sort also follows the picked city.
					regionCode = districtId.length() > 0 ? districtId : cityId.length() > 0 ? cityId : "";
					nearbyRegionCode = regionCode;
				}
			}

			clearDataAndWaitToRefresh();
			getStatusLayout().loading();
		}

	}

	@Override
	public void onClick(View v) {
		// Taps within 300ms of the last one are ignored, so one gesture cannot open a picker
		// twice.
		if (SystemWrapperUtil.isFastClick(300)) {
			return;
		}
		switch (v.getId()) {
			case R.id.filter_ssb:
				IndexJobFilterActivity.launchActivity(this, 101, 0, filterHelper);

				break;
			case R.id.location_ssb:
				CitySelectorDistrictActivity.launchActivity(this, REQUEST_CODE_CITY_SELECT, provinceId, cityId, districtId);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			peId = getArguments().getString(ARG_PK_PEID);
			entryType = getArguments().getInt(ARG_ENTRY_TYPE);
			addressName = getArguments().getString(ARG_ADDRESS_NAME);
			regionCode = getArguments().getString(ARG_ADDRESS_ID);
		}
		// PK_PEID stays null when the fragment was created without arguments.
		mParamHolder.PK_PEID = peId;
	}

	@Override
	public void onDestroy() {
		// Removing the listener keeps the location manager from calling back into a destroyed
		// fragment.
		if (locationListener != null) {
			NoahLocationManager.getInstance().removeLocationListener(locationListener);
		}
		super.onDestroy();
	}

	@Override
	protected void onFragmentResume(boolean first, boolean fromResume) {
		// Loads when the list is empty or outerRefreshData deferred a refresh; the flag is cleared
		// before onRefresh so that reload is not repeated on the next resume.
		if (baseMultiItemQuickAdapter != null && baseMultiItemQuickAdapter.getData().isEmpty()) {
			waitingToRefreshFlg = false;
			onRefresh();
			statusLayoutLoading();

		} else {
			if (waitingToRefreshFlg) {
				waitingToRefreshFlg = false;
				onRefresh();
				statusLayoutLoading();
			} else {
				statusLayoutHidden();
			}
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (SystemWrapperUtil.isFastClick(300)) return;

		// Ad rows are ignored here; only job rows open the detail screen.
		MultiItemJobAdBean data = (MultiItemJobAdBean) adapter.getData().get(position);

		if (data != null && data.getItemType() == InnerAdapter.ITEM_TYPE_JOB) {
			// A failing cast or a row without a work position is caught and printed, so such a tap
			// does nothing.
			try {
				switch (view.getId()) {
					case R.id.innerShadow_fl:
						JobIntentionList2Bean.RowsBean rowsBean = (JobIntentionList2Bean.RowsBean) data.getItemData();
						JobDetail2Activity.launchActivity(getActivity(), -1, rowsBean.getWorkPosition().getPK_WPID(), false, false);
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNormalWorkPositionReject(NormalWorkPositionReject workPositionReject) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
		clearDataAndWaitToRefresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent event) {
		clearDataAndWaitToRefresh();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}


	/**
	 * When hidden or detached the refresh is only flagged, and onFragmentResume performs it on the
	 * next visible resume.
	 */
	public void outerRefreshData() {
		if (isAdded() && isFragmentVisible()) {
			onRefresh();
		} else {
			//标识等待刷新
			waitingToRefreshFlg = true;
		}
	}

	@Override
	protected void onRequestFail(int type, String msg, String param) {

	}

	@Override
	protected void onRequestSuccess(Object baseBean, String param) {

	}

	@Override
	protected void requestGetData(boolean isPrepared) {
		HashMap<String, Object> map = RequestMapData.singleMap();
		if (chooseFilterMap != null && !chooseFilterMap.isEmpty()) {
			map.putAll(chooseFilterMap);
		}

		// Sort 2 queries by nearbyRegionCode from the location fix or city picker; other sorts use
		// regionCode.
		if (mParamHolder.Sort == 2) {
			map.put("RegionCode", StringUtil.emptyOther(nearbyRegionCode, ""));
		} else {
			map.put("RegionCode", StringUtil.emptyOther(regionCode, ""));
		}
		map.put("PK_PEID", mParamHolder.PK_PEID);
		map.put("Sort", mParamHolder.Sort);
		// PageIndex is one-based: page is 0 before the first load, so the first request asks for
		// index 1.
		map.put("PageIndex", page + 1);
		// The page size of 8 must match the thresholds in isHasNextPage and in the hasFullPage
		// check below.
		map.put("PageSize", 8);

		requestData("NoahRecruit/OpenService/V2/WorkPosition/HomePurposedList", map, JobIntentionList2Bean.class, new RequestApi.HttpCallback() {
			@Override
			public void onSuccess(Object object, String tag) {
				// page advances only on success, so a failed request retries the same index.
				page = page + 1;
				JobIntentionList2Bean bean = (JobIntentionList2Bean) object;
				if (bean != null && bean.getData() != null) {
					// curTotal from the server is what isHasNextPage compares against.
					curTotal = bean.getData().getTotal();
				}
				if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
					List<MultiItemJobAdBean> list = new ArrayList<>();
					for (int i = 0; i < bean.getData().getRows().size(); i++) {
						list.add(new MultiItemJobAdBean(InnerAdapter.ITEM_TYPE_JOB, bean.getData().getRows().get(i)));
					}
					// For example 8 rows set the flag and a last page of 5 clears it, so no ad
					// follows a short page.
					hasFullPage = bean.getData().getRows().size() >= 8;
					onLoadDataResult(list);
				} else {
					// A missing body is reported as an empty page so the base class still finishes
					// the load.
					onLoadDataResult(new ArrayList<>());
				}

				emptyListProcess();
			}

			@Override
			public void onFail(int errorCode, String errorMsg, boolean handled) {

				if (!handled) {
					ToastUtils.showToastShort("获取数据失败");
				}

				emptyListProcess();
			}
		});

		// Ads are requested on every page load alongside the job request; the ad listener decides
		// whether a row is appended.
		nativeAd.loadAd("NATIVE_AD_POS_ID_PLACEHOLDER", ADSuyiConstant.NATIVE_AD_COUNT);
	}

	/**
	 * Job rows use type 0 and ad rows type 3; convert draws any type other than 0 as an ad.
	 */
	class InnerAdapter extends BaseMultiItemQuickAdapter<MultiItemJobAdBean, BaseViewHolder> {

		private static final int ITEM_TYPE_JOB = 0;
		private static final int ITEM_TYPE_AD = 3;

		public InnerAdapter(List<MultiItemJobAdBean> data) {
			super(data);
			addItemType(ITEM_TYPE_JOB, R.layout.zl_home_job_list_item);
			addItemType(ITEM_TYPE_AD, R.layout.item_native_ad_express_ad);

		}

		@Override
		protected void convert(@NonNull BaseViewHolder holder, MultiItemJobAdBean data) {
			switch (holder.getItemViewType()) {
				case ITEM_TYPE_JOB:
					QMUIFrameLayout shadowFl = holder.getView(R.id.shadow_fl);
					shadowFl.setBackgroundColor(Color.parseColor("#F6F7FB"));
					// Taps on the inner card reach onItemChildClick, which opens the job detail.
					holder.addOnClickListener(R.id.innerShadow_fl);

					JobIntentionList2Bean.RowsBean rowsBean = (JobIntentionList2Bean.RowsBean) data.getItemData();
					if (rowsBean != null) {
						EnterpriseDetailBean2.EnterpriseBean enterpriseBean = rowsBean.getEnterprise();
						JobIntentionList2Bean.WorkPositionBean workPositionBean = rowsBean.getWorkPosition();
						HrDetailBean.HR hr = rowsBean.getHR();

						if (workPositionBean != null) {
							holder.setText(R.id.jobNameTv, workPositionBean.getName());
							holder.setText(R.id.jobSalaryTv, workPositionBean.getSalary());

							FlowLayout flowLayout = holder.getView(R.id.welfareFlowLayout);
							// Rows are reused, so old labels are removed before adding this row's
							// labels.
							flowLayout.removeAllViews();

							CustomLableLayout yearsLabel = new CustomLableLayout(getContext());
							yearsLabel.setLabName(workPositionBean.getWorkTime());
							flowLayout.addView(yearsLabel);

							CustomLableLayout degreeLabel = new CustomLableLayout(getContext());
							degreeLabel.setLabName(workPositionBean.getDegree());
							flowLayout.addView(degreeLabel);

							// When the position id contains "nkp", a third label is added after
							// work time and degree.
							if (workPositionBean.getPK_WPID().contains("nkp")) {
								CustomLableLayout degreeLabel2 = new CustomLableLayout(getContext());
								degreeLabel2.setLabName("委托");
								flowLayout.addView(degreeLabel2);
							}
							// Shows the city, plus "-district" when a district exists; city A with
							// district B gives "A-B".
							holder.setText(R.id.addressTv, workPositionBean.getCity() + (!TextUtils.isEmpty(workPositionBean.getDistrict()) ? "-" + workPositionBean.getDistrict() : ""));
						}

						String onlineStatus = hr != null ? hr.getOnlineStatus() : null;
						holder.setText(R.id.hrActicity, onlineStatus);
						// Without an online status the status views are hidden and the name gets
						// 37px and 35px of vertical padding; both branches set padding and
						// visibility because reused rows keep old values.
						if (TextUtils.isEmpty(onlineStatus)) {
							holder.getView(R.id.hrNameTv).setPadding(0, 37, 0, 35);
							holder.getView(R.id.hrActicity).setVisibility(View.GONE);
							holder.getView(R.id.hrActicityCircleV).setVisibility(View.GONE);
						} else {
							holder.getView(R.id.hrNameTv).setPadding(0, 0, 0, 0);
							holder.getView(R.id.hrActicity).setVisibility(View.VISIBLE);
							holder.getView(R.id.hrActicityCircleV).setVisibility(View.VISIBLE);
						}

						if (enterpriseBean != null) {
							// Company short name or full name from StringUtil.emptyOther, then a
							// space and the scale.
							holder.setText(R.id.nameScaleTv, StringUtil.emptyOther(enterpriseBean.getAbbreviation(), enterpriseBean.getName()) + " " + enterpriseBean.getScale());
						}

						if (hr != null) {
							ImageLoaderHelper.loadPersonPortrait(getContext(), holder.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
							holder.setText(R.id.hrNameTv, hr.getName() + (!TextUtils.isEmpty(hr.getPosition()) ? "·" + hr.getPosition() : ""));
						}
					}
					break;
				default:
					ADSuyiNativeExpressAdInfo info = (ADSuyiNativeExpressAdInfo) data.getItemData();
					// An ad released after onAdClose is not attached or rendered again.
					boolean isFinish = ADSuyiAdUtil.adInfoIsRelease(info);//广告对象是否被释放
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					if (!isFinish) {
						//添加AdView  并渲染
						View adView = info.getNativeExpressAdView((ViewGroup) holder.itemView);
						ADSuyiViewUtil.addAdViewToAdContainer((ViewGroup) holder.itemView, adView, params);
						info.render((ViewGroup) holder.itemView);
					}
					break;
			}


		}
	}

}
