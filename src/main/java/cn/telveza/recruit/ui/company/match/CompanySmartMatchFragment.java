/*
 * Shows a swipeable deck of matched job seekers for a company, one selected work position at a
 * time, and reports each swipe to the server as a rejection or a like. Startup loads the filter
 * options and the company's positions, builds the position tabs, copies the saved filter choices
 * into the shared requestParams map, then pages cards from the match-list endpoint into cardList,
 * which the slide panel's adapter reads directly. Swipes and the two buttons both reach the
 * panel's vanish callback, which posts the verdict and asks for another page once the last loaded
 * card is gone. Every list request reads requestParams, and a reply is dropped if the map changed
 * while it was in flight.
 */
package cn.telveza.recruit.ui.company.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.SaveLikeTalentPoolBean;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.cardslidepanel.CardAdapter;
import cn.telveza.recruit.cardslidepanel.CardSlidePanel;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.company.msg.MsgCompanyFragment;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.MapUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view must be bound in onCreateView before onViewCreated runs initTitleBar, initView and
 * loadInitialData in that order, because the filter reply passes horizontalHolderLl, set by the
 * title bar's tab callback, to setupHorizontalTab as a non-null holder.
 */
public class CompanySmartMatchFragment extends BaseFragment {
    private final static String LOG_TAG = "Card";
    /**
     * Number of pages already accepted for the current position; reloadCards resets it to 0, only
     * an accepted reply increments it, and requestMatchList asks for pageIndex + 1, so the first
     * request after a reload is page 1.
     */
    private int pageIndex;

    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    /**
     * 【横向滑动】容器 《岗位Tab 容器》
     */
    private LinearLayout horizontalHolderLl;
    // Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "PARAM1";
    private static final String ARG_PARAM2 = "PARAM1";
    private CompanyPersonFillterBean filterBean;
    /**
     * PK_WPID of the selected tab, or an empty string when the company has no positions; while
     * empty, likeCard and dislikeCard post nothing and a filter result does not reload cards.
     */
    private String workPositionId;
    @SuppressWarnings("unchecked")
    private final Map<String, Object> requestParams = RequestMapData.singleMap();
    /**
     * Holds the chosen index of each filter, where a negative index means the filter is off; the
     * same instance is handed to the title menu and is updated in place by reBuild.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();
    @BindView(R.id.image_slide_panel)
    CardSlidePanel imageSlidePanel;
    @BindView(R.id.dislike_cv)
    CardView dislikeCv;
    @BindView(R.id.give_a_heart_cv)
    CardView giveAHeartCv;
    // 集合中的“匹配人才”卡片（企业端）
    private final List<CompanyMatchCardData.RowsBean> cardList = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    private void clearCardList() {
        // Clears and redraws only when an adapter is set and there is something to remove, so an
        // empty deck causes no redraw.
        if (imageSlidePanel.getAdapter() != null && !cardList.isEmpty()) {
            cardList.clear();
            //noinspection unchecked
            imageSlidePanel.getAdapter().notifyDataSetChanged();
        }
    }


    @SuppressWarnings("unchecked")
    private void dislikeCard(@NonNull CompanyMatchCardData.RowsBean rowsBean) {
        // With no position selected the rejection is not sent, though the card has already left
        // the deck.
        if (!TextUtils.isEmpty(workPositionId)) {
            requestNoPassResume(rowsBean.getPK_UID(), workPositionId);
        }
    }

    @SuppressWarnings("unchecked")
    private void loadTalentFilter() {
        // Fetches filter options and the position list; it runs at startup and again on each
        // JobChangedEvent, and its reply decides which tab is selected and triggers the first card
        // load.
        requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetTalentFilter", RequestMapData.singleMap(), CompanyPersonFillterBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                filterBean = (CompanyPersonFillterBean) object;
                if (filterBean != null && filterBean.getData() != null) {
                    List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList = filterBean.getData().getWorkPositionList();
                    if (workPositionList == null || workPositionList.isEmpty()) {
                        // No positions: show the empty state, clear PK_WPID and hide the tabs, and
                        // no card request is made.
                        mStatusLayout.setEmptyInfo(R.drawable.no_smart_match_image, "暂无岗位");
                        mStatusLayout.empty();
                        workPositionId = "";
                        requestParams.put("PK_WPID", workPositionId);
                        setupHorizontalTab(horizontalHolderLl, null, -1);
                    } else {
                        // Keeps the previously selected position when it is still listed, e.g.
                        // with positions A, B, C and B selected before a job change, index 1 stays
                        // selected; any negative index is clamped to 0, choosing the first tab.
                        String pkWpId = (String) requestParams.get("PK_WPID");
                        int lastSelTabPos = Math.max(CompanySmartMatchFragHelper.getInstance().indexOfWorkPosition(workPositionList, pkWpId), 0);
                        setupHorizontalTab(horizontalHolderLl, workPositionList, lastSelTabPos);
                        // Filters are applied before reloadCards so the first page request already
                        // carries them.
                        applyFilterParams();//设置筛选
                        workPositionId = workPositionList.get(lastSelTabPos).getPK_WPID();
                        requestParams.put("PK_WPID", workPositionId);
                        requestParams.put("PageIndex", pageIndex);
                        reloadCards();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    @SuppressWarnings("unchecked")
    private void requestNoPassResume(String uid, String pkWPID) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_UID", uid);
        params.put("PK_WPID", pkWPID);
        params.put("DeliverFrom", "4");//端口来源
        // The reply is ignored on both paths, so the deck is not changed by the outcome.
        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/NoPassResume", params, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
            }
        });
    }

    private void loadInitialData() {
        // RegionID and PageSize are set once here; nothing later removes them, so they stay in
        // every following request.
        requestParams.put("RegionID", NoahLocationManager.getInstance().getRecentRegionId());
        requestParams.put("PageSize", AppConstants.LITTLE_PAGE_COUNT);
        loadTalentFilter();//请求岗位等基础数据
    }

    private void initTitleBar() {
        // addOptionMenus hands the menu container and the shared filterHelper to the helper;
        // horizontalTab inflates the tab holder and keeps its inner LinearLayout for
        // setupHorizontalTab.
        noahTitleBarLayout.setActionProvider((AppCompatActivity) getActivity(), new NoahTitleBarLayout.IndicatorMenuProvider() {
            @Override
            public void addOptionMenus(ViewGroup menu) {
                LinearLayout flexboxLayout = (LinearLayout) menu;
                CompanySmartMatchFragHelper.getInstance().addOptionMenus(CompanySmartMatchFragment.this, flexboxLayout, filterHelper);
            }

            @Override
            public void horizontalTab(ViewGroup parent) {
                FrameLayout frameLayout = (FrameLayout) parent;
                View horizontalHolder = View.inflate(getContext(), R.layout.horizontal_tab_layout, null);
                horizontalHolderLl = horizontalHolder.findViewById(R.id.horizontal_holder_ll);
                frameLayout.addView(horizontalHolder);
            }
        });
    }

    private void onDislikeClick(View view) {
        // Type 0 is handled in onCardVanish as a rejection, and type 1 (any value but 0) as a
        // like, the same as a swipe.
        imageSlidePanel.vanishOnBtnClick(0);
    }

    private void onLikeClick(View view) {
        imageSlidePanel.vanishOnBtnClick(1);
    }

    /**
     * 切换了岗位
     */
    private void onWorkPositionSelected(CompanyPersonFillterBean.DataBean.WorkPositionListBean value) {
        // Switching tabs keeps the current filter keys and only replaces PK_WPID before reloading
        // from page 1; a null selection is ignored.
        if (value != null) {
            workPositionId = value.getPK_WPID();
            requestParams.put("PK_WPID", workPositionId);
            reloadCards();
        }
    }

