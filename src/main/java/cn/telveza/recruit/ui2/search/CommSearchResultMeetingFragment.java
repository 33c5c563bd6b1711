/*
 * A deprecated list fragment for WorkPositionBean rows that inherits its paging and refresh
 * behaviour from BaseListFragment. Rows use the comm_search_list_meeting layout with no binding,
 * and item clicks, child clicks and request results all have empty overrides. outRefresh either
 * reloads at once or flags a pending reload.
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
public class CommSearchResultMeetingFragment extends BaseListFragment<WorkPositionBean> {
    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";

    /**
     * convert binds nothing, so each row shows its layout exactly as inflated.
     */
    public class InnerAdapter extends BaseQuickAdapter<WorkPositionBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<WorkPositionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, WorkPositionBean rowsBean) {

        }
    }

    public CommSearchResultMeetingFragment() {
    }

    /**
     * Stores param1 with putSerializable and param2 with putString under the two argument keys.
     */
    public static CommSearchResultMeetingFragment newInstance(String param1,
                                                              String param2) {
        CommSearchResultMeetingFragment fragment = new CommSearchResultMeetingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    protected BaseQuickAdapter<WorkPositionBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter starts with a new empty list instead of the base's data list.
        return new InnerAdapter(R.layout.comm_search_list_meeting, new ArrayList<>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onRequestSuccess(Object data, String dataCursor) {

    }

    /**
     * Reloads when visible. Otherwise it sets waitingToRefreshFlg so a reload stays pending.
     */
    public void outRefresh() {
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }
}
