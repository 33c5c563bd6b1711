/*
 * Converts bitmaps to JPEG bytes, shrinks JPEG data under a byte limit by lowering quality step by
 * step, loads a resource as a bitmap, and saves a bitmap to a PNG file. The share handler feeds
 * bitmap2Bytes into compressBitmap to fit images and thumbnails to size limits.
 */
package cn.telveza.recruit.share.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    /**
     * 把Bitmap转换成JPEG格式的byte[]，这个方法内部不会帮助生成新文件。
     *
     * @param bitmap
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        // Null or recycled input yields null, which compressBitmap passes straight back.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * compressBitmap数据，有损压缩，逐步降低JPEG质量，将图片控制到指定大小
     *
     * @param data 待压缩数据
     * @param targetSize  目标byte[]大小
     */
    public static byte[] compressBitmap(byte[] data, int targetSize) {
        // Data already within the limit is returned as is, without decoding.
        if (data == null || data.length <= targetSize) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        boolean finished = false;
        int cnt = 1;
        while (!finished && cnt <= 10) {
            // Quality falls geometrically: 80, 64, 51, 40, 32 and so on, down to 10 on the tenth
            // try. The output must end up strictly below targetSize.
            int quality = (int) (Math.pow(0.8, cnt) * 100);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() < targetSize) {
                finished = true;
            } else {
                // Each attempt rewrites the stream from scratch, so if even quality 10 misses the
                // target, the stream stays reset and an empty array is returned.
                out.reset();
                cnt++;
            }
        }
        byte[] compressData =  out.toByteArray();

        // The decoded bitmap belongs only to this method, so it is recycled here.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return compressData;

    }

    public static Bitmap resToBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static File saveBitmapFile(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new File(path);
    }

}
