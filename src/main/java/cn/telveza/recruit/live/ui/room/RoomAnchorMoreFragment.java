/*
 * Bottom "more" panel for the anchor in a live room; each button forwards to the hosting
 * LiveRoomActivity. Message, share, close and camera taps are handed to the activity's own
 * onClick. Settings and poster open drawers by index, and "finish live" shows a LiveRoomOutDialog
 * with the activity's viewer count.
 */
package cn.telveza.recruit.live.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.ui2.LiveRoomOutDialog;

/**
 * Des:底部更多
 */
public class RoomAnchorMoreFragment extends BaseFragment {

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static RoomAnchorMoreFragment newInstance() {
        RoomAnchorMoreFragment fragment = new RoomAnchorMoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.more_msg_tv)
    TextView more_msg_tv;
    @BindView(R.id.more_mei_tv)
    TextView more_mei_tv;
    @BindView(R.id.more_share_tv)
    TextView more_share_tv;
    @BindView(R.id.more_finish_tv)
    TextView more_finish_tv;
    @BindView(R.id.more_xj_tv)
    TextView more_xj_tv;
    @BindView(R.id.more_setting_tv)
    TextView more_setting_tv;
    @BindView(R.id.more_post_tv)
    TextView more_post_tv;

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_more;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRequestSuccess(Object object, String uri) {

    }

    /**
     * more_close has a click handler but no field, and more_mei_tv has a field but no handler, so
     * taps on it do nothing here.
     */
    @OnClick({R.id.more_msg_tv, R.id.more_finish_tv, R.id.more_share_tv, R.id.more_close, R.id.more_xj_tv,
            R.id.more_setting_tv, R.id.more_post_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.more_msg_tv: //消息管理
            case R.id.more_share_tv: //分享
            case R.id.more_close: //隐藏
                // Hands the same View to the activity, which tells the actions apart by its id.
                // Nothing happens when the fragment is hosted by another activity.
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity)getActivity()).onClick(v);
                }
                break;
            case R.id.more_finish_tv: //结束直播
                // The dialog gets the activity's userNum and the constant 1. Its selection
                // callback is empty, so any follow-up has to happen inside the dialog.
                new LiveRoomOutDialog(getContext(), new LiveRoomOutDialog.OnSelectClickListener() {
                    @Override
                    public void onViewClick(View view, int position) {
                    }
                },((LiveRoomActivity)getActivity()).userNum,1).show();
                break;
            // Camera switching is also decided by the activity from the view's id.
            case R.id.more_xj_tv://切换相机
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity)getActivity()).onClick(v);
                }
                break;
            case R.id.more_setting_tv: //设置
                // Opens the activity's drawer at index 5.
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity)getActivity()).changeDrawer(5);
                }
                break;
            case R.id.more_post_tv: //海报
                // Opens the activity's drawer at index 3.
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity)getActivity()).changeDrawer(3);
                }
                break;
        }
    }
}
