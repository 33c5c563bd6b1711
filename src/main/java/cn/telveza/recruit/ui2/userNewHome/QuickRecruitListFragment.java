/*
 * Shows a paged, pull-to-refresh list of recommended jobs with three sort tabs, a region picker
 * and a filter screen, and all of them feed one request. The sort choice is kept in
 * mParamHolder.Sort, the region in regionCode and extra filters in filterMap. requestJobList
 * merges these with the page number each time the base list asks for data. Changing a tab, region
 * or filter, or receiving the first location fix, clears the list and reloads it. When location
 * permission is already granted, the region can come from a one-shot location fix. Otherwise it
 * comes from the city picker result.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.event.QuickRecruitMsgEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.normal.index.IndexJobFilterActivity;
import cn.telveza.recruit.ui2.comm.wigt.SingleTapButtonCenter;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 速招精选
 */
public class QuickRecruitListFragment extends BaseListFragment<JobIntentionList2Bean.RowsBean> implements View.OnClickListener {
    /**
     * Sort codes. Each tab's view tag must parse to one of these, and the chosen value is sent as
     * the Sort request parameter.
     */
    private static final int SORT_ALL = 0;
    private static final int SORT_NEWEST = 1;
    private static final int SORT_NEARBY = 2;

    /**
     * Request code for the city picker, matched in onActivityResult. The filter screen uses 101
     * instead.
     */
    private static final int REQUEST_CODE_CITY = 0x259;

    private SingleTapButtonCenter locationBtn;
    private SingleTapButtonCenter filterBtn;

    /**
     * Only Sort is written and read in this class, and it feeds the Sort request parameter.
     */
    public final ParamHolder mParamHolder = new ParamHolder();
    /**
     * Filter state handed to the filter screen and rebuilt from what it returns, so reopening the
     * screen starts from the previous choices.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();

    /**
     * Extra request parameters returned by the filter screen. They are merged first, so the fixed
     * keys written after them replace any entry with the same name.
     */
    private HashMap<String, Object> filterMap = new HashMap<>();
    //tab
    private TextView allTv;
    private TextView newestTv;
    private TextView nearbyTv;

    // 全部 最新 附近 下面的线
    private View underlineView;
    /**
     * X offset of the underline after its last animation. It is the start of the next animation,
     * so consecutive moves chain without a jump.
     */
    private float underlineX;

