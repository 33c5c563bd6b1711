/*
 * Holds the RTC audio and video tuning values an application server can push, each wrapped in a
 * RongConfigField, and keeps them in a RongRTCSessionManager store between runs. initWithDefault
 * must run first: it fills every field from the store or from literal defaults. The nested
 * RongServerConfigAdapter then changes fields through setServerValue. Its valueFromJson parses a
 * server JSON string, applies each present key through those setters and writes the value back to
 * the store under the same key. Getters read the fields, and toJsonStr writes all of them out
 * under the same key constants valueFromJson accepts.
 */
package cn.rongcloud.rtc.config;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.utils.RongRTCSessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * application server config info
 *
 */
public class RongServerConfig {
    /**
     * Used only by the error log in valueFromJson.
     */
    private static final String TAG = RongServerConfig.class.getSimpleName();
    /**
     * Each key string names both a JSON member and a store entry, since the same constant is
     * passed to obj.put/getInt and to the preference reads and writes. Renaming one changes the
     * server format and also which saved values the next launch finds.
     */
    static final String KEY_CENTER_CONFIG_MINRATE = "minRate";
    static final String KEY_CENTER_CONFIG_MAXRATE = "maxRate";
    static final String KEY_CENTER_CONFIG_VIDEO_WIDTH = "videoWidth";
    static final String KEY_CENTER_CONFIG_VIDEO_HEIGHT = "videoHeight";
    static final String KEY_CENTER_CONFIG_VIDEO_FPS = "videoFps";
    static final String KEY_CENTER_CONFIG_SAMPLE_RATE = "audioSampleRate";
    static final String KEY_CENTER_CONFIG_AUDIO_BIT_RATE = "audioBitRate";
    // [start] - AGC
    static final String KEY_CENTER_CONFIG_AGC_CONTROL = "agcControl";
    static final String KEY_CENTER_CONFIG_AGC_TDBOV = "agcTargetDBOV";
    static final String KEY_CENTER_CONFIG_AGC_COMPRESSION = "agcCompression";
    // [end] - AGC
    // [start] -- PRE-AMPLIFIER
    static final String KEY_CENTER_CONFIG_HIGH_PASS = "highPass";
    static final String KEY_CENTER_CONFIG_PRE_AMPLIFIER = "preAmplifier";
    static final String KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL = "preAmplifierLevel";
    // [end] -- PRE-AMPLIFIER
    // [start] - ECHOCANEL
    static final String KEY_CENTER_CONFIG_ECHOCANCEL = "echoCancel";
    static final String KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE = "echoCancelFilterEnable";
    // [end] - ECHOCANEL
    // [start] - NOISE SUPPRESSION
    static final String KEY_CENTER_CONFIG_NOISE_SUPPRESSION = "noiseSuppression";
    static final String KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL = "noiseSuppressionLevel";
    // [end] - NOISE SUPPRESSION
    static final String KEY_CENTER_CONFIG_STEREO_ENABLE = "stereoEnable";
    static final String KEY_CENTER_CONFIG_TEXTURE_ENABLE = "textureEnable";
    // [start] - HW ENCODE
    static final String KEY_CENTER_CONFIG_HIGHT_PROFILE = "highProfile";
    static final String KEY_CENTER_CONFIG_HW_ENCODE = "hwEncode";
    static final String KEY_CENTER_CONFIG_HW_DECODE = "hwDecode";
    static final String KEY_CENTER_CONFIG_ENCODER_COLOR = "encodeColor";
    static final String KEY_CENTER_CONFIG_DECODE_COLOR = "decodeColor";
    static final String KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE = "hwEncoderFrameRate";
    static final String KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL = "hwEncoderKeyFrameInterval";
    static final String KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE = "encodeBitRateMode";
    // [end] - HW ENCODE

    static final String KEY_CENTER_CONFIG_USE_AUDIO_RECODER = "useAudioRecoder";
    static final String KEY_CENTER_CONFIG_AUDIO_SOURCE = "audioSource";

