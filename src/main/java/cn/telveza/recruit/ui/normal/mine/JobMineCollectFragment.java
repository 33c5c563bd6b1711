/*
 * Shows one paged list of job positions for the user's delivered, marked or browsed records,
 * chosen by the type passed to newInstance and read in onCreate. requestGetData picks the list
 * endpoint for that type and asks for page+1. Each reply feeds the rows to the base list and then
 * runs the empty-list check. Swiping a row right shows one delete item; tapping it calls the
 * remove endpoint for the same type. When the remove succeeds, the row is found again by its
 * position id and removed from the adapter. Tapping a row opens the detail screen for that id.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.job.JobMineCollectAdapter;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.Map;

/**
 * 个人中心，收藏、浏览、投递  - 职位列表
 */

public class JobMineCollectFragment  extends BaseListFragment<WorkPositionListBean> {

    /**
     * 本类使用于  3种页面
     * 投递记录
     * 浏览记录
     * 收藏记录
     */

    private static final String BEHAVIOR_KEY = "JOB_behavior";

    /**
     * Argument key for the string given to newInstance; onCreate reads it into extraParam2.
     */
    private static final String PARAM2_KEY = "param2";

    /**
     * 0 matches none of the three types, so requestGetData sends nothing and swipe delete does
     * nothing until a valid type arrives in the arguments.
     */
    private int jobType = 0;
    /**
     * Type values shared by the list endpoint switch in requestGetData and the remove switch in
     * handleSwipeMenuClick; the caller passes one of them to newInstance.
     */
    public static final int MINE_JOB_TYPE_SEND = 1;
    public static final int MINE_JOB_TYPE_COLLECT = 2;
    public static final int MINE_JOB_TYPE_VIEW = 3;
    private int pendingRemovePosition = -1;
    private String extraParam2;

