/*
 * A FrameLayout that hosts a pull-to-refresh, swipe-menu list backed by a
 * BaseMultiItemQuickAdapter, so rows of several view types share one paged list. One of the two
 * setActionProvider overloads must run before data arrives. The array overload builds a
 * MultiItemAdapter from parallel type and layout arrays; the adapter overload adopts a caller's
 * adapter and also creates the StatusLayout used as its empty view. At the end of the list,
 * onLoadMoreRequested compares the provider's page state with AppConstants.PAGE_COUNT and either
 * calls loadNextPage or ends load-more, and results return through onLoadDataResult.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.util.AttributeSet;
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
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;
import cn.telveza.recruit.ui.SafeSwipeMenuRecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.List;

public class AutoLoadMoreMultiLayout<T extends MultiItemEntity> extends FrameLayout implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until one of the setActionProvider overloads sets it; most methods below use it without
     * a null check.
     */
    private BaseMultiItemQuickAdapter<T, BaseViewHolder> adapter;

    private final Context context;

    private SafeSwipeMenuRecyclerView recyclerView;

    private ActionProvider<T> actionProvider;

    /**
     * Only setBaseQuickAdapter creates it, so after the array overload of setActionProvider it
     * stays null and the guarded status methods do nothing.
     */
    private StatusLayout statusLayout;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Chains to the three-argument constructor, which stores the context before initView inflates
     * with it.
     */
    public AutoLoadMoreMultiLayout(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout's children directly to this
        // FrameLayout, so rootView is this view itself.
        View rootView = View.inflate(context, R.layout.auto_load_more_layout, this);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.content_list_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Turning off change animations keeps rows refreshed in place from cross-fading.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The swipe callbacks are wired once here but read itemSwipeListener and adapter only when
        // they fire, so both may be set later.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> addSwipeMenus(leftMenu, rightMenu, position));
        recyclerView.setSwipeMenuItemClickListener(menuBridge -> onSwipeMenuItemClick(menuBridge));
        recyclerView.setSwipeItemClickListener((itemView, position) -> onSwipeItemClick(itemView, position));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    // pageAndTotalSize[0] is the current page, pageAndTotalSize[1] the total item count
    private boolean hasNextPage() {
        // Rounds the item total up to whole pages of AppConstants.PAGE_COUNT: with a page size of
        // 20, 41 items give 2 full pages plus a remainder of 1, so 3 pages, and current page 2
        // returns true while page 3 returns false.
        int[] pageAndTotalSize = actionProvider.getPageAndTotalSize();
        int totalPageSize = pageAndTotalSize[1] / AppConstants.PAGE_COUNT;
        totalPageSize = pageAndTotalSize[1] % AppConstants.PAGE_COUNT > 0 ? totalPageSize + 1 : totalPageSize;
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
     * Row taps from the swipe-menu RecyclerView are passed to the adapter's item-click listener,
     * which both setup paths set to this layout, so they reach ActionProvider.onItemClick.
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
     * Builds and attaches a MultiItemAdapter with load-more and click wiring, but sets no empty
     * view and creates no StatusLayout.
     */
    private void initAdapter(@NonNull ActionProvider<T> actionProvider,
                             int[] itemTypes, @LayoutRes int[] adapterLayout, List<T> data) {
        adapter = new MultiItemAdapter(data, actionProvider, itemTypes, adapterLayout);
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adopts a caller-built adapter, creates the StatusLayout as its empty view, and attaches the
     * adapter last, after setOnLoadMoreListener has bound it to recyclerView.
     */
    private void setBaseQuickAdapter(@NonNull BaseMultiItemQuickAdapter<T, BaseViewHolder> adapter) {
        this.adapter = adapter;
        statusLayout = (StatusLayout) View.inflate(context, R.layout.status_layout_init_loading, null);
        this.adapter.setHeaderFooterEmpty(true, false);
        this.adapter.setEmptyView(statusLayout);
        this.adapter.setLoadMoreView(new MyLoadMoreView());
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
        this.adapter.setOnLoadMoreListener(this, recyclerView);
        this.adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Shows the empty view when the adapter holds no data and hides it otherwise, for callers that
     * change the data outside onLoadDataResult.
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

    public RecyclerView getRecyclerView() {
        return recyclerView;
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
        // The array-based setActionProvider creates no status layout.
        if (statusLayout == null) {
            return;
        }
        if (adapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * Load-more always consults hasNextPage, calling loadNextPage while pages remain and ending on
     * the no-more view once they run out; the fetched rows must come back through
     * onLoadDataResult.
     */
    @Override
    public void onLoadMoreRequested() {
        if (actionProvider == null) {
            return;
        }
        if (hasNextPage()) {
            actionProvider.loadNextPage();
        } else {
            adapter.loadMoreEnd();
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
     * viewType and adapterLayoutId are parallel, pairing entry i of each, so the layout array must
     * be at least as long. The provider's optional header is added once the adapter exists.
     */
    public void setActionProvider(@NonNull ActionProvider<T> actionProvider,
                                  int[] viewType, @LayoutRes int[] adapterLayoutId,
                                  List<T> data) {
        this.actionProvider = actionProvider;
        initAdapter(actionProvider, viewType, adapterLayoutId, data);
        ViewGroup headerView = this.actionProvider.getHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }
    }

    /**
     * Uses the caller's adapter as is, so that adapter does its own view-type registration; this
     * path also creates the StatusLayout.
     */
    public void setActionProvider(@NonNull ActionProvider<T> actionProvider, BaseMultiItemQuickAdapter<T, BaseViewHolder> adapter) {
        this.actionProvider = actionProvider;
        setBaseQuickAdapter(adapter);
        ViewGroup headerView = this.actionProvider.getHeaderView();
        if (headerView != null) {
            this.adapter.addHeaderView(headerView);
        }
    }

    /**
     * Replaces the empty view with a freshly inflated layout chosen by code: 10, 20 and 30 pick
     * their own layouts, 1, 11, 21 and 31 pick gray counterparts, and any other code the default.
     * Effective only after the adapter overload of setActionProvider.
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

    /**
     * Ignored when no StatusLayout exists, which is the case after the array overload of
     * setActionProvider.
     */
    public void setNewEmptyView(View emptyView) {
        if (statusLayout != null) {
            statusLayout.setEmptyView(emptyView);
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
     * Puts the load-more view into its failed state, for use when a loadNextPage fetch fails,
     * instead of leaving it loading.
     */
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    /**
     * Implemented by the owning screen. getPageAndTotalSize must return at least two entries, the
     * current page first and the total item count second; the page size comes from
     * AppConstants.PAGE_COUNT.
     */
    public interface ActionProvider<T> {
        void convert(@NonNull BaseViewHolder helper, T item);

        void loadNextPage();

        void onItemChildClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);

        void onItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);

        @Nullable
        ViewGroup getHeaderView();

        void onRefreshList();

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

    public AutoLoadMoreMultiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is assigned before initView because inflation and the layout manager both use it.
     */
    public AutoLoadMoreMultiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * An inner class, so each instance belongs to a layout instance; it registers view types in
     * its constructor and hands every bound row, of any type, to the provider's convert.
     */
    public class MultiItemAdapter extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
        private final ActionProvider<T> actionProvider;

        public MultiItemAdapter(List<T> data, @NonNull ActionProvider<T> actionProvider, int[] itemTypes, @LayoutRes int[] adapterLayout) {
            super(data);
            this.actionProvider = actionProvider;
            // Registers type i with layout i: a layout array shorter than the type array throws
            // ArrayIndexOutOfBoundsException here, and extra layouts are ignored.
            for (int i = 0; i < itemTypes.length; i++) {
                addItemType(itemTypes[i], adapterLayout[i]);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, T t) {
            actionProvider.convert(baseViewHolder, t);
        }
    }

}
