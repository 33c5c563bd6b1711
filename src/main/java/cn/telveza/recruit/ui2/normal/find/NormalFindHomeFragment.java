/*
 * Runs a discovery home screen with four parts: a collapsing header with location, scan and search
 * controls; a horizontal strip of featured enterprises; a top ad banner; and a tab pager with one
 * list page per saved purpose, plus an optional recommendation page. onPageRefresh drives all
 * loading by firing three independent requests, each keyed by the region code from getCityCode. It
 * runs at the end of initView, on pull-to-refresh and after a city is picked in onActivityResult.
 * The city fields are the shared state read by those requests and by launched activities, and a
 * city change raises needCityRefresh so that updateTabs reloads the visible list pages. updateTabs
 * reuses existing list fragments, reassigning their purpose ids instead of recreating them, while
 * app-bar scrolling feeds updateToolbarStyle to fade the toolbar and swap icon styles.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.FindBigBrandBean;
import cn.telveza.recruit.bean.PurposeBean;
import cn.telveza.recruit.bean.PurposeEntNature;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.ui2.normal.index.NormalIntentionActivity;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedHorizontalScrollView;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalFindHomeFragment extends BaseFragment {

    /**
     * Request code shared by onChooseAddressClick and onActivityResult; only results carrying this
     * code are read as a city selection.
     */
    private static final int CITY_REQUEST_CODE = 600;

    @BindView(R.id.scannerIv)
    ImageView scannerIv;

    @BindView(R.id.commSearchRl)
    RelativeLayout commSearchRl;

    @BindView(R.id.commSearchTv)
    TextView commSearchTv;

    @BindView(R.id.fangdajingIv)
    ImageView fangdajingIv;

    @BindView(R.id.choose_address_rl)
    RelativeLayout choose_address_rl;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.findToolbarTopLl)
    LinearLayout findToolbarTopLl;

    @BindView(R.id.locationLogoIv)
    ImageView locationLogoIv;

    @BindView(R.id.locationTv)
    TextView locationTv;

    // 大品牌
    @BindView(R.id.bigBrandTitleLl)
    LinearLayout bigBrandTitleLl;

    @BindView(R.id.bigBrandMoreTv)
    TextView bigBrandMoreTv;

    @BindView(R.id.bigBrandListLl)
    LinearLayout bigBrandListLl;

    @BindView(R.id.bigBrandListHSV)
    ListenedHorizontalScrollView bigBrandListHSV;

    @BindView(R.id.horizontalProgressBar)
    ProgressBar horizontalProgressBar;

    @BindView(R.id.addNewIntentionIv)
    ImageView addNewIntentionIv;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.contentVp)
    ViewPager contentVp;

    @BindView(R.id.toolbarBackLl)
    LinearLayout toolbarBackLl;

    @BindView(R.id.outer_swipe_layout)
    SwipeRefreshLayout outerSwipeLayout;

    @BindView(R.id.topBanner)
    Banner topBanner;

    @BindView(R.id.banner_card_view)
    CardView banner_card_view;

    @BindView(R.id.recruitSchoolLl)
    LinearLayout recruitSchoolLl; //学校招聘

    @BindView(R.id.recruitSocialLl)
    LinearLayout recruitSocialLl;//社会招聘

    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;

    /**
     * Handle from the camera permission request, kept so onDestroyView can dispose it if the
     * fragment's view goes away first.
     */
    private Disposable permissionDisposable;
    /**
     * Titles shown by the indicator, rebuilt on each updateTabs call; entry i labels fragments
     * entry i, with the recommendation page first when it is shown.
     */
    private List<String> tabTitles;
    /**
     * Pages kept across updateTabs calls so existing list fragments are reused; code here casts
     * every entry to NormalFindHomeListFragment, so only that type may be stored.
     */
    private List<Fragment> fragments;
    /**
     * Last enterprise-strip response, read again by the "more" and item click handlers to pass the
     * full row list on.
     */
    private FindBigBrandBean bigBrandBean;

    /**
     * Together with cityId and districtId, an empty string means no region chosen (nationwide);
     * getCityCode and launched activities read these.
     */
    private String provinceId;//省id
    private String cityId;
    private String districtId;
    private String cityName;
    /**
     * Set when the user picks a new city and consumed (then cleared) by the next updateTabs run.
     */
    private boolean needCityRefresh;

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Last collapse fraction applied to the toolbar: 0 when the app bar is fully expanded, 1 when
     * fully collapsed.
     */
    private float scrollFraction;
    /**
     * Top margin of the toolbar row when fully expanded; it shrinks linearly to 0 as the bar
     * collapses.
     */
    private int toolbarMaxMargin = ConvertUtils.dp2px(45);

    public NormalFindHomeFragment() {
        // Required empty public constructor
    }

    public static NormalFindHomeFragment newInstance(String param1, String param2) {
        NormalFindHomeFragment fragment = new NormalFindHomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_normal_find;
    }

    @Override
    protected void onRequestSuccess(Object requestObj, String url) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Builds the tab indicator, restores the region from the current location if one is known,
     * wires every click and scroll listener and then triggers the first load; onPageRefresh is
     * called last so all listeners exist before data arrives.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Start from empty region strings so getCityCode and onSearchClick can call length() on
        // them even when no location is available.
        needCityRefresh = false;
        provinceId = "";
        cityId = "";
        districtId = "";
        cityName = "";

        // 初始化Indicator
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        // The adapter reads tabTitles lazily, so it reports zero tabs until updateTabs fills the
        // list and calls notifyDataSetChanged on the navigator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15dp line under the selected title instead of
                // stretching to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                // index is final so the click lambda below can capture it and jump straight to
                // that page.
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_19));
                // The title scales down to 0.8 when not selected, so the selected tab appears
                // larger.
                simplePagerTitleView.setMinScale(0.8f);
                simplePagerTitleView.setMarginEnd(ConvertUtils.dp2px(5));
                simplePagerTitleView.setMarginStart(ConvertUtils.dp2px(5));

                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#050500"));
                simplePagerTitleView.setOnClickListener((view)-> selectPage(index,view));

                return simplePagerTitleView;
            }

            // Only moves the pager; the indicator follows through the ViewPagerHelper binding made
            // later in initView.
            private void selectPage(int index,View view) {
                contentVp.setCurrentItem(index);

            }

        });


        magic_indicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable has no intrinsic width of its own, so overriding getIntrinsicWidth is
        // what produces a 20dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // Returns 0 when the fragment has no activity, so the divider can still be
                // measured after detachment.
                return getActivity() != null?UIUtil.dip2px(getActivity(), 20):0;
            }
        });;

        // With a known location, cityId and districtId both take the converted city code, so
        // getCityCode returns that code for the first requests.
        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if(locationInfoBean!= null){
            provinceId=null;
            cityId= CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
            districtId= CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
            cityName=locationInfoBean.getCity();
            locationTv.setText(locationInfoBean.getCity());
        }else {
            // No location: the header shows nationwide, and getCityCode falls back to the empty
            // string.
            locationTv.setText("全国");
            cityId="";
        }

        // 扫码
        scannerIv.setOnClickListener(this::onScannerClick);

        // 搜索
        commSearchRl.setOnClickListener(this::onSearchClick);

        // 当前选择的城市
        choose_address_rl.setOnClickListener(this::onChooseAddressClick);

        // Keeps two pages on each side of the current one alive, so nearby purpose lists are not
        // rebuilt on every swipe.
        contentVp.setOffscreenPageLimit(2);
        // Syncs indicator position with pager swipes; together with selectPage this keeps titles
        // and pages in step in both directions.
        ViewPagerHelper.bind(magic_indicator, contentVp);

        // The plain variants are white and the _dark variants are for a light background;
        // updateToolbarStyle switches between the two pairs.
        Drawable logoWhiteSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.find_location_icon, getActivity().getTheme());
        Drawable logoSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.find_location_icon_dark, getActivity().getTheme());
        Drawable scannerWhiteSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.find_scanner_icon, getActivity().getTheme());
        Drawable scannerSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.find_scanner_icon_dark, getActivity().getTheme());
        Drawable searchWhiteSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.fangdajing_white_icon, getActivity().getTheme());
        Drawable searchSrc = ResourcesCompat.getDrawable(getResources(), R.mipmap.find_fangdajing_dark, getActivity().getTheme());
        int logoTextColor=Color.parseColor("#666666");
        // Start with the white set because the header begins expanded, where updateToolbarStyle
        // paints the toolbar in the dark blue end color.
        locationLogoIv.setImageDrawable(logoWhiteSrc);
        scannerIv.setImageDrawable(scannerWhiteSrc);
        fangdajingIv.setImageDrawable(searchWhiteSrc);
        locationTv.setTextColor(Color.WHITE);
        commSearchTv.setTextColor(Color.WHITE);
        // Every app-bar offset change goes through updateToolbarStyle, which receives both icon
        // sets so it can swap them without reloading resources.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            updateToolbarStyle(logoSrc,scannerSrc,searchSrc,logoTextColor,logoWhiteSrc,scannerWhiteSrc,searchWhiteSrc,appBarLayout, verticalOffset);
        });
        bigBrandMoreTv.setOnClickListener(this::onBigBrandMoreClick);
        // Horizontal scrolling of the enterprise strip drives its progress bar; only the new left
        // offset l is used.
        bigBrandListHSV.setOnScrollChanged((l, t, oldl, oldt) -> {
            onBigBrandScrolled(l,t,oldl,oldt);
        });
        addNewIntentionIv.setOnClickListener(this::onAddIntentionClick);
        recruitSocialLl.setOnClickListener(this::onSocialRecruitClick);
        recruitSchoolLl.setOnClickListener(this::onSchoolRecruitClick);

        // Pull-to-refresh and the initial load share onPageRefresh; the spinner is stopped only in
        // requestPurposeData's callbacks.
        outerSwipeLayout.setOnRefreshListener(this::onPageRefresh);
        onPageRefresh();
    }

    /**
     * Maps the app-bar offset to a collapse fraction and restyles the header from it: swipe
     * refresh, toolbar margin and alpha, background color, status-bar mode, icons and text colors.
     */
    private void updateToolbarStyle(Drawable logoSrc, Drawable scannerSrc, Drawable searchSrc, int logoTextColor, Drawable logoWhiteSrc, Drawable scannerWhiteSrc, Drawable searchWhiteSrc, AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 (expanded) down to minus the total scroll range (collapsed),
        // so its absolute value is the distance scrolled.
        float abs = Math.abs(verticalOffset) * 1.0f;
        float totalHeight = appBarLayout.getTotalScrollRange() * 1.0f;
        // Since abs never exceeds totalHeight, this reduces to abs / totalHeight; e.g. range 300
        // and offset -150 give (300 - 150) / 300 = 0.5.
        float fraction = (totalHeight - Math.abs(abs - totalHeight)) / totalHeight;

        // Skips changes of 0.01 or less to avoid restyling on every pixel, but always applies the
        // exact endpoints so the header settles fully expanded or collapsed.
        if (Math.abs(fraction - scrollFraction) > 0.01f || fraction == 0 || fraction == 1) {
            scrollFraction = fraction;
            // Pull-to-refresh is allowed only when fully expanded, so a downward drag while partly
            // collapsed scrolls the bar instead of refreshing.
            if (scrollFraction == 0) {
                outerSwipeLayout.setEnabled(true);
            } else {
                outerSwipeLayout.setEnabled(false);
            }

            // The cast assumes the toolbar row's parent is a LinearLayout; the null check covers a
            // view not yet given layout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findToolbarTopLl.getLayoutParams();

            if (layoutParams != null) {
                // Top margin = (1 - fraction) * 45dp, e.g. fraction 0.5 gives about 22dp, moving
                // the row up as it collapses.
                layoutParams.setMargins(layoutParams.leftMargin,
                        (int) ((1.0f - scrollFraction) * toolbarMaxMargin),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin);
                findToolbarTopLl.setLayoutParams(layoutParams);
            }


            // The row fades out as it collapses: fully opaque at fraction 0, invisible at 1.
            findToolbarTopLl.setAlpha(1.0f - scrollFraction);

            // evaluate(t, WHITE, blue) returns blue at t = 1, so fraction 0 (expanded) paints dark
            // blue and fraction 1 (collapsed) paints white.
            toolbarBackLl.setBackgroundColor((Integer) argbEvaluator.evaluate(1.0f - scrollFraction, Color.WHITE, Color.parseColor("#1F39C6")));

            // From halfway collapsed the background is closer to white, so the dark icons, grey
            // text and light status-bar mode take over; below that the white set returns.
            if (scrollFraction >= 0.5f) {
                QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                locationLogoIv.setImageDrawable(logoSrc);
                scannerIv.setImageDrawable(scannerSrc);
                fangdajingIv.setImageDrawable(searchSrc);
                locationTv.setTextColor(logoTextColor);
                commSearchTv.setHintTextColor(logoTextColor);
            } else {
                QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
                locationLogoIv.setImageDrawable(logoWhiteSrc);
                scannerIv.setImageDrawable(scannerWhiteSrc);
                fangdajingIv.setImageDrawable(searchWhiteSrc);
                locationTv.setTextColor(Color.WHITE);
                commSearchTv.setHintTextColor(Color.WHITE);

            }
        }
    }

    /**
     * Opens the detail screen at the first enterprise; nothing happens until a non-empty list has
     * loaded.
     */
    private void onBigBrandMoreClick(View v) {
        if (bigBrandBean != null && bigBrandBean.getData() != null && bigBrandBean.getData().getRows() != null && !bigBrandBean.getData().getRows().isEmpty()) {
            NormalFindDetailActivity.launchActivity(getActivity(), -1, bigBrandBean.getData().getRows(), 0);
        }
    }

    private void onBigBrandScrolled(int l, int t, int oldl, int oldt) {
        updateBigBrandProgress(l);
    }

    private void onAddIntentionClick(View v) {
        NormalIntentionActivity.launchActivity(getActivity(), -1);
    }

    private void onSocialRecruitClick(View v) {
        // The third argument picks the recruit kind: 0 here and 1 for school recruitment below.
        // Both pass cityId as it stands, not the district-first value from getCityCode.
        NormalFindRecruitActivity.launchActivity(getActivity(), -1, 0,cityId);
    }

    private void onSchoolRecruitClick(View v) {
        NormalFindRecruitActivity.launchActivity(getActivity(), -1, 1,cityId);
    }

    //大品牌进入详情页
    private void onBigBrandItemClick(int position, View view) {
        // Same guard as the "more" button, with the tapped position passed so the detail screen
        // opens at that enterprise.
        if (bigBrandBean != null && bigBrandBean.getData() != null && bigBrandBean.getData().getRows() != null && !bigBrandBean.getData().getRows().isEmpty())
            NormalFindDetailActivity.launchActivity(getActivity(), -1, bigBrandBean.getData().getRows(), position);
    }

    private void resetBigBrandProgress() {
        updateBigBrandProgress(0);
    }

    /**
     * Loads page 1 of featured enterprises for the current region and either renders the strip or
     * hides the whole section.
     */
    public void requestBigBrandData() {
        Map<String, Object> map = RequestMapData.singleMap();
        // getCityCode prefers the district, so a district pick narrows this list more than a city
        // pick does.
        map.put("RegionCode", getCityCode());
        map.put("PageIndex", 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);

        // On failure nothing changes, so the strip keeps whatever it showed before.
        requestData("NoahRecruit/OpenService/V2/HotEnterprise/RecommendEnterpriseList", map, FindBigBrandBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String tag) {
                bigBrandBean = (FindBigBrandBean) t;
                // Title, strip and progress bar are shown or hidden together, so an empty or
                // missing row list hides the section instead of leaving an empty title.
                if (bigBrandBean != null && bigBrandBean.getData() != null && bigBrandBean.getData().getRows() != null && !bigBrandBean.getData().getRows().isEmpty()) {
                    bigBrandTitleLl.setVisibility(View.VISIBLE);
                    bigBrandListHSV.setVisibility(View.VISIBLE);
                    horizontalProgressBar.setVisibility(View.VISIBLE);
                    renderBigBrands(bigBrandBean.getData().getRows());
                } else {
                    bigBrandTitleLl.setVisibility(View.GONE);
                    bigBrandListHSV.setVisibility(View.GONE);
                    horizontalProgressBar.setVisibility(View.GONE);
                    bigBrandListLl.removeAllViews();
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {

            }
        });
    }

    /**
     * Rebuilds the strip from scratch: one inflated item per row, each with logo, name,
     * open-position count and distance, then schedules a progress reset.
     */
    private void renderBigBrands(List<FindBigBrandBean.RowsBean> rows) {
        // Clearing first keeps a refresh from appending duplicates to the previous items.
        bigBrandListLl.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            FindBigBrandBean.RowsBean rowsBean = rows.get(i);
            // Inflated with attachToRoot false so layout params come from bigBrandListLl, and
            // addView below attaches it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_find_big_brand, bigBrandListLl, false);
            ImageView bigBrandIv = view.findViewById(R.id.bigBrandIv);
            TextView bigBrandEntNameTv = view.findViewById(R.id.bigBrandEntNameTv);
            TextView bigBrandRecruitingTv = view.findViewById(R.id.bigBrandRecruitingTv);
            TextView bigBrandDistanceTv = view.findViewById(R.id.bigBrandDistanceTv);

            ImageLoaderHelper.loadUrlImage(getActivity(), bigBrandIv, rowsBean.getLogo(), RequestOptions
                    .placeholderOf(R.drawable.common_head_bg_shape)
                    .error(R.drawable.common_head_bg_shape));
            bigBrandEntNameTv.setText(rowsBean.getName());
            bigBrandRecruitingTv.setText(String.format(Locale.CHINA, "在招岗位%d个", rowsBean.getWorkPositionCount()));
            LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
            // Distance needs both the user location and both enterprise coordinates; any missing
            // piece shows 未知 instead.
            if (locationInfoBean != null && !TextUtils.isEmpty(rowsBean.getLatitude()) && !TextUtils.isEmpty(rowsBean.getLongitude()))
                showDistance(locationInfoBean.getLatitude(), locationInfoBean.getLongitude(), Double.parseDouble(rowsBean.getLatitude()), Double.parseDouble(rowsBean.getLongitude()), bigBrandDistanceTv);
            else
                bigBrandDistanceTv.setText("未知");
            // Copied to a final local because the click lambda cannot capture the changing loop
            // variable i.
            int finalI = i;
            view.setOnClickListener((v) -> onBigBrandItemClick(finalI, v));
            bigBrandListLl.addView(view);
        }
        // getWidth only returns the size from the last layout pass, so the reset waits 100 ms for
        // the new children to be measured before computing the progress.
        bigBrandListLl.postDelayed(() -> resetBigBrandProgress(),100);
    }

    /**
     * Sets the progress bar to the share of the strip that is visible or already scrolled past,
     * from left offset l.
     */
    private void updateBigBrandProgress(int l) {
        // Width of the whole item row, not the scroll view, so it is the full scrollable content
        // width.
        int totalScrollWidth = bigBrandListLl.getWidth();
        if (totalScrollWidth > 0) {
            float fraction;
            // Content narrower than the screen fits entirely, so progress shows 100.
            if (totalScrollWidth < NZPApplication.SCREEN_WIDTH) {
                fraction = 1.0f;
            } else {
                // Visible right edge over total width; e.g. total 2000, screen 1080: l = 0 gives
                // 0.54 (54), and l = 920 or more gives 1.0 (100).
                fraction = Math.min(l + NZPApplication.SCREEN_WIDTH, totalScrollWidth) / (totalScrollWidth * 1.0f);
            }
            horizontalProgressBar.setProgress((int) (fraction * 100));
        } else {
            // A width of 0 means the row is not laid out yet, so progress stays at 0.
            horizontalProgressBar.setProgress(0);
        }
    }

    /**
     * Rebuilds tab titles and reconciles fragments with the purpose list, adding or removing the
     * recommendation page, reusing purpose fragments in place, appending or trimming the rest,
     * then updating the pager and indicator.
     */
    private void updateTabs(final List<PurposeBean> purposes) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        } else {
            tabTitles.clear();
        }

        // This saved flag decides whether a recommendation page (empty purpose id) leads the tabs.
        boolean isShowNorRecommendFind = SaveUserData.getInstance().isShowNorRecommendFind();

        if (isShowNorRecommendFind)
            tabTitles.add("推荐");

        // First run: start an empty page list with just the recommendation page if it is enabled;
        // purpose pages are added further down.
        if (fragments == null) {
            fragments = new ArrayList<>();
            if (isShowNorRecommendFind)
                fragments.add(NormalFindHomeListFragment.newInstance("", 0));
        } else {
            // True when some existing fragment has an empty purpose id, which marks the
            // recommendation page.
            boolean haveNewIntent=false;
            for (int i = 0; i <fragments.size() ; i++) {
                NormalFindHomeListFragment fragment = (NormalFindHomeListFragment) fragments.get(i);
                if(TextUtils.isEmpty(fragment.getPkPeId()))
                    haveNewIntent=true;
            }

            // Flag on but no recommendation page yet: insert one at index 0 so it stays first.
            if (isShowNorRecommendFind && !haveNewIntent) {
                fragments.add(0, NormalFindHomeListFragment.newInstance("", 0));
            }else if(!isShowNorRecommendFind&&haveNewIntent){
                Iterator<Fragment> fragIterator = fragments.iterator();
                while (fragIterator.hasNext()) {
                    NormalFindHomeListFragment homeListFragment= (NormalFindHomeListFragment) fragIterator.next();
                    if (TextUtils.isEmpty(homeListFragment.getPkPeId())) {
                        fragIterator.remove();
                        break;
                    }
                }
            }
        }


        // With a null or empty list, fragments are left as they are and only the recommendation
        // title (if any) is shown.
        if (purposes != null && !purposes.isEmpty()) {
            int newIntentSize=purposes.size();
            int oldIntentSize=fragments.size();
            // Number of existing purpose fragments, i.e. all fragments minus the leading
            // recommendation page when it is shown.
            int sameIntentSize= isShowNorRecommendFind?oldIntentSize-1:oldIntentSize;

            // Example with recommendation on: fragments [R, A] and purposes [x, y, z] give
            // sameIntentSize 1, so A is switched to x and new pages for y and z are appended.
            if (newIntentSize >= sameIntentSize) {//新旧意向公用部分更新pkpeid 多余的新增
                int addNewSize=0;
                // Starting index into fragments for reuse: 1 skips the recommendation page at
                // index 0.
                int sameCount = isShowNorRecommendFind?1:0;
                for (int i = 0; i < sameIntentSize ; i++) {
                    PurposeBean purposeBean=purposes.get(i);
                    tabTitles.add(purposeBean.getPositionName());
                    // Reused fragments get the new purpose id through setNewIdAndRefresh instead
                    // of being replaced, so the adapter keeps the same instances.
                    Fragment fragment=fragments.get(sameCount);
                    if(fragment instanceof  NormalFindHomeListFragment){
                        NormalFindHomeListFragment findHomeListFragment= (NormalFindHomeListFragment) fragment;
                        findHomeListFragment.setNewIdAndRefresh(purposeBean.getPK_PEID());
                    }
                    sameCount=sameCount+1;
                    addNewSize=addNewSize+1;
                }

                // Starts where reuse stopped, so each purpose beyond the old count gets exactly
                // one new page and title.
                for (int i = addNewSize; i < newIntentSize; i++) {
                    PurposeBean newPurposeBean = purposes.get(i);
                    tabTitles.add(newPurposeBean.getPositionName());
                    fragments.add(NormalFindHomeListFragment.newInstance(newPurposeBean.getPK_PEID(), 0));
                }

            }else {
                //旧意向变多,直接更新pkpeid
                Iterator<Fragment> fragIterator = fragments.iterator();
                // This branch runs when there are more old fragments than purposes. The
                // recommendation fragment, when shown, is passed over. The purpose fragments after
                // it take purposes[index] in order, and the surplus is removed. Example with the
                // recommendation on: 4 fragments and 1 purpose means fragment 1 is
                // updated and fragments 2 and 3 are removed. All get() calls happen before the
                // first remove, so the indices still line up.
                int sameCount = 0;
                int index = 0;
                if (isShowNorRecommendFind && fragIterator.hasNext()) {
                    fragIterator.next();
                }

                while (fragIterator.hasNext()) {
                    fragIterator.next();
                    if (index < newIntentSize) {
                        sameCount = isShowNorRecommendFind ? index + 1 : index;
                        Fragment fragment = fragments.get(sameCount);
                        if (fragment instanceof NormalFindHomeListFragment) {
                            NormalFindHomeListFragment findHomeListFragment = (NormalFindHomeListFragment) fragment;
                            // 更新原有fragment
                            PurposeBean purposeBean = purposes.get(index);
                            tabTitles.add(purposeBean.getPositionName());
                            findHomeListFragment.setNewIdAndRefresh(purposeBean.getPK_PEID());
                        }
                    } else {
                        fragIterator.remove();
                    }
                    index = index + 1;
                }
            }
        }

        // The current tab is read before the adapter changes, so the same position can be restored
        // afterward.
        int currSelPosition = contentVp.getCurrentItem();

        // The adapter is created once; later calls hand it the updated list through updateData.
        if (contentVp.getAdapter() == null) {
            DynamicFragAdapter fragmentPagerAdapter = new DynamicFragAdapter(getChildFragmentManager(), fragments);
            contentVp.setAdapter(fragmentPagerAdapter);
        } else {
            DynamicFragAdapter fragmentPagerAdapter = ((DynamicFragAdapter) contentVp.getAdapter());
            fragmentPagerAdapter.updateData(fragments);
        }

        // Clamps to the last tab, e.g. tab 3 selected with 2 titles left moves the selection to 1.
        currSelPosition = Math.min(currSelPosition, tabTitles.size() - 1);
        magic_indicator.getNavigator().notifyDataSetChanged();
        contentVp.setCurrentItem(currSelPosition);
        // After a city change only visible pages are told to reload; hidden ones are not called
        // here.
        if (needCityRefresh) {
            for (int i = 0; i < fragments.size(); i++) {
                NormalFindHomeListFragment noraml = (NormalFindHomeListFragment) fragments.get(i);
                if (noraml.isVisible()) {
                    noraml.changeCityRefresh();
                }
            }
        }
        // The flag is cleared only here, so a city change stays pending until purposes load with a
        // non-empty list.
        needCityRefresh = false;
    }

    //扫码
    private void onScannerClick(View view) {
        // Skips the request when the fragment is detached or its activity is finishing.
        if ((getActivity() != null) && (!getActivity().isFinishing())) {
            PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
                @Override
                public void onDispose(Disposable d) {
                    // Stored so the pending permission request can be disposed in onDestroyView.
                    permissionDisposable = d;
                }

                @Override
                public void onGrant() {
                    // The scanner opens only after the camera permission is granted; a denial does
                    // nothing here.
                    launchScanner();
                }
            });
        }
    }

    private void launchScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }

    /**
     * Loads the user's purposes and rebuilds the tabs from them; this request also ends the
     * pull-to-refresh spinner.
     */
    private void requestPurposeData() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose", null, PurposeEntNature.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String tag) {
                // The spinner stops on both success and failure, so a failed refresh does not
                // leave it spinning.
                outerSwipeLayout.setRefreshing(false);
                PurposeEntNature purposeEntNature = (PurposeEntNature) t;
                // A missing or empty purpose list leaves the current tabs untouched; updateTabs is
                // not called with an empty list from here.
                if (purposeEntNature != null && purposeEntNature.getData() != null && purposeEntNature.getData().getPurpose() != null && !purposeEntNature.getData().getPurpose().isEmpty()) {
                    List<PurposeBean> purpose = purposeEntNature.getData().getPurpose();
                    updateTabs(purpose);
                }

            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {
                outerSwipeLayout.setRefreshing(false);
            }
        });
    }

    //点击搜索
    private void onSearchClick(View view) {
        // The search screen gets 全国 as the city name when no city has been chosen.
        String cityName=this.cityName.length()>0?this.cityName:"全国";
        String cityCode=cityId.length()>0?cityId:"";
        CommSearchActivity.launchActivity(getActivity(), -1, 0,cityName,cityCode);
    }

    private void onChooseAddressClick(View view) {
        // Passes the current selection so the picker can preselect it; provinceId is null when it
        // was taken from the location.
        CitySelectorDistrictActivity.launchActivity(this, CITY_REQUEST_CODE, provinceId, cityId, districtId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the region stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CITY_REQUEST_CODE && data != null) {
                SelectedCityInfoBean mSelectedCityInfoBean = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                if (mSelectedCityInfoBean != null) {
                    provinceId = mSelectedCityInfoBean.getProvinceId();
                    // An empty province id means nationwide: city and district are cleared, so
                    // getCityCode returns an empty string.
                    if (TextUtils.equals(provinceId, "")) {
                        cityId = "";
                        districtId = "";
                        cityName="全国";
                        locationTv.setText("全国");
                    } else {
                        provinceId = mSelectedCityInfoBean.getProvinceId();
                        cityId = mSelectedCityInfoBean.getCityId();
                        cityName=mSelectedCityInfoBean.getCityName();
                        districtId = mSelectedCityInfoBean.getDistrictId();
                        locationTv.setText(mSelectedCityInfoBean.getDistrictName());

                    }
                    // 城市有变化,需要刷新数据
                    needCityRefresh=true;
                    // Reloads strip, purposes and banner with the new region; needCityRefresh, set
                    // just before, makes updateTabs reload visible pages.
                    onPageRefresh();
                }
            }
        }
    }

    /**
     * Most specific region first: districtId if non-empty, else cityId, else empty for nationwide.
     */
    public String getCityCode() {
        return districtId.length()>0 ?districtId:cityId.length()>0? cityId:"";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends a permission request still pending when the view is torn down, so its
        // callback cannot run on a destroyed view.
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }

    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        // Runs on every resume of this fragment, not only the first.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 12, spacePopupsLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChangedEvent(IntentionChangedEvent event) {
        // A purpose change reloads only the tabs; the strip and banner are left as they are.
        requestPurposeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNorIndividuationFindEvent(IndividuationEvent event) {
        // Only step 11 of this event reloads the purposes; other steps are ignored.
        if (event.getStep() == 11)
            requestPurposeData();
    }

    //发现刷新
    public void onPageRefresh() {
        // The three requests are independent and complete in any order; each reads getCityCode
        // when it starts.
        requestBigBrandData();
        requestPurposeData();
        requestBannerAds();
    }

    //广告
    private void requestBannerAds() {
        Map<String, Object> map = RequestMapData.singleMap();
        // The banner uses the same district-first region code as the enterprise strip.
        map.put("RegionNo", getCityCode());
        map.put("SiteType", "UM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String tag) {
                ADsBean mBannerBean = (ADsBean) t;
                if (mBannerBean != null) {
                    List<ADsBean.DataBean> banDatas = mBannerBean.getData();
                    if (banDatas != null && !banDatas.isEmpty())
                        for (int i = 0; i < banDatas.size(); i++) {
                            // Only entries with site number UM2101 fill the top banner; others in
                            // the response are skipped.
                            if (TextUtils.equals(banDatas.get(i).getSiteNo(), "UM2101")) {
                                ADsBean.DataBean mADBean = banDatas.get(i);
                                // Each click passes the tapped position to openBannerLink with the
                                // entry that built the banner.
                                IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, mADBean, banner_card_view, topBanner, (position) -> openBannerLink(mADBean, position));
                            }
                        }
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {

            }
        });
    }

    private void openBannerLink(ADsBean.DataBean mDataBean, int position) {
        // Each level of the material chain is checked for null before the link at position is
        // read.
        if (mDataBean.getMaterial() != null && mDataBean.getMaterial().getContent() != null && mDataBean.getMaterial().getContent().getMaterial() != null && mDataBean.getMaterial().getContent().getMaterial().get(position) != null) {
            String linkUrl = mDataBean.getMaterial().getContent().getMaterial().get(position).getLinkUrl();
            // Items without a link do nothing when tapped.
            if (!TextUtils.isEmpty(linkUrl)) {
                IndexFragHelper.bannerClicked(getActivity(), linkUrl);
            }
        }
    }

    private void showDistance(double sLa, double sLo, double eLa, double eLo, TextView tv) {
        // The result is divided by 1000 and shown as km, so it is taken as meters here.
        float distance = (float) TencentLocationUtils.distanceBetween(sLa, sLo, eLa, eLo);
        // E.g. 2345 m becomes 2.345 before NumberUtil formats it and km is appended.
        String text = String.format(Locale.CHINA, "%skm", NumberUtil.getNumber2AfDot(distance * 1.0f / 1000));
        tv.setText(TextUtils.isEmpty(text) ? "未知" : text);
    }


}
