/*
 * Shows one filtered page list of the company's own job posts and runs the per-post actions on it.
 * The status argument ("ing" or "finish") chooses the IsRecruiting filter in requestGetData and
 * which footer the adapter shows. Row button taps reach onItemChildClick, which builds a PK_WPID
 * map and calls the refresh, top, urgent, close or open request, or starts the detail or status
 * screen. Top and urgent are chained: fetch the label list, then apply at once if a count is left,
 * otherwise exchange one label first. Successful actions reload through onRefresh, and open or
 * close also drop the row and post JobChangedEvent.
 */
package cn.telveza.recruit.ui.company.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetLabelListBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.BusiErrorCode;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.detail.JobDetailActivity;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineCompanyJobPostManagerFragment extends BaseListFragment<MineWorkPositionListBean.DataBean.RowsBean> {
    /**
     * Argument keys: onCreate reads param1 into status and param2 into secondParam.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * TYPE_TOP and TYPE_URGENT choose which label fetchLabelList looks for and which apply call
     * exchangeLabel makes after an exchange.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_URGENT = 2;

    /**
     * Must be non-null by the time the list loads or binds, since requestGetData and convert both
     * call status.equals; a value other than "ing" or "finish" sends no IsRecruiting filter and
     * leaves both footers as the layout sets them.
     */
    private String status;
    private String secondParam;

    /**
     * Latest page response; onItemChildClick ignores taps until it holds a non-null rows list.
     */
    private MineWorkPositionListBean positionListBean;
    /**
     * Read once in onCreate; its logo is drawn on every row, and rows get no logo while it or its
     * data is null.
     */
    private CompanyBaseUserInfoBean userInfo;


    public static MineCompanyJobPostManagerFragment newInstance(String param1, String param2) {
        MineCompanyJobPostManagerFragment fragment = new MineCompanyJobPostManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
        // A null result is allowed; the adapter checks it before loading the logo.
        userInfo = SaveUserData.getInstance().getCompanyUserInfo(getContext());
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        // Runs on every resume, the first included: the spinner is shown and load-more is switched
        // off while onRefresh reloads the list.
        mSwRefresh.setRefreshing(true);
        baseQuickAdapter.setEnableLoadMore(false);
        onRefresh();
    }

    @Override
    protected BaseQuickAdapter<MineWorkPositionListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobPostManagerAdapter(R.layout.item_rc_company_manager_job_2, dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dropped while a refresh is running or before a page with rows has loaded, so
        // the position is read from adapter data that is not being replaced.
        if (!mSwRefresh.isRefreshing() && positionListBean != null && positionListBean.getData() != null && positionListBean.getData().getRows() != null) {
            Map<String, Object> map = RequestMapData.singleMap();
            // Stays empty when the row is null, so PK_WPID is then sent as an empty string and the
            // screens below get an empty id.
            String id = "";
            if (baseQuickAdapter.getData().get(position) != null) {
                id = baseQuickAdapter.getData().get(position).getPK_WPID();
                map.put("PK_WPID", id);
            } else {
                map.put("PK_WPID", "");
            }
            // Only the ids listed here act; a registered child id with no case does nothing.
            switch (view.getId()) {
                // 更新
                case R.id.tv_post_update:
                    showLoadingView();
                    refreshWorkPosition(map);
                    break;
                // 置顶
                case R.id.tv_post_top:
                    // 先获取招聘信息标签列表
                    fetchLabelList(map, id, TYPE_TOP);
                    break;
                // 加急
                case R.id.tv_post_urgent:
                    // 先获取招聘信息标签列表
                    fetchLabelList(map, id, TYPE_URGENT);
                    break;
                case R.id.tv_post_close:
                    showLoadingView();
                    stopWorkPosition(map, position);
                    break;
                case R.id.tv_post_open:
                    showLoadingView();
                    startWorkPosition(map, position);
                    break;
                // 跳到职位详情
                case R.id.work_position_title_ll:
                    // Opens the job detail screen for this post with request code 506.
                    JobDetailActivity.launchActivity(this, 506, id, false, true);
                    break;
                // 以下跳到状态页面
                case R.id.company_manager_entry_1:
                    // The four entries open the status screen for this post on tabs 0 to 3, with
                    // request code -1.
                    MineCompanyPostStatusActivity.launchActivity(this, -1, 0, id);
                    break;
                case R.id.company_manager_entry_2:
                    MineCompanyPostStatusActivity.launchActivity(this, -1, 1, id);
                    break;
                case R.id.company_manager_entry_3:
                    MineCompanyPostStatusActivity.launchActivity(this, -1, 2, id);
                    break;
                case R.id.company_manager_entry_4:
                    MineCompanyPostStatusActivity.launchActivity(this, -1, 3, id);
                    break;
            }
        }
    }
    /**
     * Exchanges one unit (Number "1") of the label with PK_WPLID id, then on success applies top
     * or urgent to the post pkWpid according to type; on failure it only hides the loading view,
     * so the post is left unchanged.
     */
    private void exchangeLabel(String id, String pkWpid, int type) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPLID", id);
        map.put("Number", "1");
        requestData("NoahRecruit/Openservice/V1/WorkPositionLabel/Exchange", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingViewDelay(1000);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingViewDelay(1000);
                if (type == TYPE_TOP) {
                    setTopPosition(pkWpid);
                } else if (type == TYPE_URGENT) {
                    setUrgentPosition(pkWpid);
                }
            }
        });
    }

    /**
     * Looks up the first row whose Label equals the top or urgent text for type. Example: the top
     * row has Number 0, so exchangeLabel(its PK_WPLID, pkWpid, 1) runs and then setTopPosition;
     * with Number 2, setTopPosition runs at once. An empty list, or no row with the label, only
     * hides the loading view.
     */
    private void fetchLabelList(Map<String, Object> map, String pkWpid, int type) {
        requestData("NoahRecruit/Openservice/V1/WorkPositionLabel/GetLabelList", map, GetLabelListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingViewDelay(1000);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingViewDelay(1000);
                // The request map still holds PK_WPID from onItemChildClick, so the list is asked
                // for in the context of that post.
                GetLabelListBean bean = (GetLabelListBean) object;
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
                    if (type == TYPE_TOP) {
                        for (int i = 0; i < bean.getData().getRows().size(); i++) {
                            GetLabelListBean.DataBean.RowsBean rowBean = bean.getData().getRows().get(i);
                            if (rowBean.getLabel().equals("置顶")) {
                                if (rowBean.getNumber() > 0) { // 有次数
                                    setTopPosition(pkWpid); // 直接置顶
                                } else {
                                    // The literal 1 equals TYPE_TOP, so exchangeLabel ends in
                                    // setTopPosition.
                                    exchangeLabel(rowBean.getPK_WPLID(), pkWpid, 1); // 先兑换
                                }
                                break;
                            }
                        }
                    } else if (type == TYPE_URGENT) { // 加急
                        for (int i = 0; i < bean.getData().getRows().size(); i++) {
                            GetLabelListBean.DataBean.RowsBean rowBean = bean.getData().getRows().get(i);
                            if (rowBean.getLabel().equals("加急")) {
                                if (rowBean.getNumber() > 0) { // 有次数
                                    setUrgentPosition(pkWpid); // 直接加急
                                } else {
                                    // The literal 2 equals TYPE_URGENT, so exchangeLabel ends in
                                    // setUrgentPosition.
                                    exchangeLabel(rowBean.getPK_WPLID(), pkWpid, 2); // 先兑换
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Counts as success only when errCode equals OPTION_SUCCESS; only then is the list reloaded.
     * Any other code, or a null body, shows the failure toast.
     */
    private void refreshWorkPosition(Map<String, Object> map) {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/RefreshWorkPostion", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                // When unifiedHandled is true the shared request layer has already reported the
                // error, so no second toast is shown.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("刷新失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                BaseJsonBean bean = (BaseJsonBean) object;
                if (bean != null && bean.getErrCode() == BusiErrorCode.OPTION_SUCCESS.code) {
                    ToastUtils.showToastLong("刷新成功");
                    onRefresh();
                } else {
                    ToastUtils.showToastShort("刷新失败");
                }
            }
        });
    }

    /**
     * Marks post id as top. Any non-null reply reloads the list and shows the server's errMsg
     * whatever its code, so a refusal message also reaches the user.
     */
    private void setTopPosition(String id) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", id);
        requestData("NoahRecruit/Openservice/V1/WorkPosition/SetTop", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingViewDelay(1000);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingViewDelay(1000);
                BaseBean bean = (BaseJsonBean) object;
                if (bean != null) {
                    onRefresh();
                    ToastUtils.showToastShort(bean.getErrMsg());
                }
            }
        });
    }

    /**
     * Same flow as setTopPosition, but against the SetUrgent endpoint.
     */
    private void setUrgentPosition(String id) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", id);
        requestData("NoahRecruit/Openservice/V1/WorkPosition/SetUrgent", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingViewDelay(1000);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingViewDelay(1000);
                BaseBean bean = (BaseJsonBean) object;
                if (bean != null) {
                    onRefresh();
                    ToastUtils.showToastShort(bean.getErrMsg());
                }
            }
        });
    }

    /**
     * 开启招聘信息
     */
    private void startWorkPosition(Map<String, Object> map, int position) {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/StartWorkPostion", map, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("开启失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                // Every reply that reaches onSuccess is taken as opened, with no errCode check, so
                // the row is dropped at once and the list then reloads.
                hideLoadingView();
                open(position);
                onRefresh();
            }
        });
    }

    /**
     * 停止招聘信息
     */
    private void stopWorkPosition(Map<String, Object> map, int position) {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/StopWorkPostion", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("关闭失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                // As with open, any onSuccess reply drops the row before the reload.
                close(position);
                onRefresh();
            }
        });
    }


    /**
     * position is the adapter index captured at tap time; the bounds check skips removal and the
     * event if the list has since shrunk below it.
     */
    public void open(int position) {
        ToastUtils.showToastLong("开启成功");
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            baseQuickAdapter.notifyDataSetChanged();
            // 通知其他页面职位已变更
            EventBus.getDefault().post(new JobChangedEvent());
        }
    }

    /**
     * Mirror of open with a different toast, used after a post is stopped.
     */
    public void close(int position) {
        ToastUtils.showToastLong("关闭成功");
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            baseQuickAdapter.notifyDataSetChanged();
            // 通知其他页面职位已变更
            EventBus.getDefault().post(new JobChangedEvent());
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // page counts pages already loaded, so the request asks for the next one: with page 0 it
        // asks for page 1, and a successful reply sets page to 1.
        Map<String, Object> map = RequestMapData.getCommonList(page + 1);
        if (status.equals("ing")) {
            map.put("IsRecruiting", true);
        } else if (status.equals("finish")) {
            map.put("IsRecruiting", false);
        }
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", map, MineWorkPositionListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // Failure leaves page unchanged, so the next attempt asks for the same page again.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                hideLoadingView();
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                swipeStopRefreshing();
                page++;

                positionListBean = (MineWorkPositionListBean) object;

                if (positionListBean != null && positionListBean.getData() != null) {
                    // curTotal is updated only when the reply carries data; otherwise it keeps the
                    // value from the previous reply.
                    curTotal = positionListBean.getData().getTotal();
                }

                if (positionListBean != null && positionListBean.getData() != null && positionListBean.getData().getRows() != null) {
                    onLoadDataResult(positionListBean.getData().getRows());
                } else {
                    // A reply without rows still goes through onLoadDataResult with an empty list,
                    // so the base list finishes its load step.
                    onLoadDataResult(new ArrayList<MineWorkPositionListBean.DataBean.RowsBean>());
                }
                emptyListProcess();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Kept as an inner class so convert can read the fragment's status and userInfo.
     */
    class JobPostManagerAdapter extends BaseQuickAdapter<MineWorkPositionListBean.DataBean.RowsBean, BaseViewHolder> {

        public JobPostManagerAdapter(int layoutResId, @Nullable List<MineWorkPositionListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MineWorkPositionListBean.DataBean.RowsBean item) {

            if (userInfo != null && userInfo.getData() != null) {
                ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.work_position_iv),userInfo.getData().getLogoUrl(),new int[]{150,150});
            }
            helper.setText(R.id.tv_company_jobName, item.getWorkPositionName());
            helper.setText(R.id.tv_salary, item.getSalary());
            helper.setText(R.id.tv_updateTime, item.getRefreshTime() + "刷新");
            // Counts are appended to "" so setText gets a String and not an int, which would be
            // taken as a resource id.
            helper.setText(R.id.tv_see, item.getPendingNumber() + "");
            helper.setText(R.id.tv_chat, item.getConnectNumber() + "");
            helper.setText(R.id.tv_send, item.getDeliverNumber() + "");
            helper.setText(R.id.tv_todo, item.getNoSuitableNumber() + "");
            // setGone(id, true) makes a view visible: "ing" shows ll_open and hides ll_close, and
            // "finish" does the reverse.
            if (status.equals("ing")) {
                helper.setGone(R.id.ll_open, true);
                helper.setGone(R.id.ll_close, false);
            } else if (status.equals("finish")) {
                helper.setGone(R.id.ll_open, false);
                helper.setGone(R.id.ll_close, true);
            }
            // Refresh is enabled only when the row allows it, and top and urgent only while the
            // post is not already top or urgent.
            helper.setEnabled(R.id.tv_post_update, item.isIsClickRefresh());
            helper.setEnabled(R.id.tv_post_top, !item.isTop());
            helper.setEnabled(R.id.tv_post_urgent, !item.isUrgent());
            // Each id registered here sends taps to onItemChildClick with the row position.
            helper.addOnClickListener(R.id.tv_post_update);
            helper.addOnClickListener(R.id.tv_post_top);
            helper.addOnClickListener(R.id.tv_post_urgent);
            helper.addOnClickListener(R.id.tv_post_close);
            helper.addOnClickListener(R.id.tv_post_open);
            helper.addOnClickListener(R.id.job_post_status);
            helper.addOnClickListener(R.id.work_position_title_ll);
            helper.addOnClickListener(R.id.company_manager_entry_1);
            helper.addOnClickListener(R.id.company_manager_entry_2);
            helper.addOnClickListener(R.id.company_manager_entry_3);
            helper.addOnClickListener(R.id.company_manager_entry_4);
        }
    }
}
