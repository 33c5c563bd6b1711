/*
 * Shows a paged list of connection records for a personal account, and joins each row with the
 * matching local chat conversation to show its latest message summary and date. onCreate builds
 * the conversation map through ImUtil. requestGetData fetches one page per call and hands the rows
 * to the base list. ConnectAdapter.convert looks up each row's enterprise account id in that map
 * through findConversationKey. Tapping a row opens a chat keyed by the row's PK_WPID.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.UserConnectListBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 *  普通账号关注 列表 fragment
 */
public class UserConnectListFragment extends BaseListFragment<UserConnectListBean.DataBean.RowsBean> {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Local conversations whose keys are matched by their ending against enterprise account ids;
     * created in onCreate and read on every row bind.
     */
    private Map<String, Conversation> conversations;

    /**
     * Day-only format for the row time, using the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    // 根据keySet末尾去查找key
    private String findConversationKey(String enterpriseAccountID) {
        if (conversations != null) {
            Set<String> keySet = conversations.keySet();
            for (String key : keySet) {
                if (key.endsWith(enterpriseAccountID)) {
                    return key;
                }
            }
        }
        return null;
    }


    public UserConnectListFragment() {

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
        // The two strings go into the arguments bundle, which Android keeps across fragment
        // re-creation, and onCreate reads them back.
        UserConnectListFragment fragment = new UserConnectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<UserConnectListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ConnectAdapter(R.layout.fragment_normal_connecting_layout, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Starts loading as soon as the base view has been initialized.
        requestGetData(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // A fresh map for each creation is handed to ImUtil.getLocalConversation, and convert
        // later matches rows against it.
        conversations = new HashMap<>();
        ImUtil.getLocalConversation(conversations);	//获取本地会话
    }


    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Refreshes only when nothing is loaded, so coming back to this fragment keeps rows that
        // are already shown.
        if (baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }


    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }


    @Override
    protected void onRequestSuccess(Object object, String tag) {


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (baseQuickAdapter != null) {
            // Opens the chat for the tapped row using its PK_WPID; position indexes the adapter's
            // current data.
            ImUtil.requestGotoChat(getActivity(), "",
                    baseQuickAdapter.getData().get(position).getPK_WPID(),
                    true, false);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void requestGetData(boolean isCache) {
        // Asks for page + 1, and page only advances in onSuccess, so after a failure the next call
        // asks for the same page; with page 0 the request is for page 1, and a success leaves page
        // at 1.
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/GetUserConnectList", RequestMapData.getCommonList(page + 1), UserConnectListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String object, boolean isCache) {
                // Drops the result if the activity is gone or finishing, so no toast or view
                // update reaches a closed screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtils.showToastShort(object);
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                page++;
                UserConnectListBean connectListBean = (UserConnectListBean) object;
                if (connectListBean != null && connectListBean.getData() != null) {
                    // curTotal takes the server's total only when a data body is present;
                    // otherwise it keeps its previous value.
                    curTotal = connectListBean.getData().getTotal();
                }

                if (connectListBean != null && connectListBean.getData() != null
                        && connectListBean.getData().getRows() != null) {
                    onLoadDataResult(connectListBean.getData().getRows());
                } else {
                    // A missing body or row list is treated as an empty page, not as an error.
                    onLoadDataResult(new ArrayList<>());
                }
                swipeStopRefreshing();
                emptyListProcess();
            }
        });
    }

    class ConnectAdapter extends BaseQuickAdapter<UserConnectListBean.DataBean.RowsBean, BaseViewHolder> {

        public ConnectAdapter(int layoutResId, @Nullable List<UserConnectListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserConnectListBean.DataBean.RowsBean item) {
            String audit_Status = StringUtil.emptyOther(item.getEnterpriseAccountName(), "未知");
            // Rows from this fixed account id get a fixed title and the app logo instead of the
            // server's name and portrait.
            if (TextUtils.equals(item.getEnterpriseAccountID(), "nuopinzhushou")){
                helper.setText(R.id.rc_conversation_title, "示例小助手");
                ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_avatar), "https://resources.example/DefaultFile/applogo.png");
            }else {
                helper.setText(R.id.rc_conversation_title, audit_Status);
                ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_avatar), item.getHeadPortrait());
            }

            String enterpriseName = item.getEnterpriseName();

            String company = StringUtil.emptyOther(enterpriseName, "");
            helper.setText(R.id.rc_conversation_user_company, company);

            // The separator between name and company is a plain space when either is empty, and "
            // · " otherwise.
            String text = TextUtils.isEmpty(audit_Status) || TextUtils.isEmpty(company) ? " " : " · ";
            helper.setText(R.id.rc_conversation_spot_tv, text);


            Conversation conversation = null;
            long lastReceiveTime = 0L;
            long lastSendTime = 0L;
            Spannable spannable = new SpannableString("");
            if (conversations != null) {
                // Matches the row to a local conversation by key ending; with no match the time
                // stays blank and the content empty.
                String keyFromValue = findConversationKey(item.getEnterpriseAccountID());
                if (!TextUtils.isEmpty(keyFromValue)) {
                    conversation = conversations.get(keyFromValue);
                    if (conversation != null) {
                        lastReceiveTime = conversation.getReceivedTime();
                        lastSendTime = conversation.getSentTime();
                        // The summary of the latest message is built by the Rong IM kit's
                        // conversation config.
                        spannable = RongConfigCenter.conversationConfig().getMessageSummary(getContext(), conversation.getLatestMessage());
                    }
                }

            }

            String time = "";
            // A time is shown only when both received and sent times are non-zero, and it is the
            // later of the two; for example, received 500 and sent 900 formats 900.
            if (lastReceiveTime != 0 && lastSendTime != 0) {
                long max = Math.max(lastReceiveTime, lastSendTime);
                time = dateFormat.format(new Date(max));
            }
            helper.setText(R.id.rc_conversation_time, time);

            TextView rc_conversation_content = helper.getView(R.id.rc_conversation_content);
            rc_conversation_content.setText(spannable, TextView.BufferType.SPANNABLE);

        }
    }
}
