/*
 * Shows a paged list of enterprises for a meeting hall screen, each row holding the enterprise's
 * logo, name, location, scale, an optional ranking and its job positions. The list type and the
 * PK_SAID value come from the fragment arguments. onViewCreated turns the list type into
 * coordinates and an order type. requestGetData merges these with the parent fragment's filters,
 * city and search text into each page request. Events, the parent and onFragmentResume decide when
 * to reload, and InnerAdapter renders each row, with clicks opening detail screens or starting an
 * IM connect request.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.CommDataPositionRankingListBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.filter.filter.MultiFilterParamHolder1;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.famous.FamousRankingDetailActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MtHallEntBottomListFragment extends BaseListFragment<CommDataPositionRankingListBean.RowsBean> {

    /**
     * List type values passed to newInstance; onViewCreated maps them to coordinates and to the
     * OrderType request value.
     */
    public static final int TYPE_SUGGEST = 0;
    public static final int TYPE_NEWEST = 1;
    public static final int TYPE_AROUND = 2;

    /**
     * Bundle key under which the IM connect data is handed to the Rong conversation.
     */
    private static final String BUNDLE_KEY_IM_CONNECT_BEAN = "get_im_connect_bean";

    private int listType; // 0智能 1最新 2周边
    /**
     * Both stay 0 for the suggest and newest lists; the around list uses the current location, or
     * 38.0/114.0 when no location is known.
     */
    private double userLat, userLng;
    /**
     * orderType is derived from listType in onViewCreated; pkSaid comes from argument "param2" and
     * is sent as PK_SAID on every page request.
     */
    private String orderType, pkSaid;
    private InnerAdapter innerAdapter;
    /**
     * Pixel sizes resolved from dimension resources in onCreate; itemMarginEnd spaces the tag
     * labels of each job item.
     */
    private int itemMarginEnd;
    private int commonPadding5, commonPadding2;

    /**
     * One builder shared by all row bindings; it is cleared at the start of each use, so it only
     * holds the row currently being bound.
     */
    private final StringBuilderUtil cityScaleBuilder = new StringBuilderUtil();

    /**
     * Paints the list with the host's page color; an empty value keeps the default, and a string
     * Color.parseColor rejects is only printed.
     */
    private void applyPageBgColor() {
        String pageBgColor = ((MtHallActivity) getActivity()).getPageBgColor();
        if (!TextUtils.isEmpty(pageBgColor)) {
            try {
                mRvContentList.setBackgroundColor(Color.parseColor(pageBgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Colors the text only when the host is MtHallActivity and supplies a non-empty color; if
     * parsing throws, it uses #00B38A.
     */
    private void applyBtnTextColor(TextView targetTv) {
        if (getActivity() instanceof MtHallActivity) {
            String btnColor = ((MtHallActivity) getActivity()).getBtnColor();
            if (!TextUtils.isEmpty(btnColor)) {
                try {
                    targetTv.setTextColor(Color.parseColor(TextUtils.isEmpty(btnColor) ? "#00B38A" : btnColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    targetTv.setTextColor(Color.parseColor("#00B38A"));
                }
            }
        }
    }

    /**
     * Builds a white rectangle with 5dp corners and a 1px stroke in the host's button color,
     * falling back to #00B38A when that color cannot be parsed.
     */
    private void applyBtnBackground(TextView targetTv) {
        if (getActivity() instanceof MtHallActivity) {
            String btnColor = ((MtHallActivity) getActivity()).getBtnColor();
            if (!TextUtils.isEmpty(btnColor)) {
                GradientDrawable gd = new GradientDrawable();
                int strokeColor = Color.TRANSPARENT;
                try{
                    try{
                        strokeColor = Color.parseColor(TextUtils.isEmpty(btnColor) ? "#00B38A" : btnColor);
                    }catch (Exception e){
                        e.printStackTrace();
                        strokeColor = Color.parseColor("#00B38A");
                    }
                }finally {
                    // The drawable is assembled in finally, after the stroke color is resolved by
                    // either branch.
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setCornerRadius(ConvertUtils.dp2px(5));
                    gd.setColor(Color.WHITE);
                    gd.setStroke(1,strokeColor);
                    targetTv.setBackground(gd);
                }
            }
        }

    }

    /**
     * Stores the list type under "param1" and pkSaid under "param2"; onCreate reads them back
     * under the same keys.
     */
    public static MtHallEntBottomListFragment newInstance(int listType, String pkSaid) {
        MtHallEntBottomListFragment fragment = new MtHallEntBottomListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", listType);
        args.putString("param2", pkSaid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<CommDataPositionRankingListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Called by the base class once mRvContentList exists; the adapter is kept in innerAdapter
        // and backed by the base class's dataList.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        innerAdapter = new InnerAdapter(R.layout.comm_layout_position_ranking_item, dataList);
        return innerAdapter;
    }

    @Override
    protected int getBgColor() {
        // Fixed dark background returned to the base list fragment.
        return Color.parseColor("#14071B");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt("param1");
            pkSaid = getArguments().getString("param2");
        }
        // Resolved once per fragment so row binding does not look up resources each time.
        itemMarginEnd = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
        commonPadding5 = getResources().getDimensionPixelOffset(R.dimen.common_padding_5);
        commonPadding2 = getResources().getDimensionPixelOffset(R.dimen.common_padding_2);
    }

    @Override
    protected boolean tmdLoadingFlg() {
        return true;
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isParentInvisibleToVisible) {
        // Nothing happens while the parent fragment reports itself invisible; the parent is cast
        // to LifecycleFragment, so it must be one.
        if (getParentFragment() != null && !((LifecycleFragment) getParentFragment()).isFragmentVisible())
            return;
        // Loads when the list is empty or a refresh was deferred; the flag is cleared first so the
        // deferred refresh runs only once.
        if ((baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) || waitingToRefreshFlg) {
            waitingToRefreshFlg = false;
            onRefresh();
            statusLayoutLoading();
        } else {
            statusLayoutHidden();
        }
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * A city change or a new filter clears the data through the base class, so the next load uses
     * the new parameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
        clearDataAndWaitToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent event) {
        clearDataAndWaitToRefresh();
    }


    /**
     * Called by the parent: it loads only when the list is empty and this fragment is visible,
     * otherwise it just hides the status layout.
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
        // Pull-to-refresh is disabled; reloads come only from the resume, parent, event and
        // outerRefreshData paths.
        mSwRefresh.setEnabled(false);
        // Example: TYPE_AROUND with no location sends UserLat 38.0 and UserLng 114.0, while
        // TYPE_NEWEST always sends 0 and 0.
        if (listType == TYPE_NEWEST || listType == TYPE_SUGGEST) {
            userLat = 0;
            userLng = 0;
        } else {
            LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
            if (locationInfoBean != null) {
                userLat = locationInfoBean.getLatitude();
                userLng = locationInfoBean.getLongitude();
            } else {
                userLat = 38.0;
                userLng = 114.0;
            }
        }
        // 0 maps to "Recommend", 1 to "New", and any other value, including TYPE_AROUND, to
        // "Distance".
        if (listType == TYPE_SUGGEST) {
            orderType = "Recommend";//智能排序  推荐
        } else if (listType == TYPE_NEWEST) {
            orderType = "New";//最新发布
        } else {
            orderType = "Distance";
        }
        applyPageBgColor();
        // Transparent empty view so the page background shows through when there are no rows.
        setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_transparent_layout, null));
    }


    /**
     * Refreshes now only if the fragment is attached and visible; otherwise it sets
     * waitingToRefreshFlg, which onFragmentResume acts on later.
     */
    public void outerRefreshData() {
        if (isAdded() && isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    @Override
    protected void requestGetData(boolean isFirstPage) {
        // Builds the parameters for the next page; filters, city, coordinates, order and search
        // text are added only when a parent fragment exists.
        Map<String, Object> requestPairs = RequestMapData.singleMap();
        requestPairs.put("PK_SAID", pkSaid);

        if (getParentFragment() != null) {
            // The parent must be MtHallBottomFragment; it holds the shared filter selections and
            // the selected city.
            MtHallBottomFragment parentFragment = (MtHallBottomFragment) getParentFragment();

            MultiFilterParamHolder1 multiFilterParamHolder1 = parentFragment.getMultiFilterParamHolder1();
            // Each filter is optional; a null selection leaves its key out of the request
            // entirely.
            if (multiFilterParamHolder1.Industry != null) {
                requestPairs.put("ProfessionID", multiFilterParamHolder1.Industry.getValue());
            }
            if (multiFilterParamHolder1.Scale != null) {
                requestPairs.put("Scale", multiFilterParamHolder1.Scale.getValue());
            }
            if (multiFilterParamHolder1.Nature != null) {
                requestPairs.put("Nature", multiFilterParamHolder1.Nature.getValue());
            }
            if (multiFilterParamHolder1.Salary != null) {
                // The salary selection is split into separate minimum and maximum parameters.
                requestPairs.put("MinSalary", multiFilterParamHolder1.Salary.getValue().getMinSalary());
                requestPairs.put("MaxSalary", multiFilterParamHolder1.Salary.getValue().getMaxSalary());
            }
            if (multiFilterParamHolder1.TimeSearchType != null) {
                requestPairs.put("TimeSearchType", multiFilterParamHolder1.TimeSearchType.getValue());
            }
            requestPairs.put("CityNo", parentFragment.mSelectedCityId); // 城市code
            requestPairs.put("UserLng", userLng);
            requestPairs.put("UserLat", userLat);
            requestPairs.put("OrderType", orderType);
            requestPairs.put("Search", multiFilterParamHolder1.searchText);
        }

        // page counts pages already loaded, and the server index starts at 1: with page 0 the
        // request asks for PageIndex 1, and after one success for PageIndex 2.
        requestPairs.put("PageIndex", page + 1);
        requestPairs.put("PageSize", AppConstants.PAGE_COUNT);
        requestPairs.put("PageType", "");


        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetEnterpriseWithJobList", requestPairs, CommDataPositionRankingListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
                // Shows the error only when the shared request layer has not already handled it,
                // then lets the base class update the empty state.
                if (!isUnifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object o, String msg) {
                CommDataPositionRankingListBean commDataPositionListBean = (CommDataPositionRankingListBean) o;
                // A null response or null data changes nothing, so page stays the same and the
                // same index is requested again next time.
                if (commDataPositionListBean != null && commDataPositionListBean.getData() != null) {
                    // page advances before the rows are handed over, so the next request asks for
                    // the following index.
                    page++;
                    curTotal = commDataPositionListBean.getData().getTotal();
                    // Null rows become an empty list so onLoadDataResult and the empty-state check
                    // still run.
                    if (commDataPositionListBean.getData().getRows() != null) {
                        onLoadDataResult(commDataPositionListBean.getData().getRows());
                    } else {
                        onLoadDataResult(new ArrayList<>());
                    }
                    emptyListProcess();
                }
            }
        });
    }

    /**
     * Left empty because results are handled in the callback given to requestData in
     * requestGetData.
     */
    @Override
    protected void onRequestSuccess(Object object, String msg) {

    }

    @Override
    protected void onRequestFail(int errorCode, String errorMsg, String msg) {

    }

    @Override
    protected void setLoadingView() {
        // Dark loading layout matching the fixed dark background.
        setLoadingView(R.layout.shining_loading_view_black);
    }

    /**
     * Clicks are handled by listeners set in InnerAdapter.convert, so the adapter-level callbacks
     * do nothing.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    /**
     * Binds one enterprise row with its nested job views; as an inner class it uses the fragment's
     * activity, requestData, shared builder and dimensions.
     */
    class InnerAdapter extends BaseQuickAdapter<CommDataPositionRankingListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<CommDataPositionRankingListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fetches IM connect data for a job; on success with an enterprise it opens a private Rong
         * conversation with the enterprise's IM id, passing the data in a bundle, and then
         * launches ResumeDeliverActivity. A failure is only logged.
         */
        private void requestImConnect(String wpid) {
            Map<String, Object> pairs = RequestMapData.singleMap();
            pairs.put("PK_WPID", wpid);
            requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", pairs, UserGetIMConnectBean.class, false, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
                    LogUtil.info("RongLog_app","---------IMConnectBean刷新失败---------");
                }

                @Override
                public void onSuccess(Object object, String msg) {
                    LogUtil.info("RongLog_app","---------IMConnectBean刷新成功---------");
                    UserGetIMConnectBean imConnectBean = (UserGetIMConnectBean) object;
                    // Both follow-up screens need the enterprise, so a reply without it opens
                    // nothing.
                    if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getEnterprise() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(BUNDLE_KEY_IM_CONNECT_BEAN, imConnectBean.getData());
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, imConnectBean.getData().getEnterprise().getIMConnectID(), bundle);
                        ResumeDeliverActivity.launchActivity(getActivity(), -1, imConnectBean.getData());
                    }
                }
            });
        }

        /**
         * Opens the enterprise detail screen by its PK_EID.
         */
        private void openEnterpriseDetail(EnterpriseDTO enterpriseDTO, View clickedView) {
            EnterpriseDetail2Activity.launchActivity(getActivity(), -1, enterpriseDTO.getPK_EID());
        }

        /**
         * Opens the ranking detail screen with the ranking's id and name.
         */
        private void openRankingDetail(EnterpriseDTO.BillboardBean rankingBean, View clickedView) {
            FamousRankingDetailActivity.launchActivity(getActivity(), -1, rankingBean.getId(), rankingBean.getName(), "");
        }

        /**
         * Delivering does not launch a screen directly; it first requests the IM connect data for
         * the job's PK_WPID.
         */
        private void onDeliverClick(WorkPositionDTO sublistBean, View clickedView) {
            requestImConnect(sublistBean.getPK_WPID());
        }

        /**
         * Opens the job detail screen for the job's PK_WPID.
         */
        private void openJobDetail(WorkPositionDTO sublistBean, View clickedView) {
            JobDetail2Activity.launchActivity(getActivity(), -1, sublistBean.getPK_WPID(), false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommDataPositionRankingListBean.RowsBean item) {
            // Rounds the card's corners to 5dp each time the row is bound.
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            shadowFl.setRadius(ConvertUtils.dp2px(5));
            //渲染企业信息
            EnterpriseDTO enterpriseDTO = item.getEnterprise();
            if (enterpriseDTO!=null) {
                // Logos are requested at 150 by 150.
                ImageLoaderHelper.loadEnterpriseLogo(MtHallEntBottomListFragment.this.getContext(), helper.getView(R.id.logoIv), enterpriseDTO.getLogo(), new int[]{150, 150});
                helper.setText(R.id.jobNameTv, StringUtil.emptyOther(enterpriseDTO.getAbbreviation(), enterpriseDTO.getName()));
                helper.setOnClickListener(R.id.shadow_fl, clickedView -> openEnterpriseDetail(enterpriseDTO, clickedView));
                //渲染城市规模
                cityScaleBuilder.clearContent();
                // City and scale are appended with a " | " separator, and the trailing one is cut,
                // so city A with scale B is shown as "A | B".
                cityScaleBuilder.appendWithTail(enterpriseDTO.getCity(), " | ")
                        .appendWithTail(enterpriseDTO.getScale(), " | ");
                cityScaleBuilder.cutTail(" | ");
                helper.setText(R.id.nameScaleTv, cityScaleBuilder.toString());
                // Only the first ranking entry is shown; in this adapter setGone with true makes
                // the view visible and false hides it.
                if (enterpriseDTO.getBillboard() != null && !enterpriseDTO.getBillboard().isEmpty()) {
                    EnterpriseDTO.BillboardBean rankingBean = enterpriseDTO.getBillboard().get(0);
                    if (rankingBean != null) {
                        helper.setGone(R.id.rankingReasonLl, true);
                        helper.setText(R.id.rankingReasonTv, MtHallEntBottomListFragment.this.getResources().getString(R.string.famous_ranking_reason_text, rankingBean.getName()));
                        // 行业榜单
                        helper.setOnClickListener(R.id.rankingReasonLl, clickedView -> openRankingDetail(rankingBean, clickedView));
                    } else {
                        helper.setGone(R.id.rankingReasonLl, false);
                    }
                } else {
                    helper.setGone(R.id.rankingReasonLl, false);
                }
            }
            //渲染组合数据
            LinearLayout sublistContainer = helper.getView(R.id.sublistLl);
            // Recycled rows can still hold job views from an earlier item, so the container is
            // emptied before adding the current ones.
            sublistContainer.removeAllViews();

            List<WorkPositionDTO> subList = item.getWorkPosition();
            if (subList != null && !subList.isEmpty()) {
                sublistContainer.setVisibility(View.VISIBLE);
                // Each job gets its own inflated item with name, salary, a delivery button and
                // three tag labels.
                for (int i = 0; i < subList.size(); i++) {
                    WorkPositionDTO sublistBean = subList.get(i);
                    View innerView = View.inflate(MtHallEntBottomListFragment.this.getContext(), R.layout.mt_company_inner_item, null);
                    TextView nameTv = innerView.findViewById(R.id.nameTV);
                    TextView deliveryTv = innerView.findViewById(R.id.deliveryTv);
                    TextView salaryTv = innerView.findViewById(R.id.salaryTv);
                    HorizontalScrollView mtItemHSV = innerView.findViewById(R.id.mtItemHSV);
                    LinearLayout mtItemLl = innerView.findViewById(R.id.mtItemLl);
                    //渲染职位名称
                    nameTv.setText(sublistBean.getName());
                    // 投递简历
                    deliveryTv.setOnClickListener(clickedView -> onDeliverClick(sublistBean, clickedView));
                    //渲染薪资
                    salaryTv.setText(sublistBean.getSalary());

                    // The delivery button and the salary take the host's button color; only the
                    // button also gets the outlined background.
                    applyBtnTextColor(deliveryTv);
                    applyBtnBackground(deliveryTv);
                    applyBtnTextColor(salaryTv);
                    //渲染工作经验
                    mtItemHSV.setVisibility(View.VISIBLE);
                    // Tags are cleared before the city, work time and degree labels are added, in
                    // that order.
                    mtItemLl.removeAllViews();
                    //地区
                    CustomLableLayout customLableLayoutCity = new CustomLableLayout(MtHallEntBottomListFragment.this.getContext());
                    customLableLayoutCity.setBgDrawable(R.drawable.meeting_ent_item);
                    // City and district are joined with "/" into a single label.
                    customLableLayoutCity.setLabName(StringUtil.concatEmptyOther(sublistBean.getCity(), "/", sublistBean.getDistrict()));
                    customLableLayoutCity.setMarginEnd(itemMarginEnd);
                    mtItemLl.addView(customLableLayoutCity);

                    //渲染工作时间
                    CustomLableLayout customLableLayout = new CustomLableLayout(MtHallEntBottomListFragment.this.getContext());
                    customLableLayout.setBgDrawable(R.drawable.meeting_ent_item);
                    customLableLayout.setLabName(sublistBean.getWorkTime());
                    customLableLayout.setMarginEnd(itemMarginEnd);
                    mtItemLl.addView(customLableLayout);
                    //教育学历
                    CustomLableLayout customLableEducation = new CustomLableLayout(MtHallEntBottomListFragment.this.getContext());
                    customLableEducation.setBgDrawable(R.drawable.meeting_ent_item);
                    customLableEducation.setLabName(sublistBean.getDegree());
                    customLableEducation.setMarginEnd(itemMarginEnd);
                    mtItemLl.addView(customLableEducation);

                    // 详情
                    innerView.setOnClickListener(clickedView -> openJobDetail(sublistBean, clickedView));
                    sublistContainer.addView(innerView);
                }
            } else {
                // Rows without jobs hide the container entirely.
                sublistContainer.setVisibility(View.GONE);
            }
        }
    }
}
