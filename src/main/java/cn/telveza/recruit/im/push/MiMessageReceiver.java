/*
 * Receives Xiaomi push SDK callbacks and passes the relevant ones on to the Rong PushManager. For
 * notification arrivals and clicks, the message content is first converted with
 * PushUtils.transformToPushMessage. A successful register result hands the token both to
 * PushManager and to NotifManager. A failed register reports its result code as an error. Command
 * results and pass-through messages are only logged.
 */
package cn.telveza.recruit.im.push;

import android.content.Context;

import cn.telveza.recruit.util.LogUtil;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import org.android.agoo.control.NotifManager;

public class MiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtil.info("RongLog_app", "onCommandResult is called. " + miPushCommandMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        LogUtil.info("RongLog_app", "onNotificationMessageArrived is called. " + miPushMessage.toString());
        // The arrival is forwarded only when the conversion returns a non-null message.
        PushNotificationMessage rongMessage = PushUtils.transformToPushMessage(miPushMessage.getContent());
        if (rongMessage != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.XIAOMI, rongMessage);
        }
    }

    private void debugPrint(PushNotificationMessage rongMessage) {
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        LogUtil.info("RongLog_app", "onNotificationMessageClicked is called. " + miPushMessage.toString());
        // Unlike arrival, a click is forwarded without a null check on the converted message, and
        // with null as the second argument.
        PushNotificationMessage rongMessage = PushUtils.transformToPushMessage(miPushMessage.getContent());
        PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.XIAOMI, rongMessage);
        debugPrint(rongMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.info("RongLog_app", "onReceivePassThroughMessage is called. " + miPushMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // These are the first two command arguments, each null when absent. For a register
        // command, the first argument is passed on as the token.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        LogUtil.info("RongLog_app", "onReceiveRegisterResult. cmdArg1: " + cmdArg1 + "; cmdArg2:" + cmdArg2);
        // Only the "register" command is handled, and result code 0 means success. NotifManager is
        // created fresh on each call and initialised with the application context before the token
        // is reported under "MI_TOKEN".
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, cmdArg1);
                NotifManager notifManager = new NotifManager();
                notifManager.init(context.getApplicationContext());
                notifManager.reportThirdPushToken(cmdArg1, "MI_TOKEN");
            } else {
                // A non-zero result code is passed to PushManager under the "request_token" label.
                PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", miPushCommandMessage.getResultCode());
            }
        }
    }
}
