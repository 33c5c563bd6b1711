/*
 * Shows a paged list of talent rows for one work position, in one of three tab styles that choose
 * which list request is sent. The base list fragment drives paging: requestGetData asks for page +
 * 1, and onRequestSuccess increments page, then appends the rows or handles an empty result.
 * Request parameters merge the position id with filter maps held by SaveUserData. EventBus events
 * clear the list when the city or filters change, and remove a single row on rejection.
 * setNewIdAndRefresh swaps the position id and reloads.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyCityCodeSelectedEvent;
import cn.telveza.recruit.event.CompanyIndexFilteredEvent;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.wigt.SaveUserData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexPersonHotFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {
    /**
     * 取最热标签数据
     */
    public static final int TAB_STYLE_HOT = 2;
    /**
     * 取最新标签数据
     */
    public static final int TAB_STYLE_NEW = 3;
    /**
     * 取推荐
     */
    public static final int TAB_STYLE_RECOMMEND = 1;
    /**
     * Assigned in getBaseQuickAdapter; the reject handler calls notifyItemRemoved on it.
     */
    private HotTalentAdapter adapter;
    /**
     * Defaults to recommend when no arguments exist; any value other than the three constants
     * makes requestGetData send nothing.
     */
    private int tabStyle = TAB_STYLE_RECOMMEND;

    /**
     * Sent as PK_WPID by the recommend and new styles, passed to the résumé screen on click, and
     * compared against reject events.
     */
    private String workPositionId;


    /**
     * @param workPositionId 职位id
     * @return A new instance of fragment IndexPersonHotFragment.
     */
    public static IndexPersonHotFragment newInstance(int tabStyle, String workPositionId) {
        IndexPersonHotFragment fragment = new IndexPersonHotFragment();
        Bundle args = new Bundle();
        // The keys must match those read in onCreate.
        args.putInt("param1", tabStyle);
        args.putString("param2", workPositionId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter wraps dataList itself, so edits to dataList appear once the adapter is
        // notified.
        adapter = new HotTalentAdapter(R.layout.item_rc_company_person, dataList);
        return adapter;
    }

    @Override
    protected void initDisplayData(View rootView) {
        // Fetches only when the list exists but has no rows, so a recreated view that still holds
        // rows does not refetch.
        if (null != dataList && dataList.isEmpty()) {
            onRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCityCodeSelectedEvent(CompanyCityCodeSelectedEvent event) {
        clearDataAndWaitToRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyIndexFilteredEvent(CompanyIndexFilteredEvent event) {
        /*需要上拉刷新清除之前的数据*/
        clearDataAndWaitToRefresh();
    }

    /**
     * 企业简历 接口 不喜欢
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyWorkPositionReject(CompanyWorkPositionReject event) {
        // Removes the first row whose PK_UID matches the event's user id, and only when the
        // event's position id equals this fragment's. position counts the rows passed before the
        // match, so removing the third row notifies index 2.
        boolean isExist = false;
        int position = 0;
        String PK_UID = event.getUId();
        String newWorkPositionId = event.getWpId();
        if (!dataList.isEmpty()) {
            Iterator<TopTalenListBean.DataBean.RowsBean> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                TopTalenListBean.DataBean.RowsBean next = iterator.next();
                // The position-id half of the test does not depend on the row, so a different id
                // walks the whole list and removes nothing.
                if (TextUtils.equals(next.getPK_UID(), PK_UID) && TextUtils.equals(workPositionId, newWorkPositionId)) {
                    // Removal goes through the iterator so the loop can keep going safely; break
                    // stops at the first match, so later duplicates of the same user stay.
                    iterator.remove();
                    isExist = true;
                    break;
                }
                position++;
            }
            if (isExist) {
                // Notifies only the removed index rather than redrawing the whole list.
                adapter.notifyItemRemoved(position);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, the style stays recommend and workPositionId stays null.
            tabStyle = getArguments().getInt("param1");
            workPositionId = getArguments().getString("param2");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks at positions past the end of dataList are ignored.
        if (position < dataList.size()) {
            PersonCvDetailInfoActivity.launchActivity(getActivity(), dataList.get(position).getPK_UID(), workPositionId);
        }
    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isLazyLoad) {

    }

    @Override
    protected void onRequestFail(String errorMsg, String tag) {
        super.onRequestFail(errorMsg, tag);
        // Only failures of the three list requests stop the refresh indicator and show the cover;
        // other tags get just the base handling.
        switch (tag) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNominateTalentList":
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTopTalentList":
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList":
                swipeStopRefreshing();
                showCover(100, false);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String flag) {
        // Drops responses that arrive after detaching or while the activity is finishing, before
        // the list or adapter is touched.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        switch (flag) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNominateTalentList":
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTopTalentList":
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList":
                // page counts received responses and rises even when no rows come back; the next
                // requestGetData asks for page + 1.
                page++;
                TopTalenListBean data = (TopTalenListBean) obj;
                if (null != data && null != data.getData()) {
                    // curTotal takes the reported total whenever the data object exists, even if
                    // there are no rows.
                    this.curTotal = data.getData().getTotal();
                }
                if (data != null && data.getData() != null && data.getData().getRows() != null && !data.getData().getRows()
                        .isEmpty()) {
                    hideCover();
                    onLoadDataResult(data.getData().getRows());
                } else {
                    // After the increment, page 1 marks the first response: starting from 0, the
                    // request asked for page 1. An empty first page clears old rows and shows the
                    // cover, while an empty later page only ends load-more.
                    if (page == 1) {
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showCover(100, false);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the pull-to-refresh gesture; loads come from onRefresh calls in
        // initDisplayData and setNewIdAndRefresh instead.
        mSwRefresh.setEnabled(false);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // For example, with two pages received, page is 2 and page 3 is requested.
        int reqPageNum = page + 1;
        switch (tabStyle) {
            case TAB_STYLE_RECOMMEND://推荐
                // The recommend and new styles send PK_WPID; the hot style leaves it out.
                requestData("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNominateTalentList", buildRequestParams(reqPageNum, true), TopTalenListBean.class, "");
                break;
            case TAB_STYLE_HOT://最热
                requestData("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTopTalentList", buildRequestParams(reqPageNum, false), TopTalenListBean.class, "");
                break;
            case TAB_STYLE_NEW://最新
                requestData("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList", buildRequestParams(reqPageNum, true), TopTalenListBean.class, "");
                break;
        }

    }

    private Map<String, Object> buildRequestParams(int pageNum, boolean needWPID) {
        // Starts from the paging map for pageNum, passed as a string. The putAll calls overwrite
        // matching keys, so the choose map wins over the job map, and both override PK_WPID or
        // paging keys of the same name.
        Map<String, Object> params = RequestMapData.getNominateList(pageNum + "");
        if (needWPID)
            params.put("PK_WPID", workPositionId);

        Map<String, Object> filterCompanyJobMap = SaveUserData.getInstance().getFilterCompanyJobMap();
        if (null != filterCompanyJobMap && !filterCompanyJobMap.isEmpty()) {
            params.putAll(filterCompanyJobMap);
        }

        Map<String, Object> filterCompanyJobChooseMap = SaveUserData.getInstance().getFilterCompanyJobChooseMap();
        if (null != filterCompanyJobChooseMap && !filterCompanyJobChooseMap.isEmpty()) {
            params.putAll(filterCompanyJobChooseMap);
        }
        return params;
    }

    public void setNewIdAndRefresh(String workPositionId) {
        // Clears and notifies only when rows exist. The new id is stored either way, and onRefresh
        // runs only while the fragment is attached.
        if (!dataList.isEmpty()) {
            dataList.clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
        this.workPositionId = workPositionId;
        if (isAdded()) {
            onRefresh();
        }
    }

    /**
     * Static, so it holds no reference to the fragment.
     */
    static class HotTalentAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public HotTalentAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_nickName, item.getName());
            // Needs a non-null work experience on every row, since its position name is read
            // without a check. The parts are joined by runs of spaces and end with a
            // years-of-experience suffix.
            helper.setText(R.id.tv_userInfo, item.getAge()
                    + "  " + item.getDegreeName()
                    + "   " + item.getWorkExperience().getPositionName()
                    + "   " + item.getWorkEmpirical() + "年工作经验");
            helper.setText(R.id.tv_CvInfo, "更新于" + item.getUpdateTime());
            // The default avatar shows while loading and when loading fails; the empty
            // RequestOptions adds no further settings.
            Glide.with(mContext).load(item.getHeadPortrait())
                    .error(R.drawable.circle_touxiang)
                    .placeholder(R.drawable.circle_touxiang)
                    .apply(new RequestOptions())
                    .into((ImageView) helper.getView(R.id.circle_avatar));
        }
    }
}
