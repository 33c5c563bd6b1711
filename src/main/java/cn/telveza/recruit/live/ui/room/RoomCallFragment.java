/*
 * Runs the co-streaming (连麦) panel of a live room, for either the anchor or a viewer. The host
 * passes a state code and comma-separated data to changeUI. changeUI hides all three panel pairs,
 * shows the one for that state, fills it, and starts or stops a one-second Handler timer. Two tick
 * chains share elapsedMillis: the request/invite timer times out after 60 s, and the connected
 * timer counts up with no limit. Button taps and the timeout are reported to LiveRoomActivity
 * through callResult, changeMai and changeCamera, and only when the fragment is hosted by that
 * activity. initView must have run before changeUI, closeCall or onClick, since they all touch the
 * found views.
 */
package cn.telveza.recruit.live.ui.room;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Des:直播间连麦面板
 */
public class RoomCallFragment extends BaseFragment implements View.OnClickListener {
    /**
     * State codes accepted by changeUI; a code not handled there leaves every panel hidden.
     */
    public static final int USER_SUBMIT_AUDIO = 0x51; //用户申请音频--播放状态
    public static final int USER_SUBMIT_VIDEO = 0x52; //用户申请视频--播放状态
    public static final int TIME_OUT_SUBMIT = 0x53;  //申请超时未连麦
    public static final int CALL_OK = 0x54;  //连麦成功
    public static final int ANCHOR_TO_USER_AUDIO = 0x50; //主播邀请用户音频
    public static final int ANCHOR_TO_USER_VIDEO = 0x55;  //主播邀请用户视频
    public static final int GET_SUBMIT = 0x56;  //收到连麦申请

    /**
     * Message codes for timerHandler, one per tick chain.
     */
    public static final int MSG_CALL_OK_TIME = 0x10;  //已连麦时间计时
    public static final int MSG_SUNMIT_TIME = 0x11;  //申请连麦时间计时

    private boolean isVideo;
    /**
     * Read from the arguments; it decides how changeUI treats the CALL_OK data field.
     */
    private boolean isAnchor;
    private ImageView callCameraView;
    private TextView callName, callDesc, callRecallView, callAgainView, timeOutView, typeBTime, typeBText;
    private LinearLayout typeATextLayout, typeAButtonLayout, typeBTextLayout, typeBButtonLayout, typeCTextLayout, typeCButtonLayout;

    private ImageView callNoView, callYesView, callNoViewB, micView;
    private QMUIRadiusImageView anchorLogo;


