/*
 * Shows a job-search screen for one recruitment type. It has a background image and title behind a
 * draggable bottom sheet, and the sheet holds a tab strip over a ViewPager of job-list fragments:
 * one per job intention plus an optional recommend page. initUi sets up the title bar, sizes the
 * sheet after the first layout, opens it and collapses it 800 ms later, binds the indicator to the
 * pager and fetches intentions. Each successful fetch, and each IntentionChangedEvent, runs
 * updatePurposeTabs. That method rebuilds tabTitles and reuses, refreshes, adds or removes
 * fragments so that tab i and page i stay paired. fragments and tabTitles stay null until the
 * first fetch, so the tab strip starts empty.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.PurposeBean;
import cn.telveza.recruit.bean.PurposeEntNature;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui2.normal.index.NormalIntentionActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.viewslib.view.bottomsheet.MyViewPagerBottomSheetBehavior;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

/**
 * 个人端-找工作页面
 */
public class NormalFindRecruitActivity extends BaseActivity {

    /**
     * Values for the "type" extra; initUi treats any value other than TYPE_SOCIAL like
     * TYPE_SCHOOL.
     */
    public static final int TYPE_SOCIAL = 0;
    public static final int TYPE_SCHOOL = 1;


    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Found inside the toolbar by the title bar provider, not bound by ButterKnife; the sheet
     * callback writes the page title into it.
     */
    private TextView toolbarTitleTv;

    @BindView(R.id.pageBgIv)
    ImageView pageBgIv;
    @BindView(R.id.pageTitleTv)
    TextView pageTitleTv;
    @BindView(R.id.bottomSheetRl)
    RelativeLayout bottomSheetRl;
    @BindView(R.id.sheetTopFl)
    FrameLayout sheetTopFl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    @BindView(R.id.addNewIntentionIv)
    ImageView addNewIntentionIv;

    /**
     * Pages of the pager, kept in the same order as tabTitles; every entry is cast to
     * NormalFindHomeListFragment, so nothing else may be added.
     */
    private List<Fragment> fragments;

    private List<String> tabTitles;

    private int pageType;
    private String pageTitle;

    /**
     * The sheet behaviour is shared with every list fragment through setBehaviour.
     */
    private MyViewPagerBottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private String regionCode;


