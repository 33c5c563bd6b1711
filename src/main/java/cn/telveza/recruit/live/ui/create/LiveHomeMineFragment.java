/*
 * Shows the current user's own live sessions as a paged, pull-to-refresh list that can be filtered
 * between in-progress and ended rooms, and starts the flow for creating a new one. initView builds
 * the list, header tabs and footer button, then calls onRefresh; each RoomList request sends the
 * tab's status and the next page number, and the reply either replaces the list (first page) or is
 * appended to it. Tapping a row sends the user to the live room, the application result or the
 * replay, according to the row's state. Creating a session first fetches any saved draft and opens
 * job selection; results from those screens and ReCreateLiveEvent trigger a refresh or another
 * draft fetch.
 */
package cn.telveza.recruit.live.ui.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.company.MyLiveListBean;
import cn.telveza.recruit.event.ReCreateLiveEvent;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiveHomeMineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveHomeMineFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for job selection; a RESULT_OK reply reloads the list from the first page.
     */
    private static final int REQUEST_CODE_JOB_SELECT = 600;
    /**
     * Request code for the application-result screen; its reply carries an IsReset extra that
     * chooses between a draft fetch and a list reload.
     */
    private static final int REQUEST_CODE_LIVE_RESULT=601;

    /**
     * Values sent as the "status" field of the RoomList request, chosen by the two header tabs.
     */
    private static final int STATUS_PROCESSING = 0;
    private static final int STATUS_ENDING = 1;

    @BindView(R.id.bottom_footer_fl)
    protected FrameLayout bottom_footer_fl;
    @BindView(R.id.listContentFl)
    protected FrameLayout listContentFl;
    @BindView(R.id.status_layout)
    protected StatusLayout mStatusLayout;
    private CheckedTextView processTab;
    private CheckedTextView endingTab;
    private TextView tryItemTv;
    @BindView(R.id.scrollToTopIb)
    protected ImageButton scrollToTopIb;
    /**
     * Current tab filter, one of the STATUS_ constants; set before each onRefresh so the next
     * request uses it.
     */
    private int statusFilter;
    @BindView(R.id.top_header_fl)
    protected FrameLayout top_header_fl;
    private Disposable pendingDisposable;
    private InnerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when the data was cleared while the fragment was not visible, so that a refresh is still
     * pending.
     */
    protected boolean waitingToRefreshFlg;
    private RecyclerView contentRecyclerView;
    /**
     * Total row count reported by the last successful RoomList reply; isHasNextPage uses it to
     * work out how many pages exist.
     */
    private int totalCount;
    /**
     * Number of pages loaded since the last onRefresh; it rises only in onSuccess, so during
     * onLoadDataResult a value of 1 means the first page just arrived.
     */
    private int pageIndex = 0;

    /**
     * Checks this tab, unchecks the other, and reloads from page one with the processing filter.
     */
    private void onProcessTabClick(View view) {
        processTab.setChecked(true);
        endingTab.setChecked(false);

        statusFilter = STATUS_PROCESSING;
        onRefresh();
    }

    /**
     * Same as the processing tab, but switches the filter to ended sessions.
     */
    private void onEndingTabClick(View view) {
        processTab.setChecked(false);
        endingTab.setChecked(true);

        statusFilter = STATUS_ENDING;
        onRefresh();
    }

    /**
     * Retry callback for the status layout: with no connection it only shows a toast, otherwise it
     * hands off to onStatusLayoutRefresh.
     */
    private void retryLoad() {
        if (!checkNetworkConnected()) {
            ToastUtils.showToastShort("网络异常，请稍后重试");
        } else {
            onStatusLayoutRefresh();
        }
    }

    private void scrollToTop(View view) {
        contentRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Called after an 800 ms delay when the application-result screen returns with IsReset; isJump
     * is true, so the returned draft goes straight to job selection with no dialog.
     */
    private void onDraftResetReturn() {
        requestDraft(true, false);
    }


    /**
     * Reached from a ReCreateLiveEvent that asks for a reset; the draft fetch runs the same way as
     * onDraftResetReturn.
     */
    private void onReCreateLiveReturn() {
        requestDraft(true, false);
    }

    /**
     * Asks the server whether the room identified by pkRid is open; the room is opened only when
     * the reply's boolean data is true.
     */
    private void checkAndOpenLiveRoom(String pkRid) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("pkRid", pkRid);
        requestData("NoahActivity/OpenService/V1/Live/IsRoomOpen", map, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // Errors the request layer has already handled itself are not shown a second time.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object response, String tag) {
                BaseBooleanBean bean = (BaseBooleanBean) response;
                // A null bean and a false flag are treated alike: the user is told the start time
                // has not been reached.
                if (bean != null && bean.getData()) {
                    // openLiveRoom receives the launch as a callback, so it decides when, or
                    // whether, the room activity starts.
                    LiveRoomActivity.openLiveRoom(getActivity(), () -> {
                        launchLiveRoom(pkRid);
                    }, null);
                } else {
                    ToastUtils.showToastShort("未到直播开始时间");
                }
            }

            private void launchLiveRoom(String pkRid) {
                LiveRoomActivity.launchActivity(getActivity(), -1, "1", pkRid);
            }
        });
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LiveHomeMineFragment.
     */
    public static LiveHomeMineFragment newInstance(String param1, String param2) {
        // The two strings are stored in the arguments Bundle under the keys "param1" and "param2".
        LiveHomeMineFragment fragment = new LiveHomeMineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the footer container's contents with a fresh footer view, so calling it again does
     * not stack duplicate footers.
     */
    private void setupBottomFooter() {
        bottom_footer_fl.setVisibility(View.VISIBLE);
        bottom_footer_fl.removeAllViews();
        LinearLayout footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.live_square_mine_footer, bottom_footer_fl, false);
        TextView createLiveTv = footerView.findViewById(R.id.createLiveTv);
        createLiveTv.setOnClickListener(this::onCreateLiveClick);
        // Full width and wrap-content height, so the create button stretches across the bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bottom_footer_fl.addView(footerView, lp);
        // Installs the default empty view on the status layout; it replaces the one setupTopHeader
        // installed just before.
        View emptyView = View.inflate(getContext(), R.layout.empty_view_layout, null);
        setNewEmptyView(emptyView);
    }


    /**
     * Builds the tab header; as with the footer, the container is cleared first so only one header
     * exists.
     */
    private void setupTopHeader() {
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.live_square_mine_header, top_header_fl, false);
        processTab = headerView.findViewById(R.id.processCtv);
        endingTab = headerView.findViewById(R.id.endingCtv);
        tryItemTv = headerView.findViewById(R.id.topItemTryTv);

        // Process starts checked to match the STATUS_PROCESSING filter that initView sets before
        // the first request.
        processTab.setChecked(true);
        processTab.setOnClickListener(this::onProcessTabClick);
        endingTab.setOnClickListener(this::onEndingTabClick);
        tryItemTv.setOnClickListener(view -> {});
        // The extra header item is hidden when the manufacturer matches one of the brand strings
        // in isHuaWei.
        tryItemTv.setVisibility(isHuaWei() ? View.GONE : View.VISIBLE);

        top_header_fl.addView(headerView);
        top_header_fl.setBackgroundColor(Color.WHITE);
        // Push the list and status layout below the header once it has been laid out
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Both the refresh layout and the status layout get a 145 dp top margin so neither
                // is drawn under the header.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
                lp.setMargins(0, ConvertUtils.dp2px(145), 0, 0);
                FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) mStatusLayout.getLayoutParams();
                lp1.setMargins(0, ConvertUtils.dp2px(145), 0, 0);
                // The listener unregisters itself after its first callback, so the margins are
                // applied only once and not on every layout pass.
                headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setEmptyViewByType(0);

    }

    /**
     * Adds one rounded grey label to the row's tag strip; each label gets a 5 dp end margin to
     * space it from the next.
     */
    private void addTagView(Context context, LinearLayout horiItemLl, String tagStr) {
        TextView tv = new TextView(context);
        tv.setText(tagStr);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX so
        // it is not scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_size_11));
        tv.setTextColor(context.getResources().getColor(R.color.common_deep_gray_text_color));
        tv.setPadding(ConvertUtils.dp2px(8), ConvertUtils.dp2px(2), ConvertUtils.dp2px(8), ConvertUtils.dp2px(2));
        tv.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.common_rounded_gray_10, context.getTheme()));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd(ConvertUtils.dp2px(5));
        horiItemLl.addView(tv, lp);
    }

    /**
     * Fetches the saved draft: isReset is sent as dropExist, and isJump skips the
     * continue-or-restart prompt.
     */
    private void requestDraft(boolean isJump, boolean isReset) {
        Map data = RequestMapData.singleMap();
        data.put("dropExist", isReset);
        requestData("NoahActivity/OpenService/V1/Live/GetDraft", data, LiveRoomSaveBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String tag) {
                LiveRoomSaveBean bean = (LiveRoomSaveBean) response;
                if (bean != null && bean.getData() != null) {
                    // A step above zero means an earlier draft is under way; step zero or below
                    // goes straight to job selection with the returned bean.
                    if (bean.getData().getStep() > 0) {
                        if (isJump) {
                            LiveJobSelectActivity.launchActivity(LiveHomeMineFragment.this, REQUEST_CODE_JOB_SELECT, bean);
                        } else {
                            // negative() continues with the existing draft; positive() requests
                            // again with dropExist true and isJump false, so the new reply passes
                            // through these same checks.
                            DialogUtil.showTwoBtnDialog3(getContext(), "温馨提示", "您有未提交的宣讲预约，是否继续上次的编辑？", "重新发布", "继续编辑", new TwoBtnDialogListener() {
                                @Override
                                public void negative() {
                                    LiveJobSelectActivity.launchActivity(LiveHomeMineFragment.this, REQUEST_CODE_JOB_SELECT, bean);
                                }

                                @Override
                                public void positive() {
                                    requestDraft(false, true);
                                }
                            });
                        }
                    } else {
                        LiveJobSelectActivity.launchActivity(LiveHomeMineFragment.this, REQUEST_CODE_JOB_SELECT, bean);
                    }
                }
            }

            // A failed draft request is reported unless it was already handled centrally.
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });


    }

    /**
     * The footer button always goes through the draft check with the prompt enabled, never
     * straight to job selection.
     */
    private void onCreateLiveClick(View view) {
        requestDraft(false, false);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        // inflate with attachToRoot true returns listContentFl itself, so the search for the
        // refresh layout runs inside the newly attached content.
        swipeRefreshLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_root_layout1, listContentFl, true).findViewById(R.id.sw_refresh);
        contentRecyclerView = listContentFl.findViewById(R.id.rv_content_list);
        // Each row uses the fragment_live_home_mine item layout; the list starts empty and is
        // filled by onLoadDataResult.
        adapter = new InnerAdapter(R.layout.fragment_live_home_mine, new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);
        contentRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        contentRecyclerView.setHasFixedSize(hasFixedSize());
        contentRecyclerView.setBackgroundColor(getBgColor());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showToastShort("dddd");
            }
        });
        // Load-more is driven by onLoadMoreRequested; disableLoadMoreIfNotFullPage keeps it from
        // firing while the rows do not yet fill the screen.
        adapter.setOnLoadMoreListener(this, contentRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(getLoadMoreView());

        mStatusLayout.setCallback(() -> retryLoad());
        mStatusLayout.setShowRefreshBtn(false);

        scrollToTopIb.setOnClickListener(this::scrollToTop);

        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // getEmptyType returns 0, which falls to the default empty layout; the header and footer
        // setup install empty views again afterwards.
        setEmptyViewByType(getEmptyType());
        setLoadingView();
        // The loading state shows until the first request finishes and emptyListProcess swaps it
        // for the list or the empty view.
        statusLayoutLoading();
        // The filter must be set before onRefresh, since requestGetData reads it when it builds
        // the request.
        statusFilter = STATUS_PROCESSING;

        setupTopHeader();
        setupBottomFooter();
        onRefresh();

    }


    /**
     * Matches the lowercased manufacturer from getPhoneBrand against a fixed set of brand
     * substrings.
     */
    public boolean isHuaWei() {
        String brand = getPhoneBrand();
        return brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor");
    }

    /**
     * Returns Build.MANUFACTURER in lower case, or "unknown" when it is null or empty.
     */
    public String getPhoneBrand() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            if (manufacturer.length() > 0) {
                return manufacturer.toLowerCase();
            }
        }
        return "unknown";
    }


    protected boolean hasFixedSize() {
        return true;
    }

    /**
     * With tmdLoadingFlg true, the page count is the ceiling of totalCount / PAGE_COUNT: with a
     * page size of 10 and a total of 25, that is 2 plus 1 for the remainder, giving 3, so a fourth
     * request is made only while pageIndex is below 3. Otherwise a full last page (size divisible
     * by PAGE_COUNT) counts as a sign that more may follow.
     */
    protected boolean isHasNextPage(int dataSize) {
        if (tmdLoadingFlg()) {
            int curTotal = getCurTotal();
            int maxPageSize = curTotal / AppConstants.PAGE_COUNT;
            if (curTotal % AppConstants.PAGE_COUNT > 0) {
                ++maxPageSize;
            }

            return pageIndex < maxPageSize;
        }
        return dataSize % AppConstants.PAGE_COUNT == 0;
    }

    protected int getCurTotal() {
        return totalCount;
    }

    /**
     * Returning true makes isHasNextPage use the server total rather than the modulo rule.
     */
    protected boolean tmdLoadingFlg() {
        return true;
    }

    protected StatusLayout getStatusLayout() {
        return mStatusLayout;
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    protected int getBgColor() {
        return getResources().getColor(R.color.comm_bg_color);
    }

    protected LoadMoreView getLoadMoreView() {
        return new MyLoadMoreView();
    }


    /**
     * Called by the adapter near the end of the list; it asks for the next page or tells the
     * adapter loading has ended.
     */
    @Override
    public void onLoadMoreRequested() {
        List<MyLiveListBean.RowsBean> adapterData = adapter.getData();
        if (isHasNextPage(adapterData.size())) {
            requestGetData(false);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_base_root_layout;
    }

    /**
     * Resetting pageIndex to 0 makes the next request ask for page 1 and makes onLoadDataResult
     * replace the list instead of appending.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        requestGetData(false);
    }

    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }

    /**
     * The server pages start at 1, so PageIndex is pageIndex + 1: after two loaded pages it asks
     * for page 3.
     */
    protected void requestGetData(boolean isCache) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("status", statusFilter);
        map.put("PageIndex", pageIndex + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahActivity/OpenService/V1/Live/RoomList", map, MyLiveListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // The refresh spinner is stopped on both success and failure so it never stays
                // running.
                swipeStopRefreshing();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
                // pageIndex above zero means pages are already shown, so this failure was a
                // load-more; the adapter shows its retry state instead.
                if (pageIndex > 0) {
                    adapter.loadMoreFail();
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object response, String tag) {
                swipeStopRefreshing();

                // The counter rises before onLoadDataResult runs, and that method relies on this:
                // a first-page reply arrives with pageIndex at 1.
                ++pageIndex;
                MyLiveListBean bean = (MyLiveListBean) response;
                // The total is updated only when the reply has a data object; otherwise the last
                // known total is kept.
                if (bean != null && bean.getData() != null) {
                    totalCount = bean.getData().getTotal();
                }
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    // A missing rows list is passed on as an empty one, so the adapter still gets
                    // loadMoreEnd and the first-page clear still happens.
                    onLoadDataResult(new ArrayList<>());
                }

                // Runs after the data has changed, so the empty view or the list is chosen from
                // the updated contents.
                emptyListProcess();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are acted on; cancelled screens leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_JOB_SELECT) {
                onRefresh();
            } else if (requestCode == REQUEST_CODE_LIVE_RESULT) {
                // A null result Intent does nothing, even with RESULT_OK.
                if (data != null) {
                    boolean reset = data.getBooleanExtra("IsReset", false);
                    if (reset) {
                        // The draft fetch is posted to the window's decor view so it runs 800 ms
                        // later on the main thread instead of right away.
                        getActivity().getWindow().getDecorView().postDelayed(() -> onDraftResetReturn(), 800);
                    }else {
                        onRefresh();
                    }
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timers of every holder the adapter is tracking once the view hierarchy is torn
        // down.
        adapter.stopAllCountdowns();
    }

    /**
     * Delivered on the main thread because openEventBus returns true; a reset flag leads to the
     * delayed draft fetch, otherwise the list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReCreateLiveEvent(ReCreateLiveEvent event) {
        if (event.getReset()) {
            getActivity().getWindow().getDecorView().postDelayed(() -> onReCreateLiveReturn(), 800);
        } else {
            onRefresh();
        }
    }


    /**
     * Requires pageIndex to have been incremented already: 1 replaces the list, and any higher
     * value appends.
     */
    protected void onLoadDataResult(List<MyLiveListBean.RowsBean> rows) {
        if (null == rows || adapter == null)
            return;
        swipeStopRefreshing();
        // On the first page the old rows are cleared and the adapter notified before the new set
        // is installed, so no rows from the other tab remain.
        if (pageIndex == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        // An empty page ends load-more; a non-empty one finishes the current load so another can
        // be requested.
        if (rows.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        if (pageIndex == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.getData().addAll(rows);
            // The first inserted position is the new size minus the added count plus any header
            // views: 20 existing rows, 10 new and no headers give 30 - 10 + 0 = 20.
            int positionStart = adapter.getData().size() - rows.size() + adapter.getHeaderLayoutCount();
            adapter.notifyItemRangeInserted(positionStart, rows.size());
        }
    }

    /**
     * On the first page it empties the list and ends load-more; on later pages it only finishes
     * the current load so the rows already shown stay.
     */
    protected void onLoadDataParsedException() {
        if (pageIndex == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected int getEmptyType() {
        return 0;
    }

    protected void onStatusLayoutRefresh() {

    }

    /**
     * Maps an empty-type code to an empty layout: 1 is grey, the tens pick no-detail,
     * no-search-result and no-message, each with a grey variant ending in 1, and any other code
     * falls to the default layout.
     */
    protected void setEmptyViewByType(int emptyType) {
        switch (emptyType) {
            case 1:
                setNewEmptyView(View.inflate(getContext(), R.layout.gray_empty_view_layout, null));
                break;
            case 10:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail, null));
                break;
            case 11:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail_gray, null));
                break;
            case 20:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result, null));
                break;
            case 21:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result_gray, null));
                break;
            case 30:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message, null));
                break;
            case 31:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message_gray, null));
                break;
            default:
                setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
        }
    }


    /**
     * Binds live rows into CountdownViewHolder and keeps a list of the holders it binds so their
     * countdowns can be stopped when the view goes away.
     */
    public class InnerAdapter extends BaseQuickAdapter<MyLiveListBean.RowsBean, CountdownViewHolder> {
        // Holders currently bound, so their countdowns can be stopped together
        private List<CountdownViewHolder> countdownViewHolders = new ArrayList<>();

        /**
         * Calls stopCountdown on each tracked holder.
         */
        public void stopAllCountdowns() {
            for (CountdownViewHolder countdownViewHolder : countdownViewHolders) {
                countdownViewHolder.stopCountdown();
            }
        }

        public InnerAdapter(int layoutResId, @Nullable List<MyLiveListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull CountdownViewHolder helper, MyLiveListBean.RowsBean item) {
            helper.setText(R.id.messageTimeTv, item.getBeginTime());
            helper.setText(R.id.itemTitleTv, item.getTitle());
            ImageView liveCoverIv = helper.getView( R.id.liveCoverIv);
            ImageLoaderHelper.loadUrlImage(mContext, liveCoverIv, item.getCover());
            helper.setText(R.id.hostDescTv, String.format(Locale.CHINA, "主持人：%s", item.getAnchor()));
            // Holders are reused, so the replay area is hidden first and shown again only for
            // ended or terminated states.
            helper.setGone(R.id.lookBackLl,false);

            String tipStr = item.getStatusText();
            helper.setText(R.id.rightTopStateTv, tipStr);
            TextView rightTopStateTv = helper.getView(R.id.rightTopStateTv);
            // The numeric status is mapped to LiveStateEnum, and that enum picks the badge
            // background; the badge text itself comes from the server's status text.
            AppConstants.LiveStateEnum liveStateEnum = AppConstants.LiveStateEnum.get(item.getStatus());
            switch (liveStateEnum) {
                case STATE_INVALID:

                    break;
                case STATE_APPLYING:
                    rightTopStateTv.setBackgroundResource(R.drawable.live_square_shape0);
                    break;
                case STATE_APPLIED:
                    // An applied row uses the green-style shape only when its status text equals
                    // that exact literal, and shape3 otherwise.
                    rightTopStateTv.setBackgroundResource(TextUtils.equals(tipStr, "已通过") ? R.drawable.live_square_shape2
                            : R.drawable.live_square_shape3);

                    break;
                case STATE_APPLY_BACK:
                    rightTopStateTv.setBackgroundResource(R.drawable.live_square_shape1);
                    break;
                case STATE_WAITING:
                    rightTopStateTv.setBackgroundResource(R.drawable.live_square_shape3);
                    break;
                case STATE_LIVING:
                    rightTopStateTv.setBackgroundResource(R.drawable.live_square_shape2);
                    break;
                case STATE_LIVE_ENDED:
                case STATE_LIVE_TERMINAL:
                    rightTopStateTv.setBackgroundResource(R.drawable.live_square_shape4);
                    helper.setGone(R.id.lookBackLl,true);
                    break;
                default:


                    break;
            }

            LinearLayout horiItemLl = helper.getView(R.id.horiItemLl);
            // The tag strip is cleared before the tags are added, because a reused holder would
            // otherwise keep labels from its earlier row.
            horiItemLl.removeAllViews();
            if (item.isHasMaterial()) {
                addTagView(mContext, horiItemLl, "PPT");
            }
            if (item.isHasDescription()) {
                addTagView(mContext, horiItemLl, "公告");
            }
            if (item.isHasAppPlatform()) {
                addTagView(mContext, horiItemLl, "APP直播");
            }
            LinearLayout liveStartTimeLl = helper.getView(R.id.live_start_time_Ll);
            // The countdown starts only when the begin time parses to a positive timestamp still
            // in the future; the remaining milliseconds are passed to the holder.
            if (item.isShowDountdown()) {
                liveStartTimeLl.setVisibility(View.VISIBLE);
                TextView countDownTimeTv = helper.getView(R.id.count_down_time_Tv);
                long startTime = DateUtil.ymdHms2TimeStamp(item.getBeginTime());
                long currentTime = System.currentTimeMillis();
                if (startTime > 0 && startTime > currentTime) {
                    long diff = startTime - currentTime;
                    if (diff > 0) {
                        helper.startCountdown(diff);
                    } else {
                        countDownTimeTv.setText("0 小时 0 分 0 秒");
                    }
                }
            } else {
                liveStartTimeLl.setVisibility(View.GONE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so rows shifted by later inserts resolve correctly; a holder with no
                    // position ignores the click.
                    int clickPosition = helper.getAbsoluteAdapterPosition();
                    if (clickPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MyLiveListBean.RowsBean item = adapter.getData().get(clickPosition);
                    if (item != null) {
                        // Rows without a pkRid cannot be opened and are ignored.
                        if (TextUtils.isEmpty(item.getPkRid())) {
                            return;
                        }
                        AppConstants.LiveStateEnum clickState = AppConstants.LiveStateEnum.get(item.getStatus());
                        if (clickState == AppConstants.LiveStateEnum.STATE_APPLIED
                                || clickState == AppConstants.LiveStateEnum.STATE_WAITING
                                || clickState == AppConstants.LiveStateEnum.STATE_LIVING) {
                            //申请成功、预约中、直播中
                            checkAndOpenLiveRoom(item.getPkRid());
                        }else if(clickState==AppConstants.LiveStateEnum.STATE_INVALID
                                ||clickState==AppConstants.LiveStateEnum.STATE_APPLYING
                                ||clickState==AppConstants.LiveStateEnum.STATE_APPLY_BACK ){
                            // Invalid, pending and rejected applications open the result screen,
                            // whose reply comes back under REQUEST_CODE_LIVE_RESULT.
                            LiveApplyResultActivity.launchActivity(LiveHomeMineFragment.this.getActivity(), REQUEST_CODE_LIVE_RESULT, item.getPkRid());
                        } else if (clickState == AppConstants.LiveStateEnum.STATE_LIVE_ENDED
                                || clickState == AppConstants.LiveStateEnum.STATE_LIVE_TERMINAL) {
                            // Ended and terminated rooms open the replay screen; other states are
                            // checked on the server first in checkAndOpenLiveRoom.
                            LiveReviewActivity.launchActivity(LiveHomeMineFragment.this.getActivity(), -1, item.getPkRid());
                        }
                    }
                }
            });

        }

        @Override
        public void onViewRecycled(@NonNull CountdownViewHolder holder) {
            super.onViewRecycled(holder);
            // A recycled holder is taken off the tracking list so stopAllCountdowns no longer
            // reaches it.
            countdownViewHolders.remove(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull CountdownViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The holder is tracked after the base class binds it, which is where convert may
            // start its countdown.
            countdownViewHolders.add(holder);
        }
    }

    /**
     * The status-layout and swipe helpers below do nothing when their view is null, so they can be
     * called before the views exist.
     */
    protected void swipeEnable(boolean enable) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    protected void setLoadingViewFl(View customLoadingView) {
        if (mStatusLayout != null) {
            mStatusLayout.setLoadingView(customLoadingView);
        }
    }

    protected void statusLayoutLoading() {
        if (mStatusLayout != null) {
            mStatusLayout.loading();
        }
    }

    protected void statusLayoutEmpty() {
        if (mStatusLayout != null) {
            mStatusLayout.empty();
        }
    }

    protected void statusLayoutHidden() {
        if (mStatusLayout != null) {
            mStatusLayout.hidden();
        }
    }

    protected void statusLayoutError() {
        if (mStatusLayout != null) {
            mStatusLayout.error();
        }
    }

    protected void setLoadingView() {
        setLoadingView(R.layout.shining_loading_view);
    }

    public void setNewStatusLayout(StatusLayout.StatusLayoutConfig statusLayoutConfig) {
        if (mStatusLayout != null) {
            mStatusLayout.setNewConfig(statusLayoutConfig);
        }
    }

    public void setNewEmptyView(View emptyView) {
        if (mStatusLayout != null) {
            mStatusLayout.setEmptyView(emptyView);
        }
    }

    protected void setStatusLayoutCallback(StatusLayout.Callback callback) {
        if (mStatusLayout != null) {
            mStatusLayout.setCallback(callback);
        }
    }

    public void setWaitToRefresh() {
        waitingToRefreshFlg = true;
    }

    public void clearAndRefresh() {
        clearDataAndWaitToRefresh();
    }

    /**
     * Empties the list now; it reloads at once when the fragment is visible, otherwise it sets
     * waitingToRefreshFlg and leaves the reload for later.
     */
    @SuppressLint("NotifyDataSetChanged")
    protected void clearDataAndWaitToRefresh() {
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (this.isFragmentVisible()) {
            waitingToRefreshFlg = false;
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    /**
     * setRefreshing(false) is called only while the spinner is running.
     */
    protected void swipeStopRefreshing() {
        if (null != swipeRefreshLayout) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the empty view when the adapter is missing or has no rows; otherwise it hides the
     * status layout so the list shows.
     */
    protected void emptyListProcess() {
        if (adapter != null) {
            if (adapter.getData().isEmpty()) {
                statusLayoutEmpty();
            } else {
                statusLayoutHidden();
            }
        } else {
            statusLayoutEmpty();
        }
    }

    /**
     * Inflates the layout with no parent and passes it to the status layout as its loading view.
     */
    protected void setLoadingView(@LayoutRes int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View loadingView = layoutInflater.inflate(layoutResId, null);
        setLoadingViewFl(loadingView);
    }

}
