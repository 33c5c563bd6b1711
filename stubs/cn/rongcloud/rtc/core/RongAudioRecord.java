// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

/** The microphone of the stand-in device: it records nothing. */
public class RongAudioRecord {
    private OnAudioBufferAvailableListener listener;

    public void setOnAudioBufferAvailableListener(OnAudioBufferAvailableListener listener) {
        this.listener = listener;
    }
}
