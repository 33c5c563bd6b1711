/*
 * Shows a paged list of job fairs with three single-choice tabs, a filter screen, favourite
 * toggling per row and an advertising banner above the list. initView sets the default parameters,
 * builds the adapter and starts both the location lookup and the first page request.
 * loadJobFairList builds each request from filterHolder and paramHolder, drops stale answers by
 * comparing listRequestSeq, and hands rows to onLoadDataResult, which replaces or appends them
 * depending on currentPage. A location fix fills regionNo, which loadAdSpaces sends to fetch
 * banner material. That material is cached in SaveUserData and, together with the native ad kept
 * in adList, drawn by refreshBanner.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.ADSuyiConstant;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MtAirRecruitBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.filter.filter5.MultiFilterActivity5;
import cn.telveza.recruit.filter.filter5.MultiFilterParamHolder5;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/// 用户-【招聘会】-子列表
public class UserJobfairChild1Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Views bound from the layout returned by getBaseView; initView already uses them, so binding
     * must have happened before it runs.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * endingTv, willBeginningTv and workStationTv act as one group of tabs: each click handler
     * checks exactly one of them and sets the matching JobFairType.
     */
    @BindView(R.id.endingTv)
    CheckedTextView endingTv;
    /**
     * Arrow and industryTv show whether any extra filter is chosen; onActivityResult switches both
     * between the normal and selected look.
     */
    @BindView(R.id.filerBottomArrow)
    ImageView filerBottomArrow;
    @BindView(R.id.industryTv)
    TextView industryTv;
    /**
     * Pull-to-refresh container; swipeStopRefreshing clears its spinner when a list request
     * succeeds or fails.
     */
    @BindView(R.id.outerSwipeLayout)
    VpSwipeRefreshLayout outerSwipeLayout;
    @BindView(R.id.willBeginningTv)
    CheckedTextView willBeginningTv;
    @BindView(R.id.workStationTv)
    CheckedTextView workStationTv;

    private RelativeLayout relativeLayout;
    private  CustomAdapter adapter;
    /**
     * Empty view of the adapter; it switches between the loading, empty and hidden states as
     * results arrive.
     */
    private StatusLayout statusLayout;
    /**
     * Page last applied to the adapter, 0 before any page; it is set only on success, so a failed
     * load-more asks again for the same page.
     */
    private int currentPage;
    /**
     * Generation counter for list requests: each page-1 request increments it and later pages
     * reuse the current value, so answers from an older generation can be recognised and ignored.
     */
    private int listRequestSeq;
    /**
     * Server-reported total row count from the last response with data; isHasNextPage derives the
     * page count from it.
     */
    private int totalCount;
    /**
     * City code sent as RegionNo when loading ad spaces; it stays empty until a location fix has
     * been converted.
     */
    private String regionNo="";

    //---------------------------------
    private final ArrayList<SearchJobPositionBean> jobPositions = new ArrayList<>();
    /**
     * Filter choices from MultiFilterActivity5; replaced as a whole on each result and passed back
     * when the screen is reopened so earlier picks are shown.
     */
    private MultiFilterParamHolder5 filterHolder = new MultiFilterParamHolder5();
    /**
     * Tab, region and search parameters; the field is final, so every change mutates this one
     * object in place.
     */
    private final ParamHolder paramHolder = new ParamHolder();
    //----------------------------------

    private interface StatusCodes {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
    }
    public static class ParamHolder {
        public String RegionID;
        public String ProfessionId;
        public String ProfessionName;
        public int JobFairType;//招聘会类型 1即将开始,2已经结束,3线下进场码

        public String Search;
    }

    /**
     * Request code that ties onActivityResult to the filter screen launched from onIndustryClick.
     */
    private static final int REQUEST_FILTER = 600;
    private boolean isCommonSearch ;
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Reads param2 written by newInstance and compares it to "commonSearch".
        final Bundle bundle = getArguments();
        if (null != bundle) {
            String flg =  bundle.getString("param2");
            LogUtil.showDebug("commonAir1",flg);
            isCommonSearch = flg.equals("commonSearch");
        }
        //初始化筛选

        paramHolder .ProfessionId = "";
        paramHolder .ProfessionName = "";
        paramHolder .JobFairType = 1;

        // The selection flags are field initializers declared further down; they run at
        // construction, so this already reads true.
        willBeginningTv.setChecked(isWillBeginningSelected);
        willBeginningTv.setOnClickListener(this::onWillBeginningClick);
        endingTv.setOnClickListener(this::onEndingClick);
        workStationTv.setOnClickListener(this::onWorkStationClick);
        industryTv.setOnClickListener(this::onIndustryClick);

        // The adapter starts empty; rows only arrive through onLoadDataResult.
        adapter = new CustomAdapter(R.layout.fragment_job_fair_item, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Scrolling to the end of contentRv calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, contentRv);
        adapter.setLoadMoreView(getLoadMoreView());
        // statusLayout must exist before setEmptyViewByType, which returns early when it is null.
        statusLayout = (StatusLayout) View.inflate(getContext(), R.layout.status_layout_init_loading, null);
        // Inside the search screen the empty state uses the type-20 layout; elsewhere the layout's
        // own empty view stays.
        if(getActivity() instanceof CommSearchActivity) {
            setEmptyViewByType(20);
        }
        adapter.setHeaderFooterEmpty(true, false);
        adapter.setEmptyView(statusLayout);
        contentRv.setAdapter(adapter);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // With location services on, a refresh repeats the location lookup, which reloads ads once
        // a fix arrives; otherwise ads are reloaded at once with the current regionNo. The list
        // itself reloads from page 1 in both cases.
        outerSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新请求 数据
                if(DeviceUtil.isLocServiceEnable(getContext())) {
                    initLocation();
                }else {
                    loadAdSpaces();
                }
                onPageRefresh();
            }
        });

        // The first page request is issued before the custom loading view is installed and shown.
        initLocation();
        onPageRefresh();
        setNewLoadingView(R.layout.shining_loading_view);
        loading();

        //初始化广告数据
        initNativeAd();
    }
    /**
     * Does nothing when statusLayout has not been created.
     */
    public void loading() {
        if (statusLayout != null) {
            statusLayout.loading();
        }
    }
    /**
     * Taps on the row body do nothing; only the child views registered in convertJobFairItem
     * react.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Asks for currentPage + 1 while isHasNextPage allows it; otherwise shows the end-of-list
     * footer so scrolling stops triggering requests.
     */
    @Override
    public void onLoadMoreRequested() {
        if(isHasNextPage(adapter.getData().size())){
            loadJobFairList(currentPage+1);
        }else{
            adapter.loadMoreEnd();
        }
    }

    /**
     * The adapter parameter shadows the field, so the row is read from this.adapter; the ids
     * handled here are the ones registered with addOnClickListener in convertJobFairItem.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view,int position) {
        MtAirRecruitBean.RowsBean item = this.adapter.getData().get(position);
        if(item==null)return;
        switch (view.getId()){
            // Both the top-left background and the star toggle the favourite; the local state
            // changes only after the server call succeeds.
            case R.id.itemLeftTopBgIv:
                if(item.isCollection()){
                    cancelCollection(item.getPK_SAID(),item);
                }else{
                    addCollection(item.getPK_SAID(),item);
                }
                break;
            case R.id.recruitBtnTv:
                // A non-empty linkUrl is parsed as a Uri and routed through SchemeFilterActivity;
                // an empty one only shows an error toast.
                if(!TextUtils.isEmpty(item.getLinkUrl())) {
                    String link = item.getLinkUrl();
                    //按钮：立即参与 可以直接串内链
                    SchemeFilterActivity.launchActivity(getActivity(),-1 ,Uri.parse(link));
                }else{
                    ToastUtils.showToastShort("数据错误");
                }

                break;
            case R.id.startIv:
                if(item.isCollection()){
                    cancelCollection(item.getPK_SAID(),item);
                }else{
                    addCollection(item.getPK_SAID(),item);
                }
                break;
            default:break;
        }
    }
    /// 取消收藏
    private void cancelCollection(String PK_SAID,MtAirRecruitBean.RowsBean item){
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_SAID",StringUtil.emptyOther(PK_SAID, "") );

        requestData("NoahActivity/OpenService/V2/SpecialActivity/CancleCollection", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                BaseJsonBean res = (BaseJsonBean) object;
                if(res!=null) {
                    //设置对应的效果
                    ToastUtils.showToastShort("已取消收藏");
                    // Flips rather than sets false, so it relies on the flag still holding the
                    // value that made onItemChildClick choose this call.
                    item.setCollection(!item.isCollection());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // unifiedHandled means the shared request layer already reported the failure, so a
                // toast is shown only otherwise.
                if(!unifiedHandled) {
                    ToastUtils.showToastShort("取消收藏失败");
                }
            }
        });
    }
    /// 添加收藏
    private void addCollection(String PK_SAID,MtAirRecruitBean.RowsBean item){
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_SAID",StringUtil.emptyOther(PK_SAID, "") );

        requestData("NoahActivity/OpenService/V2/SpecialActivity/SetCollection", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                BaseJsonBean res = (BaseJsonBean) object;
                if(res!=null) {
                    //设置对应的效果
                    ToastUtils.showToastShort("收藏成功！");
                    item.setCollection(!item.isCollection());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if(!unifiedHandled) {
                    ToastUtils.showToastShort("收藏失败");
                }
            }
        });

    }

    /**
     * Selects the first tab: updates the three flags, bolds this tab, syncs the checked states,
     * sets JobFairType 1 and reloads from page 1.
     */
    private void onWillBeginningClick(View view) {
        isWillBeginningSelected = true;
        isEndingSelected = false;
        isWorkStationSelected = false;

        //设置 字体加粗
        willBeginningTv.setTypeface(willBeginningTv.getTypeface(), Typeface.BOLD);
        endingTv.setTypeface(Typeface.DEFAULT);
        workStationTv.setTypeface(Typeface.DEFAULT);


        willBeginningTv.setChecked(isWillBeginningSelected);
        endingTv.setChecked(isEndingSelected);
        workStationTv.setChecked(isWorkStationSelected);

        paramHolder.JobFairType = 1;
        onPageRefresh();

    }

    /**
     * Same steps as onWillBeginningClick, selecting the second tab and JobFairType 2.
     */
    private void onEndingClick(View view) {
        isWillBeginningSelected = false;
        isEndingSelected = true;
        isWorkStationSelected = false;

        willBeginningTv.setTypeface(Typeface.DEFAULT);
        endingTv.setTypeface(endingTv.getTypeface(), Typeface.BOLD);
        workStationTv.setTypeface(Typeface.DEFAULT);

        willBeginningTv.setChecked(isWillBeginningSelected);
        endingTv.setChecked(isEndingSelected);
        workStationTv.setChecked(isWorkStationSelected);

        paramHolder.JobFairType = 2;
        onPageRefresh();
    }

    /**
     * Same steps as onWillBeginningClick, selecting the third tab and JobFairType 3.
     */
    private void onWorkStationClick(View view) {
        isWillBeginningSelected = false;
        isEndingSelected = false;
        isWorkStationSelected = true;

        willBeginningTv.setTypeface(Typeface.DEFAULT);
        endingTv.setTypeface(Typeface.DEFAULT);
        workStationTv.setTypeface(endingTv.getTypeface(), Typeface.BOLD);

        willBeginningTv.setChecked(isWillBeginningSelected);
        endingTv.setChecked(isEndingSelected);
        workStationTv.setChecked(isWorkStationSelected);

        paramHolder.JobFairType = 3;
        onPageRefresh();

    }

    /**
     * Passes the current filterHolder so the filter screen opens with the earlier choices; the
     * result comes back under REQUEST_FILTER.
     */
    private void onIndustryClick(View view) {
        MultiFilterActivity5.launchActivity(this, REQUEST_FILTER, filterHolder);
    }
    /**
     * Any result other than RESULT_OK leaves the filter and list unchanged. Otherwise the returned
     * holder replaces filterHolder, the badge shows the count of chosen filters (two chosen gives
     * "更多筛选·2"), and the list reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER && null != data) {
            filterHolder = (MultiFilterParamHolder5) data.getSerializableExtra("multi_filter5_result");
            final int chooseFilterNum = chooseFilterNum(filterHolder);
            if (chooseFilterNum > 0) {
                industryTv.setText("更多筛选·" + chooseFilterNum);
                industryTv.setTextColor(Color.parseColor("#3476FE"));
                filerBottomArrow.setImageResource(R.mipmap.zl_home_bottom_arrow_selected);
            } else {
                industryTv.setText("更多筛选");
                industryTv.setTextColor(Color.parseColor("#999999"));
                filerBottomArrow.setImageResource(R.mipmap.zl_home_bottom_arrow_normal);
            }
            // Clearing without notifying is enough here, because the page-1 response goes through
            // setNewData, which replaces the data.
            adapter.getData().clear();
            loadJobFairList(1);
        }
    }
    /**
     * Runs on the main thread; it only receives events because openEventBus returns true. It
     * stores the event's district and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {
        //根据事件更新数据
        paramHolder . RegionID = event.DistrictId;
        onPageRefresh();
    }
    /**
     * Counts the filter groups whose index is not -1, so the result is 0 to 3; for example
     * indexOne 2, indexTwo -1 and indexThree 0 give 2.
     */
    public int chooseFilterNum(final MultiFilterParamHolder5 holder) {
        int num = 0;

        if (holder.indexOne != -1) {
            num += 1;
        }
        if (holder.indexTwo != -1) {
            num += 1;
        }
        if (holder.indexThree != -1) {
            num += 1;
        }

        return num;
    }

    /**
     * Selection state of the three tabs; each click handler sets exactly one of them to true.
     */
    private boolean isWillBeginningSelected = true;
    private boolean isEndingSelected = false;
    private boolean isWorkStationSelected = false;
    /**
     * Binds one job fair row. Row views are recycled, so the label FlowLayout is emptied before
     * the three tags are added again, otherwise tags from a previous row would stay.
     */
    private void convertJobFairItem(BaseViewHolder helper, final MtAirRecruitBean.RowsBean item) {
        ImageView imageIv = helper.getView(R.id.coverIv);
        ImageLoaderHelper.loadUrlImage(getContext(), imageIv, item.getPosterCoverAPPImgURL());
        // The star icon follows isCollection and is redrawn when notifyDataSetChanged runs after a
        // favourite toggle.
        if(item.isCollection()) {
            helper.setImageResource(R.id.startIv, R.mipmap.zl_job_fair_collect_select);
        }else{
            helper.setImageResource(R.id.startIv, R.mipmap.zl_job_fair_collect_normal);
        }
        helper.addOnClickListener(R.id.itemLeftTopBgIv);
        helper.addOnClickListener(R.id.startIv);
        helper.setText(R.id.recruitTitleTv, item.getName());
        helper.setText(R.id.recruitStatusTv, item.getState());
        helper.setTextColor(R.id.recruitStatusTv, getStatusColor(item.getStatus()));
        helper.setText(R.id.dataTv, formatTimeRange(item));
        helper.addOnClickListener(R.id.recruitBtnTv);

        // Zero horizontal spacing between tags; removeAllViews clears labels left from the last
        // row that used this holder.
        FlowLayout welfareLayout = helper.getView(R.id.welfareFlowLayout);
        welfareLayout.setHorizontalSpacing(0);
        welfareLayout.removeAllViews();

        //线上/线下
        final CustomLableLayout onlineTag = new CustomLableLayout(getContext());
        onlineTag.setTextColor("#5F5F6B");
        onlineTag.setLabelBackground(R.drawable.common_rounded_f6f7fb_5);
        onlineTag.setLabName(item.getIsOfflineText());
        welfareLayout.addView(onlineTag);
        //城市+地区
        final CustomLableLayout cityTag = new CustomLableLayout(getContext());
        cityTag.setTextColor("#5F5F6B");
        cityTag.setLabelBackground(R.drawable.common_rounded_f6f7fb_5);
        // City and district are joined with a middle dot into one tag.
        cityTag.setLabName((item.getCityName()+"·"+item.getDistrictName()));
        welfareLayout.addView(cityTag);
        //招聘会类型
        final CustomLableLayout positionTag = new CustomLableLayout(getContext());
        positionTag.setTextColor("#3476FE");
        positionTag.setLabelBackground(R.drawable.common_rounded_3476fe_5);
        positionTag.setLabName(item.getJobFairTypeText());
        welfareLayout.addView(positionTag);
        //参与人数 JoinUserCount
        if(item.getJoinUserCount() > 0) {
            if(item.getStatus() == StatusCodes.STATUS_0 || item.getStatus() == StatusCodes.STATUS_1) {
                helper.setText(R.id.recruitRecordTv, String.format(Locale.CHINA, "%d人在看", item.getJoinUserCount()));
            }else {
                helper.setText(R.id.recruitRecordTv, String.format(Locale.CHINA, "%d人看过", item.getJoinUserCount()));
            }
        }else{
            helper.setText(R.id.recruitRecordTv, String.format(Locale.CHINA, "%d人看过", item.getJoinUserCount()));
        }
    }
    /**
     * Statuses 0 and 4 get their own colours; 1, 2, 3 and any unknown value fall through to the
     * same grey.
     */
    private int getStatusColor(int status) {
        switch (status) {
            case StatusCodes.STATUS_0:
                return Color.parseColor("#00B38A");
            case StatusCodes.STATUS_4:
                return Color.parseColor("#FD7240");
            case StatusCodes.STATUS_1:
            case StatusCodes.STATUS_2:
            case StatusCodes.STATUS_3:
            default:
                return Color.parseColor("#666666");
        }
    }
    /**
     * Returns "" for a null row; otherwise each time string is turned into a Date and then a short
     * date by DateUtil, and the two are joined with "-".
     */
    private String formatTimeRange(MtAirRecruitBean.RowsBean item) {
        if (item == null) {
            return "";
        }

        //格式化为 MM-dd - MM-dd
        final String BeginTime = item.getBeginTime();
        final String EndTime = item.getEndTime();
        String start = DateUtil.date2MMdd1(DateUtil.yyyyMMddHHmmss2Date(BeginTime));
        String end = DateUtil.date2MMdd1(DateUtil.yyyyMMddHHmmss2Date(EndTime));
        return String.format(Locale.getDefault(), "%s-%s", start, end);
    }
    //----------------------------
    /// 广告Banner
    private List<Object> adList = new ArrayList<>();
    /**
     * Ignores positions past the end of the material list; otherwise a non-empty link of the
     * clicked material is passed to IndexFragHelper.bannerClicked.
     */
    private void onAdBannerClick(final ADsBean.DataBean bean, final int pos) {
        if (pos > bean.getMaterial().getContent().getMaterial().size() - 1) {
            return;
        }

        if (null != bean && null != bean.getMaterial()) {
            if (null != bean.getMaterial().getContent() && null != bean.getMaterial().getContent().getMaterial() && null != bean.getMaterial().getContent().getMaterial().get(pos)) {
                final String linkUrl = bean.getMaterial().getContent().getMaterial().get(pos).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    IndexFragHelper.bannerClicked(getActivity(),linkUrl);
                }
            }
        }
        return;
    }
    //刷新广告Banner
    private void refreshBanner() {
        //轮播广告展示
        final ADsBean.DataBean umAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0002");
        if (null != umAdBean  && isAdded()) {
            IndexFragHelper.getInstance().bannerProcess(this.getActivity(),0,umAdBean,adList, banner_card_view, free_banner, pos -> {
                onAdBannerClick(umAdBean, pos);
            });
        }else{
            //没有广告位
            banner_card_view.setVisibility(View.GONE);
        }
    }
    /**
     * Card holding the banner; refreshBanner hides it when there is nothing to show.
     */
    @BindView(R.id.banner_card_view)
    CardView banner_card_view;//广告容器
    @BindView(R.id.free_banner)
    FreeBanner free_banner;//轮播广告
    /**
     * City code converted from the last location fix; regionNo is derived from it.
     */
    private String cityCode ;
    //获取广告位
    private void loadAdSpaces() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("RegionNo", regionNo);
        map.put("SiteType", "UM0002");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String method) {
                ADsBean baseDatabean = (ADsBean) object;
                List<ADsBean.DataBean> dataBeans = baseDatabean.getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getSiteNo() != null && dataBeans.get(i) != null)
                        SaveUserData.getInstance().setUmAdBean(dataBeans.get(i).getSiteNo(), dataBeans.get(i));
                }
                refreshBanner();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }
    //----------------------------------------------------
    private static final int VALUE_ONE = 1;
    private static final int VALUE_TWO = 2;
    private static final int VALUE_THREE = 3;
    private static final int UNSET_INT = -2;
    //----------------------------------------------------

    public static UserJobfairChild1Fragment newInstance(String param1, String param2) {
        UserJobfairChild1Fragment fragment = new UserJobfairChild1Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    /// 招聘会列表接口
    private void loadJobFairList(final int pageIndex) {
        final HashMap<String, Object> map = RequestMapData.singleMap();
        if (null != filterHolder.nameValueBeanOne) {
            //是否线下
            map.put("IsOffline",filterHolder.nameValueBeanOne.getValue());
        }
        // 根据区县区 市来进行获取数据
        if (null != filterHolder.nameValueBeanThree) {
            map.put("CityNo", filterHolder.nameValueBeanThree.getValue());
        }
        map.put("TimeSearchType","0");
        // 时间搜索类型  TimeSearch
        if(!TextUtils.isEmpty(paramHolder.ProfessionId)) {
            map.put("TimeSearch", paramHolder.ProfessionId);
        }
        // 公共搜索处理
        if(getActivity() instanceof CommSearchActivity) {
            //添加自己的搜索条件
            final CommSearchActivity activity = (CommSearchActivity)getActivity();
            String searchKey = activity.getSearchText();
            paramHolder.Search = searchKey;
            if(!TextUtils.isEmpty( paramHolder.Search)) {
                map.put("Search", paramHolder.Search);
            }
        }
        map.put("JobFairType",paramHolder.JobFairType);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        // Status is sent as STATUS_0 for every request.
        map.put ("Status",StatusCodes.STATUS_0);
        // Example: with listRequestSeq at 3, a refresh makes it 4 and captures 4, and a later
        // load-more also captures 4. Switching tabs then makes it 5, so any answer still carrying
        // 4 is dropped.
        final int requestSeq = pageIndex == 1 ? ++listRequestSeq : listRequestSeq;
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetJobFairDetailList", map, MtAirRecruitBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String method) {
                // Stale answer from an older generation; applying it would mix rows from different
                // tabs or filters.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                MtAirRecruitBean res = (MtAirRecruitBean) object;
                // Must be set before onLoadDataResult, which compares currentPage with 1 to choose
                // between replacing and appending.
                currentPage = pageIndex;
                if(res!=null && res.getData()!=null){
                    //更新totalCount
                    totalCount = res.getData ().getTotal ();
                }
                // A null or empty response becomes an empty list, so onLoadDataResult ends
                // load-more instead of failing.
                if(res==null || res.getData()==null||res.getData().getRows()==null||res.getData().getRows().isEmpty()){
                    onLoadDataResult(new ArrayList<>());
                }else {
                    onLoadDataResult(res.getData().getRows());
                }
                emptyListProcess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // Stops the spinner, marks load-more as failed and updates the empty state;
                // currentPage is unchanged, so the next load-more asks for the same page.
                swipeStopRefreshing();
                adapter.loadMoreFail();
                emptyListProcess();
                if(!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });

    }
    /**
     * Shows the empty state when the adapter holds no rows, or when there is no adapter; otherwise
     * hides the status view.
     */
    public void emptyListProcess(){
        if(adapter != null) {
            if (adapter.getData().isEmpty()) {
                statusLayout.empty();
            } else {
                statusLayout.hidden();
            }
        }else{
            statusLayout.empty();
        }
    }
    /**
     * Clears the rows without notifying and resets currentPage to 0; the page-1 answer then
     * replaces the data through setNewData.
     */
    public void onPageRefresh() {
        adapter.getData().clear();
        currentPage = 0;
        loadJobFairList(1);

    }
    ////////////////////////////////----------------
    private void onLoadDataResult(List<MtAirRecruitBean.RowsBean> data) {
        if(data.isEmpty()){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
        swipeStopRefreshing();
        if (currentPage == 1) {
            adapter.setNewData(data);
        } else {
            int oldDataSize = adapter.getData().size();
            int pullDataSize = data.size();
            adapter.getData().addAll(data);
            adapter.notifyItemRangeInserted(oldDataSize + adapter.getHeaderLayoutCount(), pullDataSize);
        }

        if (adapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();

        }
    }

    /**
     * 设置空白布局
     */
    public void setEmptyViewByType(int type) {
        if (statusLayout == null) {
            return;
        }
        switch (type) {
            case 1:
                setNewEmptyView(View.inflate(getContext(), R.layout.gray_empty_view_layout, null));
                break;
            case 30:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message, null));
                break;
            case 31:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message_gray, null));
                break;
            case 21:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result_gray, null));
                break;
            case 20:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result, null));
                break;
            case 10:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail, null));
                break;
            case 11:
                setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail_gray, null));
                break;
            default:
                setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
                break;
        }
    }

    /**
     * Replaces the view that statusLayout shows in its empty state; ignored while statusLayout is
     * null.
     */
    public void setNewEmptyView(View view){
        if(statusLayout != null) {
            statusLayout.setEmptyView(view);
        }
    }

    /**
     * Inflates the given layout without a parent and uses it as statusLayout's loading view.
     */
    public void setNewLoadingView(@LayoutRes int resource){
        if(statusLayout != null) {
            statusLayout.setLoadingView(LayoutInflater.from(getContext()).inflate(resource, null));

        }
    }

    /**
     * Starts the refresh spinner only when it is not already running.
     */
    public void swipeLayoutBegin() {
        if (!outerSwipeLayout.isRefreshing()) {
            outerSwipeLayout.setRefreshing(true);
        }
    }
    /**
     * Null-checks outerSwipeLayout because request callbacks may call it.
     */
    protected void swipeStopRefreshing() {
        if (null != outerSwipeLayout && outerSwipeLayout.isRefreshing()) {
            outerSwipeLayout.setRefreshing(false);
        }
    }
    /**
     * Rounds totalCount up to a page count. With a page size of 20 and a total of 45, 45/20 is 2
     * with remainder 5, giving 3 pages; currentPage 2 allows another load and 3 does not. The
     * size-multiple branch runs only when tmdLoadingFlg returns false.
     */
    private boolean isHasNextPage(int dataSize) {
        if(tmdLoadingFlg()){
            int pageSum = totalCount / AppConstants.PAGE_COUNT;
            final int addFlg = totalCount % AppConstants.PAGE_COUNT;
            if (addFlg > 0) {
                pageSum += 1;
            }
            return currentPage < pageSum;
        }else {
            return dataSize%AppConstants.PAGE_COUNT==0;
        }
    }
    /**
     * Returns true here, so isHasNextPage uses the server total unless a subclass overrides this.
     */
    protected boolean tmdLoadingFlg() {
        return true;
    }
    private LoadMoreView getLoadMoreView() {
        return new MyLoadMoreView();
    }

    /// 以下是adapter

    public class CustomAdapter extends BaseQuickAdapter<MtAirRecruitBean.RowsBean, BaseViewHolder> {
        public CustomAdapter(int layoutResId, @Nullable List<MtAirRecruitBean.RowsBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, MtAirRecruitBean.RowsBean item) {
            convertJobFairItem(helper,item);
        }
    }


    /**
     * Left empty because every request in this class passes its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_zl_jobfair_list1;
    }


    /**
     * Turns on EventBus handling in the base class, which onCommonSearchEvent needs in order to
     * receive search events.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }
    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroy) {
        super.onFragmentResume(isFirstResume, isViewDestroy);
    }
    /**
     * Releases the location listener, the pending permission request and the native ad before the
     * base class tears down the fragment.
     */
    @Override
    public void onDestroy() {
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (nativeAd != null) {
            nativeAd.release();
        }
        super.onDestroy();
    }
    /**
     * Kept so that onDestroy can dispose the permission request if it is still pending.
     */
    private Disposable permissionDisposable;
    /**
     * Current location callback; initLocation replaces it and onDestroy unregisters it.
     */
    private TencentLocationListener locationListener;
    private ADSuyiNativeAd nativeAd;

    /// 初始化信息流广告
    private void initNativeAd() {
        int divider = 20;  //设置间距
        int width = getResources().getDisplayMetrics().widthPixels - ADSuyiDisplayUtil.dp2px(divider);
        int height = 0;

        nativeAd = new ADSuyiNativeAd(this);
        ADSuyiExtraParams params = new ADSuyiExtraParams
                .Builder()
                .adSize(new ADSuyiAdSize(width, height))
                .nativeAdMediaViewSize(new ADSuyiAdSize((int) (width - getResources().getDisplayMetrics().density * 24)))
                .nativeAdPlayWithMute(ADSuyiConstant.NATIVE_AD_PLAY_WITH_MUTE)
                .build();
        nativeAd.setLocalExtraParams(params);
        nativeAd.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
                Log.d("ADSuyiLog", "onAdReceive: " + list.size());
                for(int i=0; i<list.size();i++){
                    Log.d("ADSuyiLog", "platform : " + list.get(i).getPlatform() + " price : " + list.get(i).getECPM()  + " getEcpmPrecision : " + list.get(i).getEcpmPrecision());
                    Log.d("ADSuyiLog", "onAdReceive hash code: " + list.get(i).hashCode());
                }

                //只展示第一条广告
                if (list.size() > 0) {
                    adList.clear();
                    ADSuyiNativeAdInfo adInfo = list.get(0);
                    adList.add(adInfo);
                    refreshBanner();
                }
            }

            @Override
            public void onRenderSuccess(ADSuyiNativeAdInfo adInfo) {
            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error) {
                Log.d("ADSuyiLog", "onRenderFailed: " + error.toString());
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo adInfo) {
                Log.d("ADSuyiLog", "onAdExpose: " + adInfo.hashCode());
            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo adInfo) {
                Log.d("ADSuyiLog", "onAdClick: " + adInfo.hashCode());
            }

            // Only an ad still held in adList is released and removed before the banner is redrawn
            // without it.
            @Override
            public void onAdClose(ADSuyiNativeAdInfo adInfo) {
                Log.d("ADSuyiLog", "onAdClose: " + adInfo.hashCode());

                if (adList.contains(adInfo)) {
                    adInfo.release();
                    adList.remove(adInfo);
                    refreshBanner();
                }
            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                if (error != null) {
                    Log.d("ADSuyiLog", "onAdFailed: " + error.toString());
                }
            }
        });
    }
    /// 请求定位权限
    private void requestLocationPermission() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                permissionDisposable = disposable;
                loadAdSpaces();
            }

            @Override
            public void onGrant() {
                // locationListener must already be assigned here; initLocation creates it before
                // calling requestLocationPermission.
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }
    /**
     * Removes the previous listener first so that repeated refreshes do not stack callbacks. On
     * the first usable fix, the new listener stores the location, unregisters itself, derives
     * regionNo and reloads both ad sources.
     */
    private void initLocation() {
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A latitude of exactly 0.0 is treated as no fix, so the listener keeps waiting.
                if (location != null && location.getLatitude() != 0.0) {
                    LogUtil.showDebug("用户端-定位成功---> " + location.getLatitude() + " , " + location.getLongitude() + "    error: " + error + "   reason: " + reason);
                    NoahLocationManager.getInstance().setLocationInfo(location);
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    LocationInfoBean location1 = NoahLocationManager.getInstance().getLocationInfoBean();
                    cityCode = CityCodeUtil.transToCityCode(location1.getCityCode());
                    // An empty converted code leaves regionNo as "".
                    regionNo =  (cityCode .length() > 0) ? cityCode : "";
                    loadAdSpaces();
                    nativeAd.loadAd("YOUR_NATIVE_AD_POS_ID", ADSuyiConstant.NATIVE_AD_COUNT);
                }
            }
            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::" + "    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };
        // The stored flag defaults to true, so the permission is requested on first use. After
        // that it is still requested unless DeviceUtil.isHuaWei() is true and location services
        // are off.
        if (Boolean.valueOf(SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true))) {
            requestLocationPermission();
        } else {
            if (!DeviceUtil.isHuaWei()) {
                requestLocationPermission();
            } else {
                if (DeviceUtil.isLocServiceEnable(getContext())) {
                    requestLocationPermission();
                }
            }

        }
    }

}