    @SuppressWarnings("unchecked")
    private void likeCard(@NonNull CompanyMatchCardData.RowsBean rowsBean) {
        if (!TextUtils.isEmpty(workPositionId)) {
            saveLikeTalent(rowsBean.getPK_UID());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void appendCards(List<CompanyMatchCardData.RowsBean> newDataList) {
        // Appends instead of replacing so cards loaded earlier keep their indexes while a further
        // page arrives; null or empty input changes nothing.
        if (newDataList != null && !newDataList.isEmpty()) {
            cardList.addAll(newDataList);
            if (imageSlidePanel.getAdapter() != null) {
                imageSlidePanel.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void reloadCards() {
        // The deck is cleared before the request so old cards vanish at once, and since callers
        // change PK_WPID or filters first, any reply still pending for the old parameters fails
        // the snapshot check and is dropped.
        mStatusLayout.loading();
        clearCardList();
        pageIndex = 0;
        requestMatchList();
    }

    private void loadMoreIfNeeded(int index) {
        // Example: with 10 cards loaded, vanishing index 9 gives 10 >= 10 and requests the next
        // page, while index 8 gives 9 and does not; the buttons stay disabled until either
        // callback of requestMatchList re-enables them.
        if (index + 1 >= cardList.size()) {//划走一个以后，判断是否需要加载数据
            mStatusLayout.loading();
            dislikeCv.setEnabled(false);
            giveAHeartCv.setEnabled(false);
            requestMatchList();
        }
    }

    /**
     * 【横向滑动】初始化所有岗位Tab，并选中指定位置
     *
     * @param horizontalHolderLl 【横向滑动】容器 《我的岗位Tab》
     * @param workPositionList   岗位Tab列表
     * @param lastSelTabPos      要选中的Tab位置
     */
    private void setupHorizontalTab(@NonNull LinearLayout horizontalHolderLl,
                                    List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList,
                                    int lastSelTabPos) {
        // INVISIBLE rather than GONE keeps the tab row's space in the layout when there are no
        // positions.
        if (workPositionList != null && !workPositionList.isEmpty()) {
            horizontalHolderLl.setVisibility(View.VISIBLE);
            CompanySmartMatchFragHelper.getInstance().setupTabs(getContext(), horizontalHolderLl, workPositionList, lastSelTabPos, this::onWorkPositionSelected);
        } else {
            horizontalHolderLl.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void requestMatchList() {
        // Asks for the page after the last accepted one; pageIndex itself only advances when the
        // reply is accepted.
        requestParams.put("PageIndex", pageIndex + 1);
        // The snapshot is taken after PageIndex is set, so it records exactly what this request
        // sent.
        Map<String, Object> requestSnapshot = MapUtil.mapCopy(requestParams);
        requestData("NoahAccredit/openService/v1/enterpriseclient/GetMatchUserList", requestParams, CompanyMatchCardData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Example: page 1 is requested for position A, the user taps tab B, PK_WPID now
                // differs, so A's reply is logged and dropped and pageIndex stays unchanged.
                if (!MapUtil.mapEqual(requestParams, requestSnapshot)) {
                    LogUtil.i(LOG_TAG,"抛弃[URL_Base_enterpriseclient_GetMatchUserList]的请求数据：" + requestSnapshot.toString());
                } else {
                    dislikeCv.setEnabled(true);//解锁控件
                    giveAHeartCv.setEnabled(true);//解锁控件
                    // Advances even when the page is empty, so the next request asks for the
                    // following page number.
                    pageIndex++;
                    CompanyMatchCardData companyMatchCardData = (CompanyMatchCardData) object;
                    // An empty or missing page, such as at the end of the results, goes to
                    // showEmptyState, which clears the whole deck.
                    if (companyMatchCardData != null && companyMatchCardData.getData() != null && companyMatchCardData.getData().getRows() != null && !companyMatchCardData.getData().getRows().isEmpty()) {
                        appendCards(companyMatchCardData.getData().getRows());
                        mStatusLayout.hidden();
                    } else {
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // The toast appears only when the request layer reports it did not handle the
                // error itself; either way the buttons unlock and the deck is cleared.
                if (!unifiedHandled)
                    ToastUtils.showToastShort("获取数据失败");
                dislikeCv.setEnabled(true);//解锁控件
                giveAHeartCv.setEnabled(true);//解锁控件
                showEmptyState();
            }
        });
    }

    private void showEmptyState() {
        cardList.clear();
        if (imageSlidePanel.getAdapter() != null) {
            //noinspection unchecked
            imageSlidePanel.getAdapter().notifyDataSetChanged();
        }
        mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");
        mStatusLayout.empty();
    }

    private void applyFilterParams() {
        if (filterBean != null && filterBean.getData() != null) {
            // Any exception, such as a stored index beyond a returned list, is printed and
            // reported; keys written before it stay in the map and later keys are left as they
            // were.
            try {
                // Each filter with a non-negative index copies the value at that index in the
                // matching option list; a negative index removes the key so a cleared filter no
                // longer applies.
                if (filterHelper.HOME_FILTER_WORK_TIME >= 0) {
                    requestParams.put("WorkTime", filterBean.getData().getWorkTime().get(filterHelper.HOME_FILTER_WORK_TIME).getValue());
                } else {
                    requestParams.remove("WorkTime");
                }
                if (filterHelper.HOME_FILTER_DEGREE_LEVEL >= 0) {
                    // The DegreeLevel value is looked up in the degree list, by index.
                    requestParams.put("DegreeLevel", filterBean.getData().getDegreeList().get(filterHelper.HOME_FILTER_DEGREE_LEVEL).getValue());
                } else {
                    requestParams.remove("DegreeLevel");
                }
                if (filterHelper.HOME_FILTER_SEX >= 0) {
                    requestParams.put("Sex", filterBean.getData().getSex().get(filterHelper.HOME_FILTER_SEX).getValue());
                } else {
                    requestParams.remove("Sex");
                }
                if (filterHelper.HOME_FILTER_UPDATE_TIME >= 0) {
                    requestParams.put("UpdateTime", filterBean.getData().getUpdateTime().get(filterHelper.HOME_FILTER_UPDATE_TIME).getValue());
                } else {
                    requestParams.remove("UpdateTime");
                }
                if (filterHelper.HOME_FILTER_APPLY_STATUS >= 0) {
                    requestParams.put("ApplyStatus", filterBean.getData().getApplyStatus().get(filterHelper.HOME_FILTER_APPLY_STATUS).getValue());
                } else {
                    requestParams.remove("ApplyStatus");
                }
                // Age is one choice that sets two keys, read from the same option entry.
                if (filterHelper.HOME_FILTER_AGE >= 0) {
                    requestParams.put("MinAge", filterBean.getData().getAge().get(filterHelper.HOME_FILTER_AGE).getMinAge());
                    requestParams.put("MaxAge", filterBean.getData().getAge().get(filterHelper.HOME_FILTER_AGE).getMaxAge());
                } else {
                    requestParams.remove("MinAge");
                    requestParams.remove("MaxAge");
                }
                // Both salary ends must be chosen, otherwise both keys are removed; each choice is
                // shifted down by one and clamped at 0, so choice 3 reads SALARY_NUMBER_ARRAY[2]
                // while choices 0 and 1 both read entry 0.
                if (filterHelper.HOME_FILTER_MIN_SALARY_STATUS >= 0 && filterHelper.HOME_FILTER_MAX_SALARY_STATUS >= 0) {
                    requestParams.put("MinSalary", IndexFilterHelper.SALARY_NUMBER_ARRAY[Math.max(filterHelper.HOME_FILTER_MIN_SALARY_STATUS - 1, 0)]);
                    requestParams.put("MaxSalary", IndexFilterHelper.SALARY_NUMBER_ARRAY[Math.max(filterHelper.HOME_FILTER_MAX_SALARY_STATUS - 1, 0)]);
                } else {
                    requestParams.remove("MinSalary");
                    requestParams.remove("MaxSalary");
                }
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void saveLikeTalent(final String userId) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", workPositionId);
        params.put("UserID", userId);
        requestData("NoahTalentPool/OpenService/v1/TalentPool/SaveLikeTalentPool", params, SaveLikeTalentPoolBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                SaveLikeTalentPoolBean saveLikeTalentPoolBean = (SaveLikeTalentPoolBean) object;
                if (saveLikeTalentPoolBean.getData() != null && saveLikeTalentPoolBean.getData().isOpenIM()) {
                    ImUtil.requestGotoChat(getActivity(), userId, workPositionId, false, true);
                    ToastUtils.showToastShort("有新的匹配！\n快去消息中看看吧！");
                    // Static counter owned by MsgCompanyFragment; it is raised before the event is
                    // posted.
                    MsgCompanyFragment.smartMatchCount++;
                    // The main screen refreshes its tab badge on the event.
                    EventBus.getDefault().post(new MsgCompanyUserUnreadEvent());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * Shows the empty state only when the deck has no cards, otherwise hides the status overlay;
     * unlike showEmptyState it never clears cardList.
     */
    private void emptyListProcess() {
        if (cardList.isEmpty()) {//集合空了，加载失败
            mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");
            mStatusLayout.empty();
        } else {
            mStatusLayout.hidden();
        }
    }

    private void initView() {
        // 左右“匹配成功/不成功”划动的监听器
        imageSlidePanel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onCardVanish(int index, int type) {
                // The index is checked against cardList before use; type 0 is a rejection and any
                // other type a like, and the page check runs after the verdict is posted.
                if (index >= 0 && index < cardList.size()) {
                    CompanyMatchCardData.RowsBean rowsBean = cardList.get(index);
                    if (rowsBean != null) {
                        LogUtil.i(LOG_TAG, "正在消失: " + index + "  " + rowsBean.getName() + " 消失type=" + type);
                        LogUtil.i(LOG_TAG, "集合中余下数量: " + cardList.size());
                        if (type == 0) {
                            dislikeCard(rowsBean);
                        } else {
                            likeCard(rowsBean);
                        }
                        loadMoreIfNeeded(index);
                    } else {
                        mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");
                        mStatusLayout.empty();
                    }
                } else {
                    mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");
                    mStatusLayout.empty();
                }
            }

            @Override
            public void onShow(int index) {
                // An index at or past the end of cardList shows the empty state instead of reading
                // the list.
                if (index < cardList.size() && cardList.get(index) != null) {
                    LogUtil.i(LOG_TAG, "正在显示: " + cardList.get(index).getName());
                } else {
                    mStatusLayout.setEmptyInfo(R.drawable.empty_image, "暂无数据");
                    mStatusLayout.empty();
                }
            }
        });

        imageSlidePanel.setAdapter(new CardAdapter() {
            @Override
            public void bindView(View view, int index) {
                // The holder is cached in the view's tag so each reused card view looks up its
                // children only once.
                Object tag = view.getTag();
                CardViewHolder cardViewHolder;
                if (tag != null) {
                    cardViewHolder = (CardViewHolder) tag;
                } else {
                    cardViewHolder = new CardViewHolder(view);
                    view.setTag(cardViewHolder);
                }
                // Reads cardList directly, so index must be below getCount at bind time.
                cardViewHolder.bindData(getContext(), cardList.get(index), index);
            }

            @Override
            public int getCount() {
                return cardList.size();
            }

            @Override
            public Object getItem(int index) {
                return cardList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                View slideView = view.findViewById(R.id.card_item_content);
                View topView = view.findViewById(R.id.card_top_rl);
                int left = topView.getLeft();
                int right = topView.getRight();
                int top = view.getTop() + slideView.getPaddingTop();
                int bottom = view.getBottom() - slideView.getPaddingBottom();
                return new Rect(left, top, right, bottom);
            }

            @Override
            public int getLayoutId() {
                return R.layout.company_card_slide_panel_layout;
            }
        });
        dislikeCv.setOnClickListener(this::onDislikeClick);
        giveAHeartCv.setOnClickListener(this::onLikeClick);
    }

    /**
     * Attaches an empty arguments Bundle; the two parameters are not stored in it.
     */
    public static CompanySmartMatchFragment newInstance(String param1, String param2) {
        CompanySmartMatchFragment fragment = new CompanySmartMatchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; code 102 brings back an IndexFilterHelper under
        // "index_filter_holder", and code 601 matches the CV detail screen opened from a card.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                IndexFilterHelper indexFilterHelper = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                if (indexFilterHelper != null) {
                    // Copied into the existing filterHelper rather than replacing it, because the
                    // title menu holds that same instance.
                    filterHelper.reBuild(indexFilterHelper);
                    //设置筛选
                    applyFilterParams();
                    //刷新数据
                    if (!TextUtils.isEmpty(workPositionId)) {
                        // Without a selected position the new filters are only stored, and the
                        // next tab load picks them up.
                        reloadCards();
                    }
                }
            } else if (requestCode == 601) {
                imageSlidePanel.vanishWithoutOpts();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_match_layout, container, false);
        // Binds the @BindView fields, which every later step uses, so it must run before
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Reloads filters and positions, keeping the selected tab when it is still listed; handled on
     * the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//事件的处理在UI线程
    public void onJobChangedEvent(JobChangedEvent jobChangedEvent) {
        loadTalentFilter();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Title bar first so the tab holder exists, then the panel and adapter so cards can be
        // shown, then the requests.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        initTitleBar();
        initView();
        loadInitialData();
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Inner class so each card can reach the fragment for getContext, workPositionId and launching
     * the CV screen.
     */
    class CardViewHolder {
        @SuppressWarnings("unused")
        RelativeLayout contentLayout;
        ImageView portraitIv;
        TextView nameTv;
        TextView workPositionTv;
        FlowLayout labelFlow;
        TextView detailTv;
        /**
         * Converted to pixels once per holder rather than on every bind.
         */
        private final int tagPadding = ConvertUtils.dp2px(3);
        private final int labelMargin = ConvertUtils.dp2px(10);
        @SuppressWarnings("FieldCanBeLocal")
        private final Drawable background;

        private void openCvDetail(int position, CompanyMatchCardData.RowsBean rowsBean, View view) {
            LogUtil.e("tester", "position : " + position + "   getPK_UID" + rowsBean.getPK_UID());
            // Request code 601 is the one onActivityResult answers by removing the current card.
            PersonCvDetailInfoActivity.launchActivity(CompanySmartMatchFragment.this, 601,
                    rowsBean.getPK_UID(), workPositionId, true, false);
        }

        public CardViewHolder(View view) {
            background = ResourcesCompat.getDrawable(view.getResources(), R.drawable.common_hollow_blue2_3, view.getContext().getTheme());
            contentLayout = view.findViewById(R.id.card_item_content);
            portraitIv = view.findViewById(R.id.card_top_iv);
            nameTv = view.findViewById(R.id.name_tv);
            workPositionTv = view.findViewById(R.id.exp_work_position_tv);
            labelFlow = view.findViewById(R.id.label_fl);
            detailTv = view.findViewById(R.id.open_job_detail_tv);
        }

        /**
         * Builds one outlined blue tag with its text size taken in raw pixels from the dimension
         * resource.
         */
        private void addLabel(Context context, FlowLayout flowLayout, String text) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#3476FE"));
            textView.setBackgroundResource(R.drawable.common_hollow_blue2_3);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.company_smart_flow_text_size));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(tagPadding, 0, tagPadding, 0);
            // Sets the same spacing on every call, so repeated labels do not change it.
            flowLayout.setVerticalSpacing(ConvertUtils.dp2px(10));
            flowLayout.addView(textView, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout params are read back after addView so the end margin lands on the params
            // the FlowLayout actually uses.
            ViewGroup.MarginLayoutParams layoutParams = (FlowLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.setMarginEnd(ConvertUtils.dp2px(10));
            textView.setLayoutParams(layoutParams);
        }

        public void bindData(Context context, CompanyMatchCardData.RowsBean data, int position) {
            if (data == null) {
                // A null row leaves the reused view showing its previous content.
                return;
            }
            // A remote portrait uses the female image as its placeholder; without one, sex 1 shows
            // the male image and any other value the female one.
            if (!TextUtils.isEmpty(data.getHeadPortrait())) {
                ImageLoaderHelper.loadBigTopRoundedImage(context, portraitIv, data.getHeadPortrait(), R.drawable.company_smart_female_portrait, ConvertUtils.dp2px(10));
            } else {
                //0，女，1男
                portraitIv.setImageResource(data.getSex() == 1 ? R.drawable.company_smart_male_portrait : R.drawable.company_smart_female_portrait);
            }

            nameTv.setText(data.getName());
            // The text is cleared when there is no work experience, because a reused card view
            // would otherwise keep the previous person's position.
            if (data.getWorkExperience() != null) {
                workPositionTv.setText(data.getWorkExperience().getPositionName());
            } else {
                workPositionTv.setText("");
            }
            // Old tags are removed for the same reason before this person's labels are added.
            labelFlow.removeAllViews();
            if (!TextUtils.isEmpty(data.getDegreeName())) {
                addLabel(getContext(), labelFlow, data.getDegreeName());
            }
            // Years appear only when positive, e.g. 3 becomes "3年经验" and 0 adds no tag.
            if (data.getWorkEmpirical() > 0) {
                addLabel(getContext(), labelFlow, data.getWorkEmpirical() + "年经验");
            }
            CompanyMatchCardData.EducationExperience educationExperience = data.getEducationExperience();
            if ((educationExperience != null) && (!TextUtils.isEmpty(educationExperience.getSchoolName()))) {
                addLabel(getContext(), labelFlow, educationExperience.getSchoolName());
            }
            CompanyMatchCardData.WorkExperience workExperience = data.getWorkExperience();
            if ((workExperience != null) && (!TextUtils.isEmpty(workExperience.getCompanyName()))) {
                addLabel(getContext(), labelFlow, workExperience.getCompanyName());
            }
            // The listener captures this bind's position and row, and the next bind replaces it.
            detailTv.setOnClickListener(v -> openCvDetail(position, data, v));
        }
    }
}
