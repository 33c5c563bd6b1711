/*
 * Banner image loader that draws a URL string into an ImageView with Glide, either through the
 * rounded-corner helper or as a plain load. Both paths use the application instance rather than
 * the passed context.
 */
package cn.telveza.recruit.util.Glide;

import android.content.Context;
import android.widget.ImageView;

import cn.telveza.recruit.base.NZPApplication;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (roundImage) {
            // path is cast to String on both branches, so banner items must be strings.
            GlideTools.bannerLoadRoundImage(NZPApplication.getInstance(), (String) path, imageView, 8);
        } else {
            Glide.with(NZPApplication.getInstance()).load((String) path).into(imageView);
        }
    }
//RoundImageLoader
    private boolean roundImage = true;
    /**
     * The default constructor leaves rounding on.
     */
    public GlideImageLoader() {
    }

    public GlideImageLoader(boolean flag) {
        roundImage=flag;
    }
}
