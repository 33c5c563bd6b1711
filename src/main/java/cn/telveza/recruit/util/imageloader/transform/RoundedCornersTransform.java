/*
 * A Glide bitmap transformation that center-crops the image to the requested size, then paints it
 * through a bitmap shader as a rounded rectangle onto a pooled bitmap, repainting the corners that
 * should stay square. The radius and the four corner flags form a string key used by equals,
 * hashCode and the disk cache key, so Glide caches each combination separately.
 */
package cn.telveza.recruit.util.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center-crops and rounds the chosen corners with a radius in pixels (all four by default).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Radius in pixels, used for both axes of each rounded corner and as the side of each square
     * patch.
     */
    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Set the flags before passing the transform to a request, since they are part of equals and
     * of the cache key.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales the image to fill outWidth by outHeight and trims the overflow, so
        // source already has the target size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Taken from Glide's pool to reuse memory. ARGB_8888 keeps an alpha channel for the
        // transparent area outside the rounded corners.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the cropped image one to one onto the canvas, so any shape drawn with
        // this paint shows the image beneath it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted back over the rounded ones that are not wanted.
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // For example, with radius 20 on a 200 by 100 image, each square corner repaints a 20
            // by 20 patch. Here that is (180, 0) to (200, 20), which restores the sharp right top
            // corner.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Concatenates the radius and the flags. For example, radius 12 with only the top corners
        // rounded gives "RoundedCornersTransform12.0truetruefalsefalse".
        return "RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        // Equal keys mean equal transforms, which lets Glide's memory cache reuse results across
        // instances.
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The UTF-8 bytes of the key feed the disk cache key, so a different radius or different
        // flags give a different cached file.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
