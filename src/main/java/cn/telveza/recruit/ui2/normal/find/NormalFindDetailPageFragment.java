/*
 * Shows one enterprise's detail page as a list fragment. A header holds a media banner, the full
 * name, a folding description, up to two matched positions and a delivery count; below it is a
 * paged list of the enterprise's open positions, narrowed by four filter tabs. Loading runs as a
 * chain: initView reads the enterprise id and fetches the filter options, their success calls
 * onRefresh, and onRefresh fetches the enterprise detail. That success fills the header, resets
 * the page counter and asks for the first list page. Each confirmed filter choice writes into the
 * shared ParamHolder and calls onRefresh, so the header and list reload together.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.FindEntDetailPageBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.BottomListFilterBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.HrEntBottomListBean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.comm.adapter.ImageVideoVpAdapter;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.MoneyUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * List fragment whose rows are an enterprise's positions. Paging state (page, curTotal) and the
 * loader plumbing are inherited, and this class supplies the header, filters and requests.
 */
public class NormalFindDetailPageFragment extends BaseListFragment<HrEntBottomListBean.RowsBean> {
    /**
     * Current filter values sent with every list request. Every field stays null, or 0 for
     * WorkTime, until the matching picker is confirmed, so the first request after start-up goes
     * out with no filter chosen.
     */
    private final ParamHolder paramHolder = new ParamHolder();
    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;
    private LinearLayout tab3Layout;
    private LinearLayout tab4Layout;
    private TextView tab1NameText;
    private TextView tab2NameText;
    private TextView tab3NameText;
    private TextView tab4NameText;
    private ExCoTextView entDescView;
    private LinearLayout excoTipLayout;
    private TextView excoTipText;
    private StatusLayout statusLayout;
    /**
     * Row last confirmed in the position picker, passed back as the preselected row when the
     * picker reopens. It starts at 0.
     */
    private int positionIndex;
    /**
     * Row last confirmed in the work-experience picker, reused as the initial selection. It starts
     * at 0.
     */
    private int workTimeIndex;
    /**
     * Row last confirmed in the city picker, reused as the initial selection. It starts at 0.
     */
    private int cityIndex;
    /**
     * Row last confirmed in the salary picker, reused as the initial selection. It starts at 0.
     */
    private int salaryIndex;
    /** 企业编号 */
    private String enterpriseId;
    /** 筛选对象 */
    private BottomListFilterBean filterBean;
    /** 多媒体图片视频列表 */
    private ImageVideoVpAdapter mediaAdapter;
    /**
     * The banner's current page listener, kept so the next detail load can remove it before adding
     * a new one.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;
    private ViewPager bannerViewPager;
    private TextView moreJobCountText;
    private TextView entNameText;
    private QMUIFrameLayout matchShadowLayout;
    private LinearLayout matchedListLayout;
    private ImageView littleAvatarImage;
    private TextView matchTipText;
    private TextView deliverInfoText;

    /**
     * Plain holder for the list request's filter values. Each field is copied into the request map
     * by requestGetData under a key of the same name.
     */
    public static class ParamHolder {
        public String PositionID;
        public int WorkTime;
        public String RegionCode;
        public String MinSalary;
        public String MaxSalary;
        public String ID;
        public String DegreeLevel;
    }

