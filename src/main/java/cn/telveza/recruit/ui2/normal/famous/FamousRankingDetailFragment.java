/*
 * Lists the enterprises on one billboard label page by page. Each card shows a company and its
 * open positions, under a header holding the label and description. newInstance packs the three
 * strings into arguments, and initIntentData reads them back. initView hooks up refresh and scroll
 * tracking, then starts the first load through onRefresh. requestGetData sends the label id and
 * the next page index and hands the rows to onLoadDataResult. InnerAdapter.convert fills each
 * card, and scroll distance becomes a 0 to 1 fraction pushed to the host
 * FamousRankingDetailActivity.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.FamousEnterpriseDetailListBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.MyDarkLoadMoreView;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FamousRankingDetailFragment extends BaseListFragment<FamousEnterpriseDetailListBean.RowsBean> {

    /**
     * Argument keys. newInstance and initIntentData must use the same key for each value, or the
     * fragment reads null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String labelId,label,description;
    /**
     * Running sum of vertical scroll deltas reported to the list's scroll listener. It is only
     * changed in onScrolled.
     */
    private int scrollOffset;

    /**
     * Appends one grey, single-line, bordered tag to the given row. The tag has 5dp horizontal and
     * 2dp vertical padding and a 10dp end margin, so neighbouring tags are spaced apart.
     */
    private void addTagView(LinearLayout mtItemFl,String itemStr) {
        TextView tag = new TextView(getContext());
        tag.setText(itemStr);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine();
        tag.setTextColor(Color.parseColor("#666666"));
        tag.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(2), ConvertUtils.dp2px(5), ConvertUtils.dp2px(2));
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size as-is
        // instead of scaling it again.
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_size_9));
        tag.setBackgroundResource(R.drawable.border_dark_white_bg);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(ConvertUtils.dp2px(10));
        mtItemFl.addView(tag, layoutParams);
    }

    /**
     * Values travel in the arguments bundle rather than through a constructor, so they are still
     * there when the system recreates the fragment.
     */
    public static FamousRankingDetailFragment newInstance(String labelId,
                                                          String label,
                                                          String description){
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, labelId);
        bundle.putString(ARG_PARAM2, label);
        bundle.putString(ARG_PARAM3, description);
        FamousRankingDetailFragment fragment = new FamousRankingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<FamousEnterpriseDetailListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Builds the card adapter and attaches a header inflated from its own layout. The header
        // shows the label and description fields as they are when this method runs.
        BaseQuickAdapter<FamousEnterpriseDetailListBean.RowsBean, BaseViewHolder> adapter = new InnerAdapter(R.layout.comm_layout_position_ranking_item, new ArrayList<>());
        RelativeLayout topLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_famous_ranking_detail_top, null, false);
        TextView famousRankingDetailTv = topLayout.findViewById(R.id.famousRankingDetailTv);
        TextView famousRankingDetailSecondTv = topLayout.findViewById(R.id.famousRankingDetailSecondTv);
        famousRankingDetailTv.setText(label);
        famousRankingDetailSecondTv.setText(description);
        adapter.addHeaderView(topLayout);
        return adapter;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#15172C");
    }

    @Override
    protected LoadMoreView getLoadMoreView() {
        return new MyDarkLoadMoreView();
    }

    /**
     * A non-static inner class, so it can reach the enclosing fragment's label, contentBuilder,
     * addTagView and getActivity.
     */
    class InnerAdapter extends BaseQuickAdapter<FamousEnterpriseDetailListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<FamousEnterpriseDetailListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Request code -1 opens the enterprise detail screen without expecting a result back.
         */
        private void onEnterpriseClick(EnterpriseDTO enterprise, View view) {
            EnterpriseDetail2Activity.launchActivity(getActivity(), -1, enterprise.getPK_EID());
        }

        private void onWorkPositionClick(WorkPositionDTO workPositionDTO, View view) {
            JobDetail2Activity.launchActivity(getActivity(), -1, workPositionDTO.getPK_WPID(),false, false);
        }

        /**
         * A tap on the whole position row opens the same job detail as the deliver button, with
         * the same flags.
         */
        private void onWorkPositionItemClick(WorkPositionDTO workPositionDTO, View view) {
            JobDetail2Activity.launchActivity(getActivity(), -1, workPositionDTO.getPK_WPID(),false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FamousEnterpriseDetailListBean.RowsBean item) {
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            shadowFl.setRadius(ConvertUtils.dp2px(5));

            //  填充公司信息
            EnterpriseDTO enterprise = item.getEnterprise();
            // When enterprise is null, the logo, name, summary, card click listener and ranking
            // reason are left as they were.
            if (enterprise != null) {
                ImageLoaderHelper.loadEnterpriseLogo(FamousRankingDetailFragment.this.getContext(), (ImageView) helper.getView(R.id.logoIv), enterprise.getLogo(), new int[]{150, 150});
                helper.setText(R.id.jobNameTv, StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()));
                helper.setOnClickListener(R.id.shadow_fl,view -> onEnterpriseClick(enterprise, view));
                // contentBuilder is a single fragment field reused for every card, so it is
                // cleared before this card's city, capital and scale are appended.
                contentBuilder.clearContent();
                contentBuilder.
                        appendWithTail(enterprise.getCity()," | ").
                        appendWithTail(enterprise.getCapital()," | ").
                        appendWithTail(enterprise.getScale()," | ");
                contentBuilder.cutTail(" | ");
                helper.setText(R.id.nameScaleTv, contentBuilder.toString());
                helper.setGone(R.id.rankingReasonLl, true);
                // The ranking reason quotes the billboard label, so every card in this list shows
                // the same reason text.
                helper.setText(R.id.rankingReasonTv, String.format(Locale.CHINA, "上榜理由:“%s“", label));
            }
            //  填充子列表
            LinearLayout sublistLl = helper.getView(R.id.sublistLl);
            List<WorkPositionDTO> workPosition = item.getWorkPosition();
            // Cards are recycled, so old position rows are removed first. Without this, a reused
            // card would keep positions from an earlier item.
            sublistLl.removeAllViews();
            if (workPosition == null || workPosition.isEmpty()) {
                sublistLl.setVisibility(View.GONE);
            } else {
                sublistLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < workPosition.size(); i++) {
                    WorkPositionDTO workPositionDTO = workPosition.get(i);
                    // Each position gets a freshly inflated row with no parent, which is then
                    // added to sublistLl at the end of the loop.
                    View itemView = View.inflate(FamousRankingDetailFragment.this.getContext(), R.layout.famous_ranking_detail_inner_item, null);
                    TextView nameTV = itemView.findViewById(R.id.nameTV);
                    TextView deliveryTv = itemView.findViewById(R.id.deliveryTv);
                    TextView salaryTv = itemView.findViewById(R.id.salaryTv);
                    LinearLayout famousRankingItemLl = itemView.findViewById(R.id.famousRankingItemLl);
                    nameTV.setText(workPositionDTO.getName());
                    deliveryTv.setOnClickListener(subItem -> onWorkPositionClick(workPositionDTO, subItem));
                    salaryTv.setText(workPositionDTO.getSalary());
                    famousRankingItemLl.removeAllViews();
                    // Tracks whether a location tag was added. If both city and district are set,
                    // the tag reads, for example, "A/B" for city A and district B. If only one is
                    // set, one tag is added from those two values. If neither is set, no location
                    // tag is added, and the enterprise profession is shown instead when an
                    // enterprise exists.
                    boolean isCattyLabel = false;
                    if(!TextUtils.isEmpty(workPositionDTO.getCity())&&!TextUtils.isEmpty(workPositionDTO.getDistrict())){
                        addTagView(famousRankingItemLl, String.format(Locale.CHINA,"%s/%s",workPositionDTO.getCity(),workPositionDTO.getDistrict()));
                        isCattyLabel=true;
                    }else if(!TextUtils.isEmpty(workPositionDTO.getCity())||!TextUtils.isEmpty(workPositionDTO.getDistrict())){
                        addTagView(famousRankingItemLl, StringUtil.emptyOther(workPositionDTO.getCity(),workPositionDTO.getDistrict()));
                        isCattyLabel=true;
                    }
                    // Work time and degree tags are added on every row, even when their text is
                    // empty.
                    addTagView(famousRankingItemLl, workPositionDTO.getWorkTime());
                    addTagView(famousRankingItemLl, workPositionDTO.getDegree());
                    if(enterprise!=null&&!isCattyLabel){
                        addTagView(famousRankingItemLl, enterprise.getProfession());
                    }
                    itemView.setOnClickListener(subItem -> onWorkPositionItemClick(workPositionDTO, subItem));
                    sublistLl.addView(itemView);
                }
            }

        }
    }


    /**
     * Although declared after the adapter class, this is an instance field set when the fragment
     * is constructed, so it already exists when convert runs.
     */
    private final StringBuilderUtil contentBuilder = new StringBuilderUtil();

    @Override
    protected void onRequestSuccess(Object data, String act) {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // If the fragment was created without newInstance, there are no arguments and the three
        // fields stay null.
        if (getArguments() != null) {
            labelId=getArguments().getString(ARG_PARAM1);
            label=getArguments().getString(ARG_PARAM2);
            description=getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Pull-to-refresh calls back into this fragment's onRefresh.
        mSwRefresh.setOnRefreshListener(this);
        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the sum. The fraction caps at 500 px:
                // an offset of 250 gives 0.5 and an offset of 800 gives 1.0. The result is sent to
                // the host activity, which this cast assumes is a FamousRankingDetailActivity.
                scrollOffset+=dy;
                float percent  = Math.min(scrollOffset, 500)/500f;
                ((FamousRankingDetailActivity)getActivity()).onScrollChanging(percent);
            }
        });
        // Starts the first page load as soon as the views are set up.
        onRefresh();
    }

    @Override
    protected void setLoadingView() {
        // Uses the dark loading layout to match the dark list background from getBgColor.
        setLoadingView(R.layout.shining_loading_view_dark);
    }

    @Override
    protected void requestGetData(boolean canAutoLoad) {
        super.requestGetData(canAutoLoad);
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("LabelID", labelId);
        // page advances only in onSuccess, so the request asks for the page after it. For example,
        // with page 0 the request sends PageIndex 1, and after that success it sends 2.
        param.put("PageIndex", page + 1);
        param.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/EnterpriseBillboardDetail", param, FamousEnterpriseDetailListBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean canToastRequestError) {
                // On failure, refreshing stops, the message may be toasted, and emptyListProcess
                // runs without adding rows.
                swipeStopRefreshing();
                if(!canToastRequestError) {
                    ToastUtils.showToastShort(errorMsg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object response, String s) {
                swipeStopRefreshing();
                // page advances on any successful response, including one with no rows.
                page++;
                FamousEnterpriseDetailListBean queryResult = (FamousEnterpriseDetailListBean) response;
                if(queryResult!=null&&queryResult.getData()!=null){
                    // curTotal changes only when the response carries data. Otherwise it keeps the
                    // value from the previous response.
                    curTotal = queryResult.getData().getTotal();
                }
                // A missing or empty row list is passed on as an empty list, so onLoadDataResult
                // always receives a non-null list.
                if (queryResult == null || queryResult.getData() == null || queryResult.getData().getRows() == null || queryResult.getData().getRows().isEmpty()) {
                    onLoadDataResult(new ArrayList<>());
                } else {
                    onLoadDataResult(queryResult.getData().getRows());
                }
                emptyListProcess();
            }
        });
    }
}
