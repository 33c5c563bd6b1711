/*
 * Shows a paged list of job positions that match filter conditions shared with the hosting search
 * activity, with a filter menu header above the list. When the list adapter is built, the fragment
 * attaches the header, fetches the filter options that fill the menu, and starts a location
 * request whose first valid fix sets the menu's located area. Menu callbacks edit the shared
 * filter map and call refreshData, which calls onRefresh. requestGetData then adds paging keys to
 * the same map and requests the next page. An event subscription drops a rejected position from
 * the list, and onDestroy detaches the location listener and disposes the permission request.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.complexmenu.choosejob.SelectJobMenuView;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询结果列表
 */

public class NormalSearchJobFragment extends BaseListFragment<WorkPositionListBean> {
    /**
     * Bundle keys written by newInstance; only the first is read back in onCreate.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    private String param1Value;

    /**
     * Found inside the header in initHeaderMenu; the filter request callbacks and the location
     * listener both use it, so the header must be built before either one answers.
     */
    private SelectJobMenuView jobMenuView;

    /**
     * One builder shared by every row bind in convert; it is cleared at the start of each bind so
     * text from the previous row does not carry over.
     */
    private final StringBuilderUtil textBuilder = new StringBuilderUtil();
    /**
     * Subscription handed over by the permission helper in onDispose and disposed in onDestroy so
     * a pending permission request ends with the fragment.
     */
    private Disposable disposable;



    /**
     * Puts the filter header into top_header_fl, replacing any header already there, and pushes
     * the refresh layout down by the header height so the list and the refresh spinner start below
     * the menu.
     */
    private void initHeaderMenu(FrameLayout header) {
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();//去除多余的头
        top_header_fl.addView(header);
        // getDimension returns pixels; for example, 45dp at density 3.0 gives 135, so the spinner
        // travels from 135 to 270 px in setProgressViewOffset below.
        int offsets = (int) header.getContext().getResources().getDimension(R.dimen.dimen_45_dp);//下拉刷新当前的高
        mSwRefresh.setPadding(
                mSwRefresh.getPaddingLeft(),
                offsets, // 在这里设置你的 paddingTop 值
                mSwRefresh.getPaddingRight(),
                mSwRefresh.getPaddingBottom());
        mSwRefresh.setProgressViewOffset(true, offsets, offsets * 2);
        jobMenuView = header.findViewById(R.id.select_menu);
        jobMenuView.setOnMenuSelectDataChangedListener(new SelectJobMenuView.OnMenuSelectDataChangedListener() {
            @Override
            public void onClearKey(String... key) {
                // Only removes keys and does not refresh; the removed filters drop out of the next
                // list request.
                if (key.length > 0) {
                    for (String keyflag : key) {
                        filterParams.remove(keyflag);
                    }
                }
            }

            @Override
            public void onMoreChoose(Object data) {
                // A HashMap comes from the more-filter panel's confirm, with salary and degree
                // keys; anything else is treated as a reset and clears those same three keys
                // before reloading.
                if (data instanceof HashMap) {
                    filterParams.putAll((Map<? extends String, ?>) data);
                    refreshData(filterParams);
                } else {
                    filterParams.remove("DegreeLevel");
                    filterParams.remove("MinSalary");
                    filterParams.remove("MaxSalary");
                    refreshData(filterParams);
                }

            }

            @Override
            public void onSelectAddress(City city2) {
                // A null city is ignored; otherwise the picker code is converted to a region and
                // sent as RegionID.
                if (city2 == null) {
                } else {
                    City2 city = NoahLocationManager.getInstance().transRegionCode(city2.getCode());
                    filterParams.put("RegionID", city.getRegionCode());
                    refreshData(filterParams);
                }

            }

            @Override
            public void onWorkTimeChosen(Object data) {
                // Null means the work time filter was cleared, so the key is removed rather than
                // set to null.
                if (data == null) {
                    filterParams.remove("WorkTime");
                } else {
                    JobFilterConditionBean.DataBean.WorkTimeBean bean = (JobFilterConditionBean.DataBean.WorkTimeBean) data;
                    filterParams.put("WorkTime", bean.getValue());
                }
                refreshData(filterParams);
            }

        });
    }

    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
        // jobAdapter is kept in its own field because the rejection handler uses it to notify the
        // removal.
        jobAdapter = new JobAdapter(R.layout.item_job_rc_index_layout, dataList);
        View normalSearchJobHeaderLayout = View.inflate(getContext(), R.layout.activity_normal_search_job_header_layout, null);

