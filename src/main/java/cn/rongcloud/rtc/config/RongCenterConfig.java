/*
 * Holds the full RTC configuration. Media parameters such as minRate through audioSource are
 * inherited from RongServerConfig, where each is set with setLocalValue and read with getValue.
 * Alongside them sit fields for profile, codec, tiny stream, orientations, audio-only, audio
 * scenario, camera parameters, reconnect and certificate handling. Outside code changes settings
 * through getLocalConfig(), whose adapter writes into this instance, or through getServerConfig(),
 * which is typed to the shared setters only. The constructor runs the parent constructor and then
 * initWithDefault, the same routine resetDefaultValue uses. toJsonString and toString read every
 * value back as text.
 */
package cn.rongcloud.rtc.config;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.utils.RongRTCSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数配置管理者
 */
public class RongCenterConfig extends RongServerConfig {

    private static final String TAG = "RongCenterConfig";
    /**
     * 当前订阅分辨率
     */
    private RongRTCConfig.RongRTCVideoProfile videoProfile;
    /**
     * 当前视频编解码格式
     */
    private RongRTCConfig.RongRTCVideoCodecs videoCodecs;
    /*
     *开启Tiny流
     */
    private boolean enableTinyStream;
    /**
     * for SDK internal use, mainly for setDisplay when switch camera
     */
    private int cameraDisplayOrientation;
    /**
     * orientation for frame
     */
    private int frameOrientation;
    /**
     * whether audio only
     */
    private boolean isAudioOnly;
    /**
     * 音效类型
     */
    private RongRTCConfig.AudioScenario audioEffectMode;
    /**
     * user customized camera parameters
     */
    protected Map<String, String> customizedCameraParameter;
    /**
     * 本地配置适配器
     */
    private RongLocalConfigAdapter localConfig;
    /**
     * 远程配置参数适配器
     */
    private RongServerConfig.RongServerConfigAdapter serverConfig;
    /**
     * 是否支持自动超时重连
     */
    private boolean enableAutoReconnect;
    /**
     * 是否支持自签名证书
     */
    private boolean isSelfCertificate;

    /**
     * The parent constructor runs first with the context and session manager; initWithDefault then
     * fills this class's fields and, through its super call, the inherited parameters.
     */
    public RongCenterConfig(Context context, RongRTCSessionManager manager) {
        super(context, manager);
        initWithDefault();
    }

    /**
     * Also backs resetDefaultValue, so everything assigned here, including the parameter map and
     * both adapters, is replaced on each reset and not only at construction.
     */
    @Override
    protected void initWithDefault() {
        // Resets the inherited parameters first, so a reset covers both the parent's values and
        // the fields below.
        super.initWithDefault();
        videoProfile = RongRTCConfig.RongRTCVideoProfile.RONGRTC_VIDEO_PROFILE_480P_15f_1;
        videoCodecs = RongRTCConfig.RongRTCVideoCodecs.H264;
        enableTinyStream = true;
        cameraDisplayOrientation = 0;
        frameOrientation = -1;
        isAudioOnly = false;
        audioEffectMode = RongRTCConfig.AudioScenario.DEFAULT;
        // A fresh map on every call: a map obtained earlier from getmUserCustomizedCameraParameter
        // keeps its old entries and is no longer this config's map after a reset.
        customizedCameraParameter = new HashMap<>();
        // New adapter instances are made on each call, so getLocalConfig returns a different
        // object after a reset; a local adapter fetched earlier still holds this config and keeps
        // writing into it.
        localConfig = new RongLocalConfigAdapter(this);
        serverConfig = new RongServerConfigAdapter(this);
        enableAutoReconnect = true;
        isSelfCertificate = false;
    }

    public RongRTCConfig.AudioScenario getAudioEffectMode() {
        return audioEffectMode;
    }

    public int getCameraDisplayOrientation() {
        return cameraDisplayOrientation;
    }

    /**
     * Stays at the default of -1 until setFrameOrientation is called.
     */
    public int getFrameOrientation() {
        return frameOrientation;
    }

