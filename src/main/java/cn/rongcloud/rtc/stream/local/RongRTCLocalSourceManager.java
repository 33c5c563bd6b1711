/*
 * Builds and owns the local side of a real-time media session. It creates one
 * PeerConnectionFactory with chosen codecs and a custom audio device module, then lazily makes on
 * top of it the camera capturer, the main and reduced-size video sources and tracks, the audio
 * track, and per-tag custom streams. init must run first: it stores the context and config, pushes
 * the config into DevicesUtils, builds the audio constraints and finally creates the factory, and
 * the getters return null or do nothing until that factory exists. createCaptures picks a camera
 * and calls getVideoTrack before getTinyVideoTrack, because the reduced track is fed through the
 * ManualVideoCapture that getVideoTrack creates. Captured microphone PCM passes through one
 * callback that can silence it, hand it to an external processor and fan it out to registered
 * listeners, while release disposes sources and unInit separately disposes the factory.
 */
package cn.rongcloud.rtc.stream.local;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.core.AudioSource;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.Camera1Enumerator;
import cn.rongcloud.rtc.core.CameraEnumerator;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.DefaultVideoDecoderFactory;
import cn.rongcloud.rtc.core.DefaultVideoEncoderFactory;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.ManualVideoCapture;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.core.PeerConnectionFactory;
import cn.rongcloud.rtc.core.RongAudioRecord;
import cn.rongcloud.rtc.core.RongAudioTrack;
import cn.rongcloud.rtc.core.SenderVideoCapture;
import cn.rongcloud.rtc.core.SoftwareVideoDecoderFactory;
import cn.rongcloud.rtc.core.SoftwareVideoEncoderFactory;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import cn.rongcloud.rtc.core.VideoDecoderFactory;
import cn.rongcloud.rtc.core.VideoEncoderFactory;
import cn.rongcloud.rtc.core.VideoSource;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.audio.AudioDeviceModule;
import cn.rongcloud.rtc.core.audio.CustomAudioDeviceModule;
import cn.rongcloud.rtc.core.rongRTC.DevicesUtils;
import cn.rongcloud.rtc.engine.view.RongRTCVideoViewManager;
import cn.rongcloud.rtc.events.RTCAudioFrame;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.RongRTCUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eager singleton handed out by getInstance; all state lives in instance fields, so every caller
 * shares the same factory, tracks and caches.
 */
public class RongRTCLocalSourceManager {
    /**
     * Suffix appended to the reduced-size stream id and track id, so they differ from the main
     * ones only by this ending.
     */
    public static final String TINY = "_tiny";
    private static final String TAG = "RongRTCLocalSourceManager";
    /**
     * Length in pixels given to the first side of the reduced-size resolution in
     * configTinyVideoResolution, and the minimum both configured sides must reach before any
     * scaling is done.
     */
    private static final int TINT_BASE_SIDE = 132;
    private static RongRTCLocalSourceManager instance = new RongRTCLocalSourceManager();
    private static final Map<String, Integer> AGC_CONFIG_MAP = new HashMap<>();

    private static final String[] TEXTURE_BLACK_LIST = new String[]{
            "BLA-AL00",
            "SM-C7100",
            "KDX3S100",
            "HD Z3",
            "COR-AL10",
            "COL-AL10",
            "M5",
            "Letv X500",
            "OPPO R7",
            "R7c",
            "HTC U-3w",
            "MX5",
            "DSJ-HECH1A1",
            "C350",

    };

    static {
        AGC_CONFIG_MAP.put("Nexus 5", 6);
    }

    /**
     * Keys written into the audio MediaConstraints by createMediaConstraints; each is paired there
     * with a value taken from the config or fixed as a string.
     */
    private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";

    private static final String AUDIO_GOOGECHO_CANCELLATION2_CONSTRAINT = "googEchoCancellation2";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT_LEVEL = "googNoiseSuppressionLevel";
    private static final String AUDIO_TYPING_DETECTION = "googTypingNoiseDetection";
    private static final String AUDIO_EXPERIMENTAL_NS = "googNoiseSuppression2";
    private static final String AUDIO_STEREO_SWAPPING = "googAudioMirroring";
    private static final String AUDIO_GOOGDAE_ECHOCANCELLATION_CONSTRAINT = "googDAEchoCancellation";
    private static final String AUDIO_GOOGECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    private static final String AUDIO_RESIDUAL_ECHO_DETECTOR = "residualEchoDetector";
    private static final String AUDIO_EXPERIMENTAL_AGC = "googAutoGainControl2";
    private static final String AUDIO_AGC_TX_AGC_LIMITER = "txAgcLimiter";
    private static final String AUDIO_AGC_TX_AGC_TARGET_DBOV = "txAgcTargetDbov";
    private static final String AUDIO_AGC_TX_AGC_DIGITAL_COMPRESSION_GAIN = "txAgcDigitaCompressionGain";
    private static final String AUDIO_PRE_AMPLIFIER_LEVEL = "fixedGainFactor";
    private static final String AUDIO_PRE_AMPLIFIER = "preAmplifier";
    private static final String AUDIO_JITTER_BUFFER_MAX_PACKETS = "jitterBufferMaxPackets";
    private static final String AUDIO_JITTER_BUFFER_MIN_DELAY_MS = "jitterBufferMinDelayMs";
    private static final String AUDIO_JITTER_BUFFER_ENABLE_RTX_HANDLING = "jitterBufferEnableRtxHandling";
    private static final String AUDIO_JITTER_BUFFER_FAST_ACCELERATE = "jitterBufferFastAccelerate";

