/*
 * Shows a paged list of job positions for one HR or one enterprise or school, with a four-tab
 * filter header pinned above the list. onCreate reads the type and ids from the arguments and
 * seeds the shared ParamHolder, and initView builds the header and wires each tab to a picker.
 * Picker choices come from a separate filter request held in filterBean, so a tab opens nothing
 * until that response has arrived. Confirming a picker writes into ParamHolder and calls
 * onRefresh, and requestGetData turns ParamHolder into the list request, choosing the endpoint and
 * id key by type. The list loads on resume or through forcePageRefresh, and only while the adapter
 * holds no rows.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.BottomListFilterBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrEntBottomListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.HRDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.MoneyUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 企业或HR的职位列表，带筛选头部
 */
public class BottomFilterFragment extends BaseListFragment<HrEntBottomListBean.RowsBean> {

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in one place must change in
     * the other, or the argument reads back as its default.
     */
    private static final String ARG_TYPE = "param3";
    private static final String ARG_ENT_ID = "param2";
    private static final String ARG_ID = "param1";

    /**
     * TYPE_ENT and TYPE_SCHOOL take the same enterprise path in isEnterpriseType; TYPE_HR and any
     * other value take the HR path.
     */
    public static final int TYPE_HR = 0;
    public static final int TYPE_ENT = 1;
    public static final int TYPE_SCHOOL = 2;
    private int type;
    private String eId;
    private String id;

    /**
     * Filter state sent with every list request. A field stays as last confirmed until a picker
     * overwrites it, and string fields never set by a picker go into the request map as null;
     * WorkTime starts at 0.
     */
    public static class ParamHolder {
        public String RegionCode;
        public String PositionID;
        public String ID;
        public String MinSalary;
        public String MaxSalary;
        public String DegreeLevel;
        public int WorkTime;
    }

    /**
     * Shared by the pickers, which write it, and requestGetData, which reads it; local maps named
     * params in the request methods hide this field, hence this.params there.
     */
    private final ParamHolder params = new ParamHolder();

    LinearLayout positionTab;
    LinearLayout workTimeTab;
    LinearLayout cityTab;
    LinearLayout salaryTab;

    private View headerView;

    private TextView positionNameTv;
    private TextView workTimeNameTv;
    private TextView cityNameTv;
    private TextView salaryNameTv;

    /**
     * Last confirmed position in each picker, passed back so the picker reopens on that choice;
     * each is an index into the matching filterBean list.
     */
    private int positionIndex = 0;
    private int workTimeIndex = 0;
    private int cityIndex = 0;
    private int salaryIndex = 0;

    /**
     * Null until the filter request succeeds; every picker returns early while it is null or its
     * list is empty.
     */
    private BottomListFilterBean filterBean;

    public BottomFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Collapses the host's app bar before a picker opens; for a host of any other class nothing
     * happens.
     */
    private void hideAppBarLayout() {
        if (getActivity() instanceof HRDetail2Activity) {
            ((HRDetail2Activity) getActivity()).toggleAppBarLayout(false);
        } else if (getActivity() instanceof EnterpriseDetail2Activity) {
            ((EnterpriseDetail2Activity) getActivity()).toggleAppBarLayout(false);
        }
    }

