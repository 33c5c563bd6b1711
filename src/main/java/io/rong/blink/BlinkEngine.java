/*
 * Adapts the cn.rongcloud.rtc SDK to the ICallEngine interface. The setters only store call
 * settings in fields, and create() folds them into the SDK configuration, registers an event
 * handler built around the caller's listener and initialises local capture, so those setters take
 * effect only when called before create(). joinChannel and joinRoomAndPublishResource join a room
 * and keep it in rtcRoom; unless callUserType is 2 they start the camera and publish the default
 * stream, and joinChannel also subscribes to the streams of remote users already in the room.
 * Remote views handed to setupRemoteVideo before their stream exists wait in videoViewCache until
 * joinChannel attaches them. Status reports reach onConnectionStats and become send and receive
 * loss rates for the listener, while leaveChannel quits on the UI handler under the isLeaving
 * guard.
 */
package io.rong.blink;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.callback.RongRTCStartCameraCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.report.StatusBean;
import cn.rongcloud.rtc.engine.report.StatusReport;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.events.ILocalAudioPCMBufferListener;
import cn.rongcloud.rtc.events.ILocalVideoFrameListener;
import cn.rongcloud.rtc.events.RTCVideoFrame;
import cn.rongcloud.rtc.events.RongRTCStatusReportListener;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCCapture;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.common.RLog;
import io.rong.rongcall.CallVideoFrame;
import io.rong.rongcall.CameraSwitchCallBack;
import io.rong.rongcall.ICallEngine;
import io.rong.rongcall.ICallEngineListener;
import io.rong.rongcall.ICallEngineVideoFrameListener;
import io.rong.rongcall.IMediaResourceListener;
import io.rong.rongcall.StartCameraCallback;
import io.rong.rongcall.publishCallBack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements RongRTCStatusReportListener so registerStatusReport can pass this instance to the
 * room; leaveChannel removes it from the room again.
 */
public class BlinkEngine implements ICallEngine, RongRTCStatusReportListener {
    private final String TAG = "BlinkEngine";
    /**
     * Static, so the values written by the two-argument constructor are shared by every
     * BlinkEngine instance in the process; the no-argument constructor only logs the current
     * value.
     */
    private static String CMP_SERVER_URL_EXTERNAL = "cmp.rtc.example:80";
    private static String SNIFFER_SERVER_URL_EXTERNAL = "cmp.rtc.example:80";
    Context context;
    ICallEngineListener listener;
    /**
     * Set true by the posted leave task once quitRoom has been issued, and reset to false by both
     * join methods and both startPreview overloads; while it is true, further leaveChannel tasks
     * skip the quit.
     */
    boolean isLeaving = false;
    private RongRTCRoom rtcRoom;
    private final static String VD_480x640_15f = "VD_480x640_15f";
    /**
     * Compared against VD_480x640_15f in setCallConfig: only a different name is looked up and
     * applied, so the default profile is never pushed to the builder.
     */
    private String videoProfile = VD_480x640_15f;
    /**
     * Zero means unset: setCallConfig passes each bound to the builder only when it is nonzero, so
     * a rate of exactly 0 cannot be requested here.
     */
    int minRate = 0;
    int maxRate = 0;
    /**
     * Read both by setCallConfig and at registration time in setVideoFrameListener, so
     * setCaptureType must run before either of them to take effect.
     */
    boolean isTexture = true;
    boolean enableBeauty = false;//美颜
    String encryptPath;
    boolean enableEncrypt = false;//加密

    /**
     * Local preview view set by setupLocalVideo; the join and publish paths cast it to
     * RongRTCVideoView, so it must be such a view, for example one from createRendererView.
     */
    private SurfaceView surfaceView = null;

    /**
     * A single wrapper reused for every captured frame passed to the external frame listener, so
     * its contents change on each call.
     */
    private CallVideoFrame mVideoFrame;
    /**
     * Holds the listener's return value for the latest frame; a null result leaves the SDK frame
     * as it was captured.
     */
    private CallVideoFrame tmpCallVideoFrame;
    /**
     * Remote views waiting for their stream, keyed by the uid string given to setupRemoteVideo;
     * written on the UI handler, consumed in joinChannel and cleared by leaveChannel. A second
     * view for the same uid replaces the first.
     */
    private HashMap<String, SurfaceView> videoViewCache = new HashMap<>();
    /**
     * A value of 2 makes both join methods skip camera capture and publishing; any other value
     * captures and publishes.
     */
    private int callUserType = 1;
    /**
     * Passed to onUserJoined for each remote user: 1 when that user has streams at join time, 2
     * otherwise.
     */
    private int remoteUserType = 1;
    /**
     * Unset sentinels: setCallConfig forwards cameraDisplayOrientation only when it is nonzero and
     * frameOrientation only when it is not -1.
     */
    private int cameraDisplayOrientation = 0;
    private int frameOrientation = -1;
    /**
     * 7 is the unset sentinel checked in setCallConfig; any other value is passed to the builder.
     */
    private int mAudioSource = 7;
    /**
     * The three codec flags default to true, and setCallConfig forwards a flag only when it is
     * false, leaving the builder's own setting in place otherwise.
     */
    private boolean highProfile = true;
    private boolean hwEncode = true;
    private boolean hwDecode = true;
    /**
     * Caller-supplied SDK config builder from setRTCConfig; setCallConfig writes the stored
     * settings onto it, so setRTCConfig has to come before create.
     */
    private RongRTCConfig.Builder mBuilder = null;
    /**
     * Substring matched against keys of the video-send status map to pick the main camera stream's
     * loss rate.
     */
    private final static String NORMAL_VIDEO_STREAM = "RongCloudRTC_video";

