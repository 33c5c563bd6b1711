/*
 * Shows the current user's own published circle posts as a paged, refreshable list and keeps those
 * rows in step with actions taken elsewhere. onCreate builds the shared request map and the
 * DynamicAdapter, whose callbacks handle likes, comments, shares and navigation. onViewCreated
 * hands that adapter to the auto-loading layout and starts the first load. loadPublishList feeds
 * each page into the layout, and the layout reads pageIndex and totalCount back through
 * getPageAndTotalSize. Event bus handlers find a row by its PK_CID and then either remove it or
 * refresh its comment, like or share count in place.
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
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMinePublishFragment2 extends BaseFragment {
// the fragment initialization parameters
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";

private String firstParam;
private String secondParam;
/**
 * ButterKnife fills this field in onCreateView, so it is null until then and is first used in
 * onViewCreated.
 */
@BindView(R.id.content_list_layout)
AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> autoLoadMoreMultiLayout;
/**
 * Created once in onCreate. Its data list is the one list of rows that the layout, the event
 * handlers and praiseCircleComment all read and change.
 */
private DynamicAdapter adapter;

public CircleMinePublishFragment2() {
}

/**
 * Stores the two strings in the arguments Bundle so they survive fragment recreation; onCreate
 * reads them back under the same keys.
 */
public static CircleMinePublishFragment2 newInstance(String param1, String param2) {
    CircleMinePublishFragment2 fragment = new CircleMinePublishFragment2();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
}

@Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Shared request body, built once in onCreate. Each load overwrites only its PageIndex entry,
     * so the other entries stay the same across pages.
     */
    private Map<String, Object> requestParams;
    /**
     * Number of pages loaded since the last refresh. The next request asks for pageIndex+1, and
     * the counter advances only on success, so a failed load retries the same page.
     */
    private int pageIndex;
    /**
     * Total reported by the server. It keeps its previous value when a reply carries no data.
     */
    private int totalCount;

    //加载【我发布的】
    private void loadPublishList() {
        // After a refresh pageIndex is 0, so page 1 is requested; once that succeeds pageIndex
        // becomes 1 and the next loadNextPage requests page 2.
        requestParams.put("PageIndex", pageIndex+1);
        requestData("NoahCircle/OpenService/V1/Circle/GetUserPublishCircleList", requestParams, CircleListItemBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String tag) {
                // Advanced before the rows are handed over, so onLoadDataResult receives the
                // number of the page just loaded.
                pageIndex++;
                CircleListItemBean listItemBean = (CircleListItemBean) response;
                if(listItemBean!=null && listItemBean.getData()!=null) {
                    totalCount = listItemBean.getData().getTotal();
                }
                if (listItemBean != null && listItemBean.getData() != null && listItemBean.getData().getRows() != null) {
                    autoLoadMoreMultiLayout.onLoadDataResult(pageIndex, listItemBean.getData().getRows());
                }else {
                    // A reply without rows is passed on as an empty page under the same index
                    // rather than being skipped.
                    autoLoadMoreMultiLayout.onLoadDataResult(pageIndex, new ArrayList());
                }
                // Success and failure both end the refresh indicator and re-check the empty state.
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();
            }

            @Override
            public void onFail(int requestCode, String requestContent, boolean isFilterHandle) {
                if(!isFilterHandle){
                    ToastUtils.showToastShort("获取数据失败");
                }

                // pageIndex is left unchanged on failure, so the next attempt asks for the same
                // page again.
                autoLoadMoreMultiLayout.swipeLayoutCompleted();
                autoLoadMoreMultiLayout.emptyListProcess();

            }
        });
    }

