package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.stream.remote.RongRTCLiveAVInputStream;

/**
 * Receives the result of joining a live session and each remote audio or video stream that
 * arrives. JoinLiveUICallBack reposts all four events to the UI thread.
 */
public interface JoinLiveCallBack {

    /**
     * 加入成功回调
     */
    void onSuccess();

    /**
     * 加入失败回调
     *
     * @param code 错误回调
     */
    void onFailed(RTCErrorCode code);

    /**
     * 视频流回调
     *
     * @param avStream {@link RongRTCLiveAVInputStream}
     */
    void onVideoStreamReceived(RongRTCLiveAVInputStream avStream);

    /**
     * 音频流回调
     *
     * @param avStream {@link RongRTCLiveAVInputStream}
     */
    void onAudioStreamReceived(RongRTCLiveAVInputStream avStream);

}
