/*
 * Shows a paged list of circle posts from the user's praise-list endpoint and keeps the rows in
 * step with events raised elsewhere. AutoLoadMoreMultiLayout drives the paging: it reads pageIndex
 * and totalCount, calls loadNextPage for more rows and onRefreshList to start again.
 * DynamicAdapter draws the rows and reports taps, likes and shares through its listener.
 * onViewCreated builds the adapter and wires the layout before the first load, because the load
 * callbacks write into that layout. EventBus handlers patch or remove rows by circle id.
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

public class CircleMineHistoryFragment extends BaseFragment {

    @BindView(R.id.auto_load_more_multi_layout)
    AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> autoLoadMoreMultiLayout;

    /**
     * pageIndex is the number of pages loaded since the last refresh, and totalCount is the last
     * total the server reported.
     */
    private int pageIndex;
    private int totalCount;
    private DynamicAdapter adapter;

    private void initView() {
        // The adapter's listener sends each action to a helper: comment taps open the circle
        // detail with request code -1, body taps go through openCircleDetail, and header taps open
        // the publisher's page.
        adapter = new DynamicAdapter(getActivity(), new ArrayList<CircleListItemBean.DataBean.RowsBean>(), 316, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean item) {
                CircleNormalDetailActivity.launchActivity(getActivity(), -1, item.getPK_CID());
            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean item) {
                // The circle id is read again from the adapter data at position, and the helper
                // hands the same position back on success, so that row is the one updated.
                CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, adapter.getData().get(position).getPK_CID(), SaveUserData.getInstance().isCompanyUser(), new CircleFragHelper.PraiseCircleListener() {
                    @Override
                    public void circlePraiseFailed(int code, String msg, String url, int cmd) {
                        // Praise failures go through the fragment's own onRequestFail.
                        onRequestFail(code, msg, url);
                    }

                    @Override
                    public void circlePraiseSuc(int position, Object o) {
                        CircleDetailShareSucBean camInfo = (CircleDetailShareSucBean) o;
                        // On success the reply carries the new praise state and count for that
                        // row.
                        CircleMineHistoryFragment.this.updatePraiseState(position, camInfo);
                    }
                });
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().shareCircleContent(getActivity(), item);
            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().openCircleDetail(getActivity(), item.getCircleType(), item.getPK_CID());

            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().openPersonalOrEnterprisePage(getActivity(), 316, item);
            }

            @Override
            public void onVideoClick(String videoSourceUrl) {
                VideoPlayerActivity2.launchActivity(getContext(), videoSourceUrl);
            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onTopicClick(int position) {

            }
        }, true);
        // The header view is null, and the convert and click callbacks here are empty; rows are
        // drawn and their taps handled by DynamicAdapter and its listener.
        autoLoadMoreMultiLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public void loadNextPage() {
                loadPraiseList();
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public int[] getPageAndTotalSize() {
                // Returns the page counter and total as a pair; after two pages of a 45-row list
                // this is {2, 45}.
                return new int[]{pageIndex, totalCount};
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

            }

            @Override
            public void onRefreshList() {
                onRefresh();
            }

            @Override
            public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
            }


            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }
        }, adapter);
    }

    public CircleMineHistoryFragment() {
        // Required empty public constructor
    }

    public static CircleMineHistoryFragment newInstance(String param1, String param2) {
        CircleMineHistoryFragment fragment = new CircleMineHistoryFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    private void onRefresh() {
        // Setting pageIndex to 0 makes the next request ask for page 1. On success the layout
        // receives page number 1 with the fresh rows.
        pageIndex = 0;
        loadPraiseList();
    }

    private void loadInitialData() {
        onRefresh();
    }

    private void updatePraiseState(int position, CircleDetailShareSucBean circleDetailShareSucBean) {
        // Copies the server's praise flag and count into the row, then redraws only that position.
        adapter.getData().get(position).setIsPraise(circleDetailShareSucBean.getData().isPraise());
        adapter.getData().get(position).setPraiseNumber(circleDetailShareSucBean.getData().getNumber());
        adapter.refreshNotifyItemChanged(position);
    }

    private void loadPraiseList() {
        // Asks for page pageIndex + 1. On failure pageIndex stays the same, so the next attempt
        // repeats that page.
        requestData("NoahCircle/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(pageIndex + 1), CircleListItemBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int tag, String error, boolean isHandled) {
                // A toast appears only when the request layer has not already handled the error.
                if (!isHandled)
                    ToastUtils.showToastShort("获取数据失败");
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object o, String tag) {
                // pageIndex is raised first, so onLoadDataResult gets the number of the page just
                // loaded, for example 1 for the first page after a refresh.
                ++pageIndex;
                CircleListItemBean bean = (CircleListItemBean) o;
                // totalCount is updated only when data is present; otherwise the previous value
                // remains.
                if (null != bean && null != bean.getData())
                    totalCount = bean.getData().getTotal();
                if (null != bean && null != bean.getData() && null != bean.getData().getRows() && !bean.getData().getRows().isEmpty()) {
                    autoLoadMoreMultiLayout.onLoadDataResult(pageIndex, bean.getData().getRows());
                } else {
                    // A missing or empty row list is still reported as an empty page for this page
                    // number.
                    autoLoadMoreMultiLayout.onLoadDataResult(pageIndex, new ArrayList<CircleListItemBean.DataBean.RowsBean>());
                }
                // On success and on failure the swipe is completed and the empty state rechecked.
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object o, String url) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_mine_history, container, false);
        // Binding here sets autoLoadMoreMultiLayout before onViewCreated calls initView, which
        // uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadInitialData();
    }

    @Override
    protected boolean openEventBus() {
        // Returning true turns on EventBus for this fragment, so the @Subscribe methods below
        // receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleBeRemovedEvent(CircleBeRemovedEvent event) {
        String cid = event.getCid();
        if (TextUtils.isEmpty(cid))
            return;
        List<CircleListItemBean.DataBean.RowsBean> dataSource = adapter.getData();
        if (dataSource.isEmpty())
            return;
        for (int index = 0; index < dataSource.size(); index++) {
            CircleListItemBean.DataBean.RowsBean item = dataSource.get(index);
            if (TextUtils.equals(cid, item.getPK_CID())) {
                adapter.remove(index);
                break;
            }
        }
        autoLoadMoreMultiLayout.emptyListProcess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent event) {
        String cid = event.getCid();
        List<CircleListItemBean.DataBean.RowsBean> dataSource = adapter.getData();
        if (dataSource.isEmpty())
            return;
        for (int index = 0; index < dataSource.size(); index++) {
            CircleListItemBean.DataBean.RowsBean item = dataSource.get(index);
            if (TextUtils.equals(cid, item.getPK_CID())) {
                adapter.refreshCommentCountByPosition(index, event.getCommentCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event) {
        String cid = event.getCid();
        List<CircleListItemBean.DataBean.RowsBean> dataSource = adapter.getData();
        if (dataSource.isEmpty())
            return;
        for (int index = 0; index < dataSource.size(); index++) {
            CircleListItemBean.DataBean.RowsBean item = dataSource.get(index);
            if (TextUtils.equals(cid, item.getPK_CID())) {
                adapter.refreshLikeCountByPosition(index, event.isPraise(), event.getLikeCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        String cid = event.getCid();
        List<CircleListItemBean.DataBean.RowsBean> dataSource = adapter.getData();
        if (dataSource.isEmpty())
            return;
        for (int index = 0; index < dataSource.size(); index++) {
            CircleListItemBean.DataBean.RowsBean item = dataSource.get(index);
            if (TextUtils.equals(cid, item.getPK_CID())) {
                adapter.refreshShareCountByPosition(index);
                break;
            }
        }
    }
}
