/*
 * Shows one paged list of job-circle posts, choosing which list endpoint to call from the circle
 * type given to newInstance and read back in initSet. Each list response reaches onRequestSuccess,
 * which counts the page and passes non-empty rows to GetCircleListSuccess, while requestGetData
 * asks for the following page. Taps on a row's child views open detail screens, toggle a like,
 * start sharing or open a profile. Two EventBus handlers hold state: a share event refreshes the
 * matching row, and an activity-success event is kept until the next resume shows its dialog after
 * a short delay.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Intent;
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
import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.PublicCircleActivity;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicPersonFragment extends BaseListFragment<CircleListItemBean.DataBean.RowsBean>
        implements CircleListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * List kinds that requestCircleList maps to endpoints; CIRCLE_TYPE_NORMAL, and any value not
     * listed here, falls through to the general circle list.
     */
    public static final int CIRCLE_TYPE_NORMAL                  = 0x01;
    public static final int CIRCLE_TYPE_HOT_SUBJECT             = 0x02;
    public static final int CIRCLE_TYPE_PERSION                 = 0x03;
    public static final int CIRCLE_TYPE_ENTERPRISECIRCLELIST    = 0x04;
    public static final int CIRCLE_TYPE_MINE_CIRCLE_LIST        = 0x05; //发布的圈子
    public static final int CIRCLE_TYPE_MINE_LIKE_LIST          = 0x06; //点赞的圈子
    public static final int CIRCLE_TYPE_MINE_VIEW_LIST          = 0x07; //浏览的圈子

    /**
     * Chosen from the "circle_type" argument; it selects the endpoint and is also handed to the
     * adapter.
     */
    int circleType;
    private DynamicAdapter adapter;
    boolean showPublishButton;
    private int from;
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;

    /**
     * The bundle keys written here must match the ones initSet and requestCircleList read back;
     * "param2" holds the subject, user or enterprise id used only by types 2, 3 and 4.
     */
    public static DynamicPersonFragment newInstance(int circleType, String id, boolean showPublishButton, int from) {
        DynamicPersonFragment fragment = new DynamicPersonFragment();
        Bundle args = new Bundle();
        args.putInt("circle_type", circleType);
        args.putString("param2", id);
        args.putBoolean("is_show_btn", showPublishButton);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        // The adapter is also kept in a field so onCircleShareSuccess can refresh a single row
        // through it.
        adapter = new DynamicAdapter(getContext(), dataList, circleType, new DynamicPersonVideoClickListener(this), true);
        return adapter;
    }

    @Override
    protected void initSet(View view) {
        // Arguments come only from newInstance; a missing key reads as 0 or false, so a bare
        // fragment behaves as the general list with the button hidden.
        circleType = getArguments().getInt("circle_type");
        showPublishButton = getArguments().getBoolean("is_show_btn");
        from = getArguments().getInt("from");
        btnPublicCircle.setVisibility(showPublishButton ? View.VISIBLE : View.GONE);
        // The first request always asks for page 1; later pages come through requestGetData.
        requestCircleList(1);
        initDefaults();
    }

    /**
     * Shows the activity success dialog after a circle has been published.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.Circle.TYPE_PUBLIC_CIRCLE && data != null) {
            PublishCircleBean pcb = (PublishCircleBean) data.getExtras().getSerializable("publish_circle_activity");
            if (pcb != null && pcb.getData() != null) {
                ((BaseActivity) getActivity()).openActivitySuccessDialog(pcb.getData());
            }
        }
    }

    /**
     * Set by the EventBus handler below and consumed, then cleared, by
     * showPendingActivitySuccessDialog on the next resume.
     */
    private CircleActivitySuccessEvent activitySuccessEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        activitySuccessEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        // Only the first row whose id matches is refreshed, then the loop stops; TextUtils.equals
        // treats two nulls as equal, so a null id matches a row with a null id.
        String pk_cid = event.getCid();
        if (dataList == null || dataList.isEmpty()) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(pk_cid, dataList.get(i).getPK_CID())) {
                adapter.refreshPosition(i);
                return;
            }
        }
    }

    @Override
    protected void onFragmentResume(boolean firstVisible, boolean isFirstResume) {
        super.onFragmentResume(firstVisible, isFirstResume);
        showPendingActivitySuccessDialog();
    }

    /**
     * Shows the held success dialog at most once per resume and drops the event afterwards. For
     * example, popCount 1 becomes 0 and the dialog opens 300 ms later, after which the field is
     * set to null; popCount 0, or a missing pcb, just clears the field with no dialog.
     */
    private void showPendingActivitySuccessDialog() {
        if (activitySuccessEvent != null && activitySuccessEvent.getPcb() != null) {
            if (activitySuccessEvent.getPopCount() > 0) {
                activitySuccessEvent.setPopCount(activitySuccessEvent.getPopCount() - 1);
                // The event is captured in a local so the delayed task still has it even if the
                // field changes before the task runs.
                final CircleActivitySuccessEvent pendingEvent = activitySuccessEvent;
                getActivity().getWindow().getDecorView().postDelayed(() -> {
                    // The fragment may be detached during the 300 ms delay, so the activity is
                    // checked again before the cast.
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).openActivitySuccessDialog(pendingEvent.getPcb().getData());
                    }
                    activitySuccessEvent = null;
                }, 300);
            } else {
                activitySuccessEvent = null;
            }
        } else {
            activitySuccessEvent = null;
        }
    }

    private void initDefaults() {
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @OnClick(R.id.btn_public_circle)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The request code passed here is the one onActivityResult checks before reading the
            // published circle.
            case R.id.btn_public_circle: PublicCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, ""); break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Like, content, subject, share, comment, row, avatar and user-info clicks are told apart
        // by the child view id; any other id does nothing.
        if (view.getId() == R.id.ll_like) {
            CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, dataList.get(position).getPK_CID(), isHr, new DynamicPersonPraiseListener(this));
        } else if (view.getId() == R.id.item_tv_content) {
            CircleFragHelper.getInstance().openCircleDetail(getContext(), dataList.get(position));
        } else if (view.getId() == R.id.item_tv_subject) {
            // Only the first subject of the post is opened.
            CircleHotTopicListActivity.launchActivity(getActivity(), dataList.get(position).getSubject().get(0));
        } else if (view.getId() == R.id.ll_share) {
            CircleListItemBean.DataBean.RowsBean bean = dataList.get(position);
            // Sharing needs a non-empty description; otherwise a short error toast is shown
            // instead.
            if (bean != null && bean.getDescription() != null && !bean.getDescription().isEmpty()) {
                String imgeUrl = "";
                try {//目前只获取一张图片
                    // Only the first media URL is used; if the media list is null or empty the
                    // exception is caught and the image stays an empty string.
                    imgeUrl = bean.getMedia().get(0).getMediaUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShareFragHelper.getInstance().circleContentShare(getActivity(), bean.getPK_CID(), bean.getDescription(), "", imgeUrl, new DynamicPersonShareListener(this, bean, position));
            } else {
                ToastUtils.showToastShort("分享数据异常");
            }
        } else if (view.getId() == R.id.ll_comment) {
            CircleNormalDetailActivity.launchActivity((Activity) getContext(), 0, dataList.get(position).getPK_CID());
        } else if (view.getId() == R.id.rl_dyItem) {
            CircleFragHelper.getInstance().openCircleDetail(getContext(), dataList.get(position));
        } else if (view.getId() == R.id.item_iv_avatar || view.getId() == R.id.ll_user_info) {
            CircleListItemBean.DataBean.RowsBean bean = dataList.get(position);
            // Profiles open only for circleType 1 posts: publishType 3 opens the company page, 2
            // the person page, any other value does nothing.
            if (bean != null && bean.getCircleType() == 1) {
                if (bean.getPublishType() == 3) {
                    CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(getContext(), bean.getPublishUserID());
                } else if (bean.getPublishType() == 2) {
                    CirclePersonDetailActivity2.launchActivity((Activity) getContext(), 0, dataList.get(position).getPublishUserID());
                }
            }
        }
    }

    /**
     * Toggles the like locally once the praise request reports back. For example, a liked row with
     * 5 likes becomes unliked with 4, and an unliked row with 5 becomes liked with 6; then only
     * that row is redrawn.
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

    @Override
    public void shareCircleSucess() {

    }

    @Override
    public void showNoDataView(boolean show) {
        if (show) {
            showCover(100, false);
        } else {
            hideCover();
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {
        // Responses can arrive after the screen is gone, so nothing is touched once the activity
        // is null or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (tag) {
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetSubjectCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetEnterpriseCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserPublishCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserPraiseCircleList":
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserBrowseCircleList":
                // The page count rises for every list response, including an empty one, before the
                // rows are checked.
                page++;
                CircleListItemBean listBean = (CircleListItemBean) result;
                if (listBean != null && listBean.getData() != null && listBean.getData().getRows() != null && !listBean.getData().getRows().isEmpty()) {
                    showNoDataView(false);
                    GetCircleListSuccess(listBean);
                } else {
                    // An empty or missing row list shows the no-data cover rather than appending
                    // anything.
                    showNoDataView(true);
                }
                break;
            case "https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/ShareCircle":
                shareCircleSucess();
                break;
        }
    }

    @Override
    protected void onRequestFail(String tag, String errorCode) {
        super.onRequestFail(tag, errorCode);
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        // The next request is for one past the page count kept by onRequestSuccess.
        requestCircleList(page + 1);
    }

    @Override
    public void GetCircleListSuccess(CircleListItemBean bean) {
        // Rechecked because this is also a public CircleListView callback and may be reached
        // without the guard in onRequestSuccess.
        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().isEmpty()) {
            return;
        }
        onLoadDataResult(bean.getData().getRows());
    }

    @Override
    public void GetCircleListFail() {
        swipeStopRefreshing();
    }

    /**
     * Types 2, 3 and 4 send the "param2" id along with the page; the mine lists and the general
     * list send only the page. The subject list passes the page as a string, the others as an int.
     */
    private void requestCircleList(int page) {
        if (circleType == CIRCLE_TYPE_HOT_SUBJECT) {
            // the subject list is requested with the page passed in
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(getArguments().getString("param2"), page + ""), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_PERSION) {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserCircleList", RequestMapData.getUserCircleList(getArguments().getString("param2"), page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_ENTERPRISECIRCLELIST) {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetEnterpriseCircleList", RequestMapData.getCompanyCircleList(getArguments().getString("param2"), page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_CIRCLE_LIST) {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserPublishCircleList", RequestMapData.getMineCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_LIKE_LIST) {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == CIRCLE_TYPE_MINE_VIEW_LIST) {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetUserBrowseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else {
            requestData("https://openapi.recruit.example/JobCircle/OpenService/V1/Circle/GetCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        }
    }
}
