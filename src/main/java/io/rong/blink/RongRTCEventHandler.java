/*
 * Receives room events from the RTC SDK and forwards a subset to an ICallEngineListener.
 * Publishing is the main path: the first publish from a user reports a join, streams with a custom
 * tag are announced, and the published streams are subscribed. After a successful subscribe,
 * disabled streams are reported through report, which the later mute events also use. The joined
 * set is the only state, and leaving, going offline or leaving the room removes entries so that a
 * returning user is reported again.
 */
package io.rong.blink;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.events.RongRTCEventsListener;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.model.Message;
import io.rong.rongcall.ICallEngineListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Turns room events into call-kit events, the way BlinkEngine treats the users already in the
 * room when it joins: a user who publishes is subscribed and reported joined once (as a normal
 * user, type 1), custom streams are announced with onRemoteUserPublishStream, and the mute state
 * follows (video as "enabled", audio as "muted", as BlinkEngine reports them).
 */
class RongRTCEventHandler implements RongRTCEventsListener {
    private static final String TAG = "RongRTCEventHandler";
    private static final String DEFAULT_TAG = "RongCloudRTC";
    private final ICallEngineListener listener;
    /**
     * User ids already reported through onUserJoined; add returns false for a known id, which
     * stops a second report when the same user publishes again.
     */
    private final Set<String> joined = new HashSet<>();

    RongRTCEventHandler(ICallEngineListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRemoteUserPublishResource(final RongRTCRemoteUser user, final List<RongRTCAVInputStream> streams) {
        // An empty or missing publish counts neither as a join nor as a subscription.
        if (user == null || streams == null || streams.isEmpty()) {
            return;
        }
        if (joined.add(user.getUserId())) {
            listener.onUserJoined(user.getUserId(), 1, 1);
        }
        for (RongRTCAVInputStream stream : streams) {
            stream.setSimulcast("1");
            // Streams with the default tag are the user's main stream and are not announced
            // separately; any other tag, including null, is announced.
            if (!DEFAULT_TAG.equals(stream.getTag())) {
                listener.onRemoteUserPublishStream(user.getUserId(), stream.getMediaId(), stream.getTag());
            }
        }
        // Only streams already disabled once the subscribe succeeds are reported here; enabled
        // streams stay unreported until a mute event arrives.
        user.subscribeAVStream(streams, new RongRTCResultUICallBack() {
            @Override
            public void onUiSuccess() {
                for (RongRTCAVInputStream stream : streams) {
                    if (stream.getResourceState() == ResourceState.DISABLED) {
                        report(user, stream, true);
                    }
                }
            }

            @Override
            public void onUiFailed(RTCErrorCode code) {
                // A failed subscribe is only logged; the user stays in joined, so a later publish
                // subscribes again without a second join report.
                FinLog.e(TAG, "subscribe " + user.getUserId() + " failed: " + code);
            }
        });
    }

    /**
     * disabled is true when the stream is off. Video is reported as enabled, hence the negation,
     * while audio is reported as muted, so disabled video gives false and disabled audio gives
     * true. Other media types report nothing.
     */
    private void report(RongRTCRemoteUser user, RongRTCAVInputStream stream, boolean disabled) {
        if (stream.getMediaType() == MediaType.VIDEO) {
            listener.onUserMuteVideo(user.getUserId(), !disabled);
        } else if (stream.getMediaType() == MediaType.AUDIO) {
            listener.onUserMuteAudio(user.getUserId(), disabled);
        }
    }

    @Override
    public void onRemoteUserVideoStreamEnabled(RongRTCRemoteUser user, RongRTCAVInputStream inputStream, boolean enabled) {
        // enabled is inverted into report's disabled flag, and report inverts it again for video,
        // so the listener gets enabled unchanged.
        report(user, inputStream, !enabled);
    }

    @Override
    public void onRemoteUserAudioStreamMute(RongRTCRemoteUser user, RongRTCAVInputStream inputStream, boolean disabled) {
        // Passed through as-is, so for an audio stream the listener gets disabled as its mute
        // flag.
        report(user, inputStream, disabled);
    }

    @Override
    public void onRemoteUserUnpublishResource(RongRTCRemoteUser user, List<RongRTCAVInputStream> streams) {
    }

    @Override
    public void onUserJoined(RongRTCRemoteUser user) {
    }

    @Override
    public void onUserLeft(RongRTCRemoteUser user) {
        // Forgetting the user lets a later publish after rejoining report the join again.
        joined.remove(user.getUserId());
    }

    @Override
    public void onUserOffline(RongRTCRemoteUser member) {
        joined.remove(member.getUserId());
    }

    @Override
    public void onLeaveRoom() {
        joined.clear();
        // joined is cleared first so a later room starts with no users reported.
        listener.onLeaveChannel(0);
    }

    @Override
    public void onVideoTrackAdd(String videoTrackId, String userId) {
    }

    @Override
    public void onFirstFrameDraw(String userId, String tag) {
    }

    @Override
    public void onReceiveMessage(Message message) {
    }
}
