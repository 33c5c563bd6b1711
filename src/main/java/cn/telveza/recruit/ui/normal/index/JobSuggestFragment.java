/*
 * Shows a paged list of suggested job positions for the id in currentId, loaded from the
 * GetNominateList endpoint. Loading starts only when this fragment's parent is visible and the
 * list is empty or marked for refresh. City and filter events, and a new id, clear the list and
 * wait for that next load. A reject event removes the matching position in place. Each row shows
 * the logo, title, company, an optional pinned label, welfare tags, a location and requirement
 * line, and the salary; tapping a row opens the job detail screen.
 */
package cn.telveza.recruit.ui.normal.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.bean.job.JobSuggestBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class JobSuggestFragment extends BaseListFragment<WorkPositionListBean> {

    /**
     * Bundle keys for the two newInstance arguments, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String currentId;
    private String extraId;
    private JobAdapter jobAdapter;

    public JobSuggestFragment() {
        // Required empty public constructor
    }


    /**
     * The first value becomes currentId, the id sent with every list request; the second is stored
     * in extraId.
     */
    public static JobSuggestFragment newInstance(String param1, String param2) {
        JobSuggestFragment fragment = new JobSuggestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {

        // Row layouts keep a fixed size, and up to ten off-screen rows are kept bound, which
        // matters because convert loads an image and rebuilds welfare tags.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);

        // The reference is kept so the reject handler can send a removal animation to this
        // adapter.
        return jobAdapter = new JobAdapter(R.layout.item_job_rc_index_layout, dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentId = getArguments().getString(ARG_PARAM1);
            extraId = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * getParentFragment() is cast without a check, so this fragment must be hosted inside a
     * LifecycleFragment.
     */
    @Override
    protected void onFragmentResume(boolean firstVisible, boolean hiddenFlg) {

        //上层 Fragment 不显示时不请求
        if (!((LifecycleFragment) getParentFragment()).isFragmentVisible()) {
            return;
        }
        // Reloads when nothing has been loaded yet or an event set waitingToRefreshFlg; otherwise
        // it just hides the status layout and keeps the current rows.
        if ((baseQuickAdapter != null && baseQuickAdapter.getData() .isEmpty())|| waitingToRefreshFlg) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        } else {
            statusLayoutHidden();
        }
    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
        // The new city changes the results, so the old rows are dropped and the flag makes the
        // next resume reload.
        clearDataAndWaitToRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent event) {
        clearDataAndWaitToRefresh();
    }

    /**
     * 不感兴趣的职位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject event) {

        // Ends at the first row with the same position id; a second matching row, if any, stays.
        String wpId = event.getWpId();

        if (baseQuickAdapter == null || baseQuickAdapter.getData().isEmpty()) {
            return;
        }

        // index tracks the row's position so notifyItemRemoved animates the right row.
        int index = 0;
        for (WorkPositionListBean item : baseQuickAdapter.getData()) {
            if (TextUtils.equals(item.getPK_WPID(), wpId)) {
                baseQuickAdapter.getData().remove(item);
                jobAdapter.notifyItemRemoved(index);
                // Leaving right after the remove is required, because going on with the for-each
                // loop over a list that has just changed would throw
                // ConcurrentModificationException.
                break;
            }
            index++;
        }



    }


    /**
     * 由父级调用的刷新
     */
    public void onRefreshByParent() {
        // Unlike onFragmentResume, this path checks only this fragment's own visibility, not the
        // parent's, and ignores waitingToRefreshFlg.
        if (null != baseQuickAdapter) {
            if (baseQuickAdapter.getData() .isEmpty() && isFragmentVisible()) {
                onRefresh();
                statusLayoutLoading();
            } else {
                statusLayoutHidden();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off; loads come only from resume, the parent, or the base
        // class paging.
        mSwRefresh.setEnabled(false);
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Asks for page + 1; page moves forward only in onSuccess, so a failed request asks for
        // the same page again next time.
        requestData("NoahRecruit/OpenService/V1/WorkPosition/GetNominateList", getRequestMap(page + 1, true, currentId), JobSuggestBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                page++;
                JobSuggestBean bean = (JobSuggestBean) object;

                if (bean != null && bean.getData() != null) {
                    // curTotal is updated only when the response has data, so a missing payload
                    // leaves the previous total in place.
                    curTotal = bean.getData().getTotal();
                }
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    // A missing payload still goes through onLoadDataResult, with an empty list,
                    // so the base loading flow finishes the same way as for real rows.
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isCommonError) {
                // A toast appears only for errors that are not common ones; emptyListProcess runs
                // in both cases.
                if (!isCommonError)
                    ToastUtils.showToastShort("获取数据失败");
                emptyListProcess();
            }
        });
    }


    /**
     * Changing the id does not load at once; it clears the rows and waits for the next resume or
     * parent refresh.
     */
    public void setNewIdAndRefresh(String id) {
        currentId = id;
        clearDataAndWaitToRefresh();
    }

    class JobAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

        /**
         * One builder is shared by all rows, so it is cleared at the start of every bind to stop
         * text leaking from the previous row.
         */
        StringBuilderUtil infoBuilder = new StringBuilderUtil();

        public JobAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        private void openJobDetail(WorkPositionListBean itemBean, View view) {
            // Only the position id is taken from the row; the -1 and the two false flags are
            // passed unchanged for every row.
            JobDetail2Activity.launchActivity(getActivity(),
                    -1,itemBean.getPK_WPID()
                    ,false ,false);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {

            // With no enterprise, an empty URL is passed so the loader still runs for the recycled
            // image view.
            ImageLoaderHelper.loadEnterpriseLogo(getContext(), (ImageView) helper.getView(R.id.work_position_iv),
                    item.getEnterprise() != null ? item.getEnterprise().getLogoUrl():"");

            helper.setText(R.id.tv_job_name, item.getWorkPositionName());
            IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());
            // In this adapter setGone(id, true) shows the view; the pinned label appears only for
            // a non-empty label list and is hidden otherwise, so recycled rows do not keep an old
            // label.
            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                helper.setGone(R.id.pin_top_tv, true);

                IndexFragHelper.getInstance().pinLeftTopLabel(getContext(), helper.getView(R.id.pin_top_tv), item.getLabelList());
            } else {
                helper.setGone(R.id.pin_top_tv, false);
            }

            FlowLayout welfareFl = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, welfareFl, item.getWelfare());

            infoBuilder.clearContent();
            // City, district and work time each get " · " as a tail, the degree gets none, and
            // cutTail is then given the same separator.
            infoBuilder.appendWithTail(item.getCityName(), " · ")
                    .appendWithTail(item.getDistrictName(), " · ")
                    .appendWithTail(item.getWorkTime(), " · ")
                    .appendWithTail(item.getDegreeName(), "");
            infoBuilder.cutTail(" · ");


            helper.setText(R.id.tv_job_need, infoBuilder.toString());
            helper.setText(R.id.tv_money, item.getSalary());
            // The listener is on the row's root layout, which is why the empty onItemClick above
            // never handles taps.
            helper.setOnClickListener(R.id.job_rc_index_root_rl, (v) -> {
                openJobDetail(item, v);
            });

        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int errorCode, String errorMsg, String tag) {

    }

}
