/*
 * Binds one native feed ad into a RecyclerView row, showing either the ad's video view or its
 * image. The constructor inflates the row layout and caches its views, and setData fills them for
 * a given ad. setData skips ads the ad utility reports as released, attaches a logging listener to
 * video ads, sets the platform icon, registers the close button and toggles which media view is
 * visible. The combined image-and-media container is then registered for ad interaction.
 */
package cn.telveza.recruit.ui.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;
import cn.telveza.recruit.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NativeBannerAdViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintLayout imageMediaContainer;
    private final ImageView adTarget;
    private final ImageView closeButton;
    private final ImageView image;
    private final FrameLayout mediaContainer;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the child
     * views are looked up once here rather than on every bind.
     */
    public NativeBannerAdViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_banner_ad, parent, false));
        imageMediaContainer = itemView.findViewById(R.id.flImageMediaContainer);
        adTarget = itemView.findViewById(R.id.ivAdTarget);
        closeButton = itemView.findViewById(R.id.ivClose);
        image = itemView.findViewById(R.id.ivImage);
        mediaContainer = itemView.findViewById(R.id.flMediaContainer);
    }

    /**
     * Only video ads get a listener, and each callback just writes a debug log under a fixed tag
     * without touching any view.
     */
    private static void attachVideoListener(ADSuyiNativeAdInfo nativeAdInfo) {
        if (!nativeAdInfo.isVideo()) return;

        nativeAdInfo.setVideoListener(new ADSuyiNativeVideoListener() {
            @Override
            public void onVideoComplete(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onVideoComplete.... ");
            }

            @Override
            public void onVideoError(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
                Log.d("ADSuyiLog", "onVideoError.... " + error.toString());
            }

            @Override
            public void onVideoLoad(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onVideoLoad.... ");
            }

            @Override
            public void onVideoPause(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onVideoPause.... ");
            }

            @Override
            public void onVideoStart(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onVideoStart.... ");
            }
        });
    }

    public void setData(ADSuyiNativeFeedAdInfo adInfo) {
        // A released ad is left unbound, so the row keeps whatever its views showed before.
        if (ADSuyiAdUtil.adInfoIsRelease(adInfo)) return;

        attachVideoListener(adInfo);

        adTarget.setImageResource(adInfo.getPlatformIcon());

        adInfo.registerCloseView(closeButton);

        // Both branches set the visibility of the media container and the image, since a recycled
        // holder may still show the other kind of ad.
        if (adInfo.isVideo()) {
            final View mediaView = adInfo.getMediaView(mediaContainer);
            ADSuyiViewUtil.addAdViewToAdContainer(mediaContainer, mediaView);
            mediaContainer.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        } else {
            // The rounded drawable serves as a thumbnail until the URL loads, and both memory and
            // disk caching are turned off for this image.
            Glide.with(image.getContext())
                    .load(adInfo.getImageUrl())
                    .thumbnail(Glide.with(image.getContext()).load(R.drawable.common_rounded_white_10))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image);

            mediaContainer.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        }
        // 绑定点击事件
        adInfo.registerViewForInteraction(imageMediaContainer, imageMediaContainer);
    }
}