/**
 * @param event
 * 圈子被移除事件，从列表中移除该条动态
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onCircleBeRemovedEvent(CircleBeRemovedEvent event){
        // Blank ids are ignored. Otherwise only the first row whose PK_CID matches is removed, and
        // with no match the list is left as it is.
        String cid=event.getCid();
        if(TextUtils.isEmpty(cid)){
        return;
        }
        List<CircleListItemBean.DataBean.RowsBean> data=adapter.getData();
        if(data.isEmpty()){
        return;
        }
        int deletePosition=-1;
        for(int i=0;i<data.size();i++){
        CircleListItemBean.DataBean.RowsBean pageListBean=data.get(i);
        if(TextUtils.equals(cid,pageListBean.getPK_CID())){
        deletePosition=i;
        break;
        }
        }
        if(deletePosition>-1){
        adapter.remove(deletePosition);
        }

        // Runs even when nothing was removed, so the empty view always matches the list after an
        // event.
        autoLoadMoreMultiLayout.emptyListProcess();
        }

/**
 * @param event
 * 评论事件，刷新该条动态的评论数
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onCircleCommentEvent(CircleCommentEvent event){
        // Unlike the removal handler, this one does not check the id for emptiness; the first row
        // with a matching PK_CID gets the event's comment count.
        String cid=event.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data=adapter.getData();
        if(data.isEmpty()){
        return;
        }
        int commentPosition=-1;
        for(int i=0;i<data.size();i++){
        CircleListItemBean.DataBean.RowsBean pageListBean=data.get(i);
        if(TextUtils.equals(cid,pageListBean.getPK_CID())){
        commentPosition=i;
        break;
        }
        }

        if(commentPosition>-1){
        adapter.refreshCommentCountByPosition(commentPosition, event.getCommentCount());
        }
        }

/**
 * @param event
 * 用户是否点赞活动
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onCircleLikeEvent(CircleLikeEvent event){
        // The event carries both the new praise state and the new count, and both are applied to
        // the first matching row.
        String cid=event.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data=adapter.getData();
        if(data.isEmpty()){
        return;
        }
        int likePosition=-1;
        for(int i=0;i<data.size();i++){
        CircleListItemBean.DataBean.RowsBean pageListBean=data.get(i);
        if(TextUtils.equals(cid,pageListBean.getPK_CID())){
        likePosition=i;
        break;
        }
        }

        if(likePosition>-1){
        adapter.refreshLikeCountByPosition(likePosition,event.isPraise(), event.getLikeCount());
        }
        }

/**
 * @param event
 * 分享成功，刷新该条动态的分享数
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onCircleShareSuccess(CircleShareEvent event){
        // This event carries no count, so only the matching row's position is passed to the
        // adapter.
        String cid=event.getCid();

        List<CircleListItemBean.DataBean.RowsBean> data=adapter.getData();
        if(data.isEmpty()){
        return;
        }
        int sharePosition=-1;
        for(int i=0;i<data.size();i++){
        CircleListItemBean.DataBean.RowsBean pageListBean=data.get(i);
        if(TextUtils.equals(cid,pageListBean.getPK_CID())){
        sharePosition=i;
        break;
        }
        }

        if(sharePosition>-1){
        adapter.refreshShareCountByPosition(sharePosition);
        }
        }

@Override
    protected void onRequestSuccess(Object response, String tag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }

        // Created here, before any load can run, because loadPublishList writes into this map.
        requestParams = RequestMapData.getCommonList(pageIndex);


        // The listener sends likes, comments, shares and taps to CircleFragHelper or to another
        // screen. The fragment changes a row itself only after a like succeeds.
        adapter=new DynamicAdapter(getContext(),new ArrayList<>(), 314, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {

            /**
             * 圈子点赞
             * @param position  来自哪一个位置
             * @param bean  CircleListItemBean.DataBean.RowsBean
             */
            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean bean) {
                // Ignores a position outside the current rows, such as one reported after the list
                // has shrunk.
                if(position<0||position>=adapter.getData().size()){
                    return;
                }

                // Stored as final so the success callback can find the row again by this id rather
                // than by its position.
                final String praiseCid = adapter.getData().get(position).getPK_CID();
                CircleFragHelper.getInstance().praiseThisCircle(CircleMinePublishFragment2.this.getActivity(),
                        position, praiseCid, SaveUserData.getInstance().isCompanyUser(),
                        new CircleFragHelper.PraiseCircleListener() {
                            @Override
                            public void circlePraiseFailed(int requestCode, String requestContent, String tag, int position) {
                                // Failures go through the fragment's common onRequestFail
                                // handling, and no row is changed.
                                onRequestFail(requestCode, requestContent,tag);
                            }

                            @Override
                            public void circlePraiseSuc( int position, Object object) {
                                // On success the row is toggled locally instead of reloading the
                                // list. The row is looked up again by its id, since rows may have
                                // moved while the request was pending.
                                List<CircleListItemBean.DataBean.RowsBean> currentRows = adapter.getData();
                                for (int i = 0; i < currentRows.size(); i++) {
                                    if (TextUtils.equals(praiseCid, currentRows.get(i).getPK_CID())) {
                                        // Toggles the state and count locally; if no row has the
                                        // id any longer, nothing changes.
                                        praiseCircleComment(i);
                                        return;
                                    }
                                }
                            }
                        });
            }


            /**
             * 圈子评论
             * @param bean
             */
            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean bean) {
                // The detail screen is opened from this fragment with the row's id.
                CircleNormalDetailActivity.launchActivity(CircleMinePublishFragment2.this, 301, bean.getPK_CID());
            }

            /**
             * 分享动作
             * @param bean
             */
            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean bean) {
                CircleFragHelper.getInstance().shareCircleContent(CircleMinePublishFragment2.this.getActivity(),bean);
            }

            @Override
            public void onTopicClick(int topicPosition) {

            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean item) {
                // Opening the detail uses the row's circle type as well as its id.
                CircleFragHelper.getInstance().openCircleDetail(getContext(), item.getCircleType(),
                        item.getPK_CID());
            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().openPersonalOrEnterprisePage(CircleMinePublishFragment2.this.getActivity(),314, item);
            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onVideoClick(String videoUrl) {
                VideoPlayerActivity2.launchActivity(getContext(),videoUrl);
            }

        },true);
    }

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to the container. The view is bound before returning, so
    // autoLoadMoreMultiLayout is set when onViewCreated runs.
    View view = inflater.inflate(R.layout.fragment_circle_mine_publish_layout,container,false);
    ButterKnife.bind(this,view);
    return view;
}