    /**
     * Kept across reports: when a report has no matching video send entry, the previous value is
     * sent again.
     */
    int lossRate = 0;

    /**
     * Runs after a subscription succeeds, to report streams that the remote user had already
     * disabled: a disabled video stream triggers onUserMuteVideo and a disabled audio stream
     * triggers onUserMuteAudio, each with the boolean shown. Streams with a missing state or type
     * are skipped, and so is every stream when no listener is set; a null user or an empty user id
     * stops before the loop.
     */
    private void modifyResource(RongRTCRemoteUser rongRTCRemoteUser, List<RongRTCAVInputStream> inputStreamList) {
        if (rongRTCRemoteUser == null || TextUtils.isEmpty(rongRTCRemoteUser.getUserId())) {
            RLog.e(TAG, "joinRoom. Replacement message. error .");
            return;
        }
        for (RongRTCStream stream : inputStreamList) {
            if (stream == null || stream.getResourceState() == null || stream.getMediaType() == null || listener == null) {
                continue;
            }
            if (stream.getMediaType() == MediaType.VIDEO && stream.getResourceState() == ResourceState.DISABLED) {
                RLog.i(TAG, "joinRoom Replacement message.onUserMuteVideo .. userid :" + rongRTCRemoteUser.getUserId());
                listener.onUserMuteVideo(rongRTCRemoteUser.getUserId(), false);
                continue;
            }
            if (stream.getMediaType() == MediaType.AUDIO && stream.getResourceState() == ResourceState.DISABLED) {
                RLog.i(TAG, "joinRoom Replacement message.onUserMuteAudio .. userid :" + rongRTCRemoteUser.getUserId());
                listener.onUserMuteAudio(rongRTCRemoteUser.getUserId(), true);
            }
        }
    }

    /**
     * Does nothing until a room has been joined; both join success callbacks call it after setting
     * rtcRoom, so status reports only start inside a room.
     */
    private void registerStatusReport() {
        if (rtcRoom != null) {
            rtcRoom.registerStatusReportListener(this);
        }
    }

    @Override
    public void enableTinyStream(boolean enable) {

    }

