// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.custom;

public interface OnPcmAvailableListener {
    void onPcm(byte[] pcm);

    void onEnd();
}
