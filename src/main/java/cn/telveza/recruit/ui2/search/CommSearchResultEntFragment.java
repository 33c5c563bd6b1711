/*
 * Shows enterprise search results as a paged list under a header with four selectors: region,
 * company filters, requirement filters and sort order. The selectors write into fragment state
 * (paramHolder, filterParams3, filterParams4), and requestGetData combines that state with the
 * host activity's search text to build each page request. Responses go through onSuccess into the
 * base list's onLoadDataResult, and InnerAdapter draws each row with its related enterprises and
 * with position cards built by addJobItemView. A region pick is posted as a CommonSearchEvent,
 * which this fragment also subscribes to. Most changes only set a pending refresh that
 * onFragmentResume carries out, and getActivity() is cast to CommSearchActivity throughout.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import cn.telveza.recruit.bean.job.CommSearchEnterpriseBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.filter.filter3.MultiFilterActivity3;
import cn.telveza.recruit.filter.filter3.MultiFilterParamHolder3;
import cn.telveza.recruit.filter.filter4.MultiFilterActivity4;
import cn.telveza.recruit.filter.filter4.MultiFilterParamHolder4;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link CommSearchResultEntFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommSearchResultEntFragment extends BaseListFragment<CommSearchEnterpriseBean.RowsBean> {
    /**
     * Bundle keys that newInstance writes its two arguments under.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request codes that onActivityResult uses to tell the three launched pickers apart, so they
     * must stay distinct.
     */
    private static final int REQUEST_CITY_SELECT = 610;
    private static final int REQUEST_FILTER4 = 614;
    private static final int REQUEST_FILTER3 = 613;


    /**
     * Holds the region code and sort order across refreshes; requestGetData reads only RegionID
     * and Sort from it.
     */
    private final ParamHolder paramHolder = new ParamHolder();

    /**
     * Results of the two filter screens; each stays null until a result arrives, and
     * requestGetData skips a null holder or null field.
     */
    private MultiFilterParamHolder4 filterParams4;
    private MultiFilterParamHolder3 filterParams3;

    /**
     * Search text sent with the most recent request; onFragmentResume compares it with the host's
     * current text to detect a new query.
     */
    private String searchText;

    /**
     * Kept as a field so the activity result handler and the event handler can rewrite the region
     * label after initView.
     */
    private TextView addressTv;

    /**
     * Ids of the last picked region, handed back to the city selector so it can open on the
     * current choice.
     */
    private String provinceId, cityId, districtId;

    public CommSearchResultEntFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommSearchResultEntFragment.
     */
    public static CommSearchResultEntFragment newInstance(String param1, String param2) {
        CommSearchResultEntFragment fragment = new CommSearchResultEntFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<CommSearchEnterpriseBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter starts with an empty list; rows arrive later through onLoadDataResult.
        return new InnerAdapter(R.layout.comm_search_list_enterprise,
                new ArrayList<>());
    }

    /**
     * Builds the header into top_header_fl, wires the four selectors, sets the starting region and
     * pushes the list below the header.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mRvContentList.setHasFixedSize(false);

        top_header_fl.setVisibility(View.VISIBLE);
        // Clearing first keeps a second header from stacking up when initView runs again on an
        // existing container.
        top_header_fl.removeAllViews();

        final LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R
                .layout.comm_search_list_job_header, top_header_fl, false);


        RelativeLayout addressRl = headerLayout.findViewById(R.id.addressRl);
        RelativeLayout entRl = headerLayout.findViewById(R.id.entRl);
        RelativeLayout filterRl = headerLayout.findViewById(R.id.filterRl);
        RelativeLayout sortRl = headerLayout.findViewById(R.id.sortRl);

        addressTv = headerLayout.findViewById(R.id.addressTv);
        TextView entTv = headerLayout.findViewById(R.id.entTv);
        TextView filterTv = headerLayout.findViewById(R.id.filterTv);
        TextView sortTv = headerLayout.findViewById(R.id.sortTv);

        addressTv.setText("区域");
        filterTv.setText("要求");
        entTv.setText("公司");
        // Sort 0 goes with the first label, matching setSortRecommend, so the label and the value
        // sent agree before any dialog choice.
        paramHolder.Sort = 0;
        sortTv.setText("推荐");

        addressRl.setOnClickListener(this::openCitySelector);
        filterRl.setOnClickListener(this::openFilter4);
        entRl.setOnClickListener(this::openFilter3);
        sortRl.setOnClickListener(v -> {
            showSortDialog(sortTv, v);
        });

        top_header_fl.addView(headerLayout);
        top_header_fl.setBackgroundColor(Color.WHITE);

        // The starting region comes from the host's City2 when it has one; otherwise a fixed
        // default label and region code are used. If the host is null or finishing, RegionID stays
        // null.
        final CommSearchActivity commSearchActivity = (CommSearchActivity) getActivity();
        if (commSearchActivity != null && !commSearchActivity.isFinishing()) {
            City2 city2 = commSearchActivity.getCity2();
            if (city2 != null) {
                addressTv.setText(city2.getName());
                paramHolder.RegionID = city2.getCode();
            }
            else {
                addressTv.setText("石家庄");
                paramHolder.RegionID = "202005281504232310000000000000000040";
            }
        }

        // The header's height is zero until it has been laid out, so the refresh layout's top
        // margin is set in the first global layout pass. The listener then removes itself so this
        // runs once.
        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams swlParam = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
                swlParam.setMargins(0, headerLayout.getHeight(), 0, 0);
                mSwRefresh.setLayoutParams(swlParam);
                headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setEmptyViewByType(20);
    }


    /**
     * Opens a bottom dialog with four sort choices. Each choice sets Sort to 0 to 3, relabels the
     * header and refreshes at once instead of deferring, then closes the dialog.
     */
    private void showSortDialog(TextView sortTv, View v) {
        DialogUtil.showBottomDialog(getContext(), R.layout.dialog_comm_search_enterprise_sort, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog dialog) {
                TextView suggestJobTv = view.findViewById(R.id.suggestJobTv);
                TextView muchJobTv = view.findViewById(R.id.muchJobTv);
                TextView hasPhoTv = view.findViewById(R.id.hasPhoTv);
                TextView bigLaoTv = view.findViewById(R.id.bigLaoTv);

                suggestJobTv.setOnClickListener(v -> {
                    setSortRecommend(sortTv, dialog, v);
                });
                muchJobTv.setOnClickListener(v -> {
                    setSortMoreJobs(sortTv, dialog, v);
                });
                hasPhoTv.setOnClickListener(v -> {
                    setSortHasPhoto(sortTv, dialog, v);
                });
                bigLaoTv.setOnClickListener(v -> {
                    setSortBigBoss(sortTv, dialog, v);
                });
            }

            @Override
            public void onDialogClosed(View view, Dialog dialog) {

            }

            // Sort and the label are changed before onRefresh so the new request already carries
            // the value. For example, picking the second choice sends Sort 1 on the next request.
            private void setSortRecommend(TextView sortTv, Dialog dialog, View v) {
                CommSearchResultEntFragment.this.paramHolder.Sort = 0;
                sortTv.setText("推荐");
                onRefresh();
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            private void setSortMoreJobs(TextView sortTv, Dialog dialog, View v) {
                CommSearchResultEntFragment.this.paramHolder.Sort = 1;
                sortTv.setText("职位多");
                onRefresh();
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            private void setSortHasPhoto(TextView sortTv, Dialog dialog, View v) {
                CommSearchResultEntFragment.this.paramHolder.Sort = 2;
                sortTv.setText("有照片");
                onRefresh();
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            private void setSortBigBoss(TextView sortTv, Dialog dialog, View v) {
                CommSearchResultEntFragment.this.paramHolder.Sort = 3;
                sortTv.setText("有大佬");
                onRefresh();
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Passes the current filterParams3, possibly null, and the host's shared filter holder; the
     * result comes back under REQUEST_FILTER3.
     */
    private void openFilter3(View v) {
        CommSearchActivity.MultiFilterHolder holder = ((CommSearchActivity) getActivity()).getMultiFilterHolder();
        MultiFilterActivity3.launchActivity(this, REQUEST_FILTER3, filterParams3, holder);
    }


    /**
     * The three ids may be null before any selection, for example when the region came from the
     * host's City2 instead.
     */
    private void openCitySelector(View v) {
        CitySelectorDistrictActivity.launchActivity(this, REQUEST_CITY_SELECT, provinceId, cityId, districtId);
    }

    /**
     * Any result code other than RESULT_OK is ignored, so backing out of a picker leaves the
     * current filters and region as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Handles the region picker. A provinceId equal to the empty string clears all three ids
        // and RegionID and shows the nationwide label. Otherwise the district id becomes RegionID
        // and the district name becomes the label.
        if (requestCode == REQUEST_CITY_SELECT  && data != null) {
            SelectedCityInfoBean selectedCityInfo = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");

            if (selectedCityInfo != null) {
                provinceId = selectedCityInfo.getProvinceId();

                String cityName = "全国";
                if (TextUtils.equals(provinceId, "")) {
                    cityId = "";
                    districtId = "";
                    paramHolder.RegionID = "";
                    cityName = "全国";
                    addressTv.setText("全国");
                }
                else {
                    // 只取区域id
                    cityId = selectedCityInfo.getCityId();
                    districtId = selectedCityInfo.getDistrictId();
                    paramHolder.RegionID = districtId;
                    cityName = selectedCityInfo.getDistrictName();
                    addressTv.setText(cityName);
                }


                // The refresh is deferred to the next resume. The event below also reaches this
                // fragment's own subscriber, which sets the same state again and copies the region
                // into the host.
                waitingToRefreshFlg = true;
                if (!TextUtils.equals(provinceId, "")) {
                    cityName = selectedCityInfo.getDistrictName();
                }
                // Every subscriber receives the chosen name and ids; this fragment is one of them
                // because openEventBus returns true.
                EventBus.getDefault().post(new CommonSearchEvent(cityName, cityId, districtId));
            }
        }
        else if (requestCode == REQUEST_FILTER4 && data != null) {
            // The extra is assigned even when it is null, which drops the previous filter. Only a
            // non-null result schedules a refresh.
            this.filterParams4 = (MultiFilterParamHolder4) data.getSerializableExtra("multi_filter4_result");
            if (this.filterParams4 != null) {
                setWaitToRefresh();
            }
        }
        else if (requestCode == REQUEST_FILTER3 && data != null) {
            this.filterParams3 = (MultiFilterParamHolder3) data.getSerializableExtra("multi_filter3_result");
            if (this.filterParams3 != null) {
                setWaitToRefresh();
            }
        }
    }

    /**
     * Runs on the main thread because it writes to addressTv. It copies the event's region into
     * the fragment and, through City2, into the host, so a later initView starts from the same
     * region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {
        cityId = event.cityId;
        districtId = event.DistrictId;
        addressTv.setText(event.cityName);
        paramHolder.RegionID = event.DistrictId;

        City2 city2 = new City2();
        city2.setName(event.cityName);
        city2.setCode(districtId);

        final CommSearchActivity commSearchActivity = (CommSearchActivity) getActivity();
        if (commSearchActivity != null && !commSearchActivity.isFinishing()) {
            commSearchActivity.setCity2(city2);
        }

        setWaitToRefresh();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * There are three cases. An empty adapter always refreshes. A pending flag refreshes.
     * Otherwise a refresh happens only when the host's search text differs from the text last
     * sent; for example, a list loaded for "a" reloads on resume once the host holds "b".
     */
    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstResume, isViewDestroyed);
        if ((this.baseQuickAdapter != null) && this.baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
        else {
            if (waitingToRefreshFlg) {
                onRefresh();
            }
            else {
                if (getActivity() instanceof CommSearchActivity) {
                    if (!TextUtils.equals(((CommSearchActivity) getActivity()).getSearchText(), searchText)) {
                        onRefresh();
                    }
                }
            }
        }
    }

    /**
     * Builds the request map for one page. searchText is captured here so the resume check
     * compares against what was actually requested.
     */
    @Override
    protected void requestGetData(boolean isLoadTop) {
        super.requestGetData(isLoadTop);

        HashMap<String, Object> map = RequestMapData.singleMap();
        this.searchText = ((CommSearchActivity) getActivity()).getSearchText();
        map.put("Search", searchText);

        // RegionID can be the empty string after a nationwide pick, or null if initView found no
        // usable host.
        map.put("RegionCode", paramHolder.RegionID);
        // Each optional filter is added only when its holder and its field are both non-null, so
        // keys the user never set are left out of the map.
        if (filterParams4 != null) {
            if (filterParams4.entFoundTime != null) {
                map.put("Age", filterParams4.entFoundTime.getValue());
            }
        }
        if (filterParams4 != null) {
            if (filterParams4.registerCapital != null) {
                map.put("RegCapital", filterParams4.registerCapital.getValue());
            }
        }
        if (filterParams3 != null) {
            if (filterParams3.profession != null) {
                map.put("Profession", filterParams3.profession.getValue());
            }
        }
        if (filterParams3 != null) {
            if (filterParams3.entNature != null) {
                map.put("Nature", filterParams3.entNature.getValue());
            }
        }
        if (filterParams3 != null) {
            if (filterParams3.financing != null) {
                map.put("Capital", filterParams3.financing.getValue());
            }
        }
        if (filterParams3 != null) {
            if (filterParams3.scale != null) {
                map.put("Scale", filterParams3.scale.getValue());
            }
        }
        map.put("Sort", paramHolder.Sort);


        // page is increased only after a successful response, so the index sent is one more than
        // it. For example, page 2 requests PageIndex 3, and a failed load asks for the same page
        // again.
        map.put("PageIndex", (page + 1));
        map.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahRecruit/OpenService/V2/WorkPosition/SearchEnterprise",
                map,
                CommSearchEnterpriseBean.class,
                new RequestApi.HttpCallback() {

                    @Override
                    public void onSuccess(Object resBean, String type) {
                        // The spinner stops before anything else on both paths. The host is asked
                        // to record the search text only after a success.
                        swipeStopRefreshing();
                        ((CommSearchActivity) getActivity()).doRecordSearchText();
                        CommSearchEnterpriseBean bean = (CommSearchEnterpriseBean) resBean;
                        // A null bean skips everything below, so page does not advance and
                        // emptyListProcess is not called.
                        if (bean != null) {
                            page++;
                            if (null != bean.getData()) {
                                // Keeps the server's total separately from the rows.
                                curTotal = bean.getData().getTotal();
                            }
                            if (bean.getData() != null && bean.getData().getRows() != null) {
                                onLoadDataResult(bean.getData().getRows());
                            }
                            else {
                                // A response without rows is handed on as an empty list so the
                                // base class still completes the load.
                                onLoadDataResult(new ArrayList<CommSearchEnterpriseBean.RowsBean>());
                            }
                            emptyListProcess();
                        }
                    }

                    @Override
                    public void onFail(int failCode, String errMsg, boolean unifiedHandled) {
                        swipeStopRefreshing();
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort(errMsg);
                        }
                        emptyListProcess();
                    }
                });
    }

    @Override
    protected void onRequestSuccess(Object resBean, String type) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the enterprise detail screen by PK_EID; rows without an enterprise do nothing on
        // click.
        CommSearchEnterpriseBean.RowsBean dataBean = (CommSearchEnterpriseBean.RowsBean) adapter.getData().get(position);
        if (dataBean != null && dataBean.getEnterprise() != null) {
            EnterpriseDetail2Activity.launchActivity(getActivity(), -1, dataBean.getEnterprise().getPK_EID());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Lets other code ask for a reload. It refreshes now if the fragment is visible; otherwise it
     * sets the pending flag that onFragmentResume acts on.
     */
    public void outRefresh() {
        if (isFragmentVisible()) {
            onRefresh();
        }
        else {
            setWaitToRefresh();
        }
    }

    /**
     * An inner class rather than a static one, so convert can call the fragment's addJobItemView.
     */
    public class InnerAdapter extends BaseQuickAdapter<CommSearchEnterpriseBean.RowsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<CommSearchEnterpriseBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommSearchEnterpriseBean.RowsBean item) {
            LinearLayout entAboutLl = helper.getView(R.id.entAboutLl);
            TextView allEntLabelTv = helper.getView(R.id.allEntLabelTv);
            HorizontalScrollView entAboutHsv = helper.getView(R.id.entAboutHsv);
            LinearLayout entAboutPositionLl = helper.getView(R.id.entAboutPositionLl);
            final EnterpriseDTO enterprise = item.getEnterprise();

            if (enterprise != null) {
                helper.setText(R.id.entNameTv, StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()));
                ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.entAvatarIv), enterprise.getLogo());
            }


            // 相关企业
            List<CommSearchEnterpriseBean.RelatedEnterpriseBean> relatedEnterprise = item.getRelatedEnterprise();

            entAboutLl.removeAllViews();

            // A null or empty related list hides the label and the horizontal scroller. Otherwise
            // each entry gets its own inflated view with a logo and an abbreviation.
            if (relatedEnterprise == null || relatedEnterprise.isEmpty()) {
                allEntLabelTv.setVisibility(View.GONE);
                entAboutHsv.setVisibility(View.GONE);
            }
            else {
                allEntLabelTv.setVisibility(View.VISIBLE);
                entAboutHsv.setVisibility(View.VISIBLE);
                for (int i = 0; i < relatedEnterprise.size(); i++) {
                    CommSearchEnterpriseBean.RelatedEnterpriseBean relatedEnterpriseBean = relatedEnterprise.get(i);


                    // Inflated with attachToRoot false and then added explicitly, so the child
                    // takes its layout params from entAboutLl.
                    View relatedEntItemView = LayoutInflater.from(mContext).inflate(R.layout.comm_search_list_enterprise_related, entAboutLl, false);
                    ImageView relatedLogoIv = relatedEntItemView.findViewById(R.id.relatedLogoIv);
                    TextView relatedEntNameTv = relatedEntItemView.findViewById(R.id.relatedEntNameTv);

                    ImageLoaderHelper.loadEnterpriseLogo(mContext, relatedLogoIv, relatedEnterpriseBean.getLogo());
                    entAboutLl.addView(relatedEntItemView);

                    relatedEntNameTv.setText(relatedEnterpriseBean.getAbbreviation());
                }
            }


            // A null position list hides the container, while an empty one leaves it visible with
            // no cards. Entries with a null bean or a null WorkPosition are skipped, and the HR
            // part may be null.
            List<CommSearchEnterpriseBean.WorkPositionListBean> workPosition = item.getWorkPosition();
            entAboutPositionLl.removeAllViews();
            if (workPosition != null) {
                entAboutPositionLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < workPosition.size(); i++) {
                    CommSearchEnterpriseBean.WorkPositionListBean positionListBean = workPosition.get(i);
                    if (positionListBean != null) {
                        final WorkPositionDTO workPositionDto = positionListBean.getWorkPosition();
                        final HRDTO hrDto = positionListBean.getHR();
                        if (workPositionDto != null) {
                            addJobItemView(entAboutPositionLl, enterprise, workPositionDto, hrDto);
                        }
                    }
                }
            }
            else {
                entAboutPositionLl.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Inflates one job card into the given container and fills it from the position, the
     * enterprise and the HR data. The card is added last, after all fields are set.
     */
    private void addJobItemView(ViewGroup entAboutPositionLl,
                                EnterpriseDTO enterpriseDTO,
                                WorkPositionDTO workPositionDto,
                                HRDTO hrDto) {
        final View jobItemView = LayoutInflater.from(entAboutPositionLl.getContext()).inflate(R
                .layout.comm_layout_job_list_item, entAboutPositionLl, false);

        QMUIFrameLayout shadowView = jobItemView.findViewById(R.id.shadow_fl);
        // Rounds the card's shadow frame with a 5 dp radius converted to pixels.
        shadowView.setRadius(ConvertUtils.dp2px(5.0F), 0);


        TextView jobNameTv, nameScaleTv, jobSalaryTv, hrNameTv, jobAddressTv;
        FlowLayout welfareLabelFl;
        ImageView hrAvatarIv;

        jobNameTv = jobItemView.findViewById(R.id.jobNameTv);
        nameScaleTv = jobItemView.findViewById(R.id.nameScaleTv);
        welfareLabelFl = jobItemView.findViewById(R.id.welfareFlowLayout);
        jobSalaryTv = jobItemView.findViewById(R.id.jobSalaryTv);
        hrNameTv = jobItemView.findViewById(R.id.hrNameTv);
        hrAvatarIv = jobItemView.findViewById(R.id.hrAvatarIv);
        jobAddressTv = jobItemView.findViewById(R.id.addressTv);



        if (workPositionDto != null) {
            jobNameTv.setText(workPositionDto.getName());

            jobSalaryTv.setText(workPositionDto.getSalary());

            welfareLabelFl.removeAllViews();

            // Two label chips are always added, work time and then degree, even when a value is
            // empty.
            CustomLableLayout wl;
            wl = new CustomLableLayout(getContext());
            wl.setLabName(workPositionDto.getWorkTime());
            welfareLabelFl.addView(wl);


            wl = new CustomLableLayout(getContext());
            wl.setLabName(workPositionDto.getDegree());
            welfareLabelFl.addView(wl);

            // Formats the city together with a district part that StringUtil.emptyTestOther
            // chooses between a hyphen-prefixed district and an empty string.
            jobAddressTv.setText(jobItemView.getContext().getString(R.string.string_string , workPositionDto.getCity(),
                    StringUtil.emptyTestOther(workPositionDto.getDistrict(), "-" + workPositionDto.getDistrict(), "")));


            // Only cards with a position get a click listener; it opens the job detail for that
            // position.
            jobItemView.setOnClickListener(v -> launchJobDetail(workPositionDto,v));


        }

        // The enterprise name and scale line is filled only with an enterprise, and the HR
        // portrait and name only when HR data is present too.
        if (enterpriseDTO != null) {
            nameScaleTv.setText(jobItemView.getContext().getString(R.string.string_string,
                    StringUtil.emptyOther(enterpriseDTO.getAbbreviation(),enterpriseDTO.getName()),
                    " " + enterpriseDTO.getScale()));
            if (hrDto != null) {
                ImageLoaderHelper.loadPersonPortrait(getContext(), hrAvatarIv, hrDto.getHeadPortrait());
                hrNameTv.setText(jobItemView.getContext().getString(R.string.string_string, hrDto.getName(), StringUtil.emptyTestOther(hrDto.getPosition(), "·" + hrDto.getPosition(), "")));
            }
        }

        entAboutPositionLl.addView(jobItemView);
    }


    /**
     * Opens the job detail by PK_WPID with request code -1 and two false flags.
     */
    private void launchJobDetail(WorkPositionDTO workPositionDTO, View v) {
        JobDetail2Activity.launchActivity(getActivity(), -1, workPositionDTO.getPK_WPID(), false, false);
    }

    /**
     * Like openFilter3, but it passes the current filterParams4 and an extra argument of 1; the
     * result returns under REQUEST_FILTER4.
     */
    private void openFilter4(View filterRl) {
        CommSearchActivity.MultiFilterHolder holder = ((CommSearchActivity) getActivity()).getMultiFilterHolder();
        MultiFilterActivity4.launchActivity(this, REQUEST_FILTER4, filterParams4, 1, holder);
    }


    /**
     * Public fields named after request parameters; this fragment reads and writes only RegionID
     * and Sort.
     */
    public static class ParamHolder {
        public String Type;
        public String Degree;
        public String Experience;
        public String RegionID;
        public String Salary;
        public int Sort;
    }
}
