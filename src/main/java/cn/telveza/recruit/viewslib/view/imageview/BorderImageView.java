/*
 * Draws the view's drawable clipped to a circle or rounded rectangle, adds an optional stroked
 * border, and shows a translucent overlay while the view is pressed. Settings come from XML
 * attributes read once in init, and setters can change them later. onDraw turns the drawable into
 * a bitmap, masks and scales it in drawImage, then draws the press overlay and the border on top.
 * Shape type 0 falls back to plain ImageView drawing. onSizeChanged stores the size that the
 * circle and overlay geometry use, and onTouchEvent switches the overlay paint's alpha on press
 * and release.
 */
package cn.telveza.recruit.viewslib.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.viewslib.R;

public class BorderImageView extends AppCompatImageView {
    /**
     * shapeType picks the drawing path: 0 for plain ImageView, SHAPE_CIRCLE or SHAPE_RECT for
     * masked drawing. radius is the corner radius in pixels.
     */
    private int borderColor, backgroundColor, borderWidth, pressAlpha, pressColor, radius, shapeType;
    private boolean pressEnabled, fitXY;
    private Paint pressPaint;
    private int viewWidth, viewHeight;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static final int SHAPE_CIRCLE = 1, SHAPE_RECT = 2;

    public BorderImageView(Context context) {
        super(context);
        init(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The border is stroked only when borderWidth is positive. A stroke is centred on its path, so
     * the shape is pulled in by half the width to keep the line inside the view. For example,
     * width 100 and border 6 give radius 47, and the stroke spans 44 to 50.
     */
    private void drawBorder(Canvas canvas) {
        if (borderWidth > 0) {
            Paint paint = new Paint();
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setAntiAlias(true);
            if (shapeType == SHAPE_CIRCLE) {
                canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth - borderWidth) / 2, paint);
            } else if (shapeType == SHAPE_RECT) {
                RectF r = new RectF(borderWidth / 2, borderWidth / 2, getWidth() - (borderWidth / 2), getHeight() - borderWidth / 2);
                canvas.drawRoundRect(r, radius, radius, paint);
            }
        }
    }

