/*
 * Shows job positions as cards through the shared list base, using the same adapter pattern as the
 * other detail fragments. requestGetData sends no request and only calls emptyListProcess, so the
 * list shows whatever dataList holds, and the empty view set in initView covers the empty case.
 * Each card shows the enterprise logo, position name, enterprise name, welfare tags, a " · "
 * joined line of city, district, work time and degree, salary and an optional pinned label.
 * Tapping a card opens job detail, or the login screen when no user is saved.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业详情 第四个page页
 */
public class EnterpriseDetailFourFragment extends BaseListFragment<WorkPositionListBean> {

    private static final String ARG_KEY_ONE = "param1";
    private static final String ARG_KEY_TWO = "param2";

    /**
     * One builder reused for every row; convert clears it before building each line, so text never
     * carries over between rows.
     */
    private final StringBuilderUtil stringBuilder = new StringBuilderUtil();
    private final Map<String, Object> params = new HashMap<>();

    private InnerAdapter adapter;

    public EnterpriseDetailFourFragment() {
        // Required empty public constructor
    }

    /**
     * 新实例化的方法
     */
    public static EnterpriseDetailFourFragment newInstance(String keyOne, String keyTwo) {
        // Stores both keys as string arguments.
        EnterpriseDetailFourFragment fragment = new EnterpriseDetailFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_ONE, keyOne);
        args.putString(ARG_KEY_TWO, keyTwo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean openEventBus() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
        // The list is set up here, just before its adapter is created; the adapter is also kept in
        // the adapter field.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        return adapter = new InnerAdapter(R.layout.item_job_rc_index_layout, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        View empty = View.inflate(getContext(), R.layout.empty_view_layout, null);
        setNewEmptyView(empty);
        // Starts the first load as soon as the view is built.
        onRefresh();
    }


    class InnerAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        private void openJobDetail(WorkPositionListBean item, View view) {
            // With no saved normal user, the tap opens login instead of the job detail.
            if (SaveUserData.getInstance().getNormalUserInfo(getActivity()) == null) {
                Utils.gotoLogin(getActivity());
            } else {
                JobDetail2Activity.launchActivity(getActivity(), -1, item.getPK_WPID(), false, false);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
            // A row with no enterprise passes an empty logo URL.
            ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.work_position_iv), item.getEnterprise() != null ? item.getEnterprise().getLogoUrl() : "");
            helper.setText(R.id.tv_job_name, item.getWorkPositionName());
            IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());
            FlowLayout mUserFlowLayout = helper.getView(R.id.welfare_fl);
            IndexFragHelper.getInstance().addFlowItem(mContext, mUserFlowLayout, item.getWelfare());

            //拼接 ·
            stringBuilder.clearContent();
            stringBuilder.appendWithTail(item.getCityName(), " · ")
                    .appendWithTail(item.getDistrictName(), " · ")
                    .appendWithTail(item.getWorkTime(), " · ")
                    .appendWithTail(item.getDegreeName(), "");
            // Called after the chain so that a " · " left at the end of the line is dropped.
            stringBuilder.cutTail(" · ");
            helper.setText(R.id.tv_job_need, stringBuilder.toString());

            helper.setText(R.id.tv_money, item.getSalary());
            helper.setOnClickListener(R.id.job_rc_index_root_rl, view -> {
                //打开职位详情界面
                openJobDetail(item, view);
            });
            // The pinned label shows only with a non-empty label list; the else branch hides it
            // again on recycled rows that showed one before.
            if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                helper.setGone(R.id.pin_top_tv, true);
                IndexFragHelper.getInstance().pinLeftTopLabel(EnterpriseDetailFourFragment.this.getContext(), (AppCompatTextView) helper.getView(R.id.pin_top_tv), item.getLabelList());
            } else {
                helper.setGone(R.id.pin_top_tv, false);
            }
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // Issues no request and only runs emptyListProcess.
        emptyListProcess();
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
}
