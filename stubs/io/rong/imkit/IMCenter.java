// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kit's way to the IM client: it applies the message interceptor, attaches the current
 * user's info to outgoing messages, reports changes to message event listeners, fans received
 * messages out to its listeners and notifies of them while the app is in the background.
 */
public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static final String CHANNEL_ID = "rc_notification_id";
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private MessageInterceptor interceptor;
    private String viewing;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * enablePush is ignored in this stub and no push service is set up, unlike the kit, which uses
     * this flag to decide whether to start push.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        boolean first = INSTANCE.context == null;
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongIMClient.init(INSTANCE.context, appKey);
        if (first) {
            RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    INSTANCE.received(message, left, hasPackage, offline);
                    return false;
                }
            });
            RongIMClient.addConnectionStatusListener(status -> {
                for (RongIMClient.ConnectionStatusListener l : INSTANCE.statusListeners) {
                    l.onChanged(status);
                }
            });
        }
    }

    public Context getContext() {
        return context;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** The conversation on screen (null when none); its messages are not notified. */
    public void setViewingConversation(Conversation.ConversationType type, String targetId) {
        viewing = type == null ? null : type.getValue() + ":" + targetId;
    }

    private void received(Message message, int left, boolean hasPackage, boolean offline) {
        if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
            return;
        }
        for (RongIMClient.OnReceiveMessageWrapperListener l : receiveListeners) {
            l.onReceived(message, left, hasPackage, offline);
        }
        notifyReceived(message);
    }

    private void refresh(Conversation.ConversationType type, String targetId) {
        for (MessageEventListener l : eventListeners) {
            l.onRefreshEvent(new RefreshEvent(type, targetId));
        }
    }

    /** The current user's info goes with the message when attaching is on and it carries none. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        UserInfo me = RongUserInfoManager.getInstance().getCurrentUserInfo();
        if (content != null && content.getUserInfo() == null && me != null && RongUserInfoManager.getInstance().isMessageAttachedUserInfo()) {
            content.setUserInfo(me);
        }
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                sent(m);
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null) {
                    interceptor.interceptOnSentMessage(m);
                }
                sent(m);
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (interceptor != null) {
                    interceptor.interceptOnSentMessage(m);
                }
                sent(m);
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    private void sent(Message m) {
        for (MessageEventListener l : eventListeners) {
            l.onSendMessage(new SendEvent(m));
        }
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        if (interceptor != null && interceptor.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime)) {
            return;
        }
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        for (MessageEventListener l : eventListeners) {
                            l.onInsertMessage(new InsertEvent(message));
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
    }

    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage notice) {
                for (MessageEventListener l : eventListeners) {
                    l.onRecallEvent(new RecallEvent(message));
                }
                if (callback != null) {
                    callback.onSuccess(notice);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                for (MessageEventListener l : eventListeners) {
                    l.onClearMessages(new ClearEvent(type, targetId));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, refreshing(type, targetId, callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, refreshing(type, targetId, callback));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, refreshing(type, targetId, callback));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, refreshing(type, targetId, callback));
    }

    /** Reports a refresh of the conversation before passing the result on. */
    private <T> RongIMClient.ResultCallback<T> refreshing(Conversation.ConversationType type, String targetId,
                                                          RongIMClient.ResultCallback<T> callback) {
        return new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                refresh(type, targetId);
                if (callback != null) {
                    callback.onSuccess(t);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        };
    }

    /** Names or portraits changed: conversation screens redraw. */
    public void refreshUserInfo() {
        refresh(null, null);
    }

    private void notifyReceived(Message m) {
        MessageContent content = m.getContent();
        if (context == null || content == null || (RongCoreClient.flagOf(content) & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED
                || TextUtils.equals(viewing, m.getConversationType().getValue() + ":" + m.getTargetId()) || inForeground()) {
            return;
        }
        NotificationConfig.Interceptor hook = RongConfigCenter.notificationConfig().getInterceptor();
        if (hook != null && hook.isNotificationIntercepted(m)) {
            return;
        }
        Conversation.ConversationNotificationStatus[] status = {Conversation.ConversationNotificationStatus.NOTIFY};
        RongIMClient.getInstance().getConversationNotificationStatus(m.getConversationType(), m.getTargetId(),
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        status[0] = s;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        if (status[0] == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            return;
        }
        boolean high = hook != null && hook.isHighPriorityMessage(m);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH);
            if (hook != null) {
                channel = hook.onRegisterChannel(channel);
            }
            nm.createNotificationChannel(channel);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("targetId", m.getTargetId());
        intent.putExtra("conversationType", m.getConversationType().getName());
        intent.putExtra("message", m);
        PendingIntent pending = PendingIntent.getActivity(context, m.getTargetId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (hook != null) {
            pending = hook.onPendingIntent(pending, intent);
        }
        MessagePushConfig push = m.getMessagePushConfig();
        UserInfo sender = content.getUserInfo() != null ? content.getUserInfo() : RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
        String title = push != null && !TextUtils.isEmpty(push.getPushTitle()) ? push.getPushTitle()
                : sender != null && !TextUtils.isEmpty(sender.getName()) ? sender.getName() : m.getSenderUserId();
        String text = !RongIMClient.isPushContentShown() ? "你收到了一条消息"
                : push != null && !TextUtils.isEmpty(push.getPushContent()) ? push.getPushContent()
                : RongConfigCenter.conversationConfig().getMessageSummary(context, content).toString();
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setPriority(high ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
        nm.notify(m.getTargetId().hashCode(), b.build());
    }

    private static boolean inForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
