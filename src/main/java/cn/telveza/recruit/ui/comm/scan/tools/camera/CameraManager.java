package cn.telveza.recruit.ui.comm.scan.tools.camera;

import android.os.Handler;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The scanner's camera. No camera hardware is opened here: frames come in through onPreviewFrame
 * (none arrive unless handed in), and each one answers the pending requestPreviewFrame.
 */
public final class CameraManager {
    private final double zoomRatio;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    /**
     * @param zoomRatio digital zoom: above 1 only the centre 1/zoomRatio of each frame is decoded
     */
    public CameraManager(double zoomRatio) {
        this.zoomRatio = Math.max(1d, zoomRatio);
    }

    public synchronized void startPreview() {
        previewing = true;
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    /**
     * The next frame goes to handler as message what (arg1 width, arg2 height, obj the frame bytes).
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (previewing) {
            previewHandler = handler;
            previewMessage = what;
        }
    }

    /**
     * A preview frame, luminance plane first (NV21 and other YUV formats); dropped when nobody asked.
     */
    public synchronized void onPreviewFrame(byte[] data, int width, int height) {
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, width, height, data).sendToTarget();
            previewHandler = null;
        }
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        int w = (int) (width / zoomRatio);
        int h = (int) (height / zoomRatio);
        return new PlanarYUVLuminanceSource(data, width, height, (width - w) / 2, (height - h) / 2, w, h, false);
    }
}
