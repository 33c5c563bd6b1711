// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.config.RongCenterConfig;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.PeerConnectionFactory;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.StatsObserver;
import cn.rongcloud.rtc.core.VideoSink;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.connection.RongRTCConnectionEvents;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.utils.FinLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local user's one connection to the media server. Every exchange makes an offer of the
 * published streams, sends it with the wanted subscriptions (RongMediaSignalClient), and sets the
 * answer; remote streams named in the answer ("userId_tag" stream ids) are reported as tracks.
 */
public class RongRTCConnectionClient {
    private static final String TAG = "RongRTCConnectionClient";

    public interface ExchangeSDPCallBack {
        void onSuccess(List<MediaResourceInfo> totalMediaList, Object extra);

        void onFailed(RTCErrorCode errorCode);
    }

    private final String userId;
    private final RongRTCConnectionEvents events;
    private final List<MediaStream> published = new ArrayList<>();
    private PeerConnection connection;
    private boolean closed;

    public RongRTCConnectionClient(String userId, RongRTCConnectionEvents events) {
        this.userId = userId;
        this.events = events;
    }

    private synchronized PeerConnection connection() {
        if (connection == null && !closed) {
            PeerConnectionFactory factory = RongRTCLocalSourceManager.getInstance().getFactory();
            if (factory != null) {
                connection = factory.createPeerConnection(new PeerConnection.Observer() {
                    @Override
                    public void onAddStream(MediaStream stream) {
                        announce(stream);
                    }

                    @Override
                    public void onRemoveStream(MediaStream stream) {
                    }
                });
            }
        }
        return connection;
    }

    /** Stream ids are "userId_tag"; each of the stream's tracks is reported with that user and tag. */
    private void announce(MediaStream stream) {
        String id = stream.getId();
        int cut = id.lastIndexOf('_');
        String uid = cut > 0 ? id.substring(0, cut) : id;
        String tag = cut > 0 ? id.substring(cut + 1) : "";
        if (events == null) {
            return;
        }
        for (VideoTrack t : stream.videoTracks) {
            events.onVideoTackAdded(uid, tag, MediaType.VIDEO, t);
        }
        for (AudioTrack t : stream.audioTracks) {
            events.onAudioTackAdded(uid, tag, MediaType.AUDIO, t);
        }
    }

    public synchronized boolean isConnectionAvailable() {
        return connection != null && !closed;
    }

    public boolean addStream(MediaStream stream) {
        PeerConnection pc = connection();
        if (pc == null || stream == null || !pc.addStream(stream)) {
            return false;
        }
        synchronized (this) {
            if (!published.contains(stream)) {
                published.add(stream);
            }
        }
        return true;
    }

    public boolean removeStream(MediaStream stream) {
        PeerConnection pc = connection();
        if (pc == null) {
            return false;
        }
        pc.removeStream(stream);
        synchronized (this) {
            published.remove(stream);
        }
        return true;
    }

    public synchronized int getPublishedStreamSize() {
        return published.size();
    }

    public List<RtpReceiver> getReceivers() {
        PeerConnection pc = connection;
        return pc == null ? Collections.<RtpReceiver>emptyList() : pc.getReceivers();
    }

    public void getStatus(StatsObserver observer, MediaStreamTrack track) {
        PeerConnection pc = connection;
        if (pc != null) {
            pc.getStats(observer, track);
        }
    }

    public void renderVideoTrack(VideoTrack videoTrack, VideoSink sink) {
        if (videoTrack != null) {
            videoTrack.addSink(sink);
        }
    }

    public void exchangeRemoteSDP(ExchangeSDPCallBack callBack) {
        exchangeRemoteSDP(false, callBack);
    }

