// Stand-in for the ADSuyi ad SDK's ADSuyiInitListener (not served here).
package cn.zalretro.adsuyi.listener;

public interface ADSuyiInitListener {
    void onSuccess();

    void onFailed(String error);
}
