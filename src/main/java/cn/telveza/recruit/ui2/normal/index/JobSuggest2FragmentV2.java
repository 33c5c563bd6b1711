/*
 * Builds the home recommendation screen: a header made of a banner, a paged quick-menu grid, a
 * notice flipper, a job fair strip, a famous-enterprise block, live rooms and a row of
 * enterprise-nature tabs, placed above a paged list of enterprise rows mixed with ad cards.
 * initView hands an ActionProvider to AutoLoadMoreMultiLayout. Inflating the header calls
 * onPageRefresh, which fires six independent requests, and each of their callbacks hides the
 * loading view. Picking a tab stores it in currentTab and restarts paging through refreshRecommend
 * and loadRecommends, which track pageIndex and totalCount. regionId is shared by every request
 * and is only changed through setCityAddressId. scrollDistance drives the scroll-to-top button and
 * the parent's pull-to-refresh switch.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.SkinResManager;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.BringCardBean;
import cn.telveza.recruit.bean.EntNatureBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import cn.telveza.recruit.bean.FamousEnterpriseBean;
import cn.telveza.recruit.bean.GetHomeNoticeListBean;
import cn.telveza.recruit.bean.GetHomeQuickListBean;
import cn.telveza.recruit.bean.HomeRecommendsListBean;
import cn.telveza.recruit.bean.IndexLivingBean;
import cn.telveza.recruit.bean.RecruitMeetingBean;
import cn.telveza.recruit.bean.WorkPositionBean;
import cn.telveza.recruit.bean.job.EnterpriseFollowedBean;
import cn.telveza.recruit.event.EnterpriseFollowedEvent2;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.net.NetworkUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.circle2.adapter.Circle2AdHelper;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.famous.FamousRankingActivity;
import cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;
import cn.telveza.recruit.wigt.scrollslide.HorizontalScrollSlideView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版本首页推荐
 */
public class JobSuggest2FragmentV2 extends BaseFragment {
    /**
     * Item-type values that InnerAdapter maps to layouts. Each row's item type picks its layout
     * and its binding path (ad card or enterprise row).
     */
    private static final int ITEM_TYPE_AD = 2;
    private static final int ITEM_TYPE_JOB = 100;
    /**
     * Bundle keys shared by newInstance, which writes them, and initIntentData, which reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * List container that owns the RecyclerView, paging and the empty view. Its behaviour is
     * driven by the ActionProvider set in initView.
     */
    @BindView(R.id.autoLoadMultiLayout)
    AutoLoadMoreMultiLayout<HomeRecommendsListBean.RowsBean> autoLoadMultiLayout;
    @BindView(R.id.playerFab)
    FloatingActionButton playerFab;
    @BindView(R.id.scrollToTopIb)
    ImageButton scrollToTopIb;
    @BindView(R.id.statusLayout)
    StatusLayout statusLayout;
    /**
     * 头布局
     */
    private FreeBanner freeBanner;
    private CardView bannerCardView;
    private ViewPager topMenusPager;
    private ViewFlipper newsFlipper;
    private LinearLayout recruitTitlePart;
    private HorizontalScrollSlideView recruitMeetingScroll;
    private MagicIndicator magicIndicator;
    private FrameLayout topVoicePart;
    private IndexLivingLayout livingLayout;
    private IndexFamousLayout famousLayout;
    private View myNameBackground;
    
    /**
     * Multi-type adapter for the recommendation list. It is created with no data and filled page
     * by page through autoLoadMultiLayout.onLoadDataResult.
     */
    private InnerAdapter recommendAdapter;
    
    /**
     * Running sum of vertical scroll deltas in pixels. A value of 0 or less is treated as "list at
     * top" when enabling the parent's refresh. A value above 5000 shows the scroll-to-top button.
     */
    private int scrollDistance;
    /**
     * One KeyHolder per natureList entry, in the same order as the indicator titles, so a tab
     * index reads its key straight from this list. setupTabs rebuilds it.
     */
    private final ArrayList<KeyHolder> tabHolders = new ArrayList<>();
    /**
     * A single builder reused for every enterprise line and every job line. It must be cleared
     * before each use, or text from the previous row would carry over.
     */
    private final StringBuilderUtil descBuilder = new StringBuilderUtil();
    /**
     * Count of recommendation pages loaded so far. It is 0 right after refreshRecommend, and the
     * next request asks for pageIndex + 1.
     */
    private int pageIndex;
    /**
     * Total row count reported by the server in the last successful page. It is passed back to the
     * list together with pageIndex.
     */
    private int totalCount;
    /**
     * Row whose enterprise body was tapped most recently. onEnterpriseFollowedEvent2 repaints its
     * like icon when the detail screen reports a follow change.
     */
    private BaseViewHolder pendingHolder;
    /**
     * Region value sent by every header and list request, under the keys RegionID, RegionCode or
     * RegionNo depending on the endpoint.
     */
    private String regionId;
    /**
     * Index of the chosen tab. -1 means none has been chosen yet, and setupTabs then starts at 0.
     */
    private int selectedTab = -1;
    /**
     * Tab whose key is sent as EntNature. While it is null, loadRecommends sends "0" instead.
     */
    private KeyHolder currentTab;
    private String extraParam;
    /**
     * Source list for the tabs. It comes from the arguments or from onRefreshBottomList, and each
     * entry's value and name become a KeyHolder.
     */
    private List<EntNatureBean> natureList;
    
    public JobSuggest2FragmentV2() {
    }
    