    /**
     * Returned as the local interface, so callers get the local-only setters and resetDefaultValue
     * as well as the shared parameter setters.
     */
    public IRongConfigLocalAdapter getLocalConfig() {
        return localConfig;
    }

    /**
     * Typed as the base interface, so through this getter callers see only the shared parameter
     * setters and none of the local-only options.
     */
    public IRongConfigAdapter getServerConfig() {
        return serverConfig;
    }


    public RongRTCConfig.RongRTCVideoCodecs getVideoCodecs() {
        return videoCodecs;
    }

    public RongRTCConfig.RongRTCVideoProfile getVideoProfile() {
        return videoProfile;
    }

    /**
     * Returns the live map, not a copy: a caller's changes to it change this config, until the
     * next reset swaps in a new map.
     */
    public Map<String, String> getmUserCustomizedCameraParameter() {
        return customizedCameraParameter;
    }

    public boolean isAudioOnly() {
        return isAudioOnly;
    }

    public boolean isEnableAutoReconnect() {
        return enableAutoReconnect;
    }

    public boolean isEnableTinyStream() {
        return enableTinyStream;
    }

    public boolean isSelfCertificate() {
        return isSelfCertificate;
    }

    /**
     * A static nested class, yet it assigns the outer config's private fields directly, which Java
     * allows inside the enclosing class. The setters pass their arguments on without any check of
     * their own, apart from the null test in setCustomizedCameraParameter.
     */
    public static class RongLocalConfigAdapter implements IRongConfigLocalAdapter {

        private RongCenterConfig rongCenterConfig;

        public RongLocalConfigAdapter(@NonNull RongCenterConfig rongCenterConfig) {
            this.rongCenterConfig = rongCenterConfig;
        }

        /**
         * Only the flag changes here; readers see the new value on their next isAudioOnly call.
         */
        @Override
        public void setAudioOnly(boolean object) {
            rongCenterConfig.isAudioOnly = object;
        }

        @Override
        public void setEnableTinyStream(boolean object) {
            rongCenterConfig.enableTinyStream = object;
        }

        @Override
        public void enableAutoReconnect(boolean enable) {
            rongCenterConfig.enableAutoReconnect = enable;
        }

        @Override
        public void enableHttpsSelfCertificate(boolean enable) {
            rongCenterConfig.isSelfCertificate = enable;
        }

        @Override
        public void setVideoCodecs(RongRTCConfig.RongRTCVideoCodecs rongRTCVideoCodecs) {
            // A null codec is stored as is; toString then prints it as "null".
            rongCenterConfig.videoCodecs = rongRTCVideoCodecs;
        }

        @Override
        public void setVideoProfile(RongRTCConfig.RongRTCVideoProfile rtcVideoProfile) {
            rongCenterConfig.videoProfile = rtcVideoProfile;
        }

        @Override
        public void setCameraDisplayOrientation(int cameraDisplayOrientation) {
            rongCenterConfig.cameraDisplayOrientation = cameraDisplayOrientation;
        }

        @Override
        public void setFrameOrientation(int frameOrientation) {
            rongCenterConfig.frameOrientation = frameOrientation;
        }

        @Override
        public void setAudioEFCTMode(RongRTCConfig.AudioScenario mode) {
            rongCenterConfig.audioEffectMode = mode;
        }

        @Override
        public void setCustomizedCameraParameter(Map<String, String> parameters) {
            // A null argument leaves the current parameters unchanged, while an empty map clears
            // them.
            if (parameters != null) {
                // Clearing before putAll replaces the whole set instead of merging. The entries
                // are copied into the config's own map, so later structural edits to the caller's
                // map don't reach this config.
                rongCenterConfig.customizedCameraParameter.clear();
                rongCenterConfig.customizedCameraParameter.putAll(parameters);
            }
        }

        /**
         * Re-runs initWithDefault on the owning config, which also replaces that config's
         * adapters. This adapter stays usable because it still holds the config, but
         * getLocalConfig will now return a different instance.
         */
        @Override
        public void resetDefaultValue() {
            rongCenterConfig.initWithDefault();
        }

