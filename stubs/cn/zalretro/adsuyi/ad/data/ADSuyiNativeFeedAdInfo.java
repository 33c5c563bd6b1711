// Stand-in for the ADSuyi ad SDK's ADSuyiNativeFeedAdInfo (not served here): only the members this app calls.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface ADSuyiNativeFeedAdInfo extends ADSuyiNativeAdInfo {
    int getPlatformIcon();

    String getImageUrl();

    View getMediaView(ViewGroup container);

    void registerCloseView(ImageView closeView);

    void registerViewForInteraction(ViewGroup container, View clickView);
}
