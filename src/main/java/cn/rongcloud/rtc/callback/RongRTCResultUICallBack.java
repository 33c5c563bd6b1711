/*
 * Moves the no-value result callback onto the UI thread. onSuccess and onFailed each post a
 * Runnable to the handler from CenterManager.getInstance().getUiHandler(). That Runnable invokes
 * the abstract onUiSuccess, or onUiFailed with the captured error code.
 */
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;

public abstract class RongRTCResultUICallBack implements RongRTCResultCallBack {

    public abstract void onUiSuccess();

    public abstract void onUiFailed(RTCErrorCode code);

    @Override
    public void onFailed(final RTCErrorCode code) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiFailed(code);
            }
        });
    }

    @Override
    public void onSuccess() {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess();

            }
        });
    }

}
