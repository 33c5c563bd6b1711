// Stand-in for the ADSuyi ad SDK's ADSuyiAdUtil (not served here): only the member this app calls.
package cn.zalretro.adsuyi.util;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;

public class ADSuyiAdUtil {
    public static boolean adInfoIsRelease(ADSuyiNativeAdInfo info) {
        return info == null || info.isReleased();
    }
}
