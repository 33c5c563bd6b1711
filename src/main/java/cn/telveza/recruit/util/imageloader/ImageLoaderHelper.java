/*
 * Loads images into views or callbacks through Glide and the shared ImageLoader singleton. Most
 * public portrait and logo methods check the URL first: an empty one puts a bundled default icon
 * straight into the view, and a non-empty one is passed to ImageLoader with placeholder and error
 * resources. The loadRoundedImage corner variants all go through loadCroppedCornerImage and then
 * loadUrlWithPlaceholders, which configure a RoundedCornersTransform for the chosen corners.
 * Listener-based loads run against the application context and report through SimpleCustomTarget.
 * No state is held here beyond what Glide and ImageLoader keep.
 */
package cn.telveza.recruit.util.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.imageloader.transform.RoundedCornersTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderHelper {

    /**
     * Both callbacks do nothing, so a caller can subclass this and override only the one it needs;
     * the two-argument-listener loadUrlImage overload accepts only this type.
     */
    public static class SimpleImageLoadListener implements ImageLoadListener {

        @Override
        public void loadImageCompleted(Drawable drawable) {

        }

        @Override
        public void loadImageFailed(Drawable drawable) {

        }
    }

    /**
     * The callback pair fired by the target in loadUrlImage: completed gets the decoded drawable,
     * failed gets Glide's error drawable, which may be null.
     */
    public interface ImageLoadListener {
        void loadImageCompleted(Drawable drawable);

        void loadImageFailed(Drawable drawable);
    }

    /**
     * Returns a builder that has not started; nothing loads until the caller adds a target with
     * into(). Disk caching is off for this request.
     */
    private static RequestBuilder<Drawable> buildRoundedRequest(Context context, @DrawableRes int imgRes, float radius) {
        return Glide.with(context).load(imgRes).apply(
                new RequestOptions().centerCrop().transform(new RoundedCornersTransform(context, radius))
        ).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Shared path for every loadRoundedImage corner variant. The four flags are left-top,
     * right-top, left-bottom, right-bottom, the same order as setNeedCorner; for example,
     * loadRoundedImageLeft passes true,false,true,false to round the two left corners. The same
     * shape resource serves as both placeholder and error image.
     */
    private static void loadCroppedCornerImage(Context context, ImageView targetIv, String url, float angle, boolean needLeftTop, boolean needRightTop, boolean needLeftBottom, boolean needRigthBottom) {
        targetIv.setScaleType(ImageView.ScaleType.CENTER_CROP);// 取图片的中心位置进行裁切
        loadUrlWithPlaceholders(context, targetIv, url, R.drawable.common_head_bg_shape2, R.drawable.common_head_bg_shape2, angle, needLeftTop, needRightTop, needLeftBottom, needRigthBottom);
    }

    /**
     * Builds a new transform on each call because the corner flags are stored on the instance.
     * RESOURCE caching keeps the decoded, transformed result on disk.
     */
    private static void loadUrlWithPlaceholders(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRes, @DrawableRes int errRes, float angle, boolean needLeftTop, boolean needRightTop, boolean needLeftBottom, boolean needRigthBottom) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, angle);
        // The flags are set before the transform reaches Glide, because Glide applies it during
        // decoding.
        transform.setNeedCorner(needLeftTop, needRightTop, needLeftBottom, needRigthBottom);
        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeHolderRes).error(errRes).transform(transform)
        ).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(targetIv);
    }

    /**
     * 获取视频的第一帧
     */
    public static void firstFrameInVideoUrl(Context context, String videoUrl, ImageView imageView) {
        // The frame time is in microseconds, so 1000 selects the frame at about 1 ms. The bitmap
        // stays out of the memory cache, while ALL keeps both the source and the result on disk.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000);
        // The options apply to this request only, not to the RequestManager for this context.
        Glide.with(context)
                .load(videoUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Rounds only the two top corners. The placeholder resource also serves as the error image.
     */
    public static void loadBigTopRoundedImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRes, float radius) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, radius);
        transform.setNeedCorner(true, true, false, false);
        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeHolderRes).error(placeHolderRes).transform(transform)
        ).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(targetIv);
    }

    public static void loadBossPortraitSquare(Context context, ImageView targetIv, String imageUrl) {
        // TextUtils.isEmpty is true for both null and "", so no request starts and the default
        // icon is drawn right away, resolved against the context's theme.
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_boss_icon, context.getTheme()));
        } else {
            // A neutral shape shows while loading; the boss icon appears only on failure.
            ImageLoader.getInstance().loadUrlImage(context, targetIv, imageUrl, R.drawable.common_head_bg_shape2, R.mipmap.default_boss_icon);
        }
    }

    public static void loadEnterpriseLogo(Context context, ImageView targetIv, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_ent_icon, context.getTheme()));
        } else {
            // Center-inside scaling keeps the whole logo visible. The default logo is both
            // placeholder and error image.
            ImageLoader.getInstance().loadUrlImageCenterInside(context, targetIv, imageUrl, R.mipmap.default_ent_icon, R.mipmap.default_ent_icon);
        }
    }

    /**
     * widthHeight must hold at least two entries, width at index 0 and height at index 1. It is
     * read only when the URL is non-empty.
     */
    public static void loadEnterpriseLogo(Context context, ImageView targetIv, String imageUrl, int[] widthHeight) {
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_ent_icon, context.getTheme()));
        } else {
            ImageLoader.getInstance().loadUrlImageCenterInside(context, targetIv, imageUrl, R.mipmap.default_ent_icon, R.mipmap.default_ent_icon, widthHeight[0], widthHeight[1]);
        }
    }

    public static void loadEnterpriseLogoCrop(Context context, ImageView targetIv, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_ent_icon, context.getTheme()));
        } else {
            // The same defaults as loadEnterpriseLogo, but center-crop fills the view and may cut
            // off the logo's edges.
            ImageLoader.getInstance().loadUrlImageCenterCrop(context, targetIv, imageUrl, R.mipmap.default_ent_icon, R.mipmap.default_ent_icon);
        }
    }

    public static void loadKidsPortrait(Context context, ImageView targetIv, String imageUrl, boolean isMan) {
        // The boy or girl icon is used for the empty case, the placeholder and the error image.
        int resId = isMan ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon;
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
        } else {
            // The requested size is fixed at 200 by 200 in this overload.
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, resId, resId, 200, 200);
        }
    }

    public static void loadKidsPortrait(Context context, ImageView targetIv, String imageUrl, int[] widthHeight, boolean isMan) {
        int resId = isMan ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon;
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
        } else {
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, resId, resId, widthHeight[0], widthHeight[1]);
        }
    }

    /**
     * Default portrait: 150 by 150 with the adult male icon.
     */
    public static void loadPersonPortrait(Context context, ImageView targetIv, String imageUrl) {
        loadPersonPortrait(context, targetIv, imageUrl, new int[]{150, 150}, true);
    }


    public static void loadPersonPortrait(Context context, ImageView targetIv, String imageUrl, boolean isMan) {
        loadPersonPortrait(context, targetIv, imageUrl, new int[]{150, 150}, isMan);
    }

    public static void loadPersonPortrait(Context context, ImageView targetIv, String imageUrl, int[] widthHeight) {
        loadPersonPortrait(context, targetIv, imageUrl, widthHeight, true);
    }

    /**
     * Every loadPersonPortrait overload ends here. While loading, the view shows
     * common_head_bg_shape; the gendered icon appears only for an empty URL or a failed load.
     */
    public static void loadPersonPortrait(Context context, ImageView targetIv, String imageUrl, int[] widthHeight, boolean isMan) {
        int resId = isMan ? R.mipmap.default_adult_men_icon : R.mipmap.default_adult_women_icon;
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
        } else {
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, R.drawable.common_head_bg_shape, resId, widthHeight[0], widthHeight[1]);
        }
    }

    /**
     * Needs no context and no request, and a null view is ignored. isKids selects the child or
     * adult icon set, and isMale picks within that set.
     */
    public static void loadPersonPortraitDef(ImageView ivPortrait,boolean isMale,boolean isKids) {
        if (ivPortrait == null) return;
        if(isKids){
            ivPortrait.setImageResource(isMale ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon);
        }else{
            ivPortrait.setImageResource(isMale ? R.mipmap.default_adult_men_icon : R.mipmap.default_adult_women_icon);
        }
    }

    public static void loadProjectPortraitSquare(Context context, ImageView targetIv, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_project_icon, context.getTheme()));
        } else {
            // Unlike the portrait methods, no target size is passed here.
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, R.mipmap.default_project_icon, R.mipmap.default_project_icon);
        }
    }

    public static void loadResImage(Context context, ImageView targetIv, @DrawableRes int resId) {
        ImageLoader.getInstance().loadResImage(context, targetIv, resId, -1, -1);
    }

    /**
     * Rounds all four corners through its own transform. Unlike loadRoundedImageAll, it leaves the
     * view's scale type unchanged.
     */
    public static void loadRoundedImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRes, float radius) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, radius);
        transform.setNeedCorner(true, true, true, true);

        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeHolderRes).error(placeHolderRes).transform(transform)
        ).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(targetIv);
    }

    public static void loadRoundedImageAll(Context context, ImageView targetIv, String url, float angle) {
        // Sets CENTER_CROP on the view and uses common_head_bg_shape2 for both placeholder and
        // error.
        loadCroppedCornerImage(context, targetIv, url, angle, true, true, true, true);
    }

    public static void loadRoundedImageBottom(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, false, false, true, true);
    }

    public static void loadRoundedImageLeft(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, true, false, true, false);
    }

    public static void loadRoundedImageLeftBottom(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, false, false, true, false);
    }

    public static void loadRoundedImageLeftTop(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, true, false, false, false);
    }

    public static void loadRoundedImageNone(Context context, ImageView targetIv, String url) {
        // Passes radius 0 through the corner path, so the view still gets CENTER_CROP and the
        // shared placeholder.
        loadCroppedCornerImage(context, targetIv, url, 0, true, true, true, true);
    }

    public static void loadRoundedImageRight(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, false, true, false, true);
    }

    public static void loadRoundedImageRightBottom(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, false, false, false, true);
    }

    public static void loadRoundedImageRightTop(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, false, true, false, false);
    }

    public static void loadRoundedImageTop(Context context, ImageView targetIv, String url, float angle) {
        loadCroppedCornerImage(context, targetIv, url, angle, true, true, false, false);
    }

    public static void loadSchoolPortraitSquare(Context context, ImageView targetIv, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.default_school_icon, context.getTheme()));
        } else {
            // The school icon serves as placeholder, error image and empty-URL default.
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, R.mipmap.default_school_icon, R.mipmap.default_school_icon);
        }
    }

    public static void loadSocialPortrait(Context context, ImageView targetIv, String imageUrl, boolean isMan) {
        int resId = isMan ? R.mipmap.default_adult_men_icon : R.mipmap.default_adult_women_icon;
        if (TextUtils.isEmpty(imageUrl)) {
            targetIv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
        } else {
            // Uses the size-free round-image call with the gendered icon as both placeholder and
            // error image, unlike loadPersonPortrait.
            ImageLoader.getInstance().loadUrlRoundImage(context, targetIv, imageUrl, resId, resId);
        }
    }

    public static void loadUrlImage(Context context, String url, final SimpleImageLoadListener listener) {
        // A null literal cannot be an int, so this resolves to the RequestOptions overload, which
        // replaces null with options that only set RESOURCE caching.
        loadUrlImage(context, url, null, listener);
    }

    public static void loadUrlImage(Context context, String url, int defaultRes, final ImageLoadListener listener) {
        // defaultRes shows both while loading and on failure.
        loadUrlImage(context, url, RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).placeholder(defaultRes).error(defaultRes), listener);
    }

    public static void loadUrlImage(Context context, String url, RequestOptions requestOptions, final ImageLoadListener loadListener) {
        // A null requestOptions falls back to options that only set RESOURCE disk caching.
        if (requestOptions == null) {
            requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        }

        // With the application context the request follows the app's lifecycle rather than an
        // activity's. The trailing diskCacheStrategy call comes after apply, so RESOURCE replaces
        // any disk strategy the caller set.
        Glide.with(context.getApplicationContext()).load(url).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new SimpleCustomTarget() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The listener may be null; the load still runs and its result is dropped.
                if (loadListener != null) {
                    loadListener.loadImageFailed(errorDrawable);
                }
            }

            @Override
            public void onResultSuc(@NonNull Drawable resource) {
                if (loadListener != null) {
                    loadListener.loadImageCompleted(resource);
                }
            }
        });
    }

    public static void loadUrlImage(Context context, ImageView targetIv, String imageUrl) {
        // Passes -1 for both the placeholder and error arguments.
        ImageLoader.getInstance().loadUrlImage(context, targetIv, imageUrl, -1, -1);
    }

    public static void loadUrlImage(Context context, ImageView targetIv, String imageUrl, RequestOptions requestOptions) {
        // Hands the caller's options to ImageLoader unchanged.
        ImageLoader.getInstance().loadUrlImage(context, targetIv, imageUrl, requestOptions);
    }
}
