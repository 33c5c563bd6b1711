/*
 * Shows paged search results for job positions, driven by a parameter map supplied from outside.
 * Nothing loads until refreshFragment stores the map, adds the page size and calls onRefresh.
 * After that, each requestGetData writes PageIndex into the same map and posts it to the retrieval
 * endpoint. onRequestSuccess advances the page counter and appends the rows, or shows an empty
 * cover, then hides the soft keyboard. A reject event removes the matching row, and the adapter
 * opens the detail screen only for a logged-in user, otherwise the login screen.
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
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobSearchFragment extends BaseListFragment<WorkPositionListBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private JobSearchAdapter searchAdapter;
    /**
     * A single builder at fragment level, reused for every row the adapter binds and cleared
     * before each use.
     */
    private final  StringBuilderUtil infoBuilder = new StringBuilderUtil();
    private String searchParam;
    private String searchExtraParam;
    /**
     * Query map held between pages. It is the caller's own map, and PageSize and PageIndex are
     * written into it.
     */
    private Map<String, Object> searchParams;


    /**
     * Notifies through the RecyclerView's current adapter and skips the notify when no adapter is
     * attached yet, so it can run before the list is set up.
     */
    private void clearDataAndNotify() {
        dataList.clear();
        if(mRvContentList.getAdapter()!=null){
            mRvContentList.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Arguments travel in the bundle so they survive fragment recreation; onCreate reads them
     * back.
     */
    public static JobSearchFragment newInstance(String param1, String param2) {
        JobSearchFragment fragment = new JobSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
        // Fixed-size rows, with 10 off-screen row views kept ready so scrolling back does not
        // rebind them.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        searchAdapter = new JobSearchAdapter(R.layout.item_job_rc_index_layout, dataList);
        return searchAdapter;
    }

    /**
     * Nothing is loaded on display, because results exist only after refreshFragment supplies
     * search parameters.
     */
    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchParam = getArguments().getString(ARG_PARAM1);
            searchExtraParam = getArguments().getString(ARG_PARAM2);
        }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject event) {
        // Finds the first row with the rejected PK_WPID. Example: ids X, Y, and event Y give index
        // 1, so Y is removed and position 1 is animated out; with no match nothing changes.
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
            if(isRemove){
                dataList.remove(index);
                searchAdapter.notifyItemRemoved(index);
            }
        }
    }
    @Override
    protected void onRequestFail(String errorCode, String url) {
        // On a failed search, the list is emptied as well as showing the cover, so results from a
        // previous query do not stay under a failed one.
        if (url.equals("https://api.hiring.example/OpenService/V1/WorkPosition/RetrievalList")) {
            swipeStopRefreshing();
            clearDataAndNotify();
            showCover(100, true);
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // A late response for an activity that is gone or finishing is dropped before any view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (url.equals("https://api.hiring.example/OpenService/V1/WorkPosition/RetrievalList")) {
            // Advanced for every response, so after the first response of a refresh, page is 1 if
            // it was 0 before.
            page += 1;
            JobNewsBean tmdBean = (JobNewsBean) data;
            if (tmdBean != null && tmdBean.getData() != null) {
                // Stores the server's total in the inherited curTotal, for the base class to judge
                // whether more pages remain.
                curTotal = tmdBean.getData().getTotal();
            }
            if (tmdBean != null && tmdBean.getData() != null && tmdBean.getData().getRows() != null && !tmdBean.getData().getRows().isEmpty()) {
                hideCover();
                onLoadDataResult(tmdBean.getData().getRows());

            } else {
                // An empty first page clears the list and shows the empty cover; an empty later
                // page only tells the adapter that load-more has ended.
                if (page == 1) {
                    clearDataAndNotify();
                    showCover(100, true);
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
            // The keyboard is hidden after every search response, whether or not it returned rows,
            // so the results are not covered.
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Call order matters: the map must be set here before any load, since requestGetData returns
     * early while searchParams is null.
     */
    public void refreshFragment(Map<String, Object> params) {
        searchParams = params;
        // PageSize is written into the caller's map, so the same map also carries this key
        // afterwards.
        this.searchParams.put("PageSize", AppConstants.PAGE_COUNT);

        // onRefresh restarts loading, and requestGetData then adds PageIndex to the map for each
        // page.
        onRefresh();
    }

    class JobSearchAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

        public JobSearchAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
            helper.setText(R.id.tv_job_name, item.getWorkPositionName());
            // The company field is passed to setTextEmptyGone, which gets the view id and the name
            // instead of setting the text directly.
            IndexFragHelper.getInstance().setTextEmptyGone(helper,R.id.tv_company, item.getEnterpriseName());

            FlowLayout flowLayout = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, flowLayout, item.getWelfare());
            // Cleared before each row, since the builder is shared by all rows and would otherwise
            // carry text from the previous binding.
            infoBuilder.clearContent();
            // Joins city, district, work time and degree with " | "; the last part has an empty
            // tail, and cutTail is given the same separator.
            infoBuilder.appendWithTail(item.getCityName(), " | ").appendWithTail(item.getDistrictName(), " | ").
                    appendWithTail(item.getWorkTime(), " | ").appendWithTail(item.getDegreeName(), "");
            infoBuilder.cutTail(" | ");
            helper.setText(R.id.tv_job_need, infoBuilder.toString());
            helper.setText(R.id.tv_money, item.getSalary());
            helper.setOnClickListener(R.id.job_rc_index_root_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no stored user info, a tap opens login instead of the detail screen;
                    // the check runs at tap time, so logging in later takes effect without
                    // rebinding.
                    if (SaveUserData.getInstance().getNormalUserInfo(getActivity()) == null) {
                        Utils.gotoLogin(getActivity());
                    } else {
                    JobDetailActivity.launchActivity(getActivity(), 0, item.getPK_WPID(), false);
                    }
                }
            });
            // Recycled rows must drop old label views when the new item has none, or they would
            // show another position's labels.
            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                IndexFragHelper.getInstance().addJobLabel(getContext(),
                        ((LinearLayout) helper.getView(R.id.status_icon_ll)), item.getLabelList());
            }else{
                ((LinearLayout) helper.getView(R.id.status_icon_ll)).removeAllViews();
            }
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // No request goes out until refreshFragment has supplied the search parameters.
        if (searchParams == null) {
            return;
        }
        // PageIndex is written into the shared map each time, so the map always holds the page
        // being requested: the one after the last page received.
        searchParams.put("PageIndex", page + 1);
        requestData("https://api.hiring.example/OpenService/V1/WorkPosition/RetrievalList", searchParams, JobNewsBean.class, "");

    }
}
