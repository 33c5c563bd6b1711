/*
 * Shows one on/off setting of a live room, chosen by type, and reports each user toggle to
 * LiveRoomActivity through changeSwitch. newInstance stores the type and starting state in the
 * arguments, and onCreate reads them back. initView then sets the switch position and the three
 * labels before any toggle can be reported.
 */
package cn.telveza.recruit.live.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

public class RoomSwitchFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Type codes passed to newInstance and on to changeSwitch; each one selects its own set of
     * labels in updateTexts.
     */
    public static final int MEI = 33;
    public static final int CALL = 34;
    public static final int MSG = 35;

    private ImageView closeIv;
    private Switch switchBtn;
    private TextView desTv;
    private TextView nameTv;
    private TextView titleTv;
    private int type = MEI;
    /**
     * Starting switch position: 0 means off, and any other value means on.
     */
    private int state = 1;

    public static RoomSwitchFragment newInstance(int type,int state) {
        RoomSwitchFragment fragment = new RoomSwitchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("state", state);//控制开关状态
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing argument keys fall back to MEI and on (1).
        type = getArguments().getInt("type",MEI);
        state = getArguments().getInt("state",1);
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_switch;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        switchBtn = view.findViewById(R.id.switch_btn);
        desTv = view.findViewById(R.id.switch_des_tv);
        nameTv = view.findViewById(R.id.switch_name_tv);
        closeIv = view.findViewById(R.id.switch_close);
        titleTv = view.findViewById(R.id.switch_title_tv);
        closeIv.setOnClickListener(this);

        if (state == 0) {
            switchBtn.setChecked(false);
        } else {
            switchBtn.setChecked(true);
        }

        // The listener is attached after setChecked, so the starting position is not reported to
        // the activity as a toggle.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).changeSwitch(type,isChecked );
                }

            }
        });
        updateTexts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_close:
                // Closing is handled by the host activity, which receives the same view.
                if(getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onClick(view);
                }
                break;
        }
    }



    private void updateTexts() {
        // A type other than the three constants leaves the labels as the layout defines them.
        switch (type) {
            case MEI:
                titleTv.setText("美颜");
                nameTv.setText("美颜");
                desTv.setText("开启后视频通话自动美颜");
                break;
            case CALL:
                titleTv.setText("观众连线设置");
                nameTv.setText("观众连线功能");
                desTv.setText("关闭后将无法收到连线申请，并关闭申请入口");
                break;
            case MSG:
                titleTv.setText("评论");
                nameTv.setText("评论");
                desTv.setText("开启后可在公屏与观众互动");
                break;
        }

    }
}