        /**
         * From here on, each setter forwards to setLocalValue on the matching inherited parameter
         * object; what getValue later reports for it is decided by that parameter's own class, not
         * by this adapter.
         */
        @Override
        public void setMinRate(int minRate) {
            rongCenterConfig.minRate.setLocalValue(minRate);
        }

        @Override
        public void setMaxRate(int maxRate) {
            rongCenterConfig.maxRate.setLocalValue(maxRate);
        }

        @Override
        public void setVideoWidth(int videoWidth) {
            rongCenterConfig.videoWidth.setLocalValue(videoWidth);
        }

        @Override
        public void setVideoHeight(int videoHeight) {
            rongCenterConfig.videoHeight.setLocalValue(videoHeight);
        }

        @Override
        public void setVideoFPS(int videoFps) {
            rongCenterConfig.videoFps.setLocalValue(videoFps);
        }

        @Override
        public void setAudioSampleRate(int audioSampleRate) {
            rongCenterConfig.audioSampleRate.setLocalValue(audioSampleRate);
        }

        @Override
        public void setAudioBitrate(int audioBitRate) {
            rongCenterConfig.audioBitRate.setLocalValue(audioBitRate);
        }

        @Override
        public void enableAGCControl(boolean enable) {
            rongCenterConfig.agcControl.setLocalValue(enable);
        }

        @Override
        public void setAGCTargetdbov(int targetDBOV) {
            rongCenterConfig.agcTargetDBOV.setLocalValue(targetDBOV);
        }

        @Override
        public void setAGCCompression(int compression) {
            rongCenterConfig.agcCompression.setLocalValue(compression);
        }

        @Override
        public void enableHighPass(boolean enable) {
            rongCenterConfig.highPass.setLocalValue(enable);
        }

        @Override
        public void setEchoCancel(RongRTCConfig.AECMode aecMode) {
            rongCenterConfig.echoCancel.setLocalValue(aecMode);
        }

        @Override
        public void setEchoFilter(boolean enable) {
            rongCenterConfig.echoCancelFilterEnable.setLocalValue(enable);
        }

        @Override
        public void setNoiseSuppression(RongRTCConfig.NSMode deviceDefualtCAPTURE) {
            rongCenterConfig.noiseSuppression.setLocalValue(deviceDefualtCAPTURE);
        }

        @Override
        public void setNoiseSuppressionLevel(RongRTCConfig.NSLevel mild) {
            rongCenterConfig.noiseSuppressionLevel.setLocalValue(mild);
        }

        @Override
        public void enablePreAmplifier(boolean enable) {
            rongCenterConfig.preAmplifier.setLocalValue(enable);
        }

        /**
         * The float is passed through as is; the documented 0 to 10 range is not checked here.
         */
        @Override
        public void setPreAmplifierLevel(float level) {
            rongCenterConfig.preAmplifierLevel.setLocalValue(level);
        }

        @Override
        public void enableStereo(boolean enable) {
            rongCenterConfig.stereoEnable.setLocalValue(enable);
        }

        @Override
        public void enableVideoTextureEnable(boolean enable) {
            rongCenterConfig.textureEnable.setLocalValue(enable);
        }

        @Override
        public void enableHardWareEncodeHighProfile(boolean enable) {
            rongCenterConfig.highProfile.setLocalValue(enable);
        }

        @Override
        public void enableHardWareEncode(boolean enable) {
            rongCenterConfig.hwEncode.setLocalValue(enable);
        }

        @Override
        public void enableHardWareDecode(boolean enable) {
            rongCenterConfig.hwDecode.setLocalValue(enable);
        }

        @Override
        public void setHardWareEncodeColor(int color) {
            rongCenterConfig.encodeColor.setLocalValue(color);
        }

        @Override
        public void setHardWareDecodeColor(int color) {
            rongCenterConfig.decodeColor.setLocalValue(color);
        }

        @Override
        public void setHardWareEncoderFrameRate(int encoderFrameRate) {
            rongCenterConfig.hwEncoderFrameRate.setLocalValue(encoderFrameRate);
        }

