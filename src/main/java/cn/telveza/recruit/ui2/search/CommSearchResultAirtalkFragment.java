/*
 * Deprecated list fragment over WorkPositionBean rows, built on BaseListFragment. The adapter
 * inflates comm_search_list_airtalk for each row and convert sets nothing, so rows show the layout
 * as inflated. Item and child clicks have empty handlers. outRefresh refreshes at once when the
 * fragment is visible; otherwise it sets the pending-refresh flag.
 */
package cn.telveza.recruit.ui2.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.WorkPositionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CommSearchResultAirtalkFragment extends BaseListFragment<WorkPositionBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    @Override
    protected void onRequestSuccess(Object object, String method) {

    }

    public static CommSearchResultAirtalkFragment newInstance(String param1, String param2) {
        CommSearchResultAirtalkFragment fragment = new CommSearchResultAirtalkFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<WorkPositionBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter starts with an empty list; rows are added through the list-fragment
        // machinery.
        return new InnerAdapter(R.layout.comm_search_list_airtalk, new ArrayList<WorkPositionBean>());
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }



    public class InnerAdapter extends BaseQuickAdapter<WorkPositionBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<WorkPositionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, WorkPositionBean rowsBean) {

        }


    }

    /**
     * When the fragment is hidden, the refresh is not run; waitingToRefreshFlg is set to true
     * instead.
     */
    public void outRefresh() {
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }
}
