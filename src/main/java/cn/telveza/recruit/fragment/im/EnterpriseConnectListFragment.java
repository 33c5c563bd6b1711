/*
 * Shows the paged list of connections for the enterprise side of messaging and opens a chat when a
 * row is tapped. initDisplayData calls requestGetData, which posts page + 1 to the connect-list
 * endpoint, and every resume calls onRefresh. The reply comes back through onRequestSuccess or
 * onRequestFail, matched by exact URL, and the rows go to onLoadDataResult for the adapter to
 * bind. The page counter is state shared with the base class: it rises only on a matched success,
 * so the next request asks for the following page.
 */
package cn.telveza.recruit.fragment.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.EnterpriseConnectListBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EnterpriseConnectListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnterpriseConnectListFragment extends BaseListFragment<EnterpriseConnectListBean.DataBean.RowsBean> {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public EnterpriseConnectListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EnterpriseConnectListFragment.
     */
    public static EnterpriseConnectListFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle because the framework recreates fragments through the empty
        // constructor and restores only their arguments.
        EnterpriseConnectListFragment fragment = new EnterpriseConnectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<EnterpriseConnectListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Each row uses the conversation-style layout and binds from the base class's dataList.
        return new EnterpriseConnectAdapter(R.layout.rc_item_conversation_like_connect, dataList);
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
        // Runs on every resume, not only the first, so onRefresh is called each time the page is
        // shown again.
        onRefresh();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's user ID and PK_WPID to ImUtil.requestGotoChat, along with the fixed
        // flags true and false.
        ImUtil.requestGotoChat(getActivity(), dataList.get(position).getUserID(), dataList.get(position).getPK_WPID(), true, false);
    }

    @Override
    protected void onRequestFail(String errorMsg, String failingUrl) {
        super.onRequestFail(errorMsg, failingUrl);
        // Failures from other URLs go only to the base class; only the list request stops the
        // swipe-refresh indicator here.
        if (failingUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetEnterpriseConnectList")) {
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String requestURL) {
        if (requestURL.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetEnterpriseConnectList")) {
            // page rises before the rows are handed on: with page at 0, the first request asks for
            // 1, success sets page to 1, and the next request asks for 2.
            page++;
            EnterpriseConnectListBean bean = (EnterpriseConnectListBean) object;
            onLoadDataResult(bean.getData().getRows());
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // page + 1 is the page after the last one loaded successfully.
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/GetEnterpriseConnectList"
                , RequestMapData.getCommonList(page + 1)
                , EnterpriseConnectListBean.class, "");
    }

    static class EnterpriseConnectAdapter extends BaseQuickAdapter<EnterpriseConnectListBean.DataBean.RowsBean, BaseViewHolder> {
        public EnterpriseConnectAdapter(int layoutResId, @Nullable List<EnterpriseConnectListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EnterpriseConnectListBean.DataBean.RowsBean item) {
            // Builds a new default RequestOptions for each bind; this static adapter cannot reach
            // fragment fields.
            GlideTools.glideLoad(mContext
                    , item.getHeadPortrait()
                    , (ImageView) helper.getView(R.id.iv_avatar)
                    , new RequestOptions());
            helper.setText(R.id.rc_conversation_title, item.getName());
            // The company line is hidden because this list binds only the avatar and the name.
            helper.setVisible(R.id.rc_conversation_user_company, false);
        }
    }
}
