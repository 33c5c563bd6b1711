/*
 * Singleton local capture stream that lets the app start, stop and switch the camera, mute local
 * video or the microphone, and control speaker output, passing the device work to
 * RongRTCLocalSourceManager. Camera callbacks update isFrontCamera and apply it as the mirror flag
 * of any attached video view. When a mute changes while in a room, updateRemoteUserInfo sets the
 * matching published stream to DISABLED or NORMAL and sends a modifyResource request. On success
 * it refreshes CenterManager's stored copy of the local streams. Without init(context),
 * getAudioManager yields null: setEnableSpeakerphone then does nothing and changeAudioScenario
 * passes null on.
 */
package cn.rongcloud.rtc.stream.local;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCStartCameraCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.events.ILocalAudioPCMBufferListener;
import cn.rongcloud.rtc.events.ILocalVideoFrameListener;
import cn.rongcloud.rtc.events.IRemoteAudioPCMBufferListener;
import cn.rongcloud.rtc.media.RongMediaSignalClient;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.RongRTCUtils;

import java.util.ArrayList;
import java.util.List;

public class RongRTCCapture extends RongRTCAVOutputStream {
    private static final String TAG = "RongRTCCapture";
    /**
     * Holds the single instance; getInstance creates it on first use and later calls return the
     * same object.
     */
    private static RongRTCCapture rongRTCCapture;
    private Context mContext;
    /**
     * Starts as true and is overwritten by every capture or switch callback; the mirror flag
     * applied to a video view is taken from it.
     */
    private boolean isFrontCamera = true;
    /**
     * Besides recording the video mute, this flag blocks both startCameraCapture overloads: while
     * it is true no capture is created. release resets it to false.
     */
    private boolean isMuteVideo;
    private ILocalAudioPCMBufferListener localAudioPCMBufferListener = null;
    private IRemoteAudioPCMBufferListener remoteAudioPCMBufferListener = null;
    private ILocalVideoFrameListener localVideoFrameListener = null;

    /**
     * Only getInstance can construct this; the stream is always created as VIDEO with the tag
     * "RongCloudRTC".
     */
    private RongRTCCapture() {
        super(MediaType.VIDEO, "RongCloudRTC");
    }

    /**
     * Depends on init having stored a context; returns null before that, and callers must handle
     * the null.
     */
    private AudioManager getAudioManager() {
        if (mContext == null) {
            return null;
        }
        return (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static RongRTCCapture getInstance() {
        if (rongRTCCapture == null) {
            synchronized (RongRTCCapture.class) {
                if (rongRTCCapture == null) {
                    rongRTCCapture = new RongRTCCapture();
                }
            }
        }
        return rongRTCCapture;
    }

    /**
     * 更新房间内本端用户音视频流资源状态
     * <p>
     * 只对已经发布的资源有效
     */
    private void updateRemoteUserInfo(final MediaType mediaType, final String tag, final boolean isMute) {
        // No local user means nothing is published, so the mute is applied locally but no resource
        // update is sent.
        RongRTCLocalUser localUser = CenterManager.getInstance().getLocalUser();
        if (localUser == null) {
            FinLog.e(TAG, "updateRemoteUserInfo. getLocalUser is null, isMute =  " + isMute);
            return;
        }

        List<RongRTCAVOutputStream> localAvStreams = localUser.getLocalAVStreams();
        if (localAvStreams == null) {
            FinLog.e(TAG, "updateRemoteUserInfo.  localAvStreams =  null .");
            return;
        }

        boolean needUpdate = false;
        MediaResourceInfo publishInfo = null;
        List<MediaResourceInfo> unpublishInfoList = new ArrayList<>();
        for (RongRTCAVOutputStream localStream : localAvStreams) {
            // Streams with an empty media URL are treated as unpublished and are left out of both
            // lists, which matches the Javadoc note that only published resources are updated.
            if (TextUtils.isEmpty(localStream.getMediaUrl())) {
                continue;
            }
            // A stream matches only if both media type and tag are equal. Its state is changed
            // before MediaResourceInfo is built, so the request carries the new state.
            if (localStream.getMediaType().equals(mediaType) && localStream.getTag().equals(tag)) {
                needUpdate = true;
                localStream.setResourceState(isMute ? ResourceState.DISABLED : ResourceState.NORMAL);
                publishInfo = new MediaResourceInfo(localStream);
                // The matched stream goes into unpublishInfoList as well as addList. Example: with
                // published audio and video, muting video gives unpublishInfoList two entries
                // (video DISABLED, audio unchanged) and addList one entry (video DISABLED).
                unpublishInfoList.add(publishInfo);
            } else {
                unpublishInfoList.add(new MediaResourceInfo(localStream));
            }
        }

        FinLog.i(TAG, "updateRemoteUserInfo.  needUpdate =  " + needUpdate + " , publishInfo :" + publishInfo);

        // needUpdate and publishInfo are set together, so this only filters out the case where no
        // published stream matched; then no request is sent.
        if (needUpdate && publishInfo != null) {
            List<MediaResourceInfo> addList = new ArrayList<>();
            addList.add(publishInfo);
            RongRTCPubSubClient.getInstance().modifyResource(unpublishInfoList, addList, new RongRTCResultCallBack() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    FinLog.e(TAG, "updateRemoteUserInfo onFailed updateRemoteUserInfo errorCode = " + errorCode.getValue());
                }

                @Override
                public void onSuccess() {
                    FinLog.i(TAG, "updateRemoteUserInfo onSuccess setRTCUserData success ");
                    if (CenterManager.getInstance().getLocalUser() != null) {
                        // Re-reads the local user because it may have gone between sending the
                        // request and this callback.
                        CenterManager.getInstance().changeOldLocalAvStreams(CenterManager.getInstance().getLocalUser().getLocalAvStreams());
                    }
                }
            });
        }
    }

