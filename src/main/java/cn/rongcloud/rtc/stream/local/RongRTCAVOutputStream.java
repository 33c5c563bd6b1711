/*
 * Adds a local publishing path to a stream description: callers push NV21 byte arrays, OES texture
 * frames or raw PCM audio into the media pipeline. Video is delivered only after
 * getSenderVideoCapture has created the capturer, and before that every video write is dropped
 * silently. Audio goes into an AudioBufferStream created on the first write, and a listener
 * registered with RongRTCLocalSourceManager pulls from it to replace or mix into captured audio at
 * the current volume. The tagged constructor starts a dedicated HandlerThread for texture buffers,
 * and release tears down the view, track, listener, audio buffer, looper and YUV converter.
 */
package cn.rongcloud.rtc.stream.local;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.annotation.IntRange;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RongRTCConfig;
import cn.rongcloud.rtc.core.CapturerObserver;
import cn.rongcloud.rtc.core.NV21Buffer;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.SenderVideoCapture;
import cn.rongcloud.rtc.core.TextureBufferImpl;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.YuvConverter;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.engine.view.RongRTCVideoViewManager;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.utils.AudioBufferStream;
import cn.rongcloud.rtc.utils.FinLog;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public class RongRTCAVOutputStream extends RongRTCStream {

    private final static String TAG = "RongRTCAVOutputStream";
    private SenderVideoCapture senderVideoCapture;
    protected RongRTCVideoView rongRTCVideoView;
    private VideoTrack videoTrack;
    private OnAudioBufferAvailableListener onAudioBufferAvailableListener;
    private RongRTCConfig.RongRTCVideoProfile videoProfile;
    /**
     * Bounds for the volume. writeAudioBuffer clamps requests into 0 to 10, and the short overload
     * always passes the maximum.
     */
    private static final int MAX_VOL = 10;
    private static final int MIN_VOL = 0;
    private static final int DEFAULT_VOL = 5;
    private AudioBufferStream mAudioBufferStream;
    /**
     * The audio listener reads this on each callback, so a later write also changes the volume
     * used to mix data buffered earlier.
     */
    private int mVolume = DEFAULT_VOL;
    private YuvConverter yuvConverter = new YuvConverter();
    /**
     * Only the tagged constructor creates this, so it stays null after the no-argument
     * constructor.
     */
    private Handler handler;

    public RongRTCAVOutputStream()
    {
    }

    public RongRTCAVOutputStream(MediaType mediaType, String tag)
    {
        super(null, mediaType);
        // The thread name carries the tag, so tag video gives Thread_video, and its looper runs
        // until release quits it.
        HandlerThread thread = new HandlerThread("Thread_" + tag);
        thread.start();
        handler = new Handler(thread.getLooper());
        setTag(tag);
    }

    /**
     * Creates the capturer lazily on the first call. Later calls return the same instance and
     * ignore the observer passed in.
     */
    SenderVideoCapture getSenderVideoCapture(CapturerObserver observer){
        if(senderVideoCapture == null){
            senderVideoCapture = new SenderVideoCapture(observer);
        }
        return senderVideoCapture;
    }

    public RongRTCConfig.RongRTCVideoProfile getVideoProfile() {
        return videoProfile;
    }

    public VideoTrack getVideoTrack() {
        return videoTrack;
    }

    @Override
    public void release() {
        super.release();
        if(rongRTCVideoView != null){
            rongRTCVideoView.release();
            rongRTCVideoView = null;
        }
        RongRTCLocalSourceManager.getInstance().releaseMediaStream(this);

        // The listener exists only after a first writeAudioBuffer call, so streams that never sent
        // audio skip unregistering.
        if(onAudioBufferAvailableListener != null){
            RongRTCLocalSourceManager.getInstance()
                    .unregisterAudioBufferListener(onAudioBufferAvailableListener);
        }
        videoTrack = null;
        if (mAudioBufferStream != null) {
            mAudioBufferStream.release();
        }

        // Quitting the looper ends the HandlerThread started in the tagged constructor.
        if (handler != null) {
            handler.getLooper().quit();
        }
        if (yuvConverter != null) {
            yuvConverter.release();
        }
    }

    /**
     * 发送Texture格式的视频帧数据
     *
     * @param width        宽度
     * @param height       高度
     * @param oesTextureId 参考android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES
     * @param matrix       纹理变换矩阵
     * @param rotation     视频帧的旋转角度 0 90 180 270
     * @param timestampNs  时间戳
     */
    public void sendTextureFrame(int width, int height, int oesTextureId, float[] matrix, int rotation, long timestampNs) {
        // Frames sent before the capturer exists are discarded here, and writeTextureFrame repeats
        // the same check.
        if (senderVideoCapture != null) {
            writeTextureFrame(width, height, oesTextureId, matrix, rotation, timestampNs);
        }
    }


    public void setRongRTCVideoTrack(VideoTrack videoTrack) {
        FinLog.v(TAG, "setRongRTCVideoTrack() rongRTCVideoView " + rongRTCVideoView + "videoTrack: " + this.videoTrack);
        // Only the first track is kept. If a view was set earlier, rendering starts now, and
        // otherwise setRongRTCVideoView starts it, so either call order ends up rendering.
        if (this.videoTrack != null) {
            return;
        }
        this.videoTrack = videoTrack;
        if (rongRTCVideoView != null) {
            RongRTCVideoViewManager.getInstance().renderLocalVideoView(this.videoTrack, rongRTCVideoView, CenterManager.getInstance().getUserId(),
                    "RongCloudRTC");
        }
    }

    /**
     * 设置视频View，展示视频流中的图像
     *
     * @param videoView
     */
    public void setRongRTCVideoView(RongRTCVideoView videoView) {
        FinLog.v(TAG, "setRongRTCVideoView() videoTrack: " + videoTrack + " videoView: " + videoView);
        // Only the first view is kept until release clears it, and rendering starts here when a
        // track already exists.
        if (rongRTCVideoView != null) {
            return;
        }
        rongRTCVideoView = videoView;
        if (videoTrack != null) {
            RongRTCVideoViewManager.getInstance().renderLocalVideoView(this.videoTrack, rongRTCVideoView, CenterManager.getInstance().getUserId(),
                    "RongCloudRTC");
        }
    }

    /**
     * 设置视频质量
     *
     * @param videoProfile
     */
    public void setVideoProfile(RongRTCConfig.RongRTCVideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }

    /**
     * 发送音频数据
     *
     * @param mode       0:原生音频流 1:将该音频流混音音频采集流内
     * @param channel    音频通道数
     * @param sampleRate 音频采样率
     * @param data       音频数据
     */
    public void writeAudioBuffer(int channel, int sampleRate, byte[] data, int mode) {
        // Passes MAX_VOL, which is 10, as the volume and keeps the other arguments unchanged.
        writeAudioBuffer(MAX_VOL, channel, sampleRate, data, mode);
    }

    public void writeByteBuffer(byte[] data, int width, int height, int rotation) {
        if (senderVideoCapture != null) {
            // The release callback is empty, so no cleanup runs when this buffer is released.
            NV21Buffer buffer = new NV21Buffer(data, width, height, new Runnable() {
                @Override
                public void run() {

                }
            });
            // The timestamp comes from elapsedRealtime converted to nanoseconds, so 1500 ms
            // becomes 1500000000 ns. writeTextureFrame uses the caller's timestamp instead.
            long timeStampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            VideoFrame videoFrame = new VideoFrame(buffer, rotation, timeStampNs);
            senderVideoCapture.onFrameCaptured(videoFrame);
        }
    }

    public void writeTextureFrame(int width, int height, int textureId, float[] mtx, int rotation, long timeStamp) {
        if (senderVideoCapture != null) {
            // The 4x4 float matrix is converted to an Android graphics Matrix, and this stream's
            // handler and shared converter are handed to the buffer.
            TextureBufferImpl buffer = new TextureBufferImpl(width, height,
                    VideoFrame.TextureBuffer.Type.OES, textureId,
                    RendererCommon.convertMatrixToAndroidGraphicsMatrix(mtx), handler, yuvConverter,
                    new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
            VideoFrame videoFrame = new VideoFrame(buffer, rotation, timeStamp);
            senderVideoCapture.onFrameCaptured(videoFrame);
        }
    }

    public void writeAudioBuffer(@IntRange(from = MIN_VOL, to = MAX_VOL) int volume, int channel, int sampleRate, byte[] data, int mode) {
        // Clamps the requested volume, so 15 becomes 10 and -3 becomes 0, because the annotation
        // alone does not stop out-of-range calls.
        mVolume = volume;
        if (volume > MAX_VOL) {
            mVolume = MAX_VOL;
        }
        if (volume < MIN_VOL) {
            mVolume = MIN_VOL;
        }
        // Runs only once, so the first call fixes the channel count, sample rate and mode. Later
        // calls only append data, even when those arguments differ.
        if (mAudioBufferStream == null) {
            mAudioBufferStream = new AudioBufferStream(channel, sampleRate, 48000, 1);
            mAudioBufferStream.setAudioMode(mode);
            onAudioBufferAvailableListener = new OnAudioBufferAvailableListener() {
                @Override
                public void onAudioBuffer(ByteBuffer audioBuffer, int bytesRead, int sampleRateInHz, int bytesPerSample, int numberOfChannels) {
                    // Asks for bytesRead * bytesPerSample / 2 bytes, so 960 and 2 ask for 960. A
                    // null result leaves the captured buffer untouched.
                    AudioBufferStream.StreamInfo si = mAudioBufferStream.read(bytesRead * bytesPerSample / 2);
                    if (si == null) {
                        return;
                    }
                    // Mode 1 mixes the buffered bytes into the captured audio at the current
                    // volume. Any other mode clears the captured buffer and overwrites it with the
                    // buffered bytes.
                    if (si.mode == 1) {
                        AudioBufferStream.mix(mVolume, si.data, audioBuffer);
                    } else {
                        audioBuffer.clear();
                        audioBuffer.put(si.data);
                    }
                }
            };
            RongRTCLocalSourceManager.getInstance().registerAudioBufferListener(onAudioBufferAvailableListener);
        }
        // Every call, including the first, appends its bytes for the registered listener to
        // consume on later audio callbacks.
        mAudioBufferStream.write(data);
    }

}
