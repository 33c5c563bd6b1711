// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client. This stand-in keeps the IM service in the process: every user has a mailbox of
 * messages (the sender's copy and the receiver's own copy, decoded from the sent bytes), its
 * conversation settings and its blacklist. Connecting takes the user id from the token, and a
 * message sent to the user who is connected here reaches the receive listeners.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, Box> BOXES = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<ConnectionStatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();
    private static int nextMessageId = 1;
    private static String currentUserId;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static ConnectionStatusListener appStatusListener;
    private static ReadReceiptListener readReceiptListener;
    private static OnRecallMessageListener recallListener;
    private static ConversationStatusListener conversationStatusListener;
    private static boolean pushContentShown = true;

    /** One user's local data: messages, conversation settings (kept by conversation key) and blacklist. */
    private static final class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
    }

    private static final Comparator<Message> ORDER = (a, b) -> a.getSentTime() != b.getSentTime()
            ? Long.compare(a.getSentTime(), b.getSentTime()) : Integer.compare(a.getMessageId(), b.getMessageId());

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx, String key) {
        ModuleManager.init(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx, key);
    }

    /**
     * The user id is the token's text before the first '@' or ';' (the token as issued for that
     * user by the app's server). An empty token is refused as incorrect. As from the service, the
     * answer reaches the callback later, on the main thread: after the code that follows the call.
     */
    public static RongIMClient connect(String token, int timeLimit, ConnectCallback callback) {
        // Unlike RongCloud's SDK, which sends the token to the server to be checked and fails with
        // RC_CONNECT_TIMEOUT once timeLimit seconds pass, only an empty token fails here and
        // timeLimit is ignored. For example " alice@x;y " is trimmed and split at the first '@' or
        // ';', so the user id is "alice".
        String userId = token == null ? "" : token.trim().split("[@;]", 2)[0].trim();
        if (userId.isEmpty()) {
            if (callback != null) {
                answer(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return INSTANCE;
        }
        if (currentUserId != null && !currentUserId.equals(userId)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.SIGNED_OUT);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (LOCK) {
            currentUserId = userId;
            box(userId);
        }
        // The statuses reach the listeners at once, on the calling thread, in the order SIGNED_OUT
        // (only when another user was connected), CONNECTING, CONNECTED, all before the callback
        // is posted. The SDK reports them as the server answers.
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        ModuleManager.onLogin(userId, token);
        if (callback != null) {
            answer(() -> {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            });
        }
        return INSTANCE;
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        appStatusListener = listener;
    }

    /** For the kit's own screens, which follow the connection next to the app's listener. */
    public static void addConnectionStatusListener(ConnectionStatusListener listener) {
        STATUS_LISTENERS.add(listener);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.add(listener);
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (appStatusListener != null) {
            appStatusListener.onChanged(s);
        }
        for (ConnectionStatusListener l : STATUS_LISTENERS) {
            l.onChanged(s);
        }
        ModuleManager.onStatus(s);
    }

    private static Box box(String userId) {
        Box b = BOXES.get(userId);
        if (b == null) {
            b = new Box();
            BOXES.put(userId, b);
        }
        return b;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private static Conversation record(Box b, Conversation.ConversationType type, String targetId, boolean create) {
        Conversation c = b.conversations.get(key(type, targetId));
        if (c == null && create) {
            c = new Conversation(type, targetId);
            b.conversations.put(key(type, targetId), c);
        }
        return c;
    }

    private static List<Message> messagesOf(Box b, Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : b.messages) {
            if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) {
                list.add(m);
            }
        }
        list.sort(ORDER);
        return list;
    }

    private static boolean counted(Message m) {
        return m.getContent() != null && (RongCoreClient.flagOf(m.getContent()) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    private static boolean persisted(MessageContent content) {
        return (RongCoreClient.flagOf(content) & MessageTag.ISPERSISTED) != 0;
    }

    private static Conversation snapshot(Box b, Conversation rec) {
        Conversation c = new Conversation(rec.getConversationType(), rec.getTargetId());
        c.setTop(rec.isTop());
        c.setNotificationStatus(rec.getNotificationStatus());
        List<Message> list = messagesOf(b, rec.getConversationType(), rec.getTargetId());
        int unread = 0;
        for (Message m : list) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead() && counted(m)) {
                unread++;
            }
        }
        c.setUnreadMessageCount(unread);
        c.setLatest(list.isEmpty() ? null : list.get(list.size() - 1));
        return c;
    }

    /** Stores the message in the user's mailbox and brings its conversation (back) into the list. */
    private static void store(Box b, Message m) {
        m.setMessageId(nextMessageId++);
        b.messages.add(m);
        record(b, m.getConversationType(), m.getTargetId(), true);
    }

    private static Box mine() {
        return currentUserId == null ? null : box(currentUserId);
    }

    private static boolean matches(Conversation c, Conversation.ConversationType[] types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(c.getConversationType());
    }

    /** Hands a message that arrived for the connected user to the routers and then the listeners. */
    private static void deliver(Message m) {
        if (ModuleManager.route(m)) {
            return;
        }
        for (OnReceiveMessageWrapperListener l : RECEIVE_LISTENERS) {
            l.onReceived(m, 0, false, false);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        synchronized (LOCK) {
            currentUserId = null;
        }
        ModuleManager.onLogout();
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGNED_OUT);
    }

    /**
     * Stores the sender's copy and the receiver's copy (rebuilt from the encoded bytes), refusing
     * the send when the receiver blacklisted the sender. Types whose tag is not persisted are only
     * delivered. Group-like types have no member list here, so only the sender's copy is kept.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        if (currentUserId == null || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            fail(callback, message, ErrorCode.IPC_DISCONNECT);
            return;
        }
        if (content == null || message.getObjectName() == null || TextUtils.isEmpty(message.getTargetId())) {
            fail(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        // The push content and data are only kept on the message; no push is sent to a receiver
        // who is offline, as the SDK's push service would do.
        if (message.getMessagePushConfig() == null && (pushContent != null || pushData != null)) {
            message.setMessagePushConfig(new MessagePushConfig.Builder().setPushContent(pushContent).setPushData(pushData).build());
        }
        String me = currentUserId;
        Message toDeliver = null;
        boolean blocked;
        synchronized (LOCK) {
            message.setSenderUserId(me);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
            message.setUId(UUID.randomUUID().toString());
            // Nothing goes over a network: the SENDING status lasts only until the lock is taken
            // again, and the receiver's copy is made at once. In the SDK the message travels
            // through the server, which also applies the receiver's blacklist.
            if (persisted(content)) {
                store(box(me), message);
            } else {
                message.setMessageId(nextMessageId++);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        synchronized (LOCK) {
            Conversation.ConversationType type = message.getConversationType();
            boolean oneToOne = type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.SYSTEM;
            Box target = box(message.getTargetId());
            blocked = oneToOne && target.blacklist.contains(me);
            message.setSentStatus(blocked ? Message.SentStatus.FAILED : Message.SentStatus.SENT);
            MessageContent copy = oneToOne && !blocked
                    ? RongCoreClient.decode(message.getObjectName(), content.getClass().getName(), content.encode()) : null;
            if (copy != null) {
                Message r = new Message();
                r.setConversationType(type);
                r.setTargetId(me);
                r.setSenderUserId(me);
                r.setMessageDirection(Message.MessageDirection.RECEIVE);
                r.setUId(message.getUId());
                r.setSentTime(message.getSentTime());
                r.setReceivedTime(System.currentTimeMillis());
                r.setSentStatus(Message.SentStatus.SENT);
                r.setExtra(message.getExtra());
                r.setMessagePushConfig(message.getMessagePushConfig());
                r.setContent(copy);
                if (persisted(copy)) {
                    store(target, r);
                } else {
                    r.setMessageId(nextMessageId++);
                }
                if (message.getTargetId().equals(currentUserId)) {
                    toDeliver = r;
                }
            }
        }
        if (blocked) {
            fail(callback, message, ErrorCode.REJECTED_BY_BLACKLIST);
            return;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (toDeliver != null) {
            deliver(toDeliver);
        }
    }

    private static void fail(IRongCallback.ISendMessageCallback callback, Message message, ErrorCode code) {
        if (callback != null) {
            callback.onError(message, code);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (LOCK) {
            Box b = mine();
            if (b != null) {
                for (Message m : b.messages) {
                    if (m.getMessageId() == messageId) {
                        found = m;
                    }
                }
            }
        }
        callback.onSuccess(found);
    }

    /**
     * Up to count messages older than the one with oldestMessageId (-1: from the newest), newest
     * first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Message> list = messagesOf(b, type, targetId);
            int end = list.size();
            for (int i = 0; oldestMessageId != -1 && i < list.size(); i++) {
                if (list.get(i).getMessageId() == oldestMessageId) {
                    end = i;
                }
            }
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(list.get(i));
            }
        }
        callback.onSuccess(out);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** Messages sent before dateTime (0: now), newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        // Reads the same local mailbox as getHistoryMessages, whereas the SDK fetches this history
        // from the server. For example, dateTime 0 and count 20 give the 20 newest messages,
        // newest first.
        List<Message> out = new ArrayList<>();
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Message> list = messagesOf(b, type, targetId);
            for (int i = list.size() - 1; i >= 0 && out.size() < count; i--) {
                if (dateTime <= 0 || list.get(i).getSentTime() < dateTime) {
                    out.add(list.get(i));
                }
            }
        }
        callback.onSuccess(out);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c;
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            Conversation rec = record(b, type, targetId, false);
            c = rec == null ? null : snapshot(b, rec);
        }
        callback.onSuccess(c);
    }

    /** Pinned conversations first, then by the time of the latest message, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = conversations(types, false);
        if (list == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
        } else {
            callback.onSuccess(list);
        }
    }

    public void getTopConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = conversations(types, true);
        if (list == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
        } else {
            callback.onSuccess(list);
        }
    }

    private static List<Conversation> conversations(Conversation.ConversationType[] types, boolean topOnly) {
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                return null;
            }
            List<Conversation> list = new ArrayList<>();
            for (Conversation rec : b.conversations.values()) {
                if (matches(rec, types) && (!topOnly || rec.isTop())) {
                    list.add(snapshot(b, rec));
                }
            }
            list.sort((x, y) -> x.isTop() != y.isTop() ? (x.isTop() ? -1 : 1)
                    : Long.compare(Math.max(y.getSentTime(), y.getReceivedTime()), Math.max(x.getSentTime(), x.getReceivedTime())));
            return list;
        }
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        List<Conversation> list = conversations(types, false);
        if (list == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        int n = 0;
        for (Conversation c : list) {
            n += c.getUnreadMessageCount();
        }
        callback.onSuccess(n);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Message m : messagesOf(b, type, targetId)) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    m.getReceivedStatus().setRead();
                }
            }
        }
        callback.onSuccess(true);
    }

    /** Pins or unpins; an absent conversation is created only when needCreate is set (else false). */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            Conversation rec = record(b, type, targetId, needCreate);
            done = rec != null;
            if (done) {
                rec.setTop(isTop);
            }
        }
        callback.onSuccess(done);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            record(b, type, targetId, true).setNotificationStatus(notificationStatus);
        }
        callback.onSuccess(notificationStatus);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus s;
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            Conversation rec = record(b, type, targetId, false);
            s = rec == null ? Conversation.ConversationNotificationStatus.NOTIFY : rec.getNotificationStatus();
        }
        callback.onSuccess(s);
    }

    /** Takes the conversation out of the list; its messages stay and a new message brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            removed = b.conversations.remove(key(type, targetId)) != null;
        }
        callback.onSuccess(removed);
    }

    /** Deletes this user's messages of the conversation sent at or before recordTime (0: all). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            // cleanRemote is ignored and only this user's mailbox changes; the SDK also deletes
            // the server's history when it is set.
            for (Message m : messagesOf(b, type, targetId)) {
                if (recordTime <= 0 || m.getSentTime() <= recordTime) {
                    b.messages.remove(m);
                }
            }
        }
        callback.onSuccess();
    }

    /** Stores a message in the connected user's conversation as if it had been received. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        synchronized (LOCK) {
            Box b = mine();
            if (b == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            m.setSenderUserId(senderUserId);
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setReceivedStatus(receivedStatus);
            m.setSentStatus(Message.SentStatus.SENT);
            m.setSentTime(sentTime);
            m.setReceivedTime(System.currentTimeMillis());
            store(b, m);
        }
        callback.onSuccess(m);
    }

    /**
     * Only the sender can recall. Both copies get a recall notice in place of their body, and the
     * receiver's recall listener hears of it when the receiver is connected here.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage notice;
        Message receiverCopy = null;
        synchronized (LOCK) {
            if (currentUserId == null || message == null || !currentUserId.equals(message.getSenderUserId())
                    || message.getContent() instanceof RecallNotificationMessage) {
                if (callback != null) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                }
                return;
            }
            notice = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), message.getObjectName());
            for (Message m : box(currentUserId).messages) {
                if (TextUtils.equals(m.getUId(), message.getUId())) {
                    m.setContent(notice);
                }
            }
            message.setContent(notice);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                for (Message m : box(message.getTargetId()).messages) {
                    if (TextUtils.equals(m.getUId(), message.getUId()) && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        m.setContent(RongCoreClient.decode(notice.getClass().getAnnotation(MessageTag.class).value(), null, notice.encode()));
                        receiverCopy = m;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(notice);
        }
        if (receiverCopy != null && message.getTargetId().equals(currentUserId) && recallListener != null) {
            recallListener.onMessageRecalled(receiverCopy, (RecallNotificationMessage) receiverCopy.getContent());
        }
    }

    /**
     * Marks the other user's messages to this user, sent up to timestamp, as read, and tells the
     * read receipt listener when that user is the one connected here.
     */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        // No receipt message is stored or delivered: the sender's copies in the target's mailbox,
        // sent at or before timestamp, are marked READ directly. The SDK sends a read receipt
        // message through the server instead.
        Message receipt = Message.obtain(targetId, type, null);
        Message last = null;
        synchronized (LOCK) {
            if (currentUserId == null) {
                fail(callback, receipt, ErrorCode.IPC_DISCONNECT);
                return;
            }
            receipt.setSenderUserId(currentUserId);
            receipt.setMessageDirection(Message.MessageDirection.SEND);
            receipt.setSentTime(System.currentTimeMillis());
            for (Message m : messagesOf(box(targetId), type, currentUserId)) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentTime() <= timestamp) {
                    m.setSentStatus(Message.SentStatus.READ);
                    last = m;
                }
            }
            receipt.setSentStatus(Message.SentStatus.SENT);
        }
        if (callback != null) {
            callback.onAttached(receipt);
            callback.onSuccess(receipt);
        }
        if (last != null && targetId.equals(currentUserId) && readReceiptListener != null) {
            readReceiptListener.onReadReceiptReceived(last);
        }
    }

    /** Messages from a blacklisted user to this user are refused. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, false, callback);
    }

    private static void blacklist(String userId, boolean add, OperationCallback callback) {
        synchronized (LOCK) {
            Box b = mine();
            if (b == null || TextUtils.isEmpty(userId)) {
                if (callback != null) {
                    callback.onError(b == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
                }
                return;
            }
            if (add) {
                b.blacklist.add(userId);
            } else {
                b.blacklist.remove(userId);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Nobody in this app listens for typing status, so there is no one to tell. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /**
     * Only a flag in this process; the SDK sends the setting to the server, which applies it to
     * the pushes it sends.
     */
    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        pushContentShown = show;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Whether notifications show the message text (see setPushContentShowStatus). */
    public static boolean isPushContentShown() {
        return pushContentShown;
    }

    /** Heard when another device of the user changes a conversation's settings; there is none here. */
    public void setConversationStatusListener(ConversationStatusListener listener) {
        conversationStatusListener = listener;
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "Not connected"),
        REJECTED_BY_BLACKLIST(405, "Rejected by the receiver's blacklist"),
        RC_OPERATION_BLOCKED(20605, "Operation is blocked"),
        RC_NET_CHANNEL_INVALID(30001, "Channel is invalid"),
        RC_NET_UNAVAILABLE(30002, "Network is unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "Response timeout"),
        PARAMETER_ERROR(33003, "Parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020), RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGNED_OUT(12, "user signed out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ConversationStatusListener {
        void onStatusChanged(ConversationStatus[] conversationStatuses);
    }
}
