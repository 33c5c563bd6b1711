/*
 * Acts as the control layer of a live room. Taps on its five clickable views go to a hosting
 * LiveRoomActivity, and the activity drives the rest through public setters. These setters show
 * the push connection state, a red dot on the call button and a "职位 · N" post count. That count
 * can be set outright or shifted by a delta parsed from the current label.
 */
package cn.telveza.recruit.live.ui.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

import com.tencent.live2.V2TXLiveDef;

import java.util.Locale;

public class RoomFunFragment extends BaseFragment implements View.OnClickListener{

    private View networkStateView;
    private LinearLayout postLayout;
    private TextView networkStateText;
    private ImageView closeButton;
    private ImageView moreButton;
    private ImageView callButton;
    private ImageView meiButton;
    private View callRedDot;
    private TextView postCountText;
    /**
     * Creates the fragment with an empty arguments bundle, since it reads no arguments.
     */
    public static RoomFunFragment newInstance() {
        RoomFunFragment funFragment = new RoomFunFragment();
        Bundle args = new Bundle();
        funFragment.setArguments(args);
        return funFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        networkStateView = view.findViewById(R.id.network_state_view);
        postLayout = view.findViewById(R.id.room_post_ll);
        networkStateText = view.findViewById(R.id.network_state_tv);
        closeButton = view.findViewById(R.id.fun_close);
        moreButton = view.findViewById(R.id.fun_more);
        postCountText = (TextView) view.findViewById(R.id.room_post_tv);
        callButton = view.findViewById(R.id.fun_call);
        meiButton = view.findViewById(R.id.fun_mei);
        callRedDot = view.findViewById(R.id.call_red_view);
        postLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        meiButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    /**
     * Only ConnectSuccess counts as connected; Reconnecting and every other push status show the
     * poor-network background and text. The method is synchronized on the fragment instance.
     */
    public synchronized void networkUpdate(V2TXLiveDef.V2TXLivePushStatus status) {
        boolean connected = false;
        switch (status) {
            case V2TXLivePushStatusConnectSuccess://连接成功
                connected = true;
                break;
            case V2TXLivePushStatusReconnecting:
                connected = false;
                break;
        }
        if (connected) {
            networkStateView.setBackgroundResource(R.drawable.room_network_ok_bg);
            networkStateText.setText("网络良好");
        } else {
            networkStateView.setBackgroundResource(R.drawable.room_network_no_bg);
            networkStateText.setText("网络卡顿");
        }
    }

    @Override
    public void onClick(View v) {
        // Every listed id goes unchanged to the activity's onClick, which tells the buttons apart
        // by the View passed in.
        switch (v.getId()) {
            case R.id.room_post_ll:
            case R.id.fun_close:
            case R.id.fun_more:
            case R.id.fun_mei:
            case R.id.fun_call:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onClick(v);
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_fun;
    }

    /**
     * true shows the red dot on the call button and false hides it with GONE, so it takes no
     * layout space.
     */
    public void setCallRed(boolean isReg){
        if(isReg){
            callRedDot.setVisibility(View.VISIBLE);
        }else{
            callRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * The null check skips the update when initView has not yet bound the label.
     */
    public void setPostCount(String postCount){
        if(postCountText!=null){
            postCountText.setText(String.format(Locale.CHINA, "职位 · %s", postCount));
        }
    }

    /**
     * Adds count to the number currently shown. For example, "职位 · 5" with count -1 becomes "职位 ·
     * 4".
     */
    public void setPostCountChanged(int count){
        if(postCountText!=null){
            try{
                String str =postCountText.getText().toString();
                // Takes the text after '·'. If the label has no '·', indexOf gives -1, the whole
                // label is parsed, parseInt throws and the label stays as it was.
                String subStr = str.substring(str.indexOf('·')+1);
                if(!TextUtils.isEmpty(subStr)){
                    int postCount = Integer.parseInt(subStr.trim());
                    postCount = postCount+count;
                    postCountText.setText(String.format(Locale.CHINA, "职位 · %s", postCount));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