    /**
     * Set true at the very start of valueFromJson and reset to false by initWithDefault;
     * isServerConfiged reports it.
     */
    private boolean serverConfiged = false;
    /**
     * This is where stored values come from: initWithDefault reads every field from it, and
     * valueFromJson writes to it. initWithDefault uses the defaults when it is null, while
     * valueFromJson dereferences it directly.
     */
    private RongRTCSessionManager preferenceUtils;
    /**
     * These fields are reassigned as whole objects by initWithDefault and mutated in place by the
     * nested adapter, which can reach them directly because it is declared inside this class.
     */
    protected RongConfigField<Integer> minRate;
    protected RongConfigField<Integer> maxRate;
    protected RongConfigField<Integer> videoWidth;
    protected RongConfigField<Integer> videoHeight;
    protected RongConfigField<Integer> videoFps;
    protected RongConfigField<Boolean> textureEnable;

    protected RongConfigField<Integer> audioSampleRate;

    protected RongConfigField<Integer> audioBitRate;
    protected RongConfigField<Boolean> useAudioRecoder;
    protected RongConfigField<Integer> audioSource;
    protected RongConfigField<Boolean> agcControl;
    protected RongConfigField<Boolean> highPass;
    protected RongConfigField<Integer> agcTargetDBOV;
    protected RongConfigField<Integer> agcCompression;
    protected RongConfigField<Boolean> preAmplifier;
    protected RongConfigField<Float> preAmplifierLevel;
    /**
     * The enum-typed fields have two encodings. The store keeps the constant's name(), which
     * initWithDefault rebuilds with valueOf(String). JSON carries the enum's own getValue(), which
     * valueFromJson reads back as an int through parseValue, or through
     * VideoBitrateMode.valueOf(int) for the bitrate mode.
     */
    protected RongConfigField<RongRTCConfig.AECMode> echoCancel;
    protected RongConfigField<Boolean> echoCancelFilterEnable;
    protected RongConfigField<RongRTCConfig.NSMode> noiseSuppression;
    protected RongConfigField<RongRTCConfig.NSLevel> noiseSuppressionLevel;
    protected RongConfigField<Boolean> stereoEnable;

    // hw encode
    protected RongConfigField<Boolean> highProfile;
    protected RongConfigField<Boolean> hwEncode;
    protected RongConfigField<Boolean> hwDecode;
    protected RongConfigField<Integer> encodeColor;
    protected RongConfigField<Integer> decodeColor;
    protected RongConfigField<Integer> hwEncoderFrameRate;
    protected RongConfigField<Integer> hwEncoderKeyFrameInterval;
    protected RongConfigField<RongRTCConfig.VideoBitrateMode> encodeBitRateMode;

    /**
     * With no store every reader returns its literal default, so this yields the built-in values,
     * for example minRate 350 and maxRate 500, with serverConfiged false.
     */
    static public RongServerConfig createWithDefaultValue(Context context){
        RongServerConfig config = new RongServerConfig(context, null);
        config.initWithDefault();
        return config;
    }

    /**
     * Only the manager is kept. Callers using this constructor directly must still call
     * initWithDefault, which is protected and so reachable from this package or a subclass, before
     * any getter.
     */
    public RongServerConfig(Context context, @Nullable RongRTCSessionManager utils) {
        preferenceUtils = utils;
    }

    /**
     * Getters that return a primitive unbox the field's value, so if getValue returns null the
     * unboxing throws NullPointerException.
     */
    public int getAGCCompression() {
        return agcCompression.getValue();
    }

    public int getAGCTargetdbov() {
        return agcTargetDBOV.getValue();
    }

    public int getAudioBitRate() {
        return audioBitRate.getValue();
    }

    public int getAudioSampleRate() {
        return audioSampleRate.getValue();
    }

    public int getAudioSource() {
        return audioSource.getValue();
    }

    public int getDeCodeColor() {
        return decodeColor.getValue();
    }

    public RongRTCConfig.AECMode getEchoCancel() {
        return echoCancel.getValue();
    }

    public RongRTCConfig.VideoBitrateMode getEnCodeBitRateMode() {
        return encodeBitRateMode.getValue();
    }

    public int getEnCodeColor() {
        return encodeColor.getValue();
    }

    public int getHardWareEncoderFrameRate() {
        return hwEncoderFrameRate.getValue();
    }

    public int getHardWareEncoderKeyFrameInterval() {
        return hwEncoderKeyFrameInterval.getValue();
    }