    /**
     * Slides the underline from its last position to destinationX minus 5 pixels, and fillAfter
     * keeps it there. For destinationX 130 it animates from underlineX to 125 and stores 125.
     */
    private void moveUnderline(float destinationX) {
        underlineView.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(underlineX, destinationX - 5, 0f, 0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        underlineView.startAnimation(animation);
        underlineX = destinationX - 5;
    }

    //city
    private String provinceId;            //省code
    /**
     * Province, city and district codes from the city picker or a location fix. They are passed
     * back to the picker so it opens on the current choice.
     */
    private String cityId;            //市code
    private String districtId;        //区县code
    private String pendingRegionText;
    private String pendingRegionName;

    /**
     * Sent as RegionCode. It holds the district code if that is non-empty, otherwise the city
     * code, otherwise empty for nationwide.
     */
    private String regionCode;

    private TencentLocationListener locationListener;
    /**
     * Held so onDestroyView can dispose a pending permission request.
     */
    private Disposable locationDisposable;
    private RelativeLayout sectionHeadRl;
    /**
     * Running sum of vertical scroll deltas, where 0 means the list is at its original top.
     */
    private int scrollOffsetY;
    private ConsecutiveScrollerLayout consecutiveScrollerLayout;

    /**
     * Clears the loaded rows through the base class, which then reloads. Every sort tab change
     * goes through here.
     */
    private void refreshList() {
        clearDataAndWaitToRefresh();
    }

    private void requestJobList() {
        // Builds the request: filter entries first, then region, sort, paging and source. A null
        // regionCode is sent as an empty string.
        HashMap<String, Object> map = RequestMapData.singleMap();
        if (filterMap != null && !filterMap.isEmpty())
            map.putAll(filterMap);
        map.put("RegionCode", StringUtil.emptyOther(regionCode, ""));
        map.put("Sort", mParamHolder.Sort);
        map.put("PageIndex", page + 1); //页码从1开始 而不是从0
        map.put("PageSize", AppConstants.PAGE_COUNT);
        map.put("Source", 1);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/HomePurposedList", map, JobIntentionList2Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorId, String errorMsg, boolean covered) {
                swipeStopRefreshing();
                // Failure does not advance page, so the next load retries the same page. The toast
                // is skipped when the callback marks the error as covered.
                if (!covered) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                emptyListProcess();
                mStatusLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object data, String flag) {
                swipeStopRefreshing();

                // Page advances only on success. Starting from page 0, the first reply asks for
                // PageIndex 1 and leaves page at 1, so load-more then asks for PageIndex 2.
                page++;
                JobIntentionList2Bean bean = (JobIntentionList2Bean) data;
                // curTotal is updated whenever data exists, even without rows. Missing rows are
                // passed on as an empty page, so the base class still receives a result.
                if (bean != null && bean.getData() != null)
                    curTotal = bean.getData().getTotal();
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
                mStatusLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Retry from the status layout. It reloads only when the network check passes; otherwise it
     * shows a toast and keeps the current state.
     */
    private void checkNetAndRefresh() {
        if (!checkNetworkConnected()) {
            ToastUtils.showToastShort("网络异常，请稍后重试");
        } else {
            onStatusLayoutRefresh();
        }
    }

    private void scrollToTop(View v) {
        mRvContentList.smoothScrollToPosition(0);
    }

    private void onSortTabClick(View checkedV) {
        // Tab views carry their sort code as a tag, and a non-numeric tag throws here. The
        // underline target is the tab centre minus half the underline width. For example, a tab
        // from 100 to 200 with a 40-wide underline gives 150 - 20 = 130.
        final int sort = Integer.parseInt(checkedV.getTag().toString());
        selectSort(sort);
        moveUnderline((checkedV.getLeft() + checkedV.getRight()) / 2 - underlineView.getWidth() / 2);
    }

    private ImageView topArrowIv;

    private void initLocation() {
        // 定位
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Fixes arriving after the host activity is gone are ignored. A null location or
                // zero latitude counts as no fix, so the listener stays registered for the next
                // update.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (location != null && location.getLatitude() != 0) {
                    LogUtil.showDebug("用户端-定位成功---> " + location.getLatitude() + " , " + location.getLongitude() + "    error: " + error + "   reason: " + reason);
                    NoahLocationManager.getInstance().setLocationInfo(location);
                    // Unregisters after the first good fix, so one registration reloads the list
                    // from location at most once.
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                    // The district code comes from the fix's converted city code. regionCode falls
                    // back to cityId only when that code is empty.
                    districtId = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
                    showLocationName(locationInfoBean.getCity());
                    regionCode = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                    clearDataAndWaitToRefresh();
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };

        // The permission flow runs only when coarse or fine location is already granted. Otherwise
        // the list loads with an empty region until the user picks one.
        if (isLocServiceEnable(getContext()))
            requestLocationPermission();
    }

    private void requestLocationPermission() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The disposable is kept for cleanup in onDestroyView. Location updates start only in
            // the grant callback.
            PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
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

    }

