/*
 * Shows a paged list of circle posts, and the circle-type argument given to newInstance picks one
 * of seven list kinds. initView reads the arguments, shows or hides the publish button and
 * requests page 1. requestCircleList maps the type to an endpoint path. onRequestSuccess matches
 * that same path, advances page and hands non-empty rows to GetCircleListSuccess, which appends
 * them through onLoadDataResult. Item child clicks toggle praise, share a post or open detail
 * screens. A completed share posts a CircleShareEvent that bumps the matching row's share count,
 * and a stored CircleActivitySuccessEvent is turned into a dialog on a later resume.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.ui.normal.circle.view.CircleListView;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows are CircleListItemBean.DataBean.RowsBean items, held in the base class's dataList, which
 * the adapter also renders.
 */
public class DynamicPersonFragment extends BaseListFragment<CircleListItemBean.DataBean.RowsBean> implements CircleListView {
    /**
     * Bundle keys written by newInstance and read back in initView and requestCircleList.
     */
    private static final String ARG_CIRCLE_TYPE = "circle_type";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_SHOW_BTN = "is_show_btn";
    private static final String ARG_FROM = "from";
    /**
     * Only types 2 to 7 get their own endpoint in requestCircleList; 1 and any other value fall
     * through to the general GetCircleList request.
     */
    public static final int CIRCLE_TYPE_NORMAL = 1; //默认显示
    public static final int CIRCLE_TYPE_HOT_SUBJECT = 2; //热门话题
    public static final int CIRCLE_TYPE_PERSION = 3; //个人圈
    public static final int CIRCLE_TYPE_ENTERPRISECIRCLELIST = 4; //企业圈
    public static final int CIRCLE_TYPE_MINE_CIRCLE_LIST = 5; //我的动态
    public static final int CIRCLE_TYPE_MINE_LIKE_LIST = 6; //我的动态-点赞
    public static final int CIRCLE_TYPE_MINE_VIEW_LIST = 7; //我的动态-浏览记录
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;
    /**
     * Set from the arguments in initView; it decides the endpoint and is also passed to
     * DynamicAdapter.
     */
    int circleType;
    boolean showPublishBtn;
    /**
     * 分享圈子回调成功
     */
    @Override
    public void shareCircleSucess() {

    }

    /**
     * Only ends the pull-to-refresh spinner; the list and the empty-state view stay as they were.
     */
    @Override
    public void GetCircleListFail() { //圈子列表回调失败
        swipeStopRefreshing(); //结束下拉刷新
    }

    /**
     * Created in getBaseQuickAdapter; onCircleShareSuccess uses it to refresh a single row's share
     * count.
     */
    private DynamicAdapter dynamicAdapter;
    /**
     * Holds the latest event until showPendingSuccessDialog or showActivitySuccessDialog clears
     * it.
     */
    private CircleActivitySuccessEvent activitySuccessEvent;
    private int fromType;

    /**
     * Only a non-null, non-empty rows list is appended; otherwise dataList is left unchanged, and
     * onRequestSuccess decides on the empty state.
     */
    @Override
    public void GetCircleListSuccess(CircleListItemBean circleListItemBean) {
        if (circleListItemBean.getData() != null && circleListItemBean.getData().getRows() != null && !circleListItemBean.getData().getRows().isEmpty()) {
            onLoadDataResult(circleListItemBean.getData().getRows());
        }
    }

