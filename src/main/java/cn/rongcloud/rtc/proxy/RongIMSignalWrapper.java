/*
 * Wraps the IM library's RTC room calls for joining and leaving a room and for a periodic
 * heartbeat that keeps room membership alive. A successful join records the room id and type,
 * stores the RTC token, starts the heartbeat, builds remote users from the server's user data and
 * reports a RongRTCRoom through JoinRoomCallBack. If the join finds this user's streams still
 * registered on the server from earlier, it first sends an unpublish command and then reports
 * success. The heartbeat task reads the shared roomId, error code and failure counter, and on
 * failures either rejoins the room or quits it. When a ping succeeds after a channel failure,
 * local resources are resynced through ReConnectTool. Leaving stops the heartbeat before exiting
 * the room.
 */
package cn.rongcloud.rtc.proxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.JoinRoomCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.media.RongMediaSignalClient;
import cn.rongcloud.rtc.media.RongRTCConnectionClient;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.room.RongRTCRoomConfig;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds per-room state (room id, room type, local user, heartbeat state) between a join and the
 * next leave, so one instance serves one room at a time.
 */
public class RongIMSignalWrapper {
    private final static String TAG = "RongIMSignalWrapper";
    /**
     * Heartbeat interval in milliseconds; with no auto-reconnect, four failures in a row at this
     * rate (about 40 seconds) end the session.
     */
    private final static int PING_PERIOD = 10 * 1000;
    /**
     * Set on every join and cleared only when an exit succeeds; the heartbeat task sends no ping
     * while this is null or empty, and reJoinRoom reuses it.
     */
    private String roomId;
    /**
     * Taken from CenterManager on each successful join and passed into the RongRTCRoom that the
     * join reports.
     */
    private RongRTCLocalUser localUser;
    /**
     * Value of the last ping error, with 0 meaning none; the next successful ping reads it to
     * decide whether resources must be resynced.
     */
    private int mPingErrorCode = 0;
    /**
     * Number of ping failures since the last success or reset; only the path without
     * auto-reconnect acts on it, at a threshold of 4.
     */
    private int pingFailedCount;
    /**
     * Null after stopPing; startPing replaces any existing timer, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private Timer pingTimer;
    /**
     * Kept so reJoinRoom can repeat the join with the same room type.
     */
    private RongRTCRoomConfig.RoomType mRoomType;

    public RongIMSignalWrapper() {
        super();
        // Created up front, but startPing cancels and replaces it, so this first timer never runs
        // a task.
        pingTimer = new Timer();
    }


