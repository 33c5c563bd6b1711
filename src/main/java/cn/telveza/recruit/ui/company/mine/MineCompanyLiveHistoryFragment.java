/*
 * Pages through the enterprise lively record list for the week, loading the first page as the view
 * is built, and shows each record's remark, LivelyNumber and create time in the coin history row
 * layout. Loaded rows go to the base list through onLoadDataResult, and row taps do nothing.
 */
package cn.telveza.recruit.ui.company.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.company.LiveHistoryBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCompanyLiveHistoryFragment extends BaseListFragment<LiveHistoryBean.DataBean.RowsBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Most recent reply, replaced on each successful page.
     */
    private LiveHistoryBean liveHistory;

    /**
     * Rows of the most recent reply only, not every loaded page.
     */
    private List<LiveHistoryBean.DataBean.RowsBean> liveRecords;


    public static MineCompanyLiveHistoryFragment newInstance(String param1, String param2) {
        MineCompanyLiveHistoryFragment fragment = new MineCompanyLiveHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<LiveHistoryBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new LiveAdapter(R.layout.item_rc_coin_history, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Loads the first page as soon as the base view is set up, with no wait for a resume.
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Asks for page + 1; page is incremented only in onSuccess, so after a failure the same
        // page is asked for again.
        requestData("NoahActivity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyRecordList", RequestMapData.getCommonList(page + 1), LiveHistoryBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastLong(errorMsg);
                }
                // On failure only the empty state is updated; unifiedHandled true means the shared
                // request layer already reported the error.
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                page++;
                liveHistory = (LiveHistoryBean) object;
                if (liveHistory != null && liveHistory.getData() != null) {
                    // curTotal keeps its previous value when the reply carries no data.
                    curTotal = liveHistory.getData().getTotal();
                }
                if (liveHistory != null && liveHistory.getData() != null && liveHistory.getData().getRows() != null) {
                    liveRecords = liveHistory.getData().getRows();
                    onLoadDataResult(liveRecords);
                } else {
                    // A reply without rows passes an empty list so the base list still finishes
                    // its load step.
                    onLoadDataResult(new ArrayList<LiveHistoryBean.DataBean.RowsBean>());
                }

                emptyListProcess();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Static, because binding needs only the row item.
     */
    static class LiveAdapter extends BaseQuickAdapter<LiveHistoryBean.DataBean.RowsBean, BaseViewHolder> {

        public LiveAdapter(int layoutResId, @Nullable List<LiveHistoryBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LiveHistoryBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_CoinName, item.getRemark());
            // String.valueOf keeps the number from being taken as a string resource id by setText.
            helper.setText(R.id.tv_CoinNum, String.valueOf(item.getLivelyNumber()));
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }
}
