// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.custom;

import android.content.Context;

/** Audio file decoder of the stand-in device: there is no decoder here, so init() fails. */
public class MediaAudioDecoder {
    private OnPcmAvailableListener listener;
    private boolean repeat;
    private float volume = 1f;

    public boolean init(String path, Context context) {
        return false;
    }

    public int getSampleRate() {
        return 0;
    }

    public int getChannelCount() {
        return 0;
    }

    public void setPcmAvailableListener(OnPcmAvailableListener listener) {
        this.listener = listener;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }
}
