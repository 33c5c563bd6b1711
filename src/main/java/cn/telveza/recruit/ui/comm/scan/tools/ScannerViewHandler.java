/*
 * Runs the scan loop on the thread that creates this handler. It starts a DecodeThread, has the
 * camera deliver preview frames to that thread's handler, and reacts to the messages sent back.
 * The state field records whether a frame request is pending (PREVIEW), a result has arrived
 * (SUCCESS) or scanning has stopped (DONE). quit must be called to stop the preview and end the
 * thread.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.telveza.recruit.ui.comm.scan.tools.camera.CameraManager;
import cn.telveza.recruit.ui.comm.scan.tools.decode.DecodeThread;

import com.google.zxing.Result;

/**
 * 接收处理消息
 */
final class ScannerViewHandler extends Handler {

    /**
     * 二维码解析过程
     */
    private State state;
    private final CameraManager cameraManager;

    private final DecodeThread decodeThread;
    private HandleDecodeListener decodeListener;

    /**
     * The decode thread is started before the first frame request. State starts at SUCCESS so that
     * the guard in resumePreview lets this first request through.
     */
    ScannerViewHandler(ScannerOptions options, CameraManager cameraManager, HandleDecodeListener decodeSucceedListener) {

        this.cameraManager = cameraManager;
        this.decodeListener = decodeSucceedListener;
        decodeThread = new DecodeThread(cameraManager, this, options.getDecodeFormats(), options.isCreateQrThumbnail());
        decodeThread.start();


        state = State.SUCCESS;
        cameraManager.startPreview();
        resumePreview();
    }

    private void resumePreview() {
        // While a request is pending, or after quit has set DONE, a restart message does nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            // 5: decode request for the decode thread
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 5);
            if (decodeListener != null) {
                decodeListener.restartPreview();
            }
        }
    }

    public void quit() {
        // DONE is set first so that later restart messages cannot request frames.
        state = State.DONE;
        cameraManager.stopPreview();
        // 6: quit request for the decode thread
        Message quit = Message.obtain(decodeThread.getHandler(), 6);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Drops pending result and black-count messages, so no listener callback runs after
        // quitting.
        removeMessages(1);
        removeMessages(2);
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {

            /*重新预览*/
            case 0:
                resumePreview();
                break;

            /*二维码扫描成功*/
            case 1:
                state = State.SUCCESS;

                Bundle bundle = message.getData();
                Bitmap barcode = null;
                // Without a bundle, the listener gets a null bitmap and a factor of 1.0.
                float scaleFactor = 1.0f;
                if (bundle != null) {
                    byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                    if (compressedBitmap != null && compressedBitmap.length > 0) {
                        barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                        // Mutable copy:
                        barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // Bundle.getFloat returns 0 when the key is missing, which overrides the 1.0
                    // default.
                    scaleFactor = bundle.getFloat("barcode_scaled_factor");
                }
                if (decodeListener != null) {
                    decodeListener.decodeSucceeded((Result) message.obj, barcode, scaleFactor);
                }
                break;

            /*黑色像素数量*/
            case 2:
                if (decodeListener != null) {
                    decodeListener.blackNumDetected(message.arg1);
                }
                // A black-count report goes straight back to requesting a frame, while case 1
                // waits for a case-0 restart.
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 5);
                break;

            default:
                break;
        }
    }

    /**
     * 二维码解析状态
     */
    private enum State {

        PREVIEW,//预览
        SUCCESS,//二维码解析成功
        DONE//已退出
    }

    /**
     * 解析二维码成功
     */
    public interface HandleDecodeListener {
        void decodeSucceeded(Result result, Bitmap barcode, float scaleFactor);

        void restartPreview();

        void blackNumDetected(int number);
    }

}
