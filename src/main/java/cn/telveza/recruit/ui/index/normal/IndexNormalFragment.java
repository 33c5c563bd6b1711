/*
 * Shows the job home screen for normal users: top and activity banners, a hot-article flipper,
 * city and search entries, and three tabbed job lists under a collapsing app bar. onCreateView
 * binds views, initView restores the saved city, and onRefresh starts the filter, ad and article
 * requests, whose replies all return to onRequestSuccess and are routed by URL. Ad replies are
 * cached in SaveUserData by site code, both banner methods read that cache, and one flag each
 * limits a banner to a single extra request per refresh. EventBus events for city, intention and
 * token changes rerun the matching requests, and filter replies reach the tabs through updateTabs.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.NewsBean;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.fragment.indexjob.IndexNormalTabNewFragment;
import cn.telveza.recruit.fragment.indexjob.IndexNormalTabRecommendFragment;
import cn.telveza.recruit.fragment.indexjob.JobHotFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normalindex.IndexChooseCityActivity;
import cn.telveza.recruit.ui.index.normalindex.IndexFilerJobActivity;
import cn.telveza.recruit.ui.index.normalindex.IndexSearchJobActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.SaveUserData;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * normal首页
 */
public class IndexNormalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Image lists kept as fields so the same instance is handed to IndexFragHelper.bannerProcess
     * for the top banner and the activity banner on every call.
     */
    private final ArrayList<String> bannerImages = new ArrayList<>();
    private final ArrayList<String> activityBannerImages = new ArrayList<>();
    /**
     * Filled once by updateTabs with three fragments in the order recommend, hot, newest;
     * updateTabs later casts them by index, so this order must stay in step with pageTitles.
     */
    private final List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Filter choices passed to IndexFilerJobActivity when it opens and merged back from its result
     * in onActivityResult.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();
    /**
     * Filled in onCreate; the title at index i labels the fragment at index i in both the adapter
     * and the indicator.
     */
    final List<CharSequence> pageTitles = new ArrayList<>();
    /**
     * 顶部banner，标题栏容器，地址
     */
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_card_view)
    CardView banner_card_view;
    @BindView(R.id.banner_index)
    Banner bannerIndex;
    /**
     * 新闻快讯区
     */
    @BindView(R.id.flipper_part_rl)
    RelativeLayout flipperPartRl;
    @BindView(R.id.vf_news)
    ViewFlipper vfNews;
    //选择城市
    @BindView(R.id.tv_chooseAddress)
    TextView chooseAddressTv;
    @BindView(R.id.ll_choose_job)
    LinearLayout llChooseJob;


    /**
     * 活动banner
     */
    @BindView(R.id.activity_banner_card_view)
    CardView activity_banner_card_view;
    @BindView(R.id.iv_activity_banner)
    Banner activityBanner;
    /**
     * 顶部搜索区域
     */
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_search_job)
    ImageView ivSearchJob;
    /**
     * tab切换页面
     */

    @BindView(R.id.index_vp)
    ViewPager rollViewVp;

    @BindView(R.id.outer_swipe_layout)
    VpSwipeRefreshLayout outerSwipeLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_searchjob)
    TextView tvSearchJob;

    /**
     * Each flag is set when its banner finds no cached ad and triggers requestAds; once set, the
     * banner method stops requesting and renders whatever the cache holds. onRefresh and the
     * city-change event reset both flags.
     */
    private boolean umAdRequested;
    private boolean activityAdRequested;
    private String param1;
    private String param2;
    private FragAdapter fragAdapter;


    /**
     * Last filter reply accepted in onRequestSuccess; isPurposeListCleared compares each new reply
     * against its purpose list.
     */
    private JobFilterConditionBean filterCondition;//搜索需要的数据
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    /**
     * Returns true only for a normal user whose stored filterCondition has a non-empty purpose
     * list while the given condition is null, has null data, or has a null or empty list. Callers
     * drop the new reply on true, so an empty list never replaces a stored non-empty one; passing
     * null just asks whether such a list is stored.
     */
    private boolean isPurposeListCleared(JobFilterConditionBean condition) {
        if (SaveUserData.getInstance().isNormalUser() && filterCondition != null && filterCondition.getData() != null && filterCondition.getData().getPurposeList() != null && !filterCondition.getData().getPurposeList().isEmpty()) {
            if (condition == null || condition.getData() == null || condition.getData().getPurposeList() == null || condition.getData().getPurposeList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }


    /**
     * Builds the tab strip over rollViewVp, with adjust mode spreading the tabs evenly and
     * ViewPagerHelper.bind keeping the indicator in step with page changes. It must run after the
     * pager has its adapter, and updateTabs calls it right after setAdapter.
     */
    private void setupMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.9F);
        //指示器，平分
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndexTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, rollViewVp);

    }

    /**
     * Reads the cached ad for site code UM0002. If it is missing and no request has been sent yet,
     * the banner is hidden and ads are requested, and the reply calls this method again; otherwise
     * the ad, possibly null, goes to bannerProcess with index 0.
     */
    private void processTopBanner() {
        ADsBean.DataBean topAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0002");
        if (topAdBean == null && !umAdRequested) {
            umAdRequested = true;
            requestAds(true);
            bannerIndex.setVisibility(View.GONE);
        } else {
            if (isAdded()) {
                IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, topAdBean, banner_card_view, bannerIndex, bannerImages);
            }
        }
    }


    /**
     * Same flow as processTopBanner, but for site code UM0003, its own flag, and index 1 in
     * bannerProcess.
     */
    private void processActivityBanner() {

        ADsBean.DataBean activityAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0003");
        if (activityAdBean == null && !activityAdRequested) {
            activityAdRequested = true;
            requestAds(true);
            activityBanner.setVisibility(View.GONE);
        } else {
            if (isAdded()) {
                IndexFragHelper.getInstance().bannerProcess(getActivity(), 1, activityAdBean, activity_banner_card_view, activityBanner, activityBannerImages);
            }
        }

    }

    /**
     * The reply is handled in the GetFilter branch of onRequestSuccess, which may pass it on to
     * updateTabs.
     */
    private void requestJobFilter() {
        requestData("https://openapi.jobs.example/Recruit/OpenService/V1/WorkPosition/GetFilter", RequestMapData.getFilter(), JobFilterConditionBean.class, "");
    }

    /**
     * TerminalType is sent as the string "0"; the reply reaches the hot-article branch of
     * onRequestSuccess, which fills the news flipper.
     */
    private void requestHotArticles() {
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("TerminalType", "0");
        requestData("https://openapi.jobs.example/Bring/OpenService/v1/Article/GetHotArticleList", param, NewsBean.class, "");
    }


    private void initView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llBanner.getLayoutParams();
        float statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Places the banner below the status bar plus 15 density units; for example, a 72px status
        // bar at density 3 gives 72 + 45 = 117px.
        layoutParams.topMargin = (int) (statusBarHeight + 15 * NZPApplication.SCREEN_DENSITY);
        // With three pages and a limit of 2, every tab stays created whichever tab is shown, so
        // the isAdded checks in updateTabs normally pass once the pager has laid out.
        rollViewVp.setOffscreenPageLimit(2);
        setupAppBarListener();
        outerSwipeLayout.setOnRefreshListener(this);
        // The spinner start is the status bar height divided by density, for example 72 / 3 = 24,
        // and its end is 150.
        outerSwipeLayout.setProgressViewOffset(true, (int) (statusBarHeight / NZPApplication.SCREEN_DENSITY), 150);
        // Must run after binding because it writes to chooseAddressTv.
        restoreSelectedCity();
    }

    private void setupAppBarListener() {
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses.
        // Pull-to-refresh is allowed only at 0, and a running refresh is stopped as soon as
        // collapsing starts.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                outerSwipeLayout.setEnabled(true);
            } else {
                outerSwipeLayout.setRefreshing(false);
                outerSwipeLayout.setEnabled(false);
            }
            if (toolbar != null && getActivity() != null && !getActivity().isFinishing()) {
                // Toolbar opacity follows the collapse fraction; for example, an offset of -150
                // with a total scroll range of 300 gives white at 0.5 alpha, rising to fully
                // opaque at the full range.
                toolbar.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Within 10px of fully collapsed or fully expanded, the city text, search text and
                // search icon are set; both branches apply the same colors and icon.
                if (Math.abs(Math.abs(verticalOffset * 1.0f) - appBarLayout.getTotalScrollRange()) < 10) {
                    chooseAddressTv.setTextColor(Color.parseColor("#333333"));
                    tvSearchJob.setTextColor(Color.parseColor("#BBBBBB"));
                    ivSearchJob.setImageResource(R.drawable.home_search_drak);
                } else if (Math.abs(verticalOffset * 1.0f) < 10) {
                    chooseAddressTv.setTextColor(Color.parseColor("#333333"));
                    tvSearchJob.setTextColor(Color.parseColor("#BBBBBB"));
                    ivSearchJob.setImageResource(R.drawable.home_search_drak);
                }
            }
        });
    }

    /**
     * Reads the saved city code from SpUtil, and when it is empty uses 130100 and saves that
     * value. The code is resolved to a City2 and published to NoahLocationManager, to both
     * LocationXHelper names, to the RegionID entry of the filter region map, and to the address
     * label.
     */
    private void restoreSelectedCity() {
        String selectedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
        if (TextUtils.isEmpty(selectedCityCode)) {
            selectedCityCode = "130100";
            SpUtil.getInstance(getActivity()).saveString("selected_city_code", "130100");
        }
        City2 city2 = NoahLocationManager.getInstance().transRegionCode(selectedCityCode);
        NoahLocationManager.getInstance().setIndexCity2(city2);
        LocationXHelper.locatedCityName = city2.getName();
        LocationXHelper.selectedCityName = city2.getName();
        SaveUserData.getInstance().getFilterRegionIdMap().put("RegionID", city2.getRegionCode());
        chooseAddressTv.setText(city2.getName());
    }


    /**
     * Arguments survive fragment re-creation; onCreate reads both strings back.
     */
    public static IndexNormalFragment newInstance(String param1, String param2) {
        IndexNormalFragment fragment = new IndexNormalFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isFirstEntry true, a fixed RegionNo is sent; otherwise the most recent region from
     * NoahLocationManager is used. The banner methods pass true, while refresh and city change
     * pass false. The reply lands in the GetSpaceList branch of onRequestSuccess.
     */
    private void requestAds(boolean isFirstEntry) {
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("RegionNo", isFirstEntry ? "202005281504232310000000000000000004" : NoahLocationManager.getInstance().getRecentRegionId(getActivity()));
        param.put("SiteType", "UM");
        requestData("https://openapi.jobs.example/Bring/OpenService/v1/Material/GetSpaceList", param, ADsBean.class, "");
    }


    /**
     * 筛选页回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, whatever their request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.ReqCode.INDEX_NORMAL_FILTER_CODE:
                    // Only the filter screen's request code is handled here. A non-null
                    // holder is merged into filterHelper and null is ignored.
                    IndexFilterHelper filterHolder = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                    if (filterHolder != null) filterHelper.reBuild(filterHolder);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 首页搜索时切换城市之后的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCodeSelectedEvent(CityCodeSelectedEvent event) {
        // Events without a city are ignored. The city is stored in the same places
        // restoreSelectedCity fills, except SpUtil and LocationXHelper, and the posted
        // NormalCityCodeSelectedEvent makes this fragment reload its ads.
        if (event.getCity2() != null) {
            City2 city2 = event.getCity2();
            NoahLocationManager.getInstance().setIndexCity2(city2);
            SaveUserData.getInstance().getFilterRegionIdMap().put("RegionID", city2.getRegionCode());
            chooseAddressTv.setText(city2.getName());
            EventBus.getDefault().post(new NormalCityCodeSelectedEvent());
        }
    }

    /**
     * 当切换首页位置之后,广告数据再次拉取
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
        // The cached ads and both flags are cleared first because onRequestSuccess only stores
        // site codes that have no cached ad; without this, the old city's ads would stay.
        SaveUserData.getInstance().setUmAdBean("UM0002", null);
        SaveUserData.getInstance().setUmAdBean("UM0003", null);
        umAdRequested = false;
        activityAdRequested = false;
        requestAds(false);
    }

    /**
     * 意向修改过
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChanged(JobIntentionChangedEvent event) {
        // Refetching the filter lets updateTabs push the new purpose list into the tabs.
        requestJobFilter();
    }


    /**
     * 意向隐藏时，传入null的话，就只检查保存的意向是否为空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenRefreshEvent(TokenRefreshSucEvent event) {
        // Skips the refetch when a normal user already has a non-empty stored purpose list.
        if (isPurposeListCleared(null)) return;
        requestJobFilter();
    }


    @OnClick({R.id.tv_chooseAddress, R.id.tv_searchjob, R.id.ll_choose_job})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_chooseAddress) {
            IndexChooseCityActivity.launchActivity(this, AppConstants.Home.TYPE_INDEX_SELECT_CITY_NORMAL, true);
        } else if (i == R.id.ll_choose_job) {
            // Started for a result with INDEX_NORMAL_FILTER_CODE, which onActivityResult matches
            // before merging the returned filter holder.
            IndexFilerJobActivity.launchActivity(this, AppConstants.ReqCode.INDEX_NORMAL_FILTER_CODE, filterHelper);
        } else if (i == R.id.tv_searchjob) {
            // Uses the index city set by restoreSelectedCity or by a city event, and passes its
            // code to the search screen.
            City2 city2 = NoahLocationManager.getInstance().getIndexCity2();
            IndexSearchJobActivity.launchActivity(getActivity(), 0, city2.getCode());

        }
    }


    /**
     * 定位成功后，定位城市与已选城市不同时询问是否切换
     */
    public void onLocationSuccess() {
        // Acts only while attached to a live activity; the located city code is converted by
        // CityCodeUtil before it is compared.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
            if (locationInfoBean != null) checkLocatedCity(CityCodeUtil.transToCityCode(locationInfoBean.getCityCode()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Order matches pageFragments: recommend, hot, newest. The padding spaces are part of the
        // displayed titles.
        pageTitles.add(" 推荐  ");
        pageTitles.add("热门top");
        pageTitles.add(" 最新   ");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView and onRefresh because both use bound fields, so
        // onRefresh triggers the first load of every section here.
        View view = inflater.inflate(R.layout.fragment_main_index, container, false);
        ButterKnife.bind(this, view);
        initView();
        onRefresh();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mLocationTipPw != null && !chooseAddressTv.isShown()) {
            mLocationTipPw.showAsDropDown(chooseAddressTv, 50, 50);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared filter choices held in SaveUserData when this fragment is destroyed.
        SaveUserData.getInstance().clearFilterChooseMap();
    }

    public void onOtherTabClicked() {
        if (mLocationTipPw != null && mLocationTipPw.isShowing()) {
            mLocationTipPw.dismiss();
        }
    }

    /**
     * Runs on pull-to-refresh and once from onCreateView. Resetting both ad flags lets each banner
     * request once more if the new ad reply still lacks its site code.
     */
    @Override
    public void onRefresh() {
        requestJobFilter();
        umAdRequested = false;
        activityAdRequested = false;
        requestAds(false);
        requestHotArticles();
    }

    /**
     * Any failed request ends the refresh spinner, unless the fragment is detached or the activity
     * is finishing.
     */
    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            outerSwipeLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // Replies that arrive after detaching or while the activity finishes are dropped. The
        // first successful reply of the three refresh requests already stops the spinner.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            outerSwipeLayout.setRefreshing(false);
            switch (url) {
                case "https://openapi.jobs.example/Recruit/OpenService/V1/WorkPosition/GetFilter":
                    JobFilterConditionBean jobFilter = (JobFilterConditionBean) data;
                    // Returning here leaves filterCondition and the tabs unchanged when the reply
                    // would erase a normal user's stored purpose list.
                    if (isPurposeListCleared(jobFilter)) return;
                    filterCondition = jobFilter;
                    updateTabs(filterCondition);
                    break;
                //banner
                case "https://openapi.jobs.example/Bring/OpenService/v1/Material/GetSpaceList":
                    List<ADsBean.DataBean> dataList = ((ADsBean) data).getData();
                    //返回一个集合，遍历
                    for (int i = 0; i < dataList.size(); i++) {
                        //根据code去获取与返回的code一致的数据
                        ADsBean.DataBean umAdBean = SaveUserData.getInstance().getUmAdBeanByCode(dataList.get(i).getSiteNo());
                        //如果数据为空，则将集合里的数据添加
                        if (umAdBean == null) {
                            // Site codes that are already cached keep their old ad; only missing
                            // codes are stored, which is why the city-change handler clears the
                            // cache first.
                            SaveUserData.getInstance().setUmAdBean(dataList.get(i).getSiteNo(), dataList.get(i));
                        }
                    }
                    // Both banners are redrawn from the cache after every ad reply. A code that is
                    // still missing triggers at most one more request, depending on its flag.
                    processTopBanner();
                    processActivityBanner();
                    break;

                case "https://openapi.jobs.example/Bring/OpenService/v1/Article/GetHotArticleList":
                    NewsBean newsBean = (NewsBean) data;
                    // Hands the articles, the container and the flipper to IndexFragHelper, which
                    // fills the news strip.
                    IndexFragHelper.getInstance().todayNewsProcess(getActivity(), flipperPartRl, vfNews, newsBean);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The purpose list stays null when the reply or its data is null, and the tab fragments
     * receive that null as it is.
     */
    private void updateTabs(JobFilterConditionBean filterConditionBean) {

        List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList = null;
        if (filterConditionBean != null && filterConditionBean.getData() != null) {
            purposeList = filterConditionBean.getData().getPurposeList();
        }
        // The first call creates the three tabs with the purpose list. Later calls update only the
        // tabs that are attached: the recommend and newest tabs get the new list, and the hot tab
        // refreshes.
        if (pageFragments.isEmpty()) {
            pageFragments.add(IndexNormalTabRecommendFragment.newInstance(purposeList, ""));
            pageFragments.add(JobHotFragment.newInstance("",""));
            pageFragments.add(IndexNormalTabNewFragment.newInstance(purposeList, ""));
        } else {
            // The casts rely on the fixed order built above. Any exception is printed and skips
            // the remaining tab updates, but the adapter code below still runs.
            try {
                IndexNormalTabRecommendFragment fragment1 = (IndexNormalTabRecommendFragment) pageFragments.get(0);
                if (fragment1.isAdded()) fragment1.setNewTabData(purposeList);
                JobHotFragment fragment2 = (JobHotFragment) pageFragments.get(1);
                if (fragment2.isAdded()) fragment2.onRefresh();
                IndexNormalTabNewFragment fragment3 = (IndexNormalTabNewFragment) pageFragments.get(2);
                if (fragment3.isAdded()) fragment3.setNewTabData(purposeList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter and indicator are built whenever the current pager has no adapter yet. Later
        // calls only notify both of changes.
        if (fragAdapter == null || rollViewVp.getAdapter() == null) {
            // The child fragment manager ties the tab fragments to this fragment's lifecycle.
            fragAdapter = new FragAdapter(getChildFragmentManager(), pageFragments);
            fragAdapter.setTitleList(pageTitles);
            rollViewVp.setAdapter(fragAdapter);
            setupMagicIndicator();
        } else {
            fragAdapter.notifyDataSetChanged();
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().notifyDataSetChanged();
            }
        }

    }


    /**
     * Compares the saved city code with the located code as given, then with the code of the City2
     * it resolves to. The prompt anchored at the address label appears only when a saved code
     * exists and both comparisons differ.
     */
    private void checkLocatedCity(String locationCityCode) {
        if (getActivity() != null) {
            String savedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
            if (!TextUtils.isEmpty(savedCityCode) && !TextUtils.equals(savedCityCode, locationCityCode)) {
                City2 city2 = NoahLocationManager.getInstance().transRegionCode(locationCityCode);
                if (!TextUtils.equals(savedCityCode, city2.getCode())) {
                    popupWindowAskAboutCity(chooseAddressTv, city2);
                }
            }
        }
    }

}
