/*
 * Shows a paged list of system notifications and picks the user or the enterprise notice endpoint
 * from the current user role. requestGetData builds the common list parameters for page + 1 and
 * passes them to one of two loaders. Each loader's callback advances page, stores the total in
 * curTotal, passes the rows to onLoadDataResult and then runs the empty-list handling. The first
 * load starts from initView. Clicking a row marks it read in memory, hides its unread dot and
 * opens the detail screen with the row's two ids.
 */
package cn.telveza.recruit.ui.comm.sysmsg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.SystemMsgListBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgDetailActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemNotificationMsgListFragment extends BaseListFragment<SystemMsgListBean.DataBean.RowsBean> {

    /**
     * Response from the last successful load, from either endpoint.
     */
    private SystemMsgListBean listResponse ;

    /**
     * Rows of the last response that had data; the same list is handed to onLoadDataResult.
     */
    private List<SystemMsgListBean.DataBean.RowsBean> rows;


    /**
     * Status 0 means unread; any other value, such as the 1 set on click, counts as read.
     */
    private static boolean isUnread(int status){
        return  status == 0;
    }


    public static SystemNotificationMsgListFragment newInstance(int param1, String param2) {
        SystemNotificationMsgListFragment fragment = new SystemNotificationMsgListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SystemMsgListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Built over the inherited dataList, so the adapter binds whatever rows that list holds.
        return  new MessageAdapter(R.layout.item_rc_system_msg,dataList);
    }



    @Override
    protected void initView(View mView) {
        super.initView(mView);
        // Starts the first load as soon as the view is set up.
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        // The status is changed on the adapter's own row object, so a later rebind keeps the dot
        // hidden because isUnread(1) is false. Nothing is sent to the server here.
        if(baseQuickAdapter != null) {
            SystemMsgListBean.DataBean.RowsBean rowsBean = baseQuickAdapter.getData().get(position);
            rowsBean.setStatus(1);
            rowsBean.setStatusText("已读");

            // 隐藏未读标记
            view.findViewById(R.id.unread_msg_tip).setVisibility(View.GONE);
            // Hiding the dot on the clicked view takes effect at once without a notify call. The
            // detail screen then gets -1 and the row's PK_UNID and PK_ENID.
            SystemNotificationMsgDetailActivity.launchActivity(getActivity(),-1,baseQuickAdapter.getData().get(position).getPK_UNID(),
                    baseQuickAdapter.getData().get(position).getPK_ENID());
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Left empty, because both loaders pass their own HttpCallback to requestData and handle
     * results there.
     */
    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }

    @Override
    protected void requestGetData(boolean needLoading) {
        // The request asks for page + 1, while page itself only moves in the success callbacks, so
        // after a failure the next call asks for the same page again. Example: with page 0 the
        // request is for page 1, and page becomes 1 once it succeeds.
        Map<String, Object> map = RequestMapData.getCommonList(page + 1);
        map.put("TerminalType","0");
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            // 求职端
            loadUserList(map);
        } else {
            // 招聘端
            loadEnterpriseList(map);
        }
    }


    private void loadEnterpriseList(Map<String, Object> params) {
        String  PK_ID ="NoahMetadata/OpenService/V1/Notice/GetEnterpriseList";
        requestData(PK_ID, params, SystemMsgListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String requestTas) {
                // page is advanced before the response is checked, so a success with no usable
                // rows still moves to the next page.
                page++;
                listResponse = (SystemMsgListBean) data;
                // Any level of the response can be null. A missing level is treated as an empty
                // page and curTotal keeps its old value, but onLoadDataResult still runs so the
                // base class gets a result.
                if (listResponse != null && listResponse.getData() != null && listResponse.getData().getRows() != null) {
                    curTotal = listResponse.getData().getTotal();
                    rows = listResponse.getData().getRows();
                    onLoadDataResult(rows);
                } else {
                    onLoadDataResult(new ArrayList<SystemMsgListBean.DataBean.RowsBean>());
                }
                emptyListProcess();
            }

            @Override
            public void onFail(int status, String errDesc, boolean isServer) {
                // A failure stops the refresh animation and shows the error text, but does not
                // call onLoadDataResult or change page.
                swipeStopRefreshing();
                ToastUtils.showToastLong(errDesc);
                emptyListProcess();
            }
        });
    }

    private void loadUserList(Map<String, Object> params) {
        String  PK_ID = "NoahMetadata/OpenService/V1/Notice/GetUserList";
        requestData(PK_ID, params, SystemMsgListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String requestTas) {
                // Handled the same way as the enterprise loader; only the endpoint differs.
                page++;
                listResponse = (SystemMsgListBean) data;
                if (listResponse != null && listResponse.getData() != null && listResponse.getData().getRows() != null) {
                    curTotal = listResponse.getData().getTotal();
                    rows = listResponse.getData().getRows();
                    onLoadDataResult(rows);
                } else {
                    onLoadDataResult(new ArrayList<SystemMsgListBean.DataBean.RowsBean>());
                }
                emptyListProcess();
            }

            @Override
            public void onFail(int status, String errDesc, boolean isServer) {
                swipeStopRefreshing();
                ToastUtils.showToastLong(errDesc);
                emptyListProcess();
            }
        });
    }

    /**
     * Binds each row's title and creation time and the same icon for every row, and shows the
     * unread dot only for status 0.
     */
    static class   MessageAdapter extends  BaseQuickAdapter<SystemMsgListBean.DataBean.RowsBean,BaseViewHolder>{

        public MessageAdapter(int layoutResId, @Nullable List<SystemMsgListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert( @NonNull BaseViewHolder helper, SystemMsgListBean.DataBean.RowsBean item) {
             helper.setText(R.id.tv_sys_content, item.getTitle());
             helper.setText(R.id.tv_time,item.getCreateTime());
             helper. setImageDrawable(R.id.iv_sys_icon,ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.huodongxiaoxi,mContext.getTheme()));
             // setGone shows the view when its flag is true and removes it otherwise. Example:
             // status 0 gives true and the dot shows; status 1 gives false and the dot is gone.
             helper.setGone(R.id.unread_msg_tip, isUnread(item.getStatus()));
        }
    }
}
