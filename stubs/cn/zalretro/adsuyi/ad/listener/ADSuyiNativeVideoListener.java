// Stand-in for the ADSuyi ad SDK's ADSuyiNativeVideoListener (not served here).
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiNativeVideoListener {
    void onVideoLoad(ADSuyiNativeAdInfo info);

    void onVideoStart(ADSuyiNativeAdInfo info);

    void onVideoPause(ADSuyiNativeAdInfo info);

    void onVideoComplete(ADSuyiNativeAdInfo info);

    void onVideoError(ADSuyiNativeAdInfo info, ADSuyiError error);
}
