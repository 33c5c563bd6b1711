/*
 * Shows a paged list of talent profiles, picking one of three server endpoints by tabStyle and
 * merging the saved filter maps into each request. requestGetData asks for page + 1, and the
 * shared httpCallback advances page and passes the rows to onLoadDataResult, so each success moves
 * one page forward. City and filter events call clearDataAndWaitToRefresh and leave reloading to
 * onFragmentResume, which reloads when the list is empty or waitingToRefreshFlg is set. A reject
 * event removes a single matching row in place. Because pull-to-refresh is off, loads start only
 * from resume, the parent or those events.
 */
package cn.telveza.recruit.ui.company.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyCityCodeSelectedEvent;
import cn.telveza.recruit.event.CompanyIndexFilteredEvent;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexPersonHotFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {

    private static final String KEY_PARAM1 = "param1";
    /**
     * 1：推荐列表  2：热门职位列表   3:最新列表
     */
    private int tabStyle = 1;

    public static final int TAB_STYLE_RECOMMEND = 1;
    public static final int TAB_STYLE_HOT = 2;
    public static final int TAB_STYLE_NEW = 3;

    private static final String KEY_PARAM2 = "param2";
    private static final String SPACE = " ";

    /**
     * Sent as PK_WPID by the recommend and new tabs and passed to the CV detail screen. A reject
     * event must carry this same value before its row is removed. setNewIdAndRefresh replaces it.
     */
    private String wpId;

    /**
     * One builder is shared by every row bind in JobAdapter, and convert clears it before each use
     * so the previous row's text is not carried over.
     */
    private StringBuilderUtil infoBuilder;

    /**
     * Both values go into the arguments Bundle rather than fields, so they survive when the system
     * recreates the fragment; onCreate reads them back.
     */
    public static IndexPersonHotFragment newInstance(int tabStyle, String wpId) {
        IndexPersonHotFragment fragment = new IndexPersonHotFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PARAM1, tabStyle);
        args.putString(KEY_PARAM2, wpId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in getBaseQuickAdapter and used by the reject handler to announce a removal.
     */
    private JobAdapter jobAdapter;

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        jobAdapter = new JobAdapter(R.layout.item_rc_company_person, dataList);
        return jobAdapter;
    }

    /**
     * A city change makes the loaded pages stale. The reload itself waits for onFragmentResume,
     * which reloads when the list is empty or waitingToRefreshFlg is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCityCodeSelectedEvent(CompanyCityCodeSelectedEvent event) {
        clearDataAndWaitToRefresh();
    }

    /**
     * Gets the same handling as a city change, because buildRequestParams reads the saved filter
     * maps afresh on every request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyIndexFilteredEvent(CompanyIndexFilteredEvent event){
        clearDataAndWaitToRefresh();
    }

    /**
     * Removes the first row whose PK_UID equals the event's uid, but only when the event's wpId
     * equals this fragment's wpId. index counts the rows passed before the match: a match on the
     * third row gives index 2, and that is the position given to notifyItemRemoved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyWorkPositionReject(CompanyWorkPositionReject event) {
        String wpId = event.getWpId();
        String uId = event.getUId();
        // There is nothing to remove before the adapter exists or while the list is empty.
        if (baseQuickAdapter == null || baseQuickAdapter.getData().isEmpty()) return;
        boolean find = false;
        int index = 0;
        Iterator<TopTalenListBean.DataBean.RowsBean> iterator = baseQuickAdapter.getData().iterator();
        while (iterator.hasNext()) {
            TopTalenListBean.DataBean.RowsBean next = iterator.next();
            if (TextUtils.equals(next.getPK_UID(), uId) && TextUtils.equals(this.wpId, wpId)) {
                find = true;
                // Removing through the iterator changes the list without a
                // ConcurrentModificationException. The break stops at the first match, so index
                // stays at the removed row's position.
                iterator.remove();
                break;
            }
            index++;
        }
        if (find) {
            jobAdapter.notifyItemRemoved(index);
        }
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabStyle keeps its default and wpId stays null.
        if (getArguments() != null) {
            tabStyle = getArguments().getInt(KEY_PARAM1);
            wpId = getArguments().getString(KEY_PARAM2);
        }
        infoBuilder = new StringBuilderUtil();
    }


    @Override
    protected void onFragmentResume(boolean hasLazyInit, boolean isParentInvisible) {
        // The recommend tab skips all loading while its parent fragment is not visible. The other
        // tabs go straight on.
        if (tabStyle == TAB_STYLE_RECOMMEND) {
            LifecycleFragment parentFragment = (LifecycleFragment) getParentFragment();
            if (!parentFragment.isFragmentVisible()) {
                return;
            }
        }
        // Reloads when nothing is loaded yet or a refresh is pending. Clearing the flag first
        // keeps the next resume from reloading again. With data already present, it only hides the
        // status layout.
        if (baseQuickAdapter.getData().isEmpty() || waitingToRefreshFlg) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        } else {
            statusLayoutHidden();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is disabled, so reloads come only from resume, the parent or events.
        mSwRefresh.setEnabled(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks at positions outside the current data are ignored. The row's PK_UID is opened
        // together with this fragment's wpId.
        if (baseQuickAdapter != null && position < baseQuickAdapter.getData().size()) {
            String pk_uid = baseQuickAdapter.getData().get(position).getPK_UID();
            PersonCvDetailInfoActivity.launchActivity(getActivity(), -1, pk_uid, wpId, false, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Called by the parent. It loads only when the list is empty and this fragment is visible;
     * otherwise it just hides the status layout, so data already shown is not requested again.
     */
    public void onRefreshByParent() {
        if (baseQuickAdapter != null) {
            if (baseQuickAdapter.getData().isEmpty() && isFragmentVisible()) {
                onRefresh();
                statusLayoutLoading();
            } else {
                statusLayoutHidden();
            }
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // page counts the pages already loaded, so the request asks for the next one. With page 0
        // the request sends PageIndex 1, and a success moves page to 1.
        int pageIndex = page + 1;
        switch (tabStyle) {
            case TAB_STYLE_RECOMMEND:
                requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetNominateTalentList", buildRequestParams(pageIndex, true), TopTalenListBean.class, httpCallback);
                break;
            case TAB_STYLE_HOT:
                // The hot tab is the only one that leaves out PK_WPID. An unknown tabStyle falls
                // to default and sends no request.
                requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetTopTalentList", buildRequestParams(pageIndex, false), TopTalenListBean.class, httpCallback);
                break;
            case TAB_STYLE_NEW:
                requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetNewTalentList", buildRequestParams(pageIndex, true), TopTalenListBean.class, httpCallback);
                break;
            default:
                break;
        }

    }

    /**
     * One callback serves all three endpoints. page advances only on success, so after a failure
     * the same page index is requested again.
     */
    private final RequestApi.HttpCallback httpCallback = new RequestApi.HttpCallback() {
        @Override
        public void onSuccess(Object result, String method) {
            page++;
            TopTalenListBean response = (TopTalenListBean) result;
            // curTotal keeps its previous value when the response or its data is missing.
            if (response != null && response.getData() != null) {
                curTotal = response.getData().getTotal();
            }
            if (response != null && response.getData() != null && response.getData().getRows() != null) {
                onLoadDataResult(response.getData().getRows());
            } else {
                // Missing data or rows is handed on as an empty list, so onLoadDataResult and
                // emptyListProcess still run.
                onLoadDataResult(new ArrayList<>());
            }
            emptyListProcess();
        }

        @Override
        public void onFail(int errorCode, String errorMessage, boolean unifiedHandled) {
            // Shows a generic failure toast only when the network layer has not already reported
            // the error.
            if (!unifiedHandled) {
                ToastUtils.showToastShort("获取数据失败");
            }
            swipeStopRefreshing();
            emptyListProcess();
        }
    };

    /**
     * Builds the map in layers, and each later putAll overwrites equal keys: base paging map, then
     * PK_WPID, then the saved large filter map, then the small chosen-item map. If both filter
     * maps hold the same key, the chosen-item value is the one sent.
     */
    private Map<String, Object> buildRequestParams(int pageIndx, boolean addPwId) {
        // The page index is passed as a String.
        Map<String, Object> nominateList = RequestMapData.getNominateList(pageIndx + "");
        if (addPwId) {
            nominateList.put("PK_WPID", wpId);
        }
        //大的筛选
        Map<String, Object> filterCompanyIndex = SaveUserData.getInstance().getFilterCompanyJobMap();
        if (filterCompanyIndex != null && !filterCompanyIndex.isEmpty()) {
            nominateList.putAll(filterCompanyIndex);
        }
        //小的选中
        Map<String, Object> filterCompanyJobChooseMap = SaveUserData.getInstance().getFilterCompanyJobChooseMap();
        if (filterCompanyJobChooseMap != null && !filterCompanyJobChooseMap.isEmpty()) {
            nominateList.putAll(filterCompanyJobChooseMap);
        }
        return nominateList;
    }

    /**
     * An inner class, so convert can reach the fragment's shared infoBuilder.
     */
    class JobAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            // Every field starts empty or 0, so a null item still binds a row with blank text and
            // zero years.
            String nickName = "";
            String age = "";
            String degreeName = "";
            String position = "";
            int workEmpirical = 0;
            String headPortrait = "";
            String updateTime = "";
            String headBadgeUrl = "";
            if (item != null){
                nickName = item.getName();
                age = item.getAge();
                degreeName = item.getDegreeName();
                if (item.getWorkExperience() != null) {
                    position = item.getWorkExperience().getPositionName();
                }
                workEmpirical = item.getWorkEmpirical();
                updateTime = item.getUpdateTime();
                headPortrait = item.getHeadPortrait();
                headBadgeUrl = item.getHeadBadgeUrl();
            }
            helper.setText(R.id.tv_nickName, nickName);
            infoBuilder.clearContent();
            // Appends age, degree, position and years of experience, each followed by SPACE, and
            // cutTail then drops the trailing separator. Age 28, degree B, position Dev and 3
            // years give "28 B Dev 3年工作经验".
            infoBuilder.appendWithTail(age, SPACE).appendWithTail(degreeName, SPACE).appendWithTail(position, SPACE).appendWithTail(workEmpirical + "年工作经验", SPACE);
            infoBuilder.cutTail(SPACE);
            helper.setText(R.id.tv_userInfo, infoBuilder.toString());
            helper.setText(R.id.tv_CvInfo, "| 更新于" + updateTime);
            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.circle_avatar), headPortrait);
            // The badge is shown and loaded only for a non-empty URL and is hidden otherwise. The
            // else branch keeps a recycled view from showing the previous row's badge.
            if (!TextUtils.isEmpty(headBadgeUrl)) {
                helper.setGone(R.id.badge_iv, true);
                ImageLoaderHelper.loadUrlImage(mContext, helper.getView(R.id.badge_iv), headBadgeUrl);
            } else {
                helper.setGone(R.id.badge_iv, false);
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String method) {

    }

    /**
     * Swaps the id used for PK_WPID, the CV launch and reject matching, then hands reloading to
     * clearDataAndWaitToRefresh.
     */
    public void setNewIdAndRefresh(String op) {
        this.wpId = op;
        clearDataAndWaitToRefresh();
    }

}
