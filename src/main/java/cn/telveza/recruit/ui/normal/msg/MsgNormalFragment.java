package cn.telveza.recruit.ui.normal.msg;

import cn.telveza.recruit.event.NotificationNormalSystemMsgEvent;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职者主页的消息标签：消息首页，另外维护主页消息角标要用的智能匹配数。
 */
public class MsgNormalFragment extends NormalMsgHomeFragment {

    /**
     * New smart matches since the messages tab was last shown; the host badge counts them when no
     * IM message is unread.
     */
    public static int smartMatchCount;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isNeedRefresh) {
        super.onFragmentResume(isFirstVisible, isNeedRefresh);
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
