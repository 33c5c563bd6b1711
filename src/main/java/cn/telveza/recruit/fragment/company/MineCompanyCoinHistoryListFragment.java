/*
 * Shows a paged list of the company's integral records, each row giving an explanation, an amount
 * and a creation time. requestGetData asks GetIntegralRecordList for page page + 1.
 * onRequestSuccess advances page, stores the reported total in curTotal, and either hands the rows
 * to onLoadDataResult or handles an empty response. An empty first page clears the list and shows
 * the empty cover. An empty later page ends load-more. CoinHistoryAdapter binds each record to its
 * row.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.company.CoinHistoryBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 公司 金币记录列表Fragment
 */
public class MineCompanyCoinHistoryListFragment
        extends BaseListFragment<CoinHistoryBean.DataBean.RowsBean> {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private int argNumber = 1;
    private String argText;

    /**
     * Rows and bean of the most recent list response, overwritten on each success.
     */
    List<CoinHistoryBean.DataBean.RowsBean> rowList;
    CoinHistoryBean historyBean;

    public MineCompanyCoinHistoryListFragment() {
        // Required empty public constructor
    }

    public static MineCompanyCoinHistoryListFragment newInstance(int number, String titleText) {
        MineCompanyCoinHistoryListFragment fragment = new MineCompanyCoinHistoryListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, number);
        args.putString(ARG_PARAM2, titleText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argNumber = getArguments().getInt(ARG_PARAM1);
            argText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }

    @Override
    protected BaseQuickAdapter<CoinHistoryBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CoinHistoryAdapter(R.layout.item_rc_coin_history, dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onRequestFail(String tag, String requestUrl) {
        super.onRequestFail(tag, requestUrl);
        ToastUtils.showToastLong(tag);
    }

    @Override
    protected void onRequestSuccess(Object data, String requestUrl) {
        // Drops a response that arrives after the host activity is gone or finishing, before page
        // or any view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (requestUrl.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetIntegralRecordList")) {
            // page is advanced before the rows are checked; if page was 0 when the request went
            // out, page 1 was asked for and page is now 1, so page == 1 below means the first page
            // came back.
            page++;
            historyBean = (CoinHistoryBean) data;
            if (historyBean != null && historyBean.getData() != null){
                // curTotal is updated whenever data is present, even when its rows are null or
                // empty.
                curTotal = historyBean.getData().getTotal();
            }
            if (historyBean != null && historyBean.getData() != null && historyBean.getData().getRows() != null && !historyBean.getData().getRows().isEmpty()) {
                rowList = historyBean.getData().getRows();
                onLoadDataResult(rowList);
            } else {
                // An empty first page clears rows left from before the refresh and shows the empty
                // cover; an empty later page only tells the adapter that no further pages exist.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    showCover(100, false);
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // isRefresh is not read; which page is fetched depends only on the current page value.
        Map map = RequestMapData.getCommonList(page + 1);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetIntegralRecordList", map, CoinHistoryBean.class, "");
    }

    static class CoinHistoryAdapter extends BaseQuickAdapter<CoinHistoryBean.DataBean.RowsBean, BaseViewHolder> {

        public CoinHistoryAdapter(int layoutResId, @Nullable List<CoinHistoryBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CoinHistoryBean.DataBean.RowsBean rowsBean) {
            baseViewHolder.setText(R.id.tv_CoinName, rowsBean.getExplain());
            // Appending "" turns the number into text, so the CharSequence setText is used and not
            // the overload that treats an int as a string resource id.
            baseViewHolder.setText(R.id.tv_CoinNum, rowsBean.getNumber() + "");
            baseViewHolder.setText(R.id.tv_time, rowsBean.getCreateTime());
        }
    }

}
