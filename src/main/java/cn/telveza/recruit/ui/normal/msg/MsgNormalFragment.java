package cn.telveza.recruit.ui.normal.msg;

import android.view.View;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.event.NotificationNormalSystemMsgEvent;
import cn.telveza.recruit.ui.normal.match.NormalSmartMatchActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职者主页的消息标签：消息首页加智能匹配入口，另外维护主页消息角标要用的智能匹配数。
 */
public class MsgNormalFragment extends NormalMsgHomeFragment {

    /**
     * New smart matches since the messages tab was last shown; the host badge counts them when no
     * IM message is unread.
     */
    public static int smartMatchCount;

    /** The count on the smart match row: the matches made since the tab was last shown, until the row is tapped. */
    private TextView smartMatchCountTv;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        View smartMatchRl = rootView.findViewById(R.id.rl_smart_match);
        smartMatchCountTv = rootView.findViewById(R.id.tv_unread_smartMatch);
        smartMatchRl.setVisibility(View.VISIBLE);
        smartMatchRl.setOnClickListener(v -> {
            smartMatchCountTv.setVisibility(View.GONE);
            NormalSmartMatchActivity.launchActivity(getActivity(), -1);
        });
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isNeedRefresh) {
        super.onFragmentResume(isFirstVisible, isNeedRefresh);
        if (smartMatchCount > 0 && smartMatchCountTv != null) {
            smartMatchCountTv.setText(String.valueOf(smartMatchCount));
            smartMatchCountTv.setVisibility(View.VISIBLE);
        }
        smartMatchCount = 0;
        refreshHostUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEventRefresh(NotificationNormalSystemMsgEvent event) {
        refreshHostUnread();
    }

    private void refreshHostUnread() {
        if (getActivity() instanceof MainIndexNormalTabActivity) {
            ((MainIndexNormalTabActivity) getActivity()).refreshTabUnreadCount();
        }
    }
}