    /**
     * Stores the role under the key "isAnchor", which initIntentData reads back.
     */
    public static RoomCallFragment newInstance(boolean isAnchor) {
        RoomCallFragment fragment = new RoomCallFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAnchor", isAnchor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_call;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Depends on the fragment having been built through newInstance, since getArguments is
        // null otherwise.
        isAnchor = getArguments().getBoolean("isAnchor");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        anchorLogo = view.findViewById(R.id.anchor_logo);
        typeATextLayout = view.findViewById(R.id.type_a_txt_ll);
        typeAButtonLayout = view.findViewById(R.id.type_a_btn_ll);
        callNoView = view.findViewById(R.id.call_no_iv);
        timeOutView = view.findViewById(R.id.time_out_tv);
        callYesView = view.findViewById(R.id.call_yes_iv);
        callName = view.findViewById(R.id.call_name);
        callDesc = view.findViewById(R.id.call_des);

        typeBTextLayout = view.findViewById(R.id.type_b_txt_ll);
        typeBButtonLayout = view.findViewById(R.id.type_b_btn_ll);
        typeBTime = view.findViewById(R.id.type_b_time_tv);
        callNoViewB = view.findViewById(R.id.call_no_iv_b);
        micView = view.findViewById(R.id.call_mai_iv);
        typeBText = view.findViewById(R.id.type_b_txt_tv);
        callCameraView = view.findViewById(R.id.call_xj_iv);

        typeCTextLayout = view.findViewById(R.id.type_c_txt_ll);
        typeCButtonLayout = view.findViewById(R.id.type_c_btn_ll);
        callAgainView = view.findViewById(R.id.call_again_tv);
        callRecallView = view.findViewById(R.id.call_recall_tv);

        // All seven buttons share this fragment's onClick, which tells them apart by view id.
        callNoView.setOnClickListener(this);
        callYesView.setOnClickListener(this);
        callNoViewB.setOnClickListener(this);
        micView.setOnClickListener(this);
        callAgainView.setOnClickListener(this);
        callRecallView.setOnClickListener(this);
        callCameraView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shared by both timers. Each tick adds 1000, and it is reset to 0 on CALL_OK, on timeout and
     * in closeCall.
     */
    private long elapsedMillis = 0;
    //定时计时
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CALL_OK_TIME: //计时连麦已进入
                    // The connected timer has no upper bound; it stops only through removeMessages
                    // in CALL_OK, closeCall or onDestroyView.
                    elapsedMillis += 1000;
                    String timeString = formatElapsed();
                    typeBTime.setText(timeString);
                    LogUtil.i("cai", "---已经连麦时长--：" + timeString);
                    timerHandler.sendEmptyMessageDelayed(MSG_CALL_OK_TIME,1000);
                    break;
                case MSG_SUNMIT_TIME: //发起连麦申请计时
                    elapsedMillis += 1000;
                    // The 60th tick gives exactly 60000, which is not greater, so 01:00 is shown
                    // and another tick is posted. The 61st tick gives 61000 and triggers the
                    // timeout about 61 s after the start.
                    if (elapsedMillis > 60 * 1000) {
                        onCallTimeout();
                    } else {
                        timeString = formatElapsed();
                        typeBTime.setText(timeString);
                        LogUtil.i("cai", "===申请连麦时长===：" + timeString);
                        timerHandler.sendEmptyMessageDelayed(MSG_SUNMIT_TIME,1000);
                    }
                    break;

            }

        }
    };

    /**
     * Formats as a duration in UTC, so 75 000 ms shows 01:15. An hour or more adds an hour prefix.
     */
    private String formatElapsed() {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Converting to a String and parsing it back gives the same long, so the Date is simply
        // elapsedMillis since the epoch.
        Date date = new Date(Long.parseLong(String.valueOf(elapsedMillis)));
        // Example: 3725000 ms gives the prefix "1:" and mm:ss "02:05", so the result is "1:02:05".
        // The minutes field wraps at 60, so the prefix carries the hours.
        return (elapsedMillis >= 3600 * 1000 ? elapsedMillis / (3600 * 1000) + ":" : "") + formatter.format(date);
    }

    private void onCallTimeout() {
        // Stops the countdown, resets the shown time and switches to the timeout panel. The empty
        // string splits into one empty field, which that case never reads. The activity then gets
        // result code -2 along with timeOutView.
        timerHandler.removeMessages(MSG_SUNMIT_TIME);
        elapsedMillis = 0;
        typeBTime.setText("00:00");
        changeUI(TIME_OUT_SUBMIT, "");
        //通知直播间
        if (getActivity() instanceof LiveRoomActivity) {
            ((LiveRoomActivity) getActivity()).callResult(timeOutView, -2);
        }
    }

    /**
     * resString is split on commas into positional fields that depend on type. Invites use [0] as
     * the avatar. User requests use [0] name and [1] avatar. GET_SUBMIT uses name, description and
     * avatar. CALL_OK uses [0] as the avatar for the anchor, or as a camera flag for the user. Empty
     * fields are kept, so "," gives two; a missing field throws ArrayIndexOutOfBoundsException.
     */
    public void changeUI(int type, String resString) {
        // Clearing every panel first ensures only the panel for this state is visible afterwards.
        hideAllLayouts();
        // A limit of -1 keeps trailing empty fields, so "a," yields two elements rather than one.
        String[] resArr = resString.split(",", -1);
        switch (type) {
            case ANCHOR_TO_USER_AUDIO:
                Glide.with(getContext()).load(resArr[0]).into(anchorLogo);
                isVideo = false;
                typeBTextLayout.setVisibility(View.VISIBLE);
                typeBButtonLayout.setVisibility(View.VISIBLE);
                typeBText.setText("邀请中");
                micView.setVisibility(View.GONE);
                // Starts the request/invite countdown with its first tick in one second.
                // elapsedMillis is not cleared here, so it counts on from its current value.
                timerHandler.sendEmptyMessageDelayed(MSG_SUNMIT_TIME, 1000);
                break;
            case USER_SUBMIT_AUDIO:
                callName.setText(resArr[0]);
                Glide.with(getContext()).load(resArr[1]).into(anchorLogo);
                isVideo = false;
                typeBTextLayout.setVisibility(View.VISIBLE);
                typeBButtonLayout.setVisibility(View.VISIBLE);
                typeBText.setText("申请中");
                micView.setVisibility(View.GONE);
                // Viewer requests also hide the camera switch; the invite branches leave it as it
                // was.
                callCameraView.setVisibility(View.GONE);
                timerHandler.sendEmptyMessageDelayed(MSG_SUNMIT_TIME, 1000);
                break;
            case USER_SUBMIT_VIDEO:
                callName.setText(resArr[0]);
                Glide.with(getContext()).load(resArr[1]).into(anchorLogo);
                isVideo = true;
                typeBTextLayout.setVisibility(View.VISIBLE);
                typeBButtonLayout.setVisibility(View.VISIBLE);
                typeBText.setText("申请中");
                micView.setVisibility(View.GONE);
                callCameraView.setVisibility(View.GONE);
                timerHandler.sendEmptyMessageDelayed(MSG_SUNMIT_TIME, 1000);
                break;
            case ANCHOR_TO_USER_VIDEO:
                Glide.with(getContext()).load(resArr[0]).into(anchorLogo);
                isVideo = true;
                typeBTextLayout.setVisibility(View.VISIBLE);
                typeBButtonLayout.setVisibility(View.VISIBLE);
                typeBText.setText("邀请中");
                micView.setVisibility(View.GONE);
                timerHandler.sendEmptyMessageDelayed(MSG_SUNMIT_TIME, 1000);
                break;
            case TIME_OUT_SUBMIT:
                // The submit ticks are removed here as well, so this state stops the countdown
                // even when changeUI is called directly rather than through onCallTimeout.
                timerHandler.removeMessages(MSG_SUNMIT_TIME);
                typeCTextLayout.setVisibility(View.VISIBLE);
                typeCButtonLayout.setVisibility(View.VISIBLE);
                break;
            case CALL_OK:
                // Both chains are cleared before the connected timer restarts, so only one tick
                // chain runs and the count starts from 0.
                timerHandler.removeMessages(MSG_SUNMIT_TIME);
                timerHandler.removeMessages(MSG_CALL_OK_TIME);
                elapsedMillis = 0;
                typeBTextLayout.setVisibility(View.VISIBLE);
                typeBButtonLayout.setVisibility(View.VISIBLE);
                typeBTime.setText("00:00");
                typeBText.setText("已连线");
                //重置麦克风为开
                micOn = true;
                micView.setImageResource(R.mipmap.call_yes_mai);
                if (isAnchor) {
                    Glide.with(getContext()).load(resArr[0]).into(anchorLogo);
                    micView.setVisibility(View.GONE);
                    callCameraView.setVisibility(View.GONE);
                } else {
                    micView.setVisibility(View.VISIBLE);
                    //为1时显示切换相机，为0时隐藏
                    if (resArr[0].equals("1")) {
                        callCameraView.setVisibility(View.VISIBLE);
                    } else if (resArr[0].equals("0")) {
                        callCameraView.setVisibility(View.GONE);
                    }
                }
                timerHandler.sendEmptyMessageDelayed(MSG_CALL_OK_TIME, 1000);
                break;
            // The incoming-request panel (type A) starts no timer; accept and reject are reported
            // from onClick with codes 3 and 4.
            case GET_SUBMIT:
                callName.setText(resArr[0]);
                callDesc.setText(resArr[1]);
                Glide.with(getContext()).load(resArr[2]).into(anchorLogo);
                typeATextLayout.setVisibility(View.VISIBLE);
                typeAButtonLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void hideAllLayouts() {
        typeATextLayout.setVisibility(View.GONE);
        typeAButtonLayout.setVisibility(View.GONE);
        typeBTextLayout.setVisibility(View.GONE);
        typeBButtonLayout.setVisibility(View.GONE);
        typeCTextLayout.setVisibility(View.GONE);
        typeCButtonLayout.setVisibility(View.GONE);
    }

    private boolean micOn = true;
    /**
     * Only decides which icon the camera button shows. It starts as true and is not reset when a
     * new call connects.
     */
    private boolean isFrontCamera = true;

    /**
     * isLianmai comes from the type B label: it is 0 while the label reads 申请中 or 邀请中, and 1
     * otherwise. For example, after CALL_OK sets 已连线 it is 1. The timers always stop, but the
     * activity is told only when v is non-null.
     */
    public void closeCall(View v) {
        int isLianmai = 0;
        if (!typeBText.getText().toString().equals("申请中") && !typeBText.getText().toString().equals("邀请中")) {
            isLianmai = 1;
        }
        timerHandler.removeMessages(MSG_SUNMIT_TIME);
        timerHandler.removeMessages(MSG_CALL_OK_TIME);
        elapsedMillis = 0;
        if (v != null) {
            if (getActivity() instanceof LiveRoomActivity) {
                ((LiveRoomActivity) getActivity()).callResult(v, isLianmai);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every tap resets the shown time, including mic and camera toggles, although
        // elapsedMillis keeps counting and the next tick overwrites the text.
        typeBTime.setText("00:00");
        switch (v.getId()) {
            // Reject from the incoming-request panel sends result code 4.
            case R.id.call_no_iv:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).callResult(v, 4);
                }
                break;
            case R.id.call_mai_iv:
                String toast = "";
                // Flips the flag and icon together, then passes the new state to the activity and
                // shows a toast.
                if (micOn) {
                    micOn = false;
                    micView.setImageResource(R.mipmap.call_no_mai);
                    toast = "已关闭麦克风";
                } else {
                    micOn = true;
                    micView.setImageResource(R.mipmap.call_yes_mai);
                    toast = "已开启麦克风";
                }
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).changeMai(micOn);
                }
                ToastUtils.showToastShort(toast);
                break;
            // Accept sends result code 3.
            case R.id.call_yes_iv:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).callResult(v, 3);
                }
                break;
            case R.id.call_no_iv_b:
                closeCall(v);
                break;
            // The timeout panel's "again" button sends code -1. It does not restart a timer here.
            case R.id.call_again_tv:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).callResult(v, -1);
                }
                break;
            case R.id.call_recall_tv:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).callResult(v, 2);
                    // Recall sends code 2, and then closeCall sends a second callResult with the
                    // computed isLianmai and stops both timers.
                    closeCall(v);
                }
                break;
            case R.id.call_xj_iv:
                // The icon toggles locally; the activity's changeCamera receives no direction, so
                // the two can only stay in step if every switch goes through this button.
                if (isFrontCamera) {
                    callCameraView.setImageResource(R.mipmap.live_call_hou_icon);
                    isFrontCamera = false;
                } else {
                    callCameraView.setImageResource(R.mipmap.live_call_qian_icon);
                    isFrontCamera = true;
                }
                //切换相机
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).changeCamera();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending ticks stops the handler from writing to views that belong to the
        // destroyed view hierarchy.
        timerHandler.removeMessages(MSG_SUNMIT_TIME);
        timerHandler.removeMessages(MSG_CALL_OK_TIME);
        timerHandler = null;
    }


    @Override
    protected void onRequestSuccess(Object object, String uri) {

    }
}
