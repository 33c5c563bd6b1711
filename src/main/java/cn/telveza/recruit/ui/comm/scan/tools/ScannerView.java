/*
 * Draws the scanner overlay and wires up the decoder. onResume builds a CameraManager and a
 * ScannerViewHandler from the options, using defaults if none were set, and onPause quits and
 * drops the handler. The handler reports through decodeListener, which plays the success sound and
 * passes the decoded and parsed result to the completion listener, or passes dark pixel counts to
 * the fail listener. onDraw recomputes the centred frame on every pass and keeps the laser moving
 * by re-posting itself every 16 ms, but only while a handler exists.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.telveza.recruit.ui.comm.scan.tools.camera.CameraManager;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * 扫码视图：画出取景框、扫描线和提示文字；onResume 到 onPause 之间识别相机送来的画面
 */
public class ScannerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private ScannerOptions options;
    private OnScannerCompletionListener completionListener;
    private OnScanFailListener scanFailListener;
    private CameraManager cameraManager;
    private ScannerViewHandler handler;
    private Drawable laser;
    /**
     * -1 lies above any frame top, so the first laser frame starts at the top edge.
     */
    private int laserTop = -1;

    private final ScannerViewHandler.HandleDecodeListener decodeListener = new ScannerViewHandler.HandleDecodeListener() {
        @Override
        public void decodeSucceeded(Result result, Bitmap barcode, float scaleFactor) {
            playSound();
            if (completionListener != null) {
                completionListener.onScannerCompletion(result, ResultParser.parseResult(result), barcode);
            }
        }

        @Override
        public void restartPreview() {
            invalidate();
        }

        @Override
        public void blackNumDetected(int number) {
            if (scanFailListener != null) {
                scanFailListener.blackNum(number);
            }
        }
    };

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        // The laser drawable is resolved once here; a resource id of 0 leaves it null, and the
        // laser is then never drawn.
        laser = options.laserLineResId == 0 ? null : ContextCompat.getDrawable(getContext(), options.laserLineResId);
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setScanFailListener(OnScanFailListener listener) {
        this.scanFailListener = listener;
    }

    /**
     * 继续识别下一帧（识别成功后停在那一帧）
     */
    public void restartPreview() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    public void onResume() {
        if (options == null) {
            setScannerOptions(new ScannerOptions.Builder().build());
        }
        // A second onResume without an onPause in between keeps the existing handler and camera
        // manager.
        if (handler == null) {
            cameraManager = new CameraManager(options.cameraZoomRatio);
            handler = new ScannerViewHandler(options, cameraManager, decodeListener);
        }
        invalidate();
    }

    public void onPause() {
        if (handler != null) {
            handler.quit();
            // Nulling the handler also stops the laser loop, because onDraw only re-posts itself
            // while a handler exists.
            handler = null;
        }
    }

    private void playSound() {
        if (options.mediaResId == 0) {
            return;
        }
        // MediaPlayer.create returns null when the sound cannot be loaded. Each player releases
        // itself when playback completes, so back-to-back scans each get their own player.
        MediaPlayer player = MediaPlayer.create(getContext(), options.mediaResId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    private int dp(int value) {
        // Truncates toward zero: 15 dp at density 2.75 is 41.25 px, drawn as 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080 x 1920 view with no frame size set gets fw = 1080 * 2 / 3 = 720 and fh =
        // 720, so the frame is (180, 600, 900, 1320).
        int fw = options.frameWidth > 0 ? Math.min(options.frameWidth, width) : Math.min(width, height) * 2 / 3;
        int fh = options.frameHeight > 0 ? Math.min(options.frameHeight, height) : fw;
        frame.set((width - fw) / 2, (height - fh) / 2, (width + fw) / 2, (height + fh) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(options.frameOutsideColor);
        // Four bands cover everything outside the frame: full-width strips above and below it, and
        // side strips only as tall as the frame, so no area is painted twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(options.frameStrokeColor);
        canvas.drawRect(frame, paint);

        int len = dp(options.frameCornerLength);
        int w = dp(options.frameCornerWidth);
        if (len > 0 && w > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.frameCornerColor);
            // Each corner is two rectangles of length len and thickness w meeting at that corner,
            // forming an L inside the frame.
            canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + w, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + len, paint);
            canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + w, paint);
            canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + len, paint);
            canvas.drawRect(frame.left, frame.bottom - w, frame.left + len, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - len, frame.left + w, frame.bottom, paint);
            canvas.drawRect(frame.right - len, frame.bottom - w, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - w, frame.bottom - len, frame.right, frame.bottom, paint);
        }

        if (!TextUtils.isEmpty(options.tipText)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.tipTextColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.tipTextSize, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            int margin = dp(options.tipTextToFrameMargin);
            // drawText takes the baseline. Below the frame, the text size is added so the glyphs
            // sit under the margin; above it, the baseline sits margin pixels over the frame.
            float y = options.tipTextToFrameTop ? frame.top - margin : frame.bottom + margin + paint.getTextSize();
            canvas.drawText(options.tipText, frame.centerX(), y, paint);
        }

        if (laser != null && handler != null) {
            int top = options.laserMoveFullScreen ? 0 : frame.top;
            int bottom = options.laserMoveFullScreen ? height : frame.bottom;
            int left = options.laserMoveFullScreen ? 0 : frame.left;
            int right = options.laserMoveFullScreen ? width : frame.right;
            // The laser restarts at the top when it is above the range (the initial -1) or has
            // reached the bottom; otherwise it moves down by laserMoveSpeed px. With speed 6
            // inside a 720 px frame, one sweep takes 120 redraws, about two seconds at 16 ms each.
            laserTop = laserTop < top || laserTop >= bottom ? top : laserTop + options.laserMoveSpeed;
            // The drawable is clipped at the bottom of the range so it never reaches past the
            // sweep area.
            laser.setBounds(left, laserTop, right, Math.min(bottom, laserTop + laser.getIntrinsicHeight()));
            laser.draw(canvas);
            postInvalidateDelayed(16);
        }
    }
}
