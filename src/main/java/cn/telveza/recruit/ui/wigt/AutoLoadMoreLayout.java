/*
 * A FrameLayout that inflates a pull-to-refresh list with swipe menus and drives a paged
 * BaseQuickAdapter through a caller-supplied ActionProvider. setActionProvider must run first: it
 * builds the adapter and the StatusLayout used as its empty view, and until then the adapter-based
 * methods have nothing to act on. When the list reaches its end, the adapter's load-more callback
 * asks the provider whether another page exists and calls loadNextPage. The caller hands rows back
 * through onLoadDataResult, onLoadDataSinglePage or onLoadDataEmpty, which update the adapter,
 * settle the load-more state and switch the StatusLayout between empty and hidden. Pull-to-refresh
 * goes to onRefreshList, and swipe menus and their clicks go to an optional ItemSwipeListener.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;
import cn.telveza.recruit.ui.SafeSwipeMenuRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.List;

public class AutoLoadMoreLayout<T> extends FrameLayout implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until setActionProvider builds it; the data and click methods below use it without a
     * null check.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    private Context context;

    private SafeSwipeMenuRecyclerView recyclerView;

    private ActionProvider<T> actionProvider;

    /**
     * Created only in initAdapter and installed as the adapter's empty view, so it is null before
     * setActionProvider.
     */
    private StatusLayout statusLayout;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Chains to the three-argument constructor, which stores the context before initView inflates
     * with it.
     */
    public AutoLoadMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout's children directly to this
        // FrameLayout, so rootView is this view itself.
        View rootView = View.inflate(context, R.layout.auto_load_more_layout, this);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.content_list_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        recyclerView.setHasFixedSize(false);
        // Turning off change animations keeps rows updated in place from cross-fading.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The swipe callbacks are wired once here but read itemSwipeListener and adapter only when
        // they fire, so both may be set later.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> addSwipeMenus(leftMenu, rightMenu, position));
        recyclerView.setSwipeMenuItemClickListener(menuBridge -> onSwipeMenuItemClick(menuBridge));
        recyclerView.setSwipeItemClickListener((itemView, position) -> onSwipeItemClick(itemView, position));
        swipeRefreshLayout.setOnRefreshListener(this);
        // statusLayout is still null here because only initAdapter creates it, so this call
        // returns at once; an empty-view choice takes effect only when made after
        // setActionProvider.
        setEmptyViewByType(0);
    }

    // pageAndTotalSize[0] is the current page, pageAndTotalSize[1] the total item count
    private boolean hasNextPage(int pageCount) {
        // Rounds the item total up to whole pages and checks whether the current page is below
        // that count: 45 items at 10 per page give 4 full pages plus a remainder of 5, so 5 pages;
        // current page 3 returns true and page 5 returns false.
        int[] pageAndTotalSize = actionProvider.getPageAndTotalSize();
        int totalPageSize = pageAndTotalSize[1] / pageCount;
        totalPageSize = pageAndTotalSize[1] % pageCount > 0 ? totalPageSize + 1 : totalPageSize;
        return pageAndTotalSize[0] < totalPageSize;
    }

    /**
     * The position is not consulted, so every row gets the same left and right menus from the
     * listener.
     */
    private void addSwipeMenus(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        if (context == null) {
            return;
        }
        if (itemSwipeListener != null) {
            itemSwipeListener.addLeftMenu(leftMenu);
        }
        if (itemSwipeListener != null) {
            itemSwipeListener.addRightMenu(rightMenu);
        }
    }

    /**
     * Optional; while null, rows get no menu items and menu clicks do nothing beyond closing the
     * menu.
     */
    private ItemSwipeListener itemSwipeListener;

    public void setItemSwipeListener(ItemSwipeListener itemSwipeListener) {
        this.itemSwipeListener = itemSwipeListener;
    }

    /**
     * Clicks that SystemWrapperUtil.isFastClick flags are ignored; otherwise the menu closes
     * before the listener receives the menu item position and the row's adapter position.
     */
    private void onSwipeMenuItemClick(SwipeMenuBridge menuBridge) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        menuBridge.closeMenu();
        if (itemSwipeListener != null) {
            itemSwipeListener.onItemClick(menuBridge.getPosition(), menuBridge.getAdapterPosition());
        }
    }

    /**
     * Row taps arrive from the swipe-menu RecyclerView and are passed to the adapter's item-click
     * listener, which initAdapter sets to this layout, so they reach ActionProvider.onItemClick.
     */
    private void onSwipeItemClick(View itemView, int adapterPosition) {
        BaseQuickAdapter.OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
        if (mOnItemClickListener != null) {
            // A position equal to the data size is the row just past the last item; with no header
            // that is the load-more view, so it is not dispatched as an item.
            if (adapterPosition == adapter.getData().size()) {
                return;
            }
            mOnItemClickListener.onItemClick(adapter, itemView, adapterPosition);
        }
    }

    /**
     * Every bound row is rendered by ActionProvider.convert. setOnLoadMoreListener binds the
     * adapter to recyclerView before disableLoadMoreIfNotFullPage works on that view, and the
     * adapter is attached last.
     */
    private void initAdapter(@NonNull ActionProvider<T> actionProvider, @LayoutRes int adapterLayout, List<T> data) {
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(adapterLayout, data) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, T item) {
                actionProvider.convert(baseViewHolder, item);
            }
        };
        // Inflated without a parent because the adapter hosts it as its empty view;
        // setHeaderFooterEmpty(true, false) keeps a header visible alongside the empty view but
        // not a footer.
        statusLayout = (StatusLayout) View.inflate(context, R.layout.status_layout_init_loading, null);
        adapter.setHeaderFooterEmpty(true, false);
        adapter.setEmptyView(statusLayout);
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the empty view when the adapter holds no data and hides it otherwise, for callers that
     * change the data outside the onLoadData methods.
     */
    public void emptyListProcess() {
        if (adapter != null) {
            if (adapter.getData().isEmpty()) {
                statusLayout.empty();
            } else {
                statusLayout.hidden();
            }
        } else {
            statusLayout.empty();
        }
    }

    public BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Switches the status layout to its loading state; does nothing before setActionProvider.
     */
    public void loading() {
        if (statusLayout != null) {
            statusLayout.loading();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (actionProvider != null) {
            actionProvider.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (actionProvider != null) {
            actionProvider.onItemClick(adapter, view, position);
        }
    }

    /**
     * Ends load-more with no further pages but keeps the rows already shown; the empty view
     * appears only if the list holds nothing.
     */
    public void onLoadDataEmpty() {
        adapter.loadMoreEnd();
        if (adapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * Page 1 replaces the list and later pages are appended. An empty batch ends load-more so it
     * stops firing; a non-empty one completes it so the next scroll to the end can request again.
     */
    public void onLoadDataResult(int pageIndex, @NonNull List<T> rowsBeans) {
        if (rowsBeans.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (pageIndex == 1) {
            adapter.setNewData(rowsBeans);
        } else {
            // Example: with 20 rows and one header, 10 new rows are announced as inserted at
            // adapter position 21 with count 10.
            int oldSize = adapter.getData().size();
            int addSize = rowsBeans.size();
            adapter.getData().addAll(rowsBeans);
            // The appended block is reported as inserted after the rows already shown.
            adapter.notifyItemRangeInserted(oldSize + adapter.getHeaderLayoutCount(), addSize);
        }
        if (adapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * For lists fetched in one go, load-more is ended up front. A non-empty batch replaces the old
     * rows, while an empty batch leaves the current rows in place.
     */
    public void onLoadDataSinglePage(@NonNull List<T> rowsBeans) {
        adapter.loadMoreEnd();
        if (!rowsBeans.isEmpty()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setNewData(rowsBeans);
        }
        if (adapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * When needLoadMore is false, load-more ends with gone set to true, which hides its view;
     * otherwise a next page is requested or the list ends on the no-more view. loadNextPage only
     * starts the fetch, and its rows must come back through onLoadDataResult.
     */
    @Override
    public void onLoadMoreRequested() {
        if (actionProvider == null) {
            return;
        }
        if (actionProvider.needLoadMore()) {
            if (hasNextPage(actionProvider.pageCount())) {
                actionProvider.loadNextPage();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Only notifies the provider; the spinner keeps turning until swipeLayoutCompleted is called.
     */
    @Override
    public void onRefresh() {
        if (actionProvider != null) {
            actionProvider.onRefreshList();
        }
    }

    /**
     * Must be called before any load, status or click method that touches the adapter. It builds
     * the adapter over data, adds the provider's optional header once the adapter exists, and
     * returns the adapter for further setup.
     */
    public BaseQuickAdapter<T, BaseViewHolder> setActionProvider(@NonNull ActionProvider<T> actionProvider,
                                                                 @LayoutRes
                                                                         int adapterLayout,
                                                                 List<T> data) {
        this.actionProvider = actionProvider;
        initAdapter(actionProvider, adapterLayout, data);
        ViewGroup headerView = this.actionProvider.getHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }
        return adapter;
    }

    /**
     * Each code replaces the status layout's empty view with a freshly inflated layout: 10, 20 and
     * 30 pick their own layouts, 1, 11, 21 and 31 pick gray counterparts of the default, 10, 20
     * and 30, and any other code falls back to the default. Does nothing before setActionProvider.
     */
    public void setEmptyViewByType(int errorMsgId) {
        if (statusLayout == null) {
            return;
        }
        switch (errorMsgId) {
            case 30:
                View noMessage = View.inflate(getContext(), R.layout.layout_no_message, null);
                setNewEmptyView(noMessage);
                break;
            case 20:
                View noSearch = View.inflate(getContext(), R.layout.layout_no_search_result, null);
                setNewEmptyView(noSearch);
                break;
            case 10:
                View noDetail = View.inflate(getContext(), R.layout.layout_no_detail, null);
                setNewEmptyView(noDetail);
                break;
            case 1:
                View errorBgView = View.inflate(getContext(), R.layout.gray_empty_view_layout, null);
                setNewEmptyView(errorBgView);
                break;
            case 31:
                View noMessageBg = View.inflate(getContext(), R.layout.layout_no_message_gray, null);
                setNewEmptyView(noMessageBg);
                break;
            case 21:
                View noSearchBg = View.inflate(getContext(), R.layout.layout_no_search_result_gray, null);
                setNewEmptyView(noSearchBg);
                break;
            case 11:
                View noDetailBg = View.inflate(getContext(), R.layout.layout_no_detail_gray, null);
                setNewEmptyView(noDetailBg);
                break;
            default:
                View errorView = View.inflate(getContext(), R.layout.empty_view_layout, null);
                setNewEmptyView(errorView);
                break;
        }
    }

    public void setNewEmptyView(View emptyView) {
        if (statusLayout != null) {
            statusLayout.setEmptyView(emptyView);
        }
    }

    /**
     * The view is inflated without a parent and replaces the status layout's loading view; ignored
     * before setActionProvider.
     */
    public void setNewLoadingView(@LayoutRes int layoutId) {
        if (statusLayout != null) {
            statusLayout.setLoadingView(LayoutInflater.from(context).inflate(layoutId, null));
        }
    }

    /**
     * Disabling turns off the pull gesture, so the user can no longer trigger onRefresh.
     */
    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * The isRefreshing checks make this and swipeLayoutCompleted idempotent, so repeated calls
     * leave the spinner state unchanged.
     */
    public void swipeLayoutBegin() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void swipeLayoutCompleted() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Implemented by the screen that owns the list: it binds rows, fetches pages, handles clicks
     * and refresh, and reports paging state. getPageAndTotalSize must return at least two entries,
     * the current page first and the total item count second, and pageCount gives the page size
     * used to turn that total into pages.
     */
    public interface ActionProvider<T> {
        void convert(@NonNull BaseViewHolder helper, T item);

        void loadNextPage();

        void onItemChildClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);

        void onItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);

        @Nullable
        ViewGroup getHeaderView();

        void onRefreshList();

        boolean needLoadMore();

        int pageCount();

        int[] getPageAndTotalSize();
    }

    /**
     * Supplies the menu items added to each row and receives menu clicks with the menu item
     * position and the row's adapter position.
     */
    public interface ItemSwipeListener {

        void addLeftMenu(SwipeMenu menu);

        void addRightMenu(SwipeMenu menu);

        void onItemClick(int menuPosition, int adapterPosition);
    }

    public AutoLoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is assigned before initView because inflation and the layout manager both use it.
     */
    public AutoLoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

}
