// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core.audio;

import android.content.Context;

import cn.rongcloud.rtc.core.RongAudioRecord;
import cn.rongcloud.rtc.core.RongAudioTrack;

/** Audio device of the stand-in: it keeps the speaker mute flag and plays nothing. */
public class CustomAudioDeviceModule implements AudioDeviceModule {
    private boolean speakerMute;

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setAudioSource(int audioSource) {
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            return this;
        }

        public Builder setUseStereoInput(boolean stereo) {
            return this;
        }

        public Builder setUseStereoOutput(boolean stereo) {
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule(RongAudioRecord record, RongAudioTrack track) {
            return new CustomAudioDeviceModule();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }
}
