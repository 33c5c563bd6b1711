// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

import java.util.Arrays;

/** The stand-in device has a back camera (index 0) and a front camera (index 1). */
public class Camera1Enumerator implements CameraEnumerator {
    static final String[] NAMES = {"Camera 0, Facing back, Orientation 90", "Camera 1, Facing front, Orientation 270"};

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return NAMES.clone();
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName != null && deviceName.contains("Facing front");
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return Arrays.asList(NAMES).contains(deviceName) ? new CameraVideoCapturer(deviceName) : null;
    }
}