    /**
     * param2 is passed to the request builder only for hot-subject, personal and enterprise lists
     * (types 2, 3 and 4); the other types ignore it.
     */
    public static DynamicPersonFragment newInstance(int circleType, String param2, boolean isShowPublishBtn, int from) {
        DynamicPersonFragment fragment = new DynamicPersonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CIRCLE_TYPE, circleType);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_IS_SHOW_BTN, isShowPublishBtn);
        args.putInt(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener only handles video taps by opening the player, and its other callbacks do
     * nothing. Row taps are handled in onItemChildClick instead. The adapter is built on the
     * shared dataList, so edits made there (for example in praiseCircleComment) appear after a
     * notify.
     */
    @Override
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        dynamicAdapter = new DynamicAdapter(getContext(), dataList, circleType, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public void onMenuClick(int position) {
            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean dataBean) {

            }

            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean dataBean) {

            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean dataBean) {

            }

            @Override
            public void onVideoClick(String videoPath) {
                VideoPlayerActivity2.launchActivity(getContext(), videoPath);
            }

            @Override
            public void onTopicClick(int position) {

            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean dataBean) {

            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean dataBean) {

            }
        }, true);
        return dynamicAdapter;
    }

    private void initDefaults() {
    }

    /**
     * Each path here must also be listed in onRequestSuccess's tag switch, or its responses are
     * never shown. For types 2 to 4, a missing param2 argument is passed on as null.
     */
    private void requestCircleList(int page) {//圈子列表
        if (circleType == CIRCLE_TYPE_HOT_SUBJECT) {
            requestData("NoahCircle/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(getArguments().getString(ARG_PARAM2), "" + page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_PERSION) {
            requestData("NoahCircle/OpenService/V1/Circle/GetUserCircleList", RequestMapData.getUserCircleList(getArguments().getString(ARG_PARAM2), page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_ENTERPRISECIRCLELIST) {
            requestData("NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleList", RequestMapData.getCompanyCircleList(getArguments().getString(ARG_PARAM2),
                    page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_CIRCLE_LIST) {
            requestData("NoahCircle/OpenService/V1/Circle/GetUserPublishCircleList", RequestMapData.getMineCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_LIKE_LIST) {
            requestData("NoahCircle/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_VIEW_LIST) {
            requestData("NoahCircle/OpenService/V1/Circle/GetUserBrowseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else {
            requestData("NoahCircle/OpenService/V1/Circle/GetCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        }
    }

    /**
     * circleType must be read before requestCircleList(1) runs, because it selects the endpoint.
     * Later pages are requested through requestGetData.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        this.circleType = getArguments().getInt(ARG_CIRCLE_TYPE);
        this.showPublishBtn = getArguments().getBoolean(ARG_IS_SHOW_BTN);
        this.fromType = getArguments().getInt(ARG_FROM);

        btnPublicCircle.setVisibility(showPublishBtn ? View.VISIBLE : View.GONE);
        this.requestCircleList(1);
        initDefaults();
    }

    /**
     * A publish made from this fragment's button comes back here and opens the success dialog
     * right away, without the event-based delay used on resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TYPE_PUBLIC_CIRCLE is the request code that onClick passes to PublishCircleActivity. The result comes
        // back under the extra "publish_circle_activity".
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.Circle.TYPE_PUBLIC_CIRCLE) {
            if (data == null) {
                return;
            }
            // A result whose bean or bean data is null opens no dialog.
            PublishCircleBean publishCircleBean = (PublishCircleBean) data.getExtras().getSerializable("publish_circle_activity");
            if (publishCircleBean != null && publishCircleBean.getData() != null) {
                ((BaseActivity) getActivity()).openActivitySuccessDialog(publishCircleBean.getData());
            }
        }
    }

    /**
     * Only stores the event and replaces any earlier one; the dialog is shown on a later resume
     * through showPendingSuccessDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        this.activitySuccessEvent = event;
    }

    /**
     * Stops at the first row whose PK_CID matches; if no row matches, nothing changes. This
     * fragment posts the same event itself after a share, so its own row is updated here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        String pkCid = event.getCid();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(pkCid, dataList.get(i).getPK_CID())) {
                dynamicAdapter.refreshShareCountByPosition(i);
                return;
            }
        }
    }

    /**
     * The request code TYPE_PUBLIC_CIRCLE is what onActivityResult checks for to pick up the
     * published result.
     */
    @OnClick(R.id.btn_public_circle)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_public_circle:
                PublishCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, "");
                break;
        }
    }

    /**
     * The publish button field is bound to the view that the base class inflates, so it is only
     * usable after this returns.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Every resume, the first one included, checks for a pending activity-success dialog.
     */
    @Override
    protected void onFragmentResume(boolean first, boolean isViewDestroyed) {
        super.onFragmentResume(first, isViewDestroyed);
        showPendingSuccessDialog();
    }

    /**
     * popCount counts down per resume. With popCount 1, it becomes 0 and the dialog is posted 300
     * ms later, and showing it clears the event. With popCount 0, or with no pcb, the event is
     * dropped without a dialog.
     */
    private void showPendingSuccessDialog() {
        if (activitySuccessEvent == null || activitySuccessEvent.getPcb() == null) {
            activitySuccessEvent = null;
            return;
        }
        if (activitySuccessEvent.getPopCount() > 0) {
            activitySuccessEvent.setPopCount(activitySuccessEvent.getPopCount() - 1);
            getActivity().getWindow().getDecorView().postDelayed(() -> showActivitySuccessDialog(), 300);
        } else {
            activitySuccessEvent = null;
        }
    }

    /**
     * Checks again because it runs 300 ms after posting: by then the fragment may be detached or
     * the event already cleared.
     */
    private void showActivitySuccessDialog() {
        if (getActivity() == null || activitySuccessEvent == null || activitySuccessEvent.getPcb() == null) {
            return;
        }
        ((BaseActivity) getActivity()).openActivitySuccessDialog(activitySuccessEvent.getPcb().getData());
        activitySuccessEvent = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Dispatches on the tapped child view id. position indexes dataList directly, so it must be a
     * valid row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The praise request goes through CircleFragHelper. On success, praiseCircleComment flips
        // the local praise state; a failure goes to onRequestFail, which does nothing here.
        if (view.getId() == R.id.ll_like) {
            CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, dataList.get(position).getPK_CID(), SaveUserData.getInstance().isCompanyUser(), new CircleFragHelper.PraiseCircleListener() {
                @Override
                public void circlePraiseFailed(int code, String msg, String url, int position) {
                    onRequestFail(code, msg, url);
                }

                @Override
                public void circlePraiseSuc(int position, Object object) {
                    praiseCircleComment(position);
                }
            });
        } else if (view.getId() == R.id.item_tv_content) {
            CirclePersonDetailActivity2.launchActivity(getActivity(), -1, dataList.get(position).getPublishUserID());
        } else if (view.getId() == R.id.item_tv_subject) { //点击热门话题标签
            // Opens the topic list for the row's first subject only.
            CircleHotTopicListActivity.launchActivity(getActivity(), dataList.get(position).getSubject().get(0));
        } else if (view.getId() == R.id.ll_share) {       //分享
            CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
            if (rowsBean != null && rowsBean.getDescription() != null && !rowsBean.getDescription().isEmpty()) {
                String pic = "";
                // A missing or empty media list throws here and leaves pic as "", so the share
                // goes ahead without an image.
                try {
                    pic = rowsBean.getMedia().get(0).getMediaUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShareFragHelper.getInstance().circleContentShare(getActivity(), rowsBean.getPK_CID(), rowsBean.getDescription(), "", pic,
                        new ShareListenerAdapter() {
                            @Override
                            public void onShareComplete(PlatformType platformType) {
                                // Records the share first, then posts the event so every
                                // subscribed list, this one included, bumps that row's share
                                // count.
                                recordRefresh(rowsBean.getPK_CID());
                                EventBus.getDefault().post(new CircleShareEvent(rowsBean.getPK_CID()));
                            }

                            @Override
                            public void onShareCancel(PlatformType platformType) {
                            }

                            @Override
                            public void onShareError(PlatformType platformType, String errMsg) {
                            }
                        });
            } else {
                ToastUtils.showToastShort("分享数据异常");
            }
        } else if (view.getId() == R.id.ll_comment) {   //评论
            CircleNormalDetailActivity.launchActivity((Activity) getContext(), 0, dataList.get(position).getPK_CID());

        } else if (view.getId() == R.id.rl_dyItem) {
            CircleFragHelper.getInstance().openCircleDetail(getContext(), dataList.get(position).getCircleType(), dataList.get(position).getPK_CID());
        } else if (view.getId() == R.id.item_iv_avatar || view.getId() == R.id.ll_user_info) {
            CircleListItemBean.DataBean.RowsBean info = dataList.get(position);
            // Only rows with circleType 1 open a profile: publishType 3 opens the company page, 2
            // opens the person page, and any other value does nothing.
            if (info != null && info.getCircleType() == 1) {
                if (info.getPublishType() == 3) {
                    CircleCompanyDetailActivity.launchActivity(getContext(),
                            info.getPublishUserID()
                    );
                } else if (info.getPublishType() == 2) {
                    CirclePersonDetailActivity2.launchActivity((Activity) getContext(), -1, dataList.get(position).getPublishUserID());
                }
            }
        }
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Responses that arrive after the activity is gone or finishing are dropped without touching
     * page or the list.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (tag) {
            case "NoahCircle/OpenService/V1/Circle/GetUserCircleList":

            case "NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleList":
            case "NoahCircle/OpenService/V1/Circle/GetCircleList":
            case "NoahCircle/OpenService/V1/Circle/GetSubjectCircleList":
            case "NoahCircle/OpenService/V1/Circle/GetUserPublishCircleList": //我的动态-列表
            case "NoahCircle/OpenService/V1/Circle/GetUserPraiseCircleList": //我的动态-点赞列表
            case "NoahCircle/OpenService/V1/Circle/GetUserBrowseCircleList": //我的动态-浏览记录列表
                // page moves forward on every list response, empty ones included. A missing or
                // empty page shows the empty-state layout only when the list holds no rows.
                page++;
                CircleListItemBean circleListItemBean = (CircleListItemBean) object;
                if (circleListItemBean != null && circleListItemBean.getData() != null && circleListItemBean.getData().getRows() != null && !circleListItemBean.getData().getRows().isEmpty()) {
                    showNoDataView(false);
                    GetCircleListSuccess(circleListItemBean);
                } else if (dataList == null || dataList.isEmpty()) {
                    showNoDataView(true);
                }
                break;
            // ShareCircle responses only reach the empty shareCircleSucess callback.
            case "NoahCircle/OpenService/V1/Circle/ShareCircle":
                shareCircleSucess();
                break;
        }
    }

    /**
     * Toggles the row's praise state and count, then redraws only that item. For example, a
     * praised row with 5 becomes unpraised with 4, and an unpraised row with 5 becomes praised
     * with 6.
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
     * Empty, so list and praise failures show nothing to the user.
     */
    @Override
    protected void onRequestFail(int calledPosition, String errMsg, String tag) {
    }
    /**
     * isRefresh is ignored; each call asks for the page after the current page counter.
     */
    @Override
    protected void requestGetData(boolean isRefresh) {
        requestCircleList(page + 1);
    }

    /**
     * true shows the base class's empty-state layout; false hides the status layout so the list is
     * visible.
     */
    @Override
    public void showNoDataView(boolean show) {
        if (show) {
            statusLayoutEmpty();
        } else {
            statusLayoutHidden();
        }
    }
}
