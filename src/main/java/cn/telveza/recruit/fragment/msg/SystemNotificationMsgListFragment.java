/*
 * Shows a paged list of notification messages, fetched from the personal-user or the enterprise
 * endpoint depending on the stored user role. The base list fragment drives loading through
 * requestGetData. Responses return in onRequestSuccess, which advances the shared page counter and
 * hands the rows to onLoadDataResult for the adapter to bind. Tapping a row opens the detail
 * screen with an id field chosen by the same role check.
 */
package cn.telveza.recruit.fragment.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.SystemMsgListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.msg.SystemNotificationMsgDeatailActivity;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

//通知消息 fragent
public class SystemNotificationMsgListFragment  extends BaseListFragment<SystemMsgListBean.DataBean.RowsBean> {
    private String extraText;
    private int extraType = 1;
    /**
     * Stores type and text under param1 and param2, the keys onCreate reads back; with the bare
     * constructor no arguments exist.
     */
    public static SystemNotificationMsgListFragment newInstance(int type, String text) {

        SystemNotificationMsgListFragment fragment = new SystemNotificationMsgListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", text);
        fragment.setArguments(args);
        return fragment;
    }

    SystemMsgListBean msgListResponse;
    List<SystemMsgListBean.DataBean.RowsBean> msgRows;

    public SystemNotificationMsgListFragment() {
        // Required empty public constructor
    }

    @Override
    protected BaseQuickAdapter<SystemMsgListBean.DataBean.RowsBean,
            BaseViewHolder> getBaseQuickAdapter() {
        return new SystemMsgAdapter(R.layout.item_rc_system_msg, dataList);
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, extraType keeps its default of 1 and extraText stays null.
        if (getArguments() != null) {
            extraType = getArguments().getInt("param1");
            extraText = getArguments().getString("param2");
        }
    }
    /**
     * Binds each row's title and creation time, and gives every row the same fixed icon whatever
     * its content.
     */
    static class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgListBean.DataBean.RowsBean, BaseViewHolder> {

        public SystemMsgAdapter(int layoutResId, @Nullable List<SystemMsgListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, SystemMsgListBean.DataBean.RowsBean item) {

            helper.setText(R.id.tv_sys_content, item.getTitle());
            helper.setText(R.id.tv_time, item.getCreateTime());
            helper.setImageDrawable(R.id.iv_sys_icon, mContext.getResources().getDrawable(R.mipmap.huodongxiaoxi));
        }

    }


    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // Drops responses that arrive after the host activity is gone or finishing, so views of a
        // dead screen are not touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetUserList")) {//用户的消息列表
            // The page counter advances on every success for this URL, even when the rows come
            // back empty.
            page++;
            msgListResponse = (SystemMsgListBean) obj;
            // User responses reach the list only with a non-empty row list, and only they update
            // curTotal; an empty page leaves the list untouched.
            if(msgListResponse != null && msgListResponse.getData() != null && msgListResponse.getData().getRows() != null && !msgListResponse.getData().getRows().isEmpty()){
                curTotal = msgListResponse.getData().getTotal();   //保存总数
                msgRows = msgListResponse.getData().getRows();
                onLoadDataResult(msgRows);
            }
        } else if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetEnterpriseList")) {//企业的消息列表
            page++;
            msgListResponse = (SystemMsgListBean) obj;
            // Enterprise responses skip the emptiness check and never set curTotal, so
            // onLoadDataResult may receive null or empty rows.
            if (msgListResponse != null && msgListResponse.getData() != null) {
                msgRows =msgListResponse.getData().getRows();
                onLoadDataResult(msgRows);
            }
        }


    }
    @Override
    protected void onRequestFail(String data, String url) {
        // After the base handling, stops the swipe spinner and shows the server's message as a
        // long toast.
        super.onRequestFail(data, url);
        swipeStopRefreshing();
        ToastUtils.showToastLong(data);
    }
    /**
     * Asks for the page after the current one. With page at 0 the request is for page 1, and a
     * successful response raises page to 1, so the next call asks for 2.
     */
    @Override
    protected void requestGetData(boolean isSwipeRefresh) {
        //获取企业或用户的消息列表
        Map<String,Object> businessData= RequestMapData.getCommonList(page +1);
        businessData.put("TerminalType","0");
        // Role 1 selects the personal-user endpoint and any other role the enterprise one;
        // onRequestSuccess tells the two apart by URL.
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {     //个人用户
            requestData("https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetUserList",businessData, SystemMsgListBean.class,"");
        } else { //企业用户
            requestData("https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetEnterpriseList",businessData, SystemMsgListBean.class,"");
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
    /**
     * Acts only on positions inside dataList. Personal users pass the row's PK_UNID as pk_unid;
     * others pass its PK_ENID as pk_enid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击item
        if(position<dataList.size()){
            Intent intent = new Intent(getActivity(), SystemNotificationMsgDeatailActivity.class);
            if (SaveUserData.getInstance().getCurrentUserRole() == 1) {     //个人用户

                intent.putExtra("pk_unid",dataList.get(position).getPK_UNID());

            } else { //企业用户

                intent.putExtra("pk_enid",dataList.get(position).getPK_ENID());

            }
            startActivity(intent);
        }


    }

}
