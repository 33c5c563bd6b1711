/*
 * Shows a paged list of job postings for one recruitment-fair hall, loads them from the
 * SpecialActivity GetJobList service and draws each row as a card with job, salary, company,
 * address, HR and tag details. onCreate reads the list type and hall key from the arguments, and
 * onViewCreated turns the type into a sort order and user coordinates. requestGetData builds one
 * request from the hall key, the parent fragment's filter holder and the page counter. The success
 * callback then advances the page and passes the rows to the base list logic. A refresh either
 * runs at once or waits, through waitingToRefreshFlg, until the fragment resumes while visible.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.graphics.Color;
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
import cn.telveza.recruit.bean.GetJobListBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.MtFilterChangedEvent;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.filter.filter.MultiFilterParamHolder1;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.meeting.MtParamHolder;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘会大厅底部职位列表
 */
public class MtHallJobBottomListFragment extends BaseListFragment<GetJobListBean.RowsBean> {

    /**
     * The adapter built in getBaseQuickAdapter; the same instance is returned to the base class.
     */
    private InnerAdapter adapter;

    /**
     * List type values passed to newInstance; onViewCreated maps 0 to order "Recommend", 1 to
     * "New" and any other value to "Distance".
     */
    public static final int TYPE_SUGGEST = 0;//推荐
    public static final int TYPE_NEWEST = 1;//最新
    public static final int TYPE_AROUND = 2;//附近

    /**
     * Bundle keys used by newInstance to write the arguments and by onCreate to read them back.
     */
    private static final String ARG_TYPE_KEY = "param1";
    private static final String ARG_PK_SAID_KEY = "param2";


    /**
     * Both come from the arguments in onCreate; with no arguments they stay 0 (TYPE_SUGGEST) and
     * null.
     */
    private int listType;
    private String pkSaid;

    /**
     * Set once in onViewCreated from listType and sent with every page request.
     */
    private String orderType;
    private double longitude;
    private double latitude;

    /**
     * One builder shared by every convert call, so each bind must clear it before use.
     */
    private final StringBuilderUtil addressBuilder = new StringBuilderUtil();

    /**
     * onViewCreated sets CityNo and PK_SAID here, and the filter event sets the filter fields; the
     * request reads PK_SAID and PageType from it.
     */
    private final MtParamHolder paramHolder = new MtParamHolder();

    public MtHallJobBottomListFragment() {
        // Required empty public constructor
    }

