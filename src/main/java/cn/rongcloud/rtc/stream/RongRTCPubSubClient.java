/*
 * Publishes, unpublishes and subscribes local and remote media through one shared client, turning
 * each request into a Task queued on MediaServerRTCManager so that SDP negotiations run one after
 * another. Each task calls the RongRTCConnectionClient built by init and must end with taskDone on
 * every path, or later queued work stays blocked. After a successful negotiation, the publish,
 * unpublish and modify paths write the server's full resource list as user data through
 * IMLibRTCClient and send a resource message listing only the affected entries. State shared
 * across calls includes the connection client, room id, local user, tiny-stream flag, live URL,
 * last network state and a closing flag. ICE disconnects and network changes queue a reconnect
 * task that re-negotiates either the room or, when a live URL is stored, the live subscription.
 */
package cn.rongcloud.rtc.stream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.JoinLiveUICallBack;
import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.StatsObserver;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.core.VideoSink;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.connection.RongRTCConnectionEvents;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.media.NetState;
import cn.rongcloud.rtc.media.RongMediaSignalClient;
import cn.rongcloud.rtc.media.RongRTCConnectionClient;
import cn.rongcloud.rtc.media.SubscribeSDPCallback;
import cn.rongcloud.rtc.media.sdp.MediaServerRTCManager;
import cn.rongcloud.rtc.media.sdp.Task;
import cn.rongcloud.rtc.proxy.message.ModifyResourceMessage;
import cn.rongcloud.rtc.proxy.message.PublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.room.RongRTCLiveInfo;
import cn.rongcloud.rtc.stat.RongRtcStatMagr;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCCapture;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RongRTCPubSubClient {
    private static final String TAG = "RongRTCPubSubClient";
    private static final int TYPE_ROOM = 1;
    /**
     * Retry bound for one reconnect attempt: ReconnectCallBack tests retryCount++ < 3, so failures
     * at counts 0, 1 and 2 retry and the failure at count 3 gives up, four attempts in all.
     */
    private static final int MAX_RECONNECT_RETRIES = 3;
    /**
     * Passed as the type argument of every rtcPutInnerDatum call in this class.
     */
    public static final int TYPE_USER = 2;
    /**
     * Key under which the JSON array built by parsePublishData is written on publish, modify and
     * unpublish.
     */
    public static String PUBLISH_RESOURCE_DATA_KEY = "uris";
    /**
     * Created lazily by getInstance; the constructor is private, so this is the one instance.
     */
    private static RongRTCPubSubClient instance = null;
    /**
     * Null until init runs; the subscribe, unsubscribe, unpublish, userLeft and reconnect tasks
     * test for null before using it.
     */
    RongRTCConnectionClient rongRTCConnectionClient;
    /**
     * Set by setRoomId and used both in reports and as the room for rtcPutInnerDatum in publish
     * and unpublish; modifyResource instead reads the room id from CenterManager.
     */
    String roomId;
    /**
     * Read when a publish task runs, not when it is queued; when true and a tiny stream exists,
     * publishing the fixed-tag video also adds the tiny stream to the connection.
     */
    boolean isSupportTinyStream = false;
    /**
     * True only while release is inside close(); reconnect and userLeft tasks that see it end at
     * once without negotiating.
     */
    private boolean isClosing = false;
    private boolean isIceConnected = false;
    /**
     * Cleared when a reconnect task starts and set when ReconnectCallBack reports success.
     */
    private boolean isConnected;
    private RongRTCVideoView localViewView;
    /**
     * Owner of the local output streams that initLocalUserMedia and makeSurePublishResource
     * update; initLocalUserMedia throws when this is null.
     */
    private RongRTCLocalUser localUser;
    private String userId;
    /**
     * Last state passed to onNetStateChanged, kept so the next call can tell whether the state
     * changed; null before the first call.
     */
    private NetState netState;
    /**
     * Set by subscribeLiveResources and cleared by release; when non-empty, reconnects
     * re-subscribe this URL instead of exchanging room SDP.
     */
    private String mLiveUrl;

    private RongRTCPubSubClient() {
    }

    /**
     * Returns video tracks first, then audio tracks; a null stream gives an empty list rather than
     * null.
     */
    private List<MediaStreamTrack> getAllTracks(MediaStream mediaStream) {
        List<MediaStreamTrack> mediaStreamTrackList = new ArrayList<>();
        if (mediaStream == null) {
            return mediaStreamTrackList;
        }
        mediaStreamTrackList.addAll(mediaStream.videoTracks);
        mediaStreamTrackList.addAll(mediaStream.audioTracks);
        return mediaStreamTrackList;
    }

    /**
     * The second null check, made while holding the class lock, stops a thread that waited on the
     * lock from replacing an instance another thread just created.
     */
    public static RongRTCPubSubClient getInstance() {
        if (instance == null) {
            synchronized (RongRTCPubSubClient.class) {
                if (instance == null) {
                    instance = new RongRTCPubSubClient();
                }
            }
        }
        return instance;
    }

    /**
     * For each server entry, finds every local output stream with the same media type and the same
     * tag and copies the server's id, URL and state onto it. Example: an entry of type VIDEO with
     * tag X updates the local video stream tagged X but not an audio stream tagged X. The list
     * must be non-null, and the local user must be set or a RuntimeException is thrown.
     */
    final void initLocalUserMedia(List<MediaResourceInfo> mediaResourceInfos) {
        if (localUser == null) {
            throw new RuntimeException("initLocalUserMedia() local User is null !");
        }
        for (MediaResourceInfo item : mediaResourceInfos) {
            List<RongRTCAVOutputStream> localAVStreamList = localUser.getLocalAVStreams();
            for (RongRTCAVOutputStream avStream : localAVStreamList) {
                if (item.getType() == avStream.getMediaType()) {
                    // The server entry's tag is dereferenced, so it must be non-null; a null local
                    // tag just fails to match.
                    if (item.getTag().equals(avStream.getTag())) {
                        updateOutputStreamState(avStream, item);
                    }
                }
            }
        }
    }

    /**
     * Reports true only when an active network exists and says it is connected; ReconnectCallBack
     * uses it to decide whether another attempt is worth making.
     */
    private boolean isNetWorkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) CenterManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Works like initLocalUserMedia but only fills local streams that still have no media URL and
     * whose matching server entry carries a non-empty URI. Returns true when at least one stream
     * was filled; a null local user or null list gives false without touching anything.
     */
    private boolean makeSurePublishResource(List<MediaResourceInfo> mediaDatas) {
        boolean needReduse = false;
        if (localUser != null && mediaDatas != null) {
            for (MediaResourceInfo item : mediaDatas) {
                List<RongRTCAVOutputStream> localAVStreamList = localUser.getLocalAVStreams();
                for (RongRTCAVOutputStream avStream : localAVStreamList) {
                    if (item.getType() == avStream.getMediaType()) {
                        if (item.getTag().equals(avStream.getTag())
                                && TextUtils.isEmpty(avStream.getMediaUrl())
                                && !TextUtils.isEmpty(item.getUri())) {
                            needReduse = true;
                            updateOutputStreamState(avStream, item);
                        }
                    }
                }
            }
        }
        return needReduse;
    }

    /**
     * Sends the error to callBack when present, otherwise to dataCallback; at most one of them is
     * told, and with both null nothing happens.
     */
    final void onErrorOccur(RongRTCResultUICallBack callBack, RongRTCDataResultCallBack dataCallback, RTCErrorCode errorCode) {
        if (callBack != null) {
            callBack.onFailed(errorCode);
        } else if (dataCallback != null) {
            dataCallback.onFailed(errorCode);
        }
    }

    /**
     * Serializes each entry's JSON object in list order, so two entries give a two-element array
     * string; a null list gives "[]", and an empty list also yields an empty array.
     */
    final String parsePublishData(List<MediaResourceInfo> mediaDatas) {
        String dataStr = "[]";
        if (mediaDatas != null) {
            JSONArray jsonArray = new JSONArray();
            for (MediaResourceInfo item : mediaDatas) {
                jsonArray.put(item.getJsonObject());
            }
            dataStr = jsonArray.toString();
        }
        return dataStr;
    }

    /**
     * Queues the reconnect instead of running it, so it waits behind any publish or subscribe
     * already in the queue; the task stays open until ReconnectCallBack calls taskDone.
     */
    private void startReconnected() {
        FinLog.v(TAG, "startReconnected()");
        Task task = new Task() {
            @Override
            public void run() {
                isConnected = false;
                // With no client, or while release is closing it, the task ends at once so it does
                // not hold the queue.
                if (rongRTCConnectionClient != null && !isClosing) {
                    // 如果取得mLiveUrl，说明重连的是旁路直播
                    if (TextUtils.isEmpty(mLiveUrl)) {
                        // The true argument is the same flag publishResource passes as
                        // isRestartICE, so reconnects re-negotiate with an ICE restart; each
                        // attempt gets a fresh callback whose retry count starts at zero.
                        rongRTCConnectionClient.exchangeRemoteSDP(true, new ReconnectCallBack(this));
                    } else {
                        // The same callback object also serves the live path, since
                        // ReconnectCallBack implements both callback types.
                        rongRTCConnectionClient.subscribeLiveSDP(mLiveUrl, new ReconnectCallBack(this));
                    }

                } else {
                    taskDone();
                }
            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * Copies the server's stream id, type and URI onto the local stream, then for the fixed-tag
     * video and for audio of any tag sets the state from the capture mute flags: muted becomes
     * DISABLED, otherwise NORMAL. Video with another tag keeps whatever state it had. The server
     * entry is changed as well as the local stream, so code that reads the same list afterwards
     * sees the mute-based state.
     */
    private void updateOutputStreamState(RongRTCAVOutputStream outputStream, MediaResourceInfo info) {
        outputStream.setMediaId(info.getStreamId());
        outputStream.setMediaType(info.getType());
        outputStream.setMediaUrl(info.getUri());
        if (info.getType().equals(MediaType.VIDEO) && TextUtils.equals(info.getTag(), "RongCloudRTC")) {
            if (RongRTCCapture.getInstance().isMuteVideo()) {
                info.setResourceState(ResourceState.DISABLED);
                outputStream.setResourceState(ResourceState.DISABLED);
            } else {
                info.setResourceState(ResourceState.NORMAL);
                outputStream.setResourceState(ResourceState.NORMAL);
            }
        }

        // Unlike the video case, audio is not restricted to the fixed tag, so any audio entry
        // follows the capture's audio mute flag.
        if (info.getType().equals(MediaType.AUDIO)) {
            if (RongRTCCapture.getInstance().isMuteAudio()) {
                info.setResourceState(ResourceState.DISABLED);
                outputStream.setResourceState(ResourceState.DISABLED);
            } else {
                info.setResourceState(ResourceState.NORMAL);
                outputStream.setResourceState(ResourceState.NORMAL);
            }
        }
    }


    /**
     * Returns the last state recorded by onNetStateChanged, or null if none was recorded yet.
     */
    public NetState getNetState() {
        return netState;
    }

    /**
     * Returns null when there is no client or its connection is not available, so callers must
     * handle null.
     */
    public List<RtpReceiver> getReceivers() {
        if (rongRTCConnectionClient == null || !rongRTCConnectionClient.isConnectionAvailable()) {
            return null;
        } else {
            return rongRTCConnectionClient.getReceivers();
        }
    }

    public RongRTCConnectionClient getRongRTCConnectionClient() {
        return rongRTCConnectionClient;
    }

    /**
     * Without a usable connection this returns without calling the observer, so callers get no
     * stats and no error.
     */
    public void getStatus(StatsObserver observer, MediaStreamTrack track) {
        if (rongRTCConnectionClient == null || !rongRTCConnectionClient.isConnectionAvailable()) {
            return;
        }
        rongRTCConnectionClient.getStatus(observer, track);
    }

    /**
     * Stores the user id and replaces the connection client with a new one. Of the listener
     * events, only an ICE disconnect and the two track-added events do anything; the rest are
     * ignored.
     */
    public void init(String uid) {
        userId = uid;

        rongRTCConnectionClient = new RongRTCConnectionClient(uid, new RongRTCConnectionEvents() {
            @Override
            public void onRongRTCConnectionClosed(String userId) {

            }

            @Override
            public void onIceConnected(String userId) {

            }

            @Override
            public void onIceDisconnected(String userId) {
                // An ICE disconnect queues a reconnect attempt.
                startReconnected();
            }

            @Override
            public void onIceCandidate(String userId, IceCandidate candidate) {

            }

            @Override
            public void onIceCandidatesRemoved(String userId, IceCandidate[] candidates) {

            }

            @Override
            public void onRongRTCConnectionError(String userId, String description) {

            }

            @Override
            public void onRongRTCConnectionStatsReady(String userId, StatsReport[] reports) {

            }

            @Override
            public void onAudioTackAdded(String userId, String tag, MediaType type, AudioTrack audioTrack) {
                FinLog.i(TAG, "onAudioTackAdded() userID: " + userId + " tag: " + tag
                        + " mediaType: " + type + " videoTrack: " + audioTrack);
                // Hands the new remote audio track, with the sender's id, tag and type, to
                // CenterManager.
                CenterManager.getInstance().onAudioTrackAdd(userId, tag, type, audioTrack);
            }

            @Override
            public void onVideoTackAdded(String userId, String tag, MediaType type, VideoTrack audioTrack) {
                FinLog.i(TAG, "onVideoTackAdded() userID: " + userId + " tag: " + tag
                        + " mediaType: " + type + " videoTrack: " + audioTrack);
                // Same hand-off for a remote video track.
                CenterManager.getInstance().onVideoTrackAdd(userId, tag, type, audioTrack);
            }
        });

    }

    /**
     * Runs directly rather than as a queued task: it writes the full resource list as user data
     * and sends a modify message that lists only modifyResources. Outside a room it fails with
     * RongRTCCodeNotInRoom; with no room object or an empty room id it returns without calling the
     * callback.
     */
    public void modifyResource(List<MediaResourceInfo> totalResource, List<MediaResourceInfo> modifyResources, final RongRTCResultCallBack callback) {
        if (!CenterManager.getInstance().isInRoom()) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            }
            return;
        }

        // The string is built before initLocalUserMedia runs, from the entries as they were passed
        // in.
        String publishData = parsePublishData(totalResource);
        FinLog.i(TAG, "setRTCUserData publish " + publishData);
        // Throws if setLocalUser was never called, before any data is written.
        initLocalUserMedia(totalResource); // 初始化tag,url等媒体信息

        if (CenterManager.getInstance().getRongRTCRoom() == null) {
            return;
        }

        String roomId = CenterManager.getInstance().getRongRTCRoom().getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }


        ModifyResourceMessage modifyResourceMessage = new ModifyResourceMessage(modifyResources);
        // Stores publishData under the "uris" key and sends a message of type
        // "RCRTC:ModifyResource" whose content is the encoded modify message, turned into a String
        // with the platform's default charset.
        IMLibRTCClient.getInstance().rtcPutInnerDatum(roomId, TYPE_USER, PUBLISH_RESOURCE_DATA_KEY, publishData, "RCRTC:ModifyResource", new String(modifyResourceMessage.encode()), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                FinLog.i(TAG, "modifyResource :onSuccess.");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FinLog.e(TAG, "modifyResource :ErrorCode :" + errorCode.getValue());
                if (callback != null) {
                    // The IM error's numeric value is mapped through RTCErrorCode.valueOf.
                    callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Reconnects only when the new state differs from the last one and is not NONE, and only while
     * in a room with a client. Example: going to NONE records it without reconnecting; coming back
     * from NONE to any other state reconnects; repeating the same state does nothing.
     */
    public void onNetStateChanged(NetState state) {
        FinLog.v(TAG, "onNetStateChanged state = " + state);
        if (netState != state && state != NetState.NONE) {
            if (rongRTCConnectionClient != null && CenterManager.getInstance().isInRoom()) {
                startReconnected();
            }
        }
        // Recorded in every case, so the next call compares against this value.
        netState = state;
    }

    /**
     * The prefix is "L-" for live and "A-" otherwise and tags every report of this operation. An
     * empty or null list fails with a parameter error, reported only when a callback exists. The
     * queued task moves SUBSCRIBED streams to UNSUBSCRIBING, re-negotiates, then moves them to
     * INIT on success or back to SUBSCRIBED on failure.
     */
    public void onUnSubscribeResources(final List<RongRTCAVInputStream> inputStreams, boolean isLive, RongRTCResultUICallBack callBack) {
        final String prefix = (isLive ? "L-" : "A-") + "unsubscribeAVStreams";
        ReportUtil.report(prefix + "-T", "roomId", roomId);
        if (inputStreams == null || inputStreams.size() == 0) {
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                ReportUtil.reportE(prefix, "roomId|code", roomId, RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }

        final RongRTCResultUICallBack finalCallBack = callBack;
        Task task = new Task() {
            @Override
            public void run() {
                FinLog.i(TAG, "unSubscribeResources run()");
                if (rongRTCConnectionClient == null) {
                    if (finalCallBack != null) {
                        finalCallBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                    }
                    ReportUtil.reportE(prefix, "roomId|code", roomId, RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                    this.taskDone();
                    return;
                }
                for (RongRTCAVInputStream stream : inputStreams) {
                    // Only SUBSCRIBED streams are marked; a stream in any other state, such as one
                    // still SUBSCRIBING, is left as is and skipped by both result handlers.
                    if (stream.getAVInputStreamState().equals(RongRTCAVInputStreamState.SUBSCRIBED)) {
                        stream.setAVInputStreamState(RongRTCAVInputStreamState.UNSUBSCRIBING);
                    }
                }
                rongRTCConnectionClient.subscribeRemoteSDP(new SubscribeSDPCallback() {

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.reportE(prefix, "roomId|code", roomId, errorCode.getValue());
                        for (RongRTCAVInputStream stream : inputStreams) {
                            if (stream.getAVInputStreamState().equals(RongRTCAVInputStreamState.UNSUBSCRIBING)) {
                                stream.setAVInputStreamState(RongRTCAVInputStreamState.SUBSCRIBED);
                            }
                        }
                        if (finalCallBack != null) {
                            finalCallBack.onFailed(errorCode);
                        }
                        FinLog.e(TAG, "unSubscribeResources onFailed() errorCode: " + errorCode);
                        taskDone();
                    }

                    @Override
                    public void onSuccess(SessionDescription sessionDescription) {
                        ReportUtil.report(prefix + "-R", "roomId|code", roomId, 0);
                        for (RongRTCAVInputStream stream : inputStreams) {
                            if (stream.getAVInputStreamState().equals(RongRTCAVInputStreamState.UNSUBSCRIBING)) {
                                stream.setAVInputStreamState(RongRTCAVInputStreamState.INIT);
                            }
                        }
                        // Only streams that were in the request are passed to the stats report,
                        // whatever state they ended in.
                        RongRtcStatMagr.instance.reportUnSubscribe(inputStreams);
                        if (finalCallBack != null) {
                            finalCallBack.onSuccess();
                        }
                        taskDone();
                    }
                });

            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }


    /**
     * Publishes as room type with no ICE restart and only a data callback, so a successful result
     * arrives as RongRTCLiveInfo.
     */
    public void publishLiveResource(List<RongRTCAVOutputStream> avOutputStreams, final RongRTCDataResultCallBack<RongRTCLiveInfo> callBack) {
        publishResource(true, false, avOutputStreams, null, callBack);
    }

    /**
     * Either callBack or dataCallback is expected; on results, onErrorOccur prefers callBack. If
     * the local media stream is null, the task reports the error through onErrorOccur and ends.
     */
    public void publishResource(final boolean isRoomType, final boolean isRestartICE, final List<RongRTCAVOutputStream> avOutputStreams, final RongRTCResultUICallBack callBack, final RongRTCDataResultCallBack dataCallback) {
        // Reports the start before validating, so even a rejected call is reported as started.
        ReportUtil.appReport("publishAVStream", "-T", "roomId", roomId);
        // An empty or null list fails with a parameter error, and the error is reported only when
        // some callback exists.
        if (avOutputStreams == null || avOutputStreams.size() == 0) {
            if (callBack != null || dataCallback != null) {
                ReportUtil.appReportE("publishAVStream", roomId, RTCErrorCode.RongRTCCodeParameterError.getValue());
                onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        Task task = new Task() {
            @Override
            public void run() {
                FinLog.d(TAG, "publishResource()");
                // The tiny stream may be null; code below tests it before use.
                MediaStream mediaStream = RongRTCLocalSourceManager.getInstance().getMediaStream();
                MediaStream tinyMediaStream = RongRTCLocalSourceManager.getInstance().getTinyMediaStream();
                if (null == mediaStream) {
                    ReportUtil.appReportE("publishAVStream", roomId, RTCErrorCode.PublishMediaStreamIsNull.getValue());
                    onErrorOccur(callBack, dataCallback, RTCErrorCode.PublishMediaStreamIsNull);
                    this.taskDone();
                    return;
                }

                // Starts as the requested outputs; the tiny stream is appended when it is
                // published, and the whole list goes to the stats report on success.
                final List<RongRTCStream> reportStreams = new ArrayList<>();
                reportStreams.addAll(avOutputStreams);

                for (RongRTCAVOutputStream output : avOutputStreams) {
                    // This branch takes every stream with the fixed tag and every non-video stream
                    // with any tag. Only video with another tag goes to the custom branch below.
                    // Audio with another tag matches neither inner case, so it only reaches the
                    // addStream call after the loop.
                    if ("RongCloudRTC".equals(output.getTag()) || output.getMediaType() != MediaType.VIDEO) {
                        if (output.getMediaType() == MediaType.AUDIO && "RongCloudRTC".equals(output.getTag())) {
                            // A DISABLED fixed-tag audio output does not put the audio track on
                            // the main stream.
                            if (output.getResourceState() != ResourceState.DISABLED) {
                                mediaStream.addTrack(RongRTCLocalSourceManager.getInstance().getAudioTrack());
                            }
                        } else if (output.getMediaType() == MediaType.VIDEO && "RongCloudRTC".equals(output.getTag())) {
                            if (output.getResourceState() != ResourceState.DISABLED) {
                                // The video track may be null; the main stream is still added to
                                // the connection in that case.
                                if (RongRTCLocalSourceManager.getInstance().getVideoTrack() != null) {
                                    mediaStream.addTrack(RongRTCLocalSourceManager.getInstance().getVideoTrack());
                                }
                                // A false return from addStream is reported as a
                                // connection-is-null error and ends the task.
                                if (!rongRTCConnectionClient.addStream(mediaStream)) {
                                    onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                                    this.taskDone();
                                    return;
                                }
                                // The tiny track is put on the tiny stream even when the tiny flag
                                // is off; the stream only reaches the connection when the flag is
                                // on.
                                if (tinyMediaStream != null && RongRTCLocalSourceManager.getInstance().getTinyVideoTrack() != null) {
                                    tinyMediaStream.addTrack(RongRTCLocalSourceManager.getInstance().getTinyVideoTrack());
                                }
                                if (isSupportTinyStream && tinyMediaStream != null) {
                                    if (!rongRTCConnectionClient.addStream(tinyMediaStream)) {
                                        ReportUtil.appReportE("publishAVStream", roomId, RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                                        onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                                        this.taskDone();
                                        return;
                                    } else {
                                        // The tiny stream is reported as an extra video stream
                                        // under its own id.
                                        reportStreams.add(new RongRTCStream(tinyMediaStream.getId(), MediaType.VIDEO));
                                    }
                                }
                            }
                        }
                    } else { // 处理自定义视频流,小流不考虑自定义视频流的情况
                        // Custom streams are looked up per output from the local source manager
                        // and may be null.
                        MediaStream tempMediaStream = RongRTCLocalSourceManager.getInstance().getCustomMediaStream(output);
                        // The limit uses a strict greater-than, so with a maximum of 3 a
                        // connection holding 3 streams passes and one holding 4 is refused.
                        if (rongRTCConnectionClient.getPublishedStreamSize() > RongMediaSignalClient.getInstance().getMaxStreamCount()) {
                            ReportUtil.appReportE("publishAVStream", roomId, RTCErrorCode.RongRTCCodePublishStreamsHasReachedMaxCount.getValue());
                            onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodePublishStreamsHasReachedMaxCount);
                            this.taskDone();
                            return;
                        }
                        // A missing custom stream is skipped without an error.
                        if (tempMediaStream != null) {
                            if (!rongRTCConnectionClient.addStream(tempMediaStream)) {
                                ReportUtil.appReportE("publishAVStream", roomId, RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError.getValue());
                                onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError);
                                this.taskDone();
                                return;
                            }
                        }
                    }

                }

                // This runs once after every output in the list is handled, so the main stream is
                // offered to addStream here a single time within one publish.
                if (!rongRTCConnectionClient.addStream(mediaStream)) {
                    onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                    this.taskDone();
                    return;
                }

                // Negotiates with the server; on success it returns the server's full resource
                // list and an optional extra object.
                rongRTCConnectionClient.exchangeRemoteSDP(isRestartICE, new RongRTCConnectionClient.ExchangeSDPCallBack() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.appReportE("publishAVStream", roomId, errorCode.getValue());
                        FinLog.e(TAG, "setRTCUserData onFailed errorCode: " + errorCode);
                        onErrorOccur(callBack, dataCallback, errorCode);
                        taskDone();
                    }

                    @Override
                    public void onSuccess(List<MediaResourceInfo> totalMediaList, final Object extra) {
                        FinLog.i(TAG, "publish-exchangeRemoteSDP success");
                        initLocalUserMedia(totalMediaList); // 初始化tag,url等媒体信息
                        final String publishData = parsePublishData(totalMediaList); // 将resource List解析成data字符串

                        List<MediaResourceInfo> publishMedias = new ArrayList<>();


                        // 过滤出增加的流
                        for (RongRTCStream output : avOutputStreams) {
                            // Takes, for each requested output, the first server entry with the
                            // same type and tag; an output with no match is left out of the
                            // message. Example: publishing one video tagged X adds only the
                            // server's VIDEO/X entry.
                            for (MediaResourceInfo info : totalMediaList) {
                                if (output.getMediaType() == info.getType() && TextUtils.equals(output.getTag(), info.getTag())) {
                                    publishMedias.add(info);
                                    break;
                                }
                            }
                        }

                        PublishResourceMessage publishResourceMessage = new PublishResourceMessage(publishMedias);

                        // The encoded bytes become a String using the platform's default charset.
                        String publishContend = new String(publishResourceMessage.encode());

                        FinLog.d(TAG, "publish = " + publishData);
                        // Writes the full list under the "uris" key and sends
                        // "RCRTC:PublishResource" carrying only the newly published entries.
                        IMLibRTCClient.getInstance().rtcPutInnerDatum(roomId, TYPE_USER, PUBLISH_RESOURCE_DATA_KEY, publishData, "RCRTC:PublishResource", publishContend, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                ReportUtil.appReportR("publishAVStream", roomId, 0);
                                // Room publishes refresh CenterManager's record of the local
                                // streams; live publishes skip this.
                                if (isRoomType) {
                                    if (CenterManager.getInstance().getLocalUser() != null) {
                                        CenterManager.getInstance().changeOldLocalAvStreams(CenterManager.getInstance().getLocalUser().getLocalAVStreams());
                                    }
                                }
                                RongRtcStatMagr.instance.reportPublish(true, reportStreams);
                                // With extra present, the data callback gets a live info built
                                // from it: liveUrl is null when the key is absent, and configUrl
                                // uses optString, which gives an empty string when absent. A JSON
                                // exception becomes a JsonParseError failure.
                                if (extra != null && dataCallback != null) {
                                    JSONObject jsonObject = (JSONObject) extra;
                                    RongRTCLiveInfo liveInfo = new RongRTCLiveInfo();
                                    try {
                                        String liveUrl = jsonObject.has("liveUrl") ? jsonObject.getString("liveUrl") : null;
                                        liveInfo.setLiveUrl(liveUrl);
                                        liveInfo.setConfigUrl(jsonObject.optString("configUrl"));
                                        liveInfo.setUserId(CenterManager.getInstance().getUserId());
                                        liveInfo.setRoomId(CenterManager.getInstance().getRoomId());
                                        dataCallback.onSuccess(liveInfo);
                                    } catch (Exception e) {
                                        FinLog.e(TAG, e.getMessage());
                                        dataCallback.onFailed(RTCErrorCode.JsonParseError);
                                    }
                                } else {
                                    // With no extra, a data callback is told LiveInfoIsNull even
                                    // though the publish went through; only a plain callback
                                    // reports success on this path.
                                    if (dataCallback != null) {
                                        dataCallback.onFailed(RTCErrorCode.LiveInfoIsNull);
                                    } else {
                                        if (callBack != null) {
                                            callBack.onSuccess();
                                        }
                                    }
                                }
                                taskDone();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ReportUtil.appReportE("publishAVStream", roomId, errorCode.getValue());
                                // Every IM error is reported to the caller as RongRTCCodeIMError,
                                // not mapped by its value.
                                onErrorOccur(callBack, dataCallback, RTCErrorCode.RongRTCCodeIMError);
                                taskDone();
                            }
                        });
                    }
                });
            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * Returns at once if a release is already closing. isClosing is set only around close(), so
     * tasks that run during it skip their work, and it is reset afterwards so a later release can
     * run again. The live URL is cleared so later reconnects take the room path; the field keeps
     * the closed client.
     */
    public void release() {
        if (isClosing) {
            return;
        }
        FinLog.v(TAG, "release rongRTCConnectionClient start");
        if (rongRTCConnectionClient != null) {
            isClosing = true;
            rongRTCConnectionClient.close();
        }
        mLiveUrl = null;
        isClosing = false;
        FinLog.v(TAG, "release rongRTCConnectionClient end");
    }

    /**
     * Without a usable connection the sink is attached to the track directly and any exception is
     * logged, not thrown; otherwise the connection client does the rendering.
     */
    public void renderVideoTrack(VideoTrack videoTrack, VideoSink videoRenderer) {
        if (rongRTCConnectionClient == null || !rongRTCConnectionClient.isConnectionAvailable()) {
            FinLog.v(TAG, "renderVideoTrack:: " + videoTrack);
            try {
                videoTrack.addSink(videoRenderer);
            } catch (Exception e) {
                FinLog.e(TAG, "addSink error : " + e.getMessage());
            }
        } else {
            rongRTCConnectionClient.renderVideoTrack(videoTrack, videoRenderer);
            FinLog.v(TAG, "renderVideoTrack:: " + videoTrack);
        }
    }

    public void setLocalUser(RongRTCLocalUser user) {
        localUser = user;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Read when a publish task runs, so a change applies to tasks already queued.
     */
    public void setSupportTinyStream(boolean supportTinyStream) {
        isSupportTinyStream = supportTinyStream;
    }

    /**
     * The URL is stored before it is checked, so an empty URL is stored too and later reconnects
     * then take the room path. The queued task subscribes to the live SDP and reports the result
     * to the callback.
     */
    public void subscribeLiveResources(final String liveUrl, final JoinLiveUICallBack joinLiveUICallBack) {
        mLiveUrl = liveUrl;
        // The live URL is reported in the room id field for this call.
        ReportUtil.appReport("subscribeAVStreams", "-T", "roomId", liveUrl);
        if (TextUtils.isEmpty(liveUrl)) {
            if (joinLiveUICallBack != null) {
                ReportUtil.appReportE("subscribeAVStreams", "liveUrl is null", RTCErrorCode.RongRTCCodeParameterError.getValue());
                FinLog.d(TAG, "subscribeLiveResources, liveUrl is empty.");
                joinLiveUICallBack.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        Task task = new Task() {
            @Override
            public void run() {
                // Taken when the task runs, so the logged cost excludes time spent waiting in the
                // queue.
                final long timeStamp = System.currentTimeMillis();
                FinLog.i(TAG, "subscribeLiveResources() run -- " + liveUrl);
                if (rongRTCConnectionClient == null) {
                    if (joinLiveUICallBack != null) {
                        joinLiveUICallBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                    }
                    FinLog.i(TAG, "subscribeLiveResources() run -- onFailed RongRTCCodeRTCConnectionIsNull");
                    ReportUtil.appReportE("subscribeAVStreams", "Live", RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                    this.taskDone();
                    return;
                }
                rongRTCConnectionClient.subscribeLiveSDP(liveUrl, new SubscribeSDPCallback() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        // The failure report uses roomId, while the start and success reports use
                        // the live URL.
                        ReportUtil.appReportE("subscribeAVStreams", roomId, errorCode.getValue());
                        FinLog.e(TAG, "subscribeLiveSDP onFailed() errorCode: " + errorCode);
                        if (joinLiveUICallBack != null) {
                            joinLiveUICallBack.onFailed(errorCode);
                        }
                        taskDone();
                    }

                    @Override
                    public void onSuccess(SessionDescription sessionDescription) {
                        ReportUtil.appReportR("subscribeAVStreams", "Live::" + liveUrl, 0);
                        FinLog.i(TAG, "subscribeLiveSDP onSuccess() costTime = " + (System.currentTimeMillis() - timeStamp));
                        if (joinLiveUICallBack != null) {
                            joinLiveUICallBack.onSuccess();
                        }
                        taskDone();
                    }
                });

            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * An empty or null list fails with a parameter error. The task moves INIT streams to
     * SUBSCRIBING, re-negotiates, then moves them to SUBSCRIBED on success or back to INIT on
     * failure; streams in other states are not changed.
     */
    public void subscribeResources(final List<RongRTCAVInputStream> inputStreams, final RongRTCResultUICallBack callBack) {
        ReportUtil.appReport("subscribeAVStreams", "-T", "roomId", roomId);
        if (inputStreams == null || inputStreams.size() == 0) {
            if (callBack != null) {
                ReportUtil.appReportE("subscribeAVStreams", roomId, RTCErrorCode.RongRTCCodeParameterError.getValue());
                FinLog.d(TAG, "subscribeResources, input stream is empty.");
                callBack.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        Task task = new Task() {
            @Override
            public void run() {
                // Taken when the task runs, so the logged cost measures only the negotiation.
                final long timeStamp = System.currentTimeMillis();
                FinLog.d(TAG, "subscribeResources() run");
                if (rongRTCConnectionClient == null) {
                    if (callBack != null) {
                        callBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                    }
                    ReportUtil.appReportE("subscribeAVStreams", roomId, RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                    this.taskDone();
                    return;
                }

                for (RongRTCAVInputStream inputStream : inputStreams) {
                    // Only INIT streams are marked; one already SUBSCRIBED is left alone, so the
                    // result handlers do not touch it.
                    if (inputStream.getAVInputStreamState().equals(RongRTCAVInputStreamState.INIT)) {
                        inputStream.setAVInputStreamState(RongRTCAVInputStreamState.SUBSCRIBING);
                    }
                    FinLog.d(TAG, "subscribeResources() inputStream.getMediaUrl(): " + inputStream.getMediaUrl() + " type: " + inputStream.getMediaType());
                }
                rongRTCConnectionClient.subscribeRemoteSDP(new SubscribeSDPCallback() {

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.appReportE("subscribeAVStreams", roomId, errorCode.getValue());
                        FinLog.e(TAG, "subscribeResources onFailed() errorCode: " + errorCode);
                        for (RongRTCAVInputStream inputStream : inputStreams) {
                            if (inputStream.getAVInputStreamState().equals(RongRTCAVInputStreamState.SUBSCRIBING)) {
                                inputStream.setAVInputStreamState(RongRTCAVInputStreamState.INIT);
                            }
                        }
                        if (callBack != null) {
                            callBack.onFailed(errorCode);
                        }
                        taskDone();
                    }

                    @Override
                    public void onSuccess(SessionDescription sessionDescription) {
                        ReportUtil.appReportR("subscribeAVStreams", roomId, 0);
                        FinLog.d(TAG, "subscribeResources onSuccess() costTime = " + (System.currentTimeMillis() - timeStamp));
                        for (RongRTCAVInputStream inputStream : inputStreams) {
                            if (inputStream.getAVInputStreamState().equals(RongRTCAVInputStreamState.SUBSCRIBING)) {
                                inputStream.setAVInputStreamState(RongRTCAVInputStreamState.SUBSCRIBED);
                            }
                        }
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                        taskDone();
                    }
                });

            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * The task checks for a client and a main stream, then, for each fixed-tag output, takes the
     * first video or audio track off the main stream, with video also removing the tiny stream
     * from the connection. Custom-tag outputs have their own stream removed from the connection.
     * It then re-negotiates, writes the remaining list, and sends the unpublish message.
     */
    public void unPublishResource(final boolean isRoomType, final List<RongRTCAVOutputStream> avOutputStreams, final RongRTCResultUICallBack callBack) {
        ReportUtil.appReport("unpublishAVStream", "-T", "roomId", roomId);
        if (avOutputStreams == null || avOutputStreams.size() == 0) {
            if (callBack != null) {
                ReportUtil.appReportE("unpublishAVStream", roomId, RTCErrorCode.RongRTCCodeParameterError.getValue());
                callBack.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        Task task = new Task() {
            @Override
            public void run() {
                if (rongRTCConnectionClient == null) {
                    ReportUtil.appReportE("unpublishAVStream", roomId, RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                    if (callBack != null) {
                        callBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                    }
                    this.taskDone();
                    return;
                }

                if (RongRTCLocalSourceManager.getInstance().getMediaStream() == null) {
                    ReportUtil.appReportE("unpublishAVStream", roomId, RTCErrorCode.PublishMediaStreamIsNull.getValue());
                    if (callBack != null) {
                        callBack.onFailed(RTCErrorCode.PublishMediaStreamIsNull);
                    }
                    this.taskDone();
                    return;
                }

                final List<RongRTCStream> reportStreams = new ArrayList<>();
                reportStreams.addAll(avOutputStreams);
                for (RongRTCAVOutputStream output : avOutputStreams) {
                    if ("RongCloudRTC".equals(output.getTag())) {
                        MediaStream mediaStream = RongRTCLocalSourceManager.getInstance().getMediaStream();
                        MediaStream tinyMediaStream = RongRTCLocalSourceManager.getInstance().getTinyMediaStream();
                        if (null == mediaStream) {
                            if (callBack != null) {
                                callBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                            }
                            this.taskDone();
                            return;
                        }

                        if (output.getMediaType() == MediaType.VIDEO) {
                            if (mediaStream != null) {
                                if (mediaStream.videoTracks != null && mediaStream.videoTracks.size() > 0) {
                                    // Only the first video track is removed, at index 0, whatever
                                    // the output's id.
                                    mediaStream.removeTrack(mediaStream.videoTracks.get(0));
                                }
                            }

                            if (rongRTCConnectionClient != null) {
                                if (tinyMediaStream != null) {
                                    // The tiny stream's id is added to the stats report whenever a
                                    // tiny stream exists.
                                    reportStreams.add(new RongRTCStream(tinyMediaStream.getId(), MediaType.VIDEO));
                                }
                                if (tinyMediaStream != null && !rongRTCConnectionClient.removeStream(tinyMediaStream)) {
                                    ReportUtil.appReportE("unpublishAVStream", roomId, RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue());
                                    if (callBack != null) {
                                        callBack.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
                                    }
                                    this.taskDone();
                                }
                            }
                        } else if (output.getMediaType() == MediaType.AUDIO) {
                            if (mediaStream != null) {
                                if (mediaStream.audioTracks != null && mediaStream.audioTracks.size() > 0) {
                                    mediaStream.removeTrack(mediaStream.audioTracks.get(0));
                                }

                            }
                        }
                    } else {
                        MediaStream tempMediaStream = RongRTCLocalSourceManager.getInstance().getCustomMediaStream(output);
                        // A null custom stream is skipped, and the removeStream result is not
                        // checked here.
                        if (rongRTCConnectionClient != null && tempMediaStream != null) {
                            rongRTCConnectionClient.removeStream(tempMediaStream);
                        }
                    }
                }

                final List<MediaResourceInfo> unPublishResourceList = new ArrayList<>();
                for (RongRTCAVOutputStream stream : avOutputStreams) {
                    // Each info is built before stream.release() so it captures the stream's
                    // values as they were when unpublish began.
                    unPublishResourceList.add(new MediaResourceInfo(stream));
                    stream.release();
                }

                // No ICE-restart flag is passed here, unlike the reconnect and publish calls.
                rongRTCConnectionClient.exchangeRemoteSDP(new RongRTCConnectionClient.ExchangeSDPCallBack() {

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        ReportUtil.appReportE("unpublishAVStream", roomId, errorCode.getValue());
                        FinLog.e(TAG, "setRTCUserData onFailed errorCode: " + errorCode);
                        if (callBack != null) {
                            callBack.onFailed(errorCode);
                        }
                        taskDone();
                    }

                    @Override
                    public void onSuccess(List<MediaResourceInfo> totalMediaList, Object extra) {
                        // The server's remaining list is written in full, while the message names
                        // only the removed entries.
                        final String publishData = parsePublishData(totalMediaList); // 将resource List解析成data字符串
                        UnPublishResourceMessage publishResourceMessage = new UnPublishResourceMessage(unPublishResourceList);
                        final String publishContent = new String(publishResourceMessage.encode());
                        // Sends "RCRTC:UnpublishResource" with the entries collected before
                        // release.
                        IMLibRTCClient.getInstance().rtcPutInnerDatum(roomId, TYPE_USER, PUBLISH_RESOURCE_DATA_KEY, publishData, "RCRTC:UnpublishResource", publishContent, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                ReportUtil.appReportR("unpublishAVStream", roomId, 0);
                                RongRtcStatMagr.instance.reportPublish(false, reportStreams);
                                if (isRoomType) {
                                    if (CenterManager.getInstance().getLocalUser() != null) {
                                        CenterManager.getInstance().changeOldLocalAvStreams(CenterManager.getInstance().getLocalUser().getLocalAVStreams());
                                    }
                                }
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                                taskDone();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ReportUtil.appReportE("unpublishAVStream", roomId, errorCode.getValue());
                                if (callBack != null) {
                                    // The IM error's numeric value is mapped through
                                    // RTCErrorCode.valueOf, unlike publish, which uses a fixed IM
                                    // error code.
                                    callBack.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                                }
                                taskDone();
                            }
                        });
                    }
                });

            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * Non-live form, so reports use the "A-" prefix.
     */
    public void unSubscribeResources(final List<RongRTCAVInputStream> inputStreams, final RongRTCResultUICallBack callBack) {
        onUnSubscribeResources(inputStreams, false, callBack);
    }

    /**
     * Queues a re-negotiation after a user leaves; both results only end the task. With no client,
     * or while closing, the task ends at once.
     */
    public void userLeft() {
        FinLog.v(TAG, "userLeft");
        Task task = new Task() {
            @Override
            public void run() {
                if (rongRTCConnectionClient == null || isClosing) {
                    this.taskDone();
                    return;
                }
                rongRTCConnectionClient.exchangeRemoteSDP(new RongRTCConnectionClient.ExchangeSDPCallBack() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        taskDone();
                    }

                    @Override
                    public void onSuccess(List<MediaResourceInfo> totalMediaList, Object extra) {
                        taskDone();
                    }
                });
            }
        };
        MediaServerRTCManager.getInstance().offerTask(task);
    }

    /**
     * This single object serves as both the exchange callback and the live subscribe callback, so
     * one retry loop covers both reconnect paths. On failure it retries the same path at once, up
     * to MAX_RECONNECT_RETRIES times, as long as the connection is still available and the device
     * reports a connected network; otherwise it ends the reconnect task.
     */
    private class ReconnectCallBack implements RongRTCConnectionClient.ExchangeSDPCallBack, SubscribeSDPCallback {
        /**
         * The queued reconnect task; it is ended on success or when retries stop.
         */
        private Task task;
        /**
         * Starts at zero for each callback, and each reconnect task creates a new callback.
         */
        private int retryCount;

        public ReconnectCallBack(Task task) {
            this.task = task;
        }

        @Override
        public void onFailed(RTCErrorCode errorCode) {
            FinLog.e(TAG, "reconnect errorCode: " + errorCode);
            // Post-increment compares the old value: counts 0, 1 and 2 retry and count 3 stops.
            // Each retry also needs a usable connection and a connected network.
            if (retryCount++ < MAX_RECONNECT_RETRIES && rongRTCConnectionClient != null && rongRTCConnectionClient.isConnectionAvailable() && isNetWorkAvailable()) {
                // mLiveUrl is read again on each retry, so clearing it through release switches
                // later retries to the room path.
                if (TextUtils.isEmpty(mLiveUrl)) {
                    rongRTCConnectionClient.exchangeRemoteSDP(true, this);
                } else {
                    rongRTCConnectionClient.subscribeLiveSDP(mLiveUrl, this);
                }
            } else {
                task.taskDone();
            }
        }

        @Override
        public void onSuccess(List<MediaResourceInfo> totalMediaList, Object extra) {
            FinLog.v(TAG, "reconnect success()");
            // Success for the room path, from the SDP exchange.
            isConnected = true;
            task.taskDone();
        }

        @Override
        public void onSuccess(SessionDescription sessionDescription) {
            FinLog.v(TAG, "reconnect success()");
            // Success for the live path, from the live subscription.
            isConnected = true;
            task.taskDone();
        }
    }

    /**
     * Room-type publish with no ICE restart, reporting through the plain callback only.
     */
    public void publishResource(List<RongRTCAVOutputStream> avOutputStreams, RongRTCResultUICallBack callBack) {
        publishResource(true, false, avOutputStreams, callBack, null);
    }
    /**
     * Room-type unpublish, so a successful result also refreshes CenterManager's record of the
     * local streams.
     */
    public void unPublishResource(List<RongRTCAVOutputStream> avOutputStreams, RongRTCResultUICallBack callBack) {
        unPublishResource(true, avOutputStreams, callBack);
    }
}
