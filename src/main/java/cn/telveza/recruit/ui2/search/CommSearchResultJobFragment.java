/*
 * Shows job search results for the host CommSearchActivity as a header of four buttons (region,
 * requirements, company, sort) above a paged list of job cards. Each header tap opens a district
 * picker, one of two multi-filter screens or a bottom sort dialog. Their results come back through
 * onActivityResult or the dialog callbacks, which store the choice in fields or paramHolder and
 * schedule or start a reload. requestGetData builds the request from the host's search text plus
 * those stored choices, and its success callback advances the page and hands rows to the base
 * list. Region choices are copied to the host activity and posted as a CommonSearchEvent, while
 * waitingToRefreshFlg lets a reload wait until the fragment is resumed.
 */
package cn.telveza.recruit.ui2.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.filter.filter2.MultiFilterActivity2;
import cn.telveza.recruit.filter.filter2.MultiFilterParamHolder2;
import cn.telveza.recruit.filter.filter3.MultiFilterActivity3;
import cn.telveza.recruit.filter.filter3.MultiFilterParamHolder3;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.zaaach.citypicker.model.City2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on members declared in BaseListFragment (top_header_fl, mSwRefresh, page, curTotal,
 * waitingToRefreshFlg, baseQuickAdapter), which this class reads and writes but does not declare.
 */
