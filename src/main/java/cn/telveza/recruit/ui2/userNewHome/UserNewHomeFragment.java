/*
 * Builds a job-seeker home screen: a collapsing header with paged quick-entry shortcuts, a banner
 * that combines server banner materials with at most one native ad, and tabs holding one job list
 * per job intention. initView wires the tab indicator, app bar and click handlers, loads shortcuts
 * and intentions, and then either loads banners at once or starts locating, depending on device
 * brand, location service state and a first-install flag. A location fix sets regionNo, which
 * loadBanners sends, and triggers both the banner request and the native ad request; both paths
 * end in refreshBanner, which reads the cached banner bean together with adInfoList.
 * Pull-to-refresh and intention-change events rerun the same loads, and onDestroyView disposes
 * permission requests, removes the location listener and releases held ads.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.ADSuyiConstant;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.GetHomeQuickListBean;
import cn.telveza.recruit.bean.PurposeBean;
import cn.telveza.recruit.bean.PurposeEntNature;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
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

public class UserNewHomeFragment extends BaseFragment implements View.OnClickListener {

    private static final String param1Key = "param1";
    private static final String param2Key = "param2";
    @BindView(R.id.myNameBackGroundTv)
    View myNameBackGroundTv;

    @BindView(R.id.indexSearchRl)
    RelativeLayout indexSearchRl;

    @BindView(R.id.scannerIv)
    ImageView scannerIv;

    @BindView(R.id.addNewIntentionIv)
    AppCompatImageView addNewIntentionIv;

    @BindView(R.id.statusLayout)
    StatusLayout statusLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.topNavBackgroundTv)
    View topNavBackgroundTv;

    @BindView(R.id.quickListLl)
    LinearLayout quickListLl;

    @BindView(R.id.banner_card_view)
    CardView banner_card_view;

    @BindView(R.id.topNavScrollTopEndTv)
    View topNavScrollTopEndTv;

    @BindView(R.id.contentVp)
    ViewPager contentVp;

    @BindView(R.id.outerSwipeLayout)
    VpSwipeRefreshLayout outerSwipeLayout;

    @BindView(R.id.topMenusVp)
    ViewPager topMenusVp;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.free_banner)
    FreeBanner free_banner;


    private String firstArg;
    private String secondArg;
    private List<String> positionNames;
    private List<Fragment> fragments;
    /**
     * Last app bar collapse fraction applied to the header views, from 0 (expanded) to 1 (fully
     * collapsed); onAppBarOffsetChanged compares new fractions against it to skip tiny changes.
     */
    private float scrollFraction;
    /**
     * Holds the current one-shot location callback so startLocating and onDestroyView can
     * unregister it from NoahLocationManager.
     */
    private TencentLocationListener locationListener;
    private String unusedString;

    /**
     * Set by the permission helpers' onDispose callbacks and disposed in onDestroyView so pending
     * permission requests end with the view.
     */
    private Disposable locationDisposable;
    private Disposable cameraDisposable;

    /**
     * Pages the quick-entry shortcuts: each element of rows is one page of up to ten items, laid
     * out as one or two horizontal rows.
     */
    class TopMenusAdapter extends PagerAdapter {

        private final ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> rows;

        public TopMenusAdapter(ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by the root LinearLayout that instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Copies the page's list into a typed array so it can be split and passed to the
            // varargs buildQuickItemsRow; an empty list leaves rowItems null and the page has no
            // rows.
            LinearLayout rowLayout = (LinearLayout) View.inflate(getContext(), R.layout.job_suggest_top_row, null);
            GetHomeQuickListBean.DataBean[] rowItems = null;
            Object[] listTemp = rows.get(position).toArray();
            if (listTemp.length > 0) {
                rowItems = new GetHomeQuickListBean.DataBean[listTemp.length];
                for (int i = 0; i < listTemp.length; i++) {
                    rowItems[i] = (GetHomeQuickListBean.DataBean) listTemp[i];
                }
            }

            if (rowItems != null) {
                //超过5个时，前5个放第一行，其余放第二行
                if (rowItems.length > 5) {
                    // For example, a full page of 10 items gives items 0–4 in the first row and
                    // items 5–9, copied by arraycopy, in the second; a page of 7 gives rows of 5
                    // and 2.
                    rowLayout.addView(buildQuickItemsRow(rowItems[0], rowItems[1], rowItems[2], rowItems[3], rowItems[4]));
                    GetHomeQuickListBean.DataBean[] rowOldItems = new GetHomeQuickListBean.DataBean[rowItems.length - 5];
                    System.arraycopy(rowItems, 5, rowOldItems, 0, rowItems.length - 5);
                    rowLayout.addView(buildQuickItemsRow(rowOldItems));
                } else {
                    rowLayout.addView(buildQuickItemsRow(rowItems));
                }

            }

            container.addView(rowLayout);

            return rowLayout;
        }
    }

    /**
     * Builds one horizontal row of shortcut views; each item gets its icon loaded by Glide, its
     * text and a click handler that opens its link through onQuickItemClick.
     */
    private LinearLayout buildQuickItemsRow(GetHomeQuickListBean.DataBean... rowNums) {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < rowNums.length; i++) {

            LinearLayout item = (LinearLayout) View.inflate(getContext(), R.layout.job_suggest_top_items, null);
            ImageView iconIv = (ImageView) item.findViewById(R.id.iconIv);
            Glide.with(getContext()).load(rowNums[i].getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iconIv);
            ((TextView) item.findViewById(R.id.nameTv)).setText(rowNums[i].getText());

            final int finalI = i;
            // Copies the loop index into a final local so the lambda can capture it.
            item.setOnClickListener(v -> onQuickItemClick(rowNums, finalI, v));

            ll.addView(item);

            // A weight-1 Space goes between items but not after the last, so the free width is
            // split into equal gaps; three items give item, space, item, space, item.
            if (i != rowNums.length - 1) {
                Space space = new Space(getContext());
                space.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                ll.addView(space);
            }
        }

        return ll;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_user_new_home;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    public UserNewHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so they survive recreation; onCreate reads them
     * back into firstArg and secondArg.
     */
    public static UserNewHomeFragment newInstance(String param1, String param2) {
        UserNewHomeFragment fragment = new UserNewHomeFragment();
        Bundle args = new Bundle();
        args.putString(param1Key, param1);
        args.putString(param2Key, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(param1Key);
            secondArg = getArguments().getString(param2Key);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // The navigator reads positionNames at draw time, so setPurposeTabs must refill that list
        // before calling notifyDataSetChanged; while it is null the tab count is 0.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Tapping a tab only moves contentVp; ViewPagerHelper.bind then moves the indicator to
            // follow the pager.
            private void selectTab(int index, View v) {
                contentVp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return positionNames == null ? 0 : positionNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Line height is 0 dp, so the indicator line draws nothing even though width,
                // radius and color are set.
                indicator.setLineHeight(UIUtil.dip2px(context, 0.0d));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                titleView.setText(positionNames.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_17));
                // Scales unselected titles to about 0.8235 of the selected size.
                titleView.setMinScale(0.8235f);
                titleView.setMarginEnd(ConvertUtils.dp2px(5));
                titleView.setMarginStart(ConvertUtils.dp2px(5));
                titleView.setNormalColor(Color.parseColor("#9C9CA5"));
                titleView.setSelectedColor(Color.parseColor("#050500"));
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // intention tabs does not rebuild their list fragments.
        contentVp.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(magic_indicator, contentVp);

        outerSwipeLayout.setOnRefreshListener(this::onPageRefresh);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        indexSearchRl.setOnClickListener(this);

        quickListLl.setOnClickListener(this);
        scannerIv.setOnClickListener(this);
        addNewIntentionIv.setOnClickListener(this);

        loadQuickItems();
        loadPurposes();
        // Read before the flag is overwritten with false further down, so only the first initView
        // after install sees true.
        boolean appFirstInstall = SpUtil.getInstance(getContext()).getBoolean("app_first_install", true);

        // On Huawei devices with location service off, no location is requested below, so banners
        // are loaded at once without a region.
        if (!DeviceUtil.isLocServiceEnable(getContext()) && DeviceUtil.isHuaWei()) {
            //请求banner广告
            loadBanners();
        }

        if (!DeviceUtil.isHuaWei()) {
            //不是华为手机，直接请求定位
            if (appFirstInstall) {
                //首次安装App，延迟4s再请求定位权限
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLocating();
                    }
                }, 4000);
            } else {
                startLocating();
            }
        } else {
            //华为手机，仅在开启定位服务时请求定位
            if (DeviceUtil.isLocServiceEnable(getContext())) {
                startLocating();
            }
        }


        SpUtil.getInstance(getContext()).saveBoolean("app_first_install", false);

        // Creates nativeAd; the location callback later calls loadAd on it.
        initNativeAd();

    }

    /**
     * Native ads currently held for the banner; onAdReceive keeps at most one, and each entry is
     * released before removal or on view destruction.
     */
    private List<Object> adInfoList=new ArrayList<>();
    /**
     * City code sent as RegionNo by loadBanners; stays empty until a location fix sets it.
     */
    private String regionNo="";
    private String cityCode;
    private ADSuyiNativeAd nativeAd;
    private void initNativeAd() {
        // Requests ads as wide as the screen with height 0, and sizes the media view to the screen
        // width minus 24 dp converted to pixels with the display density.
        int width = getResources().getDisplayMetrics().widthPixels;
        nativeAd = new ADSuyiNativeAd(this);
        ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
                .adSize(new ADSuyiAdSize(width, 0))
                .nativeAdMediaViewSize(new ADSuyiAdSize((int)(width-24* getResources().getDisplayMetrics().density)))
                .nativeAdPlayWithMute(ADSuyiConstant.NATIVE_AD_PLAY_WITH_MUTE)
                .build();
        nativeAd.setLocalExtraParams(extraParams);

        nativeAd.setListener(new ADSuyiNativeAdListener() {

            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> adInfoList) {
                Log.d("ADSuyiLog", "onAdReceive: " + adInfoList.size());
                for (int i = 0;i<adInfoList.size();i++){
                    Log.d("ADSuyiLog", "platform : " + adInfoList.get(i).getPlatform() + " price : " + adInfoList.get(i).getECPM()+
                            " getEcpmPrecision : " + adInfoList.get(i).getEcpmPrecision());
                    Log.d("ADSuyiLog", "onAdReceive hash code: " + adInfoList.get(i).hashCode());
                }
                // Replaces the held ad: releases every previously held ad, keeps only the first
                // new one and releases the rest, then redraws the banner; an empty result leaves
                // the current ad untouched.
                if (adInfoList.size() > 0) {
                    // The parameter shadows the field, so the field is reached through
                    // UserNewHomeFragment.this.
                    for (Object old : UserNewHomeFragment.this.adInfoList) {
                        if (old instanceof ADSuyiNativeAdInfo) {
                            ((ADSuyiNativeAdInfo) old).release();
                        }
                    }
                    UserNewHomeFragment.this.adInfoList.clear();
                    ADSuyiNativeAdInfo adInfo = adInfoList.get(0);
                    UserNewHomeFragment.this.adInfoList.add(adInfo);
                    for (int j = 1; j < adInfoList.size(); j++) {
                        adInfoList.get(j).release();
                    }
                    refreshBanner();
                }

            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo originNativeAdData) {
                Log.d("ADSuyiLog", "onAdClick: " + originNativeAdData.hashCode());
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo originNativeAdData) {
                Log.d("ADSuyiLog", "onAdExpose: "+ originNativeAdData.hashCode());
            }

            @Override
            public void onRenderSuccess(ADSuyiNativeAdInfo originNativeAdData) {

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                // 接收广告失败回调
                if (error != null) {
                    Log.d("ADSuyiLog", "onAdFailed: " + error.toString());
                }
            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo originNativeAdData, ADSuyiError error) {
                Log.d("ADSuyiLog", "onRenderFailed: " + error.toString());
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo originNativeAdData) {
                Log.d("ADSuyiLog", "onAdClose: ------"+ originNativeAdData.hashCode());

                // Here adInfoList is the field; a closed ad that is not held is ignored, otherwise
                // it is released, dropped and the banner is redrawn without it.
                if(adInfoList.contains(originNativeAdData)){
                    originNativeAdData.release();
                    adInfoList.remove(originNativeAdData);

                    refreshBanner();
                }
            }

        });

    }

    /**
     * Opens the shortcut's link through SchemeFilterActivity using the item at index i in that
     * row's array.
     */
    private void onQuickItemClick(GetHomeQuickListBean.DataBean[] rowNums, int i, View v) {
        String linkUrl = rowNums[i].getLink();
        SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse(linkUrl));
    }

    /**
     * Computes how far the app bar has collapsed. With totalScrollRange 200 and verticalOffset
     * -50, offsetDiff is |50 - 200| = 150 and fraction is (200 - 150) / 200 = 0.25.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float totalScrollRange = appBarLayout.getTotalScrollRange() * 1.0f;
        float offsetValue = Math.abs(verticalOffset) * 1.0f;
        float offsetDiff = Math.abs(offsetValue - appBarLayout.getTotalScrollRange() * 1.0f);
        float fraction = (totalScrollRange - offsetDiff) / totalScrollRange;
        // Updates only when the fraction moved by more than 0.01 or hit an end, so the endpoints
        // are always applied even after small steps.
        if ((Math.abs(fraction - scrollFraction) > 0.01f) || fraction == 0.0f || fraction == 1.0f) {
            scrollFraction = fraction;
            LogUtil.showDebug("zlhomeFraction", String.valueOf(scrollFraction));

            // Pull-to-refresh works only when the header is fully expanded (fraction 0), so a
            // refresh gesture does not fight the app bar scroll.
            outerSwipeLayout.setEnabled(scrollFraction == 0);
            // From 0.2 upward the collapsed-state background replaces the name background; with
            // the 0.25 example above the collapsed view is shown.
            if (scrollFraction >= 0.2f) {
                myNameBackGroundTv.setVisibility(View.GONE);
                topNavScrollTopEndTv.setVisibility(View.VISIBLE);
            } else {
                myNameBackGroundTv.setVisibility(View.VISIBLE);
                topNavScrollTopEndTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the link of the banner material at pos; returns when the nested material list is
     * missing, pos is past its last index, the entry is null or its link is empty.
     */
    private void onBannerClick(ADsBean.DataBean beanAdBean, int pos) {
        if (beanAdBean.getMaterial() != null && beanAdBean.getMaterial().getContent() != null
                && beanAdBean.getMaterial().getContent().getMaterial() != null) {
            if (pos > beanAdBean.getMaterial().getContent().getMaterial().size() - 1) {
                return;
            }
            if (beanAdBean.getMaterial().getContent().getMaterial().get(pos) != null
                    && !TextUtils.isEmpty(beanAdBean.getMaterial().getContent().getMaterial().get(pos).getLinkUrl())) {
                IndexFragHelper.bannerClicked(getActivity(), beanAdBean.getMaterial().getContent().getMaterial().get(pos).getLinkUrl());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick(300) flags are dropped before any screen is
        // opened.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.indexSearchRl:
                CommSearchActivity.launchActivity(getActivity(), -1, 0, "", "");
                break;

            case R.id.quickListLl:
                QuickRecruitListActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.scannerIv:
                checkCameraAndScan(v);
                break;

            case R.id.addNewIntentionIv:
                // 501 is the request code passed to ManagerJobIntentionActivity.
                ManagerJobIntentionActivity.launchActivity(this, 501);
                break;

            default:
                break;
        }
    }

    /**
     * 根据求职意向刷新标签和列表页
     */
    private void setPurposeTabs(final List<PurposeBean> positions) {
        // Remembers the current tab so the same position can be shown again after the pages are
        // rebuilt.
        int requestIndex = contentVp.getCurrentItem();
        // The lists are cleared in place when they exist, so the navigator adapter keeps reading
        // the same positionNames object.
        if (positionNames == null) {
            positionNames = new ArrayList<>();
        } else {
            positionNames.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (positions != null && !positions.isEmpty()) {
            for (int i = 0; i < positions.size(); i++) {
                PurposeBean positionBean = positions.get(i);
                positionNames.add(positionBean.getPositionName());
                // One list fragment per intention, built from the intention's id and its city name
                // and number.
                Fragment f = UserNewHomeListFragment.newInstance(positionBean.getPK_PEID(), 0, positionBean.getCityName(), positionBean.getCityNo());
                fragments.add(f);
            }
        }
        // A new adapter is set on every call, replacing all earlier list fragments.
        DynamicFragAdapter userHomeAdapter = new DynamicFragAdapter(getChildFragmentManager(), fragments);
        contentVp.setAdapter(userHomeAdapter);
        // Clamps the old index to the new tab count: with tab 3 selected and two intentions
        // returned, min(3, 1) selects tab 1.
        requestIndex = Math.min(requestIndex, positionNames.size() - 1);
        magic_indicator.getNavigator().notifyDataSetChanged();
        contentVp.setCurrentItem(requestIndex);
    }

    @Override
    public void onDestroyView() {
        // Tears down in order: pending permission requests, the location listener and held native
        // ads, then the ad loader itself, before the base class destroys the view.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        if (cameraDisposable != null) {
            cameraDisposable.dispose();
        }
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        for (Object old : adInfoList) {
            if (old instanceof ADSuyiNativeAdInfo) {
                ((ADSuyiNativeAdInfo) old).release();
            }
        }
        adInfoList.clear();
        if (nativeAd != null) {
            nativeAd.release();
        }
        super.onDestroyView();
    }

    /**
     * Banner data is looked up by the same site code that loadBanners sends as SiteType; without
     * it, or when the fragment is no longer attached, the card is hidden.
     */
    private void refreshBanner() {
        ADsBean.DataBean umAdBeanByCode = SaveUserData.getInstance().getUmAdBeanByCode("UM0002");
        if (umAdBeanByCode==null||!this.isAdded()){
            banner_card_view.setVisibility(View.GONE);
            return;
        }
        // IndexFragHelper.bannerProcess builds the banner from the server bean and the held native
        // ads; clicks come back with a position that onBannerClick resolves against the same bean.
        IndexFragHelper.getInstance().bannerProcess(getActivity(),0, umAdBeanByCode, adInfoList, banner_card_view, free_banner,
                i -> onBannerClick(umAdBeanByCode, i));

    }


    /**
     * Requests camera permission only while the activity is alive; the scanner opens only from
     * onGrant, and a total rejection does nothing.
     */
    private void checkCameraAndScan(View v) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
                @Override
                public void onDispose(Disposable d) {
                    cameraDisposable = d;
                }

                @Override
                public void onRejectTotally() {
                }

                @Override
                public void onGrant() {
                    startScanner();
                }
            });
        }
    }

    private void startScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }


    /**
     * Runs on the main thread because onPageRefresh touches views; any change of job intention
     * reloads banners, shortcuts and intention tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChanged(JobIntentionChangedEvent event) {
        onPageRefresh();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the top by statusBarHeight so the header sits below the status bar, and sets the
        // height to 88 dp plus that padding so the padding does not eat into the 88 dp.
        coordinatorLayout.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams params = coordinatorLayout.getLayoutParams();
        params.height = ConvertUtils.dp2px(88) + statusBarHeight;
        coordinatorLayout.setLayoutParams(params);
    }

    private void startLocating() {
        // Unregisters any earlier listener first, so repeated refreshes do not leave several
        // callbacks registered.
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Fixes that are null or have latitude exactly 0.0 are ignored and the listener
                // stays registered for a later update.
                if (tencentLocation == null || tencentLocation.getLatitude() == 0.0) {
                    return;
                }
                LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude() + " , "
                        + tencentLocation.getLongitude() + "    error: " + errorCode
                        + "   reason: " + reason);
                NoahLocationManager.getInstance().setLocationInfo(tencentLocation);

                // The listener removes itself after the first valid fix, so each startLocating
                // yields at most one banner and ad load.
                NoahLocationManager.getInstance().removeLocationListener(this);
                LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                cityCode = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
                // regionNo ends up as cityCode, or empty when cityCode is empty, and is then sent
                // by loadBanners.
                regionNo= cityCode.length() > 0 ?cityCode: "";
                loadBanners();
                nativeAd.loadAd("YOUR_NATIVE_AD_POS_ID", ADSuyiConstant.NATIVE_AD_COUNT);
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::" + "    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };
        // While the stored flag is true (its default), location is requested on any device; once
        // it is false, Huawei devices request only when the location service is on.
        Boolean locationPermission = SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true);
        if (locationPermission) {
            startLocationUpdates();
        } else {
            if (!DeviceUtil.isHuaWei()) {
                startLocationUpdates();
            } else {
                //华为手机，仅在开启定位服务时请求定位
                if (DeviceUtil.isLocServiceEnable(getContext())) {
                    startLocationUpdates();
                }
            }
        }
    }

    /**
     * 获取快捷招聘入口
     */
    private void loadQuickItems() {
        // Fetches the shortcut list; both success and failure hide the status layout and stop the
        // refresh spinner.
        requestData("NoahBring/OpenService/V1/Space/GetHomeQuickList", null,  GetHomeQuickListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String path) {
                statusLayout.hidden();
                outerSwipeLayout.setRefreshing(false);
                GetHomeQuickListBean recommendJobTopBean = (GetHomeQuickListBean) bean;
                if (recommendJobTopBean == null || recommendJobTopBean.getData() == null) {
                    return;
                }
                // Shortcuts are split into pages of 10. With 23 items, i takes 0, 10 and 20: the
                // first two give subList(0, 10) and subList(10, 20), and at 20 the check 30 >= 23
                // makes the last page subList(20, 23).
                int groupNum = 10;

                List<GetHomeQuickListBean.DataBean> data = recommendJobTopBean.getData();
                int size = data.size();
                ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> basket = new ArrayList<>();
                for (int i = 0; i < size; i = i + groupNum) {
                    if (i + groupNum >= data.size()) {
                        //如果是最后一个分组，直接添加到basket中
                        basket.add(new ArrayList<>(data.subList(i, data.size())));
                    } else {
                        //截取一组添加到basket中
                        basket.add(new ArrayList<>(data.subList(i, i + groupNum)));
                    }
                }
                // Height is 95 dp only when there is a single page of at most 5 items (one row);
                // any other case gets 190 dp for two rows.
                if (basket.size() == 1 && basket.get(0).size() <= 5) {
                    // 一行菜单
                    topMenusVp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(95)));
                } else {
                    // 2行菜单
                    topMenusVp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(190)));
                }
                topMenusVp.setAdapter(new TopMenusAdapter(basket));
            }

            @Override
            public void onFail(int code, String msg, boolean http) {
                statusLayout.hidden();
                outerSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取求职意向
     */
    private void loadPurposes() {
        // Fetches the user's job intentions; a null or empty purpose list leaves the current tabs
        // as they are.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose", null, PurposeEntNature.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String path) {
                outerSwipeLayout.setRefreshing(false);
                PurposeEntNature purposesBean = (PurposeEntNature) bean;
                if (purposesBean != null && purposesBean.getData() != null && purposesBean.getData().getPurpose() != null) {
                    List<PurposeBean> purposes = purposesBean.getData().getPurpose();
                    if (!purposes.isEmpty()) {
                        setPurposeTabs(purposes);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg, boolean http) {
                outerSwipeLayout.setRefreshing(false);
            }
        });
    }

    private void loadBanners() {
        // Sends the current regionNo, which is empty before the first location fix.
        Map map = RequestMapData.singleMap();
        //按定位到的城市编码请求数据
        map.put("RegionNo", regionNo);
        map.put("SiteType", "UM0002");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String path) {
                statusLayout.hidden();
                ADsBean adBeans = (ADsBean) bean;
                if (adBeans == null || adBeans.getData() == null) {
                    return;
                }
                List<ADsBean.DataBean> data = adBeans.getData();
                // Caches every returned entry under its site number in SaveUserData, where
                // refreshBanner reads it back; entries without a site number are skipped.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getSiteNo() != null) {
                        if (data.get(i) != null) {
                            SaveUserData.getInstance().setUmAdBean(data.get(i).getSiteNo(), data.get(i));
                        }
                    }
                }
                refreshBanner();
            }

            @Override
            public void onFail(int code, String msg, boolean http) {
                statusLayout.hidden();
            }
        });
    }

    /**
     * With location service on, banners are reloaded through startLocating once a fix arrives;
     * otherwise they are reloaded right away with the existing regionNo.
     */
    private void onPageRefresh() {
        if (DeviceUtil.isLocServiceEnable(getContext())) {
            //请求banner广告
            startLocating();
        } else {
            loadBanners();
        }
        loadQuickItems();
        loadPurposes();
    }

    /**
     * 开启定位
     */
    private void startLocationUpdates() {
        // Does nothing once the activity is gone or finishing, since the permission helper needs a
        // live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                // Banners are also loaded here, from the permission request's onDispose callback,
                // using whatever regionNo is set at that moment.
                locationDisposable = d;
                loadBanners();
            }

            @Override
            public void onGrant() {
                // The listener registered here is the one startLocating just created; it
                // unregisters itself after the first valid fix.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

}
