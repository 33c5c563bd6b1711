/*
 * Shows one paged list of job postings for a position id and a sort order, usually as a tab of
 * JobIntentionFragment2. BaseListFragment drives paging through requestGetData, which builds the
 * request from mParamHolder, saved filters and the stored region, then feeds rows to
 * onLoadDataResult and advances page. Loads start on resume when the list is empty or a refresh is
 * pending, and also when the parent calls outerRefreshData or onRefreshByParent.
 * setNewIdAndRefresh and the EventBus handlers for city and filter changes clear the list through
 * clearDataAndWaitToRefresh. InnerAdapter draws each posting, and a tap opens the job detail
 * screen.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职意向内嵌列表页
 */
public class JobIntentionListFragment2 extends BaseListFragment<JobIntentionList2Bean.RowsBean> {

    /**
     * param1 carries the position id and param2 the sort type, which is the parent's tab index.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String peId;
    private int sortType;

    private InnerAdapter adapter;

    public JobIntentionListFragment2() {
        // Required empty public constructor
    }

    /**
     * param2 is stored as sortType and copied to mParamHolder.Sort in onCreate.
     */
    public static JobIntentionListFragment2 newInstance(String peId, int param2) {
        JobIntentionListFragment2 fragment = new JobIntentionListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, peId);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Runs when the base class asks for its adapter. The adapter is built on dataList, and up
        // to 10 off-screen item views are cached.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        adapter = new InnerAdapter(R.layout.comm_layout_job_list_item, dataList);
        return adapter;
    }

    class InnerAdapter extends BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<JobIntentionList2Bean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentionList2Bean.RowsBean item) {
            // Gives each card 5 dp rounded corners. Registering shadow_fl as a child click routes
            // card taps to onItemChildClick.
            QMUIFrameLayout frameLayout = helper.getView(R.id.shadow_fl);
            frameLayout.setRadius(ConvertUtils.dp2px(5.0F), 0);


            helper.addOnClickListener(R.id.shadow_fl);
            if (item != null) {
                EnterpriseDetailBean2.EnterpriseBean enterprise = item.getEnterprise();
                JobIntentionList2Bean.WorkPositionBean workPosition = item.getWorkPosition();
                HrDetailBean.HR hr = item.getHR();
                //job info
                if (workPosition != null) {
                    helper.setText(R.id.jobNameTv, workPosition.getName());
                    helper.setText(R.id.jobSalaryTv, workPosition.getSalary());

                    FlowLayout flowLayout = helper.getView(R.id.welfareFlowLayout);
                    // Row views are recycled, so the label layout is emptied before the labels are
                    // added; otherwise labels from an earlier row would pile up.
                    flowLayout.removeAllViews();

                    CustomLableLayout labelTime = new CustomLableLayout(getContext());
                    labelTime.setLabName(workPosition.getWorkTime());
                    flowLayout.addView(labelTime);

                    CustomLableLayout labelDegree = new CustomLableLayout(getContext());
                    labelDegree.setLabName(workPosition.getDegree());
                    flowLayout.addView(labelDegree);

                    // A posting whose id contains "nkp" gets an extra "委托" label after the work
                    // time and degree labels.
                    if (workPosition.getPK_WPID().contains("nkp")) {
                        CustomLableLayout labelEntrust = new CustomLableLayout(getContext());
                        labelEntrust.setLabName("委托");
                        flowLayout.addView(labelEntrust);
                    }

                    String city = workPosition.getCity();
                    String district = workPosition.getDistrict();
                    // Shows "city-district", or the city alone when the district is empty; city A
                    // with district B gives "A-B".
                    helper.setText(R.id.addressTv, city + (TextUtils.isEmpty(district) ? "" : ("-" + district)));
                }
                //enterprise info
                helper.setText(R.id.hrNameTv, "");
                // HR text and avatar are reset on every row, so a recycled view does not keep
                // another row's HR when this row has no enterprise or no HR.
                helper.setImageDrawable(R.id.hrAvatarIv, null);
                if (enterprise != null) {
                    // StringUtil.emptyOther chooses between the abbreviation and the full name,
                    // and the company scale is appended after a space.
                    String shortName = StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName());
                    helper.setText(R.id.nameScaleTv, shortName + " " + enterprise.getScale());
                    if (hr != null) {
                        ImageView hrAvatarIv = helper.getView(R.id.hrAvatarIv);
                        ImageLoaderHelper.loadPersonPortrait(getContext(), hrAvatarIv, hr.getHeadPortrait());
                        String hrName = hr.getName();
                        String position = hr.getPosition();
                        // Shows "name·position", or the name alone when the position is empty.
                        helper.setText(R.id.hrNameTv, hrName + (TextUtils.isEmpty(position) ? "" : ("·" + position)));
                    }
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            peId = getArguments().getString(ARG_PARAM1);
            sortType = getArguments().getInt(ARG_PARAM2);
        }
        // Uses the location manager's recent region id when a city code is known. Otherwise it
        // falls back to a fixed default region code.
        final LocationInfoBean infoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if (infoBean != null && !TextUtils.isEmpty(infoBean.getCityCode())) {
            mParamHolder.RegionCode = NoahLocationManager.getInstance().getRecentRegionIdXxxInFkMode2();
        } else {
            mParamHolder.RegionCode = "202005281504232310000000000000000040";
        }

        mParamHolder.PK_PEID = peId;
        mParamHolder.Sort = sortType;
    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Skips the load while the parent is not visible, so hidden sibling tabs do not fetch. The
        // cast requires the parent to be a LifecycleFragment.
        if (getParentFragment() != null) {
            if (!((LifecycleFragment) getParentFragment()).isFragmentVisible()) {
                return;
            }
        }
        // Reloads when the list is empty or a deferred refresh is pending. The flag is cleared
        // first so the deferred refresh runs once.
        if ((baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty())
                || waitingToRefreshFlg) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        } else {
            statusLayoutHidden();
        }
    }

    @Override
    protected void onRequestFail(int errorCode, String object, String tag) {
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Quick repeat taps are ignored. Any exception, such as a row without a work position, is
        // caught and printed instead of ending the app.
        if (SystemWrapperUtil.isFastClick(300)) return;
        try {
            switch (view.getId()) {
                case R.id.shadow_fl:
                    JobIntentionList2Bean.RowsBean rowsBean = (JobIntentionList2Bean.RowsBean) adapter.getData().get(position);
                    JobDetail2Activity.launchActivity(getActivity(), -1,
                            rowsBean.getWorkPosition().getPK_WPID(), false, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject reject) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
        // A city change clears the list through clearDataAndWaitToRefresh instead of loading at
        // once.
        clearDataAndWaitToRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent event) {
        // A filter change is handled the same way as a city change.
        clearDataAndWaitToRefresh();
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Loads only when the list is empty and this fragment is visible. Otherwise it just hides the
     * status layout.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off for the list; the parent holds its own refresh control and
        // reaches the list through onPageRefresh.
        mSwRefresh.setEnabled(false);
    }

    @Override
    protected void requestGetData(boolean isNeedShowDialog) {
        // Under JobIntentionFragment2, saved filter choices are merged in first. RegionCode then
        // comes from "cityId" in "homeAddressSetSP", or "" if that is unset. Otherwise it comes
        // from mParamHolder.
        boolean flag = getParentFragment() instanceof JobIntentionFragment2;
        Map<String, Object> chooseMap = null;
        if (flag) {
            chooseMap = SaveUserData.getInstance().getFilterChooseMap();
        }
        // Saved filter entries go in first, so RegionCode, PK_PEID, Sort and the paging keys
        // written below replace any entry with the same key.
        HashMap<String, Object> params = RequestMapData.singleMap();
        if (chooseMap != null) {
            params.putAll(chooseMap);
        }

        if (flag) {
            SharedPreferences sp = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE);
            String regionID = sp.getString("cityId", "");
            params.put("RegionCode", regionID);
        } else {
            params.put("RegionCode", mParamHolder.RegionCode);
        }

        params.put("PK_PEID", mParamHolder.PK_PEID);
        params.put("Sort", mParamHolder.Sort);

        // page counts pages already loaded, so the request asks for the next page; after 2 loaded
        // pages, PageIndex is 3.
        params.put("PageIndex", page + 1);
        params.put("PageSize", AppConstants.PAGE_COUNT);

        String url = "NoahRecruit/OpenService/V2/WorkPosition/HomePurposedList";
        requestData(url, params, JobIntentionList2Bean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String error, boolean isServiceFail) {
                        // The toast appears only when isServiceFail is false. Either way
                        // emptyListProcess updates the empty view.
                        if (!isServiceFail)
                            ToastUtils.showToastShort("获取数据失败");
                        emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        // page advances on every success, even when no rows come back. curTotal
                        // keeps its old value when the response has no data.
                        page++;
                        JobIntentionList2Bean bean = (JobIntentionList2Bean) object;
                        if (bean != null && bean.getData() != null) {
                            curTotal = bean.getData().getTotal();
                        }

                        // A missing bean, data object or row list counts as an empty page, so
                        // onLoadDataResult is still called.
                        if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                            onLoadDataResult(bean.getData().getRows());
                        } else {
                            onLoadDataResult(new ArrayList<>());
                        }
                        emptyListProcess();
                    }
                });
    }


    /**
     * Loads at once when attached and visible. Otherwise it sets waitingToRefreshFlg, and
     * onFragmentResume performs the load later.
     */
    public void outerRefreshData() {
        if (isAdded() && isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }


    /**
     * Both copies are updated, but requestGetData reads only mParamHolder.PK_PEID.
     */
    public void setNewIdAndRefresh(String id) {
        peId = id;
        mParamHolder.PK_PEID = id;
        clearDataAndWaitToRefresh();
    }

    /**
     * Fields are named after the request keys. requestGetData sends PK_PEID and Sort, and sends
     * RegionCode only when the parent is not JobIntentionFragment2.
     */
    public class ParamHolder implements Serializable {
        public String PK_PEID;
        public String RegionCode;
        public int Scale;
        public int Sort;
        public String MinSalary;
        public String MaxSalary;
        public int WorkTime;
        public int DegreeLevel;
    }
    /**
     * Filled in onCreate from the arguments and the location manager.
     */
    public final ParamHolder mParamHolder = new ParamHolder();
}