    /**
     * The two extras written here are read back in initUi under the same keys, and the result is
     * delivered to the caller's requestCode.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int type, String regionCode) {
        Intent intent = new Intent(context, NormalFindRecruitActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("regionCode", regionCode);
        context.startActivityForResult(intent, requestCode);
    }

    public String getIntentRegionCode() {
        // Holds the value captured in initUi, so it is null before initUi runs or when the extra
        // was not supplied.
        return regionCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_find_recruit;
    }

    @Override
    protected void initUi() {
        super.initUi();

        //将状态栏设置成透明状态
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);


        regionCode = getIntent().getStringExtra("regionCode");
        // The provider returns an empty title, so the toolbar shows text only when the sheet
        // callback sets it; the top margin keeps the bar below the translucent status bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {


            @Override
            protected void getToolbar(Toolbar toolbar) {
                //然后在里面找控件设置
                toolbarTitleTv = toolbar.findViewById(R.id.title_tv);
                toolbarTitleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
                toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, getTheme()));
            }

            @Override
            protected boolean needTopMargin() {
                return true;
            }

            @Override
            protected String getTitle() {
                return "";
            }


            @Override
            protected void needUpdateStateViews(List<View> viewsList) {

            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.title_back_bg, context.getTheme());
            }

            @Override
            public void updateState(float stateOffset) {

            }
        });


        Intent intent = getIntent();
        pageType = intent.getIntExtra("type", TYPE_SOCIAL);
        // The title string is chosen here and reused by the sheet callback when the sheet is
        // expanded.
        pageTitle = pageType == TYPE_SOCIAL ? "社招" : "校招";

        pageBgIv.setImageResource((pageType == TYPE_SOCIAL ? R.mipmap.find_social_img : R.mipmap.find_school_img));

        pageTitleTv.setText(pageTitle);

        //布局完成后再计算底部面板的高度
        pageTitleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {

                //获取view相对于窗口的位置
                int[] location = new int[2];
                pageTitleTv.getLocationInWindow(location);

                // The peek height leaves the title plus 50dp visible above the sheet; e.g. title
                // at y=300px, 60px tall, 50dp=150px at 3x density gives topY 510, so on a 2340px
                // screen the peek is 1830px.
                int topY = location[1] + pageTitleTv.getHeight() + ConvertUtils.dp2px(50);
                CoordinatorLayout.LayoutParams sheetLayoutParams = (CoordinatorLayout.LayoutParams) bottomSheetRl.getLayoutParams();
                // The expanded sheet height stops 45dp below the status bar, e.g. 2340 - 90 - 135
                // = 2115px, which leaves room for the toolbar.
                sheetLayoutParams.height = NZPApplication.SCREEN_HEIGHT - QMUIStatusBarHelper.getStatusbarHeight(NormalFindRecruitActivity.this) - ConvertUtils.dp2px(45);
                MyViewPagerBottomSheetBehavior.from(bottomSheetRl).setPeekHeight(NZPApplication.SCREEN_HEIGHT - topY);
                bottomSheetRl.setLayoutParams(sheetLayoutParams);
                //只需计算一次，移除监听器
                pageTitleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });



        // Opening the sheet and then collapsing it after a delay plays an initial slide-down; the
        // peek height set after layout decides where it stops.
        bottomSheetBehavior = MyViewPagerBottomSheetBehavior.from(bottomSheetRl);
        // 3: 展开
        bottomSheetBehavior.setState(3);

        // 延迟800ms后折叠底部面板
        pageTitleTv.postDelayed(() -> collapseBottomSheet(), 800);


        // Hiding is allowed, but the callback below turns the hidden state back into collapsed, so
        // a drag past the peek springs back instead of leaving the sheet off screen.
        bottomSheetBehavior.setHideable(true);

        bottomSheetBehavior.addBottomSheetCallback(new MyViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 2: 自动滑动中，3: 展开，5: 隐藏，4: 折叠
                if (newState != 2) {
                    // The toolbar shows the page title only while the sheet is fully expanded;
                    // during settling the previous text is kept.
                    toolbarTitleTv.setText(newState == 3 ? pageTitle : "");
                }
                if (newState == 5) {
                    bottomSheetBehavior.setState(4);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // With up to 10 pages retained on each side, switching tabs normally keeps each list
        // fragment alive instead of recreating it.
        contentVp.setOffscreenPageLimit(10);

        addNewIntentionIv.setOnClickListener(this::onAddIntentionClick);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.5f);
        //不按宽度平均分配标签
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // tabTitles is null until the first successful fetch, so the navigator has no tabs
                // at first.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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

                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                // Reads the same list as getCount, so each index asked for here exists in
                // tabTitles.
                String titleText = tabTitles.get(index);
                titleView.setText(titleText);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_19));
                titleView.setMinScale(0.8f);
                // With 5dp margins on both sides plus the 20dp divider below, adjacent tab texts
                // end up 30dp apart.
                titleView.setMarginEnd(ConvertUtils.dp2px(5));
                titleView.setMarginStart(ConvertUtils.dp2px(5));
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#050500"));
                // Clicking a tab only moves the pager; the indicator then follows through the
                // ViewPagerHelper binding.
                titleView.setOnClickListener((clickView) -> selectPage(index, clickView));
                return titleView;
            }

            private void selectPage(int index, View clickView) {
                contentVp.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty ColorDrawable whose intrinsic width serves as the gap drawn between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {

            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(NormalFindRecruitActivity.this, 20);
            }
        });
        // Pager scroll and page changes drive the indicator's position and selection.
        ViewPagerHelper.bind(magic_indicator, contentVp);

        // First load of intentions; until it succeeds the pager has no adapter and no pages.
        requestPurposeData();
    }

    /**
     * 收缩底部面板
     */
    private void collapseBottomSheet() {
        // 4: 折叠
        bottomSheetBehavior.setState(4);
    }

