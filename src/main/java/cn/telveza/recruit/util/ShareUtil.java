/*
 * Sends share requests to WeChat chat or moments through SocialApi, and to QQ through the Tencent
 * SDK. The WeChat flows for text, web links and images all work the same way. A public method
 * first checks that WeChat is installed. A private helper then builds a media object and calls
 * SocialApi.doShare, relaying callbacks to the caller's ShareListenerAdapter. Web links first
 * rasterize a thumbnail, loaded asynchronously by Glide or taken from the launcher icon. QQ shares
 * need tencentApi from init and report through the single qqListener built in the constructor.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.IShareListener;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.share.media.ShareImageMedia;
import cn.telveza.recruit.share.media.ShareTextMedia;
import cn.telveza.recruit.share.media.ShareWebMedia;
import cn.telveza.recruit.tools.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Locale;

/**
 * 类描述：第三方分享帮助类
 */
public class ShareUtil {

    /**
     * Log tag used by the Glide target callbacks in shareUrl.
     */
    public static final String TAG = "ShareUtil";
    /**
     * Passed to Tencent.createInstance in init together with appId.
     */
    private static final String fileProviderAuthority = "com.tencent.sample.fileprovider";

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * instance is created lazily and exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final ShareUtil instance = new ShareUtil();
    }

    private ShareUtil() {

        // Built once and shared by every QQ share sent through sendToQQ; each outcome only shows a
        // toast.
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtils.showToastShort("onComplete: " + o.toString());
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToastShort("onError: " + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToastShort("onCancel: ");
            }
        };

    }

    public static ShareUtil getInstance() {
        return ShareUtil.SingletonHolder.instance;
    }

    /**
     * 获取圈子分享的地址
     */
    public String getCircleShareUrl() {
        // Stays empty when no global config bean has been saved yet.
        String url = "";
        if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
            url = SaveUserData.getInstance().getGlobalConfigBean().getData().getCirclePage();
        }
        return url;
    }

    /**
     * Null until init runs; shareImageToQQ calls init lazily when it is still null.
     */
    private Tencent tencentApi;
    private final String appId = "YOUR_QQ_APP_ID";
    private ShareListenerAdapter shareListener;

    //初始化
    public void init(Context context) {
        tencentApi = Tencent.createInstance(appId, context, fileProviderAuthority);
    }


    //检查微信是否安装
    public boolean isWxNotInstall(Context context) {
        // Returns true when WeChat is missing, after showing a toast, so true means "not
        // installed" and callers return early on it.
        if (!SocialApi.getInstance().isInstall(context, PlatformType.WX)) {
            ToastUtils.showToastShort(context.getString(R.string.weixin_app_is_not_installed));
            return true;
        }
        return false;
    }

    /**************************************************文本分享**************************************************/

    //发消息（文本）
    public void shareTextToChat(Context context, String content, ShareListenerAdapter shareListenerAdapter) {
        // The toast has already been shown by the check, so nothing else is reported to the
        // adapter here.
        if (isWxNotInstall(context)) {
            return;
        }
        shareText(context, PlatformType.WX, content, shareListenerAdapter);
    }

    //发朋友圈（文本）
    public void shareTextToMoment(Context context, String content, ShareListenerAdapter shareListenerAdapter) {
        if (isWxNotInstall(context)) {
            return;
        }
        // WX_TIMELINE targets moments, while WX in shareTextToChat targets a single chat.
        shareText(context, PlatformType.WX_TIMELINE, content, shareListenerAdapter);
    }

    private void shareText(Context context, PlatformType type, String content, ShareListenerAdapter shareListenerAdapter) {
        // Null or empty text skips the share and shows the generic parameter-error toast instead.
        if (!TextUtils.isEmpty(content)) {
            ShareTextMedia shareTextMedia = new ShareTextMedia();
            shareTextMedia.setText(content);
            if (shareListenerAdapter != null) {
                // Fires before doShare so the caller can react before the WeChat window opens.
                shareListenerAdapter.shareBeforeOpenWxWindow();
            }
            SocialApi.getInstance().doShare(context, type, shareTextMedia, new IShareListener() {

                // Only completion is relayed to the adapter; the cancel and error overrides below
                // have empty bodies.
                @Override
                public void onShareComplete(PlatformType platformType) {
                    if (shareListenerAdapter != null) {
                        shareListenerAdapter.onShareComplete(platformType);
                    }
                }

                @Override
                public void onShareCancel(PlatformType platformType) {

                }

                @Override
                public void onShareError(PlatformType platformType, String error) {

                }

            });
        } else {
            ToastUtils.showToastShort("分享参数异常");
        }
    }


    /**************************************************Url超链接分享**************************************************/

    //分享网页链接(发送给微信好友)
    public void shareUrlToChat(Context context, WxShareEntity entity, ShareListenerAdapter shareListenerAdapter) {
        if (isWxNotInstall(context)) {
            return;
        }
        shareUrl(context, PlatformType.WX, entity, shareListenerAdapter);
    }

    //分享网址连接(发送给朋友圈)
    public void shareUrlToMoment(Context context, WxShareEntity entity, ShareListenerAdapter shareListenerAdapter) {
        if (isWxNotInstall(context)) {
            return;
        }
        shareUrl(context, PlatformType.WX_TIMELINE, entity, shareListenerAdapter);
    }

    private void shareUrl(Context context, PlatformType type, WxShareEntity entity, ShareListenerAdapter shareListenerAdapter) {
        // The link URL is required and the thumbnail URL is optional; entity itself must be
        // non-null since it is read directly.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            if (!TextUtils.isEmpty(entity.getImgUrl())) {
                // Glide loads asynchronously, so this method returns before sharing starts and the
                // share is triggered from the target callbacks. On failure the error(...) drawable
                // arrives as errorDrawable, so a broken image URL still shares with the launcher
                // icon.
                Glide.with(context)
                        .load(entity.getImgUrl())
                        .error(R.mipmap.ic_launcher_def)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Only logs; a cleared load does not start a share.
                                LogUtil.showDebug(TAG, "entity.getImgUrl()-----------onLoadCleared()");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                LogUtil.showDebug(TAG, "entity.getImgUrl()-----------onLoadFailed()");
                                shareWebPage(context, type, errorDrawable, entity, shareListenerAdapter);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                LogUtil.showDebug(TAG, "entity.getImgUrl()-----------onLoadStarted()");
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onStop() {
                                LogUtil.showDebug(TAG, "entity.getImgUrl()-----------onStop()");
                                super.onStop();
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                LogUtil.showDebug(TAG, "entity.getImgUrl()-----------onResourceReady()");
                                shareWebPage(context, type, resource, entity, shareListenerAdapter);
                            }
                        });
            } else {
                // Without an image URL the launcher icon is used directly; if that resource
                // resolves to null, nothing is shared and no toast is shown.
                Drawable defaultDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher_def, context.getTheme());
                if (defaultDrawable != null) {
                    shareWebPage(context, type, defaultDrawable, entity, shareListenerAdapter);
                }
            }
        } else {
            ToastUtils.showToastShort("分享参数异常");
        }
    }

    //分享网页链接
    void shareWebPage(Context context, PlatformType type, @Nullable Drawable drawable, WxShareEntity entity, ShareListenerAdapter shareListenerAdapter) {
        // Falls back to the launcher icon when Glide supplied no error drawable; if that also
        // fails, the share is abandoned silently.
        Drawable defaultDrawable = drawable;
        if (defaultDrawable == null) {
            defaultDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher_def, context.getTheme());
            if (defaultDrawable != null) {
                drawable = defaultDrawable;
            } else {
                return;
            }
        }

        // Bitmap.createBitmap throws for non-positive sizes, so the drawable must report a
        // positive intrinsic width and height. Non-opaque drawables get ARGB_8888 to keep alpha;
        // opaque ones get RGB_565 at 2 bytes per pixel. For example, an opaque 200x200 icon takes
        // 80,000 bytes instead of 160,000.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so without this step it would draw nothing
        // onto the canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        ShareWebMedia webMedia = new ShareWebMedia();
        webMedia.setWebPageUrl(entity.getUrl());
        webMedia.setTitle(entity.getTitle());
        webMedia.setDescription(entity.getDesc());
        // Only the result of ImageUtil.compressBitmap with 120 and 120 is attached; the full
        // rasterized bitmap is not shared itself.
        webMedia.setThumb(ImageUtil.compressBitmap(bitmap, 120, 120));
        if (shareListenerAdapter != null) {
            shareListenerAdapter.shareBeforeOpenWxWindow();
        }
        // Unlike text sharing, completion, error and cancel are all relayed to the adapter here.
        SocialApi.getInstance().doShare(context, type, webMedia, new IShareListener() {

            @Override
            public void onShareComplete(PlatformType platformType) {
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareComplete(platformType);
                }
            }

            @Override
            public void onShareError(PlatformType platformType, String error) {
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareError(platformType, error);
                }
            }

            @Override
            public void onShareCancel(PlatformType platformType) {
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareCancel(platformType);
                }
            }
        });

    }

    /**************************************************图片分享**************************************************/

    //分享图片(分享给好友)
    public void shareImageToChat(Context context, Bitmap bitmap, ShareListenerAdapter shareListenerAdapter) {
        if (isWxNotInstall(context)) {
            return;
        }
        // A null or recycled bitmap is ignored without any toast; a recycled bitmap's pixels can
        // no longer be read for the thumbnail.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        shareImage(context, PlatformType.WX, bitmap, shareListenerAdapter);
    }

    //分享图片(分享给朋友圈)
    public void shareImageToMoment(Context context, Bitmap bitmap, ShareListenerAdapter shareListenerAdapter) {
        if (isWxNotInstall(context)) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        shareImage(context, PlatformType.WX_TIMELINE, bitmap, shareListenerAdapter);
    }

    private void shareImage(final Context context, final PlatformType type, Bitmap bitmap, ShareListenerAdapter shareListenerAdapter) {
        // The original bitmap is attached as the image and is never recycled by this class.
        final Bitmap orgBmp = bitmap;
        ShareImageMedia shareImageMedia = new ShareImageMedia();
        shareImageMedia.setImage(orgBmp);
        // ThumbnailUtils.extractThumbnail scales so the shorter side becomes 220, then
        // center-crops. A 1080x1920 image is scaled by about 0.204 to 220x391, and the middle
        // 220x220 is kept.
        final Bitmap thumb = ThumbnailUtils.extractThumbnail(orgBmp, 220, 220);
        shareImageMedia.setThumb(thumb);
        SocialApi.getInstance().doShare(context, type, shareImageMedia, new IShareListener() {
            @Override
            public void onShareCancel(PlatformType platformType) {
                // Each outcome frees the thumbnail once the share flow ends. The isRecycled check
                // prevents a second recycle if more than one callback arrives. The adapter
                // receives the requested type rather than the reported platformType.
                if (thumb != null && !thumb.isRecycled()) {
                    thumb.recycle();
                }
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareCancel(type);
                }
            }

            @Override
            public void onShareComplete(PlatformType platformType) {
                if (thumb != null && !thumb.isRecycled()) {
                    thumb.recycle();
                }
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareComplete(type);
                }
            }

            @Override
            public void onShareError(PlatformType platformType, String error) {
                if (thumb != null && !thumb.isRecycled()) {
                    thumb.recycle();
                }
                if (shareListenerAdapter != null) {
                    shareListenerAdapter.onShareError(type, error);
                }
            }

        });
    }


    /**************************************************QQ分享**************************************************/

    //分享图片给QQ好友
    public void shareImageToQQ(Activity activity, String imageLocalUrl) {
        // An empty local path aborts without any feedback.
        if (TextUtils.isEmpty(imageLocalUrl)) {
            return;
        }
        // Creates the Tencent instance on first use, with this activity as its context.
        if (tencentApi == null) {
            init(activity);
        }
        // Type 5 takes the local-image branch of sendQQShare, where the title, target URL and
        // summary arguments are not put into the bundle.
        sendQQShare(activity, 5,
                "示例应用", "http://blog.example/sample", "示例应用summary", imageLocalUrl,
                "sample-app", "", "", "",
                "");

    }

    //发送到QQ
    private IUiListener qqListener;

    private void sendToQQ(final Activity activity, final Bundle params) {
        // When the Tencent instance is missing, nothing is sent and qqListener is never called.
        if (tencentApi != null) {
            tencentApi.shareToQQ(activity, params, qqListener);
        }
    }

    /**
     * QQ分享
     */
    private void sendQQShare(Activity activity, int type, String title, String targetUrl, String summary, String imageUrl, String appName, String audioUrl, String mini_program_appid, String mini_program_path, String mini_program_type) {
        Bundle bundle = new Bundle();
        // 类型 5 为本地图片分享
        if (type != 5) {
            // Types other than 5 describe a link share: title, target URL, summary and a remote
            // image URL.
            bundle.putString("title", title);
            bundle.putString("targetUrl", targetUrl);
            bundle.putString("summary", summary);
            bundle.putString("imageUrl", imageUrl);
        } else {
            // For type 5 the image argument is treated as a local file path under imageLocalUrl.
            bundle.putString("imageLocalUrl", imageUrl);
        }

        bundle.putString("appName", appName);
        bundle.putInt("req_type", type);
        bundle.putInt("cflag", 0);
        // The audio URL is added only for type 2.
        if (type == 2) {
            bundle.putString("audio_url", audioUrl);
        }

        // Type 7 sends its own bundle and returns, so appName and cflag from the main bundle are
        // not included.
        if (type == 7) {
            //小程序分享
            Bundle miniProgramBundle = new Bundle();
            miniProgramBundle.putString("title", title);
            miniProgramBundle.putString("summary", summary);
            miniProgramBundle.putString("targetUrl", targetUrl);
            miniProgramBundle.putString("imageUrl", imageUrl);
            miniProgramBundle.putString("mini_program_appid", mini_program_appid);
            miniProgramBundle.putString("mini_program_path", mini_program_path);
            miniProgramBundle.putString("mini_program_type", mini_program_type);
            miniProgramBundle.putInt("req_type", type);
            sendToQQ(activity, miniProgramBundle);
            return;
        }
        // Every remaining type except the local-image share gets an empty ark-info entry.
        if (5 != type) {
            bundle.putString("share_to_qq_ark_info", "");
        }
        sendToQQ(activity, bundle);
    }

    /**
     * Glide request listener that only logs. Both callbacks return false, so Glide still delivers
     * the result or error to the target as usual.
     */
    public static class LoggingListener<R> implements RequestListener<R> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
            // target is dereferenced for toString, so Glide must supply a non-null target.
            LogUtil.showDebug("GLIDE",
                    String.format(Locale.getDefault(),
                            "onLoadFailed(%s, %s, %s, %s)",
                            e, model, target.toString(), isFirstResource));
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target,
                                       DataSource dataSource, boolean isFirstResource) {
            LogUtil.showDebug("GLIDE",
                    String.format(Locale.getDefault(),
                            "onResourceReady(%s, %s, %s, %s, %s)",
                            resource, model, target.toString(), dataSource, isFirstResource));
            return false;
        }
    }

}
