/*
 * A process-wide singleton that runs one real-time audio/video room session on top of the IM
 * connection. init loads the native library and starts capture, media-server and signalling
 * helpers, and onLogin and onIMConnectChanged record the login and connection state. joinRoom
 * checks that state, sends a join signal and, on success, stores the room and replays queued
 * messages. Incoming IM messages, room-member snapshots and media-track events are posted to the
 * main looper through uiHandler. There they update the room's remote users and streams and fire
 * RongRTCEventsListener callbacks. releaseAll is also posted to the main thread and tears the
 * session down; quitRoom and unsubscribeLiveAVStream call it.
 */
package cn.rongcloud.rtc;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.callback.JoinLiveUICallBack;
import cn.rongcloud.rtc.callback.JoinRoomCallBack;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.config.RongServerConfig;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaCodecProperties;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.voiceengine.RongRtcAudioRecord;
import cn.rongcloud.rtc.custom.OnSendListener;
import cn.rongcloud.rtc.custom.RongRTCMediaFileSender;
import cn.rongcloud.rtc.engine.connection.RongRTCAudioSender;
import cn.rongcloud.rtc.engine.report.StatusReportParser;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.engine.view.RongRTCVideoViewManager;
import cn.rongcloud.rtc.events.RongRTCEglEventListener;
import cn.rongcloud.rtc.events.RongRTCEventsListener;
import cn.rongcloud.rtc.events.RongRTCStatusReportListener;
import cn.rongcloud.rtc.media.QuitCallback;
import cn.rongcloud.rtc.media.RongMediaSignalClient;
import cn.rongcloud.rtc.media.sdp.MediaServerRTCManager;
import cn.rongcloud.rtc.monitor.NetworkConnectChangedReceiver;
import cn.rongcloud.rtc.proxy.RongIMSignalWrapper;
import cn.rongcloud.rtc.proxy.message.ModifyResourceMessage;
import cn.rongcloud.rtc.proxy.message.PublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.RoomUserStateMessage;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.room.RongRTCRoomConfig;
import cn.rongcloud.rtc.sniffer.SnifferManager;
import cn.rongcloud.rtc.stat.RongRtcStatMagr;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCCapture;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.stream.remote.RongRTCLiveAVInputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;
import cn.rongcloud.rtc.utils.RongRTCSessionManager;
import cn.rongcloud.rtc.utils.RongRTCUtils;
import cn.rongcloud.rtc.utils.UUID22;

