/*
 * Paints a light bitmap behind the image, using the image's own matrix, and runs a slide animation
 * on the whole view while it is attached to a window. Setting the miv_type attribute to "dark"
 * switches the light effect off, which leaves an image view locked to matrix scaling.
 */
package cn.telveza.recruit.viewslib.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.viewslib.R;

public class MatrixImageView extends AppCompatImageView {

    private final Bitmap lightBitmap;


    /**
     * There is only this two-argument constructor. When the attribute is absent or attrs is null,
     * the light bitmap is still loaded.
     */
    public MatrixImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String mirType = "";
        if (attrs != null) {
            mirType = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "miv_type");
        }
        if (TextUtils.equals(mirType, "dark")) {
            lightBitmap = null;
        } else {
            lightBitmap = loadLightBitmap(context, R.drawable.light_slide_btn);
        }
        imageMatrix = new Matrix();
    }

    /**
     * Above Lollipop the drawable is rendered into a fixed 300x300 bitmap. Older versions decode
     * the resource directly. Returns null when the drawable cannot be loaded.
     */
    private static Bitmap loadLightBitmap(Context context, int drawableRes) {
        Bitmap oBitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableRes, context.getTheme());
            if (drawable != null) {
                oBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888); // Create an empty bitmap
                Canvas canvas = new Canvas(oBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                oBitmap = null;
            }
        } else {
            oBitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        }
        return oBitmap;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation runs only while the view is attached and a light bitmap exists; detaching
        // clears it.
        if (lightBitmap != null) {
            startShining(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lightBitmap != null) {
            stopShining();
        }
    }

    private Matrix skewMatrix;

    private Animation shiningAnimation;

    private final Matrix imageMatrix;

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, so the light sits beneath the image.
        if (lightBitmap != null) {
            canvas.drawBitmap(lightBitmap, imageMatrix, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        // This copy lets onDraw place the light bitmap with the image's current matrix.
        imageMatrix.set(matrix);
        super.setImageMatrix(matrix);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The requested type is ignored, because setImageMatrix only takes effect under matrix
        // scaling.
        super.setScaleType(ScaleType.MATRIX);
    }

    public void startShining(Context context) {
        // A zero skew is the identity, so the first start resets the image matrix once. Later
        // calls reuse both that matrix and the animation, which is loaded only once.
        if (skewMatrix == null) {
            skewMatrix = new Matrix();
            skewMatrix.setSkew(0f, 0f);
            setImageMatrix(skewMatrix);
        }
        if (shiningAnimation == null)
            shiningAnimation = AnimationUtils.loadAnimation(context, R.anim.image_light_slide);
        startAnimation(shiningAnimation);
    }

    public void stopShining() {
        clearAnimation();
    }
}
