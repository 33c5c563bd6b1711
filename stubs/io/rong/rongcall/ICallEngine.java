// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The media engine the call kit drives (implemented by io.rong.blink.BlinkEngine). Engine-typed
 * settings (RTC config builder, PCM listener, custom stream unpublish) stay on the engine class.
 */
public interface ICallEngine {
    void create(Context context, String appId, ICallEngineListener listener);

    void destroy();

    SurfaceView createRendererView(Context context);

    int joinChannel(String token, String channel, String key, String uid);

    void joinRoomAndPublishResource(String channel);

    int leaveChannel(int reason);

    void enableTinyStream(boolean enable);

    int disableVideo();

    int enableVideo();

    void monitorConnectionEvent(boolean monitor);

    void monitorHeadsetEvent(boolean monitor);

    void monitorBluetoothHeadsetEvent(boolean monitor);

    int muteAllRemoteAudioStreams(boolean mute);

    int muteAllRemoteVideoStreams(boolean mute);

    int muteLocalAudioStream(boolean mute);

    int muteLocalVideoStream(boolean mute);

    int muteRemoteAudioStream(String remoteUserId, boolean mute);

    int muteRemoteVideoStream(String remoteUserId, boolean mute);

    int setRemoteRenderMode(String uid, int renderMode);

    int setLocalRenderMode(int renderMode);

    int setChannelProfile(int profile);

    int setLogFile(String filePath);

    int setLogFilter(int filter);

    int setEnableSpeakerphone(boolean enabled);

    boolean isSpeakerphoneEnabled();

    int setSpeakerphoneVolume(int volume);

    int switchCamera();

    void switchCamera(int cameraSeat, boolean mirror, CameraSwitchCallBack callBack);

    int setVideoProfile(String profile);

    int setVideoBitRate(int minRate, int maxRate);

    void setupLocalVideo(SurfaceView localVideo);

    void setupRemoteVideo(SurfaceView remoteVideo, String uid);

    void setAudioOnly(boolean audioOnly);

    void setCaptureType(boolean isTexture);

    void setMediaCodecConfig(boolean highProfile, boolean hwEncode, boolean hwDecode);

    void setCameraOrientation(int cameraDisplayOrientation, int frameOrientation);

    void startCapture();

    int startPreview();

    void startPreview(int cameraSeat, boolean mirror, StartCameraCallback callback);

    int stopPreview();

    void setUserType(int type);

    int requestNormalUser();

    int requestWhiteBoard();

    int answerUpgradeObserverToNormalUser(String uid, boolean accept);

    void answerDegradeNormalUserToObserver(String uid);

    void setAudioSource(int audioSource);

    int startEchoTest();

    int stopEchoTest();

    int startServerRecording(String roomId);

    int stopServerRecording(String recordId);

    int getServerRecordingStatus();

    int startAudioRecording(String filePath);

    int stopAudioRecording();

    int complain(String callId, String description);

    int rate(String callId, int rating, String description);

    String getCallId();

    int answerHostControlUserDevice(String uid, int mediaType, boolean accept, boolean openCamera);

    int enableAudioVolumeIndication(int interval, int smooth);

    void publishMediaResource(int mediaType, IMediaResourceListener listener);

    void unPublishMediaResource(IMediaResourceListener listener);

    void publishCustomVideoStream(String customTag, publishCallBack callBack);

    int setEnableBeauty(Boolean enableBeauty);

    void setVideoFrameListener(ICallEngineVideoFrameListener videoFrameListener);

    void setLocalAudioPCMBufferListener(cn.rongcloud.rtc.events.ILocalAudioPCMBufferListener listener);

    void unpublishCustomVideoStream(cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream outputStream, cn.rongcloud.rtc.callback.RongRTCResultUICallBack callBack);

    void setRTCConfig(cn.rongcloud.rtc.RongRTCConfig.Builder builder);
}