    public int getMaxRate() {
        return maxRate.getValue();
    }

    public int getMinRate() {
        return minRate.getValue();
    }

    public RongRTCConfig.NSMode getNoiseSuppression() {
        return noiseSuppression.getValue();
    }

    public RongRTCConfig.NSLevel getNoiseSuppressionLevel() {
        return noiseSuppressionLevel.getValue();
    }


    /**
     * The float held here came from a JSON double narrowed in valueFromJson, or from the store's
     * float entry.
     */
    public float getPreAmplifierLevel() {
        return preAmplifierLevel.getValue();
    }

    public int getVideoFPS() {
        return videoFps.getValue();
    }

    public int getVideoHeight() {
        return videoHeight.getValue();
    }

    public int getVideoWidth() {
        return videoWidth.getValue();
    }

    /**
     * Loads every field from preferenceUtils, falling back to the literal default when a key was
     * never stored or no store is set, so values saved earlier by valueFromJson take precedence
     * over these defaults.
     * Until this runs every field is null, so getters, toJsonStr and the adapter setters all throw
     * NullPointerException. It also resets serverConfiged to false.
     */
    protected void initWithDefault() {
        // Reset first, so a reload after valueFromJson reports the config as not server-configured
        // again, even though values that call saved are still read back below.
        this.serverConfiged = false;
        // Worked case: if the store holds minRate 600, readInt returns 600 and that is what goes
        // into create. With no store or no saved key, 350 goes in instead.
        minRate = RongConfigField.create(readInt(KEY_CENTER_CONFIG_MINRATE, 350));
        maxRate = RongConfigField.create(readInt(KEY_CENTER_CONFIG_MAXRATE, 500));
        // The size and frame-rate defaults come from the 480P_30f_1 video profile rather than
        // literals, so they follow whatever that profile returns.
        videoWidth = RongConfigField.create(readInt(KEY_CENTER_CONFIG_VIDEO_WIDTH, RongRTCConfig.RongRTCVideoProfile.RONGRTC_VIDEO_PROFILE_480P_30f_1.getVideoWidth()));
        videoHeight = RongConfigField.create(readInt(KEY_CENTER_CONFIG_VIDEO_HEIGHT, RongRTCConfig.RongRTCVideoProfile.RONGRTC_VIDEO_PROFILE_480P_30f_1.getVideoHeight()));
        videoFps = RongConfigField.create(readInt(KEY_CENTER_CONFIG_VIDEO_FPS, RongRTCConfig.RongRTCVideoProfile.RONGRTC_VIDEO_PROFILE_480P_30f_1.getVideoFps()));
        textureEnable = RongConfigField.create(readBool(KEY_CENTER_CONFIG_TEXTURE_ENABLE, true));
        hwEncoderFrameRate = RongConfigField.create(readInt(KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE, 30));
        hwEncoderKeyFrameInterval = RongConfigField.create(readInt(KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL, 100));
        audioSampleRate = RongConfigField.create(readInt(KEY_CENTER_CONFIG_SAMPLE_RATE, 48000));
        agcControl = RongConfigField.create(readBool(KEY_CENTER_CONFIG_AGC_CONTROL, true));
        highPass = RongConfigField.create(readBool(KEY_CENTER_CONFIG_HIGH_PASS, true));
        // The negative default is stored like any other int; nothing here bounds the range of any
        // field.
        agcTargetDBOV = RongConfigField.create(readInt(KEY_CENTER_CONFIG_AGC_TDBOV, -3));
        agcCompression = RongConfigField.create(readInt(KEY_CENTER_CONFIG_AGC_COMPRESSION, 9));
        preAmplifier = RongConfigField.create(readBool(KEY_CENTER_CONFIG_PRE_AMPLIFIER, true));
        preAmplifierLevel = RongConfigField.create(readFloat(KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL, 1f));
        // Enum fields are loaded by constant name. valueOf(String) throws IllegalArgumentException
        // if the saved string is not a name of that enum, which ends initWithDefault and leaves
        // the fields after this point unassigned by this call.
        noiseSuppression = RongConfigField.create(RongRTCConfig.NSMode.valueOf(readString(KEY_CENTER_CONFIG_NOISE_SUPPRESSION, RongRTCConfig.NSMode.NS_MODE0.name())));
        noiseSuppressionLevel = RongConfigField.create(RongRTCConfig.NSLevel.valueOf(readString(KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL, RongRTCConfig.NSLevel.NS_MODERATE.name())));
        echoCancel = RongConfigField.create(RongRTCConfig.AECMode.valueOf(readString(KEY_CENTER_CONFIG_ECHOCANCEL, RongRTCConfig.AECMode.AEC_MODE2.name())));
        echoCancelFilterEnable = RongConfigField.create(readBool(KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE, false));
        stereoEnable = RongConfigField.create(readBool(KEY_CENTER_CONFIG_STEREO_ENABLE, false));
        audioBitRate = RongConfigField.create(readInt(KEY_CENTER_CONFIG_AUDIO_BIT_RATE, 30));
        highProfile = RongConfigField.create(readBool(KEY_CENTER_CONFIG_HIGHT_PROFILE, true));
        hwEncode = RongConfigField.create(readBool(KEY_CENTER_CONFIG_HW_ENCODE, true));
        hwDecode = RongConfigField.create(readBool(KEY_CENTER_CONFIG_HW_DECODE, true));
        encodeColor = RongConfigField.create(readInt(KEY_CENTER_CONFIG_ENCODER_COLOR, 0));
        decodeColor = RongConfigField.create(readInt(KEY_CENTER_CONFIG_DECODE_COLOR, 0));
        // CBR is the default bitrate mode, and the saved form is again the constant name.
        encodeBitRateMode = RongConfigField.create(RongRTCConfig.VideoBitrateMode.valueOf(readString(KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE, RongRTCConfig.VideoBitrateMode.CBR.name())));
        useAudioRecoder = RongConfigField.create(readBool(KEY_CENTER_CONFIG_USE_AUDIO_RECODER, true));
        audioSource = RongConfigField.create(readInt(KEY_CENTER_CONFIG_AUDIO_SOURCE, 7));
    }

