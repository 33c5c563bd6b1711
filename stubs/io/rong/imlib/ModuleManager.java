// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib;

import android.content.Context;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the extension modules that are present in the app (by class name, as the IM library
 * does), tells them about init, login and connection changes, and lets message routers claim
 * received messages before the app's listeners see them.
 */
public class ModuleManager {
    private static final String[] MODULES = {"cn.rongcloud.rtc.RongRTCExtensionModule"};
    private static final List<MessageRouter> ROUTERS = new CopyOnWriteArrayList<>();
    private static final List<IMLibExtensionModule> LOADED = new CopyOnWriteArrayList<>();

    public interface MessageRouter {
        boolean onReceived(Message message, int left, boolean hasPackage, int offline);
    }

    public static void addMessageRouter(MessageRouter router) {
        ROUTERS.add(router);
    }

    static void init(Context context, String appKey) {
        if (!LOADED.isEmpty()) {
            return;
        }
        for (String name : MODULES) {
            try {
                IMLibExtensionModule module = (IMLibExtensionModule) Class.forName(name).getDeclaredConstructor().newInstance();
                List<Class<? extends io.rong.imlib.model.MessageContent>> types = module.getMessageContentList();
                if (types != null) {
                    RongCoreClient.registerMessageType(types);
                }
                LOADED.add(module);
                module.onCreate(context, appKey);
            } catch (ClassNotFoundException absent) {
                // module not part of this app
            } catch (Throwable t) {
                RLog.e("ModuleManager", "module " + name + " failed: " + t);
            }
        }
    }

    static void onLogin(String userId, String token) {
        for (IMLibExtensionModule m : LOADED) {
            try {
                m.onLogin(userId, token);
            } catch (Throwable t) {
                RLog.e("ModuleManager", "onLogin: " + t);
            }
        }
    }

    static void onLogout() {
        for (IMLibExtensionModule m : LOADED) {
            m.onLogout();
        }
    }

    static void onStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        for (IMLibExtensionModule m : LOADED) {
            try {
                m.onConnectStatusChanged(status);
            } catch (Throwable t) {
                RLog.e("ModuleManager", "onConnectStatusChanged: " + t);
            }
        }
    }

    /** True when a module or router consumed the message. */
    static boolean route(Message message) {
        for (IMLibExtensionModule m : LOADED) {
            if (m.onReceiveMessage(message, 0, false, 0)) {
                return true;
            }
        }
        for (MessageRouter r : ROUTERS) {
            if (r.onReceived(message, 0, false, 0)) {
                return true;
            }
        }
        return false;
    }
}
