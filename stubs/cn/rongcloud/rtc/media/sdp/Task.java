// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.media.sdp;

/** One media-server negotiation; it must call taskDone() when it ends so the next task runs. */
public abstract class Task implements Runnable {
    public void taskDone() {
        MediaServerRTCManager.getInstance().done(this);
    }
}