        initHeaderMenu((FrameLayout) normalSearchJobHeaderLayout);
        requestData("NoahRecruit/OpenService/V1/WorkPosition/GetFilter", RequestMapData.singleMap(), JobFilterConditionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String failMsg, boolean isShowMsg) {

                // Shows a toast only when the request layer has not already shown one, so the user
                // never gets two messages; on failure the menu is hidden because it has no
                // options.
                if (!isShowMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                jobMenuView.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(Object data, String msg) {
                JobFilterConditionBean ckRequestResultBean = (JobFilterConditionBean) data;
                // Fills the address, work time and more-filter sections from one response, then
                // shows the menu and resets its state.
                jobMenuView.initJobAddress();
                jobMenuView.initJobWorkTimeMenu(ckRequestResultBean.getData().getWorkTime());
                jobMenuView.initMoreFilter(ckRequestResultBean.getData().getSalary(), ckRequestResultBean.getData().getDegreeList());
                jobMenuView.setVisibility(View.VISIBLE);
                jobMenuView.resetJobMenuView();

            }
        });
        initLocation();
        return jobAdapter;
    }


    public static NormalSearchJobFragment newInstance(String param1, String param2) {
        NormalSearchJobFragment fragment = new NormalSearchJobFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the activity's getParamMap map itself, not a copy, so filter and paging keys written
     * here are the ones the activity holds.
     */
    private Map<String, Object> filterParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(PARAM1_KEY);
        }

        if (getActivity() != null) {
            // The host must be an IndexSearchJobActivity; the cast throws otherwise.
            filterParams = ((IndexSearchJobActivity) getActivity()).getParamMap();
        }
    }

    //位置查询
    private TencentLocationListener locationListener;
    private JobAdapter jobAdapter;

    /**
     * The listener must exist before the permission request because onGrant registers this field.
     */
    private void initLocation() {
        //初始化 TencentLocationListener
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                LogUtil.showDebug("onLocationChanged::  error: " + error + "   reason: " + reason);

                // A zero latitude is treated as no fix. After the first valid fix the listener
                // removes itself, so the menu's located area is set only once.
                if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                    LogUtil.showDebug("-------address--code----" + tencentLocation.getCityCode());
                    LogUtil.showDebug("-------address--city----" + tencentLocation.getCity());
                    LogUtil.showDebug("-------address--getDistrict----" + tencentLocation.getDistrict());
                    // The city code passes through CityCodeUtil and then transRegionCode before
                    // the menu gets it.
                    City city = new LocatedCity(tencentLocation.getDistrict(), tencentLocation.getProvince(), tencentLocation.getCityCode());//这里只给区域定为区域
                    City2 locatedCity2 = NoahLocationManager.getInstance().transRegionCode(CityCodeUtil.transToCityCode(city.getCode()));
                    jobMenuView.setLocatedCity2(locatedCity2);
                    NoahLocationManager.getInstance().removeLocationListener(locationListener);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };

        //定位功能
        requestLocationPermission();
    }

    //开启定位功能
    private void requestLocationPermission() {
        // Skips the request when the fragment has no live activity to show the prompt.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onGrant() {//定位
                // Location updates start only after permission is granted, so a denial leaves the
                // menu without a located area.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener here as well, because it stays registered if no valid fix ever
        // arrived.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Binds one job row: logo, name, company, welfare tags, a requirements line, salary, the
     * pinned label and the tap action.
     */
    class JobAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Sends the user to login when no normal user is stored; otherwise it opens the detail
         * screen for the position's id.
         */
        private void openJobDetail(WorkPositionListBean ckWorkListBean, View view) {
            if (SaveUserData.getInstance().getNormalUserInfo(getActivity()) == null) {
                Utils.gotoLogin(getActivity());
            } else {
                JobDetail2Activity.launchActivity(getActivity(), -1, ckWorkListBean.getPK_WPID(), false, false);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {

            // Passes an empty URL when the position has no enterprise, so the loader still gets a
            // non-null value.
            ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.work_position_iv), item.getEnterprise() != null ? item.getEnterprise().getLogoUrl() : "");
            helper.setText(R.id.tv_job_name, item.getWorkPositionName());// 职位名
            IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());// 公司名
            FlowLayout flowLayout = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, flowLayout, item.getWelfare());//公司福利

            // Joins city, district, work time and degree with " · " and then passes that same
            // separator to cutTail.
            textBuilder.clearContent();
            textBuilder.appendWithTail(item.getCityName(), " · ").appendWithTail(item.getDistrictName(), " · ")
                    .appendWithTail(item.getWorkTime(), " · ").appendWithTail(item.getDegreeName(), "");
            textBuilder.cutTail(" · ");
            helper.setText(R.id.tv_job_need, textBuilder.toString());//地址/工作年限/学历要求
            helper.setText(R.id.tv_money, item.getSalary());//薪水
            // Row taps are handled here on the root view, which is why onItemClick below stays
            // empty.
            helper.setOnClickListener(R.id.job_rc_index_root_rl, view -> {
                openJobDetail(item, view);
            });
            // Both branches set visibility because rows are recycled; the label is shown only when
            // the list has entries.
            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                helper.setGone(R.id.pin_top_tv, true);
                IndexFragHelper.getInstance().pinLeftTopLabel(NormalSearchJobFragment.this.getContext(), helper.getView(R.id.pin_top_tv), item.getLabelList());//置顶处理
            } else {
                helper.setGone(R.id.pin_top_tv, false);
            }


        }
    }

    /**
     * Counts positions while iterating the adapter data and removes the first item whose id
     * matches. For example, with rows A, B, C and id B, A gives removePos 1, B matches and is
     * removed, and row 1 is notified. If nothing matches, it returns without notifying.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalWorkPositionReject(NormalWorkPositionReject event) {//求职人拒绝职位
        String wpId = event.getWpId();
        // Nothing is loaded, so there is nothing to remove.
        if (baseQuickAdapter == null || baseQuickAdapter.getData().isEmpty()) {
            return;
        }
        int removePos = 0;
        Iterator<WorkPositionListBean> iterator = baseQuickAdapter.getData().iterator();
        do {
            if (iterator.hasNext()) {
                WorkPositionListBean item = iterator.next();
                if (TextUtils.equals(item.getPK_WPID(), wpId)) {//找到
                    iterator.remove();
                    break;
                }
            } else {
                // 未找到，无需通知移除
                return;
            }
            removePos++;
        } while (true);

        jobAdapter.notifyItemRemoved(removePos);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Returning true has the base class register this fragment for the rejection event.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onRequestSuccess(Object data, String msg) {

    }

    /**
     * Merges the given params into the shared map and reloads; when the caller passes filterParams
     * itself, the merge changes nothing.
     */
    public void refreshData(Map<String, Object> params) {
        filterParams.putAll(params);
        onRefresh();
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // The request asks for page + 1; for example, after one successful page, page is 1 and
        // PageIndex is 2.
        filterParams.put("PageIndex", page + 1);
        filterParams.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V1/WorkPosition/RetrievalList", filterParams, JobNewsBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String failMsg, boolean isShowMsg) {
                // On failure page is not advanced, so the next request asks for the same
                // PageIndex.
                swipeStopRefreshing();
                emptyListProcess();
                KeyboardUtils.hideSoftInput(getActivity());

            }

            @Override
            public void onSuccess(Object data, String msg) {
                // page advances only on success. A missing body or missing rows still reaches
                // onLoadDataResult as an empty list, so the loading and empty states are updated.
                page++;
                JobNewsBean ckRequestResultBean = (JobNewsBean) data;
                if (ckRequestResultBean != null && ckRequestResultBean.getData() != null) {
                    curTotal = ckRequestResultBean.getData().getTotal();
                }
                if (ckRequestResultBean != null && ckRequestResultBean.getData() != null && ckRequestResultBean.getData().getRows() != null) {
                    onLoadDataResult(ckRequestResultBean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());//空数据
                }

                swipeStopRefreshing();
                emptyListProcess();
                KeyboardUtils.hideSoftInput(getActivity());

            }
        });


    }
}
