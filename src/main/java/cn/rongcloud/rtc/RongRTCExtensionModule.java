/*
 * Plugs the RTC module into the IM library's extension hooks: it registers the four RTC signalling
 * message types, starts CenterManager with the context and app key in onCreate, and forwards login
 * and connection-status changes to it. The incoming-message and hardware-resource hooks answer
 * false, and logout and destroy do nothing; RTC room messages reach CenterManager through
 * RongRTCMessageRouter instead.
 */
package cn.rongcloud.rtc;

import android.content.Context;

import cn.rongcloud.rtc.proxy.message.ModifyResourceMessage;
import cn.rongcloud.rtc.proxy.message.PublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.RoomUserStateMessage;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class RongRTCExtensionModule implements IMLibExtensionModule{


    private static final String TAG = "RongRTCExtensionModule";


    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // A new list on each call, naming the publish, unpublish, modify-resource and
        // room-user-state message classes handed to the IM library.
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(PublishResourceMessage.class);
        list.add(UnPublishResourceMessage.class);
        list.add(ModifyResourceMessage.class);
        list.add(RoomUserStateMessage.class);
        return list;
    }


    @Override
    public void onConnectStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        FinLog.v(TAG, "onChanged() connectionStatus = " + connectionStatus);
        CenterManager.getInstance().onIMConnectChanged(connectionStatus);
    }

    @Override
    public void onCreate(Context context, String appKey) {
        FinLog.d(TAG, "onCreate: ");
        // The only CenterManager.init call in these files; onLogin and onConnectStatusChanged use
        // getInstance() and rely on the instance set up here.
        CenterManager.init(context, appKey);
    }


    @Override
    public boolean onReceiveMessage(Message message, int left, boolean hasPackage, int offline) {
        return false;
    }


    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        return false;
    }



    @Override
    public void onLogin(String userId, String token) {
        FinLog.d(TAG, "onLogin: ");
        CenterManager.getInstance().onLogin(userId, token);
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        // Returns null rather than an empty list, so any caller has to handle null.
        return null;
    }
}