    /**
     * Copies each field that differs from its default onto the builder, so the SDK defaults stay
     * in force for settings that were never touched. Example: after setVideoBitRate(200, 0), only
     * setMinRate(200) is called. Tiny stream and auto reconnect are switched off on every call,
     * whatever the fields hold. Any exception is printed and swallowed, and the settings after the
     * failing step are then not applied.
     */
    private void setCallConfig() {
        try {
            RongRTCConfig.Builder mBuilder = this.mBuilder;
            if (mBuilder == null) {
                mBuilder = new RongRTCConfig.Builder();
            }
            if (!videoProfile.equals(VD_480x640_15f)) {
                RongRTCConfig.RongRTCVideoProfile videoProfile2 = RongRTCConfig.RongRTCVideoProfile.getRongRTCVideoProfile(videoProfile);
                FinLog.i(TAG, "setVideoParamter profile :" + videoProfile + " , rongRTCVideoProfile :" + videoProfile2.name() + " , minRate :" + minRate + " , maxRate :" + maxRate);
                mBuilder.setVideoProfile(videoProfile2);
            }
            if (minRate != 0) {
                mBuilder.setMinRate(minRate);
            }
            if (maxRate != 0) {
                mBuilder.setMaxRate(maxRate);
            }
            if (frameOrientation != -1) {
                mBuilder.setFrameOrientation(frameOrientation);
            }
            if (cameraDisplayOrientation != 0) {
                mBuilder.setCameraDisplayOrientation(cameraDisplayOrientation);
            }
            if (!hwEncode) {
                mBuilder.enableHardWareEncode(hwEncode);
            }
            if (!hwDecode) {
                mBuilder.enableHardWareDecode(hwDecode);
            }
            if (!highProfile) {
                mBuilder.enableHardWareEncodeHighProfile(highProfile);
            }
            if(!isTexture){
                mBuilder.enableVideoTexture(isTexture);
            }

            if (mAudioSource != 7) {
                mBuilder.setAudioSource(mAudioSource);
            }
            mBuilder.enableTinyStream(false);
            mBuilder.enableAutoReconnect(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the static server addresses for the whole process; the no-argument constructor
     * keeps whatever values are currently stored.
     */
    public BlinkEngine(String cmp, String sniffer) {
        CMP_SERVER_URL_EXTERNAL = cmp;
        SNIFFER_SERVER_URL_EXTERNAL = sniffer;
        FinLog.d(TAG, "BlinkEngine int : set cmp--->" + CMP_SERVER_URL_EXTERNAL);
    }

    public BlinkEngine() {
        FinLog.d(TAG, "BlinkEngine int : Default cmp--->" + CMP_SERVER_URL_EXTERNAL);
    }

    /**
     * Must run before joining. It keeps the context needed by publishCustomVideoStream, applies
     * the stored settings through setCallConfig, registers a new RongRTCEventHandler wrapping the
     * listener with CenterManager, and initialises the local source manager with CenterManager's
     * config. Calling it again creates and registers another handler.
     */
    @Override
    public void create(Context context, String appId, ICallEngineListener iCallEngineListener) {
        this.context = context;
        this.listener = iCallEngineListener;
        setCallConfig();
        RongRTCEventHandler handler = new RongRTCEventHandler(iCallEngineListener);
        CenterManager.getInstance().registerEventsListener(handler);
        RongRTCLocalSourceManager.getInstance().init(context, CenterManager.getInstance().getCenterConfig());

    }

    @Override
    public SurfaceView createRendererView(Context context) {
        // Views created here are RongRTCVideoView instances, the type that setupLocalVideo,
        // setupRemoteVideo and the join paths cast to.
        return RongRTCEngine.getInstance().createVideoView(context);
    }


    @Override
    public int disableVideo() {
        // Both video toggles go through muteLocalVideoStream and report 0.
        muteLocalVideoStream(true);
        return 0;
    }

    @Override
    public int enableVideo() {
        muteLocalVideoStream(false);
        return 0;
    }

    /**
     * Returns 0 as soon as the join request is issued; the outcome arrives later in the UI
     * callback, which reports onJoinChannelSuccess or onError(0). On success it attaches the local
     * view to the local video streams, publishes unless callUserType is 2, and then walks the
     * users already in the room to attach cached views, announce non-default streams and
     * subscribe.
     */
    @Override
    public int joinChannel(String token, String channel, String key, String uid) {
        // Only re-stores and logs the current audio source; the value that reaches the SDK was
        // fixed by setCallConfig during create.
        setAudioSource(mAudioSource);
        RongRTCEngine.getInstance().joinRoom(channel, new JoinRoomUICallBack() {
            @Override
            protected void onUiSuccess(RongRTCRoom room) {
                // Stored before registerStatusReport because that method reads rtcRoom.
                rtcRoom = room;
                registerStatusReport();
                if (callUserType != 2) {
                    //启动相机采集
                    RongRTCCapture.getInstance().startCameraCapture();
                    //初始化本端视图并配置属性
                    RongRTCLocalUser rongRTCLocalUser = room.getLocalUser();

                    //设置资源属性（本地为设置本地视图）
                    if (surfaceView != null) {
                        // Attaches the preview to each local video stream before publishing;
                        // skipped when setupLocalVideo has not supplied a view.
                        for (RongRTCAVOutputStream localStream : rongRTCLocalUser.getLocalAVStreams()) {
                            if (localStream.getMediaType() == MediaType.VIDEO) {
                                localStream.setRongRTCVideoView((RongRTCVideoView) surfaceView);
                            }
                        }
                    }
                    // The publish result is only logged here; joinRoomAndPublishResource is the
                    // variant that passes it to the listener.
                    rongRTCLocalUser.publishDefaultAVStream(new RongRTCResultUICallBack() {
                        @Override
                        public void onUiSuccess() {
                            RLog.d(TAG, "publishDefaultAVStream  onUiSuccess");
                        }

                        @Override
                        public void onUiFailed(RTCErrorCode rtcErrorCode) {
                            RLog.d(TAG, "publishDefaultAVStream  onUiFailed errorCode ：" + rtcErrorCode);
                        }
                    });
                }
                // Covers only the users present when the join succeeds; users who arrive later are
                // not handled in this callback.
                Iterator<Map.Entry<String, RongRTCRemoteUser>> it = room.getRemoteUsers().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, RongRTCRemoteUser> entry = it.next();
                    RongRTCRemoteUser mRongRTCRemoteUser = entry.getValue();
                    for (RongRTCAVInputStream rongRTCRemoteStream : mRongRTCRemoteUser.getRemoteAVStreams()) {
                        // The cached view is looked up by the stream's user id and tag. It is
                        // removed once attached to a video stream, so each cached view is used for
                        // one stream only.
                        String cacheKey = null;
                        // Takes the first cache key whose parsed user id and parsed tag both equal
                        // the stream's; when several keys match, map iteration order decides.
                        for (String key : videoViewCache.keySet()) {
                            if (TextUtils.equals(Utils.parseUserId(key), rongRTCRemoteStream.getUserId())
                                    && TextUtils.equals(Utils.parseTag(key), rongRTCRemoteStream.getTag())) {
                                cacheKey = key;
                                break;
                            }
                        }
                        SurfaceView surfaceView = cacheKey == null ? null : videoViewCache.get(cacheKey);
                        // A matching key stays in the cache when this stream is audio, so a later
                        // video stream of the same user and tag can still claim it.
                        if (surfaceView != null && rongRTCRemoteStream.getMediaType() == MediaType.VIDEO) {
                            rongRTCRemoteStream.setRongRTCVideoView((RongRTCVideoView) surfaceView);
                            videoViewCache.remove(cacheKey);
                        }

                        // Streams tagged RongCloudRTC are not announced through
                        // onRemoteUserPublishStream; every other tag is announced, with the
                        // stream's media id.
                        if (!TextUtils.equals("RongCloudRTC", rongRTCRemoteStream.getTag())) {
                            if (listener != null) {
                                listener.onRemoteUserPublishStream(rongRTCRemoteStream.getUserId(), rongRTCRemoteStream.getMediaId(), rongRTCRemoteStream.getTag());
                            }
                        }

                    }
                    // Marks each remote stream with simulcast "1" and then subscribes to the whole
                    // list in one request; a user with a null or empty list is reported as type 2
                    // without a subscription.
                    if (mRongRTCRemoteUser.getRemoteAVStreams() != null && mRongRTCRemoteUser.getRemoteAVStreams().size() > 0) {
                        for (int i = 0; i < mRongRTCRemoteUser.getRemoteAVStreams().size(); i++) {
                            mRongRTCRemoteUser.getRemoteAVStreams().get(i).setSimulcast("1");
                        }
                        remoteUserType = 1;
                        mRongRTCRemoteUser.subscribeAVStream(mRongRTCRemoteUser.getRemoteAVStreams(), new RongRTCResultUICallBack() {
                            @Override
                            public void onUiSuccess() {
                                RLog.d(TAG, "joinRoom Subscribe onUiSuccess!");
                                // Runs after the subscription so that streams the user had already
                                // disabled are reported as muted.
                                modifyResource(mRongRTCRemoteUser, mRongRTCRemoteUser.getRemoteAVStreams());
                            }

                            @Override
                            public void onUiFailed(RTCErrorCode rtcErrorCode) {
                                RLog.d(TAG, "joinRoom Subscribe onUiFailed errorCode ：" + rtcErrorCode);
                            }
                        });
                    } else {
                        remoteUserType = 2;
                    }
                    listener.onUserJoined(entry.getValue().getUserId(), remoteUserType, remoteUserType);
                }
                if (listener != null) {
                    // Sent after every existing user has been processed, so the onUserJoined calls
                    // come first; subscription results may still arrive afterwards.
                    listener.onJoinChannelSuccess(channel, null, 0);
                }
            }

            @Override
            protected void onUiFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onError(0);
                }
            }
        });
        // Cleared right after the join request is issued, so a leaveChannel called after this
        // point will run its quit.
        isLeaving = false;
        return 0;
    }

