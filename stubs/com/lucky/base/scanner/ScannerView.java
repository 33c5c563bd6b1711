// Stand-in for the lucky scanner library's ScannerView (not served here): only the members this app calls.
// Camera preview with a scan frame drawn over it. Between onResume and onPause, preview frames are decoded
// with ZXing; the first code found plays the options' sound and reaches OnScannerCompletionListener.
package com.lucky.base.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

public class ScannerView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScannerOptions options = new ScannerOptions();
    private OnScannerCompletionListener listener;
    private Camera camera;
    private HandlerThread decodeThread;
    private boolean surfaceReady, resumed, found;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new Overlay(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
        found = false;
        start();
    }

    public void onPause() {
        resumed = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
    }

    private void start() {
        if (!resumed || !surfaceReady || camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            if (camera != null) camera.release();
            camera = null;
            return;
        }
        decodeThread = new HandlerThread("ScannerDecode");
        decodeThread.start();
        requestFrame(new Handler(decodeThread.getLooper()), new MultiFormatReader());
    }

    private void requestFrame(Handler decoder, MultiFormatReader reader) {
        Camera cam = camera;
        if (cam == null || found) return;
        cam.setOneShotPreviewCallback((data, c) -> decoder.post(() -> {
            Result result = null;
            Bitmap barcode = null;
            try {
                Camera.Size size = c.getParameters().getPreviewSize();
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            } catch (Exception notFound) {
                // no code in this frame
            } finally {
                reader.reset();
            }
            Result r = result;
            Bitmap b = barcode;
            main.post(() -> {
                if (camera != cam) return;
                if (r == null) {
                    requestFrame(decoder, reader);
                    return;
                }
                found = true;
                if (options.mediaResId != 0) {
                    MediaPlayer player = MediaPlayer.create(getContext(), options.mediaResId);
                    if (player != null) {
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    }
                }
                if (listener != null) listener.onScannerCompletion(r, ResultParser.parseResult(r), b);
            });
        }));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** Darkens around the frame and draws its border, corners, laser line and tip text. */
    private final class Overlay extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect frame = new Rect();

        Overlay(Context context) {
            super(context);
        }

        private int dp(float v) {
            return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ScannerOptions o = options;
            int w = getWidth(), h = getHeight();
            int fw = Math.min(dp(o.frameWidth), w), fh = Math.min(dp(o.frameHeight), h);
            int left = (w - fw) / 2, top = o.frameTopMargin > 0 ? dp(o.frameTopMargin) : (h - fh) / 2;
            frame.set(left, top, left + fw, top + fh);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(o.frameOutsideColor);
            canvas.drawRect(0, 0, w, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, w, h, paint);
            if (o.frameStrokeColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(o.frameStrokeColor);
                canvas.drawRect(frame, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            int len = dp(15), cw = dp(2), in = o.frameCornerInside ? 0 : cw;
            paint.setColor(o.frameCornerColor);
            int l = frame.left - in, t = frame.top - in, r = frame.right + in, b = frame.bottom + in;
            canvas.drawRect(l, t, l + len, t + cw, paint);
            canvas.drawRect(l, t, l + cw, t + len, paint);
            canvas.drawRect(r - len, t, r, t + cw, paint);
            canvas.drawRect(r - cw, t, r, t + len, paint);
            canvas.drawRect(l, b - cw, l + len, b, paint);
            canvas.drawRect(l, b - len, l + cw, b, paint);
            canvas.drawRect(r - len, b - cw, r, b, paint);
            canvas.drawRect(r - cw, b - len, r, b, paint);
            if (o.laserResId != 0) {
                Drawable laser = getContext().getDrawable(o.laserResId);
                if (laser != null) {
                    int y = frame.top + (int) (System.currentTimeMillis() / 10 % Math.max(1, fh));
                    laser.setBounds(frame.left, y, frame.right, y + Math.max(1, laser.getIntrinsicHeight()));
                    laser.draw(canvas);
                    postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
                }
            }
            if (o.tipText != null && !o.tipText.isEmpty()) {
                paint.setColor(o.tipTextColor);
                paint.setTextSize(o.tipTextSize * getResources().getDisplayMetrics().scaledDensity);
                paint.setTextAlign(Paint.Align.CENTER);
                float y = o.tipTextToFrameTop ? frame.top - dp(o.tipTextToFrameMargin) : frame.bottom + dp(o.tipTextToFrameMargin) + paint.getTextSize();
                canvas.drawText(o.tipText, w / 2f, y, paint);
            }
        }
    }
}
