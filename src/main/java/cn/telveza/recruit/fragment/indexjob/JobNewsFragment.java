/*
 * Shows a paged list of newly posted job positions for one category id and refreshes it when
 * filters change. requestGetData asks the new-list endpoint for page + 1, and onRequestSuccess
 * bumps the inherited page counter, then either hands the rows to onLoadDataResult or shows an
 * empty cover. City and filter events empty the list through clearDataAndWaitToRefresh. A reject
 * event drops the one matching row. The inner adapter binds each WorkPositionListBean to a row and
 * opens JobDetailActivity with the current categoryId, which setNewIdAndRefresh can swap at
 * runtime.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobNewsFragment extends BaseListFragment<WorkPositionListBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private JobNewsAdapter newsAdapter;
    /**
     * Category id sent with every page request and passed on to the detail screen; it starts from
     * the first argument and is replaced by setNewIdAndRefresh.
     */
    private String categoryId;
    private String extraParam;

    /**
     * Values go into the arguments bundle rather than fields, so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static JobNewsFragment newInstance(String param1, String param2) {
        JobNewsFragment fragment = new JobNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
        // Rows have a fixed-size layout, and up to 10 off-screen row views are kept ready so they
        // need not be rebound when scrolled back.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        newsAdapter = new JobNewsAdapter(R.layout.item_job_rc_index_layout, dataList);
        return newsAdapter;
    }

    @Override
    protected void initDisplayData(View view) {
        // Loads only when the list is empty, so a view rebuilt while rows are still held keeps
        // them instead of fetching page 1 again.
        if (dataList != null && dataList.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off; reloads come from onRefresh calls such as the one in
        // initDisplayData or setNewIdAndRefresh.
        mSwRefresh.setEnabled(false);
    }


    public void fetchData() {

    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void requestGetData(boolean isRefresh) {
        // Asks for the page after the last one received, since page is only advanced in
        // onRequestSuccess; categoryId is read at call time, so a new id takes effect on the next
        // request.
        requestData("https://api.hiring.example/OpenService/V1/WorkPosition/GetNewList", getRequestMap(page + 1, true, categoryId), JobNewsBean.class, "");
    }


    @Override
    protected void onFragmentResume(boolean isVisible, boolean isFirstVisible) {
        super.onFragmentResume(isVisible, isFirstVisible);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent codeSelectedEvent) {
        // Rows from the old city are dropped at once; fetching again is left to the inherited
        // clearDataAndWaitToRefresh.
        clearDataAndWaitToRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent indexFilteredEvent) {
        clearDataAndWaitToRefresh();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject event) {
        // Finds the first row whose PK_WPID equals the event's id; TextUtils.equals lets two null
        // ids match.
        String workPositionId=event.getWpId();
        boolean isRemove=false;
        if(!dataList.isEmpty()){
            int index=0;
            for (WorkPositionListBean item : dataList){
                if(TextUtils.equals(item.getPK_WPID(), workPositionId)){
                    isRemove=true;
                    break;
                }
                index++;
            }
            // Example: rows A, B, C and event id B stop the loop at index 1, so B is removed and
            // the adapter animates removal of position 1. With no match, index runs to the list
            // size but nothing is removed.
            if(isRemove){
                dataList.remove(index);
                newsAdapter.notifyItemRemoved(index);
            }
        }
    }
    @Override
    protected void onRequestFail(String errorCode, String url) {
        super.onRequestFail(errorCode, url);
        // Callbacks are shared by every request of the base class, so only failures of this
        // fragment's list request stop the spinner and show the cover.
        if (url.equals("https://api.hiring.example/OpenService/V1/WorkPosition/GetNewList")) {
            if (mSwRefresh != null) {
                swipeStopRefreshing();
                showCover(100, false);
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // A response that arrives after the activity is gone or the fragment is detached is
        // ignored, so no views or adapter are touched then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (url.equals("https://api.hiring.example/OpenService/V1/WorkPosition/GetNewList")) {
            // The counter advances even for an empty page, so after the first response page is 1
            // if it started at 0.
            page += 1;
            JobNewsBean tmdBean = (JobNewsBean) data;
            if (tmdBean != null && tmdBean.getData() != null) {
                // Total row count from the server, stored in the inherited curTotal, which the
                // base class can use to decide whether more pages exist.
                curTotal = tmdBean.getData().getTotal();
            }
            if (tmdBean != null && tmdBean.getData() != null && tmdBean.getData().getRows() != null && !tmdBean.getData().getRows().isEmpty()) {
                hideCover();
                onLoadDataResult(tmdBean.getData().getRows());

            } else {
                // page equals 1 here only when this was the first page, so an empty first page
                // clears the list and shows the empty cover, while an empty later page just ends
                // load-more.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    showCover(100, false);
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }

    class JobNewsAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {
        /**
         * One builder serves every row this adapter binds, which is why convert clears it before
         * building each line.
         */
        StringBuilderUtil stringBuilder = new StringBuilderUtil();

        public JobNewsAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
            helper.setText(R.id.tv_job_name, item.getWorkPositionName());
            IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());
            FlowLayout flowLayout = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, flowLayout, item.getWelfare());
            stringBuilder.clearContent();
            // Builds the city, district, work time and degree line with " | " between parts; the
            // last part has an empty tail, and cutTail is given the same separator.
            stringBuilder.appendWithTail(item.getCityName(), " | ").appendWithTail(item.getDistrictName(), " | ").
                    appendWithTail(item.getWorkTime(), " | ").appendWithTail(item.getDegreeName(), "");
            stringBuilder.cutTail(" | ");
            helper.setText(R.id.tv_job_need, stringBuilder.toString());
            helper.setText(R.id.tv_money, item.getSalary());

            // Rows are recycled, so a row without labels must clear the label container, or it
            // would keep the labels of an earlier item.
            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                IndexFragHelper.getInstance().addJobLabel(getContext(),
                        ((LinearLayout) helper.getView(R.id.status_icon_ll)), item.getLabelList());
            }else{
                ((LinearLayout) helper.getView(R.id.status_icon_ll)).removeAllViews();
            }
            helper.setOnClickListener(R.id.job_rc_index_root_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures this row's item, so each row opens its own
                    // position together with the current categoryId.
                    JobDetailActivity.launchActivity(getActivity(), 0, item.getPK_WPID(), categoryId, false);
                }
            });
        }
    }

    /**
     * 刷新
     */
    public void setNewIdAndRefresh(String param1) {
        // Old rows are removed before the id changes so rows from the previous category are not
        // shown under the new one.
        if(!dataList.isEmpty()){
            dataList.clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
        this.categoryId = param1;
        // The load starts only while the fragment is attached. Otherwise the id is only stored,
        // and the emptied list lets initDisplayData load with the new id if it runs later.
        if (isAdded()) {
            onRefresh();
        }
    }
}
