/*
 * Crops a bitmap to the requested output size and redraws it with rounded corners, as a Glide
 * bitmap transformation. transform first center-crops the input with Glide's TransformationUtils.
 * createRoundBitmap then paints the cropped image through a bitmap shader onto an ARGB_8888 bitmap
 * of the same size, taken from the pool when one is available. The corner radius is fixed in
 * pixels when the object is built.
 */
package cn.telveza.recruit.util.Glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角图片，自定义角度
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, derived from dp in the constructor; for example, 6 dp at density
     * 3.0 gives 18 px.
     */
    private float radius;
    Context context;

    /**
     * 使用默认的 6 角度
     *
     * @param mContext 上下文
     */
    public GlideRoundTransform(Context mContext) {
        this(mContext, 6);
    }

    public GlideRoundTransform(Context mContext, int dp) {
        // The density comes from Resources.getSystem(), not from the passed context, so the system
        // display metrics decide the pixel radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        context = mContext;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return createRoundBitmap(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // The id joins the class name with the rounded pixel radius, so instances built with equal
        // radii produce equal ids.
        return getClass().getName() + Math.round(radius);
    }

    private Bitmap createRoundBitmap(BitmapPool mPool, Bitmap source) {
        if (source == null)
            return null;
        // Asks the pool for a bitmap of exactly the source size and ARGB_8888 config, and
        // allocates a new one only when the pool returns null.
        Bitmap result = mPool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps source pixels to the same coordinates, and the rectangle below
        // matches the source size, so the image is drawn unscaled.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is painted, which is what cuts the corners off the image.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
