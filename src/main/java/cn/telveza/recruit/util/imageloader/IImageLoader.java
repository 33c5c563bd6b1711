package cn.telveza.recruit.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading contract. Placeholder ids are shown while loading, and error ids are shown when
 * the load fails. usedWidth/usedHeight, where given, replace the view's own size as the decode
 * size, in pixels.
 */
public interface IImageLoader {

    /**
     * 加载服务器图片
     *
     * @param context
     * @param targetIv
     * @param url
     */
    void loadUrlImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid);

    /**
     * The base overload: callers put placeholder, error, size and transformation into options.
     * Implementations may still add their own cache settings on top, so disk caching set here is
     * not guaranteed to survive.
     */
    void loadUrlImage(Context context, ImageView targetIv, String url, RequestOptions options);

    /**
     * 加载图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     * @param usedWidth      最终选择用指定的宽度
     * @param usedHeight     最终选择用指定的高度
     */
    void loadUrlImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight);

    /**
     * 加载图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     */
    void loadUrlImageCenterCrop(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid);

    /**
     * 加载图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     */
    void loadUrlImageCenterInside(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid);

    /**
     * 加载图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     * @param usedWidth      最终选择用指定的宽度
     * @param usedHeight     最终选择用指定的高度
     */
    void loadUrlImageCenterInside(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight);

    /**
     * 加载图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     */
    void loadUrlImageFitCenter(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid);

    /**
     * 加载圆形图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     */
    void loadUrlRoundImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid);

    /**
     * 加载圆形图片
     *
     * @param context
     * @param targetIv
     * @param url
     * @param placeHolderRid
     * @param errorRid
     * @param usedWidth      最终选择用指定的宽度
     * @param usedHeight     最终选择用指定的高度
     */
    void loadUrlRoundImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight);

    /**
     * 加载本地图片
     *
     * @param context
     * @param targetIv
     * @param drawableId
     * @param placeHolderRid
     * @param errorRid
     */
    void loadResImage(Context context, ImageView targetIv, @DrawableRes @Nullable @RawRes Integer drawableId, int placeHolderRid, int errorRid);
}