    /**
     * The readers fall back to def when there is no store at all; otherwise they pass def on to
     * the store's getter for the case where the key is absent.
     */
    private int readInt(String key, int def) {
        return preferenceUtils == null ? def : preferenceUtils.getInt(key, def);
    }

    private boolean readBool(String key, boolean def) {
        return preferenceUtils == null ? def : preferenceUtils.getBool(key, def);
    }

    private float readFloat(String key, float def) {
        return preferenceUtils == null ? def : preferenceUtils.getFloat(key, def);
    }

    private String readString(String key, String def) {
        return preferenceUtils == null ? def : preferenceUtils.getString(key, def);
    }

    public boolean isAGCControl() {
        return agcControl.getValue();
    }

    public boolean isEchoCancelFilterEnable() {
        return echoCancelFilterEnable.getValue();
    }

    public boolean isHardWareDecode() {
        return hwDecode.getValue();
    }

    public boolean isHardWareEncode() {
        return hwEncode.getValue();
    }

    public boolean isHighPass() {
        return highPass.getValue();
    }

    public boolean isHighProfile() {
        return highProfile.getValue();
    }

    public boolean isPreAmplifier() {
        return preAmplifier.getValue();
    }

    /**
     * True once valueFromJson has been called since the last initWithDefault, whether or not its
     * JSON parsed.
     */
    public boolean isServerConfiged() {
        return this.serverConfiged;
    }

    public boolean isStereo() {
        return stereoEnable.getValue();
    }

    public boolean isTextureEnable() {
        return textureEnable.getValue();
    }

    public boolean isUseAudioRecoder() {
        return useAudioRecoder.getValue();
    }

