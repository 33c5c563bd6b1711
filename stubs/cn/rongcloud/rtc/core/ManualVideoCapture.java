// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

/** Sits between the camera and the sources: while started it passes frames to the main and the tiny source. */
public class ManualVideoCapture implements CapturerObserver {
    private final CapturerObserver observer;
    private CapturerObserver tinyObserver;
    private boolean started;

    public ManualVideoCapture(CapturerObserver observer) {
        this.observer = observer;
    }

    public void setTinyCaptureObserver(CapturerObserver tinyObserver) {
        this.tinyObserver = tinyObserver;
    }

    public void startCapture() {
        started = true;
    }

    public void stopCapture() {
        started = false;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        observer.onCapturerStarted(success);
        if (tinyObserver != null) {
            tinyObserver.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        observer.onCapturerStopped();
        if (tinyObserver != null) {
            tinyObserver.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        if (started) {
            observer.onFrameCaptured(frame);
            if (tinyObserver != null) {
                tinyObserver.onFrameCaptured(frame);
            }
        }
    }
}