    /**
     * 更改音频场景
     */
    public void changeAudioScenario(RongRTCConfig.AudioScenario audioScenario) {
        // Passes getAudioManager() straight through, so it is null if init has not been called.
        RongRTCLocalSourceManager.getInstance().switchSpeechMusicMode(getAudioManager(), audioScenario);
    }

    public ILocalAudioPCMBufferListener getLocalAudioPCMBufferListener() {
        return localAudioPCMBufferListener;
    }

    public ILocalVideoFrameListener getLocalVideoFrameListener() {
        return localVideoFrameListener;
    }

    public IRemoteAudioPCMBufferListener getRemoteAudioPCMBufferListener() {
        return remoteAudioPCMBufferListener;
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    /**
     * Microphone mute state lives in RongRTCLocalSourceManager, unlike video mute, which is the
     * isMuteVideo field here.
     */
    public boolean isMuteAudio() {
        return RongRTCLocalSourceManager.getInstance().isAudioMute();
    }

    public boolean isMuteVideo() {
        return isMuteVideo;
    }

    /**
     * 关闭扬声器，即控制是否输出所有远端音频流。
     */
    public void muteAllRemoteAudio(boolean mute) {
        FinLog.i(TAG, "muteAllRemoteAudio isMute = " + mute);
        // Controls output of every remote audio stream together; the local microphone is not
        // affected.
        RongRTCLocalSourceManager.getInstance().setSpeakerMute(mute);
    }

    /**
     * Kept for API compatibility; the config passed in is ignored.
     */
    @Deprecated
    public void setRTCConfig(RongRTCConfig config) {
    }

    /**
     * 控制本地视频输入禁用/启用
     * 设置是否采集视频数据
     *
     * @param muteLocalVideo true: 不采集视频数据 / false: 采集视频数据
     */
    public void muteLocalVideo(boolean muteLocalVideo) {
        // The flag is stored before the room checks. Outside a room only the flag changes, but
        // later startCameraCapture calls still read it and skip capture.
        if (muteLocalVideo == this.isMuteVideo) {
            // 状态没变不处理
            return;
        }
        FinLog.i(TAG, "muteLocalVideo  isMute =  " + muteLocalVideo);
        this.isMuteVideo = muteLocalVideo;
        final RongRTCRoom room = CenterManager.getInstance().getRongRTCRoom();
        if (!CenterManager.getInstance().isInRoom()) {
            return;
        }
        if (null == room) {
            return;
        }
        // 通知底层禁用/启用视频
        RongRTCLocalSourceManager.getInstance().muteVideo(muteLocalVideo);
        // On unmute the current track is fetched again from the source manager and re-attached to
        // this stream.
        if (!muteLocalVideo) {
            setRongRTCVideoTrack(RongRTCLocalSourceManager.getInstance().getVideoTrack());
        }
        // Runs after the local mute so the resource state sent matches what the device is doing.
        updateRemoteUserInfo(MediaType.VIDEO, getTag(), muteLocalVideo);
        // 通知信令视频状态变化
        RongMediaSignalClient.getInstance().onResolutionChanged(room.getRoomId());
    }

    /***
     * 控制静音/启用麦克风
     */
    public void muteMicrophone(boolean muteMic) {
        // Compares against the source manager's state, so a repeated call with the same value
        // returns without logging or signalling.
        if (muteMic == RongRTCLocalSourceManager.getInstance().isAudioMute()) {
            //状态没变不处理
            return;
        }
        // The microphone is muted locally even outside a room; being in a room only decides
        // whether the published resource state is also updated.
        RongRTCLocalSourceManager.getInstance().muteAudio(muteMic);
        FinLog.i(TAG, "muteMicrophone isMute =  " + muteMic);
        if (CenterManager.getInstance().isInRoom()) { //判断是否在房间内，在房间内更新资源状态
            updateRemoteUserInfo(MediaType.AUDIO, getTag(), muteMic);
        }
    }

    @Override
    public void release() {
        FinLog.i(TAG, "release()");
        // After the base release, both mutes are cleared so a later session starts with video and
        // microphone enabled.
        super.release();
        isMuteVideo = false;
        RongRTCLocalSourceManager.getInstance().muteAudio(false);
    }

    /**
     * 打开/关闭扬声器
     */
    public void setEnableSpeakerphone(boolean enable) {
        AudioManager audioManager = getAudioManager();
        if (audioManager != null) {
            FinLog.i(TAG, "setEnableSpeakerphone :" + enable);
            audioManager.setSpeakerphoneOn(enable);
        }
    }

    public void setLocalAudioPCMBufferListener(ILocalAudioPCMBufferListener localAudioPCMBufferListener) {
        // Only replaces the listener when it differs; passing null clears it.
        if (this.localAudioPCMBufferListener != localAudioPCMBufferListener) {
            this.localAudioPCMBufferListener = localAudioPCMBufferListener;
        }
    }

    /**
     * 设置本地视频数据回调
     *
     * @param encodeTexture 是否编码可用的Texture，对应videoFrame
     */
    public void setLocalVideoFrameListener(boolean encodeTexture, ILocalVideoFrameListener localVideoFrameListener) {
        FinLog.i(TAG, "setLocalVideoFrameListener isTexture :" + encodeTexture);
        try {
            // Any exception from the config chain is printed and swallowed, so the listener below
            // is still stored.
            CenterManager.getInstance().getCenterConfig().getLocalConfig().enableVideoTextureEnable(encodeTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.localVideoFrameListener != localVideoFrameListener) {
            this.localVideoFrameListener = localVideoFrameListener;
        }
    }

    /**
     * 监听远端数据回调
     */
    public void setRemoteAudioPCMBufferListener(IRemoteAudioPCMBufferListener remoteAudioPCMBufferListener) {
        FinLog.i(TAG, "setRemoteAudioPCMBufferListener listener = " + remoteAudioPCMBufferListener);
        if (this.remoteAudioPCMBufferListener != remoteAudioPCMBufferListener) {
            this.remoteAudioPCMBufferListener = remoteAudioPCMBufferListener;
        }
    }

    @Override
    public void setRongRTCVideoView(RongRTCVideoView rongRTCVideoView) {
        // A null view is ignored, so the previously set view stays attached.
        if (rongRTCVideoView == null) {
            return;
        }
        super.setRongRTCVideoView(rongRTCVideoView);
        // Applies the current camera's mirror state right away, because camera callbacks only
        // update a view that was already set.
        this.rongRTCVideoView.setMirror(this.isFrontCamera);
    }

    /**
     * 启动本端视频流采集
     */
    public void startCameraCapture() {
        FinLog.i(TAG, "startCameraCapture()");
        // Nothing is created while video is muted, and the video track is left as it was.
        if (!isMuteVideo) {
            RongRTCLocalSourceManager.getInstance().createCaptures(new RongRTCLocalSourceManager.CameraSelection() {
                @Override
                public void onDone(boolean isFront) {
                    FinLog.i(TAG, "startCameraCapture() onDone isFront = " + isFront);
                    // In this overload the mirror flag follows the camera facing reported by the
                    // source manager.
                    RongRTCCapture.this.isFrontCamera = isFront;
                    RongRTCVideoView videoView = RongRTCCapture.this.rongRTCVideoView;
                    if (videoView != null) {
                        videoView.setMirror(isFront);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    FinLog.e(TAG, "startCameraCapture() onError " + errorCode);
                }
            });
            // The track is read as soon as createCaptures returns, without waiting for onDone.
            setRongRTCVideoTrack(RongRTCLocalSourceManager.getInstance().getVideoTrack());
        }
    }

    /**
     * 启动本端视频流采集
     * 设置启用的摄像头，是否镜像
     *
     * @param cameraId 摄像头 id
     * @param mirror   true: 镜像   false:非镜像
     * @param callback 采集启动结果回调
     */
    public void startCameraCapture(int cameraId, final boolean mirror, final RongRTCStartCameraCallback callback) {
        FinLog.i(TAG, "startCameraCapture() cameraId : " + cameraId + " , mirror :" + mirror);
        // Stores the camera id in the shared static field before createCaptures runs; it is set
        // even when video is muted and no capture starts.
        RongRTCUtils.cameraId = cameraId;
        if (!isMuteVideo) {
            RongRTCLocalSourceManager.getInstance().createCaptures(new RongRTCLocalSourceManager.CameraSelection() {
                @Override
                public void onDone(boolean isFront) {
                    // Here isFrontCamera takes the caller's mirror value, not the reported facing.
                    // Example: back camera with mirror = true leaves isFrontCamera true, and
                    // callback.onDone receives true.
                    RongRTCCapture.this.isFrontCamera = mirror;
                    if (RongRTCCapture.this.rongRTCVideoView != null) {
                        FinLog.i(TAG, "rtc startCameraCapture onDone mirror :" + mirror);
                        RongRTCCapture.this.rongRTCVideoView.setMirror(mirror);
                    }

                    if (callback != null) {
                        callback.onDone(mirror);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    FinLog.e(TAG, "rtc startCameraCapture onError : " + errorCode);
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                }
            });
            // As in the no-argument overload, the track is attached without waiting for the
            // callback.
            setRongRTCVideoTrack(RongRTCLocalSourceManager.getInstance().getVideoTrack());
        }
    }

    /**
     * 停止本端视频流采集
     */
    public void stopCameraCapture() {
        FinLog.i(TAG, "stopCameraCapture :");
        // Only stops capture; the mute flag and the attached video track stay unchanged.
        RongRTCLocalSourceManager.getInstance().stopCapture();
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Calls the handler overload with null, so results are only logged.
        switchCamera(null);
    }

    /**
     * 切换摄像头
     *
     * @param handler handler监听切换摄像头
     */
    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) {
        FinLog.i(TAG, "switchCamera()");
        RongRTCLocalSourceManager.getInstance().switchCameraInternal(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFront) {
                FinLog.i(TAG, "switchCamera() onCameraSwitchDone()");
                // Updates the facing first, so isFrontCamera is already correct when the caller's
                // handler runs.
                isFrontCamera = isFront;
                RongRTCVideoView videoView = rongRTCVideoView;
                if (videoView != null) {
                    videoView.setMirror(isFront);
                }
                if (handler != null) {
                    handler.onCameraSwitchDone(isFront);
                }
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                FinLog.e(TAG, "onCameraSwitchError() errorDescription: " + errorDescription);
                // Errors are passed to the caller's handler unchanged; camera and mirror state are
                // left as they were.
                if (handler != null) {
                    handler.onCameraSwitchError(errorDescription);
                }
            }
        });
    }

    /**
     * 切换摄像头
     * 设置切换完成后是否启用镜像
     *
     * @param cameraId 摄像头 id
     * @param mirror 是否启用镜像
     * @param handler 监听切换摄像头
     */
    public void switchCamera(int cameraId, final boolean mirror, final CameraVideoCapturer.CameraSwitchHandler handler) {
        FinLog.i(TAG, "switchCamera() cameraId : " + cameraId + " , mirror :" + mirror);
        // Writes the camera id before switchCameraInternal runs, as startCameraCapture does.
        RongRTCUtils.cameraId = cameraId;
        RongRTCLocalSourceManager.getInstance().switchCameraInternal(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFront) {
                FinLog.i(TAG, "onCameraSwitchDone()");
                RongRTCVideoView videoView = rongRTCVideoView;
                // As in startCameraCapture with a camera id, the caller's mirror value replaces
                // the reported facing, and the handler receives mirror rather than isFront.
                isFrontCamera = mirror;
                if (videoView != null) {
                    videoView.setMirror(mirror);
                }
                if (handler != null) {
                    handler.onCameraSwitchDone(mirror);
                }
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                FinLog.e(TAG, "onCameraSwitchError() errorDescription: " + errorDescription);
                if (handler != null) {
                    handler.onCameraSwitchError(errorDescription);
                }
            }
        });
    }
}
