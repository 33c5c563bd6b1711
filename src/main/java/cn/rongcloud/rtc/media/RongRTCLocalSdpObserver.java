/*
 * Observer that first creates and then applies a local session description. On create success it
 * rewrites the SDP to prefer the configured video codec and keeps the rewritten copy. It then sets
 * that copy as the local description with itself as observer, so the same object receives the set
 * result. On success it hands the stored description to the listener, and both create and set
 * failures go to onLocalSetError.
 */
package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;

public class RongRTCLocalSdpObserver implements SdpObserver {
    private RongCenterConfig config;
    private SdpLocalSetListener listener;
    private SessionDescription sessionDescription;
    private PeerConnection rongRTCConnection;

    public RongRTCLocalSdpObserver(RongCenterConfig config, PeerConnection connection, SdpLocalSetListener listener) {
        this.listener = listener;
        this.config = config;
        this.rongRTCConnection = connection;
    }

    @Override
    public void onCreateSuccess(SessionDescription origSdp) {
        // The rewritten SDP, not origSdp, is what onSetSuccess later passes to the listener.
        String sdpDescription = RongRTCConnectionClient.preferCodec(config, origSdp.description, String.valueOf(config.getVideoCodecs()), false, true);
        sessionDescription = new SessionDescription(origSdp.type, sdpDescription);
        // With a null connection nothing is set, so the listener hears neither success nor
        // failure.
        if (rongRTCConnection != null) {
            rongRTCConnection.setLocalDescription(this, sessionDescription);
        }

    }

    @Override
    public void onSetFailure(String error) {
        if (listener != null) {
            listener.onLocalSetError(error);
        }
    }

    @Override
    public void onSetSuccess() {
        if (listener != null) {
            listener.onLocalSdpSetSuccess(sessionDescription);
        }
    }

    /**
     * A creation failure is forwarded to the listener as a local set error.
     */
    @Override
    public void onCreateFailure(String error) {
        if (listener != null) {
            listener.onLocalSetError(error);
        }
    }


    public interface SdpLocalSetListener {
        void onLocalSdpSetSuccess(SessionDescription sessionDescription);

        void onLocalSetError(String error);
    }
}