    /**
     * 加入房间并发布流
     */
    @Override
    public void joinRoomAndPublishResource(String channel) {
        // Unlike joinChannel, the outcome reaches the listener: sendinInvite on success,
        // onError(0) when publishing fails, and onError(100) when the join itself fails. Remote
        // users already in the room are not subscribed here.
        setAudioSource(mAudioSource);
        RongRTCEngine.getInstance().joinRoom(channel, new JoinRoomUICallBack() {
            @Override
            protected void onUiSuccess(RongRTCRoom room) {
                rtcRoom = room;
                registerStatusReport();
                FinLog.d(TAG, "joinRoomAndPublishResource-onUiSuccess(). callUserType : " + callUserType);
                if (callUserType != 2) {
                    //启动相机采集
                    RongRTCCapture.getInstance().startCameraCapture();
                    //初始化本端视图并配置属性
                    RongRTCLocalUser rongRTCLocalUser = room.getLocalUser();
                    //设置资源属性（本地为设置本地视图）
                    if (surfaceView != null) {
                        for (RongRTCAVOutputStream localStream : rongRTCLocalUser.getLocalAVStreams()) {
                            if (localStream.getMediaType() == MediaType.VIDEO) {
                                localStream.setRongRTCVideoView((RongRTCVideoView) surfaceView);
                                // Sets the video stream to NORMAL together with the view, so it is
                                // published as enabled even if it was marked DISABLED before.
                                localStream.setResourceState(ResourceState.NORMAL);
                            }
                        }
                    }
                    rongRTCLocalUser.publishDefaultAVStream(new RongRTCResultUICallBack() {
                        @Override
                        public void onUiSuccess() {
                            FinLog.d(TAG, "publishDefaultAVStream  onUiSuccess");
                            if (listener != null) {
                                listener.sendinInvite();
                            }
                        }

                        @Override
                        public void onUiFailed(RTCErrorCode rtcErrorCode) {
                            FinLog.e(TAG, "publishDefaultAVStream  onUiFailed errorCode ：" + rtcErrorCode);
                            if (listener != null) {
                                listener.onError(0);
                            }
                        }
                    });
                } else {
                    // With callUserType 2 nothing is published, and sendinInvite is signalled
                    // straight after the join.
                    if (listener != null) {
                        listener.sendinInvite();
                    }
                }
            }

            @Override
            protected void onUiFailed(RTCErrorCode rtcErrorCode) {
                FinLog.e(TAG, "joinRoom  onUiFailed errorCode ：" + rtcErrorCode);
                if (listener != null) {
                    listener.onError(100);
                }
            }
        });
        isLeaving = false;
    }

