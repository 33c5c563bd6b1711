/*
 * Shows a company's own job posts as a paged list, filtered by recruiting status, and runs
 * per-post actions from buttons inside each row. Every request goes through requestData with its
 * URL, and onRequestSuccess and onRequestFail use that same URL string to choose how to handle the
 * reply. Setting a post as top or urgent is a chain of requests: the label list, then an optional
 * Exchange of one label, then the SetTop or SetUrgent call. labelAction and pendingPositionId
 * carry state between those replies. Stop and start store the tapped row in pendingIndex, so the
 * success handler can drop that row and post JobChangedEvent before the list reloads.
 */
package cn.telveza.recruit.fragment.company;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetLabelListBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyPostStatusActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineCompanyJobPostManagerFragment extends BaseListFragment<MineWorkPositionListBean.DataBean.RowsBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds "ing" or "finish" from the arguments. It picks both the IsRecruiting filter and which
     * button group a row shows; any other value sends no filter and changes no group.
     */
    private String status;

    private String extra;

    /**
     * Holds the latest list response; onItemChildClick ignores every tap until one has arrived.
     */
    MineWorkPositionListBean workPositionList;

    /**
     * Row index of a stop or start request in flight, with -1 meaning none; close() and open()
     * read it and reset it.
     */
    private int pendingIndex = -1;

    // 100: set top, 200: set urgent
    private int labelAction;
    /**
     * Post id kept through the top or urgent chain. The label list and Exchange replies are
     * matched only by URL, and the Exchange request does not send this id, so it has to wait here
     * until SetTop or SetUrgent is sent.
     */
    private String pendingPositionId;

    public MineCompanyJobPostManagerFragment() {
    }


    @Override
    protected BaseQuickAdapter<MineWorkPositionListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Each row inflates this layout, and JobPostAdapter.convert fills it from one RowsBean.
        return new JobPostAdapter(R.layout.item_rc_company_manager_job, dataList);
    }

    @Override
    protected void initDisplayData(View root) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a light gray background, #f2f2f2, behind the list rows.
        mRvContentList.setBackgroundColor(Color.parseColor("#f2f2f2"));

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineCompanyJobPostManagerFragment.
     */
    public static MineCompanyJobPostManagerFragment newInstance(String param1, String param2) {
        MineCompanyJobPostManagerFragment fragment = new MineCompanyJobPostManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // status is compared with equals in requestGetData and convert without a null check,
            // so callers must pass a non-null first argument to newInstance.
            status = getArguments().getString(ARG_PARAM1);
            extra = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void requestGetData(boolean isShowLoading) {
        // The request asks for page + 1, and the list success branch increments page afterwards.
        // So with page at 0 the first request asks for page 1, and after its reply page is 1.
        Map<String, Object> mapParams = RequestMapData.getCommonList(page + 1);
        if (status.equals("ing")) {
            mapParams.put("IsRecruiting", true);
        } else if (status.equals("finish")) {
            mapParams.put("IsRecruiting", false);
        }

        // The URL also works as the request key: it must match the case labels in both callbacks
        // exactly, including the letter case of each path segment.
        requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/GetWorkPostionList", mapParams, MineWorkPositionListBean.class, "");
    }


    @Override
    protected void onFragmentResume(boolean isNewCreate, boolean isFirstVisible) {
        super.onFragmentResume(isNewCreate, isFirstVisible);
        // Each resume shows the refresh spinner, turns off load-more and reloads from the start,
        // so the list reflects changes made on screens launched from here.
        mSwRefresh.setRefreshing(true);
        baseQuickAdapter.setEnableLoadMore(false);
        onRefresh();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dropped while the spinner shows, because a reload that is landing can replace
        // the rows that the position indexes.
        if (mSwRefresh.isRefreshing()) {
            return;
        }
        Map<String, Object> stringMap = RequestMapData.singleMap();
        if (workPositionList == null) {
            return;
        }
        // PK_WPID goes into the map before the switch, so each request case below sends only this
        // id; the navigation cases do not use the map.
        stringMap.put("PK_WPID", baseQuickAdapter.getData().get(position).getPK_WPID());
        switch (view.getId()) {
            case R.id.rl_title:
                // Opens the post detail with request code 506; onActivityResult only passes the
                // result on to super.
                JobDetailActivity.launchActivity(this, 506, baseQuickAdapter.getData().get(position).getPK_WPID(), true);
                break;
            case R.id.tv_post_update: //刷新
                showLoadingView();
                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/RefreshWorkPostion", stringMap, BaseJsonBean.class, "");
                break;
            case R.id.tv_post_top: //置顶
                labelAction = 100;
                // Keeps the id for the SetTop call that runs after the label list reply.
                // labelAction tells that reply which label to look for.
                pendingPositionId = baseQuickAdapter.getData().get(position).getPK_WPID();
                requestData("https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/GetLabelList", stringMap, GetLabelListBean.class, "");
                break;
            case R.id.tv_post_urgent:
                labelAction = 200;
                pendingPositionId = baseQuickAdapter.getData().get(position).getPK_WPID();
                requestData("https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/GetLabelList", stringMap, GetLabelListBean.class, "");
                break;
            case R.id.tv_post_close:
                // Stores the row so close() can remove it once the stop succeeds.
                pendingIndex = position;
                showLoadingView();
                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StopWorkPostion", stringMap, BaseJsonBean.class, "");
                break;
            case R.id.tv_post_open:
                pendingIndex = position;
                showLoadingView();
                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StartWorkPostion", stringMap, BaseJsonBean.class, "");
                break;
            case R.id.company_manager_entry_1:
                // The four status entries open the same activity and pass 0, 1, 2 and 3 as the
                // third argument, one value per entry.
                MineCompanyPostStatusActivity.launchActivity(this, 0, 0, baseQuickAdapter.getData().get(position).getPK_WPID());
                break;
            case R.id.company_manager_entry_2:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 1, baseQuickAdapter.getData().get(position).getPK_WPID());

                break;
            case R.id.company_manager_entry_3:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 2, baseQuickAdapter.getData().get(position).getPK_WPID());

                break;
            case R.id.company_manager_entry_4:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 3, baseQuickAdapter.getData().get(position).getPK_WPID());

                break;
            default:

                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object basebean, String url) {
        // Replies that arrive after the activity is gone or finishing are ignored, so no view or
        // toast is touched on a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoadingView();
        switch (url) {
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/RefreshWorkPostion":
                BaseJsonBean refreshBean = (BaseJsonBean) basebean;
                if (refreshBean != null) {
                    hideLoadingView();
                    ToastUtils.showToastLong("刷新成功");
                    // A successful refresh reloads the list so the row shows what the server now
                    // holds.
                    onRefresh();
                }
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/GetWorkPostionList":
                // page counts the replies received, even empty ones. page equal to 1 below means
                // the empty reply answered the first request.
                page++;
                workPositionList = (MineWorkPositionListBean) basebean;
                if (workPositionList != null && workPositionList.getData() != null) {
                    curTotal = workPositionList.getData().getTotal();
                }

                // An empty or missing first page clears the rows and shows cover 100. An empty
                // later page only ends load-more, because the rows already shown stay valid.
                if (workPositionList == null || workPositionList.getData() == null || workPositionList.getData().getRows() == null || workPositionList.getData().getRows().isEmpty()) {
                    if (page == 1) {
                        swipeStopRefreshing();
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showCover(100, false);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                    return;
                } else {
                    hideCover();
                }
                // Only non-empty rows get here, because every empty case returned above.
                onLoadDataResult(workPositionList.getData().getRows());

                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/GetLabelList":
                // A follow-up SetTop, SetUrgent or Exchange request shows the loading view again
                // when sent; without one it stays hidden.
                GetLabelListBean labelListBean = (GetLabelListBean) basebean;
                // Example: for a top tap (labelAction 100), the loop finds the row whose label
                // matches the top string. If its Number is 3, SetTop goes out at once. If its
                // Number is 0, Exchange is sent with that row's PK_WPLID first, and SetTop follows
                // when Exchange succeeds.
                if (labelListBean != null && labelListBean.getData() != null && labelListBean.getData().getRows() != null && !labelListBean.getData().getRows().isEmpty()) {
                    if (labelAction == 100) {
                        for (int i = 0; i < labelListBean.getData().getRows().size(); i++) {
                            GetLabelListBean.DataBean.RowsBean tempRowsBean = labelListBean.getData().getRows().get(i);
                            if (tempRowsBean.getLabel().equals("置顶")) {
                                if (tempRowsBean.getNumber() > 0) {
                                    requestSetTop(pendingPositionId);
                                } else {
                                    requestExchangeLabel(tempRowsBean.getPK_WPLID());
                                }
                                // Only the first matching label is used. If no row matches,
                                // nothing is sent, and labelAction keeps its value until the next
                                // top or urgent tap overwrites it.
                                break;
                            }
                        }
                    } else if (labelAction == 200) {
                        for (int i = 0; i < labelListBean.getData().getRows().size(); i++) {
                            GetLabelListBean.DataBean.RowsBean tempRowsBean = labelListBean.getData().getRows().get(i);
                            if (tempRowsBean.getLabel().equals("加急")) {
                                if (tempRowsBean.getNumber() > 0) {
                                    requestSetUrgent(pendingPositionId);
                                } else {
                                    requestExchangeLabel(tempRowsBean.getPK_WPLID());
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetTop":
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetUrgent":
                // The chain ends here, so its state is cleared before the reply is read; the toast
                // shows the server's own message.
                hideLoadingViewDelay(1000);
                labelAction = 0;
                pendingPositionId = "";
                BaseJsonBean setTopBean = (BaseJsonBean) basebean;
                if (setTopBean != null) {
                    onRefresh();
                    ToastUtils.showToastShort(setTopBean.getErrMsg());
                }
                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/Exchange":
                // Resumes the chain after a successful Exchange. If labelAction is already 0, the
                // chain was reset and nothing more is sent.
                if (labelAction == 100) {
                    requestSetTop(pendingPositionId);
                } else if (labelAction == 200) {
                    requestSetUrgent(pendingPositionId);
                }
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StopWorkPostion":
                // close() runs before onRefresh, so the row leaves the list at once and the reload
                // then brings the list up to date.
                close();
                onRefresh();
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StartWorkPostion":
                open();
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the row of a post whose stop just succeeded. The bounds check skips the removal if
     * pendingIndex is -1 or no longer fits the list, for example after a reload shrank it.
     * JobChangedEvent is posted only when a row is actually removed.
     */
    public void close() {
        ToastUtils.showToastLong("关闭成功");
        if (pendingIndex >= 0 && pendingIndex < dataList.size()) {
            EventBus.getDefault().post(new JobChangedEvent());
            dataList.remove(pendingIndex);
            baseQuickAdapter.notifyDataSetChanged();
            pendingIndex = -1;
        }
    }

    /**
     * Does for a successful start what close() does for a stop, but first returns if the activity
     * is gone. In the finish tab this drops the post that has just been reopened.
     */
    public void open() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showToastLong("开启成功");
        // Same guard as close(). The caller reloads the list.
        if (pendingIndex >= 0 && pendingIndex < dataList.size()) {
            EventBus.getDefault().post(new JobChangedEvent());
            dataList.remove(pendingIndex);
            baseQuickAdapter.notifyDataSetChanged();
            pendingIndex = -1;
        }
    }

    /**
     * Shows the loading view and sends only the post id; the reply is handled under the SetTop
     * case.
     */
    private void requestSetTop(String pWPID) {
        showLoadingView();
        Map<String, Object> stringMap = RequestMapData.singleMap();
        stringMap.put("PK_WPID", pWPID);
        requestData("https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetTop", stringMap, BaseJsonBean.class, "");
    }

    private void requestSetUrgent(String pWPID) {
        showLoadingView();
        Map<String, Object> stringMap = RequestMapData.singleMap();
        stringMap.put("PK_WPID", pWPID);
        requestData("https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetUrgent", stringMap, BaseJsonBean.class, "");
    }


    /**
     * Sends the label's own id, not the post id, with Number passed as the string "1"; the post id
     * stays in pendingPositionId for the call that follows.
     */
    private void requestExchangeLabel(String pWPLID) {
        showLoadingView();
        Map<String, Object> stringMap = RequestMapData.singleMap();
        stringMap.put("PK_WPLID", pWPLID);
        stringMap.put("Number", "1");
        requestData("https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/Exchange", stringMap, BaseJsonBean.class, "");
    }

    @Override
    protected void onRequestFail(String message, String requestId) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The loading view is hidden after a delay, before super runs its own failure handling.
        hideLoadingViewDelay(1000);
        super.onRequestFail(message, requestId);
        // The first switch turns the failed URL into a small code, and the second chooses what
        // state to reset for that code.
        int position = -1;

        switch (requestId) {
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/GetWorkPostionList":
                position = 0;
                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetTop":
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPosition/SetUrgent":
                position = 1;
                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/GetLabelList":
                position = 2;
                break;
            case "https://openapi.jobs.example/Recruit/Openservice/V1/WorkPositionLabel/Exchange":
                position = 3;
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StopWorkPostion":
                position = 4;
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPosition/StartWorkPostion":
                position = 5;
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                // A failed list load stops the spinner and shows the same cover 100 as an empty
                // first page.
                swipeStopRefreshing();
                showCover(100, false);
                break;
            case 1:
            case 2:
            case 3:
                // A failure anywhere in the top or urgent chain clears its state, so an Exchange
                // reply that arrives later sends no SetTop or SetUrgent.
                labelAction = 0;
                pendingPositionId = "";
                break;
            case 4:
                // A failed stop forgets the stored row. A failed start (code 5) leaves
                // pendingIndex as it is.
                pendingIndex = -1;
                break;
            case 5:
                break;
            default:
                break;
        }

        // The server's message is shown after the resets, whatever the code was.
        ToastUtils.showToastLong(message);
    }

    /**
     * Fills one row per post and reads the fragment's status to choose the button group.
     */
    class JobPostAdapter extends BaseQuickAdapter<MineWorkPositionListBean.DataBean.RowsBean, BaseViewHolder> {
        @SuppressLint("ResourceType")
        public JobPostAdapter(int layoutResId, @Nullable List<MineWorkPositionListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void convert(@NonNull BaseViewHolder helper, MineWorkPositionListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_company_jobName, item.getWorkPositionName());
            helper.setText(R.id.tv_salary, item.getSalary());
            helper.setText(R.id.tv_updateTime, item.getRefreshTime() + "刷新");
            // The counts are joined with "" so setText gets a String; an int would be taken as a
            // string resource id.
            helper.setText(R.id.tv_see, item.getPendingNumber() + "");
            helper.setText(R.id.tv_chat, item.getConnectNumber() + "");
            helper.setText(R.id.tv_send, item.getDeliverNumber() + "");
            helper.setText(R.id.tv_todo, item.getNoSuitableNumber() + "");

            // For "ing" ll_open is passed true and ll_close false, and for "finish" the reverse.
            // Any other status leaves both as the recycled holder had them.
            if (status.equals("ing")) {
                helper.setGone(R.id.ll_open, true);
                helper.setGone(R.id.ll_close, false);
            } else if (status.equals("finish")) {
                helper.setGone(R.id.ll_open, false);
                helper.setGone(R.id.ll_close, true);
            }

            // The refresh button follows the post's own refresh flag. The top and urgent buttons
            // turn off once the post already has that label.
            helper.setEnabled(R.id.tv_post_update, item.isIsClickRefresh());
            helper.setEnabled(R.id.tv_post_top, !item.isTop());
            helper.setEnabled(R.id.tv_post_urgent, !item.isUrgent());

            // Only the view ids registered here send taps to onItemChildClick; a registered id
            // with no case there falls to default.
            helper.addOnClickListener(R.id.tv_post_update);
            helper.addOnClickListener(R.id.tv_post_top);
            helper.addOnClickListener(R.id.tv_post_urgent);
            helper.addOnClickListener(R.id.tv_post_close);
            helper.addOnClickListener(R.id.tv_post_open);
            helper.addOnClickListener(R.id.job_post_status);
            helper.addOnClickListener(R.id.rl_title);
            helper.addOnClickListener(R.id.company_manager_entry_1);
            helper.addOnClickListener(R.id.company_manager_entry_2);
            helper.addOnClickListener(R.id.company_manager_entry_3);
            helper.addOnClickListener(R.id.company_manager_entry_4);

        }
    }
}