    /**
     * Casts the host to MtHallActivity, so this fragment must live in that activity. An invalid
     * color string makes Color.parseColor throw; the catch prints it and keeps the old background.
     */
    private void applyPageBgColor() {
        MtHallActivity activity = (MtHallActivity) getActivity();
        String colorStr = activity.getPageBgColor();
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                mRvContentList.setBackgroundColor(Color.parseColor(colorStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type 0:推荐 1:最新 2:附近
     * @return A new instance of fragment MtHallJobBottomListFragment.
     */
    public static MtHallJobBottomListFragment newInstance(int type, String pkSaid) {
        // The type and key go into the arguments bundle so they survive recreation and are read
        // back in onCreate.
        MtHallJobBottomListFragment fragment = new MtHallJobBottomListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_KEY, type);
        args.putString(ARG_PK_SAID_KEY, pkSaid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<GetJobListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Reads mRvContentList, so the list view must already exist when the base class asks for
        // the adapter.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        adapter = new InnerAdapter(R.layout.comm_layout_job_list_item, dataList);
        return adapter;
    }

    @Override
    protected int getBgColor() {
        // A fixed background color handed to the base class; applyPageBgColor may later override
        // the list's own background.
        return Color.parseColor("#14071B");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults.
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_TYPE_KEY);
            pkSaid = getArguments().getString(ARG_PK_SAID_KEY);
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int errorCode, String object, String tag) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onFragmentResume(boolean isFirstLoad, boolean isViewNotDestroyed) {
        //当父级fragment不可见时 直接返回
        if (getParentFragment() != null && !((LifecycleFragment) getParentFragment()).isFragmentVisible()) {
            return;
        }
        if (isFirstLoad && baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        } else if (waitingToRefreshFlg) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        }
    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMtFilterChangedEvent(MtFilterChangedEvent event) {
        // Copies the filter values into paramHolder and refreshes at once, whether or not the
        // fragment is visible.
        if(event == null)return;
        String ProfessionID = event.getProfessionID();
        String Nature = event.getNature();
        int Scale = event.getScale();
        String MinSalary = event.getMinSalary();
        String MaxSalary = event.getMaxSalary();
        int TimeSearchType = event.getDate();
        paramHolder.ProfessionID = ProfessionID;
        paramHolder.Nature = Nature;
        paramHolder.Scale = Scale;
        paramHolder.MinSalary = MinSalary;
        paramHolder.MaxSalary = MaxSalary;
        paramHolder.TimeSearchType = TimeSearchType;
        onRefresh();
    }

    /**
     * 城市变更
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent e) {
        // City changes go through the base helper instead of refreshing here.
        clearDataAndWaitToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent e) {
        // Handled the same way as a city change.
        clearDataAndWaitToRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off; loads start only from code paths such as resume, events and
        // outerRefreshData.
        mSwRefresh.setEnabled(false);

        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        // With no location or an empty city code, CityNo falls back to a fixed code.
        if (locationInfoBean != null && !TextUtils.isEmpty(locationInfoBean.getCityCode())) {
            paramHolder.CityNo = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
        } else {
            paramHolder.CityNo = "130100";
        }
        paramHolder.PK_SAID = pkSaid;

        // Recommend and New lists send zero coordinates. Distance uses the current location, or
        // fixed latitude 38 and longitude 114 when none is known.
        switch (listType) {
            case TYPE_SUGGEST:
            case TYPE_NEWEST:
                latitude = 0;
                longitude = 0;
                break;
            default:
                LocationInfoBean infoBean = NoahLocationManager.getInstance().getLocationInfoBean();

                if (infoBean != null) {
                    latitude = infoBean.getLatitude();
                    longitude = infoBean.getLongitude();
                } else {
                    latitude = 38;
                    longitude = 114;
                }
                break;
        }
        // For example, type 2 gives orderType "Distance" and real coordinates.
        if (listType == TYPE_SUGGEST) {
            orderType = "Recommend";
        } else if (listType == TYPE_NEWEST) {
            orderType = "New";
        } else {
            orderType = "Distance";
        }

        //套壳逻辑 页面背景色
        applyPageBgColor();

        //自定义空数据样式
        View emptyView = View.inflate(getContext(), R.layout.empty_view_transparent_layout, null);
        // Replaces the default empty view with a transparent layout.
        setNewEmptyView(emptyView);
    }

    /**
     * Runs at once when attached and visible. Otherwise it sets the flag so the next
     * onFragmentResume performs the refresh.
     */
    public void outerRefreshData() {
        if (isAdded() && isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_SAID", paramHolder.PK_SAID);
        // Filters come only when the fragment is nested, and the parent must be
        // MtHallBottomFragment. Without a parent only PK_SAID and the paging fields are sent, with
        // no coordinates or OrderType.
        if (getParentFragment() != null) {
            MtHallBottomFragment fragment = (MtHallBottomFragment) getParentFragment();
            MultiFilterParamHolder1 holder1 = fragment.getMultiFilterParamHolder1();
            if (holder1.Industry != null) {
                map.put("ProfessionID", holder1.Industry.getValue());
            }
            if (holder1.Scale != null) {
                map.put("Scale", holder1.Scale.getValue());
            }
            if (holder1.Nature != null) {
                map.put("Nature", holder1.Nature.getValue());
            }
            // CityNo is sent as a constant literal, not paramHolder.CityNo.
            map.put("CityNo", "202005281504232310000000000000000040");
            if (holder1.Salary != null) {
                // One Salary choice supplies both bounds.
                map.put("MinSalary", holder1.Salary.getValue().getMinSalary());
                map.put("MaxSalary", holder1.Salary.getValue().getMaxSalary());
            }
            map.put("UserLng", longitude);
            map.put("UserLat", latitude);
            map.put("OrderType", orderType);

            if (holder1.TimeSearchType != null) {
                map.put("TimeSearchType", holder1.TimeSearchType.getValue());
            }
            map.put("WorkPositionName", holder1.searchText);
        } //if

        // page counts the pages already loaded and only grows on success. The first request sends
        // PageIndex 1, and a failed page is retried with the same index.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        map.put("PageType", paramHolder.PageType);

        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetJobList", map, GetJobListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                page++;
                GetJobListBean listBean = (GetJobListBean) object;
                if (listBean != null && listBean.getData() != null) {
                    // A missing data block leaves the previous curTotal in place.
                    curTotal = listBean.getData().getTotal();
                }

                if (listBean != null && listBean.getData() != null && listBean.getData().getRows() != null
                        && !listBean.getData().getRows().isEmpty()) {

                    // Missing or empty rows are passed as an empty list so the base class still
                    // records that this load finished.
                    onLoadDataResult(listBean.getData().getRows());

                } else {
                    onLoadDataResult(new ArrayList<GetJobListBean.RowsBean>());
                }

                emptyListProcess();
            }

            @Override
            public void onFail(int err_code, String err_msg, boolean isHandle) {
                statusLayoutHidden();
                if (!isHandle) {
                    ToastUtils.showToastShort(err_msg);
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Left empty; card taps are wired per item in convert through the shadow_fl listener.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void setLoadingView() {
        setLoadingView(R.layout.shining_loading_view_black);
    }

    /**
     * An inner class, so it uses the fragment's activity, resources and shared addressBuilder.
     */
    class InnerAdapter extends BaseQuickAdapter<GetJobListBean.RowsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<GetJobListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        private void openJobDetail(WorkPositionDTO workPosition, View v) {
            // Opens the detail screen by the position's PK_WPID; the other arguments are passed as
            // they stand.
            JobDetail2Activity.launchActivity(getActivity(), -1, workPosition.getPK_WPID(), false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GetJobListBean.RowsBean item) {

            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            // Radius and shadow are set on every bind, in pixels converted from 5 dp.
            shadowFl.setRadiusAndShadow(ConvertUtils.dp2px(5), getResources().getColor(R.color.common_gray_shadow_color), 0.3f);
            shadowFl.setShadowElevation(ConvertUtils.dp2px(5));

            WorkPositionDTO workPositionDTO = item.getWorkPosition();
            // Name, salary and the click listener are set only when the item has a work position.
            if (workPositionDTO != null) {
                helper.setText(R.id.jobNameTv, workPositionDTO.getName());
                helper.setText(R.id.jobSalaryTv, workPositionDTO.getSalary());
                helper.setOnClickListener(R.id.shadow_fl, v -> openJobDetail(workPositionDTO, v));
            }
            //套壳逻辑
            MtHallActivity activity = (MtHallActivity) getActivity();
            // The salary text takes the host activity's button color; an invalid string is caught
            // and the layout color stays.
            String colorStr = activity.getBtnColor();
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    helper.setTextColor(R.id.jobSalaryTv, Color.parseColor(colorStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            EnterpriseDTO enterprise = item.getEnterprise();
            if (enterprise != null) {
                // Company name and scale joined by a single space.
                String nameAndScale = enterprise.getName() + " " + enterprise.getScale();
                helper.setText(R.id.nameScaleTv, TextUtils.isEmpty(nameAndScale) ? "" : nameAndScale);
                //多级判断 市-区

                addressBuilder.clearContent();
                addressBuilder.appendWithTail(enterprise.getCity(), "-").appendWithTail(enterprise.getDistrict(), "-");
                addressBuilder.cutTail("-");
                helper.setText(R.id.addressTv, addressBuilder.toString());
            }
            HRDTO hr = item.getHR();
            // Empty defaults mean an item with no HR still loads the portrait and sets the name
            // text, with empty values.
            String name_pos_str = "";
            String image = "";

            if (hr != null) {
                image = hr.getHeadPortrait();
                name_pos_str = StringUtil.concatEmptyOther(hr.getName(), "\u00b7", hr.getPosition());
            }
            ImageLoaderHelper.loadPersonPortrait(MtHallJobBottomListFragment.this.getContext(), helper.<ImageView>getView(R.id.hrAvatarIv), image);
            helper.setText(R.id.hrNameTv, name_pos_str);

            FlowLayout flowLayout = helper.getView(R.id.welfareFlowLayout);
            flowLayout.setVisibility(View.VISIBLE);
            // Old labels are removed first because recycled views keep their children.
            flowLayout.removeAllViews();
            flowLayout.setHorizontalSpacing(0);
            flowLayout.setVerticalSpacing(0);

            // Adds two labels, work time then degree, each with a 10 dp right margin and no
            // spacing set by the layout.
            int dp_10 = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
            if (workPositionDTO != null) {
                CustomLableLayout customLableLayout;
                customLableLayout = new CustomLableLayout(MtHallJobBottomListFragment.this.getContext());
                customLableLayout.setLabName(item.getWorkPosition().getWorkTime());
                customLableLayout.setItemMargin(0, 0, dp_10, 0);
                flowLayout.addView(customLableLayout);
                customLableLayout = new CustomLableLayout(MtHallJobBottomListFragment.this.getContext());
                customLableLayout.setLabName(item.getWorkPosition().getDegree());
                customLableLayout.setItemMargin(0, 0, dp_10, 0);
                flowLayout.addView(customLableLayout);
            }
        }
    }
}
