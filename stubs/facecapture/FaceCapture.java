// Stand-in for the face-capture device behind the HR identity check (the camera and the cloud liveness kit
// that take the face order the app's server opens for a name and ID). Plain: no camera or cloud here; this
// device can capture, so it captures a face for the order it is given and hands the order back.
package facecapture;

import android.app.Activity;

public final class FaceCapture {

    /** The device's answer: the face was captured for the order, or this device can't capture faces. */
    public interface Callback {
        void onCaptured(String orderNo);

        void onUnavailable();
    }

    private FaceCapture() {
    }

    /**
     * Captures the face for the order (its number, face id, sign, nonce and user) and answers on the screen's
     * thread; a device without face capture answers onUnavailable.
     */
    public static void capture(Activity activity, String orderNo, String faceId, String sign, String nonce, String userId, Callback callback) {
        activity.getWindow().getDecorView().post(() -> callback.onCaptured(orderNo));
    }
}