    /** Publishes what was added and subscribes what the room's streams ask for, in one exchange. */
    public void exchangeRemoteSDP(boolean iceRestart, final ExchangeSDPCallBack callBack) {
        offer(iceRestart, new OfferSent() {
            @Override
            public void send(PeerConnection pc, SessionDescription offer) {
                RongMediaSignalClient.getInstance().sendSDPOffer(CenterManager.getInstance().getRongRTCRoom(), offer, new ExchangeSDPCallback() {
                    @Override
                    public void onSuccess(SessionDescription answer, final List<MediaResourceInfo> list, final Object extra) {
                        setRemote(answer, new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(list == null ? new ArrayList<MediaResourceInfo>() : list, extra);
                            }
                        }, callBack);
                    }

                    @Override
                    public void onFailed(RTCErrorCode result) {
                        callBack.onFailed(result);
                    }
                });
            }

            @Override
            public void failed(RTCErrorCode code) {
                callBack.onFailed(code);
            }
        });
    }

    /** Renews the subscriptions of the room's remote streams. */
    public void subscribeRemoteSDP(final SubscribeSDPCallback callBack) {
        RongMediaSignalClient.getInstance().subscribeSDP(CenterManager.getInstance().getRongRTCRoom(), answered(callBack));
    }

    /** Watches a live by its url without joining its room. */
    public void subscribeLiveSDP(final String liveUrl, final SubscribeSDPCallback callBack) {
        offer(false, new OfferSent() {
            @Override
            public void send(PeerConnection pc, SessionDescription offer) {
                RongMediaSignalClient.getInstance().subscribeLive(offer, liveUrl, answered(callBack));
            }

            @Override
            public void failed(RTCErrorCode code) {
                callBack.onFailed(code);
            }
        });
    }

    private SubscribeSDPCallback answered(final SubscribeSDPCallback callBack) {
        return new SubscribeSDPCallback() {
            @Override
            public void onFailed(RTCErrorCode result) {
                callBack.onFailed(result);
            }

            @Override
            public void onSuccess(final SessionDescription sdp) {
                setRemote(sdp, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(sdp);
                    }
                }, callBack);
            }
        };
    }

    private interface OfferSent {
        void send(PeerConnection pc, SessionDescription offer);

        void failed(RTCErrorCode code);
    }

    private void offer(boolean iceRestart, final OfferSent next) {
        final PeerConnection pc = connection();
        if (pc == null) {
            next.failed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            return;
        }
        MediaConstraints constraints = new MediaConstraints();
        if (iceRestart) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
        }
        pc.createOffer(new RongRTCLocalSdpObserver(config(), pc, new RongRTCLocalSdpObserver.SdpLocalSetListener() {
            @Override
            public void onLocalSdpSetSuccess(SessionDescription sessionDescription) {
                next.send(pc, sessionDescription);
            }

            @Override
            public void onLocalSetError(String error) {
                FinLog.e(TAG, "set local sdp: " + error);
                next.failed(RTCErrorCode.RongRTCCodeSessionNegotiateOfferError);
            }
        }), constraints);
    }

    private void setRemote(SessionDescription answer, final Runnable done, final Object failed) {
        PeerConnection pc = connection;
        if (pc == null) {
            fail(failed, RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            return;
        }
        pc.setRemoteDescription(new RongRTCRemoteSdpObserver(config(), pc, new RongRTCRemoteSdpObserver.SdpSetRemoteListener() {
            @Override
            public void onRemoteSdpSetSuccess() {
                done.run();
            }

            @Override
            public void onRemoteSetError(String error) {
                FinLog.e(TAG, "set remote sdp: " + error);
                fail(failed, RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError);
            }
        }), answer);
    }

    private static void fail(Object callBack, RTCErrorCode code) {
        if (callBack instanceof ExchangeSDPCallBack) {
            ((ExchangeSDPCallBack) callBack).onFailed(code);
        } else if (callBack instanceof SubscribeSDPCallback) {
            ((SubscribeSDPCallback) callBack).onFailed(code);
        }
    }

    private static RongCenterConfig config() {
        return CenterManager.getInstance().getCenterConfig();
    }

    public synchronized void close() {
        closed = true;
        published.clear();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (events != null) {
            events.onRongRTCConnectionClosed(userId);
        }
    }

    /**
     * Puts the payload types of the given codec first on each audio or video m= line, so that
     * codec is preferred. Without such a line or a payload of that codec the sdp is unchanged.
     */
    public static String preferCodec(RongCenterConfig config, String sdp, String codec, boolean isAudio, boolean prefer) {
        if (!prefer || sdp == null || codec == null) {
            return sdp;
        }
        String[] lines = sdp.split("\r\n", -1);
        List<String> wanted = new ArrayList<>();
        for (String line : lines) {
            int sp = line.indexOf(' ');
            if (line.startsWith("a=rtpmap:") && sp > 9 && line.substring(sp + 1).toUpperCase().startsWith(codec.toUpperCase() + "/")) {
                wanted.add(line.substring(9, sp));
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String[] parts = lines[i].split(" ");
            if (lines[i].startsWith(isAudio ? "m=audio " : "m=video ") && parts.length > 3) {
                StringBuilder m = new StringBuilder(parts[0] + " " + parts[1] + " " + parts[2]);
                for (int j = 3; j < parts.length; j++) {
                    if (wanted.contains(parts[j])) {
                        m.append(' ').append(parts[j]);
                    }
                }
                for (int j = 3; j < parts.length; j++) {
                    if (!wanted.contains(parts[j])) {
                        m.append(' ').append(parts[j]);
                    }
                }
                lines[i] = m.toString();
            }
            out.append(i == 0 ? "" : "\r\n").append(lines[i]);
        }
        return out.toString();
    }
}