    /**
     * 请在此方法内获取fragment参数 初始化过程
     */
    @Override
    protected void initIntentData() {
        // Reads back what newInstance stored. With no arguments natureList stays null, so
        // setupTabs later returns without building tabs.
        super.initIntentData();
        if (getArguments() != null) {
            // Unchecked cast of the serialized list; the list must have been put under ARG_PARAM1
            // by newInstance.
            natureList = (List<EntNatureBean>) getArguments().getSerializable(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }
    
    @Override
    protected void initView(View rootView) {
        // Wires the list, scroll tracking and loading view, then sets up the flipper and tabs.
        // setupFlipper and setupTabs use views that getHeaderView assigns, so the header has to
        // exist before those two calls run.
        super.initView(rootView);
        recommendAdapter = new InnerAdapter(null);
        // Starts empty so requests made before setCityAddressId always send a non-null region
        // value.
        regionId = "";
        // The provider connects list events to this fragment. Pull-to-refresh restarts paging, the
        // end of the list loads the next page, and the header is built on demand.
        autoLoadMultiLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<HomeRecommendsListBean.RowsBean>() {
            @Override
            public void onRefreshList() {
                refreshRecommend();
            }
            
            @Override
            public void loadNextPage() {
                loadRecommends();
            }
            
            @Override
            public int[] getPageAndTotalSize() {
                // Reports progress to the list. For example, after two pages with a server total
                // of 35 this returns {2, 35}.
                return new int[]{pageIndex, totalCount};
            }
            
            @Override
            public ViewGroup getHeaderView() {
                // Inflates the header and looks up every header view, then calls onPageRefresh
                // last, because the loaders write straight into these fields.
                LinearLayout headerView1 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_job_suggest2_header, null);
                myNameBackground = headerView1.findViewById(R.id.myNameBackGroundTv);
                // The skin's top image is loaded asynchronously and applied as the background once
                // it arrives. With no image configured the background is cleared.
                String userHomeTopImage = SkinResManager.getInstance().getUserHomeTopImage();
                if (!TextUtils.isEmpty(userHomeTopImage)) {
                    ImageLoaderHelper.loadUrlImage(getContext(), userHomeTopImage, new ImageLoaderHelper.SimpleImageLoadListener() {
                        @Override
                        public void loadImageCompleted(Drawable resource) {
                            super.loadImageCompleted(resource);
                            myNameBackground.setBackground(resource);
                        }
                    });
                } else {
                    myNameBackground.setBackground(null);
                }
                bannerCardView = headerView1.findViewById(R.id.banner_card_view);
                freeBanner = headerView1.findViewById(R.id.free_banner);
                topMenusPager = headerView1.findViewById(R.id.topMenusVp);
                newsFlipper = headerView1.findViewById(R.id.vf_news);
                recruitTitlePart = headerView1.findViewById(R.id.homeRecruit_title_part);
                topVoicePart = headerView1.findViewById(R.id.home_topVoice_part);
                recruitMeetingScroll = headerView1.findViewById(R.id.scroll_inner_hsv);
                
                famousLayout = headerView1.findViewById(R.id.tabBlockLayout);
                FrameLayout magicIndicatorFl = headerView1.findViewById(R.id.magicIndicatorFl);
                magicIndicator = headerView1.findViewById(R.id.magic_indicator);
                livingLayout = headerView1.findViewById(R.id.indexLivingLayout);
                RelativeLayout openGroupAndRedEnvelope = headerView1.findViewById(R.id.open_intent_rl);
                
                // 打开名企排行
                LinearLayout seeAllAddressLl = headerView1.findViewById(R.id.seeAllAddressLl);
                // Opens the famous-enterprise ranking screen with request code -1.
                seeAllAddressLl.setOnClickListener(view -> {
                    FamousRankingActivity.launchActivity(getActivity(), -1);
                });
                
                // 更多菜单
                ImageView openMoreMenuIv = headerView1.findViewById(R.id.openMoreMenuIv);
                openMoreMenuIv.setOnClickListener(view -> {
                    // A repeat tap that SystemWrapperUtil.isFastClick(300) flags is ignored, so
                    // the menu is not toggled twice.
                    if (SystemWrapperUtil.isFastClick(300)) return;
                    Fragment parentFragment = getParentFragment();
                    // The menu lives in the parent, so this only works when the fragment is hosted
                    // inside IndexNormalFragment2.
                    if (parentFragment instanceof IndexNormalFragment2) {
                        ((IndexNormalFragment2) parentFragment).toggleMenuLayout();
                    }
                });
                
                onPageRefresh();
                return headerView1;
            }
            
            @Override
            public void onItemChildClick(BaseQuickAdapter<HomeRecommendsListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
                // Only joinTv is handled here; convertRecommendItem registers it as a child click.
                // The enterprise detail opens with the extra flag 1, while a tap on the row body
                // opens it without that flag.
                if (view.getId() == R.id.joinTv) {
                    HomeRecommendsListBean.RowsBean item = adapter.getItem(position);
                    // Each level is null-checked, so a row without an enterprise ignores the tap.
                    if (item != null && item.getHomeRecommend() != null && item.getHomeRecommend().getEnterprise() != null)
                        EnterpriseDetail2Activity.launchActivity(getActivity(), -1, item.getHomeRecommend().getEnterprise().getPK_EID(), 1);
                }
            }
            
            @Override
            public void onItemClick(BaseQuickAdapter<HomeRecommendsListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }
            
            @Override
            public void convert(@NonNull BaseViewHolder helper, HomeRecommendsListBean.RowsBean item) {
            }
        }, recommendAdapter);
        // The list's own swipe refresh is off. The parent's refresh is switched on and off through
        // updateRefreshEnable instead.
        autoLoadMultiLayout.setSwipeRefreshLayoutEnable(false);
        // Light grey list background, behind the cards and around them.
        autoLoadMultiLayout.getRecyclerView().setBackgroundColor(Color.parseColor("#F9F9F9"));
        
        autoLoadMultiLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, scrolling down 3000 px and then 2500 px gives 5500, so the button
                // shows. Scrolling back up by the same amount returns the sum to 0, which hides
                // the button and lets the parent refresh again.
                scrollDistance += dy;
                scrollToTopIb.setVisibility(scrollDistance > 5000 ? View.VISIBLE : View.GONE);
                updateRefreshEnable();
            }
        });
        // Empty-view style 1 of AutoLoadMoreMultiLayout, shown through emptyListProcess when no
        // rows are loaded.
        autoLoadMultiLayout.setEmptyViewByType(1);
        scrollToTopIb.setOnClickListener(this::onScrollTopClick);
        // Shows a loading placeholder until the first header request callback calls
        // statusLayout.hidden().
        statusLayout.setLoadingView(LayoutInflater.from(getActivity()).inflate(R.layout.shining_loading_view, null));
        statusLayout.loading();
        setupFlipper();
        // selectTab is passed as the tab listener. setupTabs may return without tabs when offline
        // or when natureList is empty, and then no recommendation page is requested from here.
        setupTabs(this::selectTab);
        // The floating player button stays hidden on this screen.
        playerFab.setVisibility(View.GONE);
    }
    
    /**
     * Mirrors a follow change onto the row whose body was tapped last. pendingHolder is assigned
     * only in onEnterpriseClick, so events that arrive before any row was opened from this list
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseFollowedEvent2(EnterpriseFollowedEvent2 event2) {
        if (pendingHolder == null) return;
        pendingHolder.setImageResource(R.id.likeIv, event2.isFollow ? R.mipmap.like_check_icon : R.mipmap.like_uncheck_icon);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
        // Drops the cached UM0002 ad before reloading, so loadBanner cannot show the previous
        // city's banner if the request fails. regionId itself is not changed here.
        SaveUserData.getInstance().setUmAdBean("UM0002", null);
        loadAds();
    }
    
    /**
     * Requests up to 8 newest job fairs for regionId and rebuilds the horizontal strip. On
     * failure, or when the list comes back empty, both the title row and the strip are hidden.
     */
    private void loadJobFairs() {
        HashMap<String, Object> data = RequestMapData.singleMap();
        data.put("TopNew", "8");
        data.put("RegionID", regionId);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetNewJobFairDetailList", data, RecruitMeetingBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                statusLayout.hidden();
                recruitTitlePart.setVisibility(View.GONE);
                recruitMeetingScroll.setVisibility(View.GONE);
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayout.hidden();
                RecruitMeetingBean recruitMeetingBean = (RecruitMeetingBean) object;
                if (recruitMeetingBean != null && recruitMeetingBean.getData() != null && !recruitMeetingBean.getData().isEmpty()) {
                    recruitTitlePart.setVisibility(View.VISIBLE);
                    recruitMeetingScroll.setVisibility(View.VISIBLE);
                    // Slide-to-bottom is enabled only with three or more fairs. With 2 fairs it is
                    // off, and the list screen can still be reached elsewhere.
                    recruitMeetingScroll.setNeedScrollBottom(recruitMeetingBean.getData().size() >= 3);
                    List<View> itemViews = new ArrayList<>();
                    for (int i = 0; i < recruitMeetingBean.getData().size(); i++) {
                        RecruitMeetingBean.DataBean dataBean = recruitMeetingBean.getData().get(i);
                        // Each card is inflated with the strip as parent but not attached;
                        // setContentViews receives them all at once.
                        RelativeLayout item = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recruit_meeting, recruitMeetingScroll, false);
                        
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(130), ConvertUtils.dp2px(80));
                        params.setMarginEnd(ConvertUtils.dp2px(10));
                        ImageView imageView = item.findViewById(R.id.meeting_iv);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Poster image with 5 dp rounded corners and a default placeholder image.
                        ImageLoaderHelper.loadRoundedImage(getActivity(), imageView,
                                dataBean.getPosterCoverAPPFirstPageImgURL(), R.drawable.meeting_default_image_drawable, ConvertUtils.dp2px(5));
                        
                        TextView nameTv = item.findViewById(R.id.recruit_name_tv);
                        nameTv.setText(dataBean.getName());
                        // The name is set but hidden, so only the poster and the status badge are
                        // visible.
                        nameTv.setVisibility(View.GONE);
                        
                        TextView statusTv = item.findViewById(R.id.status_tv);
                        String state = dataBean.getState();
                        int status = dataBean.getStatus();
                        // The badge background changes only when state text is present. Status 4
                        // and status 0 each pick their own drawable, and every other status keeps
                        // the layout's default.
                        if (!TextUtils.isEmpty(state)) {
                            if (status == 4) {
                                statusTv.setBackgroundResource(R.drawable.meeting_xx_oo_xx);
                            } else if (status == 0) {
                                statusTv.setBackgroundResource(R.drawable.meeting_xx_oo_xx_oo);
                            }
                        }
                        statusTv.setText(dataBean.getState());
                        
                        item.setOnClickListener((v) -> openJobFair(dataBean, v));
                        itemViews.add(item);
                    }
                    // Replaces the strip contents. Sliding past the end opens the full job fair
                    // list.
                    recruitMeetingScroll.setContentViews(itemViews);
                    recruitMeetingScroll.setOnSlideBottomListener(this::openJobFairList);
                } else {
                    recruitTitlePart.setVisibility(View.GONE);
                    recruitMeetingScroll.setVisibility(View.GONE);
                }
            }
            
            /**
             * 打开招聘会
             */
            private void openJobFair(RecruitMeetingBean.DataBean dataBean, View v) {
                // Fairs open through their link via SchemeFilterActivity. A fair without a link
                // only shows a data-error toast.
                if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
                    String linkUrl = dataBean.getLinkUrl();
                    SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse(linkUrl));
                } else {
                    ToastUtils.showToastShort("数据错误");
                }
            }
            
            /**
             * 打开招聘会列表
             */
            private void openJobFairList() {
                // Fixed in-app scheme for the job fair list, routed through the same scheme
                // handler.
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse("noah://JobFair"));
            }
        });
    }
    
    private void selectTab(int position) {
        // Clamps position into [0, size − 1]. For example, 7 with 5 tabs becomes 4, and −3 becomes
        // 0.
        if (position < 0) {
            selectedTab = 0;
        } else if (position >= tabHolders.size()) {
            selectedTab = tabHolders.size() - 1;
        } else {
            selectedTab = position;
        }
        // With no tabs there is no key to select, so the list is not reloaded.
        if (tabHolders.isEmpty()) return;
        selectedTab = selectedTab >= tabHolders.size() ? tabHolders.size() - 1 : selectedTab;
        currentTab = tabHolders.get(selectedTab);
        
        // Keeps the indicator in step when selection comes from setupTabs rather than a tap.
        magicIndicator.onPageSelected(selectedTab);
        // Every selection, including re-selecting the same tab, clears the list and loads page 1
        // for the new EntNature.
        refreshRecommend();
    }
    
    /**
     * Books a live room by its pkRid. Success always toasts. Failure toasts the server message
     * only when the request layer has not handled it already.
     */
    private void subscribeLive(String pkRid) {
        HashMap<String, Object> data = RequestMapData.singleMap();
        data.put("pkRid", pkRid);
        requestData("NoahActivity/OpenService/V1/Live/Subscribe", data, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                if (!isExistsHandler) ToastUtils.showToastShort(message);
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastShort("预约成功");
            }
        });
    }
    
    /**
     * 让Java 生成头布局
     */
    private LinearLayout buildQuickRow(GetHomeQuickListBean.DataBean... dataBeans) {
        // Lays out the given quick items in one horizontal row. A weight-1 Space goes between
        // neighbours but not after the last item, so 3 items become item, space, item, space,
        // item, and the two spaces split the leftover width evenly.
        LinearLayout result = new LinearLayout(getContext());
        result.setOrientation(LinearLayout.HORIZONTAL);
        
        for (int i = 0; i < dataBeans.length; i++) {
            LinearLayout itemRoot = (LinearLayout) View.inflate(getContext(), R.layout.job_suggest_top_items, null);
            ImageView imageView = itemRoot.findViewById(R.id.iconIv);
            // Icons are cached as decoded resources on disk, so pages rebuilt by the pager reload
            // quickly.
            Glide.with(getContext()).load(dataBeans[i].getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
            TextView nameTv = itemRoot.findViewById(R.id.nameTv);
            nameTv.setText(dataBeans[i].getText());
            // Copy of the loop index that the click lambda can capture.
            final int finalI = i;
            itemRoot.setOnClickListener((view) -> onQuickItemClick(dataBeans, finalI, view));
            result.addView(itemRoot);
            if (i != dataBeans.length - 1) {
                Space space = new Space(getContext());
                space.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                result.addView(space);
            }
        }
        return result;
    }
    
    /**
     * 首页职位列表Item的处理
     */
    private void convertRecommendItem(@NonNull BaseViewHolder helper, HomeRecommendsListBean.RowsBean item) {
        // Fills one enterprise card: the header (logo, name, description, follow state) and one
        // line per job. The enterprise block is bound only when an enterprise is present.
        final HomeRecommendsListBean.HomeRecommendBean itemData = item.getHomeRecommend();
        QMUIFrameLayout shadowFl = helper.getView(R.id.shadowFl);
        // Rounded 10 dp corners on the card's shadow frame.
        shadowFl.setRadius(ConvertUtils.dp2px(10), 0);
        final EnterpriseBean enterprise = itemData.getEnterprise();
        
        if (enterprise != null) {
            // A body tap records this holder as pendingHolder before the detail screen opens, so a
            // follow change made there can be mirrored here.
            helper.setOnClickListener(R.id.itemBodyLl, (view) -> onEnterpriseClick(helper, enterprise, view));
            // Initial like icon comes from the list data. Later changes come from followEnterprise
            // or the follow event.
            helper.setImageResource(R.id.likeIv, itemData.isFollowed() ? R.mipmap.like_check_icon : R.mipmap.like_uncheck_icon);
            helper.setOnClickListener(R.id.likeIv, (view) -> onFollowClick(helper, enterprise, view));
            
            QMUIRadiusImageView2 avatarIv = helper.getView(R.id.avatarIv);
            ImageLoaderHelper.loadEnterpriseLogo(getContext(), avatarIv, enterprise.getLogo(), new int[]{ConvertUtils.dp2px(45), ConvertUtils.dp2px(45)});
            // The abbreviation is shown when present, with the full name as fallback.
            helper.setText(R.id.enterpriseNameTv, StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()));
            String locationName;
            // When both city and district exist they are joined as "city·district". Otherwise
            // whichever one is present is used, falling back to an empty string.
            if (!TextUtils.isEmpty(enterprise.getCity()) && !TextUtils.isEmpty(enterprise.getDistrict())) {
                locationName = enterprise.getCity() + "·" + enterprise.getDistrict();
            } else {
                locationName = StringUtil.emptyOther(enterprise.getCity(), StringUtil.emptyOther(enterprise.getDistrict(), ""));
            }
            // The builder is shared with the job lines below, so it is cleared before the
            // enterprise description is built. cutTail then drops the trailing " | " left by the
            // last append.
            descBuilder.clearContent();
            descBuilder.appendWithTail(locationName, " | ")
                    .appendWithTail(enterprise.getScale(), " | ")
                    .appendWithTail(enterprise.getNature(), " | ")
                    .appendWithTail(enterprise.getProfession(), " | ");
            descBuilder.cutTail(" | ");
            helper.setText(R.id.enterpriseDescTv, descBuilder.toString());
        }
        
        LinearLayout jobListLl = helper.getView(R.id.addTwoJobLl);
        // Holders are recycled, so job lines added for an earlier row must be removed or they
        // would pile up under the new one.
        jobListLl.removeAllViews();
        List<WorkPositionBean> workPositionList = itemData.getWorkPosition();
        if (workPositionList != null && !workPositionList.isEmpty()) {
            for (int i = 0; i < workPositionList.size(); i++) {
                final WorkPositionBean workPositionBean = workPositionList.get(i);
                // Null job entries are skipped instead of producing empty lines.
                if (workPositionBean == null) continue;
                LinearLayout jobItem = (LinearLayout) View.inflate(getContext(), R.layout.fragment_job_suggest2_list_item, null);
                TextView nameTv = jobItem.findViewById(R.id.nameTv);
                TextView salaryTv = jobItem.findViewById(R.id.salaryTv);
                TextView itemDescTv = jobItem.findViewById(R.id.itemDescTv);
                nameTv.setText(workPositionBean.getName());
                salaryTv.setText(workPositionBean.getSalary());
                String locationName;
                if (!TextUtils.isEmpty(workPositionBean.getCity()) && !TextUtils.isEmpty(workPositionBean.getDistrict())) {
                    locationName = workPositionBean.getCity() + "·" + workPositionBean.getDistrict();
                } else {
                    locationName = StringUtil.emptyOther(workPositionBean.getCity(), StringUtil.emptyOther(workPositionBean.getDistrict(), ""));
                }
                descBuilder.clearContent();
                descBuilder.appendWithTail(locationName, " | ")
                        .appendWithTail(workPositionBean.getWorkTime(), " | ")
                        .appendWithTail(workPositionBean.getDegree(), " | ");
                // Jobs whose PK_WPID contains "nkp" get an extra "委托" segment at the end of their
                // description.
                if (workPositionBean.getPK_WPID().contains("nkp")) {
                    descBuilder.appendWithTail("委托", " | ");
                }
                descBuilder.cutTail(" | ");
                itemDescTv.setText(descBuilder.toString());
                // Each job line opens its own job detail, independent of the card body click.
                jobItem.setOnClickListener((view) -> onJobClick(workPositionBean, view));
                jobListLl.addView(jobItem);
            }
        }
        // Registers joinTv as a child click so the provider's onItemChildClick receives it.
        helper.addOnClickListener(R.id.joinTv);
    }
    
    private void followEnterprise(@NonNull BaseViewHolder helper, String pkEid) {
        // Sends the enterprise id as PK_EID and again, as a string, under Source.
        Map<String, Object> data = RequestMapData.singleMap();
        data.put("PK_EID", pkEid);
        data.put("Source", "" + pkEid);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/FollowEnterprise", data, EnterpriseFollowedBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                LogUtil.showDebug("homeAttention", "fail");
                if (!isExistsHandler) {
                    ToastUtils.showToastShort(message);
                }
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                EnterpriseFollowedBean followedBean = (EnterpriseFollowedBean) object;
                if (followedBean != null && followedBean.getData() != null) {
                    LogUtil.showDebug("homeAttention", "来了哈哈哈" + followedBean.getData().isFollowed() + tag);
                    // The icon is set from the server's isFollowed answer rather than flipped
                    // locally, so it shows the state the server returns.
                    helper.setImageResource(R.id.likeIv, followedBean.getData().isFollowed() ?
                            R.mipmap.like_check_icon : R.mipmap.like_uncheck_icon);
                }
            }
        });
    }
    
    private void loadHomeNotices() {
        // Loads the notice bar with no parameters. Failure only hides the loading view and leaves
        // the bar as it was.
        requestData("NoahBring/OpenService/V1/Space/GetHomeNoticeList", null, GetHomeNoticeListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                statusLayout.hidden();
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayout.hidden();
                GetHomeNoticeListBean getHomeNoticeListBean = (GetHomeNoticeListBean) object;
                if (getHomeNoticeListBean != null && getHomeNoticeListBean.getData() != null) {
                    List<GetHomeNoticeListBean.DataBean> data = getHomeNoticeListBean.getData();
                    // An empty list hides the bar. The same happens if the flipper is missing,
                    // because there is nothing to fill.
                    if (data.isEmpty() || newsFlipper == null) {
                        topVoicePart.setVisibility(View.GONE);
                        return;
                    }
                    topVoicePart.setVisibility(View.VISIBLE);
                    // Flipping is stopped before the children are replaced, then restarted once
                    // all new notices are added.
                    if (newsFlipper.isFlipping()) newsFlipper.stopFlipping();
                    newsFlipper.removeAllViews();
                    for (int i = 0; i < data.size(); i++) {
                        final GetHomeNoticeListBean.DataBean noticeDataBean = data.get(i);
                        TextView textView = new TextView(getActivity());
                        int fontSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                        textView.setTextColor(getResources().getColor(R.color.common_gray_text_color));
                        // Each notice gets a leading full-width space as indentation. A missing
                        // text becomes an empty string.
                        textView.setText(String.format(Locale.CHINA, "　%s", StringUtil.emptyOther(noticeDataBean.getText(), "")));
                        textView.setSingleLine();
                        textView.setOnClickListener(v -> {
                            // Notices without a link are not clickable in practice; their tap does
                            // nothing.
                            if (!TextUtils.isEmpty(noticeDataBean.getLink())) {
                                SchemeFilterActivity.launchActivity((Activity) v.getContext(), -1, Uri.parse(noticeDataBean.getLink()));
                            }
                        });
                        newsFlipper.addView(textView);
                    }
                    newsFlipper.startFlipping();
                }
            }
        });
    }
    
    private void setupFlipper() {
        // Switches notices every 5000 ms, starts automatically, and slides right to left.
        newsFlipper.setFlipInterval(5 * 1000);
        newsFlipper.setAutoStart(true);
        newsFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left_in));
        newsFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left_out));
    }
    
    private void convertAdItem(@NonNull BaseViewHolder helper, HomeRecommendsListBean.RowsBean item) {
        // Rebuilds the ad container for the row's card. Styles G003, G002 and G001 each use their
        // own Circle2AdHelper builder with the row's layout position. Any other style, or a
        // missing card, leaves the container empty or untouched.
        BringCardBean bringCard = item.getBringCard();
        if (bringCard != null) {
            FrameLayout viewById = helper.getView(R.id.itemFl);
            viewById.removeAllViews();
            
            if (TextUtils.equals(bringCard.getStyle(), "G003")) {
                Circle2AdHelper.circle2AdG0003(getContext(), helper.getLayoutPosition(), bringCard, viewById, null);
                // Only the G003 style registers adOptTv as a child click.
                helper.addOnClickListener(R.id.adOptTv);
            } else if (TextUtils.equals(bringCard.getStyle(), "G002")) {
                Circle2AdHelper.circle2AdG0002(getContext(), helper.getLayoutPosition(), bringCard, viewById, null);
            } else if (TextUtils.equals(bringCard.getStyle(), "G001")) {
                Circle2AdHelper.circle2AdG0001(getContext(), helper.getLayoutPosition(), bringCard, viewById, null);
            }
        }
    }
    
    private void onQuickItemClick(GetHomeQuickListBean.DataBean[] dataBeans, int pos, View v) {
        // The quick item's link is opened through the scheme router, the same path used by notices
        // and fairs.
        SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse(dataBeans[pos].getLink()));
    }
    
    private void onEnterpriseClick(BaseViewHolder helper, EnterpriseBean enterprise, View view) {
        // Must be stored before launching. The follow event fires later on the main thread and
        // repaints this holder.
        pendingHolder = helper;
        EnterpriseDetail2Activity.launchActivity(getActivity(), -1, enterprise.getPK_EID());
    }
    
    private void onFollowClick(BaseViewHolder holder, EnterpriseBean enterprise, View view) {
        // Tapping the heart sends the follow request directly, without opening the detail screen.
        followEnterprise(holder, enterprise.getPK_EID());
    }
    
    /**
     * 点击职位列表
     */
    private void onJobClick(WorkPositionBean workPositionBean, View view) {
        // Opens the job detail with both trailing flags false, the same call the live layout uses
        // for job clicks.
        JobDetail2Activity.launchActivity(getActivity(), -1, workPositionBean.getPK_WPID(), false, false);
    }
    
    @Override
    public void onDestroyView() {
        // Stops the live layout's frame animations so they don't keep running after the view is
        // gone.
        super.onDestroyView();
        if (livingLayout != null) {
            livingLayout.clearAnimationDrawable();
        }
    }
    
    @Override
    protected boolean openEventBus() {
        return true;
    }
    
    @Override
    protected int getBaseView() {
        return R.layout.fragment_job_suggest2_v2;
    }
    
    /**
     * 回到顶部
     */
    private void onScrollTopClick(View view) {
        autoLoadMultiLayout.getRecyclerView().smoothScrollToPosition(0);
    }
    
    @Override
    protected void onRequestSuccess(Object data, String tag) {
    }
    
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Pauses the live animation while the fragment is hidden. onFragmentResume resumes it.
        if (livingLayout != null) livingLayout.pauseAnimationDrawable();
    }
    
    @Override
    protected void onFragmentResume(boolean isFirstCreate, boolean isNewCreatedView) {
        super.onFragmentResume(isFirstCreate, isNewCreatedView);
        // The parent may have changed its refresh state while this page was hidden, so it is
        // re-synced from scrollDistance.
        updateRefreshEnable();
        if (livingLayout != null) livingLayout.resumeAnimationDrawable();
    }
    
    private static void onPlaceholderClick(View view) {
        
    }
    
    @SuppressWarnings("unchecked")
    public static JobSuggest2FragmentV2 newInstance(List<EntNatureBean> entNatureBeanArrayList, String param2) {
        JobSuggest2FragmentV2 fragment = new JobSuggest2FragmentV2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) entNatureBeanArrayList);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * banner点击
     */
    private void onBannerClick(ADsBean.DataBean dataBean, int pos) {
        // Walks the nested material chain and gives up at the first null, including a null entry
        // at pos. A blank link is also ignored.
        if (dataBean.getMaterial() == null || dataBean.getMaterial().getContent() == null || dataBean.getMaterial().getContent().getMaterial() == null ||
                dataBean.getMaterial().getContent().getMaterial().get(pos) == null)
            return;
        String linkUrl = dataBean.getMaterial().getContent().getMaterial().get(pos).getLinkUrl();
        if (!TextUtils.isEmpty(linkUrl)) {
            IndexFragHelper.bannerClicked(getActivity(), linkUrl);
        }
    }
    
    public void onRefreshBottomList(List<EntNatureBean> entNatureBeanList) {
        // Ignored while detached. Otherwise the new natures replace the tabs, and setupTabs
        // reselects the previous index, clamped, which reloads the list.
        if (isAdded()) {
            natureList = entNatureBeanList;
            setupTabs(this::selectTab);
        }
    }
    
    public void setCityAddressId(String cityAndRegionId) {
        // Only stores the region. It takes effect at the next request, for example the next
        // onPageRefresh or refreshRecommend.
        regionId = cityAndRegionId;
    }
    
    /**
     * 刷新全部
     */
    public void onPageRefresh() {
        // Reloads every header section as six independent requests that finish in any order. The
        // recommendation list itself is not reloaded here.
        loadJobFairs();
        loadQuickMenus();
        loadHomeNotices();
        loadAds();
        loadFamousEnterprises();
        loadLiving();
    }
    
    private void refreshRecommend() {
        // Empties the adapter and rewinds paging so the following request asks for page 1.
        recommendAdapter.setNewData(null);
        pageIndex = 0;
        loadRecommends();
    }
    
    private void loadBanner() {
        // Reads the banner that loadAds cached under UM0002. It is hidden when nothing is cached
        // or when the fragment is no longer attached.
        ADsBean.DataBean umAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0002");
        if (umAdBean != null && isAdded()) {
            // The banner index from FreeBanner goes to onBannerClick together with the same cached
            // bean.
            IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, umAdBean, bannerCardView, freeBanner, pos -> onBannerClick(umAdBean, pos));
        } else {
            bannerCardView.setVisibility(View.GONE);
        }
    }
    
    private void updateRefreshEnable() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IndexNormalFragment2) {
            ((IndexNormalFragment2) parentFragment).toggleRefreshEnable(scrollDistance <= 0);
        }
    }
    
    private void setupTabs(final ItemSelectionListener listener) {
        // Offline it only toasts and returns, keeping any existing tabs and list untouched.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ToastUtils.showToastShort("网络不可用");
            return;
        }
        if (natureList == null || natureList.isEmpty()) {
            return;
        }
        // Rebuilds tab holders from each nature's value (the EntNature key) and name (the title),
        // in list order.
        tabHolders.clear();
        for (int i = 0; i < natureList.size(); i++) {
            final EntNatureBean natureBean = natureList.get(i);
            tabHolders.add(new KeyHolder(natureBean.getValue(), natureBean.getName()));
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Non-adjust mode lets the titles scroll horizontally. A pivot of 0.5 centres the chosen
        // tab while scrolling.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabHolders.size();
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(tabHolders.get(index).TabName);
                int fontSize = getResources().getDimensionPixelSize(R.dimen.font_size_15);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                // A minimum scale of 1.0 keeps titles from shrinking; only the colour changes
                // between normal and selected.
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0F0F0F"));
                simplePagerTitleView.setOnClickListener((view) -> onTabClick(index, listener, view));
                return simplePagerTitleView;
            }
            
            private void onTabClick(int index, ItemSelectionListener listener, View view) {
                // A tap while offline shows a toast and keeps the current tab, so the list is not
                // cleared without a way to reload it.
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ToastUtils.showToastShort("网络不可用");
                    return;
                }
                magicIndicator.onPageSelected(index);
                if (listener != null) listener.onItemSelect(index);
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator; selection is shown only by the title colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Spacing between titles comes from a transparent divider whose width is 15 dp, or 0 when
        // the fragment is detached.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return getActivity() != null ? UIUtil.dip2px(getActivity(), 15) : 0;
            }
        });
        // Keeps the previous choice across rebuilds. For example, tab 3 with a new two-item list
        // is clamped to 1 by selectTab, and the first build starts at 0.
        selectTab(selectedTab == -1 ? 0 : selectedTab);
    }
    
    private void loadQuickMenus() {
        // Fetches the quick menu entries and pages them into the top pager. Failure only hides the
        // loading view.
        requestData("NoahBring/OpenService/V1/Space/GetHomeQuickList", null, GetHomeQuickListBean.class,
                new RequestApi.HttpCallback() {
                    
                    @Override
                    public void onFail(int code, String message, boolean isExistsHandler) {
                        statusLayout.hidden();
                    }
                    
                    @Override
                    public void onSuccess(Object object, String tag) {
                        statusLayout.hidden();
                        GetHomeQuickListBean quickList = (GetHomeQuickListBean) object;
                        if (quickList != null && quickList.getData() != null) {
                            List<GetHomeQuickListBean.DataBean> beanList = quickList.getData();
                            int len = beanList.size();
                            ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> basketList = new ArrayList<>();
                            // Splits the items into pages of 10. For example, 23 items give i = 0
                            // → 0..10, i = 10 → 10..20, and i = 20, where 20 + 10 ≥ 23, → 20..23.
                            for (int i = 0; i < len; i += 10) {
                                if (i + 10 >= beanList.size()) {
                                    // Each sublist is copied into a new ArrayList, so the pages do
                                    // not depend on the response list.
                                    basketList.add(new ArrayList<>(beanList.subList(i, beanList.size())));
                                } else {
                                    basketList.add(new ArrayList<>(beanList.subList(i, i + 10)));
                                }
                            }
                            // A single page with at most 5 items fills one row, so the pager is
                            // 100 dp. Anything else may need two rows and gets 200 dp.
                            if (basketList.size() == 1 && basketList.get(0).size() <= 5) {
                                topMenusPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100)));
                            } else {
                                topMenusPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200)));
                            }
                            // A new adapter is built on every load, replacing the previous pages.
                            TopMenusAdapter topMenusAdapter = new TopMenusAdapter(basketList);
                            topMenusPager.setAdapter(topMenusAdapter);
                        }
                    }
                });
    }
    
    /**
     * Pager over the 10-item pages. Each page shows its first five items in one row and the rest
     * in a second row.
     */
    class TopMenusAdapter extends PagerAdapter {
        private final ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> groupedItems;
        
        public TopMenusAdapter(ArrayList<ArrayList<GetHomeQuickListBean.DataBean>> basketList) {
            this.groupedItems = basketList;
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page root that instantiateItem added, which is also the key object.
            container.removeView((View) object);
        }
        
        @Override
        public int getCount() {
            return groupedItems.size();
        }
        
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            
            LinearLayout root = (LinearLayout) View.inflate(getContext(), R.layout.job_suggest_top_row, null);
            // Copies the page's items into a typed array so they can be passed to buildQuickRow's
            // varargs.
            Object[] objects = groupedItems.get(position).toArray();
            GetHomeQuickListBean.DataBean[] dataBeans = null;
            if (objects.length > 0) {
                dataBeans = new GetHomeQuickListBean.DataBean[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    dataBeans[i] = (GetHomeQuickListBean.DataBean) objects[i];
                }
            }
            if (dataBeans != null) {
                // More than five items are split into rows. For example, 7 items give one row of 5
                // and one row of 2, so the second row's spaces stretch wider.
                if (dataBeans.length > 5) {
                    root.addView(buildQuickRow(dataBeans[0], dataBeans[1], dataBeans[2], dataBeans[3], dataBeans[4]));
                    GetHomeQuickListBean.DataBean[] dataBeans2 = new GetHomeQuickListBean.DataBean[dataBeans.length - 5];
                    System.arraycopy(dataBeans, 5, dataBeans2, 0, dataBeans.length - 5);
                    root.addView(buildQuickRow(dataBeans2));
                } else {
                    root.addView(buildQuickRow(dataBeans));
                }
            }
            container.addView(root);
            // The root view itself is the page key, which isViewFromObject compares by identity.
            return root;
        }
        
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
    
    private void loadAds() {
        // Requests ad spaces for regionId with SiteType UM0002. Every returned space is cached
        // under its SiteNo, then the banner is redrawn from that cache.
        Map<String, Object> data = RequestMapData.singleMap();
        data.put("RegionNo", regionId);
        data.put("SiteType", "UM0002");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", data, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                statusLayout.hidden();
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayout.hidden();
                ADsBean adsBean = (ADsBean) object;
                List<ADsBean.DataBean> umAdBeanList = adsBean.getData();
                for (int i = 0; i < umAdBeanList.size(); i++) {
                    if (umAdBeanList.get(i).getSiteNo() != null && umAdBeanList.get(i) != null)
                        SaveUserData.getInstance().setUmAdBean(umAdBeanList.get(i).getSiteNo(), umAdBeanList.get(i));
                }
                // loadBanner runs only on success; on failure the cache keeps whatever it held.
                loadBanner();
            }
        });
    }
    
    private void loadFamousEnterprises() {
        // Loads the famous-enterprise billboard for regionId. An empty or missing row list returns
        // early and leaves the block showing its previous content.
        HashMap<String, Object> data = RequestMapData.singleMap();
        data.put("RegionID", regionId);
        requestData("NoahAccredit/OpenService/V2/Enterprise/HomeEnterpriseBillboard", data, FamousEnterpriseBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                statusLayout.hidden();
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayout.hidden();
                FamousEnterpriseBean bean = (FamousEnterpriseBean) object;
                FamousEnterpriseBean.DataBean dataBean = bean.getData();
                if (dataBean == null || dataBean.getRows() == null || dataBean.getRows().isEmpty()) return;
                famousLayout.refreshBlockLayout(dataBean.getRows());
            }
        });
    }
    
    private void loadRecommends() {
        // Requests one recommendation page for the current tab and region. PageIndex is 1-based,
        // so after a refresh pageIndex 0 sends 1.
        HashMap<String, Object> data = RequestMapData.singleMap();
        data.put("RegionCode", regionId);
        // Without a selected tab the EntNature value sent is "0".
        if (currentTab != null) {
            data.put("EntNature", currentTab.TabKey);
        } else {
            data.put("EntNature", "0");
        }
        data.put("PageIndex", pageIndex + 1);
        data.put("PageSize", AppConstants.MICRO_PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/HomeRecommends", data, HomeRecommendsListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                // Failure leaves pageIndex unchanged, so the next attempt asks for the same page
                // again.
                if (!isExistsHandler) {
                    ToastUtils.showToastShort(message);
                }
                autoLoadMultiLayout.emptyListProcess();
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                // Incremented on every success, even for an empty page. For example, 0 becomes 1,
                // and page number 1 is what onLoadDataResult receives.
                pageIndex++;
                HomeRecommendsListBean homeRecommendsListBean = (HomeRecommendsListBean) object;
                
                if (homeRecommendsListBean != null && homeRecommendsListBean.getData() != null) {
                    // The total is updated whenever data is present, even if rows are empty, so
                    // getPageAndTotalSize reports the latest count.
                    totalCount = homeRecommendsListBean.getData().getTotal();
                }
                
                if (homeRecommendsListBean != null && homeRecommendsListBean.getData() != null && homeRecommendsListBean.getData().getRows() != null &&
                        !homeRecommendsListBean.getData().getRows().isEmpty()) {
                    autoLoadMultiLayout.onLoadDataResult(pageIndex, homeRecommendsListBean.getData().getRows());
                } else {
                    // An empty list is still reported so the layout can finish its load state for
                    // this page.
                    autoLoadMultiLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }
                autoLoadMultiLayout.emptyListProcess();
            }
        });
    }
    
    private void loadLiving() {
        // Loads live rooms for regionId and shows a single kind of content, chosen by priority:
        // rooms live now, then upcoming rooms, then reviews.
        HashMap<String, Object> data = RequestMapData.singleMap();
        data.put("RegionID", regionId);
        requestData("NoahActivity/OpenService/V1/Live/HomeRooms", data, IndexLivingBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isExistsHandler) {
                statusLayout.hidden();
            }
            
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayout.hidden();
                IndexLivingBean bean = (IndexLivingBean) object;
                if (bean != null && bean.getData() != null) {
                    // A one-element array, so the listener below can read the value chosen in the
                    // branches. 0 means nothing to show.
                    final int[] seeAllType = {0};
                    IndexLivingBean.DataBean dataBean = bean.getData();
                    // Old content is cleared before the chosen list is drawn, so a switch between
                    // kinds does not mix cards.
                    livingLayout.clearLayout();
                    if (dataBean.getIng() != null && !dataBean.getIng().isEmpty()) {
                        livingLayout.setVisibility(View.VISIBLE);
                        livingLayout.refreshIngLayout(dataBean.getIng());
                        seeAllType[0] = 1;
                    } else if (dataBean.getPre() != null && !dataBean.getPre().isEmpty()) {
                        livingLayout.setVisibility(View.VISIBLE);
                        livingLayout.refreshPreLayout(dataBean.getPre());
                        seeAllType[0] = 2;
                    } else if (dataBean.getReview() != null && !dataBean.getReview().isEmpty()) {
                        livingLayout.setVisibility(View.VISIBLE);
                        livingLayout.refreshReviewLayout(dataBean.getReview());
                        seeAllType[0] = 3;
                    } else {
                        livingLayout.setVisibility(View.GONE);
                    }
                    // The listener is replaced on every successful load, so its see-all target
                    // always matches the current content.
                    livingLayout.setLivingLayoutListener(new IndexLivingLayout.LivingLayoutListener() {
                        @Override
                        public void onLivingAnchorClick(String pkRid) {
                            LiveUserSubscribeActivity.launchActivity(getActivity(), -1, pkRid, false);
                        }
                        
                        @Override
                        public void onLivingItemClick(String pkRid) {
                            LiveUserSubscribeActivity.launchActivity((Activity) getContext(), -1, pkRid, false);
                        }
                        
                        @Override
                        public void onSeeAllClick() {
                            // Maps the shown content to MtAirTalkActivity arguments: 1 gives (1,
                            // 1), 2 gives (1, 0), 3 gives (1, 2). With 0 the tap does nothing.
                            if (seeAllType[0] == 1) {
                                // 直播中
                                MtAirTalkActivity.launchActivity((Activity) getContext(), -1, 1, 1);
                            } else if (seeAllType[0] == 2) {
                                // 直播预告
                                MtAirTalkActivity.launchActivity((Activity) getContext(), -1, 1, 0);
                            } else if (seeAllType[0] == 3) {
                                // 直播回顾
                                MtAirTalkActivity.launchActivity((Activity) getContext(), -1, 1, 2);
                            }
                        }
                        
                        @Override
                        public void onReviewItemClick(String pkRid) {
                            LiveReviewActivity.launchActivity(getActivity(), -1, pkRid);
                        }
                        
                        @Override
                        public void onPreItemClick(String pkRid) {
                            LiveUserSubscribeActivity.launchActivity((Activity) getContext(), -1, pkRid, false);
                        }
                        
                        @Override
                        public void onWorkPositionClick(String pkWorkPositionId) {
                            JobDetail2Activity.launchActivity((Activity) getContext(), -1, pkWorkPositionId, false, false);
                        }
                        
                        @Override
                        public void onPreSubscribeClick(String pkRid) {
                            // Booking from an upcoming card goes through subscribeLive and shows a
                            // toast on success.
                            subscribeLive(pkRid);
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Callback from a tab tap with the tapped index. setupTabs receives selectTab as its
     * implementation.
     */
    public interface ItemSelectionListener {
        /**
         * 选择某一项
         */
        void onItemSelect(int position);
    }
    
    /**
     * Pairs a tab's numeric key, sent as EntNature, with its display title.
     */
    public static class KeyHolder {
        public int TabKey;
        public String TabName;
        
        public KeyHolder(int tabKey, String tabName) {
            TabKey = tabKey;
            TabName = tabName;
        }
    }
    
    /**
     * Maps ad rows and job rows to their own layouts. convert then dispatches on the holder's view
     * type; any other type is left unbound.
     */
    private class InnerAdapter extends BaseMultiItemQuickAdapter<HomeRecommendsListBean.RowsBean, BaseViewHolder> {
        
        public InnerAdapter(List<HomeRecommendsListBean.RowsBean> data) {
            // Data may be null here; the base adapter is created empty and later filled with
            // setNewData or page results.
            super(data);
            addItemType(ITEM_TYPE_AD, R.layout.fragment_job_suggest2_list_type2);
            addItemType(ITEM_TYPE_JOB, R.layout.fragment_job_suggest2_list);
        }
        
        @Override
        protected void convert(@NonNull BaseViewHolder helper, HomeRecommendsListBean.RowsBean item) {
            if (helper.getItemViewType() == ITEM_TYPE_JOB) {
                convertRecommendItem(helper, item);
            } else if (helper.getItemViewType() == ITEM_TYPE_AD) {
                convertAdItem(helper, item);
            }
        }
    }
}