    /**
     * Builds one JSON object from all fields in a fixed order, video first and then audio and
     * codec settings. Enum fields are written as their getValue(), not their names, so the output
     * matches what valueFromJson reads with getInt.
     */
    public String toJsonStr() {
        JSONObject obj = new JSONObject();
        try {
            // video
            obj.put(KEY_CENTER_CONFIG_MINRATE, minRate.getValue());
            obj.put(KEY_CENTER_CONFIG_MAXRATE, maxRate.getValue());
            obj.put(KEY_CENTER_CONFIG_VIDEO_WIDTH, videoWidth.getValue());
            obj.put(KEY_CENTER_CONFIG_VIDEO_HEIGHT, videoHeight.getValue());
            obj.put(KEY_CENTER_CONFIG_VIDEO_FPS, videoFps.getValue());

            // audio
            obj.put(KEY_CENTER_CONFIG_SAMPLE_RATE, audioSampleRate.getValue());
            obj.put(KEY_CENTER_CONFIG_AUDIO_BIT_RATE, audioBitRate.getValue());
            obj.put(KEY_CENTER_CONFIG_AGC_CONTROL, agcControl.getValue());
            obj.put(KEY_CENTER_CONFIG_AGC_TDBOV, agcTargetDBOV.getValue());
            obj.put(KEY_CENTER_CONFIG_AGC_COMPRESSION, agcCompression.getValue());
            obj.put(KEY_CENTER_CONFIG_HIGH_PASS, highPass.getValue());
            obj.put(KEY_CENTER_CONFIG_PRE_AMPLIFIER, preAmplifier.getValue());
            obj.put(KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL, preAmplifierLevel.getValue());
            // The first getValue unwraps the field and the second takes the enum's own value.
            obj.put(KEY_CENTER_CONFIG_ECHOCANCEL, echoCancel.getValue().getValue());
            obj.put(KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE, echoCancelFilterEnable.getValue());
            obj.put(KEY_CENTER_CONFIG_NOISE_SUPPRESSION, noiseSuppression.getValue().getValue());
            obj.put(KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL, noiseSuppressionLevel.getValue().getValue());
            obj.put(KEY_CENTER_CONFIG_STEREO_ENABLE, stereoEnable.getValue());
            obj.put(KEY_CENTER_CONFIG_TEXTURE_ENABLE, textureEnable.getValue());
            obj.put(KEY_CENTER_CONFIG_HIGHT_PROFILE, highProfile.getValue());
            obj.put(KEY_CENTER_CONFIG_HW_ENCODE, hwEncode.getValue());
            obj.put(KEY_CENTER_CONFIG_HW_DECODE, hwDecode.getValue());
            obj.put(KEY_CENTER_CONFIG_ENCODER_COLOR, encodeColor.getValue());
            obj.put(KEY_CENTER_CONFIG_DECODE_COLOR, decodeColor.getValue());
            obj.put(KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE, hwEncoderFrameRate.getValue());
            obj.put(KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL, hwEncoderKeyFrameInterval.getValue());
            obj.put(KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE, encodeBitRateMode.getValue().getValue());
            obj.put(KEY_CENTER_CONFIG_USE_AUDIO_RECODER, useAudioRecoder.getValue());
            obj.put(KEY_CENTER_CONFIG_AUDIO_SOURCE, audioSource.getValue());
        } catch (JSONException e) {
            // A JSONException is only printed, and the object built so far is still returned, so
            // the string can lack every key after the failing put. For example, JSONObject.put
            // rejects a NaN or infinite number, so a NaN preAmplifierLevel would stop the output
            // there.
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Changes a RongServerConfig's fields in place. The setters only touch the in-memory field;
     * only valueFromJson also writes the store, so a value set directly through a setter is lost
     * at the next initWithDefault, which reads the store again.
     */
    public static class RongServerConfigAdapter implements IRongConfigAdapter {

        private RongServerConfig serverConfig;

        /**
         * The config is held by reference, so any other holder of the same object sees the
         * changes.
         */
        public RongServerConfigAdapter(@NonNull RongServerConfig serverConfig) {
            this.serverConfig = serverConfig;
        }

        /**
         * Each setter forwards one value to the matching field's setServerValue with no range or
         * null check. The value stays until the next setter call, or until initWithDefault
         * replaces the field object.
         */
        @Override
        public void enableAGCControl(boolean agcControl) {
            this.serverConfig.agcControl.setServerValue(agcControl);
        }

        @Override
        public void enableHardWareDecode(boolean hardWareDecode) {
            this.serverConfig.hwDecode.setServerValue(hardWareDecode);
        }

        @Override
        public void enableHardWareEncode(boolean hardWareEncode) {
            this.serverConfig.hwEncode.setServerValue(hardWareEncode);
        }

        @Override
        public void enableHardWareEncodeHighProfile(boolean hardWareEncodeHighProfile) {
            this.serverConfig.highProfile.setServerValue(hardWareEncodeHighProfile);
        }

        @Override
        public void enableHighPass(boolean highPass) {
            this.serverConfig.highPass.setServerValue(highPass);
        }

        @Override
        public void enablePreAmplifier(boolean preAmplifier) {
            this.serverConfig.preAmplifier.setServerValue(preAmplifier);
        }

        @Override
        public void enableStereo(boolean stereo) {
            this.serverConfig.stereoEnable.setServerValue(stereo);
        }

        @Override
        public void enableUseAudioRecoder(boolean useAudioRecoder) {
            this.serverConfig.useAudioRecoder.setServerValue(useAudioRecoder);
        }

        @Override
        public void enableVideoTextureEnable(boolean textureEnable) {
            this.serverConfig.textureEnable.setServerValue(textureEnable);
        }

        /**
         * Ints such as the AGC compression arrive unchecked; the valueFromJson path passes
         * whatever getInt produced.
         */
        @Override
        public void setAGCCompression(int agcCompression) {
            this.serverConfig.agcCompression.setServerValue(agcCompression);
        }

        @Override
        public void setAGCTargetdbov(int agcTDBOV) {
            this.serverConfig.agcTargetDBOV.setServerValue(agcTDBOV);
        }

        @Override
        public void setAudioBitrate(int audioBitrate) {
            this.serverConfig.audioBitRate.setServerValue(audioBitrate);
        }

        @Override
        public void setAudioSampleRate(int sampleRate) {
            this.serverConfig.audioSampleRate.setServerValue(sampleRate);
        }

        @Override
        public void setAudioSource(int audioSource) {
            this.serverConfig.audioSource.setServerValue(audioSource);
        }

        /**
         * Enum setters take the constant as given; valueFromJson supplies one built from the JSON
         * int.
         */
        @Override
        public void setEchoCancel(RongRTCConfig.AECMode echoCancel) {
            this.serverConfig.echoCancel.setServerValue(echoCancel);
        }

        @Override
        public void setEchoFilter(boolean echoFilter) {
            this.serverConfig.echoCancelFilterEnable.setServerValue(echoFilter);
        }

        @Override
        public void setEncodeBitRateMode(RongRTCConfig.VideoBitrateMode encodeBitRateMode) {
            this.serverConfig.encodeBitRateMode.setServerValue(encodeBitRateMode);
        }

        @Override
        public void setHardWareDecodeColor(int decodeColor) {
            this.serverConfig.decodeColor.setServerValue(decodeColor);
        }

        @Override
        public void setHardWareEncodeColor(int encodeColor) {
            this.serverConfig.encodeColor.setServerValue(encodeColor);
        }

        @Override
        public void setHardWareEncoderFrameRate(int encodeFrameRate) {
            this.serverConfig.hwEncoderFrameRate.setServerValue(encodeFrameRate);
        }

        @Override
        public void setHardWareEncoderKeyFrameInterval(int enocoderKeyFrameInterval) {
            this.serverConfig.hwEncoderKeyFrameInterval.setServerValue(enocoderKeyFrameInterval);
        }

        @Override
        public void setMaxRate(int maxRate) {
            this.serverConfig.maxRate.setServerValue(maxRate);
        }

        @Override
        public void setMinRate(int minRate) {
            this.serverConfig.minRate.setServerValue(minRate);
        }

        @Override
        public void setNoiseSuppression(RongRTCConfig.NSMode noiseSuppression) {
            this.serverConfig.noiseSuppression.setServerValue(noiseSuppression);
        }

        @Override
        public void setNoiseSuppressionLevel(RongRTCConfig.NSLevel noiseSuppressionLevel) {
            this.serverConfig.noiseSuppressionLevel.setServerValue(noiseSuppressionLevel);
        }

        /**
         * From valueFromJson this receives the double already narrowed to float.
         */
        @Override
        public void setPreAmplifierLevel(float preAmplifierLevel) {
            this.serverConfig.preAmplifierLevel.setServerValue(preAmplifierLevel);
        }

        @Override
        public void setVideoFPS(int videoFPS) {
            this.serverConfig.videoFps.setServerValue(videoFPS);
        }

        @Override
        public void setVideoHeight(int videoHeight) {
            this.serverConfig.videoHeight.setServerValue(videoHeight);
        }

        @Override
        public void setVideoWidth(int videoWidth) {
            this.serverConfig.videoWidth.setServerValue(videoWidth);
        }

        /**
         * Parses json and, for each known key that is present and not JSON null, applies the value
         * through the matching setter and saves it to the store under the same key, so the next
         * initWithDefault reads it back. Absent keys leave both the field and the store as they
         * were, and unknown keys are ignored. Keys are applied one at a time, so a JSONException
         * partway through keeps everything applied before it and skips the rest.
         */
        public void valueFromJson(String json) {
            // Set before parsing, so it is true even when the string is not valid JSON at all.
            serverConfig.serverConfiged = true;
            try {
                JSONObject obj = new JSONObject(json);
                int value;
                boolean v;
                // isNull is true both for a missing key and for an explicit null, so
                // {"minRate":null} leaves minRate and its stored value unchanged.
                if (!obj.isNull(KEY_CENTER_CONFIG_MINRATE)) {
                    // getInt coerces numbers and numeric strings: 350.9 becomes 350 and "400"
                    // becomes 400, while "abc" throws JSONException and ends the parse at this
                    // key.
                    int i = obj.getInt(KEY_CENTER_CONFIG_MINRATE);
                    setMinRate(i);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_MINRATE, i);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_MAXRATE)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_MAXRATE);
                    setMaxRate(i);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_MAXRATE, i);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_VIDEO_WIDTH)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_VIDEO_WIDTH);
                    setVideoWidth(i);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_VIDEO_WIDTH, i);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_VIDEO_HEIGHT)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_VIDEO_HEIGHT);
                    setVideoHeight(i);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_VIDEO_HEIGHT, i);
                }

                if (!obj.isNull(KEY_CENTER_CONFIG_VIDEO_FPS)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_VIDEO_FPS);
                    setVideoFPS(i);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_VIDEO_FPS, i);
                }

                // audio
                if (!obj.isNull(KEY_CENTER_CONFIG_SAMPLE_RATE)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_SAMPLE_RATE);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_SAMPLE_RATE, i);
                    setAudioSampleRate(i);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_AUDIO_BIT_RATE)) {
                    int i = obj.getInt(KEY_CENTER_CONFIG_AUDIO_BIT_RATE);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_AUDIO_BIT_RATE, i);
                    setAudioBitrate(i);
                }

                if (!obj.isNull(KEY_CENTER_CONFIG_AGC_CONTROL)) {
                    // getBoolean accepts JSON booleans and the strings "true" or "false" in any
                    // letter case; anything else throws and ends the parse here.
                    v = obj.getBoolean(KEY_CENTER_CONFIG_AGC_CONTROL);
                    enableAGCControl(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_AGC_CONTROL, v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_AGC_TDBOV)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_AGC_TDBOV);
                    setAGCTargetdbov(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_AGC_TDBOV, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_AGC_COMPRESSION)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_AGC_COMPRESSION);
                    setAGCCompression(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_AGC_COMPRESSION, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_PRE_AMPLIFIER)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_PRE_AMPLIFIER);
                    enablePreAmplifier(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_PRE_AMPLIFIER, v);
                }

                if (!obj.isNull(KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL)) {
                    // Read as a double and narrowed to float, the type both the field and the
                    // store use; 0.1, for example, becomes the float nearest to 0.1.
                    float f = (float) obj.getDouble(KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL);
                    serverConfig.preferenceUtils.putFloat(KEY_CENTER_CONFIG_PRE_AMPLIFIER_LEVEL, f);
                    setPreAmplifierLevel(f);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_ECHOCANCEL)) {
                    // The JSON holds the enum's int value, which parseValue maps to a constant.
                    // The store keeps name() so initWithDefault can rebuild the constant with
                    // valueOf(String).
                    RongRTCConfig.AECMode nsMode = RongRTCConfig.AECMode.parseValue(obj.getInt(KEY_CENTER_CONFIG_ECHOCANCEL));
                    setEchoCancel(nsMode);
                    serverConfig.preferenceUtils.putString(KEY_CENTER_CONFIG_ECHOCANCEL, nsMode.name());

                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HIGH_PASS)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_HIGH_PASS);
                    enableHighPass(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_HIGH_PASS, v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE);
                    setEchoFilter(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_ECHO_CANCEL_FILTER_ENABLE, v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_NOISE_SUPPRESSION)) {
                    // The same split applies: an int in the JSON and the constant's name in the
                    // store.
                    RongRTCConfig.NSMode nsMode = RongRTCConfig.NSMode.parseValue(obj.getInt(KEY_CENTER_CONFIG_NOISE_SUPPRESSION));
                    serverConfig.preferenceUtils.putString(KEY_CENTER_CONFIG_NOISE_SUPPRESSION, nsMode.name());
                    setNoiseSuppression(nsMode);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL)) {
                    // The level follows the same int-in, name-stored path as the mode above.
                    RongRTCConfig.NSLevel nsLevel = RongRTCConfig.NSLevel.parseValue(obj.getInt(KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL));
                    serverConfig.preferenceUtils.putString(KEY_CENTER_CONFIG_NOISE_SUPPRESSION_LEVEL, nsLevel.name());
                    setNoiseSuppressionLevel(nsLevel);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_STEREO_ENABLE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_STEREO_ENABLE);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_STEREO_ENABLE, v);
                    enableStereo(v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_TEXTURE_ENABLE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_TEXTURE_ENABLE);
                    enableVideoTextureEnable(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_TEXTURE_ENABLE, v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HIGHT_PROFILE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_HIGHT_PROFILE);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_HIGHT_PROFILE, v);
                    enableHardWareEncodeHighProfile(v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HW_ENCODE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_HW_ENCODE);
                    enableHardWareEncode(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_HW_ENCODE, v);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HW_DECODE)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_HW_DECODE);
                    enableHardWareDecode(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_HW_DECODE, v);
                }
                // Colour values are passed through and stored as plain ints with no mapping.
                if (!obj.isNull(KEY_CENTER_CONFIG_ENCODER_COLOR)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_ENCODER_COLOR);
                    setHardWareEncodeColor(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_ENCODER_COLOR, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_DECODE_COLOR)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_DECODE_COLOR);
                    setHardWareDecodeColor(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_DECODE_COLOR, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE);
                    setHardWareEncoderFrameRate(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_HW_ENCODER_FRAME_RATE, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL);
                    setHardWareEncoderKeyFrameInterval(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_HW_ENCODER_KEY_FRAME_INTERVAL, value);
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE)) {
                    // The int becomes a constant through an int overload of valueOf on
                    // VideoBitrateMode, not the String valueOf used when loading from the store.
                    RongRTCConfig.VideoBitrateMode encodeBitRateMode
                            = RongRTCConfig.VideoBitrateMode.valueOf(obj.getInt(KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE));
                    setEncodeBitRateMode(encodeBitRateMode);
                    serverConfig.preferenceUtils.putString(KEY_CENTER_CONFIG_ENCODE_BITRATE_MODE, encodeBitRateMode.name());
                }
                if (!obj.isNull(KEY_CENTER_CONFIG_USE_AUDIO_RECODER)) {
                    v = obj.getBoolean(KEY_CENTER_CONFIG_USE_AUDIO_RECODER);
                    enableUseAudioRecoder(v);
                    serverConfig.preferenceUtils.putBool(KEY_CENTER_CONFIG_USE_AUDIO_RECODER, v);
                }
                // The last key handled, so an exception at any earlier key means this one is never
                // applied or saved.
                if (!obj.isNull(KEY_CENTER_CONFIG_AUDIO_SOURCE)) {
                    value = obj.getInt(KEY_CENTER_CONFIG_AUDIO_SOURCE);
                    setAudioSource(value);
                    serverConfig.preferenceUtils.putInt(KEY_CENTER_CONFIG_AUDIO_SOURCE, value);
                }
            } catch (JSONException e) {
                // Errors are printed and logged but not rethrown, so callers get no signal, and
                // isServerConfiged still returns true.
                e.printStackTrace();
                Log.e(TAG, "valueFromJson: " + e.toString());
            }
        }

    }
}