    /**
     * Delivered on the main thread because updatePurposeTabs changes views and the pager adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChangedEvent(IntentionChangedEvent event) {
        requestPurposeData();
    }

    private void onAddIntentionClick(View view) {
        // No result is handled here; the tabs refresh through onIntentionChangedEvent.
        NormalIntentionActivity.launchActivity(this, -1);
    }

    /**
     * 根据意向列表更新标签和页面
     *
     * @param purposeBeanList
     */
    private void updatePurposeTabs(final List<PurposeBean> purposeBeanList) {
        // Titles are rebuilt from scratch on every call, while fragments are kept and reused where
        // possible, so each title must be re-added in the same order as its page.
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        } else {
            tabTitles.clear();
        }

        // Read on every call, so changing this setting between refreshes adds or removes the
        // recommend page.
        boolean isShowNorRecommendFragment = SaveUserData.getInstance().isShowNorRecommendFind();
        if (isShowNorRecommendFragment) {
            tabTitles.add("推荐");
        }

        // sourceType is 1 for social and 2 for any other page type, and is passed to every new
        // fragment.
        int sourceType = pageType == TYPE_SOCIAL ? 1 : 2;

        if (fragments == null || fragments.isEmpty()) {
            fragments = new ArrayList<>();

            //只有当isShowNorRecommendFragment：true,才去设置值
            if (isShowNorRecommendFragment) {
                NormalFindHomeListFragment fragment = NormalFindHomeListFragment.newInstance("", sourceType);
                fragment.setBehaviour(bottomSheetBehavior);
                fragments.add(fragment);
            }
        } else {
            //判断是否已有推荐页（意向id为空）
            boolean hasTempFragment = false;
            for (int i = 0; i < fragments.size(); i++) {
                // The recommend page is the one created with an empty intention id.
                if (TextUtils.isEmpty(((NormalFindHomeListFragment) fragments.get(i)).getPkPeId())) {
                    hasTempFragment = true;
                }
            }
            if (isShowNorRecommendFragment && !hasTempFragment) {
                NormalFindHomeListFragment recommendFragment = NormalFindHomeListFragment.newInstance("", sourceType);
                recommendFragment.setBehaviour(bottomSheetBehavior);
                // Inserted at index 0 so it lines up with the recommend title added first to
                // tabTitles.
                fragments.add(0, recommendFragment);
            } else if (!isShowNorRecommendFragment && hasTempFragment) {
                // Removes only the first fragment with an empty id, then stops.
                for (Iterator<Fragment> fragIterator = fragments.iterator(); fragIterator.hasNext(); ) {
                    Fragment next = fragIterator.next();
                    if (TextUtils.isEmpty(((NormalFindHomeListFragment) next).getPkPeId())) {
                        fragIterator.remove();
                        break;
                    }
                }
            }
        }
        // requestPurposeData only calls this with a non-empty list, so this branch always runs
        // from there.
        if (purposeBeanList != null && !purposeBeanList.isEmpty()) {
            int dataPurposeCount = purposeBeanList.size();
            int fragmentPurposeCount = fragments.size();
            if (isShowNorRecommendFragment) {
                // Counts only intention pages by leaving out the recommend page; clamped so it
                // never goes below 0.
                fragmentPurposeCount = Math.max(fragmentPurposeCount - 1, 0);
            }
            // Enough intentions for every existing page. For example, with the recommend page
            // shown, 2 fragments and 3 intentions, fragment 1 is refreshed with intention 0 and
            // new fragments are appended for intentions 1 and 2, for 4 pages under 4 titles.
            if (dataPurposeCount >= fragmentPurposeCount) {
                PurposeBean positionBean;
                for (int i = 0; i < fragmentPurposeCount; i++) {
                    positionBean = purposeBeanList.get(i);
                    tabTitles.add(positionBean.getPositionName());

                    //不是tempFragment
                    Fragment currenFragment = fragments.get(isShowNorRecommendFragment ? i + 1 : i);
                    if (currenFragment instanceof NormalFindHomeListFragment) {
                        ((NormalFindHomeListFragment) currenFragment).setNewIdAndRefresh(positionBean.getPK_PEID());
                    }
                }

                NormalFindHomeListFragment newFragment;
                // Appends pages for intentions beyond the existing ones, in list order after all
                // reused pages.
                for (int i = fragmentPurposeCount; i < dataPurposeCount; i++) {
                    positionBean = purposeBeanList.get(i);
                    tabTitles.add(positionBean.getPositionName());

                    newFragment = NormalFindHomeListFragment.newInstance(positionBean.getPK_PEID(), sourceType);
                    newFragment.setBehaviour(bottomSheetBehavior);

                    fragments.add(newFragment);
                }
            } else {
                // Fewer intentions than fragments: skip the recommend page when shown, pair the
                // rest with intentions by position, and remove the surplus. E.g. recommend shown,
                // 5 fragments, 2 intentions: fragments 1 and 2 are refreshed, and 3 and 4 are removed.
                Iterator<Fragment> fragmentIterator = fragments.iterator();
                //显示推荐页时跳过第一个页面
                if (isShowNorRecommendFragment && fragmentIterator.hasNext()) {
                    fragmentIterator.next();
                }
                for (int i = 0; fragmentIterator.hasNext(); i++) {
                    fragmentIterator.next();
                    if (i < dataPurposeCount) {
                        Fragment currenFragment = fragments.get(isShowNorRecommendFragment ? i + 1 : i);
                        if (currenFragment instanceof NormalFindHomeListFragment) {
                            PurposeBean positionBean = purposeBeanList.get(i);
                            tabTitles.add(positionBean.getPositionName());
                            currenFragment = fragments.get(isShowNorRecommendFragment ? i + 1 : i);
                            ((NormalFindHomeListFragment) currenFragment).setNewIdAndRefresh(positionBean.getPK_PEID());
                        }
                    } else {
                        fragmentIterator.remove();
                    }
                }
            }
        }
        // Read before the adapter changes so the user stays on the same tab when possible.
        int currentItem = contentVp.getCurrentItem();
        // The adapter is created once, on the first update; later calls hand the modified list to
        // the same adapter.
        if (contentVp.getAdapter() == null) {
            DynamicFragAdapter dynamicFragAdapter = new DynamicFragAdapter(getSupportFragmentManager(), fragments);
            contentVp.setAdapter(dynamicFragAdapter);
        } else {
            DynamicFragAdapter dynamicFragAdapter = ((DynamicFragAdapter) contentVp.getAdapter());
            dynamicFragAdapter.updateData(fragments);
        }