    /**
     * Loads the picker options. Both branches send PK_EID; the HR branch also sends PK_EAID. On
     * failure filterBean keeps its previous value, and the toast shows only when the error was not
     * already handled (isDealHandler false).
     */
    private void requestFilterData() {
        Map<String, Object> params = RequestMapData.singleMap();
        if (isEnterpriseType()) {
            params.put("PK_EID", eId);
        } else {
            params.put("PK_EID", eId);
            params.put("PK_EAID", id);
        }
        String url = "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionFilter";
        requestData(url, params, BottomListFilterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isDealHandler) {
                if (!isDealHandler) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object object, String tagMsg) {
                filterBean = (BottomListFilterBean) object;
            }
        });
    }

    /**
     * True for enterprise and school types; it picks the header layout, the id sent, the list
     * endpoint and whether the header reacts to scrolling.
     */
    private boolean isEnterpriseType() {
        return type == TYPE_ENT || type == TYPE_SCHOOL;
    }

    /**
     * The app bar is collapsed before the guard, so it collapses even when no options exist.
     * Titles are built in list order, so the position given to onConfirm indexes the same entry in
     * getPosition().
     */
    private void showPositionPicker(View view) {
        hideAppBarLayout();
        if (filterBean == null || filterBean.getData() == null || filterBean.getData().getPosition() == null || filterBean.getData().getPosition().isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < filterBean.getData().getPosition().size(); i++) {
            titles.add(filterBean.getData().getPosition().get(i).getName());
        }

        UtilChooseDayAlter.showSimpleAlertView(getActivity(), "职位", titles, positionIndex, new UtilChooseDayAlter.OnSimpleCallback() {
            @Override
            public void onConfirm(int position, String str) {
                positionIndex = position;
                params.PositionID = filterBean.getData().getPosition().get(position).getValue();
                positionNameTv.setText(str);
                // The new PositionID takes effect only through this reload.
                onRefresh();
            }

            @Override
            public void onSelect(int position, String str) {

            }
        });
    }

    /**
     * Same flow as the position picker, over the work-time options; their value is an int and goes
     * into WorkTime.
     */
    private void showWorkTimePicker(View view) {
        hideAppBarLayout();
        if (filterBean == null || filterBean.getData() == null || filterBean.getData().getWorkTime() == null || filterBean.getData().getWorkTime().isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < filterBean.getData().getWorkTime().size(); i++) {
            titles.add(filterBean.getData().getWorkTime().get(i).getName());
        }

        UtilChooseDayAlter.showSimpleAlertView(getActivity(), "经验", titles, workTimeIndex, new UtilChooseDayAlter.OnSimpleCallback() {
            @Override
            public void onConfirm(int position, String str) {
                workTimeIndex = position;
                params.WorkTime = filterBean.getData().getWorkTime().get(position).getValue();
                workTimeNameTv.setText(str);
                onRefresh();
            }

            @Override
            public void onSelect(int position, String str) {

            }
        });
    }

    /**
     * Same flow as the position picker, over the city options; the chosen value becomes
     * RegionCode.
     */
    private void showCityPicker(View view) {
        hideAppBarLayout();
        if (filterBean == null || filterBean.getData() == null || filterBean.getData().getCity() == null || filterBean.getData().getCity().isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < filterBean.getData().getCity().size(); i++) {
            titles.add(filterBean.getData().getCity().get(i).getName());
        }

        UtilChooseDayAlter.showSimpleAlertView(getActivity(), "城市", titles, cityIndex, new UtilChooseDayAlter.OnSimpleCallback() {
            @Override
            public void onConfirm(int position, String str) {
                cityIndex = position;
                params.RegionCode = filterBean.getData().getCity().get(position).getValue();
                cityNameTv.setText(str);
                onRefresh();
            }

            @Override
            public void onSelect(int position, String str) {

            }
        });
    }
    /**
     * Same flow as the other pickers, but each salary option carries a min and max pair, and the
     * tab label is rebuilt from the pair instead of the option title.
     */
    private void showSalaryPicker(View view) {
        hideAppBarLayout();
        if (filterBean == null || filterBean.getData() == null || filterBean.getData().getSalary() == null || filterBean.getData().getSalary().isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < filterBean.getData().getSalary().size(); i++) {
            titles.add(filterBean.getData().getSalary().get(i).getName());
        }

        UtilChooseDayAlter.showSimpleAlertView(getActivity(), "薪资", titles, salaryIndex, new UtilChooseDayAlter.OnSimpleCallback() {
            @Override
            public void onConfirm(int position, String str) {
                salaryIndex = position;
                params.MinSalary = filterBean.getData().getSalary().get(position).getValue().getMinSalary();
                params.MaxSalary = filterBean.getData().getSalary().get(position).getValue().getMaxSalary();
                // "0" for both bounds shows 全部; "0" only as the max shows an open range from the
                // min; otherwise both bounds show, each formatted by moneyDivideThou.
                if (TextUtils.equals(params.MinSalary,"0") && TextUtils.equals(params.MaxSalary,"0")){
                    salaryNameTv.setText("全部");
                }else if (TextUtils.equals(params.MaxSalary,"0")){
                    salaryNameTv.setText(String.format(Locale.CHINA,"%sK以上", MoneyUtil.moneyDivideThou(params.MinSalary)));
                }else {
                    salaryNameTv.setText(String.format(Locale.CHINA,"%sK-%sK",MoneyUtil.moneyDivideThou(params.MinSalary),MoneyUtil.moneyDivideThou(params.MaxSalary)));
                }

                onRefresh();
            }

            @Override
            public void onSelect(int position, String str) {

            }
        });
    }



    /**
     * Stores type and both ids under the argument keys; onCreate reads them back, so a fragment
     * built without this has type 0 (HR) and null ids.
     */
    public static BottomFilterFragment newInstance(int type, String eId, String id) {
        BottomFilterFragment fragment = new BottomFilterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_ENT_ID, eId);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built over the base class's dataList, so rows passed to onLoadDataResult
        // appear here.
        return new InnerAdapter(R.layout.item_bottom_list_layout, dataList);
    }

    class InnerAdapter extends BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<HrEntBottomListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        private void openJobDetail(HrEntBottomListBean.RowsBean item, View view) {
            JobDetail2Activity.launchActivity(getActivity(), -1, item.getWorkPosition().getPK_WPID(), false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HrEntBottomListBean.RowsBean item) {
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadowFl);
            // Rounds the card corners to 5dp; the second argument is passed as 0.
            shadowFl.setRadius(ConvertUtils.dp2px(5), 0);
            // A missing nested bean throws inside this block. The exception is printed, and the
            // row keeps the cleared text and no click listener.
            helper.setText(R.id.tv_job_name, "");
            helper.setText(R.id.tv_money, "");
            helper.setText(R.id.tv_job_need, "");
            shadowFl.setOnClickListener(null);
            try {
                helper.setText(R.id.tv_job_name, item.getWorkPosition().getName());
                helper.setText(R.id.tv_money, item.getWorkPosition().getSalary());
                // With an enterprise host, the line below the title comes from the host's detail
                // bean, so every row shows the same enterprise, and goodEntTv follows isWellknown.
                // With an HR host it comes from each row's own enterprise; other hosts leave it
                // empty.
                if (getActivity() instanceof EnterpriseDetail2Activity) {
                    EnterpriseDetailBean2 detailInfo = ((EnterpriseDetail2Activity) getActivity()).getDetailInfo();
                    if (detailInfo != null && detailInfo.getData() != null && detailInfo.getData().getEnterprise() != null) {
                        helper.setText(R.id.tv_job_need, StringUtil.emptyOther(detailInfo.getData().getEnterprise().getAbbreviation(), detailInfo.getData().getEnterprise().getName()) + " " + detailInfo.getData().getEnterprise().getScale());
                        helper.setGone(R.id.goodEntTv, detailInfo.getData().getEnterprise().isWellknown());
                    }
                } else if (getActivity() instanceof HRDetail2Activity) {
                    helper.setText(R.id.tv_job_need, StringUtil.emptyOther(item.getEnterprise().getAbbreviation(), item.getEnterprise().getName()) + " " + item.getEnterprise().getScale());
                }

                FlowLayout mUserFlowLayout = helper.getView(R.id.welfare_fl);
                List<String> labels = new ArrayList<>();
                labels.add(item.getWorkPosition().getWorkTime());
                labels.add(item.getWorkPosition().getDegree());
                // A position id containing "nkp" gets the extra 委托 tag after work time and degree.
                if (item.getWorkPosition().getPK_WPID().contains("nkp")) {
                    labels.add("委托");
                }
                IndexFragHelper.getInstance().addFlowItem(mContext, mUserFlowLayout, labels);
                helper.setOnClickListener(R.id.shadowFl, view -> openJobDetail(item, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getBgColor() {
        // Page background behind the list and header.
        return Color.parseColor("#f8f8f8");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Pull-to-refresh is off; reloads come from resume, forcePageRefresh and the filter
        // pickers.
        swipeEnable(false);

        View empty = View.inflate(getContext(), R.layout.gray_empty_view_layout, null);
        setNewEmptyView(empty);

        // Enterprise and school use one header layout and HR another; both must contain the
        // tab1–tab4 ids looked up below.
        headerView = View.inflate(getContext(), isEnterpriseType() ? R.layout.fragment_bottom_filter_header : R.layout.fragment_bottom_filter_header2, null);
        positionTab = headerView.findViewById(R.id.tab1Ll);
        workTimeTab = headerView.findViewById(R.id.tab2Ll);
        cityTab = headerView.findViewById(R.id.tab3Ll);
        salaryTab = headerView.findViewById(R.id.tab4Ll);

        positionNameTv = headerView.findViewById(R.id.tab1NameTv);
        workTimeNameTv = headerView.findViewById(R.id.tab2NameTv);
        cityNameTv = headerView.findViewById(R.id.tab3NameTv);
        salaryNameTv = headerView.findViewById(R.id.tab4NameTv);

        positionTab.setOnClickListener(view1 -> showPositionPicker(view1));
        workTimeTab.setOnClickListener(view1 -> showWorkTimePicker(view1));
        cityTab.setOnClickListener(view1 -> showCityPicker(view1));
        salaryTab.setOnClickListener(view1 -> showSalaryPicker(view1));


        // The header sits in top_header_fl above the list, not inside it; the list gets the same
        // 45dp top padding so its first row starts below the header, and the two values must
        // match.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(45)));
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();
        top_header_fl.addView(headerView);

        mRvContentList.setPadding(0, ConvertUtils.dp2px(45), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
            eId = getArguments().getString(ARG_ENT_ID);
            id = getArguments().getString(ARG_ID);
        }
        // The list request sends eId for enterprise and school and id for HR. RegionCode starts as
        // an empty string while the other string filters start null.
        params.ID = isEnterpriseType() ? eId : id;
        params.RegionCode = "";
    }

    @Override
    protected void onFragmentResume(boolean isFirstInit, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstInit, isViewDestroyed);
        // Loading only while the adapter is empty keeps rows and chosen filters when the tab is
        // shown again.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onPageRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        super.requestGetData(isRefresh);
        // Builds the list request from the ParamHolder field; this local map hides it, hence
        // this.params.
        Map<String, Object> params = RequestMapData.singleMap();
        if (isEnterpriseType()) {
            params.put("PK_EID", this.params.ID);
        } else {
            params.put("PK_EAID", this.params.ID);
        }
        params.put("RegionCode", this.params.RegionCode);
        params.put("PositionID", this.params.PositionID);
        params.put("MinSalary", this.params.MinSalary);
        params.put("MaxSalary", this.params.MaxSalary);
        params.put("DegreeLevel", this.params.DegreeLevel);
        params.put("WorkTime", this.params.WorkTime);
        // page counts pages already loaded, so the request asks for the next one: after
        // onPageRefresh sets page to 0, PageIndex 1 is sent, and success stores 1, so the next
        // load sends 2.
        params.put("PageIndex", page + 1);
        params.put("PageSize", AppConstants.PAGE_COUNT);

        // The endpoint follows the same type test as the id key above, so an enterprise id never
        // goes to the HR endpoint.
        String url = isEnterpriseType() ? "NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionList" : "NoahRecruit/OpenService/V2/WorkPosition/HRPurposedList";
        requestData(url, params, HrEntBottomListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isDealHandler) {
                if (!isDealHandler) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                // On failure emptyListProcess still runs, so the list state is updated even with
                // no data.
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tagMsg) {
                // The page answered (not page++): two refreshes in flight, the tab's own load and the
                // host's forcePageRefresh, otherwise add the first page twice.
                page = (int) params.get("PageIndex");
                bottomList = (HrEntBottomListBean) object;
                if (bottomList != null && bottomList.getData() != null) {
                    // curTotal takes the server's total; an enterprise host also gets it as the
                    // count for its tab 1.
                    curTotal = bottomList.getData().getTotal();
                    if (getActivity() instanceof EnterpriseDetail2Activity) {
                        ((EnterpriseDetail2Activity) getActivity()).refreshMagicRightTopNumber(1, curTotal);
                    }
                }
                if (bottomList != null && bottomList.getData() != null && bottomList.getData().getRows() != null) {
                    // A missing data or rows object counts as an empty page, so onLoadDataResult
                    // still runs and paging state is updated.
                    onLoadDataResult(bottomList.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onRequestSuccess(Object object, String tagMsg) {
    }

    /**
     * Last list response, kept by the success callback.
     */
    private HrEntBottomListBean bottomList;

    /**
     * Reloads the filter options along with the list. The two requests run side by side, so the
     * pickers may still be empty right after the list appears.
     */
    private void onPageRefresh() {
        requestFilterData();
        page = 0;
        onRefresh();
    }

    /**
     * Entry point for the host activity; like onFragmentResume it reloads only while the adapter
     * is empty.
     */
    public void forcePageRefresh() {
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onPageRefresh();
        }
    }

    /**
     * For HR only, the header turns white when the offset fraction is at most 0.0005 and uses
     * comm_bg_color once scrolled. It reads headerView, so it must run only after initView.
     */
    public void updateScrollFraction(float verticalOffsetFraction) {
        if (!isEnterpriseType()) {
            headerView.setBackgroundColor(verticalOffsetFraction <= 0.0005f ? getResources().getColor(R.color.common_white_bg_color) : getResources().getColor(R.color.comm_bg_color));
        }
    }
}