    /**
     * Sends the position id to the server. On success it removes the row that still holds that id,
     * looked up when the reply comes. If the adapter is null or the row is gone by then, nothing is
     * removed.
     */
    private void cancelCollect(String workId, final int position) {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        // All three remove requests send the position id under the same "PK_WPID" key.
        paramsMap.put("PK_WPID", workId);

        requestData("NoahRecruit/OpenService/v1/WorkPositionMarker/CancelMarkerPosition", paramsMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                //删除成功之后 刷新适配器
                int index = indexOfWorkId(workId);
                // The reply can arrive after the list has changed, so the row is found by id.
                // Example: rows [A,B,C], the user deletes B at index 1, and A is removed before
                // B's reply. B now sits at index 0, and removing index 1 would drop C instead.
                if (index >= 0){
                    baseQuickAdapter.remove(index);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // The generic failure toast appears only when unifiedHandled is false.
                if (!unifiedHandled){
                    ToastUtils.showToastShort("删除失败");
                }

            }
        });

    }

    /**
     * Linear scan that returns the first row whose PK_WPID equals workId, so a duplicate id
     * removes only its first row. TextUtils.equals treats two nulls as equal. Returns -1 when the
     * adapter is null or no row matches.
     */
    private int indexOfWorkId(String workId) {
        if (baseQuickAdapter == null) {
            return -1;
        }
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            if (TextUtils.equals(baseQuickAdapter.getData().get(i).getPK_WPID(), workId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * index is the swipe menu item position; addRightMenu adds a single item, so only index 0
     * acts. position is checked against the data size before the row's id is read.
     */
    private void handleSwipeMenuClick(int index, int position) {
        if (index == 0){
            pendingRemovePosition = position;
            if (baseQuickAdapter != null && position < baseQuickAdapter.getData().size()){
                //删除 需要知道是 1 投递记录删除 2 收藏记录删除  3 浏览记录删除
            switch (jobType){
                case MINE_JOB_TYPE_SEND:
                    removeDelivery(baseQuickAdapter.getData().get(position).getPK_WPID(),position);
                    break;

                case MINE_JOB_TYPE_COLLECT:
                    cancelCollect(baseQuickAdapter.getData().get(position).getPK_WPID(),position);
                    break;
                case MINE_JOB_TYPE_VIEW:
                    removeBrowse(baseQuickAdapter.getData().get(position).getPK_WPID(),position);
                    break;
            }}

        }
    }

    /**
     * 移除投递记录
     * @param workId
     */
    private void removeDelivery(String workId, final int position) {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", workId);

        // Same flow as cancelCollect, against the delivery removal endpoint.
        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/RemovePositionDelivery", paramsMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Looks the row up by id at reply time, as in cancelCollect, because the stored
                // position may no longer point at this record.
                int index = indexOfWorkId(workId);
                if (index >= 0){
                    baseQuickAdapter.remove(index);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled){
                    ToastUtils.showToastShort("删除失败");
                }
            }
        });
    }

    /**
     * 移除 浏览记录
     * @param workId
     */
    private void removeBrowse(String workId,final int position){
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", workId);

        // Same flow as cancelCollect, against the browse removal endpoint.
        requestData("NoahRecruit/OpenService/v1/WorkPositionBrowse/RemovePositionBrowse", paramsMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                int index = indexOfWorkId(workId);
                if (index >= 0){
                    baseQuickAdapter.remove(index);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled){
                    ToastUtils.showToastShort("删除失败");
                }
            }
        });

    }


    /**
     * Puts the type and the string into the arguments Bundle, which the framework keeps when it
     * recreates the fragment; onCreate reads them back.
     */
    public static JobMineCollectFragment newInstance(int mineJobType,String mine) {
        JobMineCollectFragment fragment = new JobMineCollectFragment();
        Bundle args = new Bundle();
        args.putInt(BEHAVIOR_KEY, mineJobType);
        args.putString(PARAM2_KEY, mine);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called to build the adapter. Before returning it, this sets up the recycler and registers
     * the swipe listener whose delete item leads to handleSwipeMenuClick.
     */
    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        setItemSwipeListener(new ItemSwipeListener() {
            @Override
            public void addLeftMenu(SwipeMenu swipeMenu) {

            }



            @Override
            public void addRightMenu(SwipeMenu swipeRightMenu) {
                // Only rows of view type 0 get the delete item; rows of any other view type swipe
                // with no menu.
                if (swipeRightMenu.getViewType() == 0){
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    swipeRightMenu.addMenuItem(new SwipeMenuItem(getContext())
                            .setBackgroundColor(getResources().getColor(R.color.item_menu_bg))
                            .setText("删除")
                            .setTextColor(getResources().getColor(R.color.main_black_textcolor_3333))
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

                }
            }

            @Override
            public void onItemClick(int menuItemPosition, int adapterPosition) {
                // Forwards the menu item index and the row's adapter position.
                handleSwipeMenuClick(menuItemPosition,adapterPosition);
            }
        });
        // The adapter is built over dataList, the list the base class holds.
        return new JobMineCollectAdapter(getContext(),R.layout.item_job_rc_mine_layout,dataList);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public JobMineCollectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, jobType stays 0 and extraParam2 stays null.
        if (getArguments() != null) {
            jobType = getArguments().getInt(BEHAVIOR_KEY);
            extraParam2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        if (checkNetworkConnected()) {
            // Loads only when the list is empty, so coming back to an already-filled list keeps
            // its loaded pages and scroll state.
            if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
                requestGetData(false);
            }
        } else {
            // With no network, shows the error status at once instead of sending a request.
            statusLayoutError();
        }

    }


    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check keeps a stale click position from reading past the end of the data.
        if (baseQuickAdapter != null && position < baseQuickAdapter.getData().size()){
            JobDetail2Activity.launchActivity(getActivity(),-1,baseQuickAdapter.getData().get(position).getPK_WPID(),false,false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status layout's retry action runs onRefresh.
        setStatusLayoutCallback(this::onRefresh);
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Stays empty for an unknown jobType; the isEmpty check below then skips the request
        // entirely.
        String api = "";
        switch (jobType){
            case MINE_JOB_TYPE_SEND:
                api =  "NoahRecruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList";
                break;
            case MINE_JOB_TYPE_COLLECT:
                api = "NoahRecruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList";
                break;
            case MINE_JOB_TYPE_VIEW:
                api = "NoahRecruit/OpenService/v1/WorkPositionBrowse/GetUserBrowsePositionList";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(api)){
            // Asks for page+1, and page only advances in onSuccess, so a failed load asks for the
            // same page again next time. Example: page 0 requests page 1, success sets page to 1,
            // and the next load requests page 2.
            requestData(api, RequestMapData.getCommonList(page+1),JobNewsBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object object, String tag) {
                    // Replies that arrive after the activity is gone or finishing are dropped, so
                    // a late reply does not update a closing screen.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        page++;
                        JobNewsBean jobNewsBean = (JobNewsBean) object;
                        if (jobNewsBean != null && jobNewsBean.getData() != null){
                            // curTotal is updated whenever the data object is present, even when
                            // its rows are null.
                            curTotal = jobNewsBean.getData().getTotal();
                        }

                        if (jobNewsBean != null && jobNewsBean.getData() != null && jobNewsBean.getData().getRows() != null){
                            onLoadDataResult(jobNewsBean.getData().getRows());
                        }else {
                            // A reply without rows goes to the parse-error path instead of being
                            // treated as an empty page.
                            onLoadDataParsedException();
                        }

                        // Runs after both the rows branch and the parse-error branch.
                        emptyListProcess();
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    if (getActivity() != null && !getActivity().isFinishing()){
                        // Stops the pull-to-refresh spinner; onSuccess does not call it here.
                        swipeStopRefreshing();
                        emptyListProcess();
                        if (!unifiedHandled){
                            ToastUtils.showToastShort(errorMsg);
                        }
                    }
                }
            });
        }
    }
}
