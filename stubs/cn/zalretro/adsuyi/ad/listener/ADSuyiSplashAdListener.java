// Stand-in for the ADSuyi ad SDK's ADSuyiSplashAdListener (not served here).
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiSplashAdListener {
    void onAdReceive(ADSuyiAdInfo info);

    void onAdExpose(ADSuyiAdInfo info);

    void onADTick(long seconds);

    void onAdSkip(ADSuyiAdInfo info);

    void onAdClick(ADSuyiAdInfo info);

    void onAdClose(ADSuyiAdInfo info);

    void onReward(ADSuyiAdInfo info);

    void onAdFailed(ADSuyiError error);
}
