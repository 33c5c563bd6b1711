/*
 * Shows a paged list of hot enterprises; each card holds a name, a position count, a logo and a
 * nested list of that enterprise's work positions with a show-more control. initDisplayData starts
 * a refresh only when the list is empty. requestGetData asks the hot-enterprise endpoint for page
 * + 1, and onRequestSuccess advances page, records the total and either appends the rows or ends
 * paging. EventBus handlers on the main thread discard the data when the city or the filter
 * changes, and remove a rejected position from the card that holds it.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.job.JobHotBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normal.EnterpriseDetailActivity;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.viewgroup.excorecycler.BaseExpAdapter;
import cn.telveza.recruit.viewslib.viewgroup.excorecycler.NoScrollRecyclerView;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class JobHotFragment extends BaseListFragment<JobHotBean.DataBean.RowsBean> {

    /**
     * Set in getBaseQuickAdapter and used by the reject handler to refresh a single card.
     */
    private HotEnterpriseAdapter hotAdapter;
    private String extraOne;
    private String extraTwo;

    public JobHotFragment() {
        // Required empty public constructor
    }

    /**
     * One builder shared by every HotJobPositionAdapter bind; it is cleared before each use, which
     * works because binds run one at a time on the main thread.
     */
    private StringBuilderUtil stringBuilder = new StringBuilderUtil();

    public static JobHotFragment newInstance(String param1, String param2) {
        JobHotFragment fragment = new JobHotFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<JobHotBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        // Keeps up to 10 off-screen cards bound, so scrolling back does not rebuild their nested
        // position lists.
        mRvContentList.setItemViewCacheSize(10);
        hotAdapter = new HotEnterpriseAdapter(R.layout.item_job_rc_index_hot_list_layout, dataList);
        return hotAdapter;
    }

    @Override
    protected void initDisplayData(View rootView) {
        // A null list or one that already holds rows is left alone, so the first load happens only
        // here while the list is empty.
        if (dataList != null && dataList.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extraOne = getArguments().getString("param1");
            extraTwo = getArguments().getString("param2");
        }
    }

    @Override
    protected void onFragmentResume(boolean isFragmentVisible, boolean isReallyVisible) {
        super.onFragmentResume(isFragmentVisible, isReallyVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent ncc) {
        // A city change and a filter change both go through the same clear-and-wait call.
        clearDataAndWaitToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent nif) {
        clearDataAndWaitToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject nwr) {
        // Example: if the id matches a position in the third card, index ends at 2 and only that
        // card is refreshed.
        String positionId = nwr.getWpId();
        // Rows without a work position list are skipped, but still counted in index.
        if (!dataList.isEmpty()) {
            boolean found = false;
            int index = 0;
            for (JobHotBean.DataBean.RowsBean r : dataList) {
                if (r.getWorkPositionList() == null) { index++; continue; }
                // Removal goes through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<WorkPositionListBean> i = r.getWorkPositionList().iterator();
                while (i.hasNext()) {
                    WorkPositionListBean w = i.next();
                    if (TextUtils.equals(w.getPK_WPID(), positionId)) {
                        i.remove();
                        found = true;
                        // Leaves only the inner loop; the found check below then leaves the outer
                        // loop, so at most one position is removed.
                        break;
                    }
                }
                if (found) {
                    break;
                }
                index++;
            }
            // When no card holds the id, nothing is removed and nothing is redrawn.
            if (found) hotAdapter.refreshNotifyItemChanged(index);
        }
    }

    @Override
    protected void onRequestFail(String errCode, String errMsg) {
        if (errMsg.equals("https://openapi.company.example/Recruit/OpenService/V1/WorkPosition/GetHotEnterpriseList")) {
            // Stops the refresh indicator and shows the same cover used for an empty first page.
            swipeStopRefreshing();
            showCover(100, false);
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String requestUrl) {
        // Drops responses that arrive after the fragment has been detached or its activity is
        // finishing, before any view or adapter is touched.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        if (requestUrl.equals("https://openapi.company.example/Recruit/OpenService/V1/WorkPosition/GetHotEnterpriseList")) {
            // The request asked for page + 1, so after this increment page equals the page number
            // just received, even when that page comes back empty.
            page++;
            JobHotBean jobHotBean = (JobHotBean) result;
            if (jobHotBean != null && jobHotBean.getData() != null) {
                // The total is recorded whenever data is present, even if the rows are empty.
                curTotal = jobHotBean.getData().getTotal();
            }

            if (jobHotBean != null && jobHotBean.getData() != null && jobHotBean.getData().getRows() != null && !jobHotBean.getData().getRows().isEmpty()) {
                hideCover();

                onLoadDataResult(jobHotBean.getData().getRows());
            } else {
                // An empty first page clears any old rows and shows the empty cover; an empty
                // later page just tells the adapter that loading more has ended.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    //当前第一页并且没有数据，显示空页面
                    showCover(100, false);
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }

    public void fetchData() {
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // isLoadMore is not used; the page asked for is always page + 1, so a refresh fetches page
        // 1 only when page is back at 0.
        requestData("https://openapi.company.example/Recruit/OpenService/V1/WorkPosition/GetHotEnterpriseList", getRequestMap(page + 1, false, ""), JobHotBean.class, "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off; reloads come from initDisplayData and the event handlers.
        mSwRefresh.setEnabled(false);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }

    /**
     * Left empty because card and position clicks are set inside the two adapters.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Binds one enterprise card and builds a new nested position adapter for it on each bind.
     */
    class HotEnterpriseAdapter extends BaseQuickAdapter<JobHotBean.DataBean.RowsBean, BaseViewHolder> {

        public HotEnterpriseAdapter(int layoutResId, @Nullable List<JobHotBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobHotBean.DataBean.RowsBean s) {
            helper.setText(R.id.tv_company_name, s.getName());
            // Shows the position count followed by a Chinese counter suffix.
            helper.setText(R.id.tv_job_num, s.getWorkPositionNumber() + "个");

            CircleImageView company_logo_iv = helper.getView(R.id.company_logo_iv);
            ImageLoaderHelper.loadEnterpriseLogo(mContext, company_logo_iv, s.getLogoUrl());

            if (s.getWorkPositionList() != null && !s.getWorkPositionList().isEmpty()) {
                // BaseViewHolder.setGone shows the view when passed true and sets it GONE when
                // passed false.
                helper.setGone(R.id.rc_job_position, true);
                NoScrollRecyclerView rc_job_position = helper.getView(R.id.rc_job_position);
                rc_job_position.setHasFixedSize(true);
                rc_job_position.setNestedScrollingEnabled(false);
                rc_job_position.setLayoutManager(new LinearLayoutManager(getActivity()));
                // 3 is passed as defTop and is also the size above which the show-more control
                // appears.
                HotJobPositionAdapter hotJobPositionAdapter = new HotJobPositionAdapter(R.layout.item_job_rc_index_hot_jobpost_layout, s.getWorkPositionList(), 3);
                rc_job_position.setAdapter(hotJobPositionAdapter);

                if (s.getWorkPositionList().size() <= 3) {
                    helper.setGone(R.id.click_to_open_rl, false);
                } else {
                    helper.setGone(R.id.click_to_open_rl, true);
                    TextView tv_click_to_open = helper.getView(R.id.click_to_open_tv);
                    // Reset on every bind because view holders are reused. Example: a card with 5
                    // positions shows "see more"; the first tap expands the list and changes the
                    // label to "view enterprise details"; the next tap opens
                    // EnterpriseDetailActivity.
                    tv_click_to_open.setText("查看更多");
                    helper.setOnClickListener(R.id.click_to_open_rl, vi -> {
                        if (TextUtils.equals(tv_click_to_open.getText().toString(), "查看更多")) {
                            hotJobPositionAdapter.toggleExpand(true);
                            tv_click_to_open.setText("查看企业详情");
                        } else {
                            EnterpriseDetailActivity.launchActivity(getActivity(), 0, s.getPK_EID(), s.getName());
                        }
                    });
                }
            } else {
                // A null or empty position list hides both the nested list and the show-more
                // control.
                helper.setGone(R.id.click_to_open_rl, false);
                helper.setGone(R.id.rc_job_position, false);
            }

            // Casts mContext to Activity, so the adapter has to be built with an Activity context.
            helper.setOnClickListener(R.id.tv_job_num_ll, v -> EnterpriseDetailActivity.launchActivity((Activity) mContext, 0, s.getPK_EID(), s.getName()));
        }
    }

    /**
     * Lists one enterprise's positions; positionList is kept so each row can tell whether it is
     * the last one.
     */
    class HotJobPositionAdapter extends BaseExpAdapter<WorkPositionListBean> {

        List<WorkPositionListBean> positionList;

        public HotJobPositionAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data, int defTop) {
            super(layoutResId, data, defTop);
            this.positionList = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
            helper.setText(R.id.tv_job_name, item.getWorkPositionName());
            IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());
            FlowLayout welfare_fl = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, welfare_fl, item.getWelfare());

            // The builder is shared across binds, so it must be emptied first or the previous
            // row's text would carry over.
            stringBuilder.clearContent();
            stringBuilder.appendWithTail(item.getCityName(), " | ").appendWithTail(item.getDistrictName(), " | ").appendWithTail(item.getWorkTime(), " | ")
                    .appendWithTail(item.getDegreeName(), "");
            // cutTail is given the same " | " separator used between the parts above before the
            // text is set.
            stringBuilder.cutTail(" | ");
            helper.setText(R.id.tv_job_need, stringBuilder.toString());
            helper.setText(R.id.tv_money, item.getSalary());

            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                IndexFragHelper.getInstance().addJobLabel(getContext(), helper.getView(R.id.status_icon_ll), item.getLabelList());
            } else {
                LinearLayout status_icon_ll = helper.getView(R.id.status_icon_ll);
                // Clears labels that a reused holder may still show from an earlier item.
                status_icon_ll.removeAllViews();
            }

            // Example: with 2 positions, row 1 gives 2 > 2 false and 1 != 1 false, so its line is
            // hidden; with 3 positions, every row, the last one included, shows the line.
            helper.setVisible(R.id.hot_job_inner_item_line, positionList.size() > 2 || helper.getLayoutPosition() != positionList.size() - 1);

            // Tapping a row opens JobDetailActivity for that position id, with mContext cast to
            // Activity.
            helper.setOnClickListener(R.id.job_rc_index_root_rl, v -> JobDetailActivity.launchActivity((Activity) mContext, 0, item.getPK_WPID(), false));

        }
    }
}
