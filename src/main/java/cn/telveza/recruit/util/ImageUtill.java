/*
 * Adds two helpers to ImageUtil: a Glide load into an ImageView, and a snapshot of an activity's
 * window drawn into a new bitmap.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.telveza.recruit.tools.ImageUtil;

/**
 * Older image helpers; getPath is ImageUtil's.
 */
public class ImageUtill extends ImageUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A bitmap of what the activity's window shows now.
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Both dimensions have a floor of 1 because createBitmap rejects zero, so before the first
        // layout the capture is a blank 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawing the decor view into the canvas records the window's view hierarchy as it looks
        // at this moment, on the calling thread.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
