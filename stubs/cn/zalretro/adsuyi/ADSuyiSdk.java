// Stand-in for the ADSuyi ad SDK's ADSuyiSdk (not served here): init succeeds; no ad network is behind it.
package cn.zalretro.adsuyi;

import android.content.Context;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.listener.ADSuyiInitListener;

public class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config, ADSuyiInitListener listener) {
        if (listener != null) listener.onSuccess();
    }
}