    /**
     * Binds one position row: name, salary, experience and degree labels, location, company name
     * with scale, and the recruiter's avatar and name. It also registers the card's child click.
     */
    public class InnerAdapter extends BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<HrEntBottomListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HrEntBottomListBean.RowsBean item) {
            // A null row leaves the recycled view as it was, without clearing old text.
            if (item != null){
                EnterpriseDTO enterprise = item.getEnterprise();
                WorkPositionDTO workPosition = item.getWorkPosition();
                if (workPosition != null) {
                    //工作职位
                    helper.setText(R.id.jobNameTv, workPosition.getName());
                    //职位薪资
                    helper.setText(R.id.jobSalaryTv, workPosition.getSalary());
                    //工作经验,学历
                    FlowLayout welfareFlowLayout = (FlowLayout) helper.getView(R.id.welfareFlowLayout);
                    // Recycled views still hold the labels of the row they showed before. Clearing
                    // first keeps exactly two labels, experience then degree, per bind.
                    welfareFlowLayout.removeAllViews();
                    CustomLableLayout labTv1 = new CustomLableLayout(NormalFindDetailPageFragment.this.getContext());
                    labTv1.setLabName(workPosition.getWorkTime());
                    welfareFlowLayout.addView(labTv1);
                    CustomLableLayout labTv2 = new CustomLableLayout(NormalFindDetailPageFragment.this.getContext());
                    labTv2.setLabName(workPosition.getDegree());
                    welfareFlowLayout.addView(labTv2);
                    //职位所在地
                    helper.setText(R.id.addressTv, workPosition.getCity() + (!TextUtils.isEmpty(workPosition.getDistrict()) ? "-" + workPosition.getDistrict() : ""));
                }
                // The company line and HR details are drawn only when the enterprise is present. A
                // row without an enterprise shows no recruiter even if HR data exists.
                if (enterprise != null) {
                    //公司简称+规模
                    helper.setText(R.id.nameScaleTv, StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()) + " " + enterprise.getScale());
                    //人资信息
                    HRDTO hr = item.getHR();
                    if (hr != null) {
                        //招聘hr头像
                        ImageLoaderHelper.loadPersonPortrait(NormalFindDetailPageFragment.this.getContext(), helper.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                        //招聘hr姓名
                        helper.setText(R.id.hrNameTv, hr.getName() + (!TextUtils.isEmpty(hr.getPosition()) ? "·" + hr.getPosition() : ""));
                    }
                }
                // The click on the card is delivered to onItemChildClick, which opens the position
                // detail. The plain item click is left empty.
                helper.addOnClickListener(R.id.shadow_fl);
            }
        }
    }

    @Override
    protected BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Builds the adapter, its empty view and the header, and caches every header view into the
        // fields used later by the detail callback.
        BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> baseQuickAdapter = new InnerAdapter(R.layout.find_ent_bottom_list_layout, new ArrayList<>());
        // The status layout becomes the adapter's empty view, and emptyListProcess switches it
        // between empty and hidden.
        statusLayout = (StatusLayout) View.inflate(getContext(), R.layout.status_layout_init_loading, null);
        // Keeps the header visible, but not the footer, while the empty view is shown. The filter
        // tabs and enterprise info therefore stay on screen when no position matches.
        baseQuickAdapter.setHeaderFooterEmpty(true, false);
        baseQuickAdapter.setEmptyView(statusLayout);
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_normal_find_detail_header, null, false);
        bannerViewPager = mHeaderView.findViewById(R.id.bannerVp);
        moreJobCountText = mHeaderView.findViewById(R.id.moreJobCountTv);
        deliverInfoText = mHeaderView.findViewById(R.id.deliverInfoTv);
        matchShadowLayout = mHeaderView.findViewById(R.id.shadowFl);
        matchedListLayout = mHeaderView.findViewById(R.id.matchedListLl);
        matchTipText = mHeaderView.findViewById(R.id.matchTipTv);
        littleAvatarImage = mHeaderView.findViewById(R.id.littleAvatarIv);
        excoTipLayout = mHeaderView.findViewById(R.id.excoTipLl);
        excoTipText = mHeaderView.findViewById(R.id.excoTipTv);
        entNameText = mHeaderView.findViewById(R.id.entNameTv);
        entDescView = mHeaderView.findViewById(R.id.entDescTv);
        tab1Layout = mHeaderView.findViewById(R.id.tab1Ll);
        tab2Layout = mHeaderView.findViewById(R.id.tab2Ll);
        tab3Layout = mHeaderView.findViewById(R.id.tab3Ll);
        tab4Layout = mHeaderView.findViewById(R.id.tab4Ll);
        tab1NameText = mHeaderView.findViewById(R.id.tab1NameTv);
        tab2NameText = mHeaderView.findViewById(R.id.tab2NameTv);
        tab3NameText = mHeaderView.findViewById(R.id.tab3NameTv);
        tab4NameText = mHeaderView.findViewById(R.id.tab4NameTv);
        // Each tab opens its own picker. A picker only appears once the filter options have loaded
        // and its list is non-empty, so taps before that do nothing.
        tab1Layout.setOnClickListener(v->showPositionPicker(v));
        tab2Layout.setOnClickListener(v->showWorkTimePicker(v));
        tab3Layout.setOnClickListener(v->showCityPicker(v));
        tab4Layout.setOnClickListener(v->showSalaryPicker(v));
        // The header is added before the adapter is returned, so it is in place before any data
        // arrives.
        baseQuickAdapter.addHeaderView(mHeaderView);
        return baseQuickAdapter;
    }

    @Override
    protected void setLoadingView() {
        setLoadingView(R.layout.shining_loading_view_dark);
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#f9f9f9");
    }

    /**
     * Reads the enterprise id from the arguments written by newInstance. Without arguments,
     * enterpriseId stays null and is sent as is.
     */
    @Override
    protected void initView(View v) {
        super.initView(v);
        Bundle arguments = getArguments();
        if (arguments != null) {
            enterpriseId = arguments.getString(ARG_PARAM1);
        }
        // Swipe-to-refresh is switched off. Reloads happen only through onRefresh calls from the
        // filter callback and the pickers.
        mSwRefresh.setEnabled(false);
        // 状态隐藏
        statusLayoutHidden();
        // 请求所需筛选
        requestFilterData();
    }

    /**
     * 请求筛选
     */
    private void requestFilterData() {
        // Fetches the filter options for this enterprise. The header and list load only after this
        // succeeds, because onSuccess is what calls onRefresh.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_EID", enterpriseId);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionFilter", map, BottomListFilterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String msg, boolean filterError) {
                // When filterError is set the toast is skipped. Either way, nothing retries, and
                // the page stays without header data or list.
                if (!filterError) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object response, String json) {
                // Storing the options here is what lets the four pickers open.
                filterBean = (BottomListFilterBean) response;
                onRefresh();
            }
        });
    }

    /**
     * 显示职位选择器
     */
    private void showPositionPicker(View v) {
        // The picker needs loaded options with at least one position. Otherwise the tap is
        // ignored.
        if (filterBean != null && filterBean.getData() != null && filterBean.getData().getPosition() != null && !filterBean.getData().getPosition().isEmpty()) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < filterBean.getData().getPosition().size(); i ++) {
                stringList.add(filterBean.getData().getPosition().get(i).getName());
            }
            UtilChooseDayAlter.showSimpleAlertView(getActivity(), "职位", stringList, positionIndex, new UtilChooseDayAlter.OnSimpleCallback() {
                @Override
                public void onConfirm(int index, String bean) {
                    // Confirming stores the row for reuse, copies that row's value into the
                    // filter, shows the chosen name on the tab, then reloads the header and the
                    // first list page.
                    positionIndex = index;
                    paramHolder.PositionID = filterBean.getData().getPosition().get(index).getValue();
                    tab1NameText.setText(bean);
                    onRefresh();
                }

                @Override
                public void onSelect(int index, String bean) {

                }
            });
        }
    }

    /**
     * 显示工作经验选择器
     */
    private void showWorkTimePicker(View v) {
        // Same rule as the position picker, applied to the work-experience options.
        if (filterBean != null && filterBean.getData() != null && filterBean.getData().getWorkTime() != null && !filterBean.getData().getWorkTime().isEmpty()) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < filterBean.getData().getWorkTime().size(); i ++) {
                stringList.add(filterBean.getData().getWorkTime().get(i).getName());
            }
            UtilChooseDayAlter.showSimpleAlertView(getActivity(), "经验", stringList, workTimeIndex, new UtilChooseDayAlter.OnSimpleCallback() {
                @Override
                public void onConfirm(int index, String bean) {
                    workTimeIndex = index;
                    // WorkTime is an int, unlike the other string filters, and it is sent to the
                    // server as that number.
                    paramHolder.WorkTime = filterBean.getData().getWorkTime().get(index).getValue();
                    tab2NameText.setText(bean);
                    onRefresh();
                }

                @Override
                public void onSelect(int index, String bean) {
                }
            });
        }
    }

    /**
     * 显示城市选择器
     */
    private void showCityPicker(View v) {
        // Same rule as the position picker, applied to the city options.
        if (filterBean != null && filterBean.getData() != null && filterBean.getData().getCity() != null && !filterBean.getData().getCity().isEmpty()) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < filterBean.getData().getCity().size(); i ++) {
                stringList.add(filterBean.getData().getCity().get(i).getName());
            }
            UtilChooseDayAlter.showSimpleAlertView(getActivity(), "城市", stringList, cityIndex, new UtilChooseDayAlter.OnSimpleCallback() {
                @Override
                public void onConfirm(int index, String bean) {
                    cityIndex = index;
                    // The city value is sent as RegionCode in the list request.
                    paramHolder.RegionCode = filterBean.getData().getCity().get(index).getValue();
                    tab3NameText.setText(bean);
                    onRefresh();
                }

                @Override
                public void onSelect(int index, String bean) {

                }
            });
        }
    }

    /**
     * 显示薪资选择器
     */
    private void showSalaryPicker(View v) {
        // Same rule as the position picker, applied to the salary options. Here each option's
        // value carries both a minimum and a maximum.
        if (filterBean != null && filterBean.getData() != null && filterBean.getData().getSalary() != null && !filterBean.getData().getSalary().isEmpty()) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < filterBean.getData().getSalary().size(); i ++) {
                stringList.add(filterBean.getData().getSalary().get(i).getName());
            }
            UtilChooseDayAlter.showSimpleAlertView(getActivity(), "薪资", stringList, salaryIndex, new UtilChooseDayAlter.OnSimpleCallback() {
                @Override
                public void onConfirm(int index, String bean) {
                    salaryIndex = index;
                    // Both bounds come from the chosen option and are stored as strings. The tab
                    // label is then built from that pair.
                    paramHolder.MinSalary = filterBean.getData().getSalary().get(index).getValue().getMinSalary();
                    paramHolder.MaxSalary = filterBean.getData().getSalary().get(index).getValue().getMaxSalary();
                    // Label rules: both bounds "0" shows 全部; only the maximum "0" means no upper
                    // bound and shows the minimum with K以上; otherwise both bounds are shown as a K
                    // range. For example, Min "0" with Max "0" gives 全部.
                    if (TextUtils.equals(paramHolder.MinSalary, "0") && TextUtils.equals(paramHolder.MaxSalary, "0")) {
                        tab4NameText.setText("全部");
                    } else if (TextUtils.equals(paramHolder.MaxSalary, "0")) {
                        // The minimum goes through MoneyUtil.moneyDivideThou before K is appended
                        // to it.
                        tab4NameText.setText(String.format(Locale.CHINA, "%sK以上", MoneyUtil.moneyDivideThou(paramHolder.MinSalary)));
                    } else {
                        tab4NameText.setText(String.format(Locale.CHINA, "%sK-%sK", MoneyUtil.moneyDivideThou(paramHolder.MinSalary), MoneyUtil.moneyDivideThou(paramHolder.MaxSalary)));
                    }
                    onRefresh();
                }

                @Override
                public void onSelect(int index, String bean) {
                }
            });
        }
    }

    /**
     * Left empty: list results are handled by the callback passed in requestGetData.
     */
    @Override
    protected void onRequestSuccess(Object response, String json) {

    }

    /**
     * Shows the empty state when the adapter has no rows and hides the status layout otherwise.
     * Both list callbacks call it after each response, and a failure on a fresh list also leaves
     * the empty state.
     */
    @Override
    protected void emptyListProcess() {
        if(baseQuickAdapter != null){
            if(baseQuickAdapter.getData().isEmpty()){
                statusLayout.empty();
            }else{
                statusLayout.hidden();
            }
        } else {
            // With no adapter yet, the empty state is shown.
            statusLayout.empty();
        }
    }

    /**
     * 标记
     */
    private void requestMarkerPosition(String workPositionId) {
        // Posts the position id under PK_WPID to the marker endpoint. Both callbacks ignore the
        // outcome.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", workPositionId);
        requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", map, BaseJsonBean.class, false, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errCode, String msg, boolean filterError) {
            }

            @Override
            public void onSuccess(Object response, String json) {
            }
        });
    }

    /**
     * 请求企业详情
     */
    private void requestEnterpriseDetail() {
        // Asks for the enterprise detail with the first page and the app's page size. The response
        // fills the header, and its success starts the list load.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_EID", enterpriseId);
        map.put("PageIndex", 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V2/HotEnterprise/RecommendEnterpriseDetail", map, FindEntDetailPageBean.class,
                true, new RequestApi.HttpCallback() {

                    // Sets the tip text from the state before clickSpan runs: a collapsed
                    // description gets 收起 and an expanded one 展开. The label then matches the state
                    // clickSpan leads to.
                    private void toggleExpand(View v) {
                        if (!entDescView.isExpand()) {
                            excoTipText.setText("收起");
                        } else {
                            excoTipText.setText("展开");
                        }
                        entDescView.clickSpan();
                    }

                    // Opens a chat about the matched position via openConnection, which also
                    // applies the fast-click and empty-id guards.
                    private void startChat(WorkPositionDTO workPosition, View view) {
                        openConnection(workPosition.getPK_WPID());
                    }

                    // Opens the job detail screen for the matched position, the same call the list
                    // card uses.
                    private void openJobDetail(WorkPositionDTO workPosition, View view) {
                        JobDetail2Activity.launchActivity(getActivity(), -1, workPosition.getPK_WPID(), false, false);
                    }

                    @Override
                    public void onFail(int errCode, String msg, boolean filterError) {
                        // On failure the header is not filled and the list request is not sent, so
                        // the list keeps its previous content.
                        if (!filterError) {
                            ToastUtils.showToastShort(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object response, String json) {
                        FindEntDetailPageBean bean = (FindEntDetailPageBean) response;
                        // Everything below needs a non-null data object. The enterprise sections,
                        // including the matched positions, also need a non-null enterprise. The
                        // delivery count and the list request only need the data object.
                        if (bean != null && bean.getData() != null) {
                            EnterpriseDTO enterprise = bean.getData().getEnterprise();
                            List<FindEntDetailPageBean.MatchListBean> matchList;
                            if (enterprise != null) {
                                //企业完整名称
                                entNameText.setText(enterprise.getName());
                                //公司信息
                                entDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_12));
                                // The description folds to three lines, its fold and expand texts
                                // are empty, and a white end-aligned tip stays clickable after
                                // expanding. The visible toggle is the separate excoTipLayout.
                                entDescView.setShowMaxLine(3);
                                entDescView.setShowTipAfterExpand(true);
                                entDescView.setFoldText("");
                                entDescView.setExpandText("");
                                entDescView.setTextColor(Color.parseColor("#98A0B3"));
                                entDescView.setTipClickable(true);
                                entDescView.setTipColor(Color.parseColor("#FFFFFF"));
                                entDescView.setTipGravity(Gravity.END);
                                entDescView.setShowTipAfterExpand(true);

                                // Trim is only called when the recommendation is not null, so a
                                // missing recommendation becomes "" and causes no exception.
                                entDescView.setText(StringUtil.emptyTestOther(enterprise.getRecommend(), enterprise.getRecommend() == null ? "" : enterprise.getRecommend().trim(), ""));
                                excoTipLayout.setOnClickListener(v->toggleExpand(v));
                                //多媒体列表展示
                                List<String> mediaLinkList = new ArrayList<>();
                                // Videos are added before images, so the banner shows every
                                // environment video first, then the images, in server order.
                                if (enterprise.getEnvVideos() != null){
                                    mediaLinkList.addAll(enterprise.getEnvVideos());
                                }
                                if (enterprise.getEnvImages() != null) {
                                    mediaLinkList.addAll(enterprise.getEnvImages());
                                }
                                if (!mediaLinkList.isEmpty()){
                                    bannerViewPager.setVisibility(View.VISIBLE);
                                    //viewPager多图视频展示
                                    if (mediaAdapter != null) {
                                        mediaAdapter.onDestroy();
                                    }
                                    mediaAdapter = new ImageVideoVpAdapter(getActivity(), mediaLinkList, true);
                                    bannerViewPager.setAdapter(mediaAdapter);
                                    // onRefresh runs after every filter change. Removing the old
                                    // listener stops listeners from piling up on the same
                                    // ViewPager.
                                    if (bannerPageListener != null) {
                                        bannerViewPager.removeOnPageChangeListener(bannerPageListener);
                                    }
                                    bannerPageListener = new ViewPager.SimpleOnPageChangeListener() {
                                        @Override
                                        public void onPageSelected(int position) {
                                            // On a page change all playback in the current adapter
                                            // is paused, so a video does not keep playing
                                            // off-screen.
                                            if(bannerViewPager.getAdapter() != null) {
                                                ((ImageVideoVpAdapter) bannerViewPager.getAdapter()).doAllPause();
                                            }
                                        }
                                    };
                                    bannerViewPager.addOnPageChangeListener(bannerPageListener);
                                } else {
                                    // With no videos and no images the banner is hidden
                                    // completely.
                                    bannerViewPager.setVisibility(View.GONE);
                                }

                                matchList = bean.getData().getMatchList();
                                if (matchList != null && !matchList.isEmpty()) {
                                    matchShadowLayout.setVisibility(View.VISIBLE);
                                    // The count shown is capped at 2 to match the rows added
                                    // below. For example, 5 matches gives 我有2个职位适合你 and two rows.
                                    matchTipText.setText(String.format(Locale.CHINA, "我有%d个职位适合你，快来聊一聊吧~", Math.min(matchList.size(), 2)));
                                    //头像
                                    UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(getActivity());
                                    // The small avatar is the signed-in user's portrait. It is
                                    // left unchanged when no user info is saved.
                                    if (normalUserInfo != null && normalUserInfo.getData() != null) {
                                        ImageLoaderHelper.loadPersonPortrait(getActivity(), littleAvatarImage, normalUserInfo.getData().getHeadPortrait());
                                    }
                                    //添加匹配职位
                                    matchedListLayout.removeAllViews();
                                    View matchView;
                                    for (int i = 0; i < Math.min(matchList.size(), 2); i ++) {
                                        WorkPositionDTO workPosition = matchList.get(i).getWorkPosition();
                                        // Only the first two entries are looked at. An entry
                                        // without a position is skipped without looking further,
                                        // so fewer than two rows can appear while the tip still
                                        // says 2.
                                        if (workPosition != null) {
                                            matchView = View.inflate(getActivity(), R.layout.activity_hr_detail_matching, null);
                                            TextView matchNameTv = matchView.findViewById(R.id.matchNameTv);
                                            TextView matchSalaryTv = matchView.findViewById(R.id.matchSalaryTv);
                                            TextView matchDescTv = matchView.findViewById(R.id.matchDescTv);
                                            TextView matchTalkTv = matchView.findViewById(R.id.matchTalkTv);
                                            FlowLayout matchFlowLayout = matchView.findViewById(R.id.matchFlowLayout);
                                            List<String> matchTabList = new ArrayList<>();
                                            matchTabList.add(workPosition.getWorkTime());
                                            matchTabList.add(workPosition.getDegree());
                                            IndexFragHelper.getInstance().addFlowItem(getActivity(), matchFlowLayout, matchTabList);
                                            matchNameTv.setText(workPosition.getName());
                                            matchSalaryTv.setText(workPosition.getSalary());
                                            // The description uses the abbreviation and scale as
                                            // they are, unlike the list rows, which pass the
                                            // abbreviation and full name through
                                            // StringUtil.emptyOther.
                                            matchDescTv.setText(String.format(Locale.CHINA, "%s %s", enterprise.getAbbreviation(), enterprise.getScale()));
                                            matchTalkTv.setOnClickListener(v->startChat(workPosition, v));
                                            matchView.setOnClickListener(v -> openJobDetail(workPosition, v));
                                            matchedListLayout.addView(matchView);
                                        }
                                    }
                                } else {
                                    // An empty or missing match list hides the whole matched
                                    // section.
                                    matchShadowLayout.setVisibility(View.GONE);
                                }
                            }
                            // 投递总数
                            int deliverCount = bean.getData().getDeliverCount();
                            // The text is always set, but it is only visible when the count is
                            // above zero. For example, 0 hides the line and 12 shows 已有12人通过诺聘投递.
                            deliverInfoText.setVisibility(deliverCount > 0 ? View.VISIBLE : View.GONE);
                            deliverInfoText.setText(String.format(Locale.CHINA, "已有%d人通过诺聘投递", deliverCount));
                            // Resetting page to 0 makes the next list request ask for PageIndex 1,
                            // so every header reload also restarts the list from its first page.
                            page = 0;
                            requestGetData(false);
                        }
                    }
                });
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // The super call comes first, so the base class's own work runs before the request is
        // built.
        super.requestGetData(isLoadMore);
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_EID", enterpriseId);
        // Unset filters go into the map as null, or 0 for WorkTime. DegreeLevel is sent from
        // ParamHolder as it is.
        map.put("RegionCode", paramHolder.RegionCode);
        map.put("PositionID", paramHolder.PositionID);
        map.put("MinSalary", paramHolder.MinSalary);
        map.put("MaxSalary", paramHolder.MaxSalary);
        map.put("DegreeLevel", paramHolder.DegreeLevel);
        map.put("WorkTime", paramHolder.WorkTime);
        // page counts the pages already loaded, so the request asks for the next one. After the
        // reset in the detail callback this is 1, and a later load-more sends 2.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/EnterpriseWorkPositionList", map, HrEntBottomListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String msg, boolean filterError) {
                if (!filterError) {
                    ToastUtils.showToastShort(msg);
                }
                // Failures also refresh the empty state, so a failed first load shows the empty
                // view under the header.
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object response, String json) {
                // page advances on every successful response, including one whose rows are
                // missing. The next load-more then asks for the following index either way.
                page++;
                HrEntBottomListBean bean = (HrEntBottomListBean) response;
                if (bean != null && bean.getData() != null) {
                    // The total from the server becomes curTotal and is also shown in the header
                    // as the job count.
                    curTotal = bean.getData().getTotal();
                    moreJobCountText.setText(String.valueOf(curTotal));
                }
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    // Missing rows are passed on as an empty list, so the inherited loader still
                    // gets a result and can finish its loading state.
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }
        });
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * param1 is the enterprise id that initView reads back through ARG_PARAM1. Both values are
     * stored as strings in the fragment's arguments.
     */
    public static NormalFindDetailPageFragment newInstance(String param1, String param2) {
        NormalFindDetailPageFragment fragment = new NormalFindDetailPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // avoid super
    }

    /**
     * Handles the card click registered in InnerAdapter. It opens the position's detail screen
     * when the row and its position exist.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.shadow_fl) {
            // The row is read from the adapter's data list at the given position, and null rows or
            // rows without a position are ignored.
            HrEntBottomListBean.RowsBean item = (HrEntBottomListBean.RowsBean) adapter.getData().get(position);
            if (item != null && item.getWorkPosition() != null) {
                JobDetail2Activity.launchActivity(getActivity(), -1, item.getWorkPosition().getPK_WPID(), false, false);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestEnterpriseDetail();
    }

    /**
     * Starts a chat about one position. It sends nothing on a rapid repeat click or an empty id,
     * and otherwise opens the chat and logs an analytics event.
     */
    public void openConnection(String pk_WPID) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if(TextUtils.isEmpty(pk_WPID)){
            return;
        }
        ImUtil.requestGotoChat(getActivity(), "", pk_WPID, false, false);
        //友盟，发起会话
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", "");
        objectMap.put("PK_WPID", pk_WPID);
        MobclickAgent.onEventObject(getActivity(), "job_detail_open_conversation", objectMap);
    }

    @Override
    public void onDestroyView() {
        // The banner adapter is released with the view, since its players would otherwise outlive
        // the screen that shows them.
        super.onDestroyView();
        if(mediaAdapter != null){
            mediaAdapter.onDestroy();
        }
    }

    @Override
    protected void onFragmentPause() {
        // Playback in the banner pauses when the fragment stops being visible.
        super.onFragmentPause();
        if(mediaAdapter != null){
            mediaAdapter.onPause();
        }
    }

    @Override
    protected void onFragmentResume(boolean firstVisible, boolean viewCreated) {
        super.onFragmentResume(firstVisible, viewCreated);

        // Playback resumes on every return to view, not only the first. Nothing happens before the
        // first detail load, while mediaAdapter is still null.
        if(mediaAdapter != null){
            mediaAdapter.onResume();
        }
    }
}
