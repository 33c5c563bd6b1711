/*
 * Lists talent rows page by page from one of two endpoints chosen by reqType, filtered by the
 * position id in workPositionId. Tapping a row opens the CV detail screen. Tapping helloTv starts
 * a chat at once when a position id is set. Without one, it fetches the position drop list, shows
 * a selection dialog, and opens the chat with the chosen position. chatTargetUid carries the
 * tapped user from the click to that dialog callback, and setWpId changes the filter and reloads.
 */
package cn.telveza.recruit.ui2.soso;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui2.hrNewHome.BHomeJobAapter;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SosoChildListFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {
    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";

    private BHomeJobAapter jobAdapter;

    /**
     * Parsed from param1 in onCreate. 0 selects the nominated-talent endpoint and any other value
     * selects the marker-resume endpoint.
     */
    private int reqType;
    private String subParam;
    /**
     * Sent as PK_WPID with each request and passed to the CV detail screen. It is only set through
     * setWpId.
     */
    private String workPositionId;
    /**
     * The uid from the last helloTv tap made while no position id was set. The position dialog's
     * callback reads it.
     */
    private String chatTargetUid;



    /**
     * A failed request and an empty list both show the same "暂无岗位信息" toast. Only a non-empty list
     * opens the dialog.
     */
    private void loadPositionDropList() {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionDropList", RequestMapData.singleMap(), SelectPositionDropList.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int requestId, String errorMsg, boolean errExceptionProcessed) {
                ToastUtils.showToastShort("暂无岗位信息");
            }

            @Override
            public void onSuccess(Object data, String dataCursor) {
                SelectPositionDropList bean = (SelectPositionDropList) data;
                if (bean.getData() == null || bean.getData().size() <= 0) {
                    ToastUtils.showToastLong("暂无岗位信息");
                } else {
                    showPositionDialog(bean);
                }
            }
        });
    }

    private void showPositionDialog(SelectPositionDropList bean) {
        DialogUtil.showSelectPositionDialog(getActivity(), bean, new DialogUtil.LibraryDialogListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void addToLibrary(String wpId) {
                // Needs both a remembered target and a chosen position. The close-old-conversation
                // event is posted before the new chat is requested.
                if (!TextUtils.isEmpty(chatTargetUid) && !TextUtils.isEmpty(wpId)) {
                    EventBus.getDefault().post(new CloseOldConversationPageEvent());
                    ImUtil.requestGotoChat(getActivity(), chatTargetUid, wpId, false, false);
                }
            }
        });
    }

    /**
     * param1 must be a decimal integer string, because onCreate parses it into reqType.
     */
    public static SosoChildListFragment newInstance(String param1, String param2) {
        SosoChildListFragment fragment = new SosoChildListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        jobAdapter = new BHomeJobAapter(R.layout.fragment_home_recruit_job_item, dataList);
        return jobAdapter;
    }

    public int getPageReqType() {
        return reqType;
    }

    public String getWpId() {
        return workPositionId;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Integer.parseInt throws NumberFormatException when param1 is null or not numeric.
            reqType = Integer.parseInt(getArguments().getString(ARG_PARAM1_KEY));
            subParam = getArguments().getString(ARG_PARAM2_KEY);
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstInit, boolean isUIInit) {
        super.onFragmentResume(isFirstInit, isUIInit);
        // Reloads when the list is still empty, or when a refresh was deferred through
        // waitingToRefreshFlg. With a null adapter only the flag counts.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        } else if (waitingToRefreshFlg) {
            onRefresh();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against stale positions after the data changed.
        if (adapter == null || position >= adapter.getData().size()) return;
        TopTalenListBean.DataBean.RowsBean data = (TopTalenListBean.DataBean.RowsBean) adapter.getData().get(position);

        if (view.getId() == R.id.helloTv) {
            String targetUid = data.getPK_UID();
            String wpId = getWpId();
            // With a position id, the chat opens directly. Without one, the target is kept and the
            // user is asked to pick a position first.
            if (!TextUtils.isEmpty(wpId)) {
                EventBus.getDefault().post(new CloseOldConversationPageEvent());
                ImUtil.requestGotoChat(getContext(), targetUid, wpId, false, false);
            } else {
                chatTargetUid = targetUid;
                loadPositionDropList();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null || position >= adapter.getData().size()) return;
        PersonCvDetailInfoActivity.launchActivity(
                getActivity(),
                -1,
                (((TopTalenListBean.DataBean.RowsBean) adapter.getData().get(position)).getPK_UID()),
                workPositionId,
                false, false);
    }

    /**
     * PageIndex is page + 1, so the first load (page 0) asks for index 1. The page size is
     * MICRO_PAGE_COUNT.
     */
    @Override
    protected void requestGetData(boolean isLoadMore) {
        HashMap<String, Object> maps = RequestMapData.singleMap();
        maps.put("PK_WPID", getWpId());
        maps.put("PageIndex", page + 1);
        maps.put("PageSize", AppConstants.MICRO_PAGE_COUNT);

        requestData((
                        //推荐
                        reqType == 0 ? "NoahAccredit/OpenService/V1/EnterpriseClient/GetNominateTalentList" :
                                "NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList"
                ),
                maps, TopTalenListBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int requestId, String errorMsg, boolean errExceptionProcessed) {
                        swipeStopRefreshing();
                        emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object data, String dataCursor) {
                        swipeStopRefreshing();
                        // page advances on every success, even when the body is null, so the next
                        // load asks for the following index.
                        page++;
                        TopTalenListBean topTalenListBean = (TopTalenListBean) data;

                        if (null != topTalenListBean && topTalenListBean.getData() != null) {
                            curTotal = topTalenListBean.getData().getTotal();
                        }

                        // When rows are missing, onLoadDataResult is skipped and only the
                        // empty-state check runs.
                        if (null != topTalenListBean && topTalenListBean.getData() != null && topTalenListBean.getData().getRows() != null) {
                            onLoadDataResult(topTalenListBean.getData().getRows());
                        }
                        emptyListProcess();
                    }
                });
    }

    /**
     * Only changes the field. The new endpoint choice applies from the next request on.
     */
    public void setPageReqType(int reqType) {
        this.reqType = reqType;
    }

    /**
     * Storing the id and then calling onRefresh makes the list reload under the new PK_WPID
     * filter.
     */
    public void setWpId(String workPositionId) {
        this.workPositionId = workPositionId;
        onRefresh();
    }
}
