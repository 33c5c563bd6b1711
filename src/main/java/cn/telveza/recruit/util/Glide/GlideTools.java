/*
 * Static helpers that load an image URL into an ImageView through Glide, mostly with rounded
 * corners. Each public entry returns early on an empty URL, builds a RequestOptions
 * (GlideRoundTransform or Glide's RoundedCorners, with an optional override size and disk cache
 * strategy), and passes it to a glideLoad overload. The rounded helpers give glideLoad the
 * application instance as the Glide context, and the caller's context only feeds the transform.
 * The glideLoad overloads differ in how they check the Activity or Fragment state before starting
 * a request.
 */
package cn.telveza.recruit.util.Glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.telveza.recruit.base.NZPApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * <br/>
 * 说明：Glide 图片加载工具类  --RequestOptions--
 */
public class GlideTools {
  private static String glideTag = "glide";

  public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // radius is in dp here, and the transform converts it to pixels with the system density.
    GlideRoundTransform transform = new GlideRoundTransform(context, radius);
    RequestOptions options = new RequestOptions()
        .transform(transform);
    // The return value is not reassigned, so this relies on RequestOptions changing itself in
    // place; RESOURCE keeps only the transformed image on disk.
    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    glideLoad(NZPApplication.getInstance(), url, imageView, options);
  }

  /**
   * 根据，控件的大小，进行绘制
   *
   * @param context
   * @param url
   * @param imageView
   * @param radius
   */
  public static void loadRoundImageOveride(Context context, String url, ImageView imageView, int radius, int width, int height) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // No disk cache strategy is set here, so Glide's default applies.
    GlideRoundTransform transform = new GlideRoundTransform(context, radius);
    RequestOptions options = new RequestOptions()
        .transform(transform)
        .override(width, height);
    glideLoad(NZPApplication.getInstance(), url, imageView, options);
  }

  /**
   * 按指定宽高加载圆角图片，缓存所有版本
   *
   * @param context
   * @param url
   * @param imageView
   * @param radius
   * @param width
   * @param height
   */
  public static void loadRoundImageWH(Context context, String url, ImageView imageView, int radius, int width, int height) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Converts dp to pixels with the app's SCREEN_DENSITY, and the cast drops the fraction; for
    // example, 5 dp at 2.75 gives 13.75, which becomes 13 px.
    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) (radius * NZPApplication.SCREEN_DENSITY)))
        .override(width, height);
    // ALL caches both the downloaded data and the transformed result on disk.
    options.diskCacheStrategy(DiskCacheStrategy.ALL);
    glideLoad(NZPApplication.getInstance(), url, imageView, options);
  }

  /**
   * 传入Options
   *
   * @param context
   * @param url
   * @param imageView
   * @param requestOptions
   */
  public static void loadRoundImageOverSize(Context context, String url, ImageView imageView, RequestOptions requestOptions) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // The caller's options are applied as given, with no transform or cache setting added here.
    glideLoad(NZPApplication.getInstance(), url, imageView, requestOptions);
  }

  /**
   * 按控件测量的大小加载圆角图片
   *
   * @param context
   * @param url
   * @param imageView
   * @param radius
   */
  public static void bannerLoadRoundImage(Context context, String url, ImageView imageView, int radius) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    GlideRoundTransform transform = new GlideRoundTransform(context, radius);
    RequestOptions options = new RequestOptions()
        .transform(transform)
        .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    glideLoad(NZPApplication.getInstance(), url, imageView, options);
  }

  /**
   * 加载图片，使用传入的 RequestOptions
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void glideLoad(Context context, String url, ImageView imageView, RequestOptions options) {
    // A null context is also skipped, so callers may pass one without checking.
    if (TextUtils.isEmpty(url) || context == null) {
      return;
    }
    // Only an Activity context is checked for being destroyed; an application context goes
    // straight to Glide.
    if (context instanceof Activity) {
      if (((Activity) context).isDestroyed()) {
        return;
      }
    }
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(imageView);
  }

  /**
   * Java picks this overload when the argument's static type is Activity; isDestroyed needs API
   * 17, which the annotation declares.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static void glideLoad(Activity context, String url, ImageView imageView, RequestOptions options) {
    if (context.isDestroyed() || TextUtils.isEmpty(url)) {
      return;
    }
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(imageView);
  }

  /**
   * 加载图片，使用传入的 RequestOptions
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void glideLoad(Fragment context, String url, ImageView imageView, RequestOptions options) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // A fragment that returns no activity is not attached, so no request is started for it.
    if (context == null || context.getActivity() == null) {
      return;
    }
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(imageView);
  }

  /**
   * 不使用缓存加载图片
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void glideLoadWithoutCache(Context context, String url, ImageView imageView, RequestOptions options) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (context == null || TextUtils.isEmpty(url)) {
      return;
    }
    // Turns off both the memory cache and the disk cache on the caller's own options object, so
    // later uses of that same object also skip caching.
    options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(imageView);
  }


}
