/*
 * Pages through the company's coin records from the server and shows each one as a name, amount
 * and time row. initView fires the first request. requestGetData asks for the page after page, and
 * on success it advances page, records the server total in curTotal and hands the rows to
 * onLoadDataResult of BaseListFragment. CoinAdapter then renders those rows.
 */
package cn.telveza.recruit.ui.company.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.company.CoinHistoryBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCompanyCoinHistoryListFragment extends BaseListFragment<CoinHistoryBean.DataBean.RowsBean> {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CoinHistoryBean historyBean;

    /**
     * Holds only the rows of the most recent page, not the whole list on screen.
     */
    private List<CoinHistoryBean.DataBean.RowsBean> rows;

    public MineCompanyCoinHistoryListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineCompanyCoinHistoryListFragment.
     */
    public static MineCompanyCoinHistoryListFragment newInstance(String param1, String param2) {
        MineCompanyCoinHistoryListFragment fragment = new MineCompanyCoinHistoryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<CoinHistoryBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Uses the base class's dataList as its backing data rather than a new list.
        return new CoinAdapter(R.layout.item_rc_coin_history, dataList);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Loads the first page as soon as the view exists.
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean needCache) {
        // getCommonList receives page + 1, so with page at 0 the first call requests page 1.
        // Because page only advances in onSuccess, a failed call is retried for the same page.
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetIntegralRecordList"
                , RequestMapData.getCommonList(page + 1)
                , CoinHistoryBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int resultCode, String resultDesc, boolean isError) {
                        // A toast appears only when isError is false; either way the empty-state
                        // handling still runs.
                        if (!isError) {
                            ToastUtils.showToastLong(resultDesc);
                        }
                        emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object response, String tag) {
                        // Advancing here, before the body is checked, means even an empty or null
                        // response moves on to the next page.
                        page = page + 1;

                        historyBean = (CoinHistoryBean) response;
                        if (historyBean != null && historyBean.getData() != null) {
                            // curTotal keeps its old value if the response carries no data block.
                            curTotal = historyBean.getData().getTotal();
                        }

                        if (historyBean != null && historyBean.getData() != null && historyBean.getData().getRows() != null) {
                            rows = historyBean.getData().getRows();
                            onLoadDataResult(rows);
                        } else {
                            // Missing data or rows is passed on as an empty list rather than
                            // skipping onLoadDataResult.
                            onLoadDataResult(new ArrayList<CoinHistoryBean.DataBean.RowsBean>());
                        }

                        emptyListProcess();

                    }
                });
    }


    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }


    static class CoinAdapter extends BaseQuickAdapter<CoinHistoryBean.DataBean.RowsBean, BaseViewHolder> {


        public CoinAdapter(int layoutResId, @Nullable List<CoinHistoryBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CoinHistoryBean.DataBean.RowsBean item) {

            helper.setText(R.id.tv_CoinName, item.getExplain());
            // If getNumber returns an int, passing it bare would select BaseViewHolder's
            // string-resource setText overload; appending "" keeps it as plain text.
            helper.setText(R.id.tv_CoinNum, item.getNumber() + "");
            helper.setText(R.id.tv_time, item.getCreateTime());

        }
    }

}