    /**
     * Set true only after the factory has been built, and set back to false when factory creation
     * throws.
     */
    boolean isRTConnectionFactoryInited = false;
    /**
     * Copied from the config's texture flag during factory creation; in this class it is only read
     * for logging.
     */
    boolean isCaptureToTextureAvailable = true;
    protected CameraVideoCapturer videoCapturer;
    protected AudioSource audioSource;
    protected VideoTrack videoTrack;
    protected AudioTrack audioTrack;
    protected ManualVideoCapture manualVideoCapture;
    protected RongCenterConfig rongRTCConfig;
    private VideoSource videoSource, tinyVideoSource;
    private MediaStream tinyMediaStream;
    private AudioDeviceModule audioDeviceModule;
    private String tinyVideoResloution = "";
    private String videoResloution = "";
    private String videoStreamId = "";
    private String tinyVideoStreamId = "";
    private VideoTrack tinyVideoTrack;
    private MediaStream mediaStream;
    private SurfaceTextureHelper surfaceTextureHelper;
    private PeerConnectionFactory factory;
    private Context mContext;
    private int numberOfCameras;
    private String userID;
    private MediaConstraints audioConstraints;
    /**
     * Caches keyed by the output stream's tag: the stream, its video track and the source behind
     * that track. The source is kept so that releaseMediaStream and release can dispose it.
     */
    private HashMap<String, MediaStream> customStreams = new HashMap<>();
    private HashMap<String, VideoTrack> customVideoTracks = new HashMap<>();
    private HashMap<String, VideoSource> customVideoSources = new HashMap<>();
    /**
     * A copy-on-write list, so listeners can register or unregister while the audio callback
     * iterates over it without a ConcurrentModificationException.
     */
    private List<OnAudioBufferAvailableListener> audioBufferListeners = new CopyOnWriteArrayList<>();
    /**
     * Read on every microphone callback; when true the captured bytes are overwritten with zeros,
     * while the audio track itself stays enabled.
     */
    private boolean isAudioMute = false;
    private RongAudioRecord rongAudioRecord;
    /**
     * Reused across microphone callbacks and reallocated only when a callback's byte size changes,
     * avoiding an allocation per buffer; rtcAudioFrame is reused the same way.
     */
    private byte[] localFrame;
    private RongRTCAVOutputStream rongRTCAVOutputStream;
    private RTCAudioFrame rtcAudioFrame = null;

    /**
     * Applies a new output size and frame rate to the main video source and records them as the
     * main resolution string. It needs a camera capturer and only logs when none exists. The
     * camera keeps capturing at its own size, and the source adapts the frames it passes on to the
     * requested one.
     */
    private void changeCaptureFormatInternal(int videoHeight, int videoWidth, int videoFps) {
        if (videoCapturer == null) {
            FinLog.e(TAG,
                    "Failed to change capture format. Video: " + " Error : ");
            return;
        }
        FinLog.v(TAG, "changeCaptureFormat: " + videoHeight + "x" + videoWidth + "@" + videoFps);
        videoResloution = videoWidth + "X" + videoHeight;
        videoSource.adaptOutputFormat(videoWidth, videoHeight, videoFps);
    }

    private void clearAudioBufferListeners() {
        this.audioBufferListeners.clear();
    }

    /**
     * Computes the reduced-size resolution as {TINT_BASE_SIDE, scaled other side}. The scale
     * factor is 132 divided by the shorter configured side, applied to the longer side; the result
     * is floored and its two low bits cleared. For 640x480 the factor is 132/480 = 0.275 and the
     * long side gives 176, so the result is {132, 176}. For 1280x720 the long side gives 234.67,
     * which is floored to 234 and cut to 232. When either configured side is below 132, the
     * configured width and height are returned unchanged.
     */
    private int[] configTinyVideoResolution() {
        if (rongRTCConfig.getVideoWidth() >= TINT_BASE_SIDE && rongRTCConfig.getVideoHeight() >= TINT_BASE_SIDE) {
            int[] wh = new int[2];
            double div = RongRTCUtils.div(TINT_BASE_SIDE, Math.min(rongRTCConfig.getVideoWidth(), rongRTCConfig.getVideoHeight()));
            double mul = div * Math.max(rongRTCConfig.getVideoWidth(), rongRTCConfig.getVideoHeight());
            // round the long side down to a multiple of 4
            final int tinyVideoTrackHeight = ((int) Math.floor(mul)) >> 2 << 2;
            wh[0] = TINT_BASE_SIDE;
            wh[1] = tinyVideoTrackHeight;
            return wh;
        } else {
            return new int[]{rongRTCConfig.getVideoWidth(), rongRTCConfig.getVideoHeight()};
        }
    }

