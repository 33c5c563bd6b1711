/*
 * Shows a feed screen with three parts, all loaded together on pull-to-refresh: a strip of
 * hot-topic chips, an optional ad banner in the list header, and a paged list of circle posts.
 * onViewCreated wires the list layout and the outer refresh layout, then calls onDataRefresh.
 * onDataRefresh sets currentPage back to 0 and reloads topics, page one and, for normal users, the
 * ads. Later pages come through loadNextPage, and currentPage and totalCount are the paging state
 * handed to the list layout. EventBus handlers update the comment, like and share counts of a
 * loaded post in place, found by its PK_CID. A success event from an activity is held and shown as
 * a dialog on a later resume.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.circle.CircleHotSubjectBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CircleStreamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CircleStreamFragment extends BaseFragment {
    @BindView(R.id.index_circle_root_srl)
    SwipeRefreshLayout indexCircleRootSrl;
    /**
     * Its own swipe refresh is turned off in onViewCreated, so indexCircleRootSrl is the only
     * pull-to-refresh on the screen.
     */
    @BindView(R.id.content_list_layout)
    AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> contentListLayout;
    // the fragment initialization parameters

    private static final String ARG_PARAM1_KEY = "param1";

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM2_KEY = "param2";

    private String param1Value;

    private String param2Value;

    /**
     * 当前页码
     */
    private int currentPage;
    /**
     * Total number of posts from the last list response that had data; getPageAndTotalSize hands
     * it to the list layout together with currentPage.
     */
    private int totalCount;
    /**
     * Built in onCreate and handed to contentListLayout in onViewCreated. Its data list is what
     * the event handlers search and what praiseCircleComment edits.
     */
    private DynamicAdapter circleAdapter;
    /**
     * Passed both to DynamicAdapter and to openPersonalOrEnterprisePage.
     */
    private int sourceType = 310;

    /**
     * 头部广告条
     */
    private CardView headerCardView;
    /**
     * Both header views stay null until the list layout calls getHeaderView. setupUmAdBanner
     * writes to them when the ad response arrives.
     */
    private Banner headerBanner;

    /**
     * 待弹出的活动成功弹窗
     */
    private CircleActivitySuccessEvent pendingActivityEvent;

    @BindView(R.id.hot_circle_topic_hsv)
    CircleTopicHorizontalScrollView hotCircleTopicHsv;
    @BindView(R.id.hot_circle_topic_ll)
    LinearLayout hotCircleTopicLl;
    @BindView(R.id.hot_circle_topic_part_ll)
    LinearLayout hotCircleTopicPartLl;
    /**
     * Cleared and refilled on each successful topic load, so it matches the chips in
     * hotCircleTopicLl.
     */
    private final List<CircleHotSubjectBean.DataBean> hotTopics = new ArrayList<>();
    private final static int FLAG_ON = 1;
    private final static int FLAG_OFF = 0;

    /**
     * Key under which the header banner's ad entry is cached in SaveUserData; requestAds refreshes
     * it and setupUmAdBanner reads it.
     */
    private static final String UM_AD_SITE_CODE = "UM0006";

    public CircleStreamFragment() {
    }

    /**
     * Puts both strings in the argument bundle, so they go with the fragment and are read back in
     * onCreate.
     */
    public static CircleStreamFragment newInstance(String param1, String param2) {
        CircleStreamFragment fragment = new CircleStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The topic request, the list request and the ad request each run on their own; none waits for
     * another.
     */
    private void onDataRefresh() {
        requestHotTopics();

        // The list request asks for currentPage + 1, so resetting to 0 makes it fetch page 1, and
        // a success moves currentPage to 1.
        currentPage = 0;
        loadCircleList();

        // Only normal users get an ad request; for other users the header banner is never set up
        // here.
        if (SaveUserData.getInstance().isNormalUser()) {
            requestAds(false);
        }
    }

    /**
     * @param useDefaultBJCode 为true时使用北京地区代码
     */
    private void requestAds(boolean useDefaultBJCode) {
        Map<String, Object> map = RequestMapData.singleMap();
        // When the flag is true a fixed region code is used, otherwise the most recent region from
        // the location manager. onDataRefresh always passes false.
        map.put("RegionNo", useDefaultBJCode ? "202005281504232310000000000000000004" :
                NoahLocationManager.getInstance().getRecentRegionId());
        map.put("SiteType", "UM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ADsBean adsBean = (ADsBean) object;
                List<ADsBean.DataBean> data = adsBean.getData();
                // The UM_AD_SITE_CODE entry is cleared first so the loop can store the new one.
                // Cached entries for other site codes are not replaced, and when one site number
                // appears more than once in the response, only its first item is stored.
                SaveUserData.getInstance().setUmAdBean(UM_AD_SITE_CODE, null);

                for (int i = 0; i < data.size(); i++) {
                    if (null == SaveUserData.getInstance().getUmAdBeanByCode(data.get(i).getSiteNo())) {
                        SaveUserData.getInstance().setUmAdBean(data.get(i).getSiteNo(), data.get(i));
                    }
                }
                // If the response had no item for UM_AD_SITE_CODE, the cached entry is now null
                // and setupUmAdBanner hides the header.
                setupUmAdBanner();
            }

            // On failure nothing changes: the cached ad entry and the header stay as they were.
            @Override
            public void onFail(int code, String msg, boolean isAntsCodeProcessed) {
            }
        });
    }

    /**
     * Only stores the event; popPendingActivityDialog shows it on the next resume. A newer event
     * replaces one that has not been shown yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        pendingActivityEvent = event;
    }

    /**
     * 刷新评论数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent event) {
        // Linear search over the loaded rows; only the first row with a matching id is updated,
        // and an id not among the loaded pages is ignored.
        String cid = event.getCid();
        if (!circleAdapter.getData().isEmpty()) {
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, circleAdapter.getData().get(i).getPK_CID())) {
                    circleAdapter.refreshCommentCountByPosition(i, event.getCommentCount());
                    return;
                }
            }
        }
    }

    /**
     * 刷新点赞数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event) {
        // Same lookup as for comments, but the praise state and count are both taken from the
        // event rather than toggled here.
        String cid = event.getCid();
        if (!circleAdapter.getData().isEmpty()) {
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, circleAdapter.getData().get(i).getPK_CID())) {
                    circleAdapter.refreshLikeCountByPosition(i, event.isPraise(), event.getLikeCount());
                    return;
                }
            }
        }
    }

    /**
     * 刷新分享数
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        // Unlike the comment and like handlers, no count is read from the event; only the matching
        // row position goes to the adapter.
        String cid = event.getCid();
        if (!circleAdapter.getData().isEmpty()) {
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, circleAdapter.getData().get(i).getPK_CID())) {
                    circleAdapter.refreshShareCountByPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1_KEY);
            param2Value = getArguments().getString(ARG_PARAM2_KEY);
        }

        // Comment taps and body taps both open the detail screen with -1 and the post id; header
        // taps open the author's page using sourceType. The trailing true is passed straight to
        // DynamicAdapter.
        circleAdapter = new DynamicAdapter(getContext(), new ArrayList<>(), sourceType, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean rowsBean) {
                Circle2DetailActivity.launchActivity(getActivity(), -1, rowsBean.getPK_CID());
            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean rowsBean) {
                // The post id is read again from the adapter at the callback position. On success
                // praiseCircleComment updates the row locally; on failure onRequestFail handles
                // the error.
                CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position,
                        circleAdapter.getData().get(position).getPK_CID(), SaveUserData.getInstance().isCompanyUser(),
                        new CircleFragHelper.PraiseCircleListener() {
                            @Override
                            public void circlePraiseFailed(int code, String msg, String tag, int obj) {
                                onRequestFail(code, msg, tag);
                            }

                            @Override
                            public void circlePraiseSuc(int position, Object obj) {
                                praiseCircleComment(position);
                            }
                        });
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean rowsBean) {
                CircleFragHelper.getInstance().shareCircleContent(getActivity(), rowsBean);
            }


            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean dataBean) {
                Circle2DetailActivity.launchActivity(getActivity(), -1, dataBean.getPK_CID());
            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean dataBean) {
                CircleFragHelper.getInstance().openPersonalOrEnterprisePage(getActivity(), sourceType, dataBean);
            }

            @Override
            public void onVideoClick(String videoPath) {
                VideoPlayerActivity2.launchActivity(getContext(), videoPath);
            }

            @Override
            public void onMenuClick(int position) {
            }

            @Override
            public void onTopicClick(int position) {
            }
        }, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_index_circle_stream, container, false);
        // Must run before onViewCreated, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentResume(boolean isViewCreated, boolean isVisibleToUser) {
        super.onFragmentResume(isViewCreated, isVisibleToUser);
        // Every resume gets a chance to show a held activity dialog; popPendingActivityDialog
        // decides whether it is shown or dropped.
        popPendingActivityDialog();
    }

    /**
     * Opens a link only when the whole material chain and the entry at index are non-null and the
     * link is non-empty; otherwise the tap does nothing.
     */
    private void openAdMaterialLink(ADsBean.DataBean dataBean, int index) {
        if (dataBean.getMaterial() != null && dataBean.getMaterial().getContent() != null &&
                dataBean.getMaterial().getContent().getMaterial() != null &&
                dataBean.getMaterial().getContent().getMaterial().get(index) != null) {
            String linkUrl = dataBean.getMaterial().getContent().getMaterial().get(index).getLinkUrl();
            if (!TextUtils.isEmpty(linkUrl)) {
                IndexFragHelper.bannerClicked(getActivity(), linkUrl);
            }
        }
    }


    /**
     * 热门话题获取成功
     *
     * @param circleHotSubjectBean 成功
     */
    public void onHotTopicSuccess(CircleHotSubjectBean circleHotSubjectBean) {
//        热门话题获取不到时隐藏，点击跳到此话题汇总动态列表
        if (null != circleHotSubjectBean && null != circleHotSubjectBean.getData() && !circleHotSubjectBean.getData().isEmpty()) {
            // The section is rebuilt from nothing: both the topic list and the old chips are
            // cleared first, so a refresh does not add duplicates.
            hotCircleTopicPartLl.setVisibility(View.VISIBLE);
            hotTopics.clear();
            hotCircleTopicLl.removeAllViews();
            hotTopics.addAll(circleHotSubjectBean.getData());
            // Each background is fetched once and shared by all chips: the fire one for activity
            // topics, the common one otherwise.
            Drawable fireTopicBg = ContextCompat.getDrawable(getContext(), R.drawable.hot_circle_topic_fire_bg);
            Drawable commonTopicBg = ContextCompat.getDrawable(getContext(), R.drawable.hot_circle_topic_common_bg);
            for (CircleHotSubjectBean.DataBean dataBean : hotTopics) {
                CircleTopicLayout topicLayout = new CircleTopicLayout(getContext());
                topicLayout.setTopicText(dataBean.getSubject());
                topicLayout.setTopicBgDrawable(dataBean.isActivity() ? fireTopicBg : commonTopicBg);
                topicLayout.setClickable(true);
                // Each lambda captures its own dataBean, so a tap opens the topic on that chip.
                topicLayout.setOnClickListener(view -> onHotTopicClick(dataBean, view));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp));
                // Each chip gets the refresh layout so it can turn pull-to-refresh off while
                // pressed and back on when released.
                topicLayout.resolveScrollConflict(indexCircleRootSrl);
                hotCircleTopicLl.addView(topicLayout, layoutParams);
            }
        } else {
            // Null, missing or empty data hides the whole topic section, so the old chips are no
            // longer shown.
            hotCircleTopicPartLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indexCircleRootSrl.setOnRefreshListener(this::onDataRefresh);
        hotCircleTopicHsv.resolveScrollConflict(indexCircleRootSrl);

        contentListLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {

            @Override
            public ViewGroup getHeaderView() {
                // Inflated with no parent and returned to the list layout; the card and banner are
                // kept for setupUmAdBanner.
                FrameLayout headerLayout = (FrameLayout) View.inflate(getContext(),
                        R.layout.circle_stream_header_layout, null);
                headerCardView = headerLayout.findViewById(R.id.stream_header_cv);
                headerBanner = headerLayout.findViewById(R.id.stream_header_banner);
                // Sets the banner height once, after its first layout, to (screen width − 40dp) ×
                // 0.35. For example, a 1080 px wide screen where 40dp is 120 px gives (1080 − 120)
                // × 0.35 = 336 px. The listener removes itself so later layouts keep that height.
                headerBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerBanner.getLayoutParams();
                        layoutParams.height = (int) ((NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(40.0f)) * 0.35f);
                        headerBanner.setLayoutParams(layoutParams);
                        headerBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                return headerLayout;
            }

            @Override
            public int[] getPageAndTotalSize() {
                // Last loaded page and total count, read by the list layout.
                return new int[]{currentPage, totalCount};
            }

            @Override
            public void loadNextPage() {
                // currentPage holds the last page loaded, so this asks for the page after it.
                loadCircleList();
            }

            // Rows are bound by circleAdapter itself, so this hook and the click hooks below stay
            // empty.
            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> qAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> qAdapter, View view, int position) {

            }

            @Override
            public void onRefreshList() {

            }
        }, circleAdapter);
        // Leaves indexCircleRootSrl as the only pull-to-refresh.
        contentListLayout.setSwipeRefreshLayoutEnable(false);

        // The first load starts as soon as the view exists, not on first resume.
        onDataRefresh();
    }

    @Override
    protected boolean openEventBus() {
        // Returning true turns on EventBus for this fragment in BaseFragment, and the @Subscribe
        // handlers above depend on that.
        return true;
    }

    private void popPendingActivityDialog() {
        // Each resume with popCount above zero takes one off and schedules the dialog. A count of
        // zero, or an event with no payload, drops the event. For example, with popCount 1 the
        // next resume sets it to 0 and schedules the dialog, and showActivitySuccessDialog then
        // clears the event.
        if (null != pendingActivityEvent && null != pendingActivityEvent.getPcb()) {
            if (pendingActivityEvent.getPopCount() > 0) {
                pendingActivityEvent.setPopCount(pendingActivityEvent.getPopCount() - 1);
//                延迟300ms在主窗口上弹出
                getActivity().getWindow().getDecorView().postDelayed(() -> {
                    showActivitySuccessDialog();
                }, 300);
            } else {
                pendingActivityEvent = null;
            }
        } else {
            pendingActivityEvent = null;
        }
    }

    private void showActivitySuccessDialog() {
        // Checked again because within the 300 ms delay the fragment may have been detached or the
        // event cleared.
        if (!isAdded() || getActivity() == null || null == pendingActivityEvent || null == pendingActivityEvent.getPcb()) {
            return;
        }
        ((BaseActivity) getActivity()).openActivitySuccessDialog(pendingActivityEvent.getPcb().getData());
        // Cleared after showing so a later resume does not show the same dialog again.
        pendingActivityEvent = null;
    }

    private void onHotTopicClick(CircleHotSubjectBean.DataBean dataBean, View view) {
        // Fast repeat taps are dropped, and a topic with an empty subject opens nothing.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        if (!TextUtils.isEmpty(dataBean.getSubject())) {
            CircleHotTopicListActivity.launchActivity(getContext(), dataBean.getSubject());
        }
    }

    private void setupUmAdBanner() {
        // Reads the entry cached by requestAds; a null entry hides the header card.
        ADsBean.DataBean dataBean = SaveUserData.getInstance().getUmAdBeanByCode(UM_AD_SITE_CODE);
        if (dataBean == null) {
            headerCardView.setVisibility(View.GONE);
            return;
        }
        // The response may arrive after the fragment is detached, and then the banner is not
        // built.
        if (isAdded()) {
            IndexFragHelper.getInstance().bannerProcess(getActivity(), 2,
                    dataBean, headerCardView, headerBanner,
                    (position) -> openAdMaterialLink(dataBean, position));
        }
    }

    private void requestHotTopics() {
        // On failure the topic section keeps its last contents. The toast appears only when the
        // shared request code has not already handled the error.
        requestData("NoahCircle/OpenService/V1/Retrieval/GetHotSubject", RequestMapData.singleMap(), CircleHotSubjectBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isAntsCodeProcessed) {
                if (!isAntsCodeProcessed) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                CircleHotSubjectBean circleHotSubjectBean = (CircleHotSubjectBean) object;

                if (null == circleHotSubjectBean) {
                    return;
                }

                onHotTopicSuccess(circleHotSubjectBean);
            }
        });
    }

    private void loadCircleList() {
        // currentPage goes up only on success, so a failed load asks for the same page again. For
        // example, after a refresh currentPage is 0 and page 1 is requested; after success it is 1
        // and loadNextPage asks for page 2.
        requestData("NoahCircle/OpenService/V1/Circle/GetCircleList", RequestMapData.getCircleList(currentPage + 1), CircleListItemBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isAntsCodeProcessed) {
                // Both paths stop the refresh spinner and end by calling emptyListProcess on the
                // list layout, so a failed load is handled the same way as an empty one.
                indexCircleRootSrl.setRefreshing(false);
                if (!isAntsCodeProcessed) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                contentListLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                indexCircleRootSrl.setRefreshing(false);
                currentPage++;

                CircleListItemBean circleListItemBean = (CircleListItemBean) object;
                if (null != circleListItemBean && circleListItemBean.getData() != null) {
                    // The total is updated only when data is present; otherwise the previous total
                    // is kept.
                    totalCount = circleListItemBean.getData().getTotal();
                }
                if (null != circleListItemBean && circleListItemBean.getData() != null &&
                        circleListItemBean.getData().getRows() != null &&
                        !circleListItemBean.getData().getRows().isEmpty()
                ) {
                    // Missing or empty rows are passed as an empty list, so the list layout still
                    // gets a result for the page that currentPage now names.
                    contentListLayout.onLoadDataResult(currentPage, circleListItemBean.getData().getRows());
                } else {
                    contentListLayout.onLoadDataResult(currentPage, new ArrayList<>());
                }

                contentListLayout.emptyListProcess();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Runs after the server has accepted the praise and toggles the row locally: not praised with
     * 12 becomes praised with 13, and the reverse goes from 13 back to 12. Negative positions are
     * ignored.
     */
    public void praiseCircleComment(int position) {
        List<CircleListItemBean.DataBean.RowsBean> list = circleAdapter.getData();
        if (position > -1) {
            if (list.get(position).isIsPraise()) {
                list.get(position).setIsPraise(false);
                list.get(position).setPraiseNumber(list.get(position).getPraiseNumber() - 1);
            } else {
                list.get(position).setIsPraise(true);
                list.get(position).setPraiseNumber(list.get(position).getPraiseNumber() + 1);
            }
            circleAdapter.refreshNotifyItemChanged(position);
        }
    }
}
