/*
 * Singleton IImageLoader that loads URLs and drawable resources into ImageViews through Glide.
 * Most URL variants build a RequestOptions (placeholder, error image, an optional crop transform
 * and override size) and pass it to loadUrlImage(Context, ImageView, String, RequestOptions). That
 * method returns on a null context or view and sets RESOURCE disk caching. loadUrlImageCenterCrop,
 * loadUrlImageFitCenter and loadResImage call Glide directly with the same strategy. Every request
 * is bound to the application context, so no request is tied to an activity's or fragment's
 * lifecycle.
 */
package cn.telveza.recruit.util.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader implements IImageLoader {

  /**
   * Created lazily by getInstance and shared by all callers.
   */
  private static ImageLoader instance;

  /**
   * Double-checked locking means only the first calls take the class lock.
   */
  public static ImageLoader getInstance() {
    if (instance == null) {
      synchronized (ImageLoader.class) {
        if (instance == null) {
          instance = new ImageLoader();
        }
      }
    }
    return instance;
  }

  /**
   * Private, so getInstance is the only way to get an instance.
   */
  private ImageLoader() {
    super();
  }

  @Override
  public void loadResImage(Context context, ImageView targetIv, @DrawableRes @Nullable @RawRes Integer drawableId, int placeHolderRid, int errorRid) {
    if (context == null) {
      return;
    }
    // Loads by resource id, and the RESOURCE strategy caches the decoded and transformed result.
    Glide.with(context.getApplicationContext())
        .load(drawableId)
        .placeholder(placeHolderRid)
        .error(errorRid)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(targetIv);
  }


  @SuppressLint("CheckResult")
  @Override
  public void loadUrlImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid) {
    RequestOptions requestOptions = new RequestOptions();
    // The chained result is not kept, because RequestOptions changes itself in place; this is why
    // the CheckResult lint warning is suppressed.
    requestOptions.placeholder(placeHolderRid).error(errorRid);
    loadUrlImage(context, targetIv, url, requestOptions);
  }

  @Override
  public void loadUrlImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight) {
    // overrideOf starts new options that decode at the given size, then adds the placeholder and
    // error image.
    loadUrlImage(context, targetIv, url, RequestOptions
                     .overrideOf(usedWidth, usedHeight).placeholder(placeHolderRid).error(errorRid));
  }


  @Override
  public void loadUrlImage(Context context, ImageView targetIv, String url, RequestOptions requestOptions) {
    // A null context or a null view ends the call without starting a request.
    if (context == null) {
      return;
    }
    if (targetIv == null) {
      return;
    }
    // A null URL is replaced so that load always receives a non-null String.
    if (url == null) {
      url = "";
    }
    // The RESOURCE disk strategy is set after the caller's options are applied, so it replaces any
    // strategy those options carried.
    Glide.with(context.getApplicationContext())
        .load(url)
        .apply(requestOptions)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(targetIv);
  }

  @Override
  public void loadUrlImageCenterCrop(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid) {
    // Only the context is checked here before the chain is built.
    if (context == null) {
      return;
    }
    Glide.with(context.getApplicationContext())
        .load(url)
        .placeholder(placeHolderRid)
        .error(errorRid)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(targetIv);
  }

  @Override
  public void loadUrlImageCenterInside(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid) {
    // centerInside scales the image down to fit the view while keeping its aspect ratio.
    loadUrlImage(context, targetIv, url, RequestOptions.centerInsideTransform()
        .placeholder(placeHolderRid).error(errorRid));
  }

  @Override
  public void loadUrlImageFitCenter(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid) {
    // Same structure as loadUrlImageCenterCrop, with fitCenter as the transform.
    if (context == null) {
      return;
    }
    Glide.with(context.getApplicationContext())
        .load(url)
        .placeholder(placeHolderRid)
        .error(errorRid)
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(targetIv);
  }

  @Override
  public void loadUrlRoundImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid) {
    // circleCrop turns the loaded image into a circle; the placeholder and error image are passed
    // as plain resources.
    loadUrlImage(context, targetIv, url, RequestOptions.circleCropTransform()
        .placeholder(placeHolderRid).error(errorRid));
  }

  @Override
  public void loadUrlImageCenterInside(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight) {
    // Adds an override size to the centerInside options, so the image is decoded at the given
    // width and height.
    loadUrlImage(context, targetIv, url, RequestOptions.centerInsideTransform()
        .placeholder(placeHolderRid).error(errorRid)
        .override(usedWidth, usedHeight));
  }

  @Override
  public void loadUrlRoundImage(Context context, ImageView targetIv, String url, @DrawableRes int placeHolderRid, @DrawableRes int errorRid, int usedWidth, int usedHeight) {
    // Circle crop combined with an override size, so the crop works on an image decoded at the
    // given width and height.
    loadUrlImage(context, targetIv, url, RequestOptions.circleCropTransform()
        .placeholder(placeHolderRid).error(errorRid)
        .override(usedWidth, usedHeight));
  }
}
