// Stand-in for the ADSuyi ad SDK's ADSuyiNativeAd (not served here): no ad network is here, so a request answers "no ad" through
// onAdFailed, posted to the main thread;
// release() drops the listener.
package cn.zalretro.adsuyi.ad;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd {
    private ADSuyiNativeAdListener listener;

    public ADSuyiNativeAd(Fragment fragment) {
    }

    public void setLocalExtraParams(ADSuyiExtraParams params) {
    }

    public void setListener(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId, int count) {
        final ADSuyiNativeAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed(new ADSuyiError(-1, "no ad")));
    }

    public void release() {
        listener = null;
    }
}
