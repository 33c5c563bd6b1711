// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

/** Feeds frames the app writes itself into a source. */
public class SenderVideoCapture {
    private final CapturerObserver observer;

    public SenderVideoCapture(CapturerObserver observer) {
        this.observer = observer;
    }

    public void onCapturerStarted(boolean success) {
        if (observer != null) {
            observer.onCapturerStarted(success);
        }
    }

    public void onFrameCaptured(VideoFrame frame) {
        if (observer != null) {
            observer.onFrameCaptured(frame);
        }
    }
}
