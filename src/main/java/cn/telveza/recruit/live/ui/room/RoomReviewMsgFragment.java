package cn.telveza.recruit.live.ui.room;

import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

/**
 * The chat page of a live replay: the room's chat layout, read only (no input, no follow).
 */
public class RoomReviewMsgFragment extends BaseFragment {

    public static RoomReviewMsgFragment newInstance() {
        return new RoomReviewMsgFragment();
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_msg;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.et_msg).setVisibility(View.GONE);
        view.findViewById(R.id.send_msg).setVisibility(View.GONE);
        view.findViewById(R.id.room_add_rl).setVisibility(View.GONE);
    }
}
