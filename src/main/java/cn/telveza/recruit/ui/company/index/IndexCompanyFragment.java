/*
 * Builds the company-side home screen: a collapsing header with skin-driven backgrounds, a search
 * box and a city label, an ad banner, and a ViewPager of talent-list tabs under a MagicIndicator.
 * initView sizes the header, applies skin colors, restores the saved city and calls onRefresh.
 * onRefresh fetches the talent filter, which feeds setupTabs, and requests ads, which feeds
 * loadEmBanner. It may then start location, whose first good fix updates the shared
 * NoahLocationManager and can raise a city prompt. EventBus events reload the tabs or ads. The
 * fragments and titles lists are shared with the adapter and edited in place by each setupTabs
 * call.
 */
package cn.telveza.recruit.ui.company.index;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SkinResManager;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.event.CompanyCityCodeSelectedEvent;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.comm.location.IndexChooseCityActivity;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.ui2.company.hrjobfair.fair.FairHallActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.youth.banner.Banner;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-企业端
 */
public class IndexCompanyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both request codes are sent with the screens launched in onClick and matched again in
     * onActivityResult, so they must stay distinct.
     */
    private static final int              REQUEST_CODE_CHOOSE_CITY = 2;
    private static final int              REQUEST_CODE_FILTER      = 1;
    /**
     * Tab pages in display order: an optional recommendation page first, then two list pages.
     * Indices must stay in step with titles, because setupTabs finds each page by its position.
     */
    private final        List<Fragment>   fragments                = new ArrayList<>();
    /**
     * Tab labels are first filled in onCreate and then cleared and refilled by setupTabs. This
     * list object is handed to the adapter and the indicator once, when the adapter is first
     * created.
     */
    private final        List<CharSequence>     titles                   = new ArrayList<>();
    /**
     * Holds the current filter choices. It is handed to the filter screen on launch and rebuilt
     * from that screen's result, so the next launch starts from the last confirmed filter.
     */
    private final        IndexFilterHelper filterHelper = new IndexFilterHelper();
    @BindView(R.id.activity_banner)
    Banner                                  activityBanner;
    @BindView(R.id.activity_banner_card_view)
    CardView                                activity_banner_card_view;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner_index)
    Banner       bannerIndex;
    @BindView(R.id.banner_index_card_view)
    CardView     banner_index_card_view;
    @BindView(R.id.tv_chooseAddress)
    TextView                                chooseAddressTv;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout                 collapsingToolbarLayout;
    @BindView(R.id.ll_banner)
    LinearLayout                            llBanner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.outer_swipe_layout)
    VpSwipeRefreshLayout outerSwipeLayout;
    @BindView(R.id.pusherFab)
    FloatingActionButton         pusherFab;
    @BindView(R.id.rl_search)
    RelativeLayout               rlSearch;
    @BindView(R.id.index_vp)
    ViewPager rollViewVp;
    @BindView(R.id.searchjobFl)
    FrameLayout                             searchjobFl;
    @BindView(R.id.searchjobIv)
    ImageView                               searchjobIv;
    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout            spacePopupsLayout;
    @BindView(R.id.toolbar)
    Toolbar                                 toolbar;
    @BindView(R.id.tv_searchjob)
    TextView                                tvSearchJob;
    /**
     * Stays null until the first setupTabs call. After that it is updated, not replaced.
     */
    private   DynamicFragAdapter        adapter;
    /**
     * Holds the pending location-permission request so onDestroy can dispose it.
     */
    private   Disposable                disposable;
    /**
     * Created only by requestLocationIfNeeded when no location info is enabled, so it can still be
     * null when onDestroy removes it.
     */
    private   TencentLocationListener   locationListener;

    /**
     * Does nothing when location info is already enabled. Otherwise it builds the listener first,
     * because the permission callback registers locationListener once permission is granted.
     */
    private void requestLocationIfNeeded() {
        boolean locationInfoEnabled = NoahLocationManager.getInstance().isLocationInfoEnabled();
        if (!locationInfoEnabled) {
            locationListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(final TencentLocation tencentLocation, final int i, final String s) {
                    // Location callbacks can arrive after the host activity is gone, so they are
                    // dropped then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // A latitude of exactly 0 counts as no fix, and such callbacks are ignored
                    // while the listener stays registered.
                    if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                        LogUtil.showDebug("企业端-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + i + "   reason: " + s);
                        //设置下全局的定位信息，后面会用到
                        NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                        // The listener unregisters after its first good fix, so it handles one
                        // location only.
                        NoahLocationManager.getInstance().removeLocationListener(this);
                        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                        // Reads the city back from the bean that setLocationInfo just filled from
                        // this fix.
                        chooseAddressTv.setText(locationInfoBean.getCity());
                        // onLocationSuccess reads activity preferences and may show a popup, so it
                        // runs only while the fragment is attached.
                        if (isAdded()) {
                            onLocationSuccess(tencentLocation);
                        }
                    }
                }

                @Override
                public void onStatusUpdate(final String s, final int i, final String s1) {
                    LogUtil.showDebug("onStatusUpdate::    name" + s + "    status=" + i + "    desc=" + s1);
                }
            };
            requestLocationPermission();
        }
    }

    private void loadTalentFilter() {
        // Runs from onRefresh, from job-change events and from individuation step 21. Both
        // outcomes stop the pull-to-refresh spinner, and only success rebuilds the tabs.
        requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetTalentFilter", RequestMapData.singleMap(), CompanyPersonFillterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(final int errorCode, final String errorMsg, final boolean unifiedHandled) {
                outerSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(final Object object, final String tag) {
                outerSwipeLayout.setRefreshing(false);
                // The cast relies on the response class passed to requestData above.
                CompanyPersonFillterBean bean = (CompanyPersonFillterBean) object;
                setupTabs(bean);
            }
        });
    }

    /**
     * 申请定位权限，授权后开始定位
     */
    private void requestLocationPermission() {
        // Needs a live activity to show the permission prompt.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {

            @Override
            public void onDispose(final Disposable disposable) {
                // Kept so onDestroy can cancel a request that is still pending.
                IndexCompanyFragment.this.disposable = disposable;
            }

            @Override
            public void onGrant() {
                // Location updates start only from this callback, so if permission is refused no
                // listener is registered.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

    /**
     * Uses the skin's top image when one is configured and the bundled drawable otherwise. It also
     * registers the app bar offset listener, so calling it more than once would add duplicate
     * listeners.
     */
    private void setupToolbarBackground() {
        String hrHomeTopHalfImg = SkinResManager.getInstance().getHrHomeTopHalfImg();
        if (!TextUtils.isEmpty(hrHomeTopHalfImg)) {
            ImageLoaderHelper.loadUrlImage(getContext(), hrHomeTopHalfImg, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(final Drawable resource) {
                    super.loadImageCompleted(resource);
                    toolbar.setBackground(resource);
                }
            });
        } else {
            toolbar.setBackgroundResource(R.drawable.index_top_holding_bg);
        }

        // Each scroll of the header goes to onAppBarOffsetChanged, which turns pull-to-refresh on
        // or off.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(appBarLayout, i));
    }

    private void restoreSelectedCity() {
        // An empty saved code means the user has never chosen a city.
        String selectedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
        if (TextUtils.isEmpty(selectedCityCode)) {
            // Writes the empty default back so the key exists from then on.
            SpUtil.getInstance(getActivity()).saveString("selected_city_code", "");
        }
        String cityCode = TextUtils.isEmpty(selectedCityCode) ? "" : selectedCityCode;
        // The saved code, or "" when there is none, is mapped to a City2. That City2 becomes the
        // index city, both city-picker names and the label text.
        City2 city2 = NoahLocationManager.getInstance().transRegionCode(cityCode);
        NoahLocationManager.getInstance().setIndexCity2(city2);
        LocationXHelper.locatedCityName = city2.getName();
        LocationXHelper.selectedCityName = city2.getName();
        Map<String, Object> filterJobMap = SaveUserData.getInstance().getFilterCompanyJobMap(); //保存到 发布职位的城市参数
        // Stores the region under "RegionID" in the shared company job filter map, the same key
        // onCityCodeSelectedEvent updates.
        filterJobMap.put("RegionID", city2.getRegionCode());
        SaveUserData.getInstance().setFilterCompanyJobMap(filterJobMap);
        chooseAddressTv.setText(city2.getName());
    }

    /**
     * Uses the skin's full-height image when one is configured and the bundled drawable otherwise.
     */
    private void setupCollapsingBackground() {
        String hrHomeTopFullImg = SkinResManager.getInstance().getHrHomeTopFullImg();
        if (!TextUtils.isEmpty(hrHomeTopFullImg)) {
            ImageLoaderHelper.loadUrlImage(getContext(), hrHomeTopFullImg, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(final Drawable resource) {
                    super.loadImageCompleted(resource);
                    Drawable[] arrayDrawable = new Drawable[1];
                    arrayDrawable[0] = resource;
                    // The loaded image is wrapped as the only layer of a LayerDrawable before it
                    // becomes the header background.
                    LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
                    collapsingToolbarLayout.setBackground(layerDrawable);
                }
            });
        } else {
            collapsingToolbarLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.index_top_image_bg, getContext().getTheme()));
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IndexCompanyFragment.
     */
    public static IndexCompanyFragment newInstance(String param1, String param2) {
        // Puts both strings in the arguments bundle, which the Fragment framework keeps across
        // recreation.
        IndexCompanyFragment fragment = new IndexCompanyFragment();
        Bundle               args     = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isDefaultCity set, it asks for the fixed region number instead of the most recent
     * region id. Failures are ignored, so the banner just stays as it was.
     */
    private void requestAds(boolean isDefaultCity) {
        Map map = RequestMapData.singleMap();

        map.put("RegionNo", isDefaultCity ? "202005281504232310000000000000000004" : NoahLocationManager.getInstance().getRecentRegionId());
        map.put("SiteType", "EM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(final int errorCode, final String errorMsg, final boolean unifiedHandled) {

            }

            @Override
            public void onSuccess(final Object object, final String tag) {
                List<ADsBean.DataBean> rowsBeans = ((ADsBean) object).getData();
                // Each returned entry is cached under its SiteNo only when that code has no cached
                // entry yet, so an entry that is already cached wins over a newer one.
                for (int i = 0; i < rowsBeans.size(); i++) {
                    ADsBean.DataBean dataBean = SaveUserData.getInstance().getEmAdBeanByCode(rowsBeans.get(i).getSiteNo());
                    if (dataBean == null) {
                        SaveUserData.getInstance().setEmAdBean(rowsBeans.get(i).getSiteNo(), rowsBeans.get(i));
                    }
                }
                // Guards the fallback loop. Suppose a normal request returns no "EM0002" entry.
                // loadEmBanner then finds nothing cached and calls requestAds(true). If that
                // default response also lacks "EM0002", the code stops here instead of asking
                // again.
                if (!isDefaultCity || SaveUserData.getInstance().getEmAdBeanByCode("EM0002") != null) {
                    loadEmBanner();
                }
            }
        });
    }

    private void setupTabs(CompanyPersonFillterBean companyPersonFilterBean) {
        // Titles are rebuilt on every call because the recommendation switch may have changed
        // since the last one.
        titles.clear();

        //企业端初始化标题
        if (SaveUserData.getInstance().isShowCmpRecommendFind()) {
            titles.add("推荐");//开关控制要不要展示推荐列表
        }
        titles.add("热门TOP");
        titles.add("最新");

        // Null when the response or its data is missing. It is passed on unchanged to the
        // recommendation page.
        final List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList = (companyPersonFilterBean != null && companyPersonFilterBean.getData() != null) ? companyPersonFilterBean.getData().getWorkPositionList() : null;

        boolean isShowCmpRecommendFind = SaveUserData.getInstance().isShowCmpRecommendFind();

        // The first call builds every page: the recommendation page if switched on, then two list
        // pages that differ only in their first argument.
        if (fragments.isEmpty()) {
            if (isShowCmpRecommendFind) {
                fragments.add(IndexCompanyTabNewFragment.newInstance(1, workPositionList));//开关控制要不要展示推荐列表
            }
            fragments.add(IndexPersonHotFragment.newInstance(2, ""));
            fragments.add(IndexPersonHotFragment.newInstance(3, ""));
        } else {
            // fragment is read again after the list is changed, so the branches below act on what
            // is first in the list now. Any exception from an index or a cast is caught and
            // printed, so the adapter and indicator update below still runs.
            try {
                Fragment fragment = fragments.get(0);
                // The switch was turned off: the recommendation page is dropped from the front.
                // The switch was turned on: a new one is inserted at index 0. Either way the order
                // matches the titles just built.
                if (!isShowCmpRecommendFind && fragment instanceof IndexCompanyTabNewFragment) {
                    fragments.remove(0);
                } else if (isShowCmpRecommendFind && !(fragment instanceof IndexCompanyTabNewFragment)) {
                    fragments.add(0, IndexCompanyTabNewFragment.newInstance(1, workPositionList));
                }
                fragment = fragments.get(0);
                // With the recommendation page present the list pages sit at 1 and 2, otherwise at
                // 0 and 1. Only attached pages are refreshed, because detached ones load when they
                // are created.
                if (fragment instanceof IndexCompanyTabNewFragment) {
                    if (fragment.isAdded()) {
                        ((IndexCompanyTabNewFragment) fragment).setNewTabData(workPositionList);
                    }

                    final IndexPersonHotFragment indexPersonHotFragment = (IndexPersonHotFragment) fragments.get(1);
                    if (indexPersonHotFragment.isAdded()) {
                        indexPersonHotFragment.onRefresh();
                    }
                    final IndexPersonHotFragment indexPersonHotFragment1 = (IndexPersonHotFragment) fragments.get(2);
                    if (indexPersonHotFragment1.isAdded()) {
                        indexPersonHotFragment1.onRefresh();
                    }
                } else {
                    final IndexPersonHotFragment indexPersonHotFragment = (IndexPersonHotFragment) fragments.get(0);
                    if (indexPersonHotFragment.isAdded()) {
                        indexPersonHotFragment.onRefresh();
                    }
                    final IndexPersonHotFragment indexPersonHotFragment1 = (IndexPersonHotFragment) fragments.get(1);
                    if (indexPersonHotFragment1.isAdded()) {
                        indexPersonHotFragment1.onRefresh();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //初始化ViewPager
        if (adapter == null) {
            adapter = new DynamicFragAdapter(getChildFragmentManager(), fragments); //ViewPager 的适配器
            adapter.setTitleList(titles);
            rollViewVp.setAdapter(adapter);
            //初始化指示器
            IndexFragHelper.getInstance().initMagicIndicator1(getActivity(), magicIndicator, titles, rollViewVp);
        } else {
            adapter.updateData(fragments);
            // The navigator is checked for null before it is notified.
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getBaseView() {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.fragment_main_index_company;
    }

    private void launchFairHall(final View view) {
        // Ignores the clicked view and always opens the fair hall with -1.
        FairHallActivity.launchActivity(getActivity(), -1);
    }

    private void onBannerClicked(ADsBean.DataBean adBean, int position) {
        // Any missing level of the material chain, or a null item at the clicked position, makes
        // the click do nothing.
        if (adBean.getMaterial() == null || adBean.getMaterial().getContent() == null || adBean.getMaterial().getContent().getMaterial() == null || adBean.getMaterial().getContent().getMaterial().get(position) == null) {
            return;
        }
        String linkUrl = adBean.getMaterial().getContent().getMaterial().get(position).getLinkUrl();
        // Items with an empty link are not clickable.
        if (!TextUtils.isEmpty(linkUrl)) {
            IndexFragHelper.bannerClicked(getActivity(), linkUrl);
        }
    }

    /**
     * An offset of 0 means the header is fully expanded. Any negative offset, for example -30
     * after a short scroll up, stops a running refresh and disables pull-to-refresh, so a downward
     * pull refreshes only when the header is fully open.
     */
    private void onAppBarOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        if (i >= 0) {
            outerSwipeLayout.setEnabled(true);
        } else {
            outerSwipeLayout.setRefreshing(false);
            outerSwipeLayout.setEnabled(false);
        }
        if (toolbar != null) {
            // Stops early once the host activity is gone.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // For example, with a total scroll range of 300 and i = -100, addOffset is 100 and
            // dOffset is 200, which is the distance left to full collapse.
            final int addOffset = Math.abs(i);
            final int totalOffset = appBarLayout.getTotalScrollRange();
            final int dOffset = Math.abs(addOffset - totalOffset);
        }
    }

    /**
     * When the "EM0002" entry is not cached yet, ads are requested for the default region. A
     * successful response calls back into this method only when it cached an "EM0002" entry.
     */
    private void loadEmBanner() {
        // Reads the cached entry that requestAds stores under its site code.
        ADsBean.DataBean adBean = SaveUserData.getInstance().getEmAdBeanByCode("EM0002");
        if (adBean == null) {
            requestAds(true);
        } else {
            // Reached from a network callback, so the banner is built only while the fragment is
            // attached.
            if (isAdded()) {
                //加载首页bannerd广告
                IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, adBean, banner_index_card_view, bannerIndex, position -> onBannerClicked(adBean, position));
            }

        }
    }

    /**
     * Keeps the RGB channels and scales only alpha. For example, an opaque color with fraction 0.5
     * gives alpha (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red   = Color.red(color);
        int green = Color.green(color);
        int blue  = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 获取手机品牌
     */
    public String getPhoneBrand() {
        // Returns the manufacturer in lower case, or "unknown" when it is null or empty.
        String phone = Build.MANUFACTURER;
        if (phone != null && phone.length() > 0) {
            return phone.toLowerCase();
        } else {
            return "unknown";
        }
    }

    @Override
    protected void initView(final View view) {
        super.initView(view);
        // The banner block starts 15dp below the status bar, so its top margin is that gap plus
        // the status bar height.
        int  statusBarHeight     = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        int  offset              = ConvertUtils.dp2px(15);
        int  topMargin           = offset + statusBarHeight;
        FrameLayout.LayoutParams layoutParams       = (CollapsingToolbarLayout.LayoutParams) llBanner.getLayoutParams();
        layoutParams.topMargin = topMargin;
        int bannerWidth = NZPApplication.SCREEN_WIDTH;

        layoutParams.width = bannerWidth;
        // The banner height is a fixed fraction of the screen width. For example, 1080px wide
        // gives (int) 469.56 = 469, and the block adds 25dp on top of that.
        int ivHeight = (int) (bannerWidth * 0.4347826f);
        int llToolBarHeight = ivHeight + ConvertUtils.dp2px(25);
        layoutParams.height = llToolBarHeight;
        llBanner.setLayoutParams(layoutParams);

        AppBarLayout.LayoutParams trLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // The collapsing header is made tall enough for the top margin plus the banner block, so
        // the banner is not clipped when expanded.
        int                       trHeight       = topMargin + layoutParams.height;
        trLayoutParams.height = trHeight;
        collapsingToolbarLayout.setLayoutParams(trLayoutParams);

        // Keeps pages within two positions of the current one alive, so with two or three tabs
        // none is destroyed on swiping.
        rollViewVp.setOffscreenPageLimit(2);

        outerSwipeLayout.setOnRefreshListener(this);

        // The refresh indicator starts lower by the status bar height divided by density, so it
        // clears the translucent status bar.
        outerSwipeLayout.setProgressViewOffset(true, (int) (statusBarHeight / NZPApplication.SCREEN_DENSITY), 150);

        //根据皮肤配置设置文字颜色
        String mainSkinColor = SkinResManager.getInstance().getPublicSkinMainTextColor();
        // The skin color is used only when it passes the hex check. Otherwise the bundled white
        // and gray colors apply.
        if (ColorUtil.checkHexColor(mainSkinColor) && !TextUtils.isEmpty(mainSkinColor)) {
            chooseAddressTv.setTextColor(Color.parseColor(mainSkinColor));
            tvSearchJob.setTextColor(Color.parseColor(mainSkinColor));
        } else {
            chooseAddressTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            tvSearchJob.setTextColor(getResources().getColor(R.color.common_gray_text_color));
        }

        String indexAlpha = SkinResManager.getInstance().getHrHomeTopSearchBgAlpha();
        String indexColor = SkinResManager.getInstance().getHrHomeTopSearchBgColor();
        // The search box is drawn as a 16dp rounded rectangle in the skin color. Otherwise the
        // bundled background drawable is used.
        if (ColorUtil.checkHexColor(indexColor) && !TextUtils.isEmpty(indexColor)) {
            GradientDrawable sex = new GradientDrawable();//创建drawable
            sex.setShape(GradientDrawable.RECTANGLE);
            sex.setCornerRadius(ConvertUtils.dp2px(16));
            if (!TextUtils.isEmpty(indexAlpha)) {
                // The skin alpha is a fraction scaled to 0-255. For example, "0.5" gives (int)
                // 127.5 = 127, and an empty value gives fully opaque.
                sex.setAlpha((int) (Float.parseFloat(indexAlpha) * 255));
            } else {
                sex.setAlpha(255);
            }
            sex.setColor(Color.parseColor(indexColor));
            searchjobFl.setBackground(sex);
        } else {
            searchjobFl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.index_search_view_bg, getContext().getTheme()));
        }
        String hrHomeTopSearchIcon = SkinResManager.getInstance().getHrHomeTopSearchIcon();
        if (!TextUtils.isEmpty(hrHomeTopSearchIcon)) {
            ImageLoaderHelper.loadUrlImage(getContext(), hrHomeTopSearchIcon, new ImageLoaderHelper.SimpleImageLoadListener() {
                @Override
                public void loadImageCompleted(final Drawable resource) {
                    super.loadImageCompleted(resource);
                    searchjobIv.setImageDrawable(resource);
                }
            });
        } else {
            searchjobIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.index_search_icon, getContext().getTheme()));
        }

        // City state is restored before onRefresh starts the first loads.
        setupCollapsingBackground();
        setupToolbarBackground();
        restoreSelectedCity();

        onRefresh();
        // Read before it is cleared below, so only the very first launch takes the delayed path.
        boolean isAppFirst     = SpUtil.getInstance(getContext()).getBoolean("app_first_installB", true);
        // On devices matched by isHuaWei, location starts only if a location permission is already
        // granted, so no permission prompt appears there from this screen.
        if (!isHuaWei()) {
            if (isAppFirst) {
                // 首次安装时延迟4秒再开始定位
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLocationIfNeeded();
                    }
                }, 4000);
            } else {
                requestLocationIfNeeded();
            }
        } else {
            boolean isEnable = isLocServiceEnable(getContext());
            if (isEnable) {
                requestLocationIfNeeded();
            }
        }
        // Cleared after the branch so that later launches start location at once.
        SpUtil.getInstance(getContext()).saveBoolean("app_first_installB", false);
    }

    public boolean isHuaWei() {
        // Matches the lower-cased brand from getPhoneBrand against fixed substrings. For example,
        // "huawei" or "honor" match and "xiaomi" does not.
        String brand = getPhoneBrand();
        return brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * 是否打开了定位的权限
     */
    public boolean isLocServiceEnable(final Context context) {
        // Either coarse or fine permission is enough. Note that the checks use getContext(), not
        // the context argument.
        int checkPermissionCoa = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int checkPermissionFine = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        boolean   permissionGranted           = checkPermissionCoa == PackageManager.PERMISSION_GRANTED || checkPermissionFine == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK results are acted on.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_CITY:
                    // The city label comes from the location bean, not from an intent extra. It is
                    // left as is when no bean exists.
                    if (NoahLocationManager.getInstance().getLocationInfoBean() != null) {
                        chooseAddressTv.setText(NoahLocationManager.getInstance().getLocationInfoBean().getCity());
                    }
                    break;
                case REQUEST_CODE_FILTER:
                    IndexFilterHelper indexFilterHelper = null;
                    // The filter result arrives as a serialized IndexFilterHelper, which is copied
                    // into the kept instance rather than replacing it.
                    if (data != null) {
                        indexFilterHelper = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                    }
                    if (indexFilterHelper != null) {
                        filterHelper.reBuild(indexFilterHelper);
                    }
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCodeSelectedEvent(final CityCodeSelectedEvent event) {
        if (event.getCity2() != null) {
            City2 city2 = event.getCity2();
            NoahLocationManager.getInstance().setIndexCity2(city2);
            Map<String, Object> filterJobMap = SaveUserData.getInstance().getFilterCompanyJobMap();//保存到 发布职位的城市参数
            filterJobMap.put("RegionID", city2.getRegionCode());
            SaveUserData.getInstance().setFilterCompanyJobMap(filterJobMap);
            chooseAddressTv.setText(city2.getName());

            // This posted event is handled by onCompanyCityCodeSelectedEvent, which reloads the
            // ads.
            EventBus.getDefault().post(new CompanyCityCodeSelectedEvent());
        }
    }

    @OnClick({R.id.ll_choose_job, R.id.tv_chooseAddress, R.id.tv_searchjob})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_searchjob:
                City2 indexCity2 = NoahLocationManager.getInstance().getIndexCity2();
                IndexSearchPersonActivity.launchActivity(getActivity(), -1, indexCity2.getCode(), indexCity2.getName());
                break;
            case R.id.tv_chooseAddress:
                IndexChooseCityActivity.launchActivity(IndexCompanyFragment.this, REQUEST_CODE_CHOOSE_CITY, true);
                break;
            case R.id.ll_choose_job:
                IndexPersonFilterActivity.launchActivity(IndexCompanyFragment.this, REQUEST_CODE_FILTER, 0, filterHelper);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCityCodeSelectedEvent(final CompanyCityCodeSelectedEvent event) {
        // The cached entry is cleared first because requestAds keeps an existing entry for a code.
        // Without this, the new region's banner would never replace the old one.
        SaveUserData.getInstance().setEmAdBean("EM0002", null);

        requestAds(false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //企业端初始化标题
        if (SaveUserData.getInstance().isShowCmpRecommendFind()) {
            titles.add("推荐");//开关控制要不要展示推荐列表
        }
        titles.add("热门TOP");
        titles.add("最新");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SaveUserData.getInstance().clearFilterChooseMap();//清空选中的筛选数据
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onFragmentResume(final boolean isFirstResume, final boolean isViewDestroyed) {
        super.onFragmentResume(isFirstResume, isViewDestroyed);
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 51, spacePopupsLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividuationEvent(final IndividuationEvent event) {
        if (event.getStep() == 21) {
            loadTalentFilter();
        }

    }

    /**
     * A null location does nothing. A popup appears only when the located city differs from the
     * saved one both as a raw code and after mapping to City2.
     */
    public void onLocationSuccess(TencentLocation tencentLocation) {
        if (tencentLocation != null) {
            String cityCode = CityCodeUtil.transToCityCode(tencentLocation.getCityCode());
            //如果定位的code 和缓存中一样，则直接return
            String selectedCityCode = SpUtil.getInstance(getActivity()).getString("selected_city_code", "");
            // The located code is equal to the saved one, so no prompt is needed.
            if (!TextUtils.equals(selectedCityCode, cityCode)) {

                City2 city2 = NoahLocationManager.getInstance().transRegionCode(cityCode);
                if (!TextUtils.equals(selectedCityCode, city2.getCode())) {//手动切换的城市和定位的不一样，才弹
                    popupAboutCity(chooseAddressTv, city2);
                }
            }
        }
    }

    /**
     * Dismisses the location tip popup, if there is one, when the user moves to another tab.
     */
    public void onOtherTabClicked() {
        if (mLocationTipPw != null) {
            mLocationTipPw.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishJobEvent(final JobChangedEvent event) {
        loadTalentFilter();
    }

    @Override
    public void onRefresh() {
        loadTalentFilter();
        requestAds(false);
    }

    @Override
    @Deprecated
    protected void onRequestFail(final int action, final String msg, final String tag) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        outerSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mLocationTipPw != null && !chooseAddressTv.isShown()) {
            mLocationTipPw.show(chooseAddressTv);
        }
        pusherFab.setVisibility(View.GONE);

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
