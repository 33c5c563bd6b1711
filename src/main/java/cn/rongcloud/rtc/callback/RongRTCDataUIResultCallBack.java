/*
 * Implements the raw RongRTCDataResultCallBack, so results arrive typed as Object and any cast is
 * left to the subclass. onSuccess and onFailed each post a Runnable to CenterManager's UI handler,
 * and that Runnable calls onUiSuccess or onUiFailed.
 */
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;

public abstract class RongRTCDataUIResultCallBack implements RongRTCDataResultCallBack {




    public abstract void onUiSuccess(Object object);

    public abstract void onUiFailed(RTCErrorCode code);



    @Override
    public void onSuccess(final Object someObject) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(someObject);
            }
        });
    }

    @Override
    public void onFailed(final RTCErrorCode code) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiFailed(code);
            }
        });
    }
}
