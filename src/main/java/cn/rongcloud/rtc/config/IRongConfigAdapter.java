package cn.rongcloud.rtc.config;

import cn.rongcloud.rtc.RongRTCConfig;

/**
 * Setters shared by the local and the server adapter. In RongCenterConfig the local adapter stores
 * each value with setLocalValue on the matching inherited setting, with no range or null check. A
 * value outside a documented range, such as a pre-amplifier level above 10, is stored as given.
 * These adapters only write settings; reading them back goes through the config object, whose
 * getValue result is what the config's own output reports.
 */
public interface IRongConfigAdapter {

    /**
     * 输入最小码率
     *
     * @param minRate 最小码率,单位kbps
     */
    void setMinRate(int minRate);

    /**
     * 输入最大码率
     *
     * @param maxRate 最大码率,单位kbps
     */
    void setMaxRate(int maxRate);

    /**
     * 输入视频宽度
     *
     * @param videoWidth 视频宽度,单位像素
     */
    void setVideoWidth(int videoWidth);

    /**
     * 输入视频高度
     *
     * @param videoHeight 视频高度,单位像素
     */
    void setVideoHeight(int videoHeight);

    /**
     * 输入视频采样率
     *
     * @param videoFps 视频帧率
     */
    void setVideoFPS(int videoFps);

    /**
     * 输入音频采样率
     *
     * @param audioSampleRate 音频采样率
     */
    void setAudioSampleRate(int audioSampleRate);

    /**
     * 输入音频带宽
     *
     * @param audioBitRate 音频带宽
     */
    void setAudioBitrate(int audioBitRate);

    /**
     * 是否开启自动增益控制
     *
     * @param enable
     */
    void enableAGCControl(boolean enable);

    /**
     * 输入AGC targetdbov
     *
     * @param targetDBOV
     */
    void setAGCTargetdbov(int targetDBOV);

    /**
     * 输入AGC 压缩率
     *
     * @param compression
     */
    void setAGCCompression(int compression);

    /**
     * 开启高通滤波
     *
     * @param enable
     */
    void enableHighPass(boolean enable);

    /**
     * 设置回声消除等级
     *
     * @param aecMode
     */
    void setEchoCancel(RongRTCConfig.AECMode aecMode);

    /**
     * 设置回声过滤
     *
     * @param enable
     */
    void setEchoFilter(boolean enable);

    /**
     * 设置噪声抑制
     *
     * @param deviceDefualtCAPTURE
     */
    void setNoiseSuppression(RongRTCConfig.NSMode deviceDefualtCAPTURE);

    /**
     * 设置噪声抑制等级
     *
     * @param mild
     */
    void setNoiseSuppressionLevel(RongRTCConfig.NSLevel mild);

    /**
     * 是否开启增益
     *
     * @param enable
     */
    void enablePreAmplifier(boolean enable);

    /**
     * 设置预增益
     *
     * @param level 预增益倍数，建议范围0-10之间
     */
    void setPreAmplifierLevel(float level);

    /**
     * 是否开启立体声
     *
     * @param enable
     */
    void enableStereo(boolean enable);

    /**
     * 是否开启了视频帧的纹理传输
     *
     * @param enable
     */
    void enableVideoTextureEnable(boolean enable);

    /**
     * 是否使用系统硬编码高Profile
     *
     * @param enable
     */
    void enableHardWareEncodeHighProfile(boolean enable);

    /**
     * 是否使用系统硬编码
     *
     * @param enable
     */
    void enableHardWareEncode(boolean enable);

    /**
     * 是否使用系统硬解码
     *
     * @param enable
     */
    void enableHardWareDecode(boolean enable);

    /**
     * 使用采集编码还是采集解码
     *
     * @param color
     */
    void setHardWareEncodeColor(int color);

    /**
     * 使用采集编码还是采集解码
     *
     * @param color
     */
    void setHardWareDecodeColor(int color);

    /**
     * 输入硬编码时帧率
     *
     * @param encoderFrameRate
     */
    void setHardWareEncoderFrameRate(int encoderFrameRate);

    /**
     * 输入硬编码关键帧间隔
     *
     * @param encodeKeyFrameRate
     */
    void setHardWareEncoderKeyFrameInterval(int encodeKeyFrameRate);

    /**
     * 输入码率控制模式
     *
     * @param encodeMode
     */
    void setEncodeBitRateMode(RongRTCConfig.VideoBitrateMode encodeMode);

    /**
     * 是否使用AudioRecord
     *
     * @param enable
     */
    void enableUseAudioRecoder(boolean enable);

    /**
     * 输入AudioSource
     *
     * @param audioSource
     */
    void setAudioSource(int audioSource);

}
