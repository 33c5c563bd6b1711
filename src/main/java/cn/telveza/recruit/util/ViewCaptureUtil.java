/*
 * Renders a view into a new ARGB_8888 bitmap and hands a scaled copy to a callback. The capture
 * runs in a runnable posted to the view, and only when the view has non-zero width and height;
 * otherwise the listener is never called. zoomImage builds the scaled copy with a Matrix.
 */
package cn.telveza.recruit.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class ViewCaptureUtil {

    public static void captureViewBitmap(View mCaptureLayer, ViewCaptureListener _listener) {
        //开启View Catche绘图，代价比较大
        mCaptureLayer.setDrawingCacheEnabled(true);
        //创建Bitmap对象 create the Bitmap
        mCaptureLayer.buildDrawingCache();
        // The drawing cache is built before posting, but it is destroyed inside the runnable only
        // when the size check passes.
        mCaptureLayer.post(() -> {
            if (mCaptureLayer.getWidth() > 0 && mCaptureLayer.getHeight() > 0) {
                int mCaptureLayerBitmapWidth = mCaptureLayer.getWidth();
                int mCaptureLayerBitmapHeight = mCaptureLayer.getHeight();

                Bitmap bitmap = Bitmap.createBitmap(mCaptureLayerBitmapWidth,
                        mCaptureLayerBitmapHeight,
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                // Re-measures with EXACTLY specs at the current size and lays out at the view's
                // current x and y, so the draw uses those bounds.
                mCaptureLayer.measure(
                        View.MeasureSpec
                                .makeMeasureSpec(mCaptureLayerBitmapWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec
                                .makeMeasureSpec(mCaptureLayerBitmapHeight, View.MeasureSpec.EXACTLY));
                mCaptureLayer.layout((int) mCaptureLayer.getX(), (int) mCaptureLayer.getY(),
                        (int) mCaptureLayer.getX() + mCaptureLayer.getMeasuredWidth(),
                        (int) mCaptureLayer.getY() + mCaptureLayer.getMeasuredHeight());

                mCaptureLayer.draw(canvas);

                if (_listener != null) {
                    // The target size equals the bitmap's own size, so both scale factors are 1.0:
                    // a 300x200 capture comes back as 300x200.
                    _listener.onCapture(zoomImage(bitmap, (mCaptureLayerBitmapWidth) * 1.0f, (mCaptureLayerBitmapHeight) * 1.0f));
                }

                //销毁缓存
                mCaptureLayer.destroyDrawingCache();
            }

        });
    }

    /**
     * Receives the scaled capture, at most once per captureViewBitmap call.
     */
    public static interface ViewCaptureListener {
        void onCapture(Bitmap bitmapFile);
    }

    /**
     * 缩放图片
     *
     * @param bgimage     源图片资源
     * @param newWidth    缩放后宽度
     * @param newHeight   缩放后高度
     * @return 新的图片
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                             double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Each factor is target over source for its axis; for example, a target width of 150 on a
        // 300-wide source gives 0.5.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Copies the whole source from 0,0 through the matrix, with filtering on to smooth the
        // scaled pixels.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}
