/*
 * Shows job-match cards in a swipeable stack and turns each swipe into server requests. Setup puts
 * region and page size into the shared requestParams map, then fetches filter conditions; that
 * response builds the purpose tabs, picks a purpose, applies filter values and reloads cards from
 * page 1. A left swipe reports the position as not wanted; a right swipe marks it, delivers a
 * resume and checks for a mutual match, and when the last loaded card vanishes the next page is
 * fetched. Card responses are dropped when requestParams changed while they were pending, so tab
 * or filter changes never mix results.
 */
package cn.telveza.recruit.ui.normal.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.BeLikedByEnterpriseBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.cardslidepanel.CardAdapter;
import cn.telveza.recruit.cardslidepanel.CardSlidePanel;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.event.NormalSmartMatchEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.normal.msg.MsgNormalFragment;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.MapUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普工首页-智能匹配Frag
 */
public class NormalSmartMatchFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "PARAM1";
    private static final String ARG_PARAM2 = "PARAM1";
    private static final String LOG_TAG = "Card";

    @BindView(R.id.image_slide_panel)
    CardSlidePanel imageSlidePanel;

    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.dislike_cv)
    CardView dislikeCv;
    @BindView(R.id.give_a_heart_cv)
    CardView giveAHeartCv;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Mutable query for GetMatchPostList holding RegionID, PageSize, PK_PEID, PageIndex and the
     * filter keys; any change to it makes pending card responses stale, because their callbacks
     * compare it with the copy taken when the request was sent.
     */
    private final Map<String, Object> requestParams = RequestMapData.singleMap();
    /**
     * Count of pages accepted for the current query; the request sends pageIndex + 1, so 0 means
     * the next request asks for page 1, and it only grows in an accepted onSuccess.
     */
    private int pageIndex;
    /**
     * Holds the chosen index into each filterCondition option list, where a negative index means
     * no filter for that category; onActivityResult rebuilds it from the filter screen's result.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();

    /**
     * 当前页面主页的筛选项 （意向） Tabs
     */
    private LinearLayout horizontalHolder;
    /**
     * Last GetFilter response; applyFilterParams reads option values from it by filterHelper's
     * indexes, so filters cannot be applied until it has loaded.
     */
    private JobFilterConditionBean filterCondition;
    private String selectedPurposeId;
    /**
     * Options behind the purpose tabs, replaced only when a response carries a non-empty purpose
     * list.
     */
    private final List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList = new ArrayList<>();
    /**
     * 卡片集合
     */
    private final List<NormalMatchCardData.RowsBean> cardDataList = new ArrayList<>();

    /**
     * One builder reused for every card; bind clears it before building each address and
     * description, so each text holds only the current card's parts.
     */
    private static final StringBuilderUtil sharedStringBuilder = new StringBuilderUtil();

    public NormalSmartMatchFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NormalSmartMatchFragment.
     */
    public static NormalSmartMatchFragment newInstance(String param1, String param2) {
        NormalSmartMatchFragment fragment = new NormalSmartMatchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK acts: 101 returns from the filter screen with an IndexFilterHelper
            // extra, and 600 returns from the job detail screen opened by
            // ItemViewHolder.onDetailClick.
            if (requestCode == 101) {
                IndexFilterHelper filterHolder = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                if (filterHolder != null) {
                    // Order matters: indexes are rebuilt first, applyFilterParams turns them into
                    // values in requestParams, then reloadCards restarts at page 1; because
                    // requestParams changed, any older pending card response is discarded.
                    filterHelper.reBuild(filterHolder);
                    applyFilterParams();
                    reloadCards();
                }
            } else if (requestCode == 600) {
                imageSlidePanel.vanishWithoutOpts();    //走掉一张，计入跳转过
            }
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_smart_match_layout, container, false);
        // Views must be bound here because onViewCreated and every later method use the @BindView
        // fields.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    /**
     * Refetching filters ends in reloadCards, and the currently selected PK_PEID is kept when the
     * new purpose list still contains it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobIntentionChangedEvent(JobIntentionChangedEvent jobIntentionChangedEvent) {
        /* 当我们匹配到新的意向时，我们需要重新获取筛选条件 */
        requestFilterConditions();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Title bar setup comes first so its horizontalTab callback can assign horizontalHolder
        // before the filter response builds tabs into it; initView installs the adapter and
        // listeners before any cards can arrive.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        initTitleBar();
        initView();
        initRequestParams();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private void initRequestParams() {
        // RegionID is read once from the most recent region of the location manager; PageSize is
        // fixed, and the filter request then drives the first card load.
        requestParams.put("RegionID", NoahLocationManager.getInstance().getRecentRegionId());
        requestParams.put("PageSize", AppConstants.LITTLE_PAGE_COUNT);
        requestFilterConditions();
    }

    /**
     * 当切换意向Tab时
     *
     * @param data 意向结构体
     */
    private void onPurposeSelected(JobFilterConditionBean.DataBean.PurposeListBean data) {
        // A null tab is ignored; otherwise the purpose id becomes PK_PEID and the cards restart
        // from page 1.
        if (data != null) {
            selectedPurposeId = data.getValue();
            requestParams.put("PK_PEID", data.getValue());
            reloadCards();
        }
    }

    private void initTitleBar() {
        // addOptionMenus passes filterHelper to the helper so the filter menu works on the current
        // selections; horizontalTab inflates the tab strip and keeps its LinearLayout for
        // initPurposeTabs.
        noahTitleBarLayout.setActionProvider((AppCompatActivity) getActivity(), new NoahTitleBarLayout.IndicatorMenuProvider() {

            @Override
            public void addOptionMenus(ViewGroup viewParent) {
                NormalSmartMatchFragHelper.getInstance().addOptionMenus(NormalSmartMatchFragment.this, (LinearLayout) viewParent, filterHelper);
            }

            @Override
            public void horizontalTab(ViewGroup horizontalHolderFl) {
                final View inflate = View.inflate(getContext(), R.layout.horizontal_tab_layout, null);
                NormalSmartMatchFragment.this.horizontalHolder = inflate.findViewById(R.id.horizontal_holder_ll);
                ((FrameLayout) horizontalHolderFl).addView(inflate);
            }
        });

    }

    /**
     * Type 0 reaches onCardVanish as a left swipe, so the button and the gesture share the dislike
     * path.
     */
    private void onDislikeClick(View view) {
        imageSlidePanel.vanishOnBtnClick(0);
    }

    /**
     * Type 1 takes the non-zero branch in onCardVanish, the same path as a right swipe.
     */
    private void onGiveHeartClick(View view) {
        imageSlidePanel.vanishOnBtnClick(1);
    }

    /**
     * 清空所有卡片
     */
    private void clearCards() {
        // Used when a load fails or returns no rows: the list is emptied, the adapter is refreshed
        // if one is set, and the empty state is shown.
        cardDataList.clear();
        if (imageSlidePanel.getAdapter() != null) {
            imageSlidePanel.getAdapter().notifyDataSetChanged();
        }
        mStatusLayout.empty();

    }

    /**
     * 如果卡片不为空的时候 清空所有卡片
     */
    private void clearCardsIfNotEmpty() {
        // Skips the adapter refresh when there is nothing to clear and leaves the status layout
        // alone, so the loading state set by reloadCards stays visible.
        if (imageSlidePanel.getAdapter() != null && !cardDataList.isEmpty()) {
            cardDataList.clear();
            imageSlidePanel.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 附加卡片数据
     *
     * @param newDataList 新的卡片数据
     */
    private void appendCards(List<NormalMatchCardData.RowsBean> newDataList) {
        // Null or empty input leaves cards and adapter untouched; new rows go after existing ones,
        // so the indexes of cards already shown keep pointing at the same data.
        if (newDataList != null && !newDataList.isEmpty()) {
            cardDataList.addAll(newDataList);
            if (imageSlidePanel.getAdapter() != null) {
                imageSlidePanel.getAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * 重新加载卡片
     */
    private void reloadCards() {
        // Setting pageIndex to 0 makes requestMatchCards ask for PageIndex 1.
        mStatusLayout.loading();
        clearCardsIfNotEmpty(); //重新加载只有在老数据不为空的时候，我们才清空原始数据
        pageIndex = 0;
        requestMatchCards();
    }

    /**
     * 处理提前加载卡片逻辑
     */
    private void loadMoreIfNeeded(int cardIndex) {
        // With 10 cards, vanishing index 9 gives 9 + 1 >= 10 and fetches the next page, while
        // index 8 gives 9 < 10 and fetches nothing; both buttons stay disabled until an accepted
        // success or failure re-enables them.
        int prefetchNextCardCount = 1;
        boolean shouldFetchNextCard = (cardIndex + prefetchNextCardCount) >= cardDataList.size();
        if (shouldFetchNextCard) {
            mStatusLayout.loading();
            dislikeCv.setEnabled(false);
            giveAHeartCv.setEnabled(false);
            requestMatchCards();
        }
    }

    /**
     * 初始化tab
     *
     * @param horizontalHolderLl  横向Tabs的LinearLayout Holder
     * @param purposeList         意向列表
     * @param checkedPurposeIndex 已选意向的索引
     */
    private void initPurposeTabs(@NonNull LinearLayout horizontalHolderLl, @NonNull List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList, int checkedPurposeIndex) {
        // An empty list builds no tabs; the helper calls onPurposeSelected when a tab is chosen.
        if (!purposeList.isEmpty()) {
            NormalSmartMatchFragHelper.getInstance().showTabs(getContext(), horizontalHolderLl, purposeList, checkedPurposeIndex, this::onPurposeSelected);
        }

    }

    /**
     * Event：当投简历之后请求是否喜欢我们
     *
     * @param wpId String 职位ID
     */
    private void checkBeLikedByEnterprise(String wpId, String enterpriseId) {

        // The stored normal-user info supplies PK_UID; without it only a toast is shown and no
        // request is sent.
        UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(getActivity());
        if (userInfo != null && userInfo.getData() != null) {
            Map<String, Object> params = RequestMapData.singleMap();
            params.put("PK_WPID", wpId);
            params.put("PK_EID", enterpriseId);
            params.put("PK_UID", userInfo.getData().getPK_UID());

            // Failure is ignored, so a missed match check has no visible effect.
            requestData("NoahTalentPool/OpenService/v1/TalentPool/BeLikedByEnterprise", params, BeLikedByEnterpriseBean.class, false, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object object, String tag) {
                    BeLikedByEnterpriseBean bean = (BeLikedByEnterpriseBean) object;
                    // Only a true isOpenIM opens the chat, bumps the shared smartMatchCount and
                    // tells the main screen to refresh its tab badge.
                    if (bean != null && bean.getData() != null && bean.getData().isOpenIM()) {
                        ImUtil.requestGotoChat(getActivity(), "", wpId, false, true);
                        ToastUtils.showToastShort("有新的匹配！\n快去消息中看看吧！");
                        MsgNormalFragment.smartMatchCount++;
                        EventBus.getDefault().post(new NormalSmartMatchEvent());
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

                }
            });
        } else {
            ToastUtils.showToastShort("获取用户信息失败");
        }
    }

    /**
     * Event：向服务器请求卡片数据，本事件属于核心事件
     * 1.此方法每次加载卡片的时候都会自动加载下一页数据
     */

    private void requestMatchCards() {
        // PageIndex is written before the snapshot is taken, so the snapshot includes it; after
        // two accepted pages pageIndex is 2 and this asks for page 3.
        requestParams.put("PageIndex", pageIndex + 1);

        // 用于丢弃请求参数已变化后返回的旧数据
        final Map<String, Object> shallowCopyRequestMap = MapUtil.mapCopy(requestParams);

        requestData("NoahRecruit/openService/v1/workposition/GetMatchPostList", requestParams, NormalMatchCardData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // When mapEqual reports a difference, such as a tab switch from A to B while A's
                // page was pending, the response belongs to an old query and is dropped without
                // touching cards or buttons.
                if (!MapUtil.mapEqual(requestParams, shallowCopyRequestMap)) {
                    LogUtil.i(LOG_TAG, "抛弃[URL_GetMatchPostList]的请求数据：" + shallowCopyRequestMap.toString());
                    return;
                }
                // unifiedHandled true means the request layer already dealt with the error, so the
                // toast only covers the other cases; the failure then clears every card, already
                // loaded ones included, and shows the empty state.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                dislikeCv.setEnabled(true);
                giveAHeartCv.setEnabled(true);
                clearCards();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (!MapUtil.mapEqual(requestParams, shallowCopyRequestMap)) {
                    LogUtil.i(LOG_TAG, "抛弃[URL_GetMatchPostList]的请求数据：" + shallowCopyRequestMap.toString());
                    return;
                }
                dislikeCv.setEnabled(true);
                giveAHeartCv.setEnabled(true);
                // Only an accepted success advances the page, so a failed page is asked for again
                // with the same number next time.
                pageIndex++;
                NormalMatchCardData cardData = (NormalMatchCardData) object;
                // A null or empty page clears the whole list; for example, when the page after the
                // last card has no rows, the empty state replaces the stack.
                if (cardData != null && cardData.getData() != null && cardData.getData().getRows() != null && !cardData.getData().getRows().isEmpty()) {
                    appendCards(cardData.getData().getRows());
                    mStatusLayout.hidden();
                } else {
                    clearCards();
                }

            }
        });

    }


    /**
     * 请求简历数据
     *
     * @param wpId 职位ID
     */
    private void requestImConnect(String wpId) {
        // Fetches the IM connect data for the position and hands the result to deliverResume.
        ImUtil.requestImConnectBean("", wpId, this::deliverResume);
    }

    /**
     * 处理空数据逻辑
     */
    private void emptyListProcess() {
        // Picks the status view from the list alone: empty state when there are no cards, hidden
        // otherwise.
        if (cardDataList.isEmpty()) mStatusLayout.empty();
        else mStatusLayout.hidden();
    }

    /**
     * 应用筛选参数
     */
    private void applyFilterParams() {
        /* 保证数据存在 */
        if (filterCondition == null || filterCondition.getData() == null)
            return;
        // For each category a non-negative index puts that option's value and a negative one
        // removes the key, so the server gets no constraint; for example, salary index 2 sends
        // MinSalary and MaxSalary from the third salary option. An index out of range throws and
        // is caught, and keys already written before it stay.
        try {
            /* 薪资筛选逻辑 */
            if (filterHelper.HOME_FILTER_SALARY >= 0) {
                requestParams.put("MinSalary", filterCondition.getData().getSalary().get(filterHelper.HOME_FILTER_SALARY).getValue().getMinSalary());
                requestParams.put("MaxSalary", filterCondition.getData().getSalary().get(filterHelper.HOME_FILTER_SALARY).getValue().getMaxSalary());
            } else {
                requestParams.remove("MinSalary");
                requestParams.remove("MaxSalary");
            }
            /* 学历逻辑 */
            if (filterHelper.HOME_FILTER_DEGREE >= 0) {
                requestParams.put("DegreeLevel", filterCondition.getData().getDegreeList().get(filterHelper.HOME_FILTER_DEGREE).getValue());
            } else {
                requestParams.remove("DegreeLevel");
            }
            /* 企业规模逻辑 */
            if (filterHelper.HOME_FILTER_SCALE >= 0) {
                requestParams.put("Scale", filterCondition.getData().getScale().get(filterHelper.HOME_FILTER_SCALE).getValue());
            } else {
                requestParams.remove("Scale");
            }
            /* 工作经验逻辑 */
            if (filterHelper.HOME_FILTER_EXPERIENCE >= 0) {
                requestParams.put("WorkTime", filterCondition.getData().getWorkTime().get(filterHelper.HOME_FILTER_EXPERIENCE).getValue());
            } else {
                requestParams.remove("WorkTime");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }


    /**
     * 请求职位筛选条件
     */
    private void requestFilterConditions() {
        // Failure only hides the status layout, so no cards load until filters are fetched again.
        requestData("NoahRecruit/OpenService/V1/WorkPosition/GetFilter", RequestMapData.singleMap(), JobFilterConditionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                mStatusLayout.hidden();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                filterCondition = (JobFilterConditionBean) object;
                // Nothing reloads unless the response has a non-empty purpose list.
                if (filterCondition != null && filterCondition.getData() != null && filterCondition.getData().getPurposeList() != null) {
                    if (!filterCondition.getData().getPurposeList().isEmpty()) {
                        purposeList.clear();
                        purposeList.addAll(filterCondition.getData().getPurposeList());
                        // Reusing the previous PK_PEID keeps the user's tab across refreshes when
                        // that id is still offered.
                        String cacheLastSelectedPurposeId = (String) requestParams.get("PK_PEID");
                        int purposeIndex = NormalSmartMatchFragHelper.getInstance().findPurposeIndex(purposeList, cacheLastSelectedPurposeId);
                        purposeIndex = Math.max(purposeIndex, 0);    //如果不存在Index的情况下 默认选中第一个
                        initPurposeTabs(horizontalHolder, purposeList, purposeIndex);
                        applyFilterParams();
                        selectedPurposeId = purposeList.get(purposeIndex).getValue();
                        requestParams.put("PK_PEID", selectedPurposeId);
                        requestParams.put("PageIndex", pageIndex);
                        reloadCards();

                    }
                }
            }
        });
    }

    /**
     * Event：当点叉叉后拉数据
     *
     * @param workPositionId 职位ID
     */
    private void requestUnconformity(String workPositionId) {
        // Reports the disliked position; both results are ignored.
        Map<String, Object> paramsMap = RequestMapData.singleMap();

        paramsMap.put("PK_WPID", workPositionId);

        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity", paramsMap, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * 投递在线简历
     */
    private void deliverResume(UserGetIMConnectBean imConnectBean) {
        // Delivery needs both data and a work position; otherwise nothing is sent.
        if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getWorkPosition() != null) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("PK_WPID", imConnectBean.getData().getWorkPosition().getPK_WPID());
            paramsMap.put("DeliverFrom", 4);
            paramsMap.put("DeliverType", 1);
            Object currentResume = imConnectBean.getData().getUser().getAccessory();
            // When the accessory was parsed as a Map its PK_URAID is sent; a value that is not a
            // String throws, is caught and leaves the key unset, and any other accessory sends an
            // empty string.
            if (currentResume instanceof Map) {
                try {
                    paramsMap.put("UserResumeAccessoryID", (String) ((Map) currentResume).get("PK_URAID"));
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
            } else {
                paramsMap.put("UserResumeAccessoryID", "");
            }


            // The outcome is only logged, so a failed delivery is not shown to the user.
            requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", paramsMap, AccessoryResumeBean.class, false, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    LogUtil.i(LOG_TAG, "----------左右滑--投递在线简历失败----------");
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    if (SaveUserData.getInstance().isNormalUser()) {
                        LogUtil.i(LOG_TAG, "----------左右滑--投递在线简历成功，发送消息“您好，我已发送简历，您可以在个人中心--投递查看”----------");
                    }

                }
            });
        }
    }


    private void initView() {
        mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");


        // Reacts to card changes in the slide panel; the vanish index is also the position used to
        // decide whether another page is needed.
        imageSlidePanel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {

            /**
             * 卡片消失回调函数
             * @param index 消失的卡片index
             * @param type 消失的方式 0: 左边（不喜欢）  其他: 右边
             */
            @Override
            public void onCardVanish(int index, int type) {

                // A valid index with a non-null card is dispatched by type, 0 to dislike and any
                // other value to the right path, then paging is checked; anything else shows the
                // empty state.
                if (index >= 0 && index < cardDataList.size() && cardDataList.get(index) != null) {
                    NormalMatchCardData.RowsBean vanishedCardBean = cardDataList.get(index);
                    LogUtil.i(LOG_TAG, "正在消失: " + index + "  " + vanishedCardBean.getWorkPositionName() + " 消失type=" + type);
                    LogUtil.i(LOG_TAG, "集合中余下数量: " + cardDataList.size());
                    if (type == 0) {
                        onCardDislike(vanishedCardBean);
                    } else {
                        onCardRightSwiped(vanishedCardBean);
                    }
                    loadMoreIfNeeded(index);
                } else {
                    mStatusLayout.empty();

                }
            }

            /**
             * 卡片显示回调函数
             * @param index 显示的卡片index
             */
            @Override
            public void onShow(int index) {
                // An index past the end of the list means the stack has run out, so the empty
                // state is shown.
                if (index < cardDataList.size() && cardDataList.get(index) != null) {
                    LogUtil.i(LOG_TAG, "正在显示: " + cardDataList.get(index).getWorkPositionName());
                } else {
                    mStatusLayout.empty();

                }

            }
        });

        // The adapter reads cardDataList directly, which is why every change to the list is
        // followed by notifyDataSetChanged.
        imageSlidePanel.setAdapter(new CardAdapter() {
            @Override
            public void bindView(View view, int index) {
                ItemViewHolder itemViewHolder;
                // The holder is cached in the view tag so the view lookups run once per card view,
                // not on every bind.
                Object tag = view.getTag();
                if (tag != null) {
                    itemViewHolder = (ItemViewHolder) tag;
                } else {
                    itemViewHolder = new ItemViewHolder(view);
                    view.setTag(itemViewHolder);
                }
                itemViewHolder.bind(getContext(), cardDataList.get(index));

            }

            @Override
            public int getCount() {
                return cardDataList.size();
            }

            @Override
            public int getLayoutId() {
                return R.layout.card_slide_panel_layout;
            }

            @Override
            public Object getItem(int index) {
                return cardDataList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                // The horizontal extent comes from card_top_rl and the vertical one from the card
                // view inset by the content paddings; with top 0, bottom 1000 and paddings 40 and
                // 60, drags start only between y 40 and 940.
                View cardContentView = view.findViewById(R.id.card_item_content);
                View cardTopRl = view.findViewById(R.id.card_top_rl);
                int draggableViewStartX = cardTopRl.getLeft();
                int draggableViewEndX = cardTopRl.getRight();
                int draggableViewStartY = view.getTop() + cardContentView.getPaddingTop();
                int draggableViewEndY = view.getBottom() - cardContentView.getPaddingBottom();
                return new Rect(draggableViewStartX, draggableViewStartY, draggableViewEndX, draggableViewEndY);
            }
        });
        dislikeCv.setOnClickListener(this::onDislikeClick);
        giveAHeartCv.setOnClickListener(this::onGiveHeartClick);

    }

    /**
     * 卡片右划事件
     *
     * @param cardDataBean 当前滑出的卡片数据
     */
    private void onCardRightSwiped(@NonNull NormalMatchCardData.RowsBean cardDataBean) {
        // The three requests are sent one after another without waiting for each other, and each
        // handles its own result.
        requestMarkerPosition(cardDataBean.getPK_WPID());
        requestImConnect(cardDataBean.getPK_WPID());
        checkBeLikedByEnterprise(cardDataBean.getPK_WPID(), cardDataBean.getEnterpriseID());
    }

    /**
     * 卡片不喜欢事件
     *
     * @param cardDataBean 当前滑出的卡片数据
     */
    private void onCardDislike(@NonNull NormalMatchCardData.RowsBean cardDataBean) {
        requestUnconformity(cardDataBean.getPK_WPID());
    }

    /**
     * 请求职位位置标记
     *
     * @param workPositionId 职位ID
     */
    private void requestMarkerPosition(String workPositionId) {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", workPositionId);
        requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", paramsMap, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }


    /**
     * Caches the views of one card layout and fills them from a card's row in bind.
     */
    class ItemViewHolder {

        LinearLayout contentLayout;
        ImageView topImage;
        QMUIRadiusImageView2 companyLogo;
        TextView companyName;
        TextView jobName;
        TextView jobAddress;
        TextView jobDesc;
        TextView jobSalary;
        TextView openDetailText;


        public ItemViewHolder(View view) {
            contentLayout = view.findViewById(R.id.card_item_content);
            topImage = view.findViewById(R.id.card_top_iv);
            companyLogo = view.findViewById(R.id.company_logo_iv);
            companyName = view.findViewById(R.id.company_name_tv);
            jobName = view.findViewById(R.id.job_name_tv);
            jobAddress = view.findViewById(R.id.job_address_tv);
            jobDesc = view.findViewById(R.id.job_desc_tv);
            jobSalary = view.findViewById(R.id.job_salary_tv);
            openDetailText = view.findViewById(R.id.open_job_detail_tv);
        }

        /**
         * 打开职位详情
         */
        private void onDetailClick(NormalMatchCardData.RowsBean ttItemData, View view) {
            // Repeated taps in quick succession are ignored so the detail screen opens only once.
            if (SystemWrapperUtil.isFastClick())
                return;
            // Request code 600 makes a RESULT_OK return vanish the top card in onActivityResult.
            JobDetail2Activity.launchActivity(NormalSmartMatchFragment.this, 600, ttItemData.getPK_WPID(), true, false);
        }

        public void bind(Context context, NormalMatchCardData.RowsBean ttItemData) {
            if (ttItemData == null)
                return;
            String imgUrl = "";
            // The first environment image is used when present; otherwise the empty URL falls back
            // to the default enterprise drawable.
            if (ttItemData.getEnterprise() != null && ttItemData.getEnterprise().getEnvironmentImage() != null && ttItemData.getEnterprise().getEnvironmentImage().size() > 0) {
                imgUrl = ttItemData.getEnterprise().getEnvironmentImage().get(0);
            }
            ImageLoaderHelper.loadBigTopRoundedImage(context, topImage, imgUrl, R.drawable.enterprise_default_image, 20.0F);
            ImageLoaderHelper.loadUrlImage(context, companyLogo, ttItemData.getEnterprise() != null ? ttItemData.getEnterprise().getLogoUrl() : "");
            companyName.setText(ttItemData.getEnterpriseName());
            jobName.setText(ttItemData.getWorkPositionName());
            // The address is built from the city with a "-" tail plus the district, and the
            // description from work time with a " · " tail plus degree.
            sharedStringBuilder.clearContent();
            sharedStringBuilder.appendWithTail(ttItemData.getCityName(), "-");
            sharedStringBuilder.appendWithTail(ttItemData.getDistrictName(), "");
            jobAddress.setText(sharedStringBuilder.toString());
            sharedStringBuilder.clearContent();
            sharedStringBuilder.appendWithTail(ttItemData.getWorkTime(), " · ");
            sharedStringBuilder.appendWithTail(ttItemData.getDegreeName(), "");
            jobDesc.setText(sharedStringBuilder.toString());
            // Salary type 0 shows the salary text as given; any other type shows the range, so
            // 4000 and 6000 become "4000-6000".
            jobSalary.setText(ttItemData.getSalaryType() == 0 ?
                    ttItemData.getSalary()
                    :
                    String.format(Locale.getDefault(), "%s-%s", ttItemData.getMinSalary(), ttItemData.getMaxSalary()));

            // The listener is set again on each bind so a reused view opens the card it currently
            // shows.
            contentLayout.setOnClickListener(v -> onDetailClick(ttItemData, v));
        }
    }
}
