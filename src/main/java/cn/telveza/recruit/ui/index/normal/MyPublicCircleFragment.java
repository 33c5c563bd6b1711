/*
 * Shows the user's published circle posts as a paged list, fetched from the publish-list endpoint,
 * and keeps rows in step with likes, shares and deletes. BaseListFragment drives loading:
 * requestGetData asks for page + 1, and onRequestSuccess bumps page. It then hands rows to
 * onLoadDataResult, or shows the empty cover when the first page is empty. Row taps go through
 * onItemChildClick to praise, share, delete or open detail screens. EventBus events on the main
 * thread patch single rows by circle id. An activity-success event is held until the fragment
 * resumes, then opened as a delayed dialog.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.MyPublicCircleAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.PublicCircleActivity;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我发布的动态列表
 */

public class MyPublicCircleFragment extends BaseListFragment<CircleListItemBean.DataBean.RowsBean>
        implements BaseQuickAdapter.OnItemClickListener,
         BaseQuickAdapter.OnItemChildClickListener, CircleListView, View.OnClickListener {
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;

    // 待弹起的活动成功弹层事件，在onResume时检查并弹出
    private CircleActivitySuccessEvent pendingActivitySuccessEvent;

    /**
     * 显示待处理的活动成功弹层
     */
    private void showPendingActivitySuccessDialog() {
        // A missing event, or one without a payload, is dropped, because the dialog needs
        // getPcb().getData().
        if (pendingActivitySuccessEvent == null || pendingActivitySuccessEvent.getPcb() == null) {
            pendingActivitySuccessEvent = null;
            return;
        }
        
        // popCount is spent once per showing. With popCount 2 the dialog opens once and 1 is left
        // on the event object. A count of 0 or less discards the event with no dialog.
        if (pendingActivitySuccessEvent.getPopCount() > 0) {
            pendingActivitySuccessEvent.setPopCount(pendingActivitySuccessEvent.getPopCount() - 1);
            final CircleActivitySuccessEvent event = pendingActivitySuccessEvent;
            // The dialog opens 300 ms later on the window's decor view. The activity is fetched
            // again inside because it may be gone or finishing by then.
            getActivity().getWindow().getDecorView().postDelayed(() -> {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;
                ((BaseActivity)activity).openActivitySuccessDialog(event.getPcb().getData());
                // Comparing by identity keeps a newer event that arrived during the delay, so it
                // can still be shown on a later resume.
                if (pendingActivitySuccessEvent == event) pendingActivitySuccessEvent = null; // 清空已处理的事件
            }, 300);
        } else {
            pendingActivitySuccessEvent = null; // 清空无效事件
        }
    }

    /**
     * Stores the two values in the arguments Bundle under circle_type and param2; neither key is
     * read elsewhere in this class.
     */
    public static MyPublicCircleFragment newInstance(String circleType,
                                                     String commpanyFlag) {
        MyPublicCircleFragment fragment = new MyPublicCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circle_type", circleType);
        bundle.putString("param2", commpanyFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the RecyclerView before the adapter exists: fixed size means adapter content changes
     * don't resize the list, and up to 10 off-screen item views are cached. Video taps in rows go
     * to a VideoClickHandler built around this fragment.
     */
    @Override
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        return new MyPublicCircleAdapter(getContext(), dataList, new VideoClickHandler(this));
    }

    @Override
    protected void initSet(View rootView) {
        // 隐藏发布按钮
        btnPublicCircle.setVisibility(View.GONE);
        // Starts the first page load as soon as the view is set up.
        requestGetData(false);
    }

    @Override
    protected void initDisplayData(View rootView) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * A newer event replaces one not yet shown; nothing is displayed from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent circleActivityEvent){
        // 缓存活动成功事件，在onResume时弹出
        pendingActivitySuccessEvent = circleActivityEvent;
    }
    
    /**
     * Applies the event's like state and count to the row whose circle id matches. Comment likes
     * are skipped, the first match wins, and an id not in the list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeSuccess(CircleLikeEvent likeEvent) {
        String cid = likeEvent.getCid();
        if (dataList == null || dataList.isEmpty()) return;
        if (likeEvent.isCommentFlag()) return;
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
                position = i;
                break;
            }
        }
        if (position == -1) return;
        ((MyPublicCircleAdapter) baseQuickAdapter).refreshLikePosition(position, likeEvent.isPraise(), likeEvent.getLikeCount());
    }

    /**
     * Redraws the first row whose circle id matches the shared circle; an empty list or unknown id
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent circleShareEvent) {
        String cid = circleShareEvent.getCid();
        if (dataList != null && !dataList.isEmpty()) {
            int position = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
                    position = i;
                    break;
                }
            }
            if (position == -1) return;
            ((MyPublicCircleAdapter) baseQuickAdapter).refreshPosition(position);
        }
    }

    /**
     * Always asks for page + 1 with the common list parameters. page only grows in
     * onRequestSuccess, so a failed request asks for the same page again. isLoadMore is not read;
     * the counter alone decides.
     */
    @Override
    protected void requestGetData(boolean isLoadMore) {
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetUserPublishCircleList",
                RequestMapData.getCommonList(page + 1), CircleListItemBean.class, "");
    }

    /**
     * Dispatches on the endpoint that answered. Nothing runs once the activity is gone or
     * finishing, so no toast or list change reaches a dead screen.
     */
    @Override
    protected void onRequestSuccess(Object resultObj, String requestApi) {
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        switch (requestApi) {
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/RemoveCircle":
                ToastUtils.showToastLong("删除成功");
                // Drops the row chosen for deletion and redraws the whole list, switching to the
                // empty cover when the last row goes.
                dataList.remove(deletePosition);
                baseQuickAdapter.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    showNoDataView(true);
                }
                break;
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetUserPublishCircleList":
                // page is bumped before the result is checked. The first request asks for page 1
                // and page becomes 1, so empty rows then clear the list and show the cover. An
                // empty later page, say page 3, only calls loadMoreEnd.
                page++;
                CircleListItemBean itemBean = (CircleListItemBean) resultObj;
                if (itemBean != null && itemBean.getData() != null) {
                    // curTotal takes the server total whenever data is present, even when its rows
                    // are empty.
                    curTotal = itemBean.getData().getTotal();
                }
                if (itemBean == null || itemBean.getData() == null || itemBean.getData().getRows() == null || itemBean.getData().getRows().isEmpty()) {
                    if (page == 1) {
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showNoDataView(true);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                } else { // 有数据
                    showNoDataView(false);
                    // Non-empty rows reach onLoadDataResult through GetCircleListSuccess.
                    GetCircleListSuccess(itemBean);
                }
                break;
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/ShareCircle":
                shareCircleSucess();
                break;
            default:
                break;
        }
    }

    /**
     * Row index read by the remove-success branch; it starts at -1.
     */
    int deletePosition = -1;

    /**
     * A failed request to any endpoint only shows its error text as a long toast.
     */
    @Override
    protected void onRequestFail(String errorInfo, String requestApi) {
        ToastUtils.showToastLong(errorInfo);
    }

    @OnClick(R.id.btn_public_circle)
    @Override
    public void onClick(View view) {
        // Only the publish button is handled; it opens the publish screen with the public-circle
        // type.
        switch (view.getId()) {
            case R.id.btn_public_circle:
                PublicCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, "");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail screen for the tapped row's circle id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CircleNormalDetailActivity.launchActivity(this, AppConstants.Circle.TYPE_CIRCLE_DETAIL, dataList.get(i).getPK_CID());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Rapid repeat taps are dropped before any branch runs.
        if (SystemWrapperUtil.isFastClick())
            return;
        if (view.getId() == R.id.ll_like) {
            // The praise result comes back through PraiseCircleForwarder, which carries the row
            // index i so that row can be updated.
            CircleFragHelper.getInstance().praiseThisCircle(getActivity(),
                    i, dataList.get(i).getPK_CID(),
                    isHr, new PraiseCircleForwarder(this));
        } else if (view.getId() == R.id.item_tv_subject) {
            // Opens the topic list for the first subject of the row.
            CircleHotTopicListActivity.launchActivity(getActivity(), dataList.get(i).getSubject().get(0));
        } else if (view.getId() == R.id.ll_share) {
            CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(i);
            // Sharing needs a non-empty description; otherwise a short toast is shown and nothing
            // is shared.
            if (rowsBean == null || rowsBean.getDescription() == null || rowsBean.getDescription().isEmpty()) {
                ToastUtils.showToastShort("分享数据异常");
                return;
            }
            String imgUrl = "";
            // The image URL comes from the first media entry. A null or empty media list throws
            // here and is caught, leaving the URL empty so the share still goes out.
            try {
                imgUrl = rowsBean.getMedia().get(0).getMediaUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShareFragHelper.getInstance().circleContentShare(getActivity(),
                    rowsBean.getPK_CID(),
                    rowsBean.getDescription(), "", imgUrl, new CircleShareListener(this, rowsBean));
        } else if (view.getId() == R.id.ll_comment) {
            // A comment tap opens the same detail screen as a row tap, with 0 as its type
            // argument.
            CircleNormalDetailActivity.launchActivity((Activity) getContext(), 0, dataList.get(i).getPK_CID());
        } else if (view.getId() == R.id.rl_dyItem) {
            CircleFragHelper.getInstance().openCircleDetail(getContext(), dataList.get(i));
        } else if (view.getId() == R.id.item_iv_avatar || view.getId() == R.id.ll_user_info) {
            CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(i);
            // Only circles of type 1 react to avatar or user-info taps. Publish type 3 opens the
            // company page, type 2 the person page, and any other type does nothing.
            if (rowsBean == null || rowsBean.getCircleType() != 1) return;
            if (rowsBean.getPublishType() == 3) {//公司头像点击事件
                CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(getContext(),rowsBean.getPublishUserID());
            } else if(rowsBean.getPublishType() == 2){//个人头像点击事件
                CirclePersonDetailActivity2.launchActivity((Activity) getContext(), 0, dataList.get(i).getPublishUserID());
            }
        } else if (view.getId() == R.id.tv_item_delete) {
            // Deleting waits for the confirm dialog; the row index travels inside
            // RemoveCircleListener.
            this.showDeleteConfirmDialog(i);
        }
    }

    /**
     * Expects getData() to be non-null; onRequestSuccess only calls this after checking that rows
     * exist.
     */
    @Override
    public void GetCircleListSuccess(CircleListItemBean circleListItemBean) {
        onLoadDataResult(circleListItemBean.getData().getRows());
    }

    /**
     * Only calls swipeStopRefreshing; the list is left as it is.
     */
    @Override
    public void GetCircleListFail() {
        swipeStopRefreshing();
    }

    @Override
    public void shareCircleSucess() {
    }

    /**
     * Switches between the base class's empty-list cover and the list.
     */
    @Override
    public void showNoDataView(boolean isShowView) {
        if (isShowView) {
            showCover(100, false);
        } else {
            hideCover();
        }
    }

    /**
     * Flips the row's praise flag, moves its count one step the same way, then refreshes that row.
     * For example, a praised row with 5 becomes unpraised with 4. The result object from the
     * server is not read.
     */
    @Override
    public void praiseCircleComment(int position) {
        if (dataList.get(position).isIsPraise()) {
            dataList.get(position).setIsPraise(false);
            dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() - 1);
        } else {
            dataList.get(position).setIsPraise(true);
            dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() + 1);
        }
        baseQuickAdapter.refreshNotifyItemChanged(position);
    }


    /**
     * Confirming is handled by RemoveCircleListener, which gets this fragment and the row
     * position.
     */
    private void showDeleteConfirmDialog(final int position) {
        DialogUtil.showStyle4Dialog(getActivity(), "确定要删除这条话题吗？", "确定", "取消", new RemoveCircleListener(this, position));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    
    /**
     * Calls super first, then shows any cached activity-success dialog each time the fragment
     * becomes visible.
     */
    @Override
    protected void onFragmentResume(boolean first, boolean isSupportedHidden) {
        super.onFragmentResume(first, isSupportedHidden);
        // 在Fragment可见时检查并弹出缓存的弹层
        showPendingActivitySuccessDialog();
    }
}