    /**
     * Clearing the cache and removing the status listener happen at once on the calling thread,
     * while the quit itself is posted to the UI handler. onLeaveChannel(reason) fires on both
     * success and failure of quitRoom. The posted task quits only when isLeaving is false, so
     * repeated calls made before the next join or preview lead to a single quit.
     */
    @Override
    public int leaveChannel(final int reason) {
        if (videoViewCache != null) {
            videoViewCache.clear();
        }
        if (rtcRoom != null) {
            rtcRoom.unregisterStatusReportListener(this);
        }
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!isLeaving) {
                    // The room id is read from CenterManager's current room rather than from
                    // rtcRoom.
                    String roomId = "";
                    if (CenterManager.getInstance().getRongRTCRoom() != null) {
                        roomId = CenterManager.getInstance().getRongRTCRoom().getRoomId();
                    }
                    //释放本地采集
                    RongRTCCapture.getInstance().release();
                    RongRTCEngine.getInstance().quitRoom(roomId, new RongRTCResultUICallBack() {
                        @Override
                        public void onUiSuccess() {
                            FinLog.i("RongCallManager", "quitRoom onUiSuccess.");
                            if (listener != null) {
                                listener.onLeaveChannel(reason);
                            }
                        }

                        @Override
                        public void onUiFailed(RTCErrorCode code) {
                            FinLog.e("RongCallManager", "quitRoom onUiFailed : " + code.getValue());
                            if (listener != null) {
                                listener.onLeaveChannel(reason);
                            }
                        }
                    });
                    // Set right after the request is issued rather than in its callbacks, so a
                    // second leave task posted meanwhile is skipped while the first quit is still
                    // in flight.
                    isLeaving = true;
                }
            }
        });
        return 0;
    }

    @Override
    public void monitorConnectionEvent(boolean monitor) {

    }

    @Override
    public void monitorHeadsetEvent(boolean monitor) {

    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean monitor) {

    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        // Mutes the capturer's microphone directly, with no check on rtcRoom.
        RongRTCCapture.getInstance().muteMicrophone(mute);
        return 0;
    }


    @Override
    public int muteLocalVideoStream(boolean mute) {
        RongRTCCapture.getInstance().muteLocalVideo(mute);
        return 0;
    }


    @Override
    public int muteRemoteAudioStream(String remoteUserId, boolean mute) {

        return 0;
    }

    @Override
    public int muteRemoteVideoStream(String remoteUserId, boolean mute) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(String uid, int renderMode) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public int setLogFile(String filePath) {
        return 0;
    }

    @Override
    public int setLogFilter(int filter) {
        return 0;
    }

    @Override
    public void onAudioReceivedLevel(HashMap<String, String> hashMap) {
        // Forwards the SDK's map of audio levels per user to the listener unchanged;
        // onAudioInputLevel below does the same for the local level.
        listener.onAudioLevelReceive(hashMap);
    }

    @Override
    public void onAudioInputLevel(String audioInputLevel) {
        listener.onAudioLevelSend(audioInputLevel);
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        // Goes straight to the capturer; the setting is not stored in this class.
        RongRTCCapture.getInstance().setEnableSpeakerphone(enabled);
        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return false;
    }

    @Override
    public int setSpeakerphoneVolume(int volume) {
        return 0;
    }

    @Override
    public int switchCamera() {
        RongRTCCapture.getInstance().switchCamera();
        return 0;
    }

    @Override
    public int setVideoProfile(String profile) {
        // Stored only; it reaches the SDK through setCallConfig, so it must be set before create.
        this.videoProfile = profile;
        return 0;
    }

    @Override
    public int setVideoBitRate(int minRate, int maxRate) {
        this.minRate = minRate;
        this.maxRate = maxRate;
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setupLocalVideo(SurfaceView localVideo) {
        this.surfaceView = localVideo;
        if (surfaceView != null) {
            //设置本地视图
            RongRTCCapture.getInstance().setRongRTCVideoView((RongRTCVideoView) localVideo);
        }
    }

    @Override
    public void setupRemoteVideo(SurfaceView remoteVideo, final String uid) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                RongRTCRoom room = CenterManager.getInstance().getRongRTCRoom();
                if (room != null) {
                    String remoteId = Utils.parseUserId(uid);
                    String tag = Utils.parseTag(uid);
                    RongRTCRemoteUser remoteUser = room.getRemoteUser(remoteId);
                    if (remoteUser != null) {
                        for (RongRTCAVInputStream rongRTCRemoteStream : remoteUser.getRemoteAVStreams()) {
                            if (rongRTCRemoteStream.getMediaType() == MediaType.VIDEO && TextUtils.equals(rongRTCRemoteStream.getTag(), tag)) {
                                rongRTCRemoteStream.setRongRTCVideoView((RongRTCVideoView) remoteVideo);
                                // Returning here ends the task at the first matching video stream,
                                // so only one stream receives this view.
                                return;
                            }
                        }

                    } else {
                        videoViewCache.put(uid, remoteVideo);
                    }

                } else {
                    videoViewCache.put(uid, remoteVideo);
                }
            }
        });

    }

    @Override
    public void setAudioOnly(boolean audioOnly) {
        //关闭视频采集
        RongRTCCapture.getInstance().muteLocalVideo(audioOnly);
    }

    @Override
    public void setCaptureType(boolean isTexture) {
        this.isTexture = isTexture;
    }

    @Override
    public void setMediaCodecConfig(boolean highProfile, boolean hwEncode, boolean hwDecode) {
        this.highProfile = highProfile;
        this.hwEncode = hwEncode;
        this.hwDecode = hwDecode;
    }

    @Override
    public void setCameraOrientation(int cameraDisplayOrientation, int frameOrientation) {
        this.cameraDisplayOrientation = cameraDisplayOrientation;
        this.frameOrientation = frameOrientation;
    }

    @Override
    public void startCapture() {
        RongRTCLocalSourceManager.getInstance().startCapture();
    }

    @Override
    public int startPreview() {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                isLeaving = false;
                //启动 Android 相机采集
                RongRTCCapture.getInstance().startCameraCapture();
                RongRTCLocalSourceManager.getInstance().startCapture();
            }
        });
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    @Override
    public void setUserType(int type) {
        this.callUserType = type;
    }

    @Override
    public int requestNormalUser() {
        return 0;
    }

    @Override
    public int requestWhiteBoard() {
        return 0;
    }

    @Override
    public int answerUpgradeObserverToNormalUser(String uid, boolean accept) {
        return 0;
    }

    @Override
    public void answerDegradeNormalUserToObserver(String uid) {

    }

    @Override
    public void setAudioSource(int audioSource) {
        this.mAudioSource = audioSource;
        FinLog.i(TAG, "setAudioSource . mAudioSource :" + mAudioSource);
    }

    @Override
    public int startEchoTest() {
        return 0;
    }

    @Override
    public int stopEchoTest() {
        return 0;
    }

    @Override
    public int startServerRecording(String roomId) {
        return 0;
    }

    @Override
    public int stopServerRecording(String recordId) {
        return 0;
    }

    @Override
    public int getServerRecordingStatus() {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath) {
        CenterManager.getInstance().startAudioRecording(filePath);
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        CenterManager.getInstance().stopAudioRecording();
        return 0;
    }

    @Override
    public int complain(String callId, String description) {
        return 0;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return 0;
    }

    @Override
    public String getCallId() {
        return null;
    }

    @Override
    public int answerHostControlUserDevice(String uid, int mediaType, boolean accept, boolean openCamera) {
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        return 0;
    }

    @Override
    public void setLocalAudioPCMBufferListener(ILocalAudioPCMBufferListener iLocalAudioPCMBufferListener) {
        RongRTCCapture.getInstance().setLocalAudioPCMBufferListener(iLocalAudioPCMBufferListener);
    }

    @Override
    public void onConnectionStats(StatusReport report) {
        if (report != null && listener != null) {
            // Picks the loss rate of the video send entry whose key contains NORMAL_VIDEO_STREAM;
            // with several such keys, the last one iterated wins, and the value is truncated to
            // int.
            for (Map.Entry<String, StatusBean> statusBeanEntry : report.statusVideoSends.entrySet()) {
                if(statusBeanEntry.getKey().contains(NORMAL_VIDEO_STREAM)){
                    lossRate = (int) statusBeanEntry.getValue().packetLostRate;
                }
            }
            //视频丢包率为 100 时，采用音频丢包率
            if(lossRate == 100){
                // When video loss is 100, the last audio send entry iterated supplies the rate:
                // with video at 100 and one audio send at 3.7, 3 is reported. With no audio send
                // entries, the value stays 100.
                for (StatusBean statusBean : report.statusAudioSends.values()) {
                    lossRate = (int) statusBean.packetLostRate;
                }
            }
            listener.onNetworkSendLost(lossRate, report.rtt);

            // For each received video stream, a loss of 100 is replaced by the loss of the audio
            // receive entry with the same uid, if there is one: with video at 100 and that user's
            // audio at 12, 12 is reported for that uid, and with no matching audio entry, 100 is
            // reported.
            for (Map.Entry<String, StatusBean> statusBeanEntry : report.statusVideoRcvs.entrySet()) {
                int packetLostRate = (int) statusBeanEntry.getValue().packetLostRate;
                if (packetLostRate == 100) {
                    StatusBean value = null;
                    for (Map.Entry<String, StatusBean> statusBeanAudioRcv : report.statusAudioRcvs.entrySet()) {
                        StatusBean audioValue = statusBeanAudioRcv.getValue();
                        if (TextUtils.equals(audioValue.uid, statusBeanEntry.getValue().uid)) {
                            value = audioValue;
                            break;
                        }
                    }
                    if (value != null) {
                        packetLostRate = (int) value.packetLostRate;
                    }
                }
                listener.onNetworkReceiveLost(statusBeanEntry.getValue().uid, packetLostRate);
            }
        }
    }

    private void setBeautyEnable(boolean enableBeauty) {
    }

    @Override
    public void publishMediaResource(int meidaType, IMediaResourceListener listener) {
        RLog.i(TAG, "publishMediaResource mediaType :" + meidaType);
        RongRTCRoom room = CenterManager.getInstance().getRongRTCRoom();
        if (room != null && room.getLocalUser() != null) {
            RongRTCLocalUser rongRTCLocalUser = room.getLocalUser();
            if (meidaType == 2) {
                //设置资源属性
                if (surfaceView != null) {
                    for (RongRTCAVOutputStream localStream : rongRTCLocalUser.getLocalAVStreams()) {
                        if (localStream.getMediaType() == MediaType.VIDEO) {
                            localStream.setRongRTCVideoView((RongRTCVideoView) surfaceView);
                            localStream.setResourceState(ResourceState.NORMAL);
                        }
                    }
                }
            } else if (meidaType == 1) {//1.仅语音
                //设置资源属性
                for (RongRTCAVOutputStream localStream : rongRTCLocalUser.getLocalAVStreams()) {
                    if (localStream.getMediaType() == MediaType.VIDEO) {
                        localStream.setResourceState(ResourceState.DISABLED);
                    }
                }
            }
            rongRTCLocalUser.publishDefaultAVStream(new RongRTCResultUICallBack() {
                @Override
                public void onUiSuccess() {
                    RLog.d(TAG, "requestNormalUser publishDefaultAVStream  onUiSuccess");
                    if (listener != null) {
                        listener.onUiSuccess();
                    }
                }

                @Override
                public void onUiFailed(RTCErrorCode rtcErrorCode) {
                    RLog.d(TAG, "requestNormalUser publishDefaultAVStream  onUiFailed errorCode ：" + rtcErrorCode);
                    if (listener != null) {
                        // The failure is reported as the reason text from gerReason, not as the
                        // error code object.
                        listener.onUiFailed(rtcErrorCode.gerReason());
                    }
                }
            });
        }
    }

    @Override
    public void unPublishMediaResource(final IMediaResourceListener listener) {
        if (CenterManager.getInstance().getRongRTCRoom() != null && CenterManager.getInstance().getRongRTCRoom().getLocalUser() != null) {
            RongRTCLocalUser rongRTCLocalUser = CenterManager.getInstance().getRongRTCRoom().getLocalUser();
            rongRTCLocalUser.unpublishDefaultAVStream(new RongRTCResultUICallBack() {
                @Override
                public void onUiSuccess() {
                    if (listener != null) {
                        listener.onUiSuccess();
                    }
                }

                @Override
                public void onUiFailed(RTCErrorCode rtcErrorCode) {
                    if (listener != null) {
                        listener.onUiFailed(rtcErrorCode.gerReason());
                    }
                }
            });
        }
    }

    @Override
    public void publishCustomVideoStream(final String customTag, final publishCallBack callBack) {
        if (context == null) {
            FinLog.e(TAG, "publishCustomVideoStream error.Context=null.");
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.UnknownError);
            }
            return;
        }

        final RongRTCAVOutputStream outputStream = new RongRTCAVOutputStream(MediaType.VIDEO, customTag);
        RongRTCLocalUser localUser = CenterManager.getInstance().getLocalUser();
        if (localUser == null) {
            FinLog.e(TAG, "init publishCustomVideoStream. localUser =null.");
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.UnknownError);
            }
            return;
        }
        localUser.publishAVStream(outputStream, new RongRTCResultUICallBack() {
            @Override
            public void onUiSuccess() {
                CenterManager.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // View creation and track binding sit inside this null check, so they run
                        // only when a callBack was given.
                        if (callBack != null) {
                            // 创建 View
                            RongRTCVideoView videoView = RongRTCEngine.getInstance().createVideoView(context);
                            // 设置视频流渲染 View
                            outputStream.setRongRTCVideoView(videoView);
                            // The track comes from the local source manager for this output stream
                            // and is bound before onSuccess, so the caller gets a stream that has
                            // both its view and its track set.
                            outputStream.setRongRTCVideoTrack(RongRTCLocalSourceManager.getInstance().getCustomVideoTrack(outputStream));
                            FinLog.i(TAG, "PublishCustomVideoStream onUiSuccess.  outputStream : " + outputStream + " , videoView : " + videoView);
                            callBack.onSuccess(outputStream, videoView);
                        }
                    }
                });
            }

            @Override
            public void onUiFailed(RTCErrorCode rtcErrorCode) {
                // 发布失败的回调处理
                FinLog.i(TAG, "PublishCustomVideoStream RTCErrorCode :" + rtcErrorCode.gerReason());
                if (callBack != null) {
                    callBack.onFailed(rtcErrorCode);
                }
            }
        });
    }

    @Override
    public void unpublishCustomVideoStream(final RongRTCAVOutputStream outputStream, final RongRTCResultUICallBack callBack) {
        if (outputStream == null) {
            FinLog.e(TAG, "unpublishCustomVideoStream outputStream =null;");
            return;
        }
        RongRTCLocalUser localUser = CenterManager.getInstance().getLocalUser();
        if (localUser != null) {
            // 取消发布视频流
            localUser.unpublishAVStream(outputStream, callBack);
        }
    }

    @Override
    public void startPreview(final int cameraSeat, final boolean mirror, final StartCameraCallback callback) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                isLeaving = false;
                //启动 Android 相机采集
                RongRTCCapture.getInstance().startCameraCapture(cameraSeat, mirror, new RongRTCStartCameraCallback() {
                    @Override
                    public void onDone(boolean isSuccess) {
                        if (callback != null) {
                            callback.onDone(isSuccess);
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        if (callback != null) {
                            callback.onError(statusCode);
                        }
                    }
                });
                RongRTCLocalSourceManager.getInstance().startCapture();
            }
        });
    }

    @Override
    public void switchCamera(int cameraSeat, final boolean mirror, final CameraSwitchCallBack callBack) {
        RongRTCCapture.getInstance().switchCamera(cameraSeat, mirror, new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                if (callBack != null) {
                    callBack.onCameraSwitchDone(isFrontCamera);
                }
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                if (callBack != null) {
                    callBack.onCameraSwitchError(errorDescription);
                }
            }
        });
    }
    @Override
    public void setRTCConfig(RongRTCConfig.Builder builder) {
        this.mBuilder = builder;
    }

    @Override
    public int setEnableBeauty(final Boolean enableBeauty) {
        this.enableBeauty = enableBeauty;
        return 0;
    }

    @Override
    public void setVideoFrameListener(final ICallEngineVideoFrameListener videoFrameListener) {
        if (videoFrameListener == null) {
            RongRTCCapture.getInstance().setLocalVideoFrameListener(true, null);
            return;
        }
        FinLog.d(TAG, "setVideoFrameListener isTexture : " + isTexture);
        RongRTCCapture.getInstance().setLocalVideoFrameListener(isTexture, new ILocalVideoFrameListener() {
            @Override
            public RTCVideoFrame processVideoFrame(RTCVideoFrame rtcVideoFrame) {
                if (mVideoFrame == null) {
                    mVideoFrame = new CallVideoFrame();
                }
                // The capture type flag chooses the payload: true carries an OES texture id and
                // false carries raw data. Only the chosen one is copied, so the other keeps its
                // value from an earlier frame.
                if (rtcVideoFrame.getCurrentCaptureDataType()) {
                    mVideoFrame.setOesTextureId(rtcVideoFrame.getTextureId());
                } else {
                    mVideoFrame.setData(rtcVideoFrame.getData());
                }
                mVideoFrame.setTimestamp(rtcVideoFrame.getTimestamp());
                mVideoFrame.setRotation(rtcVideoFrame.getRotation());
                mVideoFrame.setHeight(rtcVideoFrame.getHeight());
                mVideoFrame.setWidth(rtcVideoFrame.getWidth());

                tmpCallVideoFrame = videoFrameListener.processVideoFrame(mVideoFrame);//修改该对象返回

                if (tmpCallVideoFrame != null) {
                    // The copy-back follows the returned frame's own type flag, which can differ
                    // from the captured frame's flag.
                    if (tmpCallVideoFrame.getCurrentCaptureDataType()) {
                        rtcVideoFrame.setTextureId(tmpCallVideoFrame.getOesTextureId());
                    } else {
                        rtcVideoFrame.setData(tmpCallVideoFrame.getData());
                    }
                    rtcVideoFrame.setTimestamp(tmpCallVideoFrame.getTimestamp());
                    rtcVideoFrame.setRotation(tmpCallVideoFrame.getRotation());
                    rtcVideoFrame.setHeight(tmpCallVideoFrame.getHeight());
                    rtcVideoFrame.setWidth(tmpCallVideoFrame.getWidth());
                }

                // The same SDK frame object is returned in every case, whether it was modified or
                // left as captured.
                return rtcVideoFrame;
            }
        });
    }

}