import io.rong.common.RLog;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.ModuleManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CenterManager {

    public static final String RONG_TAG = "RongCloudRTC";
    private static String TAG = CenterManager.class.getSimpleName();
    /**
     * joinRoom rejects room ids longer than this, so a 64-character id is accepted and a
     * 65-character id fails with a parameter error.
     */
    private static final int MAX_ROOM_ID_LENGTH = 64;
    /**
     * Room ids must be one or more ASCII letters, digits, '+', '=', '-' or '_'. "room_1" matches;
     * "room 1" fails because of the space, and so does the empty string.
     */
    private static final String ROOM_ID_REGEX = "^[A-Za-z0-9+=\\-_]+$";

    static {
        try {
            System.loadLibrary("_RongRTC_so");
            FinLog.d(TAG, "'lib_RongRTC_so.so' loaded!");
        } catch (Exception e) {
            FinLog.e(TAG, e.getMessage());
            throw new RuntimeException("load 'lib_RongRTC_so.so' failed!!");
        }
    }

    /**
     * A pending join that onSnifferCompleted runs once and then discards.
     */
    private DelayJoinRunnable mDelayJoinRunnable;

    /**
     * Kept so registerNetWorkReceiver can unregister the previous receiver before registering a
     * new one, which avoids two receivers for the same broadcasts.
     */
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    private Context context;

    private RongRTCRoom rongRTCRoom;
    private RongRTCLocalUser localUser;
    private RongRTCMediaFileSender mMediaFileSender;

    /**
     * Created in initRTC; changeVideoSize, doGetConfig, joinRoom and subscribeLiveAVStream
     * dereference it, so init must have run before any of them.
     */
    private RongCenterConfig mCenterConfig;

    private RongRTCEventsListener mEventsListener;
    private RongRTCEglEventListener mEglListener;
    /**
     * Non-null while a live subscription is active. subscribeLiveAVStream sets it and
     * unsubscribeLiveAVStream clears it. The track callbacks use it to deliver streams when no
     * room has been joined.
     */
    private JoinLiveUICallBack joinLiveUICallBack;

    //default config
    private RongRTCRoomConfig mRoomConfig;

    /**
     * Cached by onLogin and exposed through getToken.
     */
    private String token;

    private String userId;
    private String roomId;
    private String appKey;
    /**
     * The last status passed to onIMConnectChanged. It is null until the first callback, and
     * joinRoom refuses to run unless it equals CONNECTED.
     */
    private RongIMClient.ConnectionStatusListener.ConnectionStatus IMStatus;
    /**
     * Created lazily by createAudioSender and then reused.
     */
    private RongRTCAudioSender rongRTCAudioSender;


    /**
     * Replaces the saved list of local output streams with new RongRTCAVOutputStream objects whose
     * id, type, URL, state, tag and user id are copied from the given list. Later setter calls on
     * the given streams therefore don't change the saved list. A null argument leaves the saved
     * list as it was; an empty list clears it.
     */
    public void changeOldLocalAvStreams(List<RongRTCAVOutputStream> localAvStreams) {
        if (localAvStreams == null) {
            return;
        }
        oldLocalAvStreams.clear();
        for (int i = 0; i < localAvStreams.size(); i++) {
            RongRTCAVOutputStream rongRTCStream = new RongRTCAVOutputStream();
            rongRTCStream.setMediaId(localAvStreams.get(i).getMediaId());
            rongRTCStream.setMediaType(localAvStreams.get(i).getMediaType());
            rongRTCStream.setMediaUrl(localAvStreams.get(i).getMediaUrl());
            rongRTCStream.setResourceState(localAvStreams.get(i).getResourceState());
            rongRTCStream.setTag(localAvStreams.get(i).getTag());
            rongRTCStream.setUserId(localAvStreams.get(i).getUserId());
            oldLocalAvStreams.add(rongRTCStream);
        }
    }

    public void changeVideoSize(RongRTCConfig.RongRTCVideoProfile videoProfile) {
        // Because && binds tighter than ||, this returns when the profile is null or when both
        // width and height equal the current ones. A new profile with the same 640x480 but a
        // different frame rate is therefore ignored.
        if (videoProfile == null || videoProfile.getVideoWidth() == mCenterConfig.getVideoWidth() && videoProfile.getVideoHeight() == mCenterConfig.getVideoHeight()) {
            FinLog.e(TAG, "videoProfile is null or is the same with previous settings");
            return;
        }
        // The new profile must be stored first because the capture call below reads height, width
        // and fps back from mCenterConfig. Note that height is passed before width.
        mCenterConfig.getLocalConfig().setVideoProfile(videoProfile);
        RongRTCLocalSourceManager.getInstance().changeCaptureFormat(mCenterConfig.getVideoProfile().getVideoHeight(),mCenterConfig.getVideoProfile().getVideoWidth(),mCenterConfig.getVideoProfile().getVideoFps());
        RongRTCLocalSourceManager.getInstance().changeTinyVideoTrack();
        // The media server is told about the change only while a room exists; otherwise only local
        // capture is reconfigured.
        if (rongRTCRoom != null) {
            RongMediaSignalClient.getInstance().onResolutionChanged(rongRTCRoom.getRoomId());
        }
    }

    /**
     * Lazy holder: the JVM creates sInstance once, the first time init or getInstance touches this
     * class, without explicit locking.
     */
    private static class SingletonHolder {
        static CenterManager sInstance = new CenterManager();
    }

    /**
     * Only the first call's sampleRate and bitRate take effect. After createAudioSender(48000,
     * 64000), a call with (16000, 32000) returns the same 48000 Hz sender. releaseAll does not
     * reset this field.
     */
    public RongRTCAudioSender createAudioSender(int sampleRate, int bitRate) {
        if (rongRTCAudioSender == null) {
            rongRTCAudioSender = new RongRTCAudioSender(sampleRate, bitRate);
        }
        return rongRTCAudioSender;
    }


    //wrapper register im signal event callback
    private RongIMSignalWrapper IMSignalWrapper;

    /**
     * Messages that arrived while no room was set or that targeted another room. joinRoom clears
     * the queue before signalling; handlePaddingMsg drains it after a successful join; releaseAll
     * clears it. All access goes through main-looper tasks.
     */
    private LinkedList<Message> mPaddingMsg;

    /**
     * Written only inside a task posted by setInRoom, so a read straight after setInRoom on the
     * same call stack still returns the old value.
     */
    private boolean isInRoom;

    public boolean isInRoom() {
        FinLog.d(TAG,"get isInRoom "+isInRoom);
        return isInRoom;
    }

    /**
     * The update is posted rather than applied at once, so it takes effect in order with other
     * main-looper work such as message handling and releaseAll.
     */
    public void setInRoom(final boolean inRoom) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                FinLog.d(TAG,"set isInRoom "+isInRoom);
                isInRoom=inRoom;
            }
        });

    }

    public static final String PROFILE = "h264Profile";

    /**
     * Snapshot maintained by changeOldLocalAvStreams. getOldLocalAvStreams hands out this live
     * list, not a copy.
     */
    List<RongRTCAVOutputStream> oldLocalAvStreams = new ArrayList<>();
    /**
     * Cleared on every releaseAll.
     */
    public ConcurrentHashMap<String, String> version2UserIDs = new ConcurrentHashMap<>();

    public List<RongRTCAVOutputStream> getOldLocalAvStreams() {
        return oldLocalAvStreams;
    }

    /**
     * Registered with IMLibRTCClient after a successful join and unregistered in releaseAll. Only
     * onJoined does anything: it posts diffUsers to the main looper so that reconciling the member
     * list never overlaps with handleRTCMessage.
     */
    private IMLibRTCClient.RTCRoomActionListener roomActionListener=new IMLibRTCClient.RTCRoomActionListener() {
        @Override
        public void onJoining(String roomId) {
        }

        @Override
        public void onJoined(final String roomId, final List<RTCUser> rtcMembers) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    diffUsers(roomId,rtcMembers);
                }
            });
        }

        @Override
        public void onError(String roomId, RongIMClient.ErrorCode errorCode) {
        }

        @Override
        public void onExited(String roomId) {
        }
    };

    public RongRTCAudioSender getAudioSender() {
        return rongRTCAudioSender;
    }

    /**
     * Reconciles the cached remote users with a fresh member list. The first argument is compared
     * with the current room id, and the call ends if there is no room or the ids differ. A null
     * list means every cached user has left. Otherwise, cached users missing from the list are
     * removed, listed users already cached have their streams diffed, and other listed users
     * except the local user are added. Example: cache {A, B} and list {B, C, self} removes A,
     * diffs B's streams and adds C. Removals are reported before additions.
     */
    public void diffUsers(String token, List<RTCUser> users) {

        if (rongRTCRoom == null || !rongRTCRoom.getRoomId().equals(token)) {
            return;
        }
        Map<String, RongRTCRemoteUser> cachedUsers = rongRTCRoom.getRemoteUsers();
        if (users == null && cachedUsers == null) {
            return;
        }
        List<RongRTCRemoteUser> removeUserList = new ArrayList<>();
        // With a null list, every cached user is reported as left. The second condition always
        // holds here because of the early return above.
        if (users == null && cachedUsers != null) {
            removeUserList.addAll(cachedUsers.values());
            onUserLeft(removeUserList);
        } else {
            // If the room has no cache map, nobody can be removed and every listed user counts as
            // new.
            if (cachedUsers != null) {
                for (RongRTCRemoteUser rongRTCRemoteUser : cachedUsers.values()) {
                    boolean flag = true;
                    for (RTCUser rtcUser : users) {
                        if (rtcUser.getUid().equals(rongRTCRemoteUser.getUserId())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        removeUserList.add(rongRTCRemoteUser);
                    }
                }
            }
            ArrayList<RongRTCRemoteUser> addUsers = new ArrayList<>();
            for (RTCUser rtcUser : users) {
                // A member's streams come from the "uris" entry of its data map. If the member has
                // no data map, null is passed and parseRemoteUsers gets no URI data.
                String uris = null;
                if (rtcUser.getData() != null) {
                    uris = rtcUser.getData().get("uris");
                }

                RongRTCRemoteUser remoteUser = RongRTCRemoteUser.parseRemoteUsers(
                        rtcUser.getUid(), uris);
                if (cachedUsers != null && cachedUsers.containsKey(remoteUser.getUserId())) {
                    RongRTCRemoteUser cachedUser = cachedUsers.get(remoteUser.getUserId());
                    differStream(cachedUser, remoteUser.getRemoteAVStreams(), cachedUser.getRemoteAVStreams());
                } else {
                    // The member list includes the local user; it is skipped so the local user is
                    // never added as a remote user.
                    if (!remoteUser.getUserId().equals(getUserId())) {
                        addUsers.add(remoteUser);
                    }
                }
            }

            onUserLeft(removeUserList);
            onAddNewUser(addUsers);
        }
    }


    /**
     * Applies a user's newly reported stream list to the cached one in three cases. If the new
     * list is empty, listeners get the current streams as unpublished and the cache is then
     * cleared; the notification comes first so listeners can still read the streams. If the cache
     * is empty, all new streams are added and reported as published. Otherwise each new stream is
     * matched with List.indexOf, which relies on RongRTCAVInputStream equality. New streams that
     * have no match are skipped here and are not added.
     */
    private void differStream(RongRTCRemoteUser user, List<RongRTCAVInputStream> newAVInputStreamList, List<RongRTCAVInputStream> currentAVInputStreamList) {
        if (isNullOrEmpty(newAVInputStreamList)) {
            if (mEventsListener != null) {
                mEventsListener.onRemoteUserUnpublishResource(user, currentAVInputStreamList);
            }
            user.clearAVInputStreams();
        } else if (isNullOrEmpty(currentAVInputStreamList)) {
            for (RongRTCAVInputStream AVInputStream : newAVInputStreamList) {
                user.addAVStream(AVInputStream);
            }
            if (mEventsListener != null) {
                mEventsListener.onRemoteUserPublishResource(user, newAVInputStreamList);
            }

        } else {
            boolean hasNewAddInputStream = false;
            for (RongRTCAVInputStream newRongRTCAVInputStream : newAVInputStreamList) {
                final int index = currentAVInputStreamList.indexOf(newRongRTCAVInputStream);
                if (index < 0) {
                    continue;
                }
                RongRTCAVInputStream currentRongRTCAVInputStream = currentAVInputStreamList.get(index);
                // A state change is written into the cached stream. For audio, the mute flag is
                // true whenever the state is not NORMAL; for video, the enabled flag is true only
                // when it is NORMAL.
                if (newRongRTCAVInputStream.getResourceState() != currentRongRTCAVInputStream.getResourceState()) {
                    currentRongRTCAVInputStream.setResourceState(newRongRTCAVInputStream.getResourceState());
                    if (mEventsListener != null) {
                        if (currentRongRTCAVInputStream.getMediaType().equals(MediaType.AUDIO)) {
                            mEventsListener.onRemoteUserAudioStreamMute(user, currentRongRTCAVInputStream, !currentRongRTCAVInputStream.getResourceState().equals(ResourceState.NORMAL));

                        } else if (currentRongRTCAVInputStream.getMediaType().equals(MediaType.VIDEO)) {
                            mEventsListener.onRemoteUserVideoStreamEnabled(user, currentRongRTCAVInputStream, currentRongRTCAVInputStream.getResourceState().equals(ResourceState.NORMAL));
                        }
                    }
                }

                // A changed media URL is copied over and flagged. After the loop, the whole
                // current list is resubscribed once, however many URLs changed.
                if (!TextUtils.equals(newRongRTCAVInputStream.getMediaUrl(), currentRongRTCAVInputStream.getMediaUrl())) {
                    hasNewAddInputStream = true;
                    currentRongRTCAVInputStream.setMediaUrl(newRongRTCAVInputStream.getMediaUrl());
                }
            }

            if (hasNewAddInputStream) {
                user.subscribeAVStream(currentAVInputStreamList, null);
            }
        }
    }

    /**
     * Private so that SingletonHolder is the only way to get an instance. Everything that needs a
     * Context is set up later in initRTC.
     */
    private CenterManager() {
        mPaddingMsg = new LinkedList<>();
        IMSignalWrapper = new RongIMSignalWrapper();

    }

    /**
     * Bound to the main looper. The posts through this handler make the main thread the single
     * thread that mutates room, user and queue state.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public String getToken() {
        return token;
    }

    private void cacheToken(String token) {
        this.token = token;
    }


    public boolean tinyStreamEnable = true;

    /**
     * The order matters: the sniffer is initialised first, then the singleton's own setup, and
     * only then is the message router registered, so routed messages find an initialised manager.
     */
    protected static void init(Context ctx, String appkey) {
        Log.d(TAG, "init: ");
        SnifferManager.getInstance().init(ctx);
        SingletonHolder.sInstance.initRTC(ctx, appkey);
        ModuleManager.addMessageRouter(new RongRTCMessageRouter());
    }

    public static CenterManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Fetches the server-side RTC config once; if the config is already marked as
     * server-configured, nothing is requested. The request sends the device model, OS SDK level,
     * current time and a fixed SDK version string. A non-empty JSON reply is parsed into the
     * server config, which must be a RongServerConfigAdapter for the cast to work. Errors are only
     * logged. The try/catch covers only exceptions raised while issuing the request, not those
     * raised inside the callbacks that run later.
     */
    private void doGetConfig() {
        if (mCenterConfig.isServerConfiged()) {
            return;
        }
        try {
            RLog.d(TAG,"getRTCConfig params: model-"+Build.MODEL+" osVersion-"+Build.VERSION.SDK_INT+" sdkVersion-3.2.0");
            IMLibRTCClient.getInstance().getRTCConfig(Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), System.currentTimeMillis(),"3.2.0", new IRongCallback.IRTCConfigCallback() {
                @Override
                public void onSuccess(String configJson, long version) {
                    Log.d(TAG,"getRTCConfig version : "+version +" , Config : "+configJson);
                    if (!TextUtils.isEmpty(configJson)) {
                        ((RongServerConfig.RongServerConfigAdapter) mCenterConfig.getServerConfig()).valueFromJson(configJson);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    FinLog.e(TAG, "getRTCConfig error :"+errorCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores context and appKey first because registerNetWorkReceiver and the helpers below use
     * them. The session manager is initialised before RongCenterConfig, which takes it as an
     * argument. A default room config is installed so getRoomConfig is non-null before any join.
     */
    private void initRTC(Context ctx, String appkey) {
        Log.d(TAG, "initRTC: ");
        this.context = ctx;
        this.appKey = appkey;
        mRoomConfig = new RongRTCRoomConfig.Builder().build();



        registerNetWorkReceiver();
        final RongRTCSessionManager rongRTCSessionManager = RongRTCSessionManager.getInstance();
        rongRTCSessionManager.init(context);
        mCenterConfig = new RongCenterConfig(this.context, rongRTCSessionManager);
        RongRTCCapture.getInstance().init(ctx);
        MediaServerRTCManager.getInstance().init();
        RongMediaSignalClient.getInstance().init(ctx);
        MediaCodecProperties.init();

        FinLog.i(TAG, "RongRTCLib SDK Version 3.2.0");

    }

    /**
     * Can be called again: an existing receiver is unregistered before the new one is registered.
     * It listens for connectivity changes, a custom reconnect action and the user-present
     * broadcast. Any exception is logged rather than thrown, so initialisation continues without
     * the receiver.
     */
    private void registerNetWorkReceiver() {
        try {
            if (networkConnectChangedReceiver != null) {
                context.unregisterReceiver(networkConnectChangedReceiver);
            }
            networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("action_reconnect");
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(networkConnectChangedReceiver, filter);
        } catch (Exception ex) {
            RLog.e(TAG, "registerNetWorkReceiver failed: " + ex.getMessage());
        }

    }

    /**
     * Null and empty are treated alike, so callers need no separate null check.
     */
    private boolean isNullOrEmpty(Collection<?> c) {
        return (c == null || c.isEmpty());
    }


    /**
     * Returns true when at least one published resource has no existing stream with the same media
     * type and tag. Example: if the user has audio tagged "main" and the message lists audio
     * "main" and video "main", the result is true because of the video. A null or empty publish
     * list, or a null user, gives false; a user whose stream list is null gives true.
     */
    private boolean needNotifyPublishResource(RongRTCRemoteUser remoteUser, List<MediaResourceInfo> publishResourceList) {
        boolean needNotify = false;
        if (remoteUser == null || publishResourceList == null || publishResourceList.size() <= 0) {
            return needNotify;
        }
        List<RongRTCAVInputStream> rongRTCAVInputStreams = remoteUser.getRemoteAVStreams();
        if (rongRTCAVInputStreams == null) {
            return true;
        }

        for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
            boolean hasSame = false;
            for (RongRTCStream rongRTCStream : rongRTCAVInputStreams) {
                if (mediaResourceInfo.getType().equals(rongRTCStream.getMediaType()) && mediaResourceInfo.getTag().equals(rongRTCStream.getTag())) {
                    hasSame = true;
                    break;
                }
            }
            if (!hasSame) {
                needNotify = true;
                break;
            }
        }
        return needNotify;
    }

    /**
     * Collects the user's existing streams that match a published resource by type and tag and are
     * already SUBSCRIBED, that is, republished streams this client is currently receiving. It
     * returns an empty list, never null, for missing inputs.
     */
    private List<RongRTCAVInputStream> filterExceptionalStreams(RongRTCRemoteUser remoteUser, List<MediaResourceInfo> publishResourceList) {
        List<RongRTCAVInputStream> exceptionalStreams = new ArrayList<>();
        if (remoteUser == null || publishResourceList == null || publishResourceList.size() <= 0) {
            return exceptionalStreams;
        }
        List<RongRTCAVInputStream> rongRTCAVInputStreams = remoteUser.getRemoteAVStreams();
        if (rongRTCAVInputStreams == null) {
            return exceptionalStreams;
        }
        for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
            for (RongRTCAVInputStream rongRTCStream : rongRTCAVInputStreams) {
                if (mediaResourceInfo.getType().equals(rongRTCStream.getMediaType()) && mediaResourceInfo.getTag().equals(rongRTCStream.getTag()) && rongRTCStream.getAVInputStreamState() == RongRTCAVInputStreamState.SUBSCRIBED) {
                    exceptionalStreams.add(rongRTCStream);
                }
            }
        }
        return exceptionalStreams;
    }

    /**
     * Runs on the main looper, reached through onReceivedMessage or handlePaddingMsg. If no room
     * is set, or the message targets a different room, the message is appended to mPaddingMsg for
     * replay after a join instead of being processed. Otherwise it is dispatched by content type
     * to the publish, user-state, modify and unpublish handling below; any other content is
     * forwarded to the listener.
     */
    private void handleRTCMessage(Message message) {
        MessageContent messageContent = message.getContent();
        RongRTCRoom rongRTCRoom = CenterManager.getInstance().getRongRTCRoom();
        String senderId = message.getSenderUserId();
        if (rongRTCRoom == null) {
            mPaddingMsg.addLast(message);
            FinLog.e(TAG, "handleRTCMessage rongRTCRoom is Null drop msg" + message);
            return;
        } else if (!message.getTargetId().equals(rongRTCRoom.getRoomId())) {
            mPaddingMsg.addLast(message);
            FinLog.e(TAG, "handleRTCMessage targetId invalid drop msg" + message);
            return;
        }

        if (messageContent instanceof PublishResourceMessage) {
            FinLog.d(TAG, "PublishResourceMessage ");
            final RongRTCRemoteUser remoteUser = rongRTCRoom.getRemoteUser(senderId);
            final List<MediaResourceInfo> publishResourceList = ((PublishResourceMessage) messageContent).getPublishResource();
            if (publishResourceList == null) {
                FinLog.e(TAG, "publishResourceList is null !");
                return;
            }

            FinLog.i(TAG, "remote publish resource info: " + publishResourceList);
            // A sender not yet known to the room is created with an empty second argument, gets
            // one stream per published resource, and is reported with all of them.
            if (remoteUser == null) {
                final RongRTCRemoteUser newRemoteUser = new RongRTCRemoteUser(senderId, "");
                rongRTCRoom.addRemoteUser(newRemoteUser);
                final List<RongRTCAVInputStream> rongRTCAVInputStreams = new ArrayList<>();
                for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
                    MediaType mediaType = mediaResourceInfo.getType();
                    RongRTCAVInputStream stream = new RongRTCAVInputStream(mediaResourceInfo.getStreamId(), mediaType, mediaResourceInfo.getUri(), mediaResourceInfo.getTag(), message.getSenderUserId(), mediaResourceInfo.getResourceState());
                    newRemoteUser.addAVStream(stream);
                    rongRTCAVInputStreams.add(stream);
                }
                FinLog.d(TAG, "PublishResourceMessage  onSuccess eventsListener2 = " + mEventsListener);
                if (mEventsListener != null) {
                    mEventsListener.onRemoteUserPublishResource(newRemoteUser, rongRTCAVInputStreams);
                }
            } else {
                // Republished streams that are already subscribed must be dropped first. The
                // user's whole stream list is unsubscribed, and reconciliation waits for that to
                // succeed. If it fails, only a log line is written and the user's streams are left
                // unchanged.
                List<RongRTCAVInputStream> exceptionalStreams = filterExceptionalStreams(remoteUser, publishResourceList);
                if (exceptionalStreams != null && exceptionalStreams.size() > 0) {
                    FinLog.i(TAG, "PublishResourceMessage have exceptionalStreams,first need unSubscribe");
                    RongRTCPubSubClient.getInstance().onUnSubscribeResources(remoteUser.getRemoteAVStreams(), true, new RongRTCResultUICallBack() {
                        @Override
                        public void onUiSuccess() {
                            List<RongRTCAVInputStream> rongRTCAVInputStreams = new ArrayList<>();
                            // Existing streams that match a resource by type and tag are updated
                            // in place with the new id, URL and state. Resources with no match
                            // become new streams on the user. Both kinds go into the list reported
                            // to the listener.
                            for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
                                boolean newAdd = true;
                                for (RongRTCAVInputStream rongRTCStream : remoteUser.getRemoteAVStreams()) {
                                    if (rongRTCStream.getMediaType() == mediaResourceInfo.getType() && mediaResourceInfo.getTag().equals(rongRTCStream.getTag())) {
                                        newAdd = false;
                                        rongRTCStream.setMediaId(mediaResourceInfo.getStreamId());
                                        rongRTCStream.setMediaType(mediaResourceInfo.getType());
                                        rongRTCStream.setMediaUrl(mediaResourceInfo.getUri());
                                        rongRTCStream.setTag(mediaResourceInfo.getTag());
                                        rongRTCStream.setResourceState(mediaResourceInfo.getResourceState());
                                        rongRTCAVInputStreams.add(rongRTCStream);
                                    }
                                }

                                if (newAdd) {
                                    MediaType mediaType = mediaResourceInfo.getType();
                                    RongRTCAVInputStream stream = new RongRTCAVInputStream(mediaResourceInfo.getStreamId(), mediaType, mediaResourceInfo.getUri(), mediaResourceInfo.getTag(), senderId, mediaResourceInfo.getResourceState());
                                    rongRTCAVInputStreams.add(stream);
                                    remoteUser.addAVStream(stream);
                                    FinLog.i(TAG, "remote-user-" + remoteUser.getUserId() + " publish: " + mediaResourceInfo);
                                }
                            }

                            // Streams that the new publish list no longer mentions are removed
                            // through the iterator. Tags are compared with TextUtils.equals, so a
                            // null tag matches only a null tag.
                            Iterator<RongRTCAVInputStream> iterator = remoteUser.getRemoteAVStreams().iterator();
                            while (iterator.hasNext()) {
                                RongRTCAVInputStream stream = iterator.next();
                                boolean contain = false;
                                for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
                                    if (stream.getMediaType() == mediaResourceInfo.getType() && TextUtils.equals(stream.getTag(), mediaResourceInfo.getTag())) {
                                        contain = true;
                                        break;
                                    }
                                }
                                if (!contain) {
                                    iterator.remove();
                                }
                            }

                            FinLog.v(TAG, "PublishResourceMessage unsubscribeAVStream onSuccess eventsListener = " + mEventsListener);
                            if (mEventsListener != null) {
                                mEventsListener.onRemoteUserPublishResource(remoteUser, rongRTCAVInputStreams);
                            }

                        }

                        @Override
                        public void onUiFailed(RTCErrorCode errorCode) {
                            FinLog.e(TAG, "PublishResourceMessage unsubscribeAVStream failed");
                        }
                    });

                } else {
                    // No subscribed stream is affected, so only the resources that are new for
                    // this user are added and reported. Each resource is checked against the
                    // user's current streams, including those added earlier in this loop. If one
                    // message lists video "main" twice, only the first entry creates a stream.
                    if (needNotifyPublishResource(remoteUser, publishResourceList)) {
                        List<RongRTCAVInputStream> rongRTCAVInputStreams = new ArrayList<>();
                        for (MediaResourceInfo mediaResourceInfo : publishResourceList) {
                            if (!needNotifyPublishResource(remoteUser, Collections.singletonList(mediaResourceInfo))) {
                                continue;
                            }
                            MediaType mediaType = mediaResourceInfo.getType();
                            RongRTCAVInputStream stream = new RongRTCAVInputStream(mediaResourceInfo.getStreamId(), mediaType, mediaResourceInfo.getUri(), mediaResourceInfo.getTag(), message.getSenderUserId(), mediaResourceInfo.getResourceState());
                            rongRTCAVInputStreams.add(stream);
                            remoteUser.addAVStream(stream);
                        }
                        FinLog.v(TAG, "PublishResourceMessage need notify,  eventsListener = " + mEventsListener);
                        if (mEventsListener != null) {
                            mEventsListener.onRemoteUserPublishResource(remoteUser, rongRTCAVInputStreams);
                        }
                    } else {
                        RLog.e(TAG, "PublishResourceMessage no need notifyPublishResource");
                    }
                }
            }


        } else if (messageContent instanceof RoomUserStateMessage) {
            List<UserState> userStateList = ((RoomUserStateMessage) messageContent).getUserStates();
            FinLog.d(TAG, "RoomUserStateMessage userStateList.size() = " + (userStateList != null ? userStateList.size() : 0));
            if (userStateList != null) {
                for (UserState state : userStateList) {
                    FinLog.i(TAG, "state :" + state.getState() + " ,userId = " + state.getUserId());
                    // JOIN creates the user if absent and fires onUserJoined, also for an
                    // already-known user. LEFT and OFFLINE report unsubscribe stats, remove the
                    // user, notify and then release it, so the listener still sees the user's
                    // streams. For an unknown user, LEFT still fires onUserLeft with a placeholder
                    // built from the sender id, while OFFLINE does nothing.
                    switch (state.getState()) {
                        case JOIN:
                            RongRTCRemoteUser remoteUser = rongRTCRoom.getRemoteUser(state.getUserId());
                            if (remoteUser == null) {
                                remoteUser = new RongRTCRemoteUser(state.getUserId(), "");
                                rongRTCRoom.addRemoteUser(remoteUser);
                            }
                            if (mEventsListener != null) {
                                mEventsListener.onUserJoined(remoteUser);
                            }

                            break;
                        case LEFT:
                            remoteUser = rongRTCRoom.getRemoteUser(state.getUserId());
                            if (remoteUser != null) {
                                RongRtcStatMagr.instance.reportUnSubscribe(remoteUser.getRemoteAVStreams());
                                rongRTCRoom.removeRemoteUser(remoteUser.getUserId());
                                if (mEventsListener != null) {
                                    mEventsListener.onUserLeft(remoteUser);
                                }
                                remoteUser.release();
                                RongRTCPubSubClient.getInstance().userLeft();
                            } else {
                                if (mEventsListener != null) {
                                    mEventsListener.onUserLeft(new RongRTCRemoteUser(senderId, null));
                                }
                            }
                            break;
                        case OFFLINE:
                            remoteUser = rongRTCRoom.getRemoteUser(state.getUserId());
                            if (remoteUser != null) {
                                RongRtcStatMagr.instance.reportUnSubscribe(remoteUser.getRemoteAVStreams());
                                rongRTCRoom.removeRemoteUser(remoteUser.getUserId());
                                if (mEventsListener != null) {
                                    mEventsListener.onUserOffline(remoteUser);
                                }
                                remoteUser.release();
                                RongRTCPubSubClient.getInstance().userLeft();
                            }
                            break;
                    }
                }
            }
        } else if (messageContent instanceof ModifyResourceMessage) {
            // Modify messages from unknown senders are ignored. Each entry is matched to a stream
            // by its URI, and entries with an empty URI are skipped. A matched stream takes the
            // new state and fires the same audio-mute or video-enabled callback that differStream
            // uses.
            final RongRTCRemoteUser remoteUser = rongRTCRoom.getRemoteUser(senderId);
            if (remoteUser == null) return;
            ModifyResourceMessage modifyResourceMessage = ((ModifyResourceMessage) messageContent);
            FinLog.i(TAG, "ModifyResourceMessage " + modifyResourceMessage.toString());
            if (modifyResourceMessage.getModifyResource() != null) {
                for (MediaResourceInfo modifyResourceInfo : modifyResourceMessage.getModifyResource()) {
                    if (!TextUtils.isEmpty(modifyResourceInfo.getUri())) {
                        RongRTCAVInputStream inputStream = remoteUser.getInputStream(modifyResourceInfo.getUri());
                        if (inputStream != null) {
                            inputStream.setResourceState(modifyResourceInfo.getResourceState());
                            if (mEventsListener != null) {
                                if (inputStream.getMediaType().equals(MediaType.AUDIO)) {
                                    FinLog.i(TAG, "onRemoteUserAudioStreamMute " + inputStream.getResourceState());
                                    mEventsListener.onRemoteUserAudioStreamMute(remoteUser, inputStream, !inputStream.getResourceState().equals(ResourceState.NORMAL));
                                } else if (inputStream.getMediaType().equals(MediaType.VIDEO)) {
                                    FinLog.i(TAG, "onRemoteUserVideoStreamEnabled " + inputStream.getResourceState());
                                    mEventsListener.onRemoteUserVideoStreamEnabled(remoteUser, inputStream, inputStream.getResourceState().equals(ResourceState.NORMAL));
                                }
                            }
                        }
                    }
                }
            }

        } else if (messageContent instanceof UnPublishResourceMessage) {
            // Unpublish messages from unknown senders are ignored. Matched streams are removed
            // from the user before the listener is told, and are then unsubscribed. The outcome of
            // the unsubscribe is only logged; the user's stream list is not restored on failure.
            final RongRTCRemoteUser remoteUser = rongRTCRoom.getRemoteUser(senderId);
            if (remoteUser == null) return;
            UnPublishResourceMessage unPublishResourceMessage = ((UnPublishResourceMessage) messageContent);
            FinLog.i(TAG, "UnPublishResourceMessage " + messageContent);

            List<RongRTCAVInputStream> unPublishInputStreams = new ArrayList<>();
            if (unPublishResourceMessage.getUnPublishResource() != null) {
                for (MediaResourceInfo info : unPublishResourceMessage.getUnPublishResource()) {
                    RongRTCAVInputStream stream = remoteUser.getInputStream(info);
                    if (stream != null) {
                        unPublishInputStreams.add(stream);
                        remoteUser.removeAVStream(stream);
                    }
                }
            }
            if (unPublishInputStreams.size() > 0) {
                if (mEventsListener != null) {
                    mEventsListener.onRemoteUserUnpublishResource(remoteUser, unPublishInputStreams);

                }
                RongRTCPubSubClient.getInstance().onUnSubscribeResources(unPublishInputStreams, true, new RongRTCResultUICallBack() {
                    @Override
                    public void onUiSuccess() {
                        FinLog.v(TAG, "unSubscribeResouce onUiSuccess()");
                    }

                    @Override
                    public void onUiFailed(RTCErrorCode errorCode) {
                        FinLog.e(TAG, "unSubscribeResouce onUiFailed() errorCode: " + errorCode);
                    }
                });

            } else {
                FinLog.i(TAG, "unPublishResource size is 0,no need notify.");
            }
        } else {
            FinLog.i(TAG, "handleRTCMessage()->unKnownMessage " + message);
            if (mEventsListener != null) {
                mEventsListener.onReceiveMessage(message);
            }
        }
    }

    public RongRTCLocalUser getLocalUser() {
        return localUser;
    }

    //region Room
    public String getRoomId() {
        return roomId;
    }

    public String getAppKey() {
        return appKey;
    }

    public RongRTCRoom getRongRTCRoom() {
        return rongRTCRoom;
    }

    public RongRTCRoomConfig getRoomConfig() {
        return mRoomConfig;
    }

    private static final String RONGRTC_UUID = "RongRTC_uuid";

    /**
     * Returns a persistent client id. On first use, UUID22 generates one and it is stored in the
     * session manager under RONGRTC_UUID; later calls read back the same value.
     * subscribeLiveAVStream uses it to identify the client without a room join.
     */
    public String getClientId() {
        RongRTCSessionManager rongRTCSessionManager = RongRTCSessionManager.getInstance();
        String clientId = rongRTCSessionManager.getString(RONGRTC_UUID);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID22.getUUID22();
            rongRTCSessionManager.put(RONGRTC_UUID, clientId);
        }
        return clientId;
    }

    /**
     * Joins with a freshly built default room config.
     */
    public void joinRoom(String roomId, final JoinRoomUICallBack joinRoomUICallBack) {
        joinRoom(roomId, new RongRTCRoomConfig.Builder().build(), joinRoomUICallBack);
    }

    /**
     * The checks run in this order: room id format, IM connection, an already-joined room, a known
     * current user. Each failure reports an error code and returns before any state is touched.
     * The user id here comes from the signal wrapper and replaces the one set by onLogin.
     */
    public void joinRoom(final String roomId, final RongRTCRoomConfig config, final JoinRoomUICallBack joinRoomUICallBack) {


        if (TextUtils.isEmpty(roomId) || roomId.length() > MAX_ROOM_ID_LENGTH || !roomId.matches(ROOM_ID_REGEX)) {
            if (joinRoomUICallBack != null) {
                joinRoomUICallBack.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            FinLog.v(TAG, "joinRoom RongRTCCodeParameterError ");
            return;
        }
        FinLog.v(TAG, "joinRoom IMConnectionStatus: " + IMStatus);
        ReportUtil.appReport("joinRoom", "-T", "roomId", roomId);
        if (IMStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ReportUtil.appReportE("joinRoom", roomId, RTCErrorCode.RongRTCCodeSignalServerNotConnect.getValue());
            joinRoomUICallBack.onFailed(RTCErrorCode.RongRTCCodeSignalServerNotConnect);
            return;
        }
        if (rongRTCRoom != null) {
            joinRoomUICallBack.onFailed(RTCErrorCode.RongRTCCodeJoinRepeatedRoom);
            ReportUtil.appReportE("joinRoom", roomId, RTCErrorCode.RongRTCCodeJoinRepeatedRoom.getValue());
            return;
        }


        userId = IMSignalWrapper.getCurrentUserId();

        if (TextUtils.isEmpty(userId)) {
            joinRoomUICallBack.onFailed(RTCErrorCode.RongRTCCodeIMError);
            ReportUtil.appReportE("joinRoom", roomId, RTCErrorCode.RongRTCCodeIMError.getValue());
            return;
        }


        // A null config falls back to the defaults, so the room type and live type logged below
        // are never read from null.
        RongRTCRoomConfig finalConfig = config;
        if (config == null) {
            finalConfig = new RongRTCRoomConfig.Builder().build();
        }
        FinLog.i(TAG, "joinRoom id: " + roomId + " RoomType: " + finalConfig.getRoomType().name() + " LiveType: " + finalConfig.getLiveType().name() + " localUserId: " + userId);
        //初始化信道
        this.roomId = roomId;
        mRoomConfig = finalConfig;
        RongRTCLocalSourceManager.getInstance().init(context, mCenterConfig);
        localUser = new RongRTCLocalUser(roomId, userId, null);
        RongRTCPubSubClient.getInstance().init(userId);
        RongRTCPubSubClient.getInstance().setSupportTinyStream(mCenterConfig.isEnableTinyStream());
        RongRTCPubSubClient.getInstance().setRoomId(roomId);
        RongRTCPubSubClient.getInstance().setLocalUser(localUser);
        // Clearing the queue drops messages left from an earlier session. Messages that arrive
        // while the join is in flight are queued again because rongRTCRoom is still null.
        mPaddingMsg.clear();
        IMSignalWrapper.sendJoinRoomMessage(roomId, finalConfig.getRoomType(), finalConfig.getLiveType(), false, new JoinRoomCallBack() {
            @Override
            public void onSuccess(final RongRTCRoom room) {
                ReportUtil.appReportR("joinRoom", roomId, 0);
                FinLog.i(TAG, "joinRoom onSuccess roomId " + roomId);
                // The room must be stored before handlePaddingMsg, which compares message targets
                // with it and needs handleRTCMessage to find it.
                rongRTCRoom = room;
                handlePaddingMsg();
                setInRoom(true);
                IMLibRTCClient.setRtcRoomActionListener(roomActionListener);
                RongRtcStatMagr.instance.setRoomId(rongRTCRoom.getRoomId());
                joinRoomUICallBack.onSuccess(rongRTCRoom);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                ReportUtil.appReportE("joinRoom", roomId, errorCode.getValue());
                FinLog.e(TAG, "joinRoom Failed errorCode: " + errorCode);
                joinRoomUICallBack.onFailed(errorCode);
                // A failed join tears down the pub/sub client, local sources and other state set
                // up above; releaseAll runs later on the main looper.
                releaseAll();
            }
        });

    }


    /**
     * Wraps a deferred join that always uses the default room config.
     */
    private class DelayJoinRunnable implements Runnable {

        private String roomId;
        private JoinRoomUICallBack joinRoomUICallBack;

        public DelayJoinRunnable(String roomId, JoinRoomUICallBack joinRoomUICallBack) {
            this.roomId = roomId;
            this.joinRoomUICallBack = joinRoomUICallBack;
        }

        @Override
        public void run() {
            joinRoom(roomId, joinRoomUICallBack);
        }
    }

    /**
     * Drains the queue in arrival order. Messages for other rooms are discarded. The target check
     * must come first: handleRTCMessage would append a non-matching message to this same queue
     * again, and the loop would never end.
     */
    private void handlePaddingMsg() {
        if (mPaddingMsg.isEmpty()) {
            return;
        }
        while (!mPaddingMsg.isEmpty()) {
            Message msg = mPaddingMsg.removeFirst();
            if (!TextUtils.equals(msg.getTargetId(), rongRTCRoom.getRoomId())) {
                continue;
            }
            handleRTCMessage(msg);
        }
    }

    /**
     * Starts the one-time server config fetch and records the token and user id for later use.
     */
    public void onLogin(String id, String token) {
        doGetConfig();
        cacheToken(token);
        setUserId(id);
    }

    /**
     * Handling is posted to the main looper, so message processing never overlaps with diffUsers
     * or releaseAll.
     */
    public void onReceivedMessage(final Message message) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                handleRTCMessage(message);
            }
        });
    }

    /**
     * Inside a room, the track is attached to the room's remote user. With no room but an active
     * live subscription, it is wrapped in a live stream and handed to the live callback. The
     * events listener hears about the track in both cases, and also when neither applies.
     */
    public void onVideoTrackAdd(final String userId, final String tag, final MediaType mediaType, final VideoTrack videoTrack) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (rongRTCRoom != null) {
                        rongRTCRoom.addRemoteVideo(userId, tag, mediaType, videoTrack);
                    } else if (joinLiveUICallBack != null) {
                        RongRTCLiveAVInputStream avInputStream = new RongRTCLiveAVInputStream(userId, tag, userId);
                        avInputStream.setRongRTCVideoTrack(videoTrack);
                        joinLiveUICallBack.onVideoStreamReceived(avInputStream);
                    }
                    if (mEventsListener != null) {
                        mEventsListener.onVideoTrackAdd(userId, tag);
                    }
                }
            });
        }
    }

    /**
     * Only the live-subscription path reacts to audio tracks; the stream handed to the callback
     * gets the user id, tag and media type.
     */
    public void onAudioTrackAdd(final String userId, final String tag, final MediaType mediaType, final AudioTrack audioTrack) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (joinLiveUICallBack != null) {
                        RongRTCLiveAVInputStream avInputStream = new RongRTCLiveAVInputStream(userId, tag, userId);
                        avInputStream.setMediaType(mediaType);
                        joinLiveUICallBack.onAudioStreamReceived(avInputStream);
                    }
                }
            });
        }
    }

    /**
     * Forwards the first rendered frame for a user and tag to the events listener on the main
     * looper.
     */
    public void onFirstFrameDraw(final String userId, final String tag) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEventsListener != null) {
                        mEventsListener.onFirstFrameDraw(userId, tag);
                    }

                }
            });
        }
    }

    /**
     * Reported to the separate EGL listener, not the events listener.
     */
    public void onCreateEglFailed(final String userId, final String surfaceTag, final Exception e) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEglListener != null) {
                        mEglListener.onCreateEglFailed(userId, surfaceTag, e);
                    }

                }
            });
        }
    }

    /**
     * Tells the listener the room was left, then tears down. Because releaseAll posts again, the
     * teardown runs in a later main-looper task, after onLeaveRoom has returned.
     */
    public void onExceptionalQuit() {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEventsListener != null) {
                        mEventsListener.onLeaveRoom();
                    }
                    FinLog.v(TAG, "onLeaveRoom");
                    releaseAll();
                }
            });
        }
    }

    /**
     * Runs the pending join, if any, on the calling thread, and then clears it so a later sniffer
     * completion does not join twice.
     */
    public void onSnifferCompleted() {
        if (mDelayJoinRunnable != null) {
            mDelayJoinRunnable.run();
        }
        mDelayJoinRunnable = null;
    }

    /**
     * The media signal client is told before the field changes, and joinRoom reads the stored
     * value when it checks the connection.
     */
    public void onIMConnectChanged(final RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        RongMediaSignalClient.getInstance().onIMConnectChanged(status);
        IMStatus = status;
    }

    /**
     * Posted to the main looper, so it runs after tasks already queued and callers still see
     * rongRTCRoom set until then. It resets static capture flags and listeners and releases the
     * local user and room before nulling them. It then stops the camera, releases pub/sub, local
     * sources and views, and detaches the room action listener. The events listener, the live
     * callback, the token and userId are kept.
     */
    public void releaseAll() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                {

                    FinLog.i(TAG, "releaseAll() start");
                    RongRtcStatMagr.instance.release();
                    mPaddingMsg.clear();
                    RongRTCUtils.customRate = false;

                    version2UserIDs.clear();
                    RongRTCUtils.customFPS = false;
                    RongRtcAudioRecord.setMicrophoneMute(false);
                    RongRTCCapture.getInstance().setLocalAudioPCMBufferListener(null);
                    RongRTCCapture.getInstance().setLocalVideoFrameListener(true, null);
                    RongRTCCapture.getInstance().setRemoteAudioPCMBufferListener(null);
                    // This posts yet another task, so isInRoom turns false only after this
                    // teardown task has finished.
                    setInRoom(false);
                    MediaServerRTCManager.getInstance().clearTask();
                    if (localUser != null) {
                        localUser.release();
                        localUser = null;
                    }
                    if (rongRTCRoom != null) {
                        rongRTCRoom.release();
                        rongRTCRoom = null;
                    }
                    RongRTCCapture.getInstance().stopCameraCapture();

                    RongRTCPubSubClient.getInstance().release();

                    RongRTCLocalSourceManager.getInstance().release();
                    RongRTCLocalSourceManager.getInstance().unInit();

                    RongRTCVideoViewManager.getInstance().release();

                    roomId = null;
                    IMLibRTCClient.setRtcRoomActionListener(null);
                    RongRTCUtils.cameraId = -1;

                    FinLog.i(TAG, "releaseAll() end");
                }

            }
        });
    }

    /**
     * Delegates to the local source manager and returns -1 when no manager instance is available.
     */
    public int startAudioRecording(String path) {
        if (RongRTCLocalSourceManager.getInstance() != null) {
            return RongRTCLocalSourceManager.getInstance().startAudioRecording(path);
        }
        return -1;
    }

    public int stopAudioRecording() {
        if (RongRTCLocalSourceManager.getInstance() != null) {
            return RongRTCLocalSourceManager.getInstance().stopAudioRecording();
        }
        return -1;
    }

    private void signalQuit(final String roomId, final RongRTCResultUICallBack callBack) {
    }

    /**
     * Leaves the room on the media server and passes the outcome straight to the caller's
     * callback, if one was given.
     */
    private void mediaQuit(final String roomId, final RongRTCResultUICallBack callBack) {
        RongMediaSignalClient.getInstance().quit(roomId, new QuitCallback() {
            @Override
            public void onSuccess() {
                FinLog.i(TAG, "media server quit rongRTCRoom success, roomId = " + roomId);

                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {

                FinLog.e(TAG, "media server quit rongRTCRoom error, errorCode = " + errorCode);
                if (callBack != null) {
                    callBack.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * 取消已发布的资源
     */
    public synchronized void unPublishMediaStream(RongRTCDataResultCallBack<RongRTCAVOutputStream> callback) {
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            return;
        }
        if (mMediaFileSender != null) {
            RongRTCAVOutputStream outputStream = mMediaFileSender.getOutputStream();
            mMediaFileSender.release();
            if (callback != null) {
                callback.onSuccess(outputStream);
            }
            mMediaFileSender = null;
        } else {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.PublishMediaStreamIsNull);
            }
        }

    }

    /**
     * Local teardown is queued first. An empty room id counts as success with no signalling.
     * Otherwise the IM leave message is sent, and the media server is left whether or not that
     * succeeds. The callback reports only the media-server outcome.
     */
    public void quitRoom(final String roomId, final RongRTCResultUICallBack callBack) {
        FinLog.i(TAG, "quitRoom roomId =  " + roomId);
        releaseAll();
        if (TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onSuccess();
            }
            return;
        }

        ReportUtil.appReport("leaveRoom", "-T", "roomId", roomId);
        IMSignalWrapper.sendLeaveRoomMessage(roomId, new RongRTCResultCallBack() {
            @Override
            public void onSuccess() {
                ReportUtil.appReportR("leaveRoom", roomId, 0);
                mediaQuit(roomId, callBack);
                FinLog.i(TAG, "im server quit rongRTCRoom success, roomId = " + roomId);

            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                ReportUtil.appReportE("leaveRoom", roomId, errorCode.getValue());
                mediaQuit(roomId, callBack);
                FinLog.e(TAG, "im server quit error. errCode = " + errorCode);

            }
        });
    }

    /**
     * For each user: remove from the room, notify, then release, so the listener still sees the
     * user's streams. Nothing happens when there is no room or the list is empty.
     */
    private void onUserLeft(List<RongRTCRemoteUser> removedUserList) {
        if (rongRTCRoom == null || isNullOrEmpty(removedUserList)) {
            return;
        }

        for (RongRTCRemoteUser leftUser : removedUserList) {
            rongRTCRoom.removeRemoteUser(leftUser.getUserId());
            if (mEventsListener != null) {
                mEventsListener.onUserLeft(leftUser);
            }
            leftUser.release();
            RongRTCPubSubClient.getInstance().userLeft();
        }
    }


    /**
     * Each new user is added to the room before the listener gets its full stream list as
     * published.
     */
    private void onAddNewUser(ArrayList<RongRTCRemoteUser> arrayList) {
        if (rongRTCRoom == null || isNullOrEmpty(arrayList)) {
            return;
        }
        for (RongRTCRemoteUser remoteUser : arrayList) {
            rongRTCRoom.addRemoteUser(remoteUser);
            if (mEventsListener != null) {
                mEventsListener.onRemoteUserPublishResource(remoteUser, remoteUser.getRemoteAVStreams());
            }
        }
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Only one events listener is kept; registering another replaces it, and a null listener
     * throws.
     */
    public void registerEventsListener(RongRTCEventsListener eventsListener) {
        if (eventsListener == null) {
            throw new RuntimeException("registerEventsListener can't be null !");
        }
        if (mEventsListener != eventsListener) {
            mEventsListener = eventsListener;
        }
    }

    /**
     * Unlike the events listener, null is accepted here and simply clears the slot.
     */
    public void registerEglEventsListener(RongRTCEglEventListener eglListener) {
        if (mEglListener != eglListener) {
            mEglListener = eglListener;
        }
    }

    /**
     * Clears the slot only when the given listener is the registered one, so a stale listener
     * cannot unregister its replacement.
     */
    public void unRegisterEventListener(RongRTCEventsListener eventsListener) {
        if (eventsListener == null) {
            throw new RuntimeException("unRegisterEventListener can't be null !");
        }
        if (mEventsListener == eventsListener) {
            mEventsListener = null;
        }
    }

    public void unRegisterEglEventListener(RongRTCEglEventListener eglListener) {
        if (mEglListener == eglListener) {
            mEglListener = null;
        }
    }

    /**
     * Status report listeners are held by StatusReportParser, not by this manager.
     */
    public void registerStatusReportListener(RongRTCStatusReportListener reportListener) {
        if (reportListener == null) {
            throw new RuntimeException("registerStatusReportListener can't be null !");
        }
        StatusReportParser.registerStatusReportListener(reportListener);
    }

    public void unRegisterStatusReportListener(RongRTCStatusReportListener reportListener) {
        if (reportListener == null) {
            throw new RuntimeException("unRegisterStatusReportListener can't be null !");
        }
        StatusReportParser.unRegisterStatusReportListener(reportListener);
    }

    public void setMediaServerUrl(String serverUrl) {
        RongMediaSignalClient.setMediaServerUrl(serverUrl);
    }

    //endregion

    public void subscribeLiveAVStream(final String roomId, final RongRTCRoomConfig.LiveType liveType, final JoinLiveUICallBack joinLiveUICallBack) {
        // A null live type returns without calling the callback, and a second subscription fails
        // with the repeated-room code. Local sources and pub/sub are set up using the persistent
        // client id, since no room join supplies a user id. The callback is stored before
        // subscribing so that track callbacks arriving during the subscription reach it.
        if (liveType == null) {
            FinLog.e(TAG, "liveType can not be null!");
            return;
        }
        if (this.joinLiveUICallBack != null) {
            joinLiveUICallBack.onFailed(RTCErrorCode.RongRTCCodeJoinRepeatedRoom);
            return;
        }

        RongRTCLocalSourceManager.getInstance().init(context, mCenterConfig);
        RongRTCLocalSourceManager.getInstance().getMediaStream();

        RongRTCPubSubClient.getInstance().init(getClientId());
        mRoomConfig = new RongRTCRoomConfig.Builder().setRoomType(RongRTCRoomConfig.RoomType.LIVE).setLiveType(liveType).build();

        this.joinLiveUICallBack = joinLiveUICallBack;
        RongRTCPubSubClient.getInstance().subscribeLiveResources(roomId, joinLiveUICallBack);
    }

    /**
     * The callback is cleared first so late track callbacks are ignored. releaseAll is queued at
     * once without waiting for quitLive, so local teardown does not depend on the server's answer.
     */
    public void unsubscribeLiveAVStream(final String roomId, final RongRTCResultUICallBack callBack) {
        this.joinLiveUICallBack = null;
        RongMediaSignalClient.getInstance().quitLive(roomId, new QuitCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed(errorCode);
                }
            }
        });
        releaseAll();
    }

    public RongIMSignalWrapper getIMSignalWrapper() {
        return IMSignalWrapper;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getIMStatus() {
        return this.IMStatus;
    }

    public RongCenterConfig getCenterConfig() {
        return mCenterConfig;
    }

    public RongRTCVideoView createVideoView(Context context) {
        FinLog.v(TAG, "createVideoView");
        return new RongRTCVideoView(context);
    }


    /**
     * Convenience overload that passes height 1 and turns playback on.
     */
    public synchronized void publishMediaStream(String videoPath, int width, final OnSendListener listener) {
        publishMediaStream(videoPath, width, 1, listener, true);
    }

    /**
     * Fails through onSendFailed when the IM client reports NETWORK_UNAVAILABLE. Otherwise any
     * previous sender is released, so there is at most one file sender at a time. The new sender
     * is initialised and given its listener and playback flag before start, so the listener is in
     * place when sending begins.
     */
    public synchronized void publishMediaStream(String videoPath, int width, int height, final OnSendListener listener, boolean isPlayback) {
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (listener != null) {
                listener.onSendFailed();
            }
            return;
        }

        if (mMediaFileSender != null) {
            mMediaFileSender.release();
        }
        mMediaFileSender = new RongRTCMediaFileSender(videoPath);
        mMediaFileSender.init(context, width, height);
        mMediaFileSender.setOnSendListener(listener);
        mMediaFileSender.setPlayback(isPlayback);
        mMediaFileSender.start();
    }

    public interface Callback {

        void onSuccess();

        void onError(int errorCode);
    }
}
