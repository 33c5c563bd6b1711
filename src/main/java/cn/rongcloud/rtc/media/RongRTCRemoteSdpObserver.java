/*
 * Observer for applying a remote session description. Only set success and set failure reach the
 * listener; both create callbacks are empty, so creation results passed to it are dropped.
 */
package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;

public class RongRTCRemoteSdpObserver implements SdpObserver {
    private RongCenterConfig config;
    private SdpSetRemoteListener listener;
    private SessionDescription sessionDescription;
    private PeerConnection rongRTCConnection;

    public RongRTCRemoteSdpObserver(RongCenterConfig config, PeerConnection connection, SdpSetRemoteListener listener) {
        this.listener = listener;
        this.config = config;
        this.rongRTCConnection = connection;
    }

    @Override
    public void onCreateSuccess(SessionDescription origSdp) {
    }

    @Override
    public void onSetFailure(String error) {
        // With a null listener, failures are dropped silently.
        if (listener != null) {
            listener.onRemoteSetError(error);
        }
    }

    @Override
    public void onSetSuccess() {
        if (listener != null) {

            // Unlike the local observer, success passes no description to the listener.
            listener.onRemoteSdpSetSuccess();
        }

    }

    @Override
    public void onCreateFailure(String error) {

    }


    public interface SdpSetRemoteListener {
        void onRemoteSdpSetSuccess();

        void onRemoteSetError(String error);
    }
}
