/*
 * Mixes a decoded audio file into locally captured audio through one shared instance. startMix
 * decodes the file and pushes its PCM into an AudioBufferStream that converts it to 48000 Hz with
 * one or two channels, depending on the stereo setting. It also registers a capture callback that
 * pulls converted data for each frame and either blends it in at the current volume or overwrites
 * the frame. stop unregisters the callback, stops the decoder, releases the buffer and restores
 * the default volume.
 */
package cn.rongcloud.rtc;

import android.content.Context;

import androidx.annotation.IntRange;

import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.custom.MediaAudioDecoder;
import cn.rongcloud.rtc.custom.OnPcmAvailableListener;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.utils.AudioBufferStream;

import java.nio.ByteBuffer;

public class RongRTCAudioMixer {
    private static final int MIN_VOL = 0;
    private static final int MAX_VOL = 10;
    private static final int DEFAULT_VOL = 5;
    private static final int STATE_START = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_STOP = 2;
    private OnAudioBufferAvailableListener onAudioBufferAvailableListener;
    private static final RongRTCAudioMixer sInstance = new RongRTCAudioMixer();

    private MediaAudioDecoder mAudioDecoder;
    /**
     * Uninitialised, so it starts at 0, which equals STATE_START; the first startMix therefore
     * calls stop, which does nothing while mAudioDecoder is still null.
     */
    private int mState;
    /**
     * Volume as a fraction of MAX_VOL, from 0.0 to 1.0, starting at 5/10 = 0.5; getVolume returns
     * this fraction, not the 0 to 10 index.
     */
    private float volumeIndex = DEFAULT_VOL / (float)MAX_VOL;
    private AudioBufferStream mAudioBufferStream;

    public static RongRTCAudioMixer getInstance() {
        return sInstance;
    }

    public double getVolume() {
        return volumeIndex;
    }

    public void pause() {
        if(mState == STATE_START && mAudioDecoder != null) {
            mAudioDecoder.pause();
            mState = STATE_PAUSE;
        }
    }

    public void setVolume(@IntRange(from = MIN_VOL, to = MAX_VOL) int volume) {
        // Out-of-range input is clamped despite the annotation: 15 becomes 10, giving 1.0, and 7
        // gives 0.7.
        if(volume > MAX_VOL) {
            volume = MAX_VOL;
        }else if(volume < MIN_VOL) {
            volume = MIN_VOL;
        }
        volumeIndex = volume / (float)MAX_VOL;

        if(mAudioDecoder != null) {
            mAudioDecoder.setVolume(volumeIndex);
        }
    }

    public void start() {
        if(mState == STATE_PAUSE && mAudioDecoder != null) {
            mAudioDecoder.start();
            mState = STATE_START;
        }
    }

    public boolean startMix(final Context context, String filePath, int mode, boolean repeat) {
        if(mState != STATE_STOP) {
            stop();
        }

        final MediaAudioDecoder decoder = new MediaAudioDecoder();
        decoder.setRepeat(repeat);

        // On failure the previous mix has already been stopped and the new decoder is discarded,
        // so nothing plays.
        if(!decoder.init(filePath, context)) {
            return false;
        }
        mAudioDecoder = decoder;

        int dstChannelCount = CenterManager.getInstance().getCenterConfig().isStereo() ? 2 : 1;

        AudioBufferStream audioBufferStream = new AudioBufferStream(decoder.getSampleRate(), decoder.getChannelCount(),48000, dstChannelCount);
        mAudioBufferStream = audioBufferStream;
        audioBufferStream.setAudioMode(mode);

        onAudioBufferAvailableListener = new OnAudioBufferAvailableListener() {
            @Override
            public void onAudioBuffer(ByteBuffer audioFrame, int bytesPerSample, int channelNumber, int sampleRate, int samplesPerChannel) {
                // A null result means no converted data is ready, so the captured frame passes
                // through unchanged.
                AudioBufferStream.StreamInfo streamInfo = mAudioBufferStream.read(bytesPerSample / (sampleRate * 2));
                if(streamInfo == null) {
                    return;
                }
                // mode 1 mixes the decoded pcm into the frame, otherwise the frame is replaced
                if(streamInfo.mode == 1) {
                    AudioBufferStream.mix(volumeIndex, streamInfo.data, audioFrame);
                }else {
                    // clear resets the position to zero, so the decoded data is written over the
                    // frame from its start.
                    audioFrame.clear();
                    audioFrame.put(streamInfo.data);
                }
            }
        };
        RongRTCLocalSourceManager.getInstance().registerAudioBufferListener(onAudioBufferAvailableListener);

        decoder.setPcmAvailableListener(new OnPcmAvailableListener() {
            @Override
            public void onPcm(byte[] pcm) {
                audioBufferStream.write(pcm);
            }

            @Override
            public void onEnd() {
                // When the decoder reports the end of the file, the mixer tears itself down the
                // same way as an explicit stop.
                stop();
            }
        });
        decoder.start();
        mState = STATE_START;

        return true;
    }

    public void stop() {
        if(mState != STATE_STOP && mAudioDecoder != null) {
            // Unregistering first keeps the capture callback from reading the buffer stream that
            // is released below.
            RongRTCLocalSourceManager.getInstance().unregisterAudioBufferListener(onAudioBufferAvailableListener);
            mAudioDecoder.stop();
            mAudioBufferStream.release();
            mState = STATE_STOP;
            volumeIndex = DEFAULT_VOL / (float)MAX_VOL;
        }
    }

}
