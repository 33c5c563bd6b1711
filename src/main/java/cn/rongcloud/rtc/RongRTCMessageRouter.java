/*
 * Routes incoming IM messages: each one is logged, then those in an RTC_ROOM conversation go to
 * CenterManager and the method answers true; any other message gets false with no further work.
 */
package cn.rongcloud.rtc;

import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.ModuleManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongRTCMessageRouter implements ModuleManager.MessageRouter {

    private static final String TAG = "RongRTCMessageRouter";

    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, int offline) {

        FinLog.v(TAG, "onReceiveMessage() message: " + message);

        if (!message.getConversationType().equals(Conversation.ConversationType.RTC_ROOM)) {
            return false;
        }
        CenterManager.getInstance().onReceivedMessage(message);
        return true;
    }
}
