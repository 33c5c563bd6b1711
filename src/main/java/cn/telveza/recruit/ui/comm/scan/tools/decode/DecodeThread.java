/*
 * Runs ZXing decoding on its own looper thread. A caller starts the thread, gets the handler
 * through getHandler, which blocks until run has created it, and feeds frames to that handler.
 * Each frame is cropped through CameraManager and decoded. The answer goes to resultHandler:
 * either the Result, with an optional JPEG thumbnail, or a miss carrying the dark pixel count.
 */
package cn.telveza.recruit.ui.comm.scan.tools.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.telveza.recruit.ui.comm.scan.tools.ScanConfig;
import cn.telveza.recruit.ui.comm.scan.tools.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：消息 5 解码一帧（arg1 宽，arg2 高，obj 帧数据），消息 6 退出。
 * 结果发给 resultHandler：1 成功（obj 为 Result），2 未识别（arg1 为暗像素数，需 ScanConfig 开启检测）
 */
public final class DecodeThread extends Thread {
    /**
     * Luminance below 64 out of 255 counts as dark.
     */
    private static final int DARK_LUMINANCE = 0x40;

    private final CameraManager cameraManager;
    private final Handler resultHandler;
    private final boolean createThumbnail;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Released by run only after handler is assigned, so a getHandler that finishes waiting sees
     * the assigned handler.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CameraManager cameraManager, Handler resultHandler, Collection<BarcodeFormat> decodeFormats, boolean createThumbnail) {
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        this.createThumbnail = createThumbnail;
        // Without formats no POSSIBLE_FORMATS hint is set, and the reader tries every format it
        // supports.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        reader.setHints(hints);
    }

    /**
     * Waits until the thread has its looper.
     */
    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::handleMessage);
        ready.countDown();
        Looper.loop();
    }

    private boolean handleMessage(Message message) {
        if (message.what == 5) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == 6) {
            // Quitting the looper lets run return and the thread end; messages still queued are
            // not handled.
            Looper.myLooper().quit();
        }
        return true;
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
            // no code in this frame
        } finally {
            // reset clears the reader's state so the next frame starts fresh, whether or not this
            // one decoded.
            reader.reset();
        }
        if (result == null) {
            // A miss carries the dark pixel count in arg1 only when ScanConfig.isDetectBlackNum is
            // on; otherwise arg1 is 0.
            Message.obtain(resultHandler, 2, ScanConfig.isDetectBlackNum ? darkPixels(source) : 0, 0).sendToTarget();
            return;
        }
        Message message = Message.obtain(resultHandler, 1, result);
        if (createThumbnail) {
            int[] pixels = source.renderThumbnail();
            int w = source.getThumbnailWidth();
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, w, w, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            Bundle bundle = new Bundle();
            bundle.putByteArray("barcode_bitmap", out.toByteArray());
            // Thumbnail width over the cropped source width; for example, a 200 px thumbnail of a
            // 400 px crop gives 0.5.
            bundle.putFloat("barcode_scaled_factor", (float) w / source.getWidth());
            message.setData(bundle);
        }
        message.sendToTarget();
    }

    private static int darkPixels(PlanarYUVLuminanceSource source) {
        // a full-frame matrix is the frame itself, chroma included: count the luminance plane only
        byte[] luminance = source.getMatrix();
        int count = 0;
        for (int i = source.getWidth() * source.getHeight() - 1; i >= 0; i--) {
            // Java bytes are signed, so & 0xff turns, for example, -56 into 200 before the
            // comparison with 64.
            if ((luminance[i] & 0xff) < DARK_LUMINANCE) {
                count++;
            }
        }
        return count;
    }
}
