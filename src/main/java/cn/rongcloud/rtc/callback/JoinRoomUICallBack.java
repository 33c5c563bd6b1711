/*
 * Bridges JoinRoomCallBack to subclass hooks. onFailed posts onUiFailed to CenterManager's UI
 * handler. onSuccess does not post: it calls onUiSuccess directly, on whatever thread delivered
 * the room.
 */
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.room.RongRTCRoom;

/**
 * Ui回调
 */
public abstract class JoinRoomUICallBack implements JoinRoomCallBack {

    @Override
    public void onFailed(final RTCErrorCode errorCode) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiFailed(errorCode);
            }
        });
    }

    @Override
    public void onSuccess(final RongRTCRoom room) {
        onUiSuccess(room);
    }

    protected abstract void onUiSuccess(RongRTCRoom room);

    protected abstract void onUiFailed(RTCErrorCode errorCode);
}
