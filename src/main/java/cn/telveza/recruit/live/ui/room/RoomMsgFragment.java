/*
 * Drives the chat panel of a live room. It shows group messages in a list stacked from the bottom,
 * sends the user's text to the room's IM group, and toggles following of the room's enterprise.
 * newInstance packs the anchor flag, room id and enterprise id into arguments, onCreate reads them
 * back into fields, and onCreateView binds the views and builds the list. A sent message is added
 * to the list from the IM success callback through addMsg, which the host can also call directly.
 * The follow row shows the server's answer through changeSubscribed. Sending reads the mute flag
 * and comment switch from the hosting LiveRoomActivity, so that activity must host this fragment.
 */
package cn.telveza.recruit.live.ui.room;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.job.EnterpriseFollowedBean;
import cn.telveza.recruit.live.ui.room.adapter.RoomMsgAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomMsgBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.LinkedList;
import java.util.Map;

public class RoomMsgFragment extends BaseFragment implements View.OnClickListener {

    private EditText msgInput;

    private ImageView sendButton;

    private MsgRecyclerView msgList;

    private RoomMsgAdapter msgAdapter;

    private RelativeLayout addRoomLayout;

    private QMUIRadiusImageView2 logoImage;
    private TextView addText;
    private ImageView addOkIcon;
    /**
     * Anchors get no follow row and a smaller gap above the first message. The value is read from
     * the arguments in onCreate.
     */
    private boolean isAnchor = false;
    /**
     * Holds the last follow state, either reported by the server or set through changeSubscribed.
     */
    private boolean subscribed = false;

    /**
     * The room id is used as the IM group id when sending, and as part of the Source value of the
     * follow request.
     */
    String roomId ="";
    String enterpriseId="";