/**
 * Resets the page counter and reloads, so the next request is for page 1. totalCount keeps its old
 * value until the reply arrives.
 */
public void onDataRefresh() {
    pageIndex=0;
    loadPublishList();
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Connects the layout to this fragment: pull-to-refresh calls onDataRefresh, loading more
    // calls loadPublishList, and page state comes from pageIndex and totalCount. Row binding stays
    // with the adapter passed in, so convert and the click hooks here are empty.
    autoLoadMoreMultiLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {
        @Override
        public void onRefreshList() {
            onDataRefresh();
        }

        @Override
        public ViewGroup getHeaderView() {
            return null;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

        }

        @Override
        public void loadNextPage() {
            loadPublishList();
        }

        @Override
        public int[] getPageAndTotalSize() {
            // For example, after two loaded pages with a server total of 35, this returns {2, 35}.
            return new int[]{pageIndex, totalCount};
        }

        @Override
        public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

        }
    }, adapter);

    // The first load starts only after the layout has its provider and adapter.
    onDataRefresh();
}


//切换该条动态的点赞状态并更新点赞数
public void praiseCircleComment(int position){
    List<CircleListItemBean.DataBean.RowsBean> rowsBeanList=adapter.getData();
    if(position>-1){
        if(rowsBeanList.get(position).isIsPraise()){ //点赞变成未点赞
            rowsBeanList.get(position).setIsPraise(false);
            rowsBeanList.get(position).setPraiseNumber(rowsBeanList.get(position).getPraiseNumber()-1);
        }else {
            rowsBeanList.get(position).setIsPraise(true);
            rowsBeanList.get(position).setPraiseNumber(rowsBeanList.get(position).getPraiseNumber()+1);
        }
        adapter.refreshNotifyItemChanged(position);
    }
}

}
