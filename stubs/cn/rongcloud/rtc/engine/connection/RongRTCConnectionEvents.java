// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.connection;

import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.stream.MediaType;

/** What the connection to the media server reports. */
public interface RongRTCConnectionEvents {
    void onRongRTCConnectionClosed(String userId);

    void onIceConnected(String userId);

    void onIceDisconnected(String userId);

    void onIceCandidate(String userId, IceCandidate candidate);

    void onIceCandidatesRemoved(String userId, IceCandidate[] candidates);

    void onRongRTCConnectionError(String userId, String description);

    void onRongRTCConnectionStatsReady(String userId, StatsReport[] reports);

    void onAudioTackAdded(String userId, String tag, MediaType type, AudioTrack audioTrack);

    void onVideoTackAdded(String userId, String tag, MediaType type, VideoTrack videoTrack);
}
