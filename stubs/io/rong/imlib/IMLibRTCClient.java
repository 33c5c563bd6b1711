// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib;

import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The IM side of RTC rooms: who is in a room and the data each member (and the room) published.
 * Rooms live in the process; the VoIP info names the media server stand-in (stubs/rtcserver).
 */
public class IMLibRTCClient {
    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();
    private static final Map<String, Map<String, Map<String, String>>> ROOMS = new HashMap<>();
    private static final Map<String, Map<String, String>> ROOM_DATA = new HashMap<>();
    private static RTCRoomActionListener roomActionListener;

    public interface RTCRoomActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId, List<RTCUser> members);

        void onError(String roomId, RongIMClient.ErrorCode errorCode);

        void onExited(String roomId);
    }

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    public static void setRtcRoomActionListener(RTCRoomActionListener listener) {
        roomActionListener = listener;
    }

    private static String me() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    private static List<RTCUser> members(String roomId) {
        List<RTCUser> list = new ArrayList<>();
        Map<String, Map<String, String>> room = ROOMS.get(roomId);
        if (room != null) {
            for (Map.Entry<String, Map<String, String>> e : room.entrySet()) {
                list.add(new RTCUser(e.getKey(), new HashMap<>(e.getValue())));
            }
        }
        return list;
    }

    /** The connected user's data in the room, or null when that user has not joined it. */
    private static Map<String, String> myData(String roomId) {
        Map<String, Map<String, String>> room = ROOMS.get(roomId);
        return room == null || me() == null ? null : room.get(me());
    }

    /** Joins and answers with the members (the joining user included) and {rtc token, session id}. */
    public synchronized void joinRTCRoomAndGetData(String roomId, int roomType, int liveType,
                                                   IRongCallback.IRTCJoinRoomCallbackEx<String[]> callback) {
        if (me() == null) {
            callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
            return;
        }
        Map<String, Map<String, String>> room = ROOMS.get(roomId);
        if (room == null) {
            room = new LinkedHashMap<>();
            ROOMS.put(roomId, room);
        }
        if (!room.containsKey(me())) {
            room.put(me(), new HashMap<>());
        }
        // The room lives only in this process and the rtc token and session id are random UUIDs
        // made here; in RongCloud's SDK the server holds the room and issues both values.
        callback.onSuccess(members(roomId), new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()});
    }

    public synchronized void exitRTCRoom(String roomId, RongIMClient.OperationCallback callback) {
        Map<String, Map<String, String>> room = ROOMS.get(roomId);
        if (room == null || room.remove(me()) == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        if (room.isEmpty()) {
            ROOMS.remove(roomId);
            ROOM_DATA.remove(roomId);
        }
        if (roomActionListener != null) {
            roomActionListener.onExited(roomId);
        }
        callback.onSuccess();
    }

    public synchronized void getRTCUserData(String roomId, int type, IRongCallback.IRTCDataCallback callback) {
        if (!ROOMS.containsKey(roomId)) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        callback.onSuccess(members(roomId));
    }

    /** Sets one entry of the connected member's data (the notice message has no one else to reach). */
    public synchronized void rtcPutInnerDatum(String roomId, int type, String key, String value, String objectName,
                                              String content, RongIMClient.OperationCallback callback) {
        Map<String, String> data = myData(roomId);
        if (data == null) {
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        data.put(key, value);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void rtcPutOuterDatum(String roomId, int type, String key, String value, String objectName,
                                              String content, RongIMClient.OperationCallback callback) {
        if (myData(roomId) == null) {
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        Map<String, String> data = ROOM_DATA.get(roomId);
        if (data == null) {
            data = new HashMap<>();
            ROOM_DATA.put(roomId, data);
        }
        data.put(key, value);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void rtcGetOuterData(String roomId, int type, String[] keys, IRongCallback.IRtcIODataCallback callback) {
        Map<String, String> data = ROOM_DATA.get(roomId);
        Map<String, String> out = new HashMap<>();
        for (String k : keys) {
            if (data != null && data.containsKey(k)) {
                out.put(k, data.get(k));
            }
        }
        callback.onSuccess(out);
    }

    public synchronized void rtcDeleteOuterData(String roomId, int type, String[] keys, String objectName, String content,
                                                RongIMClient.OperationCallback callback) {
        Map<String, String> data = ROOM_DATA.get(roomId);
        for (String k : keys) {
            if (data != null) {
                data.remove(k);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Only membership in the in-process room is checked; no keepalive reaches a server, as it does
     * in the SDK, so a member never times out of a room.
     */
    public synchronized void sendRTCPing(String roomId, RongIMClient.OperationCallback callback) {
        if (myData(roomId) == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
        } else {
            callback.onSuccess();
        }
    }

    public synchronized void setRTCUserState(String roomId, String state, RongIMClient.OperationCallback callback) {
        Map<String, String> data = myData(roomId);
        if (data == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        data.put("state", state);
        callback.onSuccess();
    }

    /** A media token for the connected user in the room. */
    public void getRTCToken(String roomId, int roomType, int liveType, RongIMClient.ResultCallback<String> callback) {
        if (me() == null) {
            callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
        } else {
            // A random UUID made here, not a token issued by the server as in the SDK, so nothing
            // downstream can verify it.
            callback.onSuccess(UUID.randomUUID().toString());
        }
    }

    /** The RTC engine (type 4) with this machine's media server (stubs/rtcserver). */
    public String getVoIPInfo() {
        return "{\"callEngine\":[{\"engineType\":4,\"mediaServer\":\"" + rtcserver.MediaServer.address()
                + "\",\"maxStreamCount\":16}]}";
    }

    /** There is no server-side RTC configuration here: an empty config at version 0. */
    public void getRTCConfig(String model, String osVersion, long timestamp, String sdkVersion,
                             IRongCallback.IRTCConfigCallback callback) {
        callback.onSuccess("", 0);
    }
}
