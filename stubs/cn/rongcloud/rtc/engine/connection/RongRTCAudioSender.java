// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.connection;

/** Settings of an app-fed audio sender (sample rate in Hz, bit rate in kbps). */
public class RongRTCAudioSender {
    private final int sampleRate;
    private final int bitRate;

    public RongRTCAudioSender(int sampleRate, int bitRate) {
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }
}
