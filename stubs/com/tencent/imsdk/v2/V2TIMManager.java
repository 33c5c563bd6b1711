// Stand-in for Tencent IM's V2TIMManager (the served imsdk does its work in native code built for Android devices, which
// can't load here): an in-process IM service with only the members this app calls. Each login is a device; its listeners
// hear the groups it joined. Group messages reach the other members' listeners, on the main thread as the SDK calls them.
// Each account's nickname and face are the profile the app's server registered for it, which a login reads from that server
// (recruit.server, the route StandIn/IM/Profile); without one, the account's id stands for its nickname.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<Object, String> listeners = new LinkedHashMap<>();
    private static final Map<String, String[]> profiles = new HashMap<>(); // account -> {nickname, face}
    private String user;
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** The IM service's own send (its REST API, which the app's server calls): a custom message to every member of the group. */
    public static void serviceSend(String groupID, String json) {
        INSTANCE.deliver(groupID, "administrator", null, json.getBytes(StandardCharsets.UTF_8));
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> callback.onError(6017, "userID or userSig is empty"));
            return;
        }
        String[] profile = profile(userID); // read before taking the lock: the server may be pushing to this service meanwhile
        synchronized (this) {
            if (profile != null) profiles.put(userID, profile);
            user = userID;
        }
        post(callback::onSuccess);
    }

    /** The account's profile {nickname, face} as the app's server registered it, null when there is none. */
    private static String[] profile(String userID) {
        String server = System.getProperty("recruit.server", "");
        if (server.isEmpty()) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.replaceAll("/*$", "") + "/StandIn/IM/Profile").openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            JsonObject q = new JsonObject();
            q.addProperty("UserID", userID);
            c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject d = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("Data");
            return d == null || !d.has("Nick") ? null : new String[]{d.get("Nick").getAsString(), d.has("FaceUrl") ? d.get("FaceUrl").getAsString() : null};
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void logout(V2TIMCallback callback) {
        user = null;
        post(callback::onSuccess);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (user == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        groups.computeIfAbsent(groupID, g -> new HashSet<>()).add(user);
        V2TIMGroupMemberInfo member = member(user);
        each(groupID, user, V2TIMGroupListener.class, l -> l.onMemberEnter(groupID, Collections.singletonList(member)));
        post(callback::onSuccess);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        Set<String> members = groups.get(groupID);
        if (user == null || members == null || !members.remove(user)) {
            post(() -> callback.onError(10007, "not a member of the group"));
            return;
        }
        V2TIMGroupMemberInfo member = member(user);
        each(groupID, user, V2TIMGroupListener.class, l -> l.onMemberLeave(groupID, member));
        post(callback::onSuccess);
    }

    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.put(listener, user);
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /** One group listener per device; null removes it. */
    public synchronized void setGroupListener(V2TIMGroupListener listener) {
        listeners.entrySet().removeIf(e -> e.getKey() instanceof V2TIMGroupListener && TextUtils.equals(e.getValue(), user));
        if (listener != null) listeners.put(listener, user);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg;
        synchronized (this) {
            Set<String> members = groups.get(groupID);
            if (user == null || members == null || !members.contains(user)) {
                post(() -> callback.onError(10007, "not a member of the group"));
                return null;
            }
            msg = deliver(groupID, user, text, null);
        }
        post(() -> callback.onSuccess(msg));
        return msg.getMsgID();
    }

    private synchronized V2TIMMessage deliver(String groupID, String sender, String text, byte[] custom) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = "msg-" + (++seq);
        V2TIMGroupMemberInfo from = member(sender);
        msg.sender = from;
        msg.textElem.text = text;
        each(groupID, sender, V2TIMSimpleMsgListener.class, l -> {
            if (custom != null) l.onRecvGroupCustomMessage(msg.msgID, groupID, from, custom);
            else l.onRecvGroupTextMessage(msg.msgID, groupID, from, text);
        });
        return msg;
    }

    /** Calls, on the main thread, the listeners of the type held by the group's members other than the one who acts. */
    private <T> void each(String groupID, String actor, Class<T> type, java.util.function.Consumer<T> call) {
        Set<String> members = groups.getOrDefault(groupID, Collections.emptySet());
        List<T> to = new ArrayList<>();
        for (Map.Entry<Object, String> e : listeners.entrySet())
            if (type.isInstance(e.getKey()) && members.contains(e.getValue()) && !TextUtils.equals(e.getValue(), actor)) to.add(type.cast(e.getKey()));
        for (T l : to) post(() -> call.accept(l));
    }

    private static V2TIMGroupMemberInfo member(String userID) {
        V2TIMGroupMemberInfo m = new V2TIMGroupMemberInfo();
        String[] profile = profiles.get(userID);
        m.userID = userID;
        m.nickName = profile != null ? profile[0] : userID;
        m.faceUrl = profile != null ? profile[1] : null;
        return m;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
