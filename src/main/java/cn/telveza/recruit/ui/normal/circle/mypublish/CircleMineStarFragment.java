/*
 * Shows a paged list of circle posts the current user has praised, fetched from the
 * GetUserPraiseCircleList endpoint and shown through a DynamicAdapter inside an
 * AutoLoadMoreMultiLayout. The layout drives paging through the ActionProvider set in initView:
 * pull-to-refresh resets pageNumber to 0 and reloads, load-more asks for the next page, and both
 * go through requestPraisedCircles. pageNumber counts the pages loaded so far and totalCount holds
 * the server total, and the layout reads both back. Event-bus handlers keep rows in step with
 * shares, likes, comments and removals made elsewhere, matching rows by PK_CID. Views must be
 * bound in onCreateView before onViewCreated builds the adapter and starts the first load.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleBeRemovedEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMineStarFragment extends BaseFragment {

    @BindView(R.id.auto_load_more_multi_layout)
    AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> autoLoadMoreMultiLayout;

    /**
     * Created in initView; the event handlers and the praise callback read its data, so they
     * assume initView has already run.
     */
    private DynamicAdapter adapter;
    /**
     * Number of pages loaded so far; 0 means none, and the next request asks for pageNumber + 1.
     */
    private int pageNumber;
    /**
     * Total row count last reported by the server; it stays unchanged when a response carries no
     * data.
     */
    private int totalCount;

    /**
     * Builds the adapter with a callback for each clickable part of a row and registers the paging
     * provider on the layout; must run after ButterKnife has bound autoLoadMoreMultiLayout.
     */
    private void initView() {

        adapter = new DynamicAdapter(getActivity(), new ArrayList<>(), 315, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean bean) {
                CircleFragHelper.getInstance().openPersonalOrEnterprisePage(getActivity(), 315, bean);
            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean bean) {
                CircleFragHelper.getInstance().openCircleDetail(getActivity(), bean.getCircleType(), bean.getPK_CID());
            }

            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean bean) {
                CircleNormalDetailActivity.launchActivity(getActivity(),-1,bean.getPK_CID());
            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean bean) {
                // The like is sent for the row id at this position in the adapter's current data,
                // and the result is written back to the same position by updatePraiseState;
                // failures go to the base fragment's onRequestFail.
                CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, adapter.getData().get(position).getPK_CID(), SaveUserData.getInstance().isCompanyUser(), new CircleFragHelper.PraiseCircleListener() {

                    @Override
                    public void circlePraiseFailed(int iRequestConst, String msg, String tag, int position) {
                        onRequestFail(iRequestConst, msg, tag);
                    }

                    @Override
                    public void circlePraiseSuc(int position, Object data) {
                        updatePraiseState(position, (CircleDetailShareSucBean) data);
                    }
                });
            }

            @Override
            public void onVideoClick(String src) {
                VideoPlayerActivity2.launchActivity(getContext(), src);
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean bean) {
                CircleFragHelper.getInstance().shareCircleContent(getActivity(), bean);
            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onTopicClick(int position) {

            }
        }, true);
        autoLoadMoreMultiLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            // Reports pages loaded and the server total, e.g. two pages loaded against a total of
            // 35 gives {2, 35}.
            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageNumber, totalCount};
            }

            @Override
            public void onRefreshList() {
                onRefresh();
            }

            // Load-more reuses the current pageNumber, so it requests the page after the last one
            // that succeeded.
            @Override
            public void loadNextPage() {
                requestPraisedCircles();
            }

            @Override
            public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

            }
        }, adapter);
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static CircleMineStarFragment newInstance() {

        Bundle args = new Bundle();

        CircleMineStarFragment fragment = new CircleMineStarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resetting to 0 makes the request that follows ask for page 1.
     */
    private void onRefresh() {
        pageNumber = 0;
        requestPraisedCircles();
    }

    private void initData() {
        onRefresh();
    }

    // 点赞完更新一下点赞状态及点赞数据
    private void updatePraiseState(final int position, CircleDetailShareSucBean circleShareSucBean) {
        // Copies the praise flag and count returned by the server into the row, then refreshes
        // only that item.
        adapter.getData().get(position).setIsPraise(circleShareSucBean.getData().isPraise());
        adapter.getData().get(position).setPraiseNumber(circleShareSucBean.getData().getNumber());
        adapter.refreshNotifyItemChanged(position);
    }

    /**
     * Requests page pageNumber + 1. onFail leaves pageNumber alone, so a retry asks for the same
     * page; onSuccess advances it even when the body is null, and then an empty list is handed to
     * the layout for that page.
     */
    private void requestPraisedCircles() {

        requestData("NoahCircle/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(pageNumber + 1), CircleListItemBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int requestId, String msg, boolean isRefreshFill) {
                // The toast is skipped when the callback flags isRefreshFill.
                if (!isRefreshFill) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object obj, String tag) {
                // Incremented before onLoadDataResult so the layout receives the number of the
                // page just loaded, e.g. 1 after the first request.
                pageNumber++;
                CircleListItemBean circleListItemBean = (CircleListItemBean) obj;

                if (circleListItemBean != null && circleListItemBean.getData() != null) {
                    totalCount = circleListItemBean.getData().getTotal();
                }
                if (circleListItemBean != null && circleListItemBean.getData() != null && circleListItemBean.getData().getRows() != null) {
                    autoLoadMoreMultiLayout.onLoadDataResult(pageNumber, circleListItemBean.getData().getRows());
                } else {
                    autoLoadMoreMultiLayout.onLoadDataResult(pageNumber, new ArrayList<>());
                }

                // Both the success and failure paths end the swipe refresh and run the empty-list
                // check.
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();
            }
        });
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Finds the first row whose PK_CID equals the event's id and refreshes its share count; events
     * for posts not in this list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent circleShareEvent) {

        String cid = circleShareEvent.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data = adapter.getData();
        if (!data.isEmpty()) {
            for (int position = 0; position < data.size(); position++) {
                CircleListItemBean.DataBean.RowsBean rowsBean = data.get(position);

                if (TextUtils.equals(cid, rowsBean.getPK_CID())) {
                    adapter.refreshShareCountByPosition(position);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as for shares; the like state and count come from the event rather than from a
     * new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent circleLikeEvent) {
        String cid = circleLikeEvent.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data = adapter.getData();
        if (!data.isEmpty()) {
            for (int position = 0; position < data.size(); position++) {
                CircleListItemBean.DataBean.RowsBean rowsBean = data.get(position);
                if (TextUtils.equals(cid, rowsBean.getPK_CID())) {

                    adapter.refreshLikeCountByPosition(position, circleLikeEvent.isPraise(), circleLikeEvent.getLikeCount());

                    break;
                }
            }
        }
    }

    /**
     * Same lookup; sets that row's comment count to the value the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent circleCommentEvent) {
        String cid = circleCommentEvent.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data = adapter.getData();
        if (!data.isEmpty()) {
            for (int position = 0; position < data.size(); position++) {
                CircleListItemBean.DataBean.RowsBean rowsBean = data.get(position);

                if (TextUtils.equals(cid, rowsBean.getPK_CID())) {
                    adapter.refreshCommentCountByPosition(position, circleCommentEvent.getCommentCount());
                    break;
                }
            }
        }
    }

    /**
     * Removes the first row whose PK_CID matches; a null or empty id is ignored, since
     * TextUtils.isEmpty covers both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleBeRemovedEvent(CircleBeRemovedEvent circleBeRemovedEvent) {
        String cid = circleBeRemovedEvent.getCid();

        if (TextUtils.isEmpty(cid)) return;

        List<CircleListItemBean.DataBean.RowsBean> data = adapter.getData();
        if (!data.isEmpty()) {
            for (int position = 0; position < data.size(); position++) {
                CircleListItemBean.DataBean.RowsBean rowsBean = data.get(position);

                if (TextUtils.equals(cid, rowsBean.getPK_CID())) {

                    adapter.remove(position);
                    break;
                }
            }

            // Runs after the scan whether or not a row was removed, but only when the list was
            // non-empty to begin with.
            autoLoadMoreMultiLayout.emptyListProcess();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding here fills autoLoadMoreMultiLayout before onViewCreated uses it.
        View view = inflater.inflate(R.layout.fragment_circle_mine_star, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must precede initData, because the first load's callbacks use the layout's
        // provider and the adapter.
        initView();
        initData();
    }
}