    /**
     * 判断网络是否连接了
     */
    private boolean isNetWorkAvailable() {
        // Used here only for the log line in ping error handling.
        Context context = CenterManager.getInstance().getContext();
        // getActiveNetworkInfo gives null when there is no active network, which is reported as
        // unavailable.
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Delegates to the IM client, so the value is whatever user the IM connection is logged in as.
     */
    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * isReJion is true only when called from reJoinRoom; it stops this user's stale server-side
     * streams from being collected for unpublishing.
     */
    public void sendJoinRoomMessage(final String roomId,
                                    final RongRTCRoomConfig.RoomType roomType,
                                    final RongRTCRoomConfig.LiveType liveType,
                                    final boolean isReJion, final JoinRoomCallBack callBack) {
        FinLog.d(TAG, "sendJoinRoomMessage() ");
        // Stored before the async call so the heartbeat and any later rejoin use this room.
        this.roomId = roomId;
        this.mRoomType = roomType;
        // The success callback receives every user now in the room plus a string array in which
        // index 0 is the RTC token and index 1 is the session id.
        IMLibRTCClient.getInstance().joinRTCRoomAndGetData(roomId, roomType.value(),
                liveType.value(),
                new IRongCallback.IRTCJoinRoomCallbackEx<String[]>() {
            @Override
            public void onSuccess(List<RTCUser> rtcUserList, String[] tokenAndsessionId) {

                List<RongRTCAVOutputStream> tmplist = null;
                // If no local user exists, the method returns before the room is marked as joined
                // and before the heartbeat starts.
                localUser = CenterManager.getInstance().getLocalUser();
                if (localUser == null) {
                    return;
                }
                // Marked in-room before any callback fires, because the heartbeat error handling
                // reads this flag to choose between rejoining and quitting.
                CenterManager.getInstance().setInRoom(true);
                String rtcToken = null;
                String sessionId = null;
                // The array is read by length: a one-element array sets only the token and leaves
                // the session id null, and an empty or null array sets neither.
                if (tokenAndsessionId != null) {
                    if (tokenAndsessionId.length >= 1) {
                        rtcToken = tokenAndsessionId[0];
                        RongMediaSignalClient.getInstance().setRtcToken(rtcToken);
                    }
                    if (tokenAndsessionId.length >= 2) {
                        sessionId = tokenAndsessionId[1];
                    }
                }
                // The heartbeat starts as soon as membership is confirmed, before the unpublish
                // step or the success callback, and any earlier timer is replaced.
                startPing();
                Map<String, RongRTCRemoteUser> remoteUserMap = new HashMap<>();
                if (rtcUserList != null) {
                    FinLog.d(TAG, "RTCUser size : " + rtcUserList.size());
                    // Each user's data map may hold a "uris" entry with that user's published
                    // streams as JSON, and it is passed on as null when the map is missing.
                    for (RTCUser user : rtcUserList) {
                        String uid = user.getUid();
                        Map<String, ?> extMap = user.getData();
                        String json = null;
                        if (extMap != null) {
                            json = (String) extMap.get("uris");
                        }
                        // The server's entry for this same user is kept out of the remote map, so
                        // the room never lists the local user as remote.
                        if (localUser != null && localUser.getUserId().equals(uid)) {
                            // On a first join, streams the server still lists for this user are
                            // parsed so they can be unpublished; on a rejoin they are ignored,
                            // because ReConnectTool publishes local resources again afterwards.
                            if (!isReJion) {
                                tmplist = RongRTCLocalUser.parseOutputStreams(uid, json);
                            }
                            continue;
                        } else {
                            FinLog.v(TAG, "json = " + json);
                            // Keyed by uid, so a repeated uid in the list leaves only the last
                            // parsed entry.
                            RongRTCRemoteUser remoteUser =
                                    RongRTCRemoteUser.parseRemoteUsers(uid, json);
                            remoteUserMap.put(uid, remoteUser);
                        }
                    }
                }
                // For example, if the server still lists one audio stream for this user on a first
                // join, tmplist holds one stream and the unpublish command is sent before success
                // is reported; otherwise success is reported at once.
                if (tmplist != null && !tmplist.isEmpty()) {
                    sendUnpublishCmd(tmplist, remoteUserMap, roomId, sessionId, callBack);
                } else {
                    onJoinRoomSuccess(remoteUserMap, roomId, sessionId, callBack);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FinLog.e(TAG, "getRTCUserData onError .ErrorCode: " + errorCode);
                if (callBack != null) {
                    // The IM error's integer value is mapped straight onto an RTCErrorCode, so
                    // both enums must share the same numbering.
                    callBack.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Builds the room even when callback is null; success also depends on the IM client reporting
     * non-empty VoIP info.
     */
    private void onJoinRoomSuccess(Map<String, RongRTCRemoteUser> remoteUserMap,
                                   String roomId, String sessionId,
                                   final JoinRoomCallBack callback) {
        RongRTCRoom room = new RongRTCRoom(roomId, localUser, remoteUserMap, sessionId);
        if (callback != null) {
            // An empty or null VoIP info string turns an otherwise successful join into
            // RongRTCCodeVoIPNotAvailable.
            if (!TextUtils.isEmpty(IMLibRTCClient.getInstance().getVoIPInfo())) {
                FinLog.v(TAG, "getRTCUserData success remoteUsers size : " +
                        room.getRemoteUsers().size());
                callback.onSuccess(room);
            } else {
                callback.onFailed(RTCErrorCode.RongRTCCodeVoIPNotAvailable);
            }
        }
    }

    /**
     * Reconnect to the room.
     */
    private void reJoinRoom() {
        // Uses the live type from the current room config and passes true for rejoin, so this
        // user's old server-side streams are not unpublished here.
        sendJoinRoomMessage(roomId, mRoomType,
                CenterManager.getInstance().getRoomConfig().getLiveType(), true,
                new JoinRoomCallBack() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        FinLog.e(TAG, "Rejoin the room. sendJoinRoomMessage->RTCErrorCode :"
                                + errorCode);
                    }

                    @Override
                    public void onSuccess(RongRTCRoom room) {
                        FinLog.i(TAG, "Rejoin the room. sendJoinRoomMessage->onSuccess");
                        // After the rejoin, local streams are published again first and the user
                        // data is refreshed after that.
                        ReConnectTool.reJoinRoomPublishLocalResource();
                        ReConnectTool.getRTCUserData();
                    }
                });
    }

    /**
     * Join in the room -After that, get the data and priorly send the unPublishResource command.
     */
    private void sendUnpublishCmd(List<RongRTCAVOutputStream> tmplist,
                                  final Map<String, RongRTCRemoteUser> remoteUserMap,
                                  final String roomId, final String sessionId,
                                  final JoinRoomCallBack callBack) {
        // One MediaResourceInfo per stale stream, all sent together in one message.
        List<MediaResourceInfo> mediaResourceInfos = new ArrayList<>();
        for (RongRTCAVOutputStream tmp : tmplist) {
            mediaResourceInfos.add(new MediaResourceInfo(tmp));
        }
        UnPublishResourceMessage unPublishResourceMessage =
                new UnPublishResourceMessage(mediaResourceInfos);
        // encode() gives bytes, which are turned into a String with the platform default charset
        // before being stored.
        String unPublishResourceMessageStr = new String(unPublishResourceMessage.encode());
        // Writes "[]" under the publish-resource key, which empties this user's published resource
        // list in the room data, and sends the unpublish message with it.
        IMLibRTCClient.getInstance().rtcPutInnerDatum(roomId,
                2,
                RongRTCPubSubClient.PUBLISH_RESOURCE_DATA_KEY,
                "[]",
                "RCRTC:UnpublishResource",
                unPublishResourceMessageStr,
                new RongIMClient.OperationCallback() {
                    // Both outcomes continue to the join result, so a failed cleanup never blocks
                    // joining the room.
                    @Override
                    public void onSuccess() {
                        onJoinRoomSuccess(remoteUserMap, roomId, sessionId, callBack);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        onJoinRoomSuccess(remoteUserMap, roomId, sessionId, callBack);
                    }
                });
    }

    public void sendLeaveRoomMessage(String roomId, final RongRTCResultCallBack callback) {
        // The heartbeat stops before the exit request, so no ping is sent while leaving even if
        // the exit later fails.
        stopPing();
        IMLibRTCClient.getInstance().exitRTCRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                FinLog.d(TAG, "exitRTCRoom success ");
                // Cleared only on success; after a failed exit the room id stays set, but no ping
                // runs because the timer is already gone.
                RongIMSignalWrapper.this.roomId = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                FinLog.e(TAG, "exitRTCRoom error = " + e);
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(e.getValue()));
                }
            }
        });
    }

