/*
 * Drives the recruiter-side home screen. It binds the header, the two ad banners, the news flipper
 * and a three-tab pager, then loads their data through requestData; each reply reaches
 * onRequestSuccess, which chooses its handling by URL. onCreateView must run before anything else
 * touches the views: it binds them, sets the current city through initSelectedCity and then calls
 * onRefresh to send the talent-filter, ad and news requests. Ads are cached in SaveUserData by
 * slot code. Two request-finished flags let each banner slot fall back to one fixed-region request
 * per refresh.
 */
package cn.telveza.recruit.ui.index.company.fragment;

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
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.NewsBean;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.event.CompanyCityCodeSelectedEvent;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.fragment.company.IndexCompanyTabNewFragment;
import cn.telveza.recruit.fragment.company.IndexPersonHotFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.company.IndexFilerPersonActivity;
import cn.telveza.recruit.ui.index.company.IndexSearchPersonActivity;
import cn.telveza.recruit.ui.index.normalindex.IndexChooseCityActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.SaveUserData;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.map.geolocation.TencentLocation;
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
 * 招聘端 首页 主Fragment类
 */
public class IndexCompanyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.flipper_part_rl)
    RelativeLayout flipperPartRl;
    @BindView(R.id.tv_searchjob)
    TextView tvSearchJob;
    @BindView(R.id.tv_chooseAddress)
    TextView chooseAddressTv;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_search_job)
    ImageView ivSearchJob;
    @BindView(R.id.activity_banner_card_view)
    CardView activity_banner_card_view;
    @BindView(R.id.activity_banner)
    Banner activityBanner;
    @BindView(R.id.banner_index_card_view)
    CardView banner_index_card_view;
    @BindView(R.id.banner_index)
    Banner bannerIndex;
    @BindView(R.id.vf_news)
    ViewFlipper vfNews;
    /**
     * Hosts the three tab fragments; the offscreen limit of 2 set in initView keeps all three
     * alive, so setupTabPages can refresh them in place.
     */
    @BindView(R.id.index_vp)
    ViewPager rollViewVp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Pull-to-refresh wrapper; it is enabled only while the app bar is fully expanded, see
     * setupAppBarListener.
     */
    @BindView(R.id.outer_swipe_layout)
    VpSwipeRefreshLayout outerSwipeLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private FragAdapter fragAdapter;
    /**
     * URL buffers handed to IndexFragHelper.bannerProcess, the first for the top banner (index 0)
     * and the second for the floating banner (index 1).
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    private ArrayList<String> imgUrlList2 = new ArrayList<>();
    /**
     * Holds the current talent filter; it is passed to the filter screen and updated in place from
     * that screen's result, so the same instance is reused.
     */
    private IndexFilterHelper filterHelper = new IndexFilterHelper();

    /**
     * Each flag is set once its slot's fixed-region fallback request has been sent, so a
     * still-empty slot renders what it has instead of requesting again; onRefresh and city changes
     * reset both.
     */
    private boolean isRequestBannerFinished; // 广告页面的请求完成
    private boolean isRequestTodayDemanFinished;

    /**
     * Filled once by setupTabPages in the order recommended, hot, newest; later refreshes cast by
     * index, so this order must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> tabTitles = new ArrayList<>();

    public IndexCompanyFragment() {
        // Required empty public constructor
    }


    /**
     * Shows the top banner from the ad cached under EM0002. If nothing is cached and no fallback
     * was tried, it sets the flag and requests the fixed-region ads instead. When that reply
     * arrives this method runs again, and with the flag now set it renders through bannerProcess
     * even if the entry is still null.
     */
    private void loadBanner() {
        // 首页顶部广告图拉取成功后，载入
        ADsBean.DataBean emAdBeanByCode = SaveUserData.getInstance().getEmAdBeanByCode("EM0002");
        if (emAdBeanByCode == null && !isRequestBannerFinished) {
            //广告不存在
            isRequestBannerFinished = true;
            requestAds(true);
        } else {
            // Ad replies can arrive after the fragment is detached, when getActivity has nothing
            // to give bannerProcess.
            if (!isAdded()) {
                return;
            }
            IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, emAdBeanByCode, banner_index_card_view, bannerIndex, imgUrlList);
        }
    }

    /**
     * Same flow as loadBanner for the floating slot EM0003 with its own flag; both run after every
     * ad reply, so one reply can send two fixed-region requests, one per empty slot.
     */
    private void loadFloatBanner() {
        // 首页悬浮广告页拉取成功后，载入
        ADsBean.DataBean emAdBeanByCode2 = SaveUserData.getInstance().getEmAdBeanByCode("EM0003");
        if (emAdBeanByCode2 == null && !isRequestTodayDemanFinished) {
            isRequestTodayDemanFinished = true;
            requestAds(true);
        } else {
            if (!isAdded()) return;
            IndexFragHelper.getInstance().bannerProcess(getActivity(), 1, emAdBeanByCode2, activity_banner_card_view, activityBanner, imgUrlList2);
        }
    }


    /**
     * The reply builds or refreshes the tab pages through setupTabPages; a posted JobChangedEvent
     * also calls this.
     */
    private void requestIndexTalentData() {
        //获取存储的筛选条件
        //发送筛选查询请求
        String url = "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTalentFilter";
        requestData(url, RequestMapData.getFilter(), CompanyPersonFillterBean.class, "");
    }

    /**
     * The reply is rendered into the news flipper by IndexFragHelper.todayNewsProcess.
     */
    private void requestNewsData() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("TerminalType", "1");
        String url = "https://openapi.recruit.example/Bring/OpenService/v1/Article/GetHotArticleList";
        requestData(url, map, NewsBean.class, "");
    }

    private void initView() {
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llBanner.getLayoutParams();
        // Places the banner below the status bar plus 15 dp converted to pixels: a 72 px status
        // bar at density 3 gives 72 + 45 = 117 px.
        layoutParams.topMargin = (int) (statusbarHeight + 15 * NZPApplication.SCREEN_DENSITY);
        rollViewVp.setOffscreenPageLimit(2);
        setupAppBarListener();
        outerSwipeLayout.setOnRefreshListener(this);
        // The spinner starts at the status bar height divided by density, e.g. 72 / 3 = 24, and
        // travels to 150; true lets it scale while appearing.
        outerSwipeLayout.setProgressViewOffset(true, (int) (statusbarHeight / NZPApplication.SCREEN_DENSITY), 150);
        // Runs before onCreateView calls onRefresh, so the city and the filter map's RegionID are
        // set when the first requests go out.
        initSelectedCity();
    }

    /**
     * Restores the saved city code and stores a default code when none is saved, so later reads
     * find one. It then pushes the resolved City2 into the location manager, the city picker's
     * static names, the filter map's RegionID and the address label.
     */
    private void initSelectedCity() {
        String mSelectedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
        if (TextUtils.isEmpty(mSelectedCityCode)) {
            mSelectedCityCode = "130100";
            SpUtil.getInstance(getActivity()).saveString("selected_city_code", mSelectedCityCode);
        }
        City2 city2 = NoahLocationManager.getInstance().transRegionCode(mSelectedCityCode);
        NoahLocationManager.getInstance().setIndexCity2(city2);

        LocationXHelper.locatedCityName = city2.getName();
        LocationXHelper.selectedCityName = city2.getName();

        Map<String, Object> map = SaveUserData.getInstance().getFilterCompanyJobMap();
        map.put("RegionID", city2.getRegionCode());
        SaveUserData.getInstance().setFilterCompanyJobMap(map);
        chooseAddressTv.setText(city2.getName());

    }

    /**
     * Ties pull-to-refresh and the toolbar to the app bar's scroll. verticalOffset is 0 when fully
     * expanded and negative while collapsing. Refresh is allowed only at 0, and a running spinner
     * is stopped as soon as the bar moves up.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                outerSwipeLayout.setEnabled(true);
            } else {
                outerSwipeLayout.setRefreshing(false);
                outerSwipeLayout.setEnabled(false);
            }
            // The alpha fraction is abs(offset) divided by the total scroll range, so it goes from
            // 0 when expanded to 1 when collapsed: -150 in a 300 px range gives 0.5.
            toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            // Within 10 px of fully collapsed or fully expanded, the header texts and search icon
            // get the same fixed colors and drawable; in between they keep whatever was last set.
            if (Math.abs(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) < 10) {
                chooseAddressTv.setTextColor(Color.parseColor("#333333"));
                tvSearchJob.setTextColor(Color.parseColor("#BBBBBB"));
                ivSearchJob.setImageResource(R.drawable.home_search_drak);
            } else if (Math.abs(verticalOffset) < 10) {
                chooseAddressTv.setTextColor(Color.parseColor("#333333"));
                tvSearchJob.setTextColor(Color.parseColor("#BBBBBB"));
                ivSearchJob.setImageResource(R.drawable.home_search_drak);
            }
        });
    }


    /**
     * Stores both strings in the arguments bundle, which onCreate reads back; arguments are kept
     * when the system recreates the fragment, unlike constructor values.
     */
    public static IndexCompanyFragment newInstance(String param1, String param2) {
        IndexCompanyFragment fragment = new IndexCompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches ads of site type EM. isFixed true asks for a fixed region number and is used as the
     * fallback; false uses the most recent region from NoahLocationManager. Every reply lands in
     * the ad branch of onRequestSuccess.
     */
    private void requestAds(boolean isFixed) {
        String url = "https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList";
        Map<String, Object> params = RequestMapData.singleMap();

        String siteNo;
        if (isFixed) {
            // 固定区域的广告
            siteNo = "202005281504232310000000000000000004";
        } else {
            // 最近定位的区域
            siteNo = NoahLocationManager.getInstance().getRecentRegionId(getActivity());
        }

        params.put("RegionNo", siteNo);
        String type = "EM";
        params.put("SiteType", type);
        requestData(url, params, ADsBean.class, "");
    }

    /**
     * Keeps the color's RGB and scales its alpha by fraction, truncating: opaque white with 0.5
     * gives 255 * 0.5 = 127.5, so alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the city chooser and 1 from the filter screen, both launched
        // in onClick; cancelled results are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 2) {
            // Only the address label is updated here, from the location manager's located info.
            if (NoahLocationManager.getInstance().getLocationInfoBean() != null) {
                chooseAddressTv.setText(NoahLocationManager.getInstance().getLocationInfoBean().getCity());
            }
        } else if (requestCode == 1) {
            if (data == null) return;
            IndexFilterHelper filterHelper = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
            // The returned copy is merged into the existing helper rather than replacing the
            // field, so the next filter launch passes the same instance.
            this.filterHelper.reBuild(filterHelper);
        }
    }

    /**
     * Applies a picked city to the location manager, the filter map and the label. It then posts
     * CompanyCityCodeSelectedEvent, which this fragment also handles to reload the ads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCodeSelectedEvent(CityCodeSelectedEvent event) {
        if (event.getCity2() == null) return;
        City2 city2 = event.getCity2();
        NoahLocationManager.getInstance().setIndexCity2(city2);
        Map<String, Object> map = SaveUserData.getInstance().getFilterCompanyJobMap();
        map.put("RegionID", city2.getRegionCode());
        SaveUserData.getInstance().setFilterCompanyJobMap(map);
        chooseAddressTv.setText(city2.getName());
        EventBus.getDefault().post(new CompanyCityCodeSelectedEvent());
    }

    @OnClick({R.id.tv_chooseAddress, R.id.tv_searchjob, R.id.ll_choose_job})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_searchjob:
                //猜你想找跳转逻辑
                City2 indexCity2 = NoahLocationManager.getInstance().getIndexCity2();
                IndexSearchPersonActivity.launchActivity(getActivity(), 0, indexCity2.getCode(), indexCity2.getName());
                break;
            case R.id.tv_chooseAddress:
                // Codes 2 here and 1 below must match the codes handled in onActivityResult.
                IndexChooseCityActivity.launchActivity(this, 2, true);
                break;
            case R.id.ll_choose_job:
                IndexFilerPersonActivity.launchActivity(this, 1, this.filterHelper);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCityCodeSelectedEvent(CompanyCityCodeSelectedEvent event) {
        // 切换城市后清空缓存的广告并重新请求
        SaveUserData.getInstance().setUmAdBean("EM0002", null);
        SaveUserData.getInstance().setUmAdBean("EM0003", null);

        isRequestBannerFinished = false;
        isRequestTodayDemanFinished = false;
        requestAds(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Added once per onCreate; setupTabPages hands this list to both the adapter and the
        // indicator.
        tabTitles.add(" 推荐  ");
        tabTitles.add("热门top");
        tabTitles.add(" 最新   ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_main_index_company, container, false);
        // Binding must come before initView, which uses the bound views; onRefresh then sends the
        // first requests so the screen fills without a pull.
        ButterKnife.bind(this, inflate);
        initView();
        onRefresh();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the filter-choice map held by SaveUserData when the fragment is destroyed.
        SaveUserData.getInstance().clearFilterChooseMap();
    }

    /**
     * Offers a city switch only when the located city differs from the saved code twice over:
     * first as the converted city code, then as the code of the City2 it resolves to. If the saved
     * code equals the resolved City2 code, it returns early.
     */
    public void onLocationSuccess(TencentLocation tencentLocation) {
        if (tencentLocation == null) return;
        String cityCode = CityCodeUtil.transToCityCode(tencentLocation.getCityCode());
        String mSelectedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
        if (TextUtils.equals(mSelectedCityCode, cityCode)) return;
        City2 city2 = NoahLocationManager.getInstance().transRegionCode(cityCode);
        if (TextUtils.equals(mSelectedCityCode, city2.getCode())) return;
        popupWindowAskAboutCity(chooseAddressTv, city2);
    }

    public void onOtherTabClicked() {
        // 其他tab被点击时，关闭定位提示弹窗
        if (mLocationTipPw != null && mLocationTipPw.isShowing()) {
            mLocationTipPw.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishJobEvent(JobChangedEvent event) {
        // Reloads the talent filter, which refreshes the existing tab pages in place.
        requestIndexTalentData();
    }

    @Override
    public void onRefresh() {
        requestIndexTalentData();
        // Resets both fallback flags before the ad request so each slot may fall back once again;
        // the talent, ad and news requests are independent, and each reply stops the spinner.
        isRequestBannerFinished = false;
        isRequestTodayDemanFinished = false;
        requestAds(false);
        requestNewsData();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onRequestFail(String msg, String url) {
        super.onRequestFail(msg, url);
        // Stops the spinner only while the activity is alive and the fragment attached, because
        // otherwise the views may be gone.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!isAdded()) return;
            outerSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onRequestSuccess(final Object result, String url) {
        // Any successful reply stops the spinner, even if other requests are still pending. The
        // URL decides how the result is cast, so each case must match the URL its request was sent
        // to.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!isAdded()) return;
            outerSwipeLayout.setRefreshing(false);
            switch (url) {
                case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTalentFilter":
                    //处理筛选项
                    setupTabPages((CompanyPersonFillterBean) result);
                    break;
                case "https://openapi.recruit.example/Bring/OpenService/v1/Article/GetHotArticleList":
                    //最新资讯
                    NewsBean newsBean = (NewsBean) result;
                    IndexFragHelper.getInstance().todayNewsProcess(getActivity(), flipperPartRl, vfNews, newsBean);
                    break;
                case "https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList":
                    ADsBean bean = (ADsBean) result;
                    //处理广告
                    List<ADsBean.DataBean> data = bean.getData();
                    // Each returned ad is cached under its site number only when that number has
                    // no entry yet, so existing entries are kept; both banners are then redrawn
                    // from the cache.
                    for (int i = 0; data != null && i < data.size(); i++) {
                        ADsBean.DataBean cell = SaveUserData.getInstance().getEmAdBeanByCode(data.get(i).getSiteNo());
                        if (cell == null) {
                            SaveUserData.getInstance().setEmAdBean(data.get(i).getSiteNo(), data.get(i));
                        }
                    }
                    loadBanner();
                    loadFloatBanner();
                    break;
                default:
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows an existing location tip popup anchored to the address label, offset 50 px on both
        // axes, when the label is not shown.
        if (mLocationTipPw != null && !chooseAddressTv.isShown()) {
            mLocationTipPw.showAsDropDown(chooseAddressTv, 50, 50);
        }
    }


    /**
     * Builds the three tab pages on the first call and refreshes them afterwards. A null result or
     * data leaves the position list null, and the recommended tab still receives it.
     */
    private void setupTabPages(CompanyPersonFillterBean result) {

        List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList = null;
        if (result != null && result.getData() != null) {
            workPositionList = result.getData().getWorkPositionList();
        }

        if (fragments.isEmpty()) {
            fragments.add(IndexCompanyTabNewFragment.newInstance(1, workPositionList));
            fragments.add(IndexPersonHotFragment.newInstance(2, ""));
            fragments.add(IndexPersonHotFragment.newInstance(3, ""));
        } else {
            // The index casts rely on the creation order above, and only attached fragments are
            // refreshed; a cast or refresh failure is printed and swallowed, so the adapter step
            // below still runs.
            try {
                IndexCompanyTabNewFragment fm1 = (IndexCompanyTabNewFragment) fragments.get(0);
                if (fm1.isAdded()) {
                    // 刷新推荐页的数据
                    fm1.setNewTabData(workPositionList);
                }
                IndexPersonHotFragment fm2 = (IndexPersonHotFragment) fragments.get(1);
                if (fm2.isAdded()) {
                    fm2.onRefresh();
                }
                IndexPersonHotFragment fm3 = (IndexPersonHotFragment) fragments.get(2);
                if (fm3.isAdded()) {
                    fm3.onRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter and indicator are created whenever the current pager has none yet. Later
        // calls just notify both of changes.
        if (fragAdapter == null || rollViewVp.getAdapter() == null) {
            fragAdapter = new FragAdapter(getChildFragmentManager(), fragments);
            fragAdapter.setTitleList(tabTitles);
            rollViewVp.setAdapter(fragAdapter);
            setupIndicator(tabTitles);
        } else {
            fragAdapter.notifyDataSetChanged();
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().notifyDataSetChanged();
            }
        }
    }

    private void setupIndicator(List<CharSequence> titles) {
        // Transparent background. Adjust mode spreads the tabs across the width, and pivot 0.9
        // sets where the selected tab settles when the bar scrolls. ViewPagerHelper forwards pager
        // scrolls to the indicator.
        magicIndicator.setBackgroundColor(0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndexCompanyTitleAdapter(IndexCompanyFragment.this, titles));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, rollViewVp);
    }
}
