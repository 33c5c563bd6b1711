/*
 * Extends the shared media-parameter setters with options that RongCenterConfig exposes only
 * through its local adapter. These are audio-only mode, tiny stream, auto reconnect, self-signed
 * HTTPS certificates, codec, video profile, orientations, audio scenario and custom camera
 * parameters, plus a reset to defaults. RongCenterConfig.RongLocalConfigAdapter implements it by
 * writing straight into its RongCenterConfig, and resetDefaultValue re-runs that config's default
 * initialisation.
 */
package cn.rongcloud.rtc.config;

import cn.rongcloud.rtc.RongRTCConfig;

import java.util.Map;

public interface IRongConfigLocalAdapter extends IRongConfigAdapter {

    /**
     * 仅音频
     *
     * @param object
     */
    void setAudioOnly(boolean object);
    /**
     * 开启Tiny流
     *
     * @param object
     */
    void setEnableTinyStream(boolean object);

    /**
     * 自动超时重连
     */
    void enableAutoReconnect(boolean enable);

    /**
     * 支持自签名证书
     *
     * @param enable
     */
    void enableHttpsSelfCertificate(boolean enable);

    /**
     * 输入编码
     */
    void setVideoCodecs(RongRTCConfig.RongRTCVideoCodecs rongRTCVideoCodecs);

    /**
     * 输入视频分辨率
     */
    void setVideoProfile(RongRTCConfig.RongRTCVideoProfile rtcVideoProfile);

    /**
     * 设置预览方向
     */
    void setCameraDisplayOrientation(int cameraDisplayOrientation);

    /**
     * orientation for frame
     */
    void setFrameOrientation(int frameOrientation);

    /**
     * 对于渲染和视频编码，设置声音类型
     */
    void setAudioEFCTMode(RongRTCConfig.AudioScenario mode);

    /**
     * user customized camera parameters
     */
    void setCustomizedCameraParameter(Map<String, String> parameters);

    /**
     * 恢复默认值
     */
    void resetDefaultValue();
}
