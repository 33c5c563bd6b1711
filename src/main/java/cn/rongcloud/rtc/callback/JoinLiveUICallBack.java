/*
 * Moves each live-join event onto the UI thread. Each of the four JoinLiveCallBack methods wraps
 * its argument in a Runnable and posts it to the handler returned by
 * CenterManager.getInstance().getUiHandler(), where the matching onUi method runs. The caller's
 * thread returns as soon as the post is made. Because every event goes through the same handler,
 * the subclass sees events in the order they were posted. Arguments are captured as final locals,
 * so the same stream or code object reaches the onUi method.
 */
package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.stream.remote.RongRTCLiveAVInputStream;

public abstract class JoinLiveUICallBack implements JoinLiveCallBack {
    public abstract void onUiSuccess();
    public abstract void onUiFailed(RTCErrorCode code);
    public abstract void onUiVideoStreamReceived(RongRTCLiveAVInputStream avStream);
    public abstract void onUiAudioStreamReceived(RongRTCLiveAVInputStream avStream);

    @Override
    public void onAudioStreamReceived(final RongRTCLiveAVInputStream avStream) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiAudioStreamReceived(avStream);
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

    @Override
    public void onSuccess() {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess();

            }
        });
    }

    @Override
    public void onVideoStreamReceived(final RongRTCLiveAVInputStream avStream) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onUiVideoStreamReceived(avStream);
            }
        });
    }

}