    private void startPing() {
        // A running timer is cancelled and replaced, so repeated joins never leave two heartbeats
        // pinging at once.
        if (pingTimer == null) {
            pingTimer = new Timer();
        } else {
            pingTimer.cancel();
            pingTimer = new Timer();
        }
        // schedule(task, 0, PING_PERIOD) runs the first ping right away and then one every 10
        // seconds, counted from the end of each run on the timer's background thread.
        pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // roomId is read on each run, so clearing it stops pings even while the timer is
                // still scheduled.
                if (!TextUtils.isEmpty(roomId)) {
                    IMLibRTCClient.getInstance().sendRTCPing(roomId,
                            new RongIMClient.OperationCallback() {

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            // The error is stored for the next success and the counter is
                            // increased; under auto-reconnect the counter is only logged.
                            mPingErrorCode = e.getValue();
                            pingFailedCount++;
                            FinLog.e(TAG,
                                    "sendRTCPing() error =  " + mPingErrorCode
                                            + " , pingFailedCount :" + pingFailedCount
                                            + " , netWorkAvailable = " + isNetWorkAvailable()
                                            + " ,IM connectionStatus = "
                                            + RongIMClient.getInstance()
                                            .getCurrentConnectionStatus()
                                            + " , isInRoom : "
                                            + CenterManager.getInstance().isInRoom()
                            );
                            // With auto-reconnect on, the failure count is not used; the error
                            // code and the in-room flag decide what happens.
                            if (ReConnectTool.isEnableAutoReconnect()) {
                                // IM is connected but the server no longer knows this room: rejoin it
                                if ((RongIMClient.getInstance().getCurrentConnectionStatus() ==
                                        RongIMClient.ConnectionStatusListener
                                                .ConnectionStatus.CONNECTED)
                                        && CenterManager.getInstance().isInRoom()) {//在房间内
                                    // Only these two codes cause a rejoin; other errors while
                                    // connected and in room just wait for the next ping.
                                    if (e.getValue() ==
                                            RTCErrorCode.RongRTCCodeNotInRoom.getValue()
                                            || e.getValue() ==
                                            RTCErrorCode.
                                                    RongRTCCodeNoMatchedRoom.getValue()) {
                                        mPingErrorCode = 0;
                                        pingFailedCount = 0;
                                        reJoinRoom();
                                    }
                                }
                                // Checked apart from the branch above, so being out of the room
                                // always quits and stops the heartbeat whatever the error was.
                                if (!CenterManager.getInstance().isInRoom()) {
                                    mPingErrorCode = 0;
                                    CenterManager.getInstance().onExceptionalQuit();
                                    stopPing();
                                    FinLog.e(TAG, "Not in the room, stop Ping.");
                                }
                            } else {
                                // Failures count up 1, 2, 3, and on the fourth in a row the
                                // session is ended, unless a success in between resets the count
                                // to 0.
                                if (pingFailedCount >= 4) {
                                    mPingErrorCode = 0;
                                    pingFailedCount = 0;
                                    FinLog.e(TAG, "The number of heartbeats has arrived.");
                                    // Give up after repeated heartbeat failures
                                    CenterManager.getInstance().onExceptionalQuit();
                                    stopPing();
                                }
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // Any exception while resyncing is caught and logged, so the failure
                            // counter below is still reset.
                            try {
                                FinLog.v(TAG, "sendRTCPing() success.");
                                // Only logged here; the error code is cleared only by the resync
                                // branch below.
                                if (mPingErrorCode != 0) {
                                    FinLog.e(TAG,
                                            "sendRTCPing() success. mPingErrorCode : "
                                                    + mPingErrorCode + ", "
                                                    + "IM SDK_VERSION : 2.10.2");
                                }
                                // A resync happens only when the previous failure was an invalid
                                // channel or a response timeout and the user is still in the room.
                                if (CenterManager.getInstance().isInRoom() &&
                                        (mPingErrorCode ==
                                                RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID
                                                        .getValue() ||
                                        mPingErrorCode ==
                                                RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT
                                                        .getValue())) {
                                    /*
                                    Ping works again after a channel failure:
                                    bring the local resources back in sync.
                                     */
                                    mPingErrorCode = 0;
                                    // differStream returns tags naming the work needed:
                                    // "need_Publish", "need_unPublish" and "need_modify_Resource".
                                    final List<String> stringList = ReConnectTool.differStream();
                                    if (stringList != null && stringList.size() > 0) {
                                        // Handled tags are removed from the list during the loop,
                                        // and each removal is followed by i-- so the next tag,
                                        // which shifts into the same index, is not skipped.
                                        for (int i = 0; i < stringList.size(); i++) {
                                            final String singleTag = stringList.get(i);
                                            FinLog.e(TAG, "differStream tag :" + singleTag);
                                            if ("need_Publish".equals(singleTag)) {
                                                stringList.remove(
                                                        "need_Publish");
                                                // For example, with [need_Publish,
                                                // need_modify_Resource], i goes from 0 to -1 and
                                                // then back to 0, where need_modify_Resource now
                                                // sits.
                                                i--;
                                                ReConnectTool.mediaServerHasChanged(true,
                                                        new RongRTCResultUICallBack() {
                                                    @Override
                                                    public void onUiSuccess() {
                                                        FinLog.v(TAG,
                                                                "Reconnect "
                                                                        + ". publishResource->"
                                                                        + "onUiSuccess");
                                                        ReConnectTool.getRTCUserData();
                                                        // This runs later on the UI thread, so it calls
                                                        // modifyResource only if the loop has not already
                                                        // removed and handled that tag.
                                                        if (stringList.contains(
                                                                "need_modify_Resource")) {
                                                            stringList.remove(
                                                                    "need_modify_Resource");
                                                            ReConnectTool.modifyResource();
                                                        } else {
                                                            // With no modify pending, the current local streams
                                                            // become the new baseline that the next
                                                            // need_unPublish check compares against.
                                                            if (CenterManager.getInstance()
                                                                    .getLocalUser() != null) {
                                                                CenterManager.getInstance()
                                                                        .changeOldLocalAvStreams(
                                                                                CenterManager.getInstance().getLocalUser()
                                                                                        .getLocalAVStreams());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onUiFailed(RTCErrorCode code) {
                                                        FinLog.e(TAG, "Reconnect . "
                                                                + "publishResource->onUiFailed"
                                                                + " :"
                                                                + code);
                                                    }
                                                });
                                            } else if ("need_unPublish"
                                                    .equals(singleTag)) {
                                                // Without a room or local user this leaves the tag
                                                // loop, so any remaining tags are skipped.
                                                final RongRTCRoom rongRTCRoom = CenterManager.getInstance().getRongRTCRoom();
                                                if (rongRTCRoom == null
                                                        || rongRTCRoom.getLocalUser() == null) {
                                                    break;
                                                }
                                                stringList.remove(
                                                        "need_unPublish");
                                                i--;
                                                // Old minus current streams gives the ones removed
                                                // locally while the channel was down; for example,
                                                // old [A, B, C] and current [A, C] give [B].
                                                List<RongRTCAVOutputStream> oldlist =
                                                        CenterManager.getInstance().getOldLocalAvStreams();
                                                List<RongRTCAVOutputStream> localAVStreams = rongRTCRoom.getLocalUser().getLocalAVStreams();
                                                List<RongRTCAVOutputStream> tmplist = new ArrayList<>();
                                                // contains uses the streams' equals, so what counts
                                                // as the same stream depends on
                                                // RongRTCAVOutputStream.
                                                for (RongRTCAVOutputStream tmp : oldlist) {
                                                    if (!localAVStreams.contains(tmp)) {
                                                        tmplist.add(tmp);
                                                    }
                                                }
                                                FinLog.i(TAG, "Reconnect-> start "
                                                        + "unPublishResource"
                                                        + ".tmplist size :" + tmplist.size
                                                        ());
                                                if (tmplist.size() > 0) {
                                                    // Each stream is taken off the local user's list and
                                                    // unpublished in its own call, so the callback below
                                                    // runs once per stream.
                                                    for (int index =
                                                         0; index < tmplist.size();
                                                         index++) {
                                                        CenterManager.getInstance().getLocalUser
                                                                ().getLocalAVStreams().remove(
                                                                        tmplist.get(index));
                                                        // A new one-element list per call keeps each
                                                        // unpublish request limited to one stream.
                                                        List<RongRTCAVOutputStream> onelist =
                                                                new ArrayList<>();
                                                        onelist.add(tmplist.get(index));
                                                        RongRTCPubSubClient.getInstance()
                                                                .unPublishResource(false,
                                                                        onelist,
                                                                        new RongRTCResultUICallBack() {
                                                                    @Override
                                                                    public void onUiSuccess() {
                                                                        FinLog.i(TAG, "Reconnect" +
                                                                                "->unPublishResource() "
                                                                                + "onUiSuccess.");

                                                                        // The first callback that still finds the modify tag
                                                                        // removes it and calls modifyResource; later
                                                                        // callbacks only reset the baseline.
                                                                        if (stringList.contains(
                                                                                "need_modify_Resource")) {
                                                                            stringList.remove("need_modify_Resource");
                                                                            ReConnectTool.modifyResource();
                                                                        } else {
                                                                            if (CenterManager.getInstance()
                                                                                    .getLocalUser() != null) {
                                                                                CenterManager.getInstance().changeOldLocalAvStreams(CenterManager.getInstance()
                                                                                        .getLocalUser().getLocalAVStreams());
                                                                            }
                                                                        }
                                                                        // User data is refreshed after every successful
                                                                        // unpublish, once per stream removed.
                                                                        ReConnectTool.getRTCUserData();
                                                                    }

                                                                    @Override
                                                                    public void onUiFailed(RTCErrorCode code) {
                                                                        FinLog.i(TAG, "Reconnect" +
                                                                                "->unPublishResource()"
                                                                                + "->errorCode" +
                                                                                " :" + code);
                                                                    }
                                                                });
                                                    }
                                                }
                                            } else if ("need_modify_Resource"
                                                    .equals(singleTag)) {
                                                // The tag is removed before the client check, so
                                                // with no connection client it is dropped and the
                                                // tag loop ends as above.
                                                stringList.remove(
                                                        "need_modify_Resource");
                                                i--;
                                                if (RongRTCPubSubClient.getInstance().
                                                        getRongRTCConnectionClient() == null) {
                                                    break;
                                                }
                                                // The SDP exchange is renegotiated first, and only
                                                // after it succeeds are resources modified and user
                                                // data refreshed.
                                                RongRTCPubSubClient.getInstance().
                                                        getRongRTCConnectionClient().
                                                        exchangeRemoteSDP(true, new RongRTCConnectionClient.ExchangeSDPCallBack() {
                                                    @Override
                                                    public void onFailed(RTCErrorCode errorCode) {
                                                        FinLog.e(TAG
                                                                , "Reconnect,"
                                                                        + singleTag +
                                                                        "->exchangeRemoteSDP" +
                                                                        ". errorCode :"
                                                                        + errorCode.getValue());
                                                    }

                                                    @Override
                                                    public void onSuccess(List<MediaResourceInfo> mediaResourceInfos, Object extra) {
                                                        FinLog.v(TAG, "Reconnect," +
                                                                singleTag + "->exchangeRemoteSDP"
                                                                + "  onSuccess.");
                                                        ReConnectTool.modifyResource();
                                                        ReConnectTool.getRTCUserData();
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // Also reached when the list is non-null but empty; the
                                        // log text does not tell the two cases apart.
                                        FinLog.i(TAG, "stringList == null.");
                                        // With no tags to act on, a full SDP exchange and
                                        // user-data sync is still run, but only while in the room
                                        // and with a connection client.
                                        if (CenterManager.getInstance().isInRoom() &&
                                                RongRTCPubSubClient.getInstance()
                                                        .getRongRTCConnectionClient() != null) {
                                            FinLog.i(TAG, "exchangeRemoteSDPAndSyncUserData.");
                                            ReConnectTool.exchangeRemoteSDPAndSyncUserData();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Only the exception message is logged; the stored error code
                                // stays as it was if the exception came before it was cleared.
                                FinLog.e(TAG, e.getMessage());
                            }
                            // Any successful ping resets the counter, so the threshold of 4 counts
                            // only failures in a row.
                            pingFailedCount = 0;
                        }
                    });
                }
            }
        }, 0, PING_PERIOD);
    }


    /**
     * Setting the timer to null lets startPing tell a stopped heartbeat from a running one;
     * calling this again does nothing.
     */
    private void stopPing() {
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
    }
}