    private void showLocationName(String addressName) {
        // Does nothing if the button has not been bound.
        if (locationBtn != null) {
            locationBtn.setText(addressName);
            locationBtn.setTextColor(Color.parseColor("#3476FE"));
            locationBtn.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Replaces the base content with this screen's own layout and points mRvContentList at the
        // RecyclerView inside it. Because the list view changed, the layout manager, adapter and
        // load-more wiring below must be set again.
        listContentFl.removeAllViews();
        mRvContentList.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_zl_quick_recruit_list, listContentFl, true);
        mRvContentList = listContentFl.findViewById(R.id.contentRv);
        mRvContentList.setBackgroundColor(Color.parseColor("#DCEBFF"));

        baseQuickAdapter = getBaseQuickAdapter();
        mRvContentList.setLayoutManager(getLayoutManager());
        mRvContentList.setHasFixedSize(hasFixedSize());
        mRvContentList.setBackgroundColor(getBgColor());
        mRvContentList.setAdapter(baseQuickAdapter);
        // Item clicks and child clicks both route to this fragment, but only child clicks act.
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setLoadMoreView(getLoadMoreView());

        //EmptyView
        mStatusLayout.setCallback(() -> checkNetAndRefresh());
        mStatusLayout.setShowRefreshBtn(false);
        scrollToTopIb.setOnClickListener(v -> scrollToTop(v));

        //Swipe Refresh listener
        mSwRefresh = view.findViewById(R.id.sw_refresh);
        // The swipe refresh view may be absent from the layout, hence the null check.
        if (mSwRefresh != null) mSwRefresh.setOnRefreshListener(this);

        filterBtn = view.findViewById(R.id.filter_ssb);
        locationBtn = view.findViewById(R.id.location_ssb);

        filterBtn.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        locationBtn.setTextColor(Color.parseColor("#4C4F58"));
        filterBtn.setTextColor(Color.parseColor("#4C4F58"));

        allTv = view.findViewById(R.id.allTv);
        newestTv = view.findViewById(R.id.newnestTv);
        nearbyTv = view.findViewById(R.id.nearbyTv);

        underlineView = view.findViewById(R.id.underline);
        underlineX = (allTv.getLeft() + allTv.getRight()) / 2;
        // All three tabs share one handler, which reads the sort code from the tapped view's tag.
        allTv.setOnClickListener(v -> onSortTabClick(v));
        newestTv.setOnClickListener(v -> onSortTabClick(v));
        nearbyTv.setOnClickListener(v -> onSortTabClick(v));

        sectionHeadRl = view.findViewById(R.id.quick_recruit_sectionHeadRl);
        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dy gives an absolute offset. The total is posted on the EventBus on
                // every scroll callback, and the section header turns opaque once the offset is
                // above 0.
                scrollOffsetY += dy;
                int i = Math.min(scrollOffsetY, 500);
                EventBus.getDefault().post(new QuickRecruitMsgEvent(scrollOffsetY));
                LogUtil.showDebug("quickY", String.valueOf(scrollOffsetY));
                setSectionHeadBackground(scrollOffsetY > 0);
            }
        });
        // Places the underline at a fixed x at start instead of a measured tab position.
        moveUnderline(83f);
        initLocation();
        mStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Returns true when either coarse or fine location permission is granted.
     */
    public boolean isLocServiceEnable(Context context) {
        int gps = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int gps_fine = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (gps == PackageManager.PERMISSION_GRANTED || gps_fine == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancelled screen, change nothing and do not
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // Filter result: both the raw parameter map and the helper state are replaced. The
                // button then shows the count of chosen filters, e.g. 筛选·3, or its plain grey look
                // when none are chosen.
                filterMap = (HashMap<String, Object>) data.getSerializableExtra("chooseFilterMap");
                IndexFilterHelper indexFilterHelper = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                if (indexFilterHelper != null) {
                    filterHelper.reBuild(indexFilterHelper);
                    int num = filterHelper.chooseNum(indexFilterHelper);
                    if (num > 0) {
                        filterBtn.setText("筛选·" + num);
                        filterBtn.setTextColor(Color.parseColor("#3476FE"));
                        filterBtn.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected);
                    } else {
                        filterBtn.setText("筛选");
                        filterBtn.setTextColor(Color.parseColor("#9C9CA5"));
                        filterBtn.setDropDownIv(R.mipmap.zl_home_bottom_arrow_normal);
                    }
                }
            } else if (requestCode == REQUEST_CODE_CITY) {
                if (data != null) {

                    SelectedCityInfoBean selectedCityInfoBean =
                            (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                    if (selectedCityInfoBean != null) {
                        provinceId = selectedCityInfoBean.getProvinceId();
                        // An empty province code means the whole country. City and district are
                        // cleared, so regionCode becomes empty.
                        if (TextUtils.equals(provinceId, "")) {
                            cityId = "";
                            districtId = "";
                            locationBtn.setText("全国");
                            locationBtn.setTextColor(Color.parseColor("#9C9CA5"));
                            locationBtn.setDropDownIv(R.mipmap.zl_home_bottom_arrow_normal);
                        } else {
                            cityId = selectedCityInfoBean.getCityId();
                            districtId = selectedCityInfoBean.getDistrictId();
                            locationBtn.setText(selectedCityInfoBean.getDistrictName());
                            locationBtn.setTextColor(Color.parseColor("#3476FE"));
                            locationBtn.setDropDownIv(R.mipmap.zl_home_bottom_arrow_selected);
                        }
                        // With an empty district and a set city, regionCode takes the city code.
                        // With both empty it is empty.
                        regionCode = districtId.length() > 0 ? districtId : (cityId.length() > 0 ? cityId : "");
                    }
                }
            }
            // Any accepted result, filter or city, clears the list, resets paging to the first
            // page and requests data directly.
            clearDataAndWaitToRefresh();
            this.page = 0;
            requestGetData(false);
        }
    }

    /**
     * Stores the sort code, sets the chosen tab to size 19 and bold, and resets the others to 15
     * with the default typeface, then reloads. Codes other than 0, 1 and 2 change nothing here.
     */
    private void selectSort(int sort) {
        switch (sort) {
            case SORT_ALL:
                mParamHolder.Sort = 0;
                allTv.setTextSize(19);
                newestTv.setTextSize(15);
                nearbyTv.setTextSize(15);

                allTv.setTypeface(allTv.getTypeface(), Typeface.BOLD);
                newestTv.setTypeface(Typeface.DEFAULT);
                nearbyTv.setTypeface(Typeface.DEFAULT);
                refreshList();
                break;
            case SORT_NEWEST:
                mParamHolder.Sort = 1;
                allTv.setTextSize(15);
                newestTv.setTextSize(19);
                nearbyTv.setTextSize(15);

                allTv.setTypeface(Typeface.DEFAULT);
                newestTv.setTypeface(newestTv.getTypeface(), Typeface.BOLD);
                nearbyTv.setTypeface(Typeface.DEFAULT);
                refreshList();
                break;
            case SORT_NEARBY:
                mParamHolder.Sort = 2;
                allTv.setTextSize(15);
                newestTv.setTextSize(15);
                nearbyTv.setTextSize(19);

                allTv.setTypeface(Typeface.DEFAULT);
                newestTv.setTypeface(Typeface.DEFAULT);
                nearbyTv.setTypeface(nearbyTv.getTypeface(), Typeface.BOLD);
                refreshList();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick(300) flags are dropped, which keeps a double tap from opening a
        // screen twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.filter_ssb) {
            // Request code 101 matches the filter branch in onActivityResult. The helper carries
            // the current choices into the filter screen.
            IndexJobFilterActivity.launchActivity(this, 101, 0, filterHelper);
        } else if (id == R.id.location_ssb) {
            // The current codes are passed so the picker starts on the present selection, and its
            // result returns under REQUEST_CODE_CITY.
            CitySelectorDistrictActivity.launchActivity(this, REQUEST_CODE_CITY, provinceId, cityId, districtId);
        }

    }

    /**
     * Item中控件单击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        // Only the card's inner frame opens the job detail, keyed by the row's position ID. A
        // missing work position or stale index throws, is caught, and the tap is ignored.
        try {
            if (view.getId() == R.id.innerShadow_fl) {
                JobDetail2Activity.launchActivity(getActivity(), -1, ((JobIntentionList2Bean.RowsBean) adapter.getData().get(position)).getWorkPosition().getPK_WPID(), false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    @NonNull
    protected BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built over the base class's dataList, which is filled as pages load.
        return new QuickRecruitAdapter(R.layout.zl_home_job_list_item, dataList);
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Every load, cached or not, is a network request for the next page.
        requestJobList();
    }

    @Override
    protected void onFragmentResume(boolean first, boolean fromResume) {
        // An empty list loads when the page shows, as the home list does; without it the list
        // loaded only after a location fix, and the page stayed blank.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the location listener and cancels a pending permission request before the view
        // is torn down, so neither callback reaches destroyed views.
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Sort is the only field set or read in this class.
     */
    public class ParamHolder implements Serializable {
        public int DegreeLevel; // 学历等级
        public int Scale; // 规模等级
        public String MaxSalary;
        public String MinSalary;
        public String PK_PEID;
        public String RegionCode; //区域码
        public int Sort; //排序类型(0:全部;1:最新;2:附近)
        public int WorkTime; //工作年限
    }

    /**
     * Opaque light blue once the list has scrolled, and fully transparent at the top.
     */
    private void setSectionHeadBackground(Boolean change) {
        if (change) {
            sectionHeadRl.setBackgroundColor(Color.parseColor("#DCEBFF"));
        } else {
            sectionHeadRl.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Stores the two arguments under param1 and param2 in the fragment's bundle.
     */
    public static QuickRecruitListFragment newInstance(int param1, String param2) {
        QuickRecruitListFragment fragment = new QuickRecruitListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds one job card from a row whose work position, enterprise or HR part may be missing.
     * Each part is filled only when present.
     */
    static class QuickRecruitAdapter extends BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> {
        public QuickRecruitAdapter(int layoutResId, @Nullable List<JobIntentionList2Bean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentionList2Bean.RowsBean item) {
            // The card background and child click are set before the null check, so even a null
            // row keeps its click target.
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            shadowFl.setBackgroundColor(Color.parseColor("#DCEBFF"));
            helper.addOnClickListener(R.id.innerShadow_fl);
            if (item == null) return;

            EnterpriseDetailBean2.EnterpriseBean enterpriseBean = item.getEnterprise();
            JobIntentionList2Bean.WorkPositionBean workPositionBean = item.getWorkPosition();
            HrDetailBean.HR hr = item.getHR();
            if (workPositionBean != null) {
                helper.setText(R.id.jobNameTv, workPositionBean.getName());
                helper.setText(R.id.jobSalaryTv, workPositionBean.getSalary());
                FlowLayout welfareContainer = helper.getView(R.id.welfareFlowLayout);
                // Tags are rebuilt on each bind because the view is recycled, and clearing first
                // stops labels piling up. Work time and degree are always added, and a third tag
                // is added when the position ID contains nkp.
                welfareContainer.removeAllViews();
                CustomLableLayout lableLayout1 = new CustomLableLayout(mContext);
                lableLayout1.setLabName(workPositionBean.getWorkTime());
                welfareContainer.addView(lableLayout1);
                CustomLableLayout lableLayout2 = new CustomLableLayout(mContext);
                lableLayout2.setLabName(workPositionBean.getDegree());
                welfareContainer.addView(lableLayout2);
                if (workPositionBean.getPK_WPID().contains("nkp")) {
                    CustomLableLayout lableLayout3 = new CustomLableLayout(mContext);
                    lableLayout3.setLabName("委托");
                    welfareContainer.addView(lableLayout3);
                }
                // The address reads city-district, or just the city when the district is empty.
                helper.setText(R.id.addressTv, workPositionBean.getCity() + (!TextUtils.isEmpty(workPositionBean.getDistrict()) ? "-" + workPositionBean.getDistrict() : ""));
            }
            String onlineStatus = hr != null ? hr.getOnlineStatus() : "";
            helper.setText(R.id.hrActicity, onlineStatus);
            // With no HR online status, the name gets vertical padding and the status text and dot
            // are hidden. Otherwise the padding is removed and both are shown.
            if (TextUtils.isEmpty(onlineStatus)) {
                helper.getView(R.id.hrNameTv).setPadding(0, 37, 0, 35);
                helper.getView(R.id.hrActicity).setVisibility(View.GONE);
                helper.getView(R.id.hrActicityCircleV).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.hrNameTv).setPadding(0, 0, 0, 0);
                helper.getView(R.id.hrActicity).setVisibility(View.VISIBLE);
                helper.getView(R.id.hrActicityCircleV).setVisibility(View.VISIBLE);
            }
            if (enterpriseBean != null) {
                // The company line shows the abbreviation, falling back to the full name, then the
                // scale after a space.
                helper.setText(R.id.nameScaleTv, StringUtil.emptyOther(enterpriseBean.getAbbreviation(), enterpriseBean.getName()) + " " + enterpriseBean.getScale());
            }
            if (hr != null) {
                ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                // The HR line is the name, plus ·position when a position is given.
                helper.setText(R.id.hrNameTv, hr.getName() + (!TextUtils.isEmpty(hr.getPosition()) ? "·" + hr.getPosition() : ""));
            }

        }
    }

}
