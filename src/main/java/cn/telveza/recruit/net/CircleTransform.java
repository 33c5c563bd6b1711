/*
 * Crops a Picasso-loaded bitmap to a centred square and draws it as an anti-aliased circle on a
 * new bitmap of the same side. Picasso caches the result under the fixed key "circle".
 */
package cn.telveza.recruit.net;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {


    @Override
    public Bitmap transform(Bitmap source) {
        // 按照图片的最小边长度裁切成一个正方形
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets centre the square in the source: a 300x200 source gives size 200, x 50 and
        // y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // 裁切成正方形
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        if (squaredBitmap != source) {
            // The source is recycled only when the crop made a new bitmap, not when the same
            // bitmap came back.
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(size, size, source.getConfig());

        // 创建画板
        Canvas canvas = new Canvas(output);
        // 创建画笔
        Paint paint = new Paint();
        // 设置BitmapShader,作用是给所画区域使用材质，BitmapShader的效果是使用Bitmap填充所绘制的图形
        BitmapShader shader =
                new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        // 画圆，此时画圆的填充效果是使用Bitmap,也就是BitmapShader
        canvas.drawCircle(r, r, r, paint);

        // 回收之前的图片
        squaredBitmap.recycle();

        // The squared copy has already been recycled, so only the circular bitmap is returned.
        return output;
    }

    @Override
    public String key() {
        return "circle";
    }

}
