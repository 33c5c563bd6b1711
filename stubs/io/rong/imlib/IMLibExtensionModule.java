// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/** A module the IM library loads by class name and keeps informed of its lifecycle. */
public interface IMLibExtensionModule {
    void onCreate(Context context, String appKey);

    List<Class<? extends MessageContent>> getMessageContentList();

    List<Class<? extends MessageContent>> getCmdMessageContentList();

    void onLogin(String userId, String token);

    void onConnectStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status);

    boolean onReceiveMessage(Message message, int left, boolean hasPackage, int offline);

    boolean onRequestHardwareResource(HardwareResource.ResourceType type);

    void onLogout();

    void onDestroy();
}
