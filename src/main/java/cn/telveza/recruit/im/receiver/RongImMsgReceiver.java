/*
 * Handles Rong push notification events for the app. Arrival always returns false. A click opens
 * the app by one of three paths: an admin target, a non-empty pushData, or a plain notification.
 * On each path, the main tab screen is opened when the app is in the foreground, and the splash
 * screen otherwise, passing targetId and pushData. launchMainTab chooses the tab activity from the
 * user role stored in SaveUserData.
 */
package cn.telveza.recruit.im.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.AppUtils;
import cn.telveza.recruit.util.LogUtil;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.Locale;

public class RongImMsgReceiver extends PushMessageReceiver {


    /**
     * A normal user gets MainIndexNormalTabActivity with 3, and a company user gets
     * MainIndexCompanyTabActivity with true. If the user is neither, nothing is launched.
     */
    private void launchMainTab(Context context, String targetId, String pushData) {
        if (SaveUserData.getInstance().isNormalUser()){
            MainIndexNormalTabActivity.launchActivity(context, 3, targetId, pushData);
        } else if(SaveUserData.getInstance().isCompanyUser()){
            MainIndexCompanyTabActivity.launchActivity(context, true, targetId, pushData);
        }
    }


    /**
     * 接收到通知消息
     *
     * @param context             上下文
     * @param pushType            push 服务类型
     * @param pushNotificationMessage 通知消息内容
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtil.showDebug("RongLog_app", "notificationMessageArrived === " + pushType + "   message: " + pushNotificationMessage.getSenderName());
        // Both this branch and the line after it return false, so the method returns false for
        // every push type and conversation type.
        if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.SYSTEM ||
                (pushType == PushType.RONG ||
                        pushType == PushType.XIAOMI ||
                        pushType == PushType.HUAWEI ||
                        pushType == PushType.OPPO ||
                        pushType == PushType.VIVO ||
                        pushType == PushType.GOOGLE_FCM ||
                        pushType == PushType.GOOGLE_GCM ||
                        pushType == PushType.MEIZU)) {
            return false;
        }
        return false;
    }

    /**
     * 消息点击事件
     *
     * @param context             上下文
     * @param pushType            push 服务类型
     * @param pushNotificationMessage 通知消息内容
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // The senderName and pushData are read here for logging, before any routing decision.
        LogUtil.info("RongLog_app", String.format(Locale.CHINA, "onNotificationMessageClicked: pushType:%s  senderName:%s   pushData:%s", pushType.name(), pushNotificationMessage.getSenderName(), pushNotificationMessage.getPushData()));

        pushNotificationMessage.getConversationType();
        String targetId = pushNotificationMessage.getTargetId();
        String pushData = pushNotificationMessage.getPushData();
        // Admin targets are checked before pushData. Their pushData is passed on unchanged, even
        // if empty, and the method returns true.
        if (ImUtil.isAdmin(targetId)) {
            if (AppUtils.isAppForeground()) {
                launchMainTab(context, targetId, pushData);
            } else {
                SplashActivity.launchActivity(context, targetId, pushData);
            }
            return true;
        }
        // With non-empty pushData, the launch runs inside a try block. Any exception is printed,
        // posted through BuglyHelper, and makes the method return false.
        if (!TextUtils.isEmpty(pushData)) {
            try {
                if (AppUtils.isAppForeground()) {
                    launchMainTab(context, targetId, pushData);
                } else {
                    SplashActivity.launchActivity(context, targetId, pushData);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
                return false;
            }
        }
        // A non-admin click with empty pushData launches the same way but passes null for
        // pushData, and still returns true.
        if (AppUtils.isAppForeground()){
            launchMainTab(context, targetId, null);
        }else{
            SplashActivity.launchActivity(context, targetId, null);
        }
        return true;
    }

}