    /**
     * The bitmap is masked into the shape. An offscreen layer is first filled with the shape in
     * backgroundColor. The bitmap is then drawn with SRC_IN, so it keeps only the pixels inside
     * that shape, and restore composites the layer onto the view. Parts of the shape that the
     * scaled bitmap does not cover stay in the background color.
     */
    private void drawImage(Canvas canvas, Bitmap bytmap) {

        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        /*set PorterDuff*/
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
        if (shapeType == SHAPE_CIRCLE) {
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 1, paint);
        } else if (shapeType == SHAPE_RECT) {
            RectF r1 = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
            canvas.drawRoundRect(r1, radius + 1, radius + 1, paint);
        }
        paint.setXfermode(xfermode);
        /*计算缩放比例*/
        float sx = (float) getWidth() / bytmap.getWidth();
        float sy = (float) getHeight() / bytmap.getHeight();
        Matrix matrix = new Matrix();
        // fitXY scales each axis on its own, so the bitmap fills the view exactly from the origin.
        if (fitXY) {
            matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        } else {
            // The smaller ratio keeps the whole bitmap inside the view. A 200x100 view with a
            // 400x400 bitmap gives sx 0.5 and sy 0.25, so s is 0.25 and the bitmap becomes
            // 100x100.
            float s = Math.min(sx, sy);// 长和宽放大缩小的比例
            matrix.postScale(s, s);// 长和宽放大缩小的比例
        }
        Bitmap newbmp = Bitmap.createBitmap(bytmap, 0, 0, bytmap.getWidth(), bytmap.getHeight(), matrix, true);
        if (fitXY) {
            canvas.drawBitmap(newbmp, 0, 0, paint); // 定位
        } else {
            int dx = 0, dy = 0;
            // The bitmap is centred along the axis that has room to spare. In the example sx > sy,
            // so dx = (200 - 100) / 2 = 50 and dy stays 0.
            if (sx <= sy) {
                dy = (getHeight() - newbmp.getHeight()) / 2;
            } else {
                dx = (getWidth() - newbmp.getWidth()) / 2;
            }
            canvas.drawBitmap(newbmp, dx, dy, paint); // 定位
        }
        canvas.restore();
    }

    /**
     * Fills the same shape as the mask with pressPaint. Its alpha stays 0 until a touch down sets
     * it, so nothing shows unless the view is pressed.
     */
    private void drawPressOverlay(Canvas canvas) {
        if (shapeType == SHAPE_CIRCLE) {
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 1, pressPaint);
        } else if (shapeType == SHAPE_RECT) {
            RectF r1 = new RectF(1, 1, viewWidth - 1, viewHeight - 1);
            canvas.drawRoundRect(r1, radius + 1, radius + 1, pressPaint);
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap. A ColorDrawable is rendered into a 1x1 bitmap,
     * which drawImage later scales over the view. Any other drawable is rendered at its intrinsic
     * size, or at the view size when that size is not positive. Returns null if memory runs out.
     */
    private Bitmap toBitmap(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bmp;
            if (drawable instanceof ColorDrawable) {
                bmp = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth(),
                        drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, canvas.getWidth(),
                    canvas.getHeight());
            drawable.draw(canvas);
            return bmp;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Defaults are set first, then replaced by any XML attributes that are present. pressEnabled
     * and fitXY are false by default.
     */
    private void init(Context context, AttributeSet attrs) {
        borderWidth = 6;
        borderColor = 0xDDFFFFFF;
        backgroundColor = 0xFFFFFFFF;
        pressAlpha = 0x42;
        pressColor = 0x42000000;
        radius = 16;
        shapeType = SHAPE_RECT;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView);
            borderColor = typedArray.getColor(R.styleable.BorderImageView_biv_border_color, borderColor);
            backgroundColor = typedArray.getColor(R.styleable.BorderImageView_biv_bg_color, backgroundColor);
            borderWidth = typedArray.getDimensionPixelOffset(R.styleable.BorderImageView_biv_border_width, borderWidth);
            pressAlpha = typedArray.getInteger(R.styleable.BorderImageView_biv_press_alpha, pressAlpha);
            pressEnabled = typedArray.getBoolean(R.styleable.BorderImageView_biv_press_enable, false);
            fitXY = typedArray.getBoolean(R.styleable.BorderImageView_biv_fit_xy, false);
            pressColor = typedArray.getColor(R.styleable.BorderImageView_biv_press_color, pressColor);
            radius = typedArray.getDimensionPixelOffset(R.styleable.BorderImageView_biv_radius, radius);
            shapeType = typedArray.getInteger(R.styleable.BorderImageView_biv_shape_type, shapeType);
            typedArray.recycle();
        }
        //初始化paint
        pressPaint = new Paint();
        pressPaint.setAntiAlias(true);
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setColor(pressColor);
        // Alpha is set after setColor, so the overlay starts invisible instead of taking
        // pressColor's own alpha.
        pressPaint.setAlpha(0);
        pressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A clickable view receives the whole touch sequence, so the release that hides the
        // overlay reaches onTouchEvent.
        setClickable(true);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, or before layout gives the view a size, nothing is drawn.
        if (shapeType == 0) {
            super.onDraw(canvas);
        } else {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            Bitmap localBitmap = toBitmap(drawable);
            drawImage(canvas, localBitmap);
            // The overlay goes over the image, and the border is stroked last so it sits above
            // both.
            if (pressEnabled) drawPressOverlay(canvas);
            drawBorder(canvas);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN shows the overlay, MOVE leaves it as it is, and any other action, such as UP or
        // CANCEL, hides it. The alpha changes even when the press effect is off, but a redraw is
        // requested only when it is on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressPaint.setAlpha(pressAlpha);
                if (pressEnabled) invalidate();
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            default:
                pressPaint.setAlpha(0);
                if (pressEnabled) invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    public void setBorderWidth(int mBorderWidth) {
        this.borderWidth = mBorderWidth;
    }

    public void setPressAlpha(int mAlpha) {
        this.pressAlpha = mAlpha;
    }

    /**
     * setColor also replaces the paint's alpha, so the current alpha is saved and restored to keep
     * the pressed or released state.
     */
    public void setPressColor(int color) {
        this.pressColor = color;
        int alpha = pressPaint.getAlpha();
        pressPaint.setColor(color);
        pressPaint.setAlpha(alpha);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }
}