public class CommSearchResultJobFragment extends BaseListFragment<JobIntentionList2Bean.RowsBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * onActivityResult uses these request codes to tell which launched screen is returning, so the
     * three values must stay distinct.
     */
    private static final int REQUEST_CITY = 600;
    private static final int REQUEST_MULTI_FILTER2 = 601;
    private static final int REQUEST_MULTI_FILTER3 = 602;
    /**
     * RegionID and Sort are the fields this class sets, and requestGetData sends them as
     * RegionCode and Sort.
     */
    private final ParamHolder paramHolder = new ParamHolder();
    private TextView addressTv;
    private TextView sortTv;
    /**
     * Holds the query sent with the latest request, so onFragmentResume can tell whether the
     * host's search text has changed since then.
     */
    private String searchText;
    /**
     * The picker's current selection, passed back when the picker is reopened; an empty provinceId
     * from the picker means the whole country.
     */
    private String provinceId, cityId, districtId;
    /**
     * Each stays null until its filter screen returns a result, and while null the request leaves
     * out every key that holder supplies.
     */
    private MultiFilterParamHolder2 multiFilterHolder2;
    private MultiFilterParamHolder3 multiFilterHolder3;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new InnerAdapter(R.layout.comm_layout_job_list_item, new ArrayList<>());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Clearing the frame first keeps a single header even if initView runs again on the same
        // frame.
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();

        final LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.comm_search_list_job_header, top_header_fl, false);
        RelativeLayout addressRl = (RelativeLayout) headerLayout.findViewById(R.id.addressRl);
        RelativeLayout entRl = (RelativeLayout) headerLayout.findViewById(R.id.entRl);
        RelativeLayout filterRl = (RelativeLayout) headerLayout.findViewById(R.id.filterRl);
        RelativeLayout sortRl = (RelativeLayout) headerLayout.findViewById(R.id.sortRl);
        addressTv = (TextView) headerLayout.findViewById(R.id.addressTv);
        TextView entTv = (TextView) headerLayout.findViewById(R.id.entTv);
        TextView filterTv = (TextView) headerLayout.findViewById(R.id.filterTv);
        sortTv = (TextView) headerLayout.findViewById(R.id.sortTv);
        // 初始文本
        addressTv.setText("区域");
        filterTv.setText("要求");
        entTv.setText("公司");
        // 默认综合排序
        paramHolder.Sort = 0;
        sortTv.setText("综合");

        addressRl.setOnClickListener(v -> {
            openDistrictSelector(v);
        });
        filterRl.setOnClickListener(v -> {
            openMultiFilter2(v);
        });
        entRl.setOnClickListener(v -> {
            openMultiFilter3(v);
        });
        sortRl.setOnClickListener(v -> {
            showSortDialog(v);
        });
        top_header_fl.addView(headerLayout);
        top_header_fl.setBackgroundColor(Color.WHITE);

        // The starting region comes from the host's City2, so a region picked earlier is shown
        // again; with no City2, a fixed default name and fixed region code are used together.
        CommSearchActivity activity = (CommSearchActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            City2 city2 = activity.getCity2();
            if (city2 != null) {
                addressTv.setText(city2.getName());
                paramHolder.RegionID = city2.getCode();
            } else {
                addressTv.setText("石家庄");
                paramHolder.RegionID = "202005281504232310000000000000000040";
            }
        }

        // The header's height is known only after layout, so the margin is set here to push the
        // refresh layout down by exactly that height and keep the list from sitting under the
        // header.
        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
                params.setMargins(0, headerLayout.getHeight(), 0, 0);
                mSwRefresh.setLayoutParams(params);

                // Removing the listener makes the margin adjustment run once, not on every later
                // layout pass.
                headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setEmptyViewByType(20);
    }

    private void openDistrictSelector(View view) {
        // The result comes back in onActivityResult under REQUEST_CITY.
        CitySelectorDistrictActivity.launchActivity(this, REQUEST_CITY, provinceId, cityId, districtId);
    }

    private void openMultiFilter2(View view) {
        // Both the last requirements result and the host's shared holder are passed, so the screen
        // can open on the existing choices; the result returns under REQUEST_MULTI_FILTER2.
        CommSearchActivity.MultiFilterHolder multiFilterHolder = ((CommSearchActivity) getActivity()).getMultiFilterHolder();
        MultiFilterActivity2.launchActivity(this, REQUEST_MULTI_FILTER2, multiFilterHolder2, multiFilterHolder);
    }

    private void openMultiFilter3(View view) {
        CommSearchActivity.MultiFilterHolder multiFilterHolder = ((CommSearchActivity) getActivity()).getMultiFilterHolder();
        // Same pattern as openMultiFilter2 for company filters, with the result returned under
        // REQUEST_MULTI_FILTER3.
        MultiFilterActivity3.launchActivity(this, REQUEST_MULTI_FILTER3, multiFilterHolder3, multiFilterHolder);
    }

    private void showSortDialog(View view) {
        DialogUtil.showBottomDialog(getContext(), R.layout.dialog_comm_search_job_sort, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View contentView, final Dialog dialog) {
                TextView commSortTv = (TextView) contentView.findViewById(R.id.commSortTv);
                TextView timeSortTv = (TextView) contentView.findViewById(R.id.timeSortTv);

                // Each option gets the dialog passed in so it can close the dialog after applying
                // the sort.
                commSortTv.setOnClickListener(v -> selectComprehensiveSort(dialog, v));
                timeSortTv.setOnClickListener(v -> selectTimeSort(dialog, v));
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {

            }

            // Unlike activity results, which wait for a pending refresh, a sort choice reloads at
            // once through onRefresh, and only afterwards is the dialog dismissed.
            private void selectComprehensiveSort(Dialog dialog, View view) {
                paramHolder.Sort = 0;
                sortTv.setText("综合");
                onRefresh();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            private void selectTimeSort(Dialog dialog, View view) {
                paramHolder.Sort = 1;
                sortTv.setText("时间");
                onRefresh();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Packs both strings into the arguments Bundle, the first with putSerializable and the second
     * with putString, before returning the fragment.
     */
    public static CommSearchResultJobFragment newInstance(String param1, String param2) {
        CommSearchResultJobFragment fragment = new CommSearchResultJobFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled picker or filter screen leaves every stored
        // choice and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CITY && data != null) {
                SelectedCityInfoBean selectedCityInfoBean = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                if (selectedCityInfoBean != null) {

                    provinceId = selectedCityInfoBean.getProvinceId();
                    final City2 city = new City2();
                    String cityName = "全国";
                    // An empty provinceId means the whole country: city and district ids and
                    // RegionID are cleared, so the request sends an empty RegionCode.
                    if (TextUtils.equals(provinceId, "")) {
                        cityId = "";
                        districtId = "";
                        paramHolder.RegionID = "";
                        addressTv.setText("全国");
                        city.setName("全国");
                        city.setCode("");

                    } else {
                        cityId = selectedCityInfoBean.getCityId();
                        districtId = selectedCityInfoBean.getDistrictId();
                        // Otherwise the district id is the region sent to the server, and the
                        // district name becomes the header label.
                        paramHolder.RegionID = districtId;
                        addressTv.setText(selectedCityInfoBean.getDistrictName());
                        city.setName(selectedCityInfoBean.getDistrictName());
                        city.setCode(districtId);
                    }

                    // Saving the City2 on the host lets getCity2 return it, which is what initView
                    // reads when it sets the header's first label.
                    final CommSearchActivity activity = (CommSearchActivity) getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.setCity2(city);
                    }

                    // Unlike the sort dialog, the reload is marked as pending here instead of
                    // calling onRefresh directly.
                    setWaitToRefresh();// 刷新列表

                    // 通知其它Fragment
                    if (!TextUtils.equals(provinceId, "")) {
                        cityName = selectedCityInfoBean.getDistrictName();// 显示区
                    }
                    EventBus.getDefault().post(new CommonSearchEvent(cityName, cityId, districtId));
                }
            } else if (requestCode == REQUEST_MULTI_FILTER2 && data != null) {
                // The extra is stored whether or not it is null, but a reload is scheduled only
                // for a non-null result.
                multiFilterHolder2 = (MultiFilterParamHolder2) data.getSerializableExtra("multi_filter2_result");
                if (multiFilterHolder2 != null) {
                    setWaitToRefresh();// 刷新列表
                }
            } else if (requestCode == REQUEST_MULTI_FILTER3 && data != null) {
                multiFilterHolder3 = (MultiFilterParamHolder3) data.getSerializableExtra("multi_filter3_result");
                if (multiFilterHolder3 != null) {
                    setWaitToRefresh();// 刷新列表
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it updates addressTv; it repeats the region handling of
     * onActivityResult for a region given as a CommonSearchEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {
        cityId = event.cityId;
        districtId = event.DistrictId;

        addressTv.setText(event.cityName);
        // The event's district id becomes the region code for the next request, and the host's
        // City2 is updated to match.
        paramHolder.RegionID = event.DistrictId;
        final City2 city = new City2();
        city.setName(event.cityName);
        city.setCode(districtId);

        final CommSearchActivity activity = (CommSearchActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setCity2(city);
        }

        setWaitToRefresh();// 刷新列表
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        } else {
            if (waitingToRefreshFlg) {
                onRefresh();
            } else if (getActivity() instanceof CommSearchActivity) {
                String searchText2 = ((CommSearchActivity) getActivity()).getSearchText();
                if (!TextUtils.equals(searchText2, searchText)) {
                    onRefresh();
                }
            }
        }
    }

    /**
     * Binds one job card per row from three nested beans (position, enterprise, HR), skipping any
     * part that is null.
     */
    public class InnerAdapter extends BaseQuickAdapter<JobIntentionList2Bean.RowsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<JobIntentionList2Bean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentionList2Bean.RowsBean baseBean) {
            QMUIFrameLayout shadow_fl = helper.getView(R.id.shadow_fl);
            // Setting the corner radius on every bind means a recycled card keeps the same rounded
            // shape.
            shadow_fl.setRadius(ConvertUtils.dp2px(5.0F), 0);
            // Taps on the card are registered as child clicks, so they reach onItemChildClick, not
            // onItemClick.
            helper.addOnClickListener(R.id.shadow_fl);
            if (baseBean != null) {
                EnterpriseDetailBean2.EnterpriseBean enterprise = baseBean.getEnterprise();
                JobIntentionList2Bean.WorkPositionBean jobInfo = baseBean.getWorkPosition();
                HrDetailBean.HR hrIfno = baseBean.getHR();

                if (jobInfo != null) {
                    helper.setText(R.id.jobNameTv, jobInfo.getName());
                    helper.setText(R.id.jobSalaryTv, jobInfo.getSalary());

                    FlowLayout fl = helper.getView(R.id.welfareFlowLayout);
                    // Cards are recycled, so old labels are removed before the work-time and
                    // degree labels are added, which keeps the count at exactly two.
                    fl.removeAllViews();

                    CustomLableLayout customLableLayout = new CustomLableLayout(getContext());
                    customLableLayout.setLabName(jobInfo.getWorkTime());
                    fl.addView(customLableLayout);

                    customLableLayout = new CustomLableLayout(getContext());
                    customLableLayout.setLabName(jobInfo.getDegree());
                    fl.addView(customLableLayout);

                    // City "A" with district "B" shows "A-B"; with an empty district only "A" is
                    // shown.
                    helper.setText(R.id.addressTv, jobInfo.getCity() + (!TextUtils.isEmpty(jobInfo.getDistrict()) ? "-" + jobInfo.getDistrict() : ""));
                }

                if (enterprise != null) {
                    // StringUtil.emptyOther picks the label from the abbreviation and the full
                    // name, and the scale is appended after a space.
                    String nameTv = StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName());

                    helper.setText(R.id.nameScaleTv, nameTv + " " + enterprise.getScale());
                    if (hrIfno != null) {
                        ImageView hrAvatarIv = helper.getView(R.id.hrAvatarIv);
                        ImageLoaderHelper.loadPersonPortrait(getContext(), hrAvatarIv, hrIfno.getHeadPortrait());

                        // The HR name gets "·" plus the position only when a position is present,
                        // so "Name" with "Recruiter" shows "Name·Recruiter".
                        helper.setText(R.id.hrNameTv, hrIfno.getName() + (!TextUtils.isEmpty(hrIfno.getPosition()) ? "·" + hrIfno.getPosition() : ""));
                    }
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, which holds the same rows the list shows.
        JobIntentionList2Bean.RowsBean baseBean = (JobIntentionList2Bean.RowsBean) adapter.getData().get(position);
        if (baseBean != null && baseBean.getWorkPosition() != null) {
            // Nothing opens unless the row has a work position, because the detail screen is keyed
            // by its PK_WPID.
            JobDetail2Activity.launchActivity(getActivity(), -1, baseBean.getWorkPosition().getPK_WPID(), false, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    /**
     * Lets outside code ask for a reload: it reloads at once when the fragment is visible, or
     * otherwise sets the flag that onFragmentResume acts on.
     */
    public void outRefresh() {
        // 如果在前台，刷新
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        super.requestGetData(isCache);
        // Clearing the flag here means any request, however it was started, satisfies a pending
        // reload.
        waitingToRefreshFlg = false;

        HashMap<String, Object> map = RequestMapData.singleMap();
        // The text is stored as well as sent, which is the value onFragmentResume compares
        // against.
        searchText = ((CommSearchActivity) getActivity()).getSearchText();
        map.put("Search", searchText);
        map.put("RegionCode", paramHolder.RegionID);
        if (multiFilterHolder2 != null && multiFilterHolder2.workNature != null) {
            map.put("WorkNature", multiFilterHolder2.workNature.getValue());
        }
        // salaryIndex of zero or more means a salary range was picked, and its minimum and maximum
        // are sent as two keys.
        if (multiFilterHolder2 != null && multiFilterHolder2.salaryIndex >= 0) {
            map.put("MinSalary", multiFilterHolder2.salary.getValue().getMinSalary());
            map.put("MaxSalary", multiFilterHolder2.salary.getValue().getMaxSalary());
        }
        if (multiFilterHolder2 != null && multiFilterHolder2.degree != null) {
            map.put("DegreeLevel", multiFilterHolder2.degree.getValue());
        }
        if (multiFilterHolder2 != null && multiFilterHolder2.workExp != null) {
            map.put("WorkTime", multiFilterHolder2.workExp.getValue());
        }
        if (multiFilterHolder3 != null && multiFilterHolder3.profession != null) {
            map.put("Profession", multiFilterHolder3.profession.getValue());
        }
        if (multiFilterHolder3 != null && multiFilterHolder3.entNature != null) {
            map.put("Nature", multiFilterHolder3.entNature.getValue());
        }
        if (multiFilterHolder3 != null && multiFilterHolder3.financing != null) {
            map.put("Capital", multiFilterHolder3.financing.getValue());
        }
        if (multiFilterHolder3 != null && multiFilterHolder3.scale != null) {
            map.put("Scale", multiFilterHolder3.scale.getValue());
        }
        map.put("Sort", paramHolder.Sort);
        // page counts pages already loaded, so page 0 requests PageIndex 1, and success raises
        // page to 1 so the next load asks for PageIndex 2.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahRecruit/OpenService/V2/WorkPosition/SearchWork", map, JobIntentionList2Bean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String tag) {
                        swipeStopRefreshing();
                        // 保存搜索内容
                        ((CommSearchActivity) getActivity()).doRecordSearchText();
                        JobIntentionList2Bean jobIntentionBean = (JobIntentionList2Bean) data;
                        if (jobIntentionBean != null) {
                            // page advances whenever a body arrives, even when it contains no
                            // rows.
                            page++;
                            if (jobIntentionBean.getData() != null) {
                                // curTotal keeps the server's total count; it is left as it was
                                // when the response has no data object.
                                curTotal = jobIntentionBean.getData().getTotal();
                            }
                            if (jobIntentionBean.getData() != null && jobIntentionBean.getData().getRows() != null) {
                                onLoadDataResult(jobIntentionBean.getData().getRows());
                            } else {
                                // A missing row list is passed on as an empty list, so the base
                                // list still gets a result for this page.
                                onLoadDataResult(new ArrayList<JobIntentionList2Bean.RowsBean>());
                            }
                            emptyListProcess();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        swipeStopRefreshing();
                        // A toast is shown only when the error was not already handled centrally,
                        // which avoids a second message for the same failure.
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                        emptyListProcess();
                    }
                });
    }

    /**
     * A plain holder of request values whose Sort defaults to the comprehensive order, 0.
     */
    public static class ParamHolder {
        public String Degree;
        public String Experience;
        public String RegionID;
        public String Salary;
        public String Type;
        public int Sort = 0;
    }
}