    /**
     * Chooses a camera, stores its capturer in videoCapturer and reports through cameraSelection.
     * When RongRTCUtils.getDeviceName returns a non-empty name, only a camera with exactly that
     * name is accepted, and both "Unknown" and no match report onError(-1). Otherwise the first
     * front-facing camera that yields a capturer wins with onDone(true), then the first other
     * camera with onDone(false). When no camera yields a capturer it throws, and createCaptures
     * catches that and turns it into onError(-1).
     */
    private void createCameraCapture(CameraEnumerator enumerator, CameraSelection cameraSelection) {
        final String[] deviceNames = enumerator.getDeviceNames();
        // Recorded so that switchCameraInternal can refuse to switch when fewer than two cameras
        // were found.
        numberOfCameras = deviceNames.length;

        FinLog.v(TAG,
                "Looking for front facing cameras. numberOfCameras = " + numberOfCameras);
        String cam = RongRTCUtils.getDeviceName();
        if (!TextUtils.isEmpty(cam)) {
            if (cam.equals("Unknown")) {
                if (cameraSelection != null) {
                    cameraSelection.onError(-1);
                }
                return;
            }
            for (String deviceName : deviceNames) {
                if (deviceName.equals(cam)) {
                    FinLog.v(TAG, "Creating camera capturer. deviceName : " + cam);
                    videoCapturer = enumerator.createCapturer(cam, null);

                    if (videoCapturer != null) {
                        if (cameraSelection != null) {
                            cameraSelection.onDone(true);
                        }
                        return;
                    }
                }
            }
            if (cameraSelection != null) {
                cameraSelection.onError(-1);
            }
            return;
        }

        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                FinLog.v(TAG, "Creating front facing camera capturer. deviceName : " + deviceName);
                videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    if (cameraSelection != null) {
                        cameraSelection.onDone(true);
                    }
                    return;
                }

            }
        }

        // Front facing camera not found, try something else
        FinLog.v(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                FinLog.v(TAG, "Creating other camera capturer.");
                videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    if (cameraSelection != null) {
                        cameraSelection.onDone(false);
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("No camera found for this device!");
    }

    /**
     * Builds the factory only once; a second call returns early while factory is set, so unInit
     * must clear it before a rebuild can happen. Any exception is logged and leaves
     * isRTConnectionFactoryInited false instead of propagating to init.
     */
    private void createRongRTCConnectionFactory(Context mContext) {
        try {
            FinLog.v(TAG, "createRongRTCConnectionFactory");
            if (factory != null) {
                FinLog.v(TAG, "factory is not null!  " + factory);
                return;
            }
            FinLog.d(TAG, "rtcConfig - " + this.rongRTCConfig.toString());
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // Network monitoring is disabled and encryption left on for every connection this
            // factory creates.
            options.disableNetworkMonitor = true;
            options.disableEncryption = false;
            final PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(mContext)
                    .setFieldTrials("WebRTC-ImprovedBitrateEstimate/Enabled/WebRTC-FlexFEC-03-Advertised/Enabled/")
                    .setEnableInternalTracer(true)
                    .createInitializationOptions();
            PeerConnectionFactory.initialize(initializationOptions);
            // The shared EGL context is fetched only in texture mode; otherwise null is passed to
            // the hardware codec factories.
            EglBase.Context eglBase = null;
            if (rongRTCConfig.isTextureEnable()) {
                eglBase = RongRTCVideoViewManager.getInstance().getBaseContext();
            }
            isCaptureToTextureAvailable = rongRTCConfig.isTextureEnable();

            FinLog.d(TAG, "videoConfig: isHardWareEncode " + rongRTCConfig.isHardWareEncode());
            VideoEncoderFactory encoderFactory;
            // Encoder and decoder are chosen independently: each falls back to the software
            // factory when the config turns its hardware option off.
            if (!rongRTCConfig.isHardWareEncode()) {
                FinLog.e(TAG, "No use HW encoder !");
                encoderFactory = new SoftwareVideoEncoderFactory();
            } else {
                encoderFactory = new DefaultVideoEncoderFactory(eglBase, true, rongRTCConfig.isHighProfile());
            }
            FinLog.v(TAG, "videoConfig: isHardWareDecode " + rongRTCConfig.isHardWareDecode());
            VideoDecoderFactory decoderFactory;
            if (!rongRTCConfig.isHardWareDecode()) {
                FinLog.e(TAG, "No use HW decoder !");
                decoderFactory = new SoftwareVideoDecoderFactory();
            } else {
                decoderFactory = new DefaultVideoDecoderFactory(eglBase);
            }

            // This recorder is passed into the audio device module below, so every captured
            // microphone buffer reaches the callback registered here.
            RongAudioRecord rongAudioRecord = new RongAudioRecord();
            rongAudioRecord.setOnAudioBufferAvailableListener(new OnAudioBufferAvailableListener() {
                // Zero-filled array reused for muted callbacks and reallocated when the byte size
                // changes.
                byte[] emptyData;

                @Override
                public void onAudioBuffer(ByteBuffer buffer, int byteSize, int sampleRate, int channelCount, int audioFormat) {
                    // Mute zeroes the bytes in place: clear resets position and limit, then put
                    // writes byteSize zeros from the start.
                    if (isAudioMute) {
                        if (emptyData == null || emptyData.length != byteSize) {
                            emptyData = new byte[byteSize];
                        }
                        buffer.clear();
                        buffer.put(emptyData);
                    }
                    // The external PCM listener only sees unmuted audio. The bytes are copied into
                    // localFrame after a rewind, wrapped in the reused RTCAudioFrame with channel,
                    // rate and format, and the listener's return value, if any, replaces the
                    // buffer contents.
                    if (!isAudioMute && RongRTCCapture.getInstance().getLocalAudioPCMBufferListener() != null) {
                        if (localFrame == null || localFrame.length != byteSize) {
                            localFrame = new byte[byteSize];
                        }
                        buffer.rewind();
                        buffer.get(localFrame, 0, localFrame.length);
                        if (rtcAudioFrame == null) {
                            rtcAudioFrame = new RTCAudioFrame();
                        }
                        rtcAudioFrame.setBytes(localFrame);
                        rtcAudioFrame.setLength(localFrame.length);
                        rtcAudioFrame.setChannels(channelCount);
                        rtcAudioFrame.setSampleRate(sampleRate);
                        rtcAudioFrame.setAudioFormat(audioFormat);
                        byte[] processedBuffer = null;
                        if (RongRTCCapture.getInstance().getLocalAudioPCMBufferListener() != null) {
                            processedBuffer = RongRTCCapture.getInstance().getLocalAudioPCMBufferListener().onLocalBuffer(rtcAudioFrame);
                        }

                        if (processedBuffer != null) {

                            // The replacement is applied only when the returned array's length
                            // equals the buffer capacity; any other length is logged and the
                            // original bytes are kept.
                            if (processedBuffer.length == buffer.capacity()) {
                                buffer.clear();
                                buffer.put(processedBuffer);
                            } else {
                                FinLog.e(TAG, "Error:The processed data is not the same length as the original data.");
                            }

                        }
                    }
                    // Registered listeners run after muting and processing, so they receive the
                    // zeroed or replaced bytes, not the raw capture.
                    for (OnAudioBufferAvailableListener audioBufferListener : audioBufferListeners) {
                        audioBufferListener.onAudioBuffer(buffer, byteSize, sampleRate, channelCount, audioFormat);
                    }
                }
            });
            this.rongAudioRecord = rongAudioRecord;
            FinLog.v(TAG, "audioConfig: audioSource " + rongRTCConfig.getAudioSource() + " sampleRate " + rongRTCConfig.getAudioSampleRate() + " is stereo = " + rongRTCConfig.isStereo());
            // Audio source, sample rate and stereo input and output come from the config; the
            // recorder above and a new RongAudioTrack supply capture and playback.
            audioDeviceModule = (CustomAudioDeviceModule.builder(mContext)
                    .setAudioSource(rongRTCConfig.getAudioSource())
                    .setSampleRate(rongRTCConfig.getAudioSampleRate())
                    .setUseStereoInput(rongRTCConfig.isStereo())
                    .setUseStereoOutput(rongRTCConfig.isStereo())
                    .createAudioDeviceModule(rongAudioRecord, new RongAudioTrack()));
            // 获取PeerConnectionFactory实例
            factory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoDecoderFactory(decoderFactory)
                    .setVideoEncoderFactory(encoderFactory)
                    .setAudioDeviceModule(audioDeviceModule)
                    .createPeerConnectionFactory();
            isRTConnectionFactoryInited = true;
        } catch (Exception e) {
            isRTConnectionFactoryInited = false;
            FinLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns the eagerly created singleton.
     */
    public static RongRTCLocalSourceManager getInstance() {
        return instance;
    }

    /**
     * Reads the current user id from CenterManager on every call and caches it in userID. Stream
     * and track ids are built from it when they are created, so a later change of user does not
     * rename existing ones.
     */
    private String getUserID() {
        userID = CenterManager.getInstance().getUserId();
        return userID;
    }

    /**
     * MUSIC selects music play mode; any other value, including null, selects speech mode.
     */
    private void initAudioScenario(RongRTCConfig.AudioScenario scenario) {
        if (scenario == RongRTCConfig.AudioScenario.MUSIC) {
            DevicesUtils.setPlayMode(DevicesUtils.AudioPlayMode.MUSIC);
        } else {
            DevicesUtils.setPlayMode(DevicesUtils.AudioPlayMode.SPEEK);
        }
    }

    /**
     * Pushes the config into DevicesUtils and builds the audio constraints. init calls it before
     * creating the factory, so getAudioTrack finds the constraints ready.
     */
    private void initLocalSource() {
        updateRTCDevice();
        createMediaConstraints();
    }

    /**
     * Alternative reduced-size resolution that starts from {144, 176}. It divides the configured
     * height by 176 and the width by 144 and keeps the smaller ratio. It divides each configured
     * side by that ratio, passes the quotient over 16 through RongRTCUtils.getInt and multiplies
     * back by 16. On any exception the stack trace is printed and the array is returned as it
     * stands, which may hold the defaults or an updated height with the default width.
     */
    private int[] tinyVideoTrackConfig() {
        int[] whs = {144, 176};
        try {
            double max = RongRTCUtils.div(rongRTCConfig.getVideoHeight(), whs[1]);
            double min = RongRTCUtils.div(rongRTCConfig.getVideoWidth(), whs[0]);
            double mix = Math.min(max, min);

            double minute = RongRTCUtils.div(rongRTCConfig.getVideoHeight(), mix);
            double temp = RongRTCUtils.div(minute, 16);
            int div = RongRTCUtils.getInt(temp);
            div = div * 16;
            whs[1] = div;

            minute = RongRTCUtils.div(rongRTCConfig.getVideoWidth(), mix);
            temp = RongRTCUtils.div(minute, 16);
            div = RongRTCUtils.getInt(temp);
            div = div * 16;
            whs[0] = div;
            FinLog.v(TAG, "tinyVideoTrackConfig videoHeight=" + rongRTCConfig.getVideoHeight() + ",videoWidth=" + rongRTCConfig.getVideoWidth() + "\n" +
                    "tinyVideoTrackWidth=" + whs[0] + ",tinyVideoTrackHeight=" + whs[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return whs;
    }

    /**
     * Copies audio and video settings from the config into static DevicesUtils state; it runs on
     * every init, so a new config overwrites earlier values.
     */
    private void updateRTCDevice() {
        initAudioScenario(rongRTCConfig.getAudioEffectMode());
        DevicesUtils.setHighProfile(rongRTCConfig.isHighProfile());
        DevicesUtils.setEnCodeColor(rongRTCConfig.getEnCodeColor());
        DevicesUtils.setDeCodeColor(rongRTCConfig.getDeCodeColor());
        DevicesUtils.setEnCodeBitRateMode(rongRTCConfig.getEnCodeBitRateMode());
        DevicesUtils.setTexture(rongRTCConfig.isTextureEnable());
        DevicesUtils.setUseAudioRecoder(rongRTCConfig.isUseAudioRecoder());
        DevicesUtils.setAudioSource(rongRTCConfig.getAudioSource());
        DevicesUtils.setAudioSampleRate(rongRTCConfig.getAudioSampleRate());
        DevicesUtils.setAudioStereo(rongRTCConfig.isStereo());
        DevicesUtils.setAudioBitRate(rongRTCConfig.getAudioBitRate());
        DevicesUtils.setCustomizedCameraParameter(rongRTCConfig.getmUserCustomizedCameraParameter());
    }

    public void changeCaptureFormat(final int videoWidth, final int videoHeight,
                                    final int videoFps) {
        changeCaptureFormatInternal(videoWidth, videoHeight, videoFps);
    }

    /**
     * Recomputes the reduced resolution from the current config and reapplies it at the config
     * frame rate; it does nothing until getTinyVideoTrack has created the reduced source.
     */
    public void changeTinyVideoTrack() {
        if (tinyVideoSource != null) {

            int[] whs = configTinyVideoResolution();
            tinyVideoResloution = whs[0] + "X" + whs[1];
            tinyVideoSource.adaptOutputFormat(whs[0], whs[1], rongRTCConfig.getVideoFPS());
        }
    }

    /**
     * When a capturer and a ManualVideoCapture already exist, it only restarts capture. Otherwise
     * it picks a camera, builds the main track before the reduced one and starts capture. A
     * failure after a camera was chosen is only logged, because cameraSelection has already been
     * told onDone.
     */
    public void createCaptures(CameraSelection cameraSelection) {
        if (videoCapturer != null && manualVideoCapture != null) {
            startCapture();
            return;
        }
        try {
            FinLog.d(TAG, "videoConfig: isCaptureToTextureAvailable :" + isCaptureToTextureAvailable + " ,  isTexture :" + rongRTCConfig.isTextureEnable());
            createCameraCapture(new Camera1Enumerator(rongRTCConfig.isTextureEnable()), cameraSelection);

            // Reached when the name-based camera selection has already reported onError; no tracks
            // are built.
            if (videoCapturer == null) {
                FinLog.e(TAG, "videoCapture is null");
                return;
            }
            getVideoTrack();
            getTinyVideoTrack();
            this.startCapture();
        } catch (Exception e) {
            FinLog.e(TAG, e.getMessage());
            if (videoCapturer == null && cameraSelection != null) {
                cameraSelection.onError(-1);
            }
        }
    }

    /**
     * Rebuilds the audio constraints from the config on each call, using mandatory entries only.
     * Echo cancellation maps AEC_MODE1 and AEC_MODE2 to two separate keys, so at most one of them
     * is true.
     */
    protected void createMediaConstraints() {
        this.audioConstraints = new MediaConstraints();
        FinLog.v(TAG, "audioConfig: highPassFilter: isOn = " + rongRTCConfig.isHighPass());
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, String.valueOf(rongRTCConfig.isHighPass())));

        FinLog.v(TAG, "audioConfig: echo cancel: mode " + rongRTCConfig.getEchoCancel().name() + " filter " + rongRTCConfig.isEchoCancelFilterEnable());
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_GOOGECHO_CANCELLATION_CONSTRAINT, String.valueOf(rongRTCConfig.getEchoCancel() == RongRTCConfig.AECMode.AEC_MODE1)));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_GOOGDAE_ECHOCANCELLATION_CONSTRAINT, String.valueOf(rongRTCConfig.getEchoCancel() == RongRTCConfig.AECMode.AEC_MODE2)));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_GOOGECHO_CANCELLATION2_CONSTRAINT, String.valueOf(rongRTCConfig.isEchoCancelFilterEnable())));

        FinLog.v(TAG, "audioConfig: noise suppression: mode " + rongRTCConfig.getNoiseSuppression().getValue() + " level " + rongRTCConfig.getNoiseSuppressionLevel().getValue());
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_TYPING_DETECTION, "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_RESIDUAL_ECHO_DETECTOR, "false"));

        // The noise suppression mode decides which of the basic and experimental suppressors are
        // on. The level key is added only when the basic one is on (modes 2 and 3), and a mode
        // outside these four cases adds no noise-suppression keys.
        switch (rongRTCConfig.getNoiseSuppression()) {
            case NS_MODE0:          // no suppression
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_EXPERIMENTAL_NS, "false"));
                break;
            case NS_MODE1:          // experimental noise suppression algorithm
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_EXPERIMENTAL_NS, "true"));
                break;
            case NS_MODE2:          // basic noise suppression
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "true"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_EXPERIMENTAL_NS, "false"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT_LEVEL, String.valueOf(rongRTCConfig.getNoiseSuppressionLevel().getValue())));
                break;
            case NS_MODE3:          //experimental noise suppression algorithm and basic noise suppression filter
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "true"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_EXPERIMENTAL_NS, "true"));
                audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT_LEVEL, String.valueOf(rongRTCConfig.getNoiseSuppressionLevel().getValue())));
                break;
        }

        FinLog.v(TAG, "audioConfig: agc: isOn " + rongRTCConfig.isAGCControl());
        // The config controls the main gain control switch. The experimental gain control is
        // always off and the limiter always on, while the target level and compression come from
        // the config.
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, String.valueOf(rongRTCConfig.isAGCControl())));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_EXPERIMENTAL_AGC, "false"));

        FinLog.v(TAG, "audioConfig: agc config: targetDBOV " + rongRTCConfig.getAGCTargetdbov() + " compressionLevel " + rongRTCConfig.getAGCCompression());
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AGC_TX_AGC_LIMITER, "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AGC_TX_AGC_TARGET_DBOV, String.valueOf(rongRTCConfig.getAGCTargetdbov())));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AGC_TX_AGC_DIGITAL_COMPRESSION_GAIN, String.valueOf(rongRTCConfig.getAGCCompression())));

        FinLog.v(TAG, "audioConfig: agc config: MIC PreAmplifier isOn " + rongRTCConfig.isPreAmplifier() + " MIC level " + rongRTCConfig.getPreAmplifierLevel());
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_PRE_AMPLIFIER, String.valueOf(rongRTCConfig.isPreAmplifier())));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_PRE_AMPLIFIER_LEVEL, String.valueOf(rongRTCConfig.getPreAmplifierLevel())));

        // Jitter buffer settings are fixed strings and are not read from the config.
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_JITTER_BUFFER_MAX_PACKETS, "200"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_JITTER_BUFFER_FAST_ACCELERATE, "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_JITTER_BUFFER_MIN_DELAY_MS, "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_JITTER_BUFFER_ENABLE_RTX_HANDLING, "true"));
    }

    /**
     * Lazily creates the audio source from the constraints built in init, plus an enabled track
     * named from the user id. It returns null while the factory is missing, and the same track
     * until release clears it.
     */
    public AudioTrack getAudioTrack() {
        FinLog.v(TAG, "Create audio track " + getUserID());
        if (this.audioTrack == null && this.factory != null) {
            this.audioSource = this.factory.createAudioSource(this.audioConstraints);
            this.audioTrack = this.factory.createAudioTrack(getUserID() + "_RongCloudRTC" + "_audio", this.audioSource);
            this.audioTrack.setEnabled(true);
        }
        return this.audioTrack;
    }

    /**
     * Returns the cached stream for the output stream's tag, or creates one named userId_tag and
     * caches it. The stream is cached even when no video track could be made, so a later call will
     * not retry adding video. It returns null when the factory is missing.
     */
    public MediaStream getCustomMediaStream(RongRTCAVOutputStream rongRTCAVOutputStream) {
        FinLog.v(TAG, "getCustomMediaStream()");
        MediaStream stream = customStreams.get(rongRTCAVOutputStream.getTag());
        if (stream != null) {
            return stream;
        }
        if (factory != null) {
            final String streamId = getUserID() + "_" + rongRTCAVOutputStream.getTag();
            FinLog.v(TAG, "getCustomMediaStream() streamId: " + streamId);
            stream = factory.createLocalMediaStream(streamId);
            VideoTrack videoTrack = getCustomVideoTrack(rongRTCAVOutputStream);
            if (videoTrack != null) {
                stream.addTrack(videoTrack);
            }
            customStreams.put(rongRTCAVOutputStream.getTag(), stream);
        }
        return stream;
    }

    /**
     * Creates a non-screencast source, lets the output stream produce a capture that feeds the
     * source's observer, and wraps the source in a track cached together with its source under the
     * tag. When the output stream gives no capture, the source is disposed and null returned
     * without caching, so the next call tries again.
     */
    public VideoTrack getCustomVideoTrack(RongRTCAVOutputStream rongRTCAVOutputStream) {
        VideoTrack track = customVideoTracks.get(rongRTCAVOutputStream.getTag());
        if (track != null) {
            return track;
        }
        VideoSource source = factory.createVideoSource(false);
        SenderVideoCapture senderVideoCapture = rongRTCAVOutputStream.getSenderVideoCapture(source.getCapturerObserver());
        if (senderVideoCapture == null) {
            FinLog.v(TAG, "getCustomMediaStream() senderVideoCapture: " + senderVideoCapture);
            source.dispose();
            return null;
        }
        // The capture is marked started before frames flow, and the source is then adapted to the
        // stream's video profile when one is set.
        senderVideoCapture.onCapturerStarted(true);
        if (rongRTCAVOutputStream.getVideoProfile() != null) {
            source.adaptOutputFormat(rongRTCAVOutputStream.getVideoProfile().getVideoWidth(), rongRTCAVOutputStream.getVideoProfile().getVideoHeight(), rongRTCAVOutputStream.getVideoProfile().getVideoFps());
        }
        String videoTrackId = getUserID() + "_" + rongRTCAVOutputStream.getTag() + "_video";
        track = factory.createVideoTrack(videoTrackId, source);
        customVideoSources.put(rongRTCAVOutputStream.getTag(), source);
        customVideoTracks.put(rongRTCAVOutputStream.getTag(), track);
        FinLog.v(TAG, "getCustomMediaStream() videoTrack: " + track);
        return track;
    }

    public PeerConnectionFactory getFactory() {
        return factory;
    }

    /**
     * Lazily creates the main stream and records its id, which getResolutinInfo uses as a key; no
     * tracks are added here.
     */
    public MediaStream getMediaStream() {
        FinLog.v(TAG, "getMediaStream()");
        if (mediaStream == null && this.factory != null) {
            videoStreamId = getUserID() + "_RongCloudRTC";
            FinLog.v(TAG, "getMediaStream() streamId: " + videoStreamId);
            mediaStream = factory.createLocalMediaStream(videoStreamId);
        }
        return mediaStream;
    }

    /**
     * Maps each stream id to its resolution array, and includes the reduced entry only when the
     * config enables the reduced stream. The ids come from getMediaStream and getTinyMediaStream,
     * so before those run the keys are the fields' initial values. A JSONException is printed and
     * the partly filled object is returned.
     */
    public JSONObject getResolutinInfo() {
        JSONObject resoulutionInfos = new JSONObject();
        try {
            resoulutionInfos.put(videoStreamId, this.getVideoResolution());

            if (rongRTCConfig.isEnableTinyStream()) {
                resoulutionInfos.put(tinyVideoStreamId, this.getTinyVideoResolution());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resoulutionInfos;
    }

    public RongCenterConfig getRongRTCConfig() {
        return rongRTCConfig;
    }

    /**
     * Built only once the reduced track exists, which needs the camera capturer and the
     * ManualVideoCapture. Until then it stays null and tinyVideoStreamId is not set, so later
     * calls retry.
     */
    public MediaStream getTinyMediaStream() {
        if (tinyMediaStream == null && this.factory != null) {
            VideoTrack videoTrack = getTinyVideoTrack();

            if (videoTrack != null) {
                tinyVideoStreamId = getUserID() + "_RongCloudRTC" + TINY;
                FinLog.v(TAG, "getTinyMediaStream() tinyStreamId: " + tinyVideoStreamId);
                tinyMediaStream = factory.createLocalMediaStream(tinyVideoStreamId);
                tinyMediaStream.addTrack(videoTrack);
            }
        }
        return tinyMediaStream;
    }

    /**
     * Reports the reduced stream as simulcast layer 2 with its resolution string, or "0X0" while
     * RongRTCCapture reports video as muted.
     */
    public JSONArray getTinyVideoResolution() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("simulcast", 2);
            jsonObject.put("resolution",
                    RongRTCCapture.getInstance().isMuteVideo()
                            ?
                            "0X0"
                            :
                            tinyVideoResloution);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public String getTinyVideoResolutionInfo() {
        return tinyVideoResloution;
    }

    /**
     * Creates the reduced source and hands its observer to ManualVideoCapture, so frames captured
     * for the main source are also delivered here. The source is then adapted to
     * configTinyVideoResolution at the config frame rate. It needs getVideoTrack to have created
     * manualVideoCapture first, or it returns null.
     */
    public VideoTrack getTinyVideoTrack() {
        if (tinyVideoTrack == null && factory != null && manualVideoCapture != null && videoCapturer != null) {
            tinyVideoSource = factory.createVideoSource(videoCapturer.isScreencast());
            manualVideoCapture.setTinyCaptureObserver(tinyVideoSource.getCapturerObserver());
            int[] whs = configTinyVideoResolution();
            tinyVideoResloution = whs[0] + "X" + whs[1];
            tinyVideoSource.adaptOutputFormat(whs[0], whs[1], rongRTCConfig.getVideoFPS());
            tinyVideoTrack = factory.createVideoTrack(getUserID() + "_RongCloudRTC" + TINY + "_video", tinyVideoSource);
        }
        return tinyVideoTrack;
    }

    /**
     * Same shape as getTinyVideoResolution, but for simulcast layer 1 and the main resolution
     * string.
     */
    public JSONArray getVideoResolution() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("simulcast", 1);
            if (RongRTCCapture.getInstance().isMuteVideo()) {
                jsonObject.put("resolution", "0X0");
            } else {
                jsonObject.put("resolution", videoResloution);
            }
            jsonArray.put(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public String getVideoResolutionInfo() {
        return videoResloution;
    }

    /**
     * The first call with a factory and a capturer sets up capture. It creates a
     * SurfaceTextureHelper on a thread named CaptureThread using the shared EGL context, then the
     * main source. A ManualVideoCapture wraps the source's observer and is given to the capturer
     * as its observer, so every camera frame passes through it. Later calls return the cached
     * track until release.
     */
    public VideoTrack getVideoTrack() {
        if (videoTrack == null && factory != null && videoCapturer != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", RongRTCVideoViewManager.getInstance().getBaseContext());
            videoSource = factory.createVideoSource(videoCapturer.isScreencast());
            manualVideoCapture = new ManualVideoCapture(videoSource.getCapturerObserver());
            videoCapturer.initialize(surfaceTextureHelper, mContext, manualVideoCapture);
            videoResloution = rongRTCConfig.getVideoHeight() + "X" + rongRTCConfig.getVideoWidth();
            videoSource.adaptOutputFormat(rongRTCConfig.getVideoHeight(), rongRTCConfig.getVideoWidth(),
                    rongRTCConfig.getVideoFPS());
            videoTrack = factory.createVideoTrack(getUserID() + "_RongCloudRTC" + "_video", videoSource);
        }
        return videoTrack;
    }

    /**
     * Must precede all other calls: it stores the context and config, then runs initLocalSource
     * and factory creation in that order. Calling it again with a new config refreshes
     * DevicesUtils and the constraints but keeps an existing factory.
     */
    public void init(Context mContext, RongCenterConfig rtcConfig) {
        this.mContext = mContext;
        this.rongRTCConfig = rtcConfig;
        initLocalSource();
        createRongRTCConnectionFactory(mContext);
    }

    public boolean isAudioMute() {
        return isAudioMute;
    }

    /**
     * Only affects the microphone callback, which zeroes captured bytes while this flag is set.
     */
    public void muteAudio(boolean mute) {
        this.isAudioMute = mute;
    }

    /**
     * Muting video stops the camera and the ManualVideoCapture; unmuting restarts them with the
     * config's size, frame rate and orientations. The resolution reports switch to "0X0" through
     * RongRTCCapture, not through this method.
     */
    public void muteVideo(boolean mute) {
        if (mute) {
            stopCapture();
        } else {
            startCapture();
        }
    }

    /**
     * Listeners are called on the audio callback after mute and external processing. Duplicates
     * are allowed, and each registered copy is called.
     */
    public void registerAudioBufferListener(OnAudioBufferAvailableListener listener) {
        audioBufferListeners.add(listener);
    }

    /**
     * Disposes all custom, main and reduced video sources, the audio source and the texture
     * helper. It then drops tracks, streams, the capturer and the ManualVideoCapture, so the
     * getters rebuild them. If a dispose throws, the rest of the try block is skipped, but the
     * fields below are still cleared. The factory is left for unInit, and stream ids and
     * resolution strings keep their last values.
     */
    public void release() {
        FinLog.v(TAG, "release()");
        try {
            for (VideoSource videoSource1 : customVideoSources.values()) {
                videoSource1.dispose();
            }
            customVideoSources.clear();
            customVideoTracks.clear();
            customStreams.clear();
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
                FinLog.v(TAG, "close video source.");
            }
            if (tinyVideoSource != null) {
                tinyVideoSource.dispose();
                tinyVideoSource = null;
                FinLog.v(TAG, "close tiny video source.");
            }
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
                FinLog.v(TAG, "close audio source.");
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaStream = null;
        videoTrack = null;
        audioTrack = null;
        tinyMediaStream = null;
        tinyVideoTrack = null;
        videoCapturer = null;
        manualVideoCapture = null;
        isAudioMute = false;
        // The audio device module is released last, after the audio source has been disposed.
        if (null != audioDeviceModule) {
            audioDeviceModule.release();
            audioDeviceModule = null;
        }
    }

    /**
     * Removes the tag's stream, track and source from the caches and disposes the source if one
     * was cached; an unknown tag changes nothing.
     */
    public void releaseMediaStream(RongRTCAVOutputStream rongRTCAVOutputStream) {
        customVideoTracks.remove(rongRTCAVOutputStream.getTag());
        customStreams.remove(rongRTCAVOutputStream.getTag());
        VideoSource customSource = customVideoSources.remove(rongRTCAVOutputStream.getTag());
        if (customSource != null) {
            customSource.dispose();
        }
    }

    /**
     * Enables or disables the audio track itself, unlike muteAudio, which zeroes the captured
     * bytes. It does nothing before getAudioTrack has run.
     */
    public void setAudioEnabled(boolean enabled) {
        if (this.audioTrack != null) {
            this.audioTrack.setEnabled(enabled);
        }
    }

    /**
     * Delegates to the audio device module; it has no effect after release has cleared the module.
     */
    public void setSpeakerMute(boolean mute) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setSpeakerMute(mute);
        }
    }

    public int startAudioRecording(String filePath) {
        return 0;
    }

    /**
     * Starts the camera with the config size, frame rate and orientations, then the
     * ManualVideoCapture; exceptions are logged, not thrown.
     */
    public void startCapture() {
        if (videoCapturer == null) {
            return;
        }
        try {
            videoCapturer.startCapture(rongRTCConfig.getVideoHeight(),
                    rongRTCConfig.getVideoWidth(),
                    rongRTCConfig.getVideoFPS(),
                    rongRTCConfig.getCameraDisplayOrientation(),
                    rongRTCConfig.getFrameOrientation());
            manualVideoCapture.startCapture();
        } catch (Exception e) {
            FinLog.e(TAG, e.getMessage());
        }
    }

    public int stopAudioRecording() {
        return 0;
    }

    /**
     * Stops whichever of the two captures exist; a thrown exception is logged.
     */
    public void stopCapture() {
        try {
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
            }
            if (manualVideoCapture != null) {
                manualVideoCapture.stopCapture();
            }
        } catch (Exception e) {
            FinLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Requires at least two cameras counted at the last camera selection and an existing capturer;
     * otherwise it returns without calling the handler.
     */
    public void switchCameraInternal(final CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        if (numberOfCameras < 2 || videoCapturer == null) {
            return;
        }
        FinLog.v(TAG, "Switch camera");
        videoCapturer.switchCamera(cameraSwitchHandler);
    }

    public void switchSpeaker(boolean on) {
    }

    /**
     * Sets the play mode, then flips the AudioManager mode. It sets MODE_NORMAL when DevicesUtils
     * reports MODE_IN_COMMUNICATION, read after the play mode is set, and MODE_IN_COMMUNICATION
     * otherwise.
     */
    public void switchSpeechMusicMode(AudioManager mAudioManager, RongRTCConfig.AudioScenario scenario) {
        if (mAudioManager == null) {
            FinLog.e(TAG, "changeAudioScenario failed ! audioManager is null");
            return;
        }
        DevicesUtils.setPlayMode(scenario == RongRTCConfig.AudioScenario.MUSIC ? DevicesUtils.AudioPlayMode.MUSIC : DevicesUtils.AudioPlayMode.SPEEK);
        int mode = DevicesUtils.getAudioMode() == AudioManager.MODE_IN_COMMUNICATION ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;
        if (mAudioManager != null) {
            FinLog.v(TAG, "switch speech or music mode. setMode = " + mode);
            mAudioManager.setMode(mode);
        }
    }

    /**
     * Disposes the factory and clears the field, so a later init builds a new one; the sources
     * made from it are disposed separately by release.
     */
    public void unInit() {
        if (factory != null) {
            FinLog.v(TAG, "release factory " + factory);
            factory.dispose();
            factory = null;
        }
    }

    public void unregisterAudioBufferListener(OnAudioBufferAvailableListener listener) {
        audioBufferListeners.remove(listener);
    }

    /**
     * Result callback for camera selection. onDone(true) means a named or front-facing camera was
     * chosen, and onDone(false) means the selection fell back to a non-front camera. Every failure
     * path in this class reports onError(-1).
     */
    public interface CameraSelection {
        void onDone(boolean canSwitch);

        void onError(int error);
    }
}