    public RoomMsgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RoomMsgFragment.
     */
    public static RoomMsgFragment newInstance(boolean isAnchor,String roomId, String enterpriseId) {
        // Arguments survive when the fragment is re-created, unlike constructor parameters, so
        // onCreate reads the values back from this bundle.
        RoomMsgFragment fragment = new RoomMsgFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAnchor",isAnchor);
        args.putString("roomId",roomId);
        args.putString("enterpriseId",enterpriseId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initItemDecoration(){
        msgList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Only the top offset of the first item depends on the role: anchors get
                // common_padding_15 and viewers get common_padding_70. All side and bottom offsets
                // stay zero.
                if (pos == 0){
                    outRect.left = 0;
                    if (isAnchor){
                        outRect.top =(int)getResources().getDimension(R.dimen.common_padding_15);
                    }else {
                        outRect.top =(int)getResources().getDimension(R.dimen.common_padding_70);
                    }

                    outRect.right = 0;
                    outRect.bottom = 0;
                }else {
                    outRect.left = 0;
                    // Every later message is separated from the one above it by common_padding_7.
                    outRect.top =(int)getResources().getDimension(R.dimen.common_padding_7);
                    outRect.right = 0;
                    outRect.bottom = 0;
                }
            }
        });
    }

    private void initMsgList() {
        // The adapter is kept when the view is re-created, so earlier messages are shown again.
        // Only the layout manager and the decoration are rebuilt for the new list view.
        if (msgAdapter == null) {
            msgAdapter = new RoomMsgAdapter(cn.telveza.recruit.R.layout.adapter_room_msg, new LinkedList<>());
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Stacking from the end makes a short list sit at the bottom of the panel rather than the
        // top.
        manager.setStackFromEnd(true);
        msgList.setLayoutManager(manager);
        initItemDecoration();
        msgList.setAdapter(msgAdapter);
    }

    private void scrollToBottom() {
        // The list must not be empty here, because with zero items this would ask for position -1.
        msgList.smoothScrollToPosition(msgAdapter.getItemCount() - 1);
    }

    private void scrollToLatest() {
        try {
            // The empty check keeps scrollToBottom from receiving -1. Posting delays the scroll
            // until the newly added item has been laid out.
            if (msgAdapter.getItemCount() > 0) {
                msgList.post(() -> scrollToBottom());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMsg(){
        // The three checks run in order, and each stops with a toast: first a muted user, then the
        // comment switch (0 means closed), then blank input after trimming, so "   " is rejected.
        if(((LiveRoomActivity)getActivity()).isUserNotMsg){
            ToastUtils.showToastShort("您已被禁言，当前不能发送消息！");
            return;
        }

        if(((LiveRoomActivity)getActivity()).switchMsgState ==0){
            ToastUtils.showToastShort("评论功能已被关闭！");
            return;
        }
        if (TextUtils.isEmpty(msgInput.getText().toString().trim())){
            ToastUtils.showToastShort("发送消息不能为空！");
            return;
        }

        KeyboardUtils.hideSoftInput(getActivity());

        // The untrimmed text goes to the group whose id is roomId. The local list is updated only
        // in onSuccess, using the message that the IM SDK returns.
        V2TIMManager.getInstance().sendGroupTextMessage(msgInput.getText().toString(), roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>(){
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.e("cai","发送成功：");
                ToastUtils.showToastShort("发送成功");
                RoomMsgBean roomMsgBean = new RoomMsgBean();
                roomMsgBean.setMsgSenderNickName(v2TIMMessage.getNickName());
                roomMsgBean.setMsgSenderUserID(v2TIMMessage.getUserID());
                roomMsgBean.setMsgSenderFaceUrl(v2TIMMessage.getFaceUrl());
                roomMsgBean.msgType = 1;
                roomMsgBean.content = v2TIMMessage.getTextElem().getText();
                addMsg(roomMsgBean);

            }

            @Override
            public void onError(int i, String s) {
                // A failed send is only logged. The input was already cleared below, so the text
                // is not restored.
                LogUtil.e("cai","发送失败："+i+"---"+s);

            }
        });

        // This runs right after the send is queued, before either callback fires.
        msgInput.setText("");
    }

    private void followEnterprise(){
        // Source records where the follow came from; for example, roomId "r1" gives
        // "live.room.r1".
        Map map = RequestMapData.singleMap();
        map.put("PK_EID", enterpriseId);
        map.put("Source", "live.room."+roomId);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/FollowEnterprise", map, EnterpriseFollowedBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isHandled) {
                // Errors that the request layer already handled are not shown a second time.
                if (!isHandled) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object result, String tag) {
                EnterpriseFollowedBean bean = (EnterpriseFollowedBean) result;
                if (bean!=null && bean.getData()!=null){
                    // The server's isFollowed value decides both the new state and the toast, so
                    // the UI shows what the server reports instead of flipping the local flag.
                    subscribed = bean.getData().isFollowed();
                    changeSubscribed(subscribed);
                    if(subscribed){
                        ToastUtils.showToastShort("关注成功");
                    }else {
                        ToastUtils.showToastShort("取消关注");
                    }
                }
            }
        });
    }

    /**
     * 添加消息
     * @param msgBean
     */
    public void addMsg(RoomMsgBean msgBean){
        // Messages that arrive before onCreateView has created the adapter are dropped.
        if (msgAdapter != null){
            msgAdapter.setNewMsg(msgBean);
            scrollToLatest();
        }
    }

    public void changeSubscribed(boolean isS){
        // The views used here are bound in onCreateView, so a call without a live view is ignored
        // entirely, including the update to subscribed.
        if (getView() == null){
            return;
        }
        // When followed, the check icon is shown and the label hidden; when not followed, the
        // label is shown instead of the icon.
        addText.setVisibility(isS?View.GONE:View.VISIBLE);
        addOkIcon.setVisibility(isS?View.VISIBLE:View.GONE);
        addText.setText(isS?"":"关注");
        subscribed = isS;
    }


    @Override
    public void onClick(View v) {
        // The follow row and the send button share this listener, and other ids do nothing.
        switch (v.getId()){
            case R.id.room_add_rl:
                followEnterprise();
                break;
            case R.id.send_msg:
                sendMsg();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isAnchor = getArguments().getBoolean("isAnchor",false);
            // If these keys are missing, the ids become null instead of keeping their empty-string
            // defaults.
            roomId = getArguments().getString("roomId");
            enterpriseId = getArguments().getString("enterpriseId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(cn.telveza.recruit.R.layout.fragment_room_msg, container, false);
        msgInput = rootView.findViewById(R.id.et_msg);
        sendButton = rootView.findViewById(R.id.send_msg);
        msgList = rootView.findViewById(R.id.msg_rv);

        addRoomLayout = rootView.findViewById(R.id.room_add_rl);
        logoImage = rootView.findViewById(R.id.logoIv);
        addText = rootView.findViewById(R.id.add_tv);
        addOkIcon = rootView.findViewById(R.id.add_ok_iv);

        addRoomLayout.setOnClickListener(this);

        // The follow row is hidden for anchors, while its click listener stays registered.
        if (isAnchor){
            addRoomLayout.setVisibility(View.GONE);
        }

        sendButton.setOnClickListener(this);
        initMsgList();
        return rootView;
    }


    public void refreshEntId(String eid){
        // Only the next followEnterprise call uses the new id; the follow state on screen is not
        // refreshed here.
        enterpriseId = eid;
    }

    public void setLogUrl(String logUrl){
        // Like changeSubscribed, only a live view is updated (logoImage is assigned in onCreateView).
        if (getView() == null){
            return;
        }
        ImageLoaderHelper.loadEnterpriseLogo(getContext(),logoImage,logUrl);
    }

}
