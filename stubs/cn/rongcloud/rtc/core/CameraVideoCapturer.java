// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

import android.content.Context;

/** A camera of the stand-in device: it opens, starts, stops and switches, and sends no frames. */
public class CameraVideoCapturer {
    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    private String deviceName;
    private CapturerObserver observer;
    private boolean capturing;

    CameraVideoCapturer(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isScreencast() {
        return false;
    }

    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    public void startCapture(int width, int height, int fps, int displayOrientation, int frameOrientation) {
        capturing = true;
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
    }

    public void stopCapture() {
        if (capturing && observer != null) {
            observer.onCapturerStopped();
        }
        capturing = false;
    }

    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = Camera1Enumerator.NAMES;
        deviceName = names[0].equals(deviceName) ? names[1] : names[0];
        if (handler != null) {
            handler.onCameraSwitchDone(deviceName.contains("Facing front"));
        }
    }
}
