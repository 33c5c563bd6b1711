// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A connection without transport: it writes its local streams into a session description text
 * ("a=msid:stream track" under each m= line), and reads the same lines from the remote
 * description to announce the remote streams it names.
 */
public class PeerConnection {
    public interface Observer {
        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);
    }

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final String sessionId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private int version;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || stream == null) {
            return false;
        }
        if (!localStreams.contains(stream)) {
            localStreams.add(stream);
        }
        return true;
    }

    public synchronized void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    /**
     * Constraints are ignored here, and the observer is called at once on the caller's thread in
     * this stub, unlike WebRTC, which reports from its signaling thread; an answer is made even
     * when no remote offer was set.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private void create(SdpObserver sdpObserver, SessionDescription.Type type) {
        if (closed) {
            sdpObserver.onCreateFailure("connection closed");
        } else {
            sdpObserver.onCreateSuccess(new SessionDescription(type, describe()));
        }
    }

    private synchronized String describe() {
        StringBuilder sb = new StringBuilder("v=0\r\no=- ").append(sessionId).append(' ').append(++version)
                .append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStream s : localStreams) {
            for (AudioTrack t : s.audioTracks) {
                sb.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\na=sendrecv\r\na=msid:")
                        .append(s.getId()).append(' ').append(t.id()).append("\r\n");
            }
            for (VideoTrack t : s.videoTracks) {
                sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96 98\r\na=rtpmap:96 VP8/90000\r\na=rtpmap:98 H264/90000\r\na=sendrecv\r\na=msid:")
                        .append(s.getId()).append(' ').append(t.id()).append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * The description is accepted without any check of its content in this stub, unlike WebRTC,
     * which checks it against the connection state.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null) {
            sdpObserver.onSetFailure("cannot set local description");
        } else {
            sdpObserver.onSetSuccess();
        }
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Only the leading v=0 and the m= and a=msid: lines are read in this stub, unlike WebRTC,
        // which parses the whole description and rejects malformed ones.
        if (closed || sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
            sdpObserver.onSetFailure("cannot set remote description");
            return;
        }
        applyRemote(sdp.description);
        sdpObserver.onSetSuccess();
    }

    private void applyRemote(String description) {
        Map<String, MediaStream> named = new LinkedHashMap<>();
        String kind = null;
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, Math.max(2, line.indexOf(' ')));
            } else if (line.startsWith("a=msid:") && kind != null) {
                String[] ids = line.substring(7).trim().split(" ");
                MediaStream s = named.get(ids[0]);
                if (s == null) {
                    s = new MediaStream(ids[0]);
                    named.put(ids[0], s);
                }
                String trackId = ids.length > 1 ? ids[1] : ids[0] + "_" + kind;
                if ("video".equals(kind)) {
                    s.addTrack(new VideoTrack(trackId));
                } else if ("audio".equals(kind)) {
                    s.addTrack(new AudioTrack(trackId));
                }
            }
        }
        List<MediaStream> added = new ArrayList<>();
        List<MediaStream> removed = new ArrayList<>();
        synchronized (this) {
            for (String id : new ArrayList<>(remoteStreams.keySet())) {
                if (!named.containsKey(id)) {
                    removed.add(remoteStreams.remove(id));
                }
            }
            for (Map.Entry<String, MediaStream> e : named.entrySet()) {
                if (!remoteStreams.containsKey(e.getKey())) {
                    remoteStreams.put(e.getKey(), e.getValue());
                    added.add(e.getValue());
                }
            }
        }
        for (MediaStream s : removed) {
            observer.onRemoveStream(s);
        }
        for (MediaStream s : added) {
            observer.onAddStream(s);
        }
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (MediaStream s : remoteStreams.values()) {
            for (AudioTrack t : s.audioTracks) {
                receivers.add(new RtpReceiver(t));
            }
            for (VideoTrack t : s.videoTracks) {
                receivers.add(new RtpReceiver(t));
            }
        }
        return receivers;
    }

    /**
     * The track is ignored, and the observer always gets an empty array in this stub, where WebRTC
     * gives filled reports.
     */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        if (closed) {
            return false;
        }
        statsObserver.onComplete(new StatsReport[0]);
        return true;
    }

    public synchronized void close() {
        closed = true;
        localStreams.clear();
        remoteStreams.clear();
    }
}
