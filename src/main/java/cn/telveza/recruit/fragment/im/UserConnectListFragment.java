/*
 * Shows the paged list of enterprises the job seeker has connected with and opens a chat with the
 * enterprise when a row is tapped. initDisplayData calls requestGetData, which posts page + 1 to
 * the user connect-list endpoint, and every resume calls onRefresh. onRequestSuccess, matched by
 * exact URL, raises page, records the server total in curTotal and hands the rows to
 * onLoadDataResult. onRequestFail stops the swipe refresh for that URL.
 */
package cn.telveza.recruit.fragment.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.UserConnectListBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserConnectListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserConnectListFragment extends BaseListFragment<UserConnectListBean.DataBean.RowsBean> {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public UserConnectListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserConnectListFragment.
     */
    public static UserConnectListFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle because the framework recreates fragments with the empty
        // constructor and keeps only their arguments.
        UserConnectListFragment fragment = new UserConnectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<UserConnectListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Uses the same conversation-style layout as the enterprise connect list, bound from
        // dataList.
        return new UserConnectAdapter(R.layout.rc_item_conversation_like_connect, dataList);
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstLoad, boolean isPageResume) {
        // Called on every resume, so onRefresh runs each time the page becomes visible again.
        onRefresh();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Chat is opened with the row's enterprise ID, where the enterprise side uses the user ID,
        // plus PK_WPID and the fixed flags true and false.
        ImUtil.requestGotoChat(getActivity(), dataList.get(position).getEnterpriseID(), dataList.get(position).getPK_WPID(), true, false);
    }

    @Override
    protected void onRequestFail(String errorMsg, String failingUrl) {
        super.onRequestFail(errorMsg, failingUrl);
        // Other failing URLs go only to the base class; only the list request stops the refresh
        // indicator here.
        if (failingUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetUserConnectList")) {
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String requestURL) {
        if (requestURL.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetUserConnectList")) {
            // page rises before the null check: with page at 0, the first success sets it to 1 and
            // the next request asks for 2.
            page++;
            UserConnectListBean bean = (UserConnectListBean) object;
            // A null bean or missing data leaves both curTotal and the list unchanged.
            if (bean != null && bean.getData() != null) {
                // The total is stored before the rows are handed on, so it is already updated when
                // onLoadDataResult runs.
                curTotal = bean.getData().getTotal();
                onLoadDataResult(bean.getData().getRows());
            }
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // page + 1 is the page after the last successful load.
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetUserConnectList"
                , RequestMapData.getCommonList(page + 1)
                , UserConnectListBean.class, "");
    }

    static class UserConnectAdapter extends BaseQuickAdapter<UserConnectListBean.DataBean.RowsBean, BaseViewHolder> {
        public UserConnectAdapter(int layoutResId, @Nullable List<UserConnectListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserConnectListBean.DataBean.RowsBean item) {
            GlideTools.glideLoad(mContext
                    , item.getHeadPortrait()
                    , (ImageView) helper.getView(R.id.iv_avatar)
                    , new RequestOptions());
            helper.setText(R.id.rc_conversation_title, item.getEnterpriseAccountName());
            // Unlike the enterprise list, the company line is filled: account name as the title,
            // enterprise name below it.
            helper.setText(R.id.rc_conversation_user_company, item.getEnterpriseName());
        }
    }
}
