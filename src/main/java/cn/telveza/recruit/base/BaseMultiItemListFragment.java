/*
 * Base for list screens built on a multi-type quick adapter. initView inflates either a
 * pull-to-refresh layout or a plain list layout into listContentFl, then wires the RecyclerView,
 * adapter, load-more, swipe menus and StatusLayout, and starts in the loading state. Subclasses
 * supply the adapter and implement requestGetData. Pull-to-refresh resets page to 0, and load-more
 * asks isHasNextPage before requesting again. Results come back through onLoadDataResult, which
 * replaces the rows when page is 1 and appends otherwise. emptyListProcess switches the
 * StatusLayout between empty and hidden, and ButterKnife binds the view fields in onCreateView and
 * releases them in onDestroyView.
 */
package cn.telveza.recruit.base;

import android.annotation.SuppressLint;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemListFragment<T extends MultiItemEntity> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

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

    protected SwipeRefreshLayout mSwRefresh;
    protected RecyclerView mRvContentList;

    protected BaseMultiItemQuickAdapter<T, BaseViewHolder> baseMultiItemQuickAdapter;//下面要用,先全局保存;

    /**
     * Optional listener; when it is null, swipe menus get no right-side items and menu clicks are
     * dropped.
     */
    private ItemSwipeListener itemSwipeListener;
    /**
     * Page counter shared by refresh, load-more and result handling: onRefresh sets it to 0,
     * isHasNextPage compares it with the page count, and a value of 1 marks a result that replaces
     * the list.
     */
    protected int page = 0;
    /**
     * Total row count that getCurTotal returns by default, used to compute the number of pages.
     */
    protected int curTotal;
    protected List<T> dataList = new ArrayList<>();

    /**
     * 是否等待去刷新数据,因为此类都是加载fragment;
     * 跳转该页面的时候,还没有显示,所以,就不刷新了,而只作一个标记,等此fragment显示的时候,再看是否去刷新;
     */
    protected boolean waitingToRefreshFlg;

    //单条内容布局index对应的bean index={0,1,2,3....}
    @NonNull
    protected abstract BaseMultiItemQuickAdapter<T, BaseViewHolder> getBaseMultiItemQuickAdapter();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View root) {
        //判断是否用SwipeRefreshLayout
        if (needSwipeRefresh()) {
            // With attachToRoot true, inflate returns listContentFl itself, so the following
            // lookup searches the whole container for the refresh layout.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View contentTop = inflater.inflate(R.layout.base_root_layout1, listContentFl, true);
            mSwRefresh = contentTop.findViewById(R.id.sw_refresh);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // mSwRefresh is not assigned on this path, so it stays null; each use of it in this
            // class is null-guarded.
            inflater.inflate(R.layout.base_root_layout2, listContentFl, true);
        }
        // Both layouts must contain rv_content_list, or every call on mRvContentList below fails
        // with a NullPointerException.
        mRvContentList = listContentFl.findViewById(R.id.rv_content_list);

        // Fetched once and kept, because the listeners, the load-more handling and the result
        // methods all work on this same instance.
        baseMultiItemQuickAdapter = getBaseMultiItemQuickAdapter();

        //设置recyclerview
        mRvContentList.setLayoutManager(getLayoutManager());
        mRvContentList.setHasFixedSize(hasFixedSize());
        mRvContentList.setBackgroundColor(getBgColor());
        //取消动画
        if (null != mRvContentList.getItemAnimator()) {
            ((SimpleItemAnimator) mRvContentList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //处理item滑动设置
        if (mRvContentList instanceof SafeSwipeMenuRecyclerView) {
            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeMenuCreator(this::onCreateSwipeMenu);//增加侧滑按钮
            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeMenuItemClickListener(this::onSwipeMenuItemClick);//侧滑按钮点击监听
            ((SafeSwipeMenuRecyclerView) mRvContentList).setSwipeItemClickListener(this::onSwipeItemClick);//内容区点击监听
        }

        mRvContentList.setAdapter(baseMultiItemQuickAdapter);

        //基本item点击事件
        baseMultiItemQuickAdapter.setOnItemClickListener(this);
        //item子view点击事件
        baseMultiItemQuickAdapter.setOnItemChildClickListener(this);
        //设置自动加载
        baseMultiItemQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        //当前屏幕未满一页时关闭加载更多
        baseMultiItemQuickAdapter.disableLoadMoreIfNotFullPage();
        // disableLoadMoreIfNotFullPage above relies on the RecyclerView handed to
        // setOnLoadMoreListener, so those two calls must keep their order; the footer itself comes
        // from getLoadMoreView.
        baseMultiItemQuickAdapter.setLoadMoreView(getLoadMoreView());

        //状态布局触发重试事件
        mStatusLayout.setCallback(this::retryOnStatusLayout);
        mStatusLayout.setShowRefreshBtn(false);

        scrollToTopIb.setOnClickListener(this::onScrollToTopClick);

        // Only the pull-to-refresh layout provides mSwRefresh, and pulling it calls onRefresh.
        if (null != mSwRefresh) {
            mSwRefresh.setOnRefreshListener(this);
        }

        //占位布局设置,初始显示正在加载
        setEmptyViewByType(getEmptyType());
        // The empty and loading views are installed before the loading state is shown, so the list
        // opens as loading until a subclass changes the state, for example through
        // emptyListProcess.
        setLoadingView();
        statusLayoutLoading();
    }

    /**
     * Code passed to setEmptyViewByType; 0 selects the default empty layout.
     */
    protected int getEmptyType() {
        return 0;
    }

    //通用设置
    protected boolean needSwipeRefresh() {
        // Returning false makes initView use the plain layout without pull-to-refresh.
        return true;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext());
    }

    //子类加载,根据情况装载,
    protected void requestGetData(boolean isCache) {
    }

    @Override
    public void onRefresh() {
        // Restarts paging from 0 and asks for fresh, non-cached data; requestGetData does nothing
        // unless it is overridden.
        page = 0;
        requestGetData(false);
    }

    /**
     * When the first page fails to parse, the list is emptied and load-more is ended; on a later
     * page the footer is reset with loadMoreComplete so the next scroll can request again.
     */
    protected void onLoadDataParsedException() {
        if (page == 1) {
            baseMultiItemQuickAdapter.getData().clear();
            baseMultiItemQuickAdapter.notifyDataSetChanged();
            baseMultiItemQuickAdapter.loadMoreEnd();
        } else {
            baseMultiItemQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * 分页状态:正在请求网络数据
     */
    @Override
    public void onLoadMoreRequested() {
        // The current row count matters only when tmdLoadingFlg returns false; without a next page
        // the footer switches to its no-more-data state.
        if (isHasNextPage(baseMultiItemQuickAdapter.getData().size())) {
            requestGetData(false);
        } else {
            baseMultiItemQuickAdapter.loadMoreEnd();
        }
    }

    /**
     * Chooses the paging rule in isHasNextPage: true counts pages from getCurTotal, false infers
     * them from the number of loaded rows.
     */
    protected boolean tmdLoadingFlg() {
        return true;
    }

    protected boolean isHasNextPage(int loadMoreCount) {
        boolean isTmdLoadingFlg = tmdLoadingFlg();
        if (isTmdLoadingFlg) {
            // The page count is the total divided by PAGE_COUNT, rounded up. With a page size of
            // 20 and a total of 45, 45 / 20 = 2 with remainder 5, giving 3 pages, so there is a
            // next page while page is below 3. A total of 0 gives 0 pages and always false.
            int total = getCurTotal();
            int totalPage = total / AppConstants.PAGE_COUNT;
            if (total % AppConstants.PAGE_COUNT > 0) {
                totalPage++;
            }
            return page < totalPage;
        } else {
            // Here a full last page is taken as a sign of more rows: with a page size of 20, 40
            // rows give true and 45 give false. 0 rows also give true, because 0 % PAGE_COUNT is
            // 0.
            if (loadMoreCount % AppConstants.PAGE_COUNT != 0) {
                return false;
            } else return true;
        }
    }

    @Deprecated
    public Map<String, Object> getRequestMap(int pageIndex, boolean isSecond, String pkPeid) {
        // The page index goes in as text. PK_PEID is added only when isSecond is set and pkPeid is
        // non-empty, and after that the saved region and choose filters are merged in.
        Map<String, Object> params = RequestMapData.getNominateList(pageIndex + "");
        if (isSecond && !TextUtils.isEmpty(pkPeid)) {
            params.put("PK_PEID", pkPeid);
        }

        // putAll overwrites equal keys, so region filters override the base map and choose filters
        // override both.
        Map<String, Object> stringObjectMap = SaveUserData.getInstance().getFilterRegionIdMap();
        if (stringObjectMap != null && !stringObjectMap.isEmpty()) {
            params.putAll(stringObjectMap);
        }

        Map<String, Object> chooseMap = SaveUserData.getInstance().getFilterChooseMap();
        if (chooseMap != null && !chooseMap.isEmpty()) {
            params.putAll(chooseMap);
        }
        return params;
    }

    /**
     * Overridable source of the total used for page counting; it defaults to curTotal.
     */
    protected int getCurTotal() {
        return curTotal;
    }

    //加载更多的样式
    protected LoadMoreView getLoadMoreView() {
        return new MyLoadMoreView();
    }

    public void clearAndRefresh() {
        clearDataAndWaitToRefresh();
    }

    @SuppressLint("NotifyDataSetChanged")
    protected void clearDataAndWaitToRefresh() {
        // Skips the clear and notify when the adapter is missing or already empty.
        if (baseMultiItemQuickAdapter != null && !baseMultiItemQuickAdapter.getData().isEmpty()) {
            baseMultiItemQuickAdapter.getData().clear();
            baseMultiItemQuickAdapter.notifyDataSetChanged();//全部刷新;
        }
        // Refreshes at once only when isFragmentVisible() is true; otherwise only
        // waitingToRefreshFlg is set and no request is made here.
        if (isFragmentVisible()) {//如果fragment已经显示了,就立即刷新;
            waitingToRefreshFlg = false;
            onRefresh();
        } else {//如果还没有显示,就等一下
            waitingToRefreshFlg = true;
        }
    }

    /**
     * A null adapter counts as empty, so the empty view shows; otherwise the status layout is
     * hidden as soon as any rows exist.
     */
    protected void emptyListProcess() {
        if (baseMultiItemQuickAdapter != null) {
            if (baseMultiItemQuickAdapter.getData().isEmpty()) {
                //显示空数据的View
                statusLayoutEmpty();
            } else {
                //不显示空数据View
                statusLayoutHidden();
            }
        } else {
            //显示空数据的View
            statusLayoutEmpty();
        }
    }

    protected int getBgColor() {
        // Parsed on every call; override it to change the list background that initView sets.
        return Color.parseColor("#F8F8FA");
    }

    protected boolean hasFixedSize() {
        // Passed to setHasFixedSize in initView; return false when the list's size depends on its
        // content.
        return true;
    }

    //swipeMenuLayout的生成
    private void onCreateSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // No menu items are added while the fragment has no Context.
        if (getContext() == null) {
            return;
        }

        if (itemSwipeListener != null) {
            itemSwipeListener.addRightMenu(rightMenu);
        }
    }

    private void onSwipeMenuItemClick(SwipeMenuBridge menuBridge) {//每个item的侧滑子菜单点击
        // Drops rapid repeat taps as judged by SystemWrapperUtil.isFastClick, so a double tap runs
        // the menu action once.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // The menu closes before dispatch; the menu item index goes first and the adapter position
        // second.
        menuBridge.closeMenu();
        if (itemSwipeListener != null) {
            itemSwipeListener.onItemClick(menuBridge.getPosition(), menuBridge.getAdapterPosition());
        }
    }

    private void onSwipeItemClick(View view, int position) {//每个item的具体item点击
        BaseQuickAdapter.OnItemClickListener onItemClickListener = baseMultiItemQuickAdapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            // A position equal to the data size is the load-more footer row after the last item,
            // so the tap is ignored.
            if (position == baseMultiItemQuickAdapter.getData().size()) {//加载更多布局占位的一条,不处理点击;
                return;
            }
            // Forwards to the adapter's click listener, which initView set to this fragment, so
            // taps in the swipe list reach the same onItemClick as normal taps.
            onItemClickListener.onItemClick(baseMultiItemQuickAdapter, view, position);
        }
    }

    private void retryOnStatusLayout() {
        // Retry callback from the StatusLayout: without a connection it only shows a short toast,
        // and with one it calls onStatusLayoutRefresh, which is empty here.
        if (!checkNetworkConnected()) {
            ToastUtils.showToastShort("网络异常，请稍后重试");
        } else {
            onStatusLayoutRefresh();
        }
    }

    protected void onStatusLayoutRefresh() {

    }

    protected StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    protected void statusLayoutHidden() {
        if (null != mStatusLayout) {
            mStatusLayout.hidden();
        }
    }

    protected void statusLayoutEmpty() {
        if (null != mStatusLayout) {
            mStatusLayout.empty();
        }
    }

    protected void statusLayoutLoading() {
        if (null != mStatusLayout) {
            mStatusLayout.loading();
        }
    }

    protected void statusLayoutError() {
        if (null != mStatusLayout) {
            mStatusLayout.error();
        }
    }

    protected void showLoadingView() {

    }

    protected void setLoadingViewFl(View loadingView) {
        if (null != mStatusLayout) {
            mStatusLayout.setLoadingView(loadingView);
        }
    }

    protected void hideLoadingView() {

    }

    protected void hideLoadingViewDelay(int delayMils) {

    }

    protected void onLoadDataResult(List<T> dataResult) {
        // Null results are ignored entirely and leave the refresh spinner running; otherwise the
        // footer ends on an empty result and completes on a non-empty one.
        if (dataResult != null) {
            if (baseMultiItemQuickAdapter != null) {
                swipeStopRefreshing();
                // page 1 marks a first page: the old rows are cleared before the footer update and
                // then replaced with setNewData.
                if (page == 1) {
                    baseMultiItemQuickAdapter.getData().clear();
                    baseMultiItemQuickAdapter.notifyDataSetChanged();
                }
                if (dataResult.isEmpty()) {
                    baseMultiItemQuickAdapter.loadMoreEnd();
                } else {
                    baseMultiItemQuickAdapter.loadMoreComplete();
                }
                if (page == 1) {
                    baseMultiItemQuickAdapter.setNewData(dataResult);
                } else {
                    baseMultiItemQuickAdapter.getData().addAll(dataResult);

                    // Adapter positions count header views, so the first new row sits at rows plus
                    // headers minus the new count. For example, 1 header, 20 old rows and 10 new
                    // rows give 31 - 10 = 21, so 10 items are inserted from position 21.
                    int itemCount = baseMultiItemQuickAdapter.getData().size() + baseMultiItemQuickAdapter.getHeaderLayoutCount();
                    //新增数据的起始位置
                    baseMultiItemQuickAdapter.notifyItemRangeInserted(itemCount - dataResult.size(), dataResult.size());
                }
            }
        }
    }

    protected void setEmptyViewByType(int emptyViewType) {
        // 0 and any unknown code fall to the default layout; each other code picks one fixed
        // layout, inflated with no parent.
        switch (emptyViewType) {
            case 1:
                setNewEmptyView(View.inflate(getContext(), R.layout.gray_empty_view_layout, null));
                break;
            case 20:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result, null));
                break;
            case 21:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result_gray, null));
                break;
            case 10:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail, null));
                break;
            case 11:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail_gray, null));
                break;
            case 30:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message, null));
                break;
            case 31:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message_gray, null));
                break;

            case 0:
            default:
                setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
                break;
        }

    }

    //下拉刷新停止,并作状态置恢复
    protected void swipeStopRefreshing() {
        // Does nothing without a refresh layout or when the layout is not refreshing.
        if (null != mSwRefresh && mSwRefresh.isRefreshing()) {
            mSwRefresh.setRefreshing(false);
        }
    }

    /**
     * Animates only on a real change of state: showing while not visible fades in over 800 ms, and
     * hiding while visible fades out; repeated calls with the same value do nothing.
     */
    protected void toggleScrollToTopBtn(boolean isShow) {
        int visibility = scrollToTopIb.getVisibility();
        if (isShow && visibility != View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(800);
            // setFillAfter keeps the end alpha once the animation finishes.
            alphaAnimation.setFillAfter(true);
            scrollToTopIb.startAnimation(alphaAnimation);
            scrollToTopIb.setVisibility(View.VISIBLE);
        } else if (!isShow && visibility == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(800);
            alphaAnimation.setFillAfter(true);
            scrollToTopIb.startAnimation(alphaAnimation);
            scrollToTopIb.setVisibility(View.GONE);
        }
    }

    public void refreshTipLayout(boolean isHead, String url, String content) {
        // Tapping the tip bar scrolls the list back to the top.
        refreshTipLl.setOnClickListener(this::onRefreshTipClick);

        ImageView refreshTipIv = refreshTipLl.findViewById(R.id.refreshTipIv);
        TextView refreshTipTv = refreshTipLl.findViewById(R.id.refreshTipTv);
        refreshTipTv.setText(content);
        if (isHead) {
            // When isHead is set, the icon is the saved user's head portrait, falling back to the
            // launcher icon when no user data is stored.
            UserBaseInfo userBaseInfo = SaveUserData.getInstance().getNormalUserInfo(getContext());
            if (userBaseInfo != null && userBaseInfo.getData() != null) {
                refreshTipIv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(getContext(), refreshTipIv, userBaseInfo.getData().getHeadPortrait());
            } else {
                refreshTipIv.setVisibility(View.VISIBLE);
                refreshTipIv.setImageResource(R.mipmap.ic_launcher_def);
            }
        } else {
            // Without isHead, an empty url hides the icon entirely.
            if (!TextUtils.isEmpty(url)) {
                refreshTipIv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(getContext(), refreshTipIv, url);
            } else {
                refreshTipIv.setVisibility(View.GONE);
            }
        }

        // The bar starts one full height of itself above its place (-1 relative to self on Y) and
        // slides down to rest over 800 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(800);
        translateAnimation.setAnimationListener(new SimpleAnimationAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips scheduling the fade when the fragment is no longer added to a live
                // activity.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                // The tip stays for 3 seconds after sliding in, then fades.
                refreshTipLl.postDelayed(this::fadeOutRefreshTip, 3000);
            }

            private void fadeOutRefreshTip() {
                // Checked again because the fragment can leave its activity during the 3-second
                // delay.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(600);
                // Without fill-after, alpha snaps back to full, but the end callback sets the bar
                // GONE, and the next refreshTipLayout call makes it visible again.
                alphaAnimation.setFillAfter(false);
                alphaAnimation.setAnimationListener(new SimpleAnimationAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        refreshTipLl.setVisibility(View.GONE);
                    }
                });
                refreshTipLl.startAnimation(alphaAnimation);
            }
        });
        refreshTipLl.startAnimation(translateAnimation);
        refreshTipLl.setVisibility(View.VISIBLE);
    }

    private void onRefreshTipClick(View view) {
        mRvContentList.smoothScrollToPosition(0);
    }

    private void onScrollToTopClick(View view) {
        mRvContentList.smoothScrollToPosition(0);
    }

    protected void setLoadingView() {
        setLoadingView(R.layout.shining_loading_view);
    }

    //显示子布局
    protected void setLoadingView(@LayoutRes int loadingViewLayoutId) {
        // Inflated against no parent, using the activity as the inflater's context.
        setLoadingViewFl(LayoutInflater.from(getActivity()).inflate(loadingViewLayoutId, null));
    }

    public void setNewEmptyView(View newEmptyView) {
        if (null != mStatusLayout) {
            mStatusLayout.setEmptyView(newEmptyView);
        }
    }

    public void setNewStatusLayout(StatusLayout.StatusLayoutConfig config) {
        if (null != mStatusLayout) {
            mStatusLayout.setNewConfig(config);
        }
    }

    protected void setStatusLayoutCallback(StatusLayout.Callback callback) {
        if (null != mStatusLayout) {
            mStatusLayout.setCallback(callback);
        }
    }

    /**
     * Needed for swipe menus to get right-side items and for menu clicks to be delivered; it may
     * be null.
     */
    protected void setItemSwipeListener(ItemSwipeListener itemSwipeListener) {
        this.itemSwipeListener = itemSwipeListener;
    }

    protected void swipeEnable(boolean isEnable) {
        if (null != mSwRefresh) {
            mSwRefresh.setEnabled(isEnable);
        }
    }

    public void setWaitToRefresh() {
        // Marks a refresh as pending without clearing the list, unlike clearDataAndWaitToRefresh.
        waitingToRefreshFlg = true;
    }

    @Override
    protected int getBaseView() {
        // Root layout holding the containers and views that ButterKnife binds.
        return R.layout.fragment_base_root_layout;
    }

    @Override
    protected void initIntentData() {

    }

    /**
     * 侧滑菜单:监听
     */
    public interface ItemSwipeListener {
        void addLeftMenu(SwipeMenu leftMenu);//添加左侧菜单

        void addRightMenu(SwipeMenu rightMenu);//添加右侧菜单

        void onItemClick(int menuPos, int pos);//点击菜单项
    }

    /**
     * Held from onCreateView to onDestroyView; it stays null when super.onCreateView returns no
     * view.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // initView reads listContentFl, scrollToTopIb and mStatusLayout without null checks,
            // so those fields need this binding first.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields, so after this the helpers guarded on mStatusLayout do
        // nothing.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
