/*
 * Base fragment for a paged list screen, typed by item T, that a subclass fills by supplying an
 * adapter and overriding requestGetData. initView inflates one of two list layouts into
 * listContentFl, with or without pull-to-refresh. It then wires the RecyclerView, swipe menus,
 * load-more and the status overlay, and runs the subclass hooks last. Refresh sets page to 0 and
 * requests data. Results come back through onLoadDataResult, which replaces the list when page is
 * 1 and appends otherwise. onLoadMoreRequested uses isHasNextPage, driven by page and curTotal, to
 * decide whether to request more or end loading.
 */
package cn.telveza.recruit.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;
import cn.telveza.recruit.ui.SafeSwipeMenuRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the base view was null.
     */
    Unbinder unbinder;
    @BindView(R.id.listContentFl)
    protected FrameLayout listContentFl;
    @BindView(R.id.top_header_fl)
    protected FrameLayout top_header_fl;
    @BindView(R.id.bottom_footer_fl)
    protected FrameLayout bottom_footer_fl;
    @BindView(R.id.refreshTipLl)
    protected LinearLayout refreshTipLl;
    @BindView(R.id.scrollToTopIb)
    protected ImageButton scrollToTopIb;
    @BindView(R.id.status_layout)
    protected StatusLayout mStatusLayout;
    /**
     * onRefresh resets this to 0, while onLoadDataResult and onLoadDataParsedException treat 1 as
     * the first page; nothing in this class increments it.
     */
    protected int page = 0;
    public List<T> dataList = new ArrayList<>();
    /**
     * Set when a refresh is requested while the fragment is not visible (or via setWaitToRefresh),
     * and cleared only when clearDataAndWaitToRefresh refreshes immediately.
     */
    protected boolean waitingToRefreshFlg;
    /**
     * Server-side total item count, read through getCurTotal by isHasNextPage in its default
     * counting mode.
     */
    protected int curTotal;
    /**
     * Only non-null when needSwipeRefresh() returned true during initView, so every use is
     * null-checked.
     */
    protected SwipeRefreshLayout mSwRefresh;
    protected RecyclerView mRvContentList;
    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    /**
     * Supplies right-menu items and receives menu clicks; while null, swipe menus stay empty and
     * menu clicks go nowhere.
     */
    private ItemSwipeListener swipeListener;

    //左滑菜单监听
    private void createSwipeMenu(@NonNull SwipeMenu leftMenu, @NonNull SwipeMenu rightMenu, int viewType) {
        Context mContext = getContext();
        if (mContext == null) {
            return;
        }
        if (swipeListener != null) {
            swipeListener.addRightMenu(rightMenu);
        }
    }

    //左滑点击监听
    private void onSwipeMenuItemClick(SwipeMenuBridge menuBridge) {
        // Debounces repeated taps before the menu is closed and the click dispatched.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        menuBridge.closeMenu();
        if (swipeListener != null) {
            // Passes the index of the tapped menu button and the adapter row it belongs to.
            swipeListener.onItemClick(menuBridge.getPosition(), menuBridge.getAdapterPosition());
        }
    }

    /**
     * Forwards plain row taps from the swipe list to the adapter's item listener, which initView
     * sets to this fragment.
     */
    private void onSwipeItemClick(View itemView, int position) {
        BaseQuickAdapter.OnItemClickListener itemClickListener = baseQuickAdapter.getOnItemClickListener();
        if (itemClickListener != null) {
            // A position equal to the data size is one past the last data item (e.g. 10 with 10
            // items) and is ignored.
            if (position == baseQuickAdapter.getData().size()) {
                return;
            }
            itemClickListener.onItemClick(baseQuickAdapter, itemView, position);

        }
    }

    /**
     * Status-layout retry: without a network connection it only shows a toast and returns;
     * otherwise it calls onStatusLayoutRefresh.
     */
    private void retryOnStatusClick() {
        if (!checkNetworkConnected()) {
            ToastUtils.showToastShort("网络异常，请稍后重试");
            return;
        }
        onStatusLayoutRefresh();
    }

    /**
     * Retry hook for subclasses; the default does nothing.
     */
    protected void onStatusLayoutRefresh() {

    }

    private void scrollToTopOnClick(View v) {
        mRvContentList.smoothScrollToPosition(0);
    }

    private void onRefreshTipClick(View v) {
        mRvContentList.smoothScrollToPosition(0);
    }

    /**
     * Contract a subclass implements to populate swipe menus and react to menu taps.
     */
    public interface ItemSwipeListener {
        void addLeftMenu(SwipeMenu leftMenu);

        void addRightMenu(SwipeMenu rightMenu);


        void onItemClick(int menuPosition, int adapterPosition);
    }

    public void clearAndRefresh() {
        clearDataAndWaitToRefresh();
    }

    /**
     * Empties the adapter, notifying only when it held items, then refreshes now if visible or
     * sets waitingToRefreshFlg to defer it.
     */
    @SuppressLint("NotifyDataSetChanged")
    protected void clearDataAndWaitToRefresh() {
        if (baseQuickAdapter != null && !baseQuickAdapter.getData().isEmpty()) {
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (isFragmentVisible()) {
            waitingToRefreshFlg = false;
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    protected int getBgColor() {
        return Color.parseColor("#F8F8FA");
    }

    protected boolean hasFixedSize() {
        return true;
    }

    /**
     * The order matters: the layout must be inflated before rv_content_list is looked up, and the
     * adapter must exist before listeners are set. The subclass hooks run last, so they see fully
     * wired views.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        if (needSwipeRefresh()) {
            // With attachToRoot true, inflate returns listContentFl itself, so sw_refresh is
            // searched inside it.
            View root = LayoutInflater.from(getContext()).inflate(R.layout.base_root_layout1, listContentFl, true);
            mSwRefresh = root.findViewById(R.id.sw_refresh);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.base_root_layout2, listContentFl, true);
        }
        mRvContentList = listContentFl.findViewById(R.id.rv_content_list);
        baseQuickAdapter = getBaseQuickAdapter();

        mRvContentList.setLayoutManager(getLayoutManager());
        mRvContentList.setHasFixedSize(hasFixedSize());//item高度是否固定
        mRvContentList.setBackgroundColor(getBgColor());
        // Turning off change animations stops item updates from cross-fading.
        if (mRvContentList.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRvContentList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Swipe menu callbacks are installed only when the inflated list is a
        // SafeSwipeMenuRecyclerView.
        if (mRvContentList instanceof SafeSwipeMenuRecyclerView) {
            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
                createSwipeMenu(leftMenu, rightMenu, viewType);
            });

            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeMenuItemClickListener((menuBridge) -> {
                onSwipeMenuItemClick(menuBridge);
            });
            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeItemClickListener((itemView, position) -> {
                onSwipeItemClick(itemView, position);
            });
        }
        mRvContentList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        // Turns load-more off when the items do not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setLoadMoreView(getLoadMoreView());
        // Retry goes through the network check; the overlay's own refresh button is hidden.
        mStatusLayout.setCallback(() -> retryOnStatusClick());
        mStatusLayout.setShowRefreshBtn(false);
        scrollToTopIb.setOnClickListener(v -> scrollToTopOnClick(v));
        if (mSwRefresh != null) {
            mSwRefresh.setOnRefreshListener(this);
        }
        setEmptyViewByType(getEmptyType());
        setLoadingView();
        // The list starts in the loading state until a subclass switches the overlay, e.g. via
        // emptyListProcess.
        statusLayoutLoading();
        initDisplayData(view);
        initSet(view);
        initDate(view);
    }

    /** Older hooks, run once the list views are set up. */
    protected void initDisplayData(View root) {
    }

    /**
     * Runs after initDisplayData and before initDate.
     */
    protected void initSet(View view) {
    }

    protected void initDate(View view) {
    }

    /**
     * Footer shown while loading more; override to change it.
     */
    protected LoadMoreView getLoadMoreView() {
        return new MyLoadMoreView();
    }

    /**
     * 0 matches no case in setEmptyViewByType and so selects the default empty view.
     */
    protected int getEmptyType() {
        return 0;
    }

    /**
     * Codes come in pairs: 10/11 select "no detail", 20/21 "no search result" and 30/31 "no
     * message", where the second of each pair uses the gray layout. 1 selects the gray generic
     * view, and any other value the default.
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
                break;
        }
    }

    /**
     * Shows the empty view when there is no adapter or no data; otherwise it hides the overlay.
     */
    protected void emptyListProcess() {
        if (baseQuickAdapter != null) {
            if (baseQuickAdapter.getData().isEmpty()) {
                statusLayoutEmpty();
            } else {
                statusLayoutHidden();
            }
        } else {
            statusLayoutEmpty();
        }
    }

    /**
     * Called once in initView; the adapter it returns owns the displayed list.
     */
    @NonNull
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

    @SuppressLint("NotifyDataSetChanged")
    protected void onLoadDataResult(List<T> dataList) {
        // A null list returns before the refresh spinner is stopped or load-more is finished.
        if (dataList == null || baseQuickAdapter == null) {
            return;
        }
        swipeStopRefreshing();

        // On page 1 the old rows are cleared before the new page is installed.
        if (page == 1) {
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
        List<T> data = dataList;
        // An empty page marks load-more as ended; a non-empty one lets the adapter ask for the
        // next page.
        if (data == null || data.isEmpty()) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        if (page == 1) {
            baseQuickAdapter.setNewData(data);

        } else {
            // Later pages are appended in place and only the new range is announced.
            baseQuickAdapter.getData().addAll(data);
            // 新数据插入的起始位置（含头部）
            int insertPos = baseQuickAdapter.getData().size() - data.size() + baseQuickAdapter.getHeaderLayoutCount();
            baseQuickAdapter.notifyItemRangeInserted(insertPos, data.size());
        }
    }

    /**
     * true (the default) makes isHasNextPage count pages from curTotal; false makes it infer from
     * the loaded size.
     */
    protected boolean tmdLoadingFlg() {
        return true;
    }

    //按总数计算总页数，有余数时需要+1
    protected boolean isHasNextPage(int dataSize) {
        // E.g. a total of 45 with a page size of 10 gives 4 remainder 5, so 5 pages; page 3
        // returns true and page 5 returns false.
        if (tmdLoadingFlg()) {
            int remainder = getCurTotal();
            int pageFloor = remainder / AppConstants.PAGE_COUNT;
            int pageSum;
            if (remainder % AppConstants.PAGE_COUNT > 0) {
                pageSum = pageFloor + 1;
            } else {
                pageSum = pageFloor;
            }
            return page < pageSum;
        } else {
            // Assumes a full last page means more may follow, e.g. 20 items with size 10 give
            // true; 0 items also give true.
            return dataSize % AppConstants.PAGE_COUNT == 0;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the current adapter size, which only the non-total counting mode uses.
        if (isHasNextPage(baseQuickAdapter.getData().size())) {
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    /**
     * Called by the swipe gesture and by clearDataAndWaitToRefresh; it requests without cache.
     */
    @Override
    public void onRefresh() {
        page = 0;
        requestGetData(false);
    }

    /**
     * Loading hook: subclasses fetch data here and report it through onLoadDataResult or
     * onLoadDataParsedException.
     */
    protected void requestGetData(boolean needCacheFlg) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_base_root_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields only after the base class has inflated getBaseView().
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound view fields are null; the status helpers null-check, but
        // other members use the views directly.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Loading hooks that default to no-ops.
     */
    protected void hideLoadingView() {
    }

    protected void hideLoadingViewDelay(int delayMils) {
    }

    protected void showLoadingView() {
    }

    @Override
    protected void initIntentData() {
    }

    /**
     * A failed first page clears the list and ends load-more; a failed later page keeps its rows
     * and only completes the load.
     */
    protected void onLoadDataParsedException() {
        if (page == 1) {
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * Only sets the flag; no refresh is started here.
     */
    public void setWaitToRefresh() {
        waitingToRefreshFlg = true;
    }

    protected int getCurTotal() {
        return curTotal;
    }

    /**
     * Read once in initView to choose the layout, so it must be decided before the view is
     * created.
     */
    protected boolean needSwipeRefresh() {
        return true;
    }

    @NonNull
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext());
    }

    @Deprecated
    public Map<String, Object> getRequestMap(int pageNumber, boolean needAddDataId, String dataId) {
        // The page number is sent as a string, and PK_PEID is added only when asked for and
        // non-empty.
        Map<String, Object> requestMap = RequestMapData.getNominateList(pageNumber + "");
        if (needAddDataId && !TextUtils.isEmpty(dataId)) {
            requestMap.put("PK_PEID", dataId);
        }
        Map<String, Object> saveFilterChooseMapData = SaveUserData.getInstance().getFilterRegionIdMap();
        if (saveFilterChooseMapData != null && !saveFilterChooseMapData.isEmpty()) {
            // Saved region filters are merged first and filter choices second, so on a shared key
            // the choice wins over both the region map and the base entries.
            requestMap.putAll(saveFilterChooseMapData);
        }
        Map<String, Object> filterChoose = SaveUserData.getInstance().getFilterChooseMap();
        if (filterChoose != null && !filterChoose.isEmpty()) {
            requestMap.putAll(filterChoose);
        }
        return requestMap;
    }

    /**
     * The menu creator reads this when item menus are built, so it must be set before rows are
     * created.
     */
    protected void setItemSwipeListener(ItemSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    protected StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    /**
     * Each status helper does nothing when the overlay is not bound.
     */
    protected void statusLayoutLoading() {
        if (mStatusLayout != null) {
            mStatusLayout.loading();
        }
    }

    protected void swipeStopRefreshing() {
        if (mSwRefresh != null && mSwRefresh.isRefreshing()) {
            mSwRefresh.setRefreshing(false);
        }
    }

    protected void statusLayoutError() {
        if (mStatusLayout != null) {
            mStatusLayout.error();
        }
    }


    protected void statusLayoutEmpty() {
        if (mStatusLayout != null) {
            mStatusLayout.empty();
        }
    }

    /** Older cover calls: the status layout shows the error (retry) or empty view. */
    protected void showCover(int type, boolean isRetryShow) {
        // Only isRetryShow decides: true shows the error view and false the empty view.
        if (isRetryShow) statusLayoutError(); else statusLayoutEmpty();
    }

    protected void hideCover() {
        statusLayoutHidden();
    }

    protected void statusLayoutHidden() {
        if (mStatusLayout != null) {
            mStatusLayout.hidden();
        }
    }

    protected void setLoadingView() {
        setLoadingView(R.layout.shining_loading_view);
    }

    protected void setLoadingView(@LayoutRes int viewId) {
        // Inflated without a parent and handed to the status layout as its loading view.
        View shineLoadingView = LayoutInflater.from(getActivity()).inflate(viewId, null);
        setLoadingViewFl(shineLoadingView);
    }

    protected void setLoadingViewFl(View loadingView) {
        if (mStatusLayout != null) {
            mStatusLayout.setLoadingView(loadingView);
        }
    }

    protected void setStatusLayoutCallback(StatusLayout.Callback callback) {
        if (mStatusLayout != null) {
            mStatusLayout.setCallback(callback);
        }
    }

    public void setNewEmptyView(View emptyView) {
        if (mStatusLayout != null) {
            mStatusLayout.setEmptyView(emptyView);
        }

    }

    public void setNewStatusLayout(StatusLayout.StatusLayoutConfig statusLayoutConfig) {
        if (mStatusLayout != null) {
            mStatusLayout.setNewConfig(statusLayoutConfig);
        }
    }

    /**
     * Animates only on a real state change, fading over 800 ms in either direction.
     */
    protected void toggleScrollToTopBtn(boolean showBtn) {
        int visible = scrollToTopIb.getVisibility();
        if (showBtn && visible != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(800);
            animation.setFillAfter(true);
            scrollToTopIb.startAnimation(animation);
            // Visibility is switched right after the fade starts; fill-after holds the end alpha.
            scrollToTopIb.setVisibility(View.VISIBLE);
        } else if (!showBtn && visible == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(800);
            animation.setFillAfter(true);
            scrollToTopIb.startAnimation(animation);
            scrollToTopIb.setVisibility(View.GONE);
        }
    }

    protected void swipeEnable(boolean enable) {
        if (mSwRefresh != null) {
            mSwRefresh.setEnabled(enable);
        }
    }

    /**
     * Slides a tip banner down, waits 3 s, then fades it out. The icon is the user's head
     * portrait, the given url, or hidden. The click handler is reassigned on each call.
     */
    public void refreshTipLayout(boolean isLoginUserHeadFlg, String url, String msg) {
        refreshTipLl.setOnClickListener(v -> onRefreshTipClick(v));
        ImageView refreshTipIv = refreshTipLl.findViewById(R.id.refreshTipIv);
        TextView refreshTipTv = refreshTipLl.findViewById(R.id.refreshTipTv);
        refreshTipTv.setText(msg);

        if (isLoginUserHeadFlg) {
            // Without stored user data, the default launcher icon is shown instead.
            UserBaseInfo userBaseInfo = SaveUserData.getInstance().getNormalUserInfo(getContext());
            if (userBaseInfo != null && userBaseInfo.getData() != null) {
                refreshTipIv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(getContext(), refreshTipIv, userBaseInfo.getData().getHeadPortrait());
            } else {
                refreshTipIv.setVisibility(View.VISIBLE);
                refreshTipIv.setImageResource(R.mipmap.ic_launcher_def);
            }

        } else {
            if (!TextUtils.isEmpty(url)) {
                refreshTipIv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(getContext(), refreshTipIv, url);

            } else {
                refreshTipIv.setVisibility(View.GONE);
            }


        }

        // Moves from one full own-height above its place (-1) down to its resting position over
        // 800 ms.
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(800);
        translateAnimation.setAnimationListener(new SimpleAnimationAdapter() {
            private void fadeOutRefreshTip() {
                // Checked again because the fragment may have gone during the 3-second wait.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(600);
                // The fade does not persist; setting GONE at the end keeps the banner hidden.
                alphaAnimation.setFillAfter(false);
                alphaAnimation.setAnimationListener(new SimpleAnimationAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        refreshTipLl.setVisibility(View.GONE);
                    }
                });
                refreshTipLl.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                // 滑入结束后，延迟3秒再淡出
                refreshTipLl.postDelayed(() -> fadeOutRefreshTip(), 3000);
            }
        });
        refreshTipLl.startAnimation(translateAnimation);
        // Made visible as the slide starts, so it appears from above.
        refreshTipLl.setVisibility(View.VISIBLE);

    }
}
