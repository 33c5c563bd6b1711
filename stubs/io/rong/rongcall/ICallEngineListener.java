// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

import java.util.HashMap;

/** What a call engine reports to the call kit. */
public interface ICallEngineListener {
    void onJoinChannelSuccess(String channel, String uid, int elapsed);

    void onLeaveChannel(int reason);

    void onUserJoined(String userId, int userType, int talkType);

    void onUserMuteVideo(String userId, boolean muted);

    void onUserMuteAudio(String userId, boolean muted);

    void onRemoteUserPublishStream(String userId, String mediaId, String tag);

    void onError(int errorCode);

    void sendinInvite();

    void onAudioLevelSend(String level);

    void onAudioLevelReceive(HashMap<String, String> levels);

    void onNetworkSendLost(int lossRate, long rtt);

    void onNetworkReceiveLost(String userId, int lossRate);
}
