// Stand-in for the ADSuyi ad SDK's ADSuyiNativeAdInfo (not served here): only the members this app calls.
package cn.zalretro.adsuyi.ad.data;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;

public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
    String getPlatform();

    double getECPM();

    String getEcpmPrecision();

    boolean isVideo();

    boolean isNativeExpress();

    void setVideoListener(ADSuyiNativeVideoListener listener);

    boolean isReleased();

    void release();
}