        //防止当前位置超出标签数量
        currentItem = Math.min(currentItem, tabTitles.size() - 1);

        // Makes the navigator re-read getCount and rebuild its title views from the new tabTitles.
        magic_indicator.getNavigator().notifyDataSetChanged();
        contentVp.setCurrentItem(currentItem);
    }

    /**
     * 请求职位意向数据
     */
    private void requestPurposeData() {
        // Fetches the user's intentions with no parameters and parses the response as
        // PurposeEntNature. Only a non-empty intention list updates the tabs; a null body, a null
        // or empty list, or a failure leaves the current pages unchanged.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetHomePositionPurpose", null, PurposeEntNature.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String responeCode) {
                PurposeEntNature userPurposeBean = (PurposeEntNature) data;
                if (userPurposeBean != null) {
                    if (userPurposeBean.getData() != null) {
                        if (userPurposeBean.getData().getPurpose() != null && !userPurposeBean.getData().getPurpose().isEmpty()) {
                            List<PurposeBean> purposeBeanList = userPurposeBean.getData().getPurpose();
                            updatePurposeTabs(purposeBeanList);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error, boolean canHandle) {

            }
        });
    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this activity into the event bus that delivers IntentionChangedEvent
        // to onIntentionChangedEvent.
        return true;
    }
}