        @Override
        public void setHardWareEncoderKeyFrameInterval(int encodeKeyFrameRate) {
            rongCenterConfig.hwEncoderKeyFrameInterval.setLocalValue(encodeKeyFrameRate);
        }

        @Override
        public void setEncodeBitRateMode(RongRTCConfig.VideoBitrateMode encodeMode) {
            rongCenterConfig.encodeBitRateMode.setLocalValue(encodeMode);
        }

        @Override
        public void enableUseAudioRecoder(boolean enable) {
            rongCenterConfig.useAudioRecoder.setLocalValue(enable);
        }

        @Override
        public void setAudioSource(int audioSource) {
            rongCenterConfig.audioSource.setLocalValue(audioSource);
        }
    }

    /**
     * 以 json 的方式输出参数
     */
    public String toJsonString() {
        // Builds an indented JSON snapshot: first the inherited parameters through getValue, then
        // the fields of this class. audioEffectMode is not written here, although toString
        // includes it.
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys keep a trailing colon and space; for example the first key is literally
            // "minRate: ", so a reader must use these exact strings to look values up.
            jsonObject.put("minRate: ", minRate.getValue());
            jsonObject.put("maxRate: ", maxRate.getValue());
            jsonObject.put("videoWidth: ", videoWidth.getValue());
            jsonObject.put("videoHeight: ", videoHeight.getValue());
            jsonObject.put("videoFps: ", videoFps.getValue());
            jsonObject.put("audioSampleRate: ", audioSampleRate.getValue());
            jsonObject.put("audioBitRate: ", audioBitRate.getValue());
            jsonObject.put("agcControl: ", agcControl.getValue());
            jsonObject.put("agcTargetDBOV: ", agcTargetDBOV.getValue());
            jsonObject.put("agcCompression: ", agcCompression.getValue());
            jsonObject.put("highPass: ", highPass.getValue());
            jsonObject.put("preAmplifier: ", preAmplifier.getValue());
            jsonObject.put("preAmplifierLevel: ", preAmplifierLevel.getValue());
            jsonObject.put("echoCancel: ", echoCancel.getValue());
            jsonObject.put("echoCancelFilterEnable: ", echoCancelFilterEnable.getValue());
            jsonObject.put("noiseSuppression: ", noiseSuppression.getValue());
            jsonObject.put("noiseSuppressionLevel: ", noiseSuppressionLevel.getValue());
            jsonObject.put("stereoEnable: ", stereoEnable.getValue());
            jsonObject.put("textureEnable: ", textureEnable.getValue());
            jsonObject.put("highProfile: ", highProfile.getValue());
            jsonObject.put("hwEncode: ", hwEncode.getValue());
            jsonObject.put("hwDecode: ", hwDecode.getValue());
            jsonObject.put("encodeColor: ", encodeColor.getValue());
            jsonObject.put("decodeColor: ", decodeColor.getValue());
            jsonObject.put("hwEncoderFrameRate: ", hwEncoderFrameRate.getValue());
            jsonObject.put("hwEncoderKeyFrameInterval: ", hwEncoderKeyFrameInterval.getValue());
            jsonObject.put("encodeBitRateMode: ", encodeBitRateMode.getValue());
            jsonObject.put("useAudioRecoder: ", useAudioRecoder.getValue());
            jsonObject.put("audioSource: ", audioSource.getValue());

            // These fields are plain single values, so they are put directly rather than through
            // getValue.
            jsonObject.put("videoProfile: ", videoProfile);
            jsonObject.put("videoCodecs: ", videoCodecs);
            jsonObject.put("enableTinyStream: ", enableTinyStream);
            jsonObject.put("cameraDisplayOrientation: ", cameraDisplayOrientation);
            jsonObject.put("frameOrientation: ", frameOrientation);
            jsonObject.put("isAudioOnly: ", isAudioOnly);
            // Unlike most keys, this one has no space after the colon.
            jsonObject.put("customizedCameraParameter:", customizedCameraParameter);
            jsonObject.put("enableAutoReconnect: ", enableAutoReconnect);
            jsonObject.put("isSelfCertificate: ", isSelfCertificate);
            // toString(4) indents each nesting level by four spaces. Because the return sits
            // inside the try, the null below is reached only when a put or the serialisation
            // throws JSONException.
            return jsonObject.toString(4);
        } catch (JSONException e) {
            // The failure is only printed, and callers get null rather than a partial string, so
            // they must handle a null result.
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Produces one line that starts with "RTCConfig: " and then lists name: value pairs, each
        // followed by a semicolon except the last. It begins with "minRate: ", its value, then
        // ";maxRate: ", and so on.
        StringBuilder string = new StringBuilder();

        string.append("RTCConfig: ");
        // Inherited parameters are read through getValue, so the line shows that getter's result,
        // whatever the parameter class derives it from.
        string.append("minRate: ").append(minRate.getValue()).append(";");
        string.append("maxRate: ").append(maxRate.getValue()).append(";");
        string.append("videoWidth: ").append(videoWidth.getValue()).append(";");
        string.append("videoHeight: ").append(videoHeight.getValue()).append(";");
        string.append("videoFps: ").append(videoFps.getValue()).append(";");
        string.append("audioSampleRate: ").append(audioSampleRate.getValue()).append(";");
        string.append("audioBitRate: ").append(audioBitRate.getValue()).append(";");

        string.append("agcControl: ").append(agcControl.getValue()).append(";");
        string.append("agcTargetDBOV: ").append(agcTargetDBOV.getValue()).append(";");
        string.append("agcCompression: ").append(agcCompression.getValue()).append(";");

        string.append("highPass: ").append(highPass.getValue()).append(";");
        string.append("preAmplifier: ").append(preAmplifier.getValue()).append(";");
        string.append("preAmplifierLevel: ").append(preAmplifierLevel.getValue()).append(";");
        string.append("echoCancel: ").append(echoCancel.getValue()).append(";");
        string.append("echoCancelFilterEnable: ").append(echoCancelFilterEnable.getValue()).append(";");
        string.append("noiseSuppression: ").append(noiseSuppression.getValue()).append(";");
        string.append("noiseSuppressionLevel: ").append(noiseSuppressionLevel.getValue()).append(";");
        string.append("stereoEnable: ").append(stereoEnable.getValue()).append(";");

        string.append("textureEnable: ").append(textureEnable.getValue()).append(";");
        string.append("highProfile: ").append(highProfile.getValue()).append(";");
        string.append("hwEncode: ").append(hwEncode.getValue()).append(";");
        string.append("hwDecode: ").append(hwDecode.getValue()).append(";");
        string.append("encodeColor: ").append(encodeColor.getValue()).append(";");
        string.append("decodeColor: ").append(decodeColor.getValue()).append(";");
        string.append("hwEncoderFrameRate: ").append(hwEncoderFrameRate.getValue()).append(";");
        string.append("hwEncoderKeyFrameInterval: ").append(hwEncoderKeyFrameInterval.getValue()).append(";");
        string.append("encodeBitRateMode: ").append(encodeBitRateMode.getValue()).append(";");

        string.append("useAudioRecoder: ").append(useAudioRecoder.getValue()).append(";");
        string.append("audioSource: ").append(audioSource.getValue()).append(";");


        string.append("videoProfile: ").append(videoProfile).append(";");
        string.append("videoCodecs: ").append(videoCodecs).append(";");
        string.append("enableTinyStream: ").append(enableTinyStream).append(";");
        string.append("cameraDisplayOrientation: ").append(cameraDisplayOrientation).append(";");
        string.append("frameOrientation: ").append(frameOrientation).append(";");
        string.append("isAudioOnly: ").append(isAudioOnly).append(";");
        // The map is rendered by its own toString, in HashMap iteration order; this label and
        // audioEFCTMode have no space after the colon.
        string.append("customizedCameraParameter:").append(customizedCameraParameter).append(";");
        string.append("enableAutoReconnect: ").append(enableAutoReconnect).append(";");
        string.append("audioEFCTMode:").append(audioEffectMode).append(";");
        // The last entry carries no trailing semicolon.
        string.append("isSelfCertificate: ").append(isSelfCertificate);

        return string.toString();
    }

}
