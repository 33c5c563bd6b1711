/*
 * Runs the call engine end to end against a media server reached over HTTP. A second user first
 * joins room1 through the IM client, posts an SDP offer to the server's exchange endpoint, and
 * announces the returned resources as room data. Then the first user creates the engine, sets a
 * local renderer, joins, and waits until the second user's stream is subscribed before leaving.
 * Events records listener callbacks as strings so that the final assertion fixes their exact
 * order. waitFor pumps the main looper against a real-time deadline, and stateOf reads
 * subscription state from the room held by CenterManager.
 */
package io.rong.blink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.telveza.recruit.AppTestBase;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.RTCUser;
import io.rong.rongcall.ICallEngineListener;

/**
 * The call engine as the call kit (its host) drives it: create, join a room, camera and publish on the
 * WebRTC stand-in, a second member's stream announced through the room's signalling data, leave.
 * Run with -DredirectOutput=false to see the events it prints (the README's example).
 */
public class BlinkEngineTest extends AppTestBase {
    /**
     * Only the callbacks the test checks write to the log. Audio-level and packet-loss callbacks
     * write nothing, so their count cannot disturb the exact comparison of the log.
     */
    static class Events implements ICallEngineListener {
        final List<String> log = new ArrayList<>();
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) { log.add("joined " + channel); }
        public void onLeaveChannel(int reason) { log.add("left " + reason); }
        public void onUserJoined(String userId, int userType, int talkType) { log.add("user " + userId + " " + userType); }
        public void onUserMuteVideo(String userId, boolean muted) { log.add("video " + userId + (muted ? " off" : " on")); }
        public void onUserMuteAudio(String userId, boolean muted) { log.add("audio " + userId + (muted ? " off" : " on")); }
        public void onRemoteUserPublishStream(String userId, String mediaId, String tag) { log.add("stream " + userId + " " + tag); }
        public void onError(int errorCode) { log.add("error " + errorCode); }
        public void sendinInvite() { log.add("invite"); }
        public void onAudioLevelSend(String level) { }
        public void onAudioLevelReceive(HashMap<String, String> levels) { }
        public void onNetworkSendLost(int lossRate, long rtt) { }
        public void onNetworkReceiveLost(String userId, int lossRate) { }
    }

    /** Runs the main looper until done, for at most 30 s of real time (the media server answers on other threads). */
    private static void waitFor(BooleanSupplier done) {
        // Uses System.nanoTime, which is monotonic, so wall-clock changes do not stretch or cut
        // the wait.
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        // Returns quietly on timeout, leaving the caller's assertions to fail.
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier loops cannot throw checked exceptions, so the interrupt is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    private static RongRTCAVInputStreamState stateOf(String userId) {
        RongRTCRoom room = CenterManager.getInstance().getRongRTCRoom();
        RongRTCRemoteUser user = room == null ? null : room.getRemoteUser(userId);
        // Gives null when there is no room, no such remote user, or no streams. Only the first
        // stream's state is read.
        return user == null || user.getRemoteAVStreams().isEmpty() ? null : user.getRemoteAVStreams().get(0).getAVInputStreamState();
    }

    private static boolean subscribed(String userId) {
        return stateOf(userId) == RongRTCAVInputStreamState.SUBSCRIBED;
    }

    /** Another member's device: joins the room, publishes a screen track to the media server, signals it. */
    private static void secondMemberPublishes(String room) throws Exception {
        // Connects the IM client as the second user; the later connect in the test switches it to
        // the first user.
        RongIMClient.connect("userB@token", 0, null);
        // A join failure throws AssertionError from the callback, with the error code.
        IMLibRTCClient.getInstance().joinRTCRoomAndGetData(room, 0, 1, new IRongCallback.IRTCJoinRoomCallbackEx<String[]>() {
            public void onSuccess(List<RTCUser> users, String[] data) { }
            public void onError(RongIMClient.ErrorCode errorCode) { throw new AssertionError(errorCode); }
        });
        String info = IMLibRTCClient.getInstance().getVoIPInfo();
        String server = JsonParser.parseString(info).getAsJsonObject().getAsJsonArray("callEngine").get(0)
                .getAsJsonObject().get("mediaServer").getAsString();
        // setDoOutput makes this a POST, with the room and user carried in headers.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://" + server + "/exchange").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("RoomId", room);
        conn.setRequestProperty("UserId", "userB");
        try (OutputStream out = conn.getOutputStream()) {
            // A minimal offer with one video section whose msid names stream userB_screen and
            // track userB_screen_video. The subscribe list is empty because this user takes no
            // streams.
            out.write(("{\"sdp\":{\"type\":\"offer\",\"sdp\":\"v=0\\r\\nm=video 9 UDP/TLS/RTP/SAVPF 96\\r\\n"
                    + "a=msid:userB_screen userB_screen_video\\r\\n\"},\"subscribeList\":[]}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request, and publishList holds what the server accepted.
        JsonArray published = JsonParser.parseString(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("publishList");
        for (JsonElement e : published) {
            // Tag "screen" is the value the listener later reports in "stream userB screen".
            e.getAsJsonObject().addProperty("tag", "screen");
            e.getAsJsonObject().addProperty("state", 0);
        }
        // Stores the list as room data under "uris" and sends it with message type
        // RCRTC:PublishResource. The arguments 2 and null are passed as they stand.
        IMLibRTCClient.getInstance().rtcPutInnerDatum(room, 2, "uris", published.toString(), "RCRTC:PublishResource",
                published.toString(), null);
    }

    @Test
    public void theEngineJoinsPublishesSeesASecondMembersStreamAndLeaves() throws Exception {
        // The second user publishes before the first joins, so the stream already exists when the
        // join happens.
        secondMemberPublishes("room1");
        RongIMClient.connect("userA@token", 0, null);
        Events events = new Events();
        BlinkEngine engine = new BlinkEngine();
        engine.create(RuntimeEnvironment.getApplication(), "app", events);
        engine.setupLocalVideo(engine.createRendererView(RuntimeEnvironment.getApplication()));
        engine.joinChannel("", "room1", "", "userA");
        // Waits for both the join callback and subscription to the second user's stream, since
        // either can come first.
        waitFor(() -> events.log.contains("joined room1") && subscribed("userB"));
        assertEquals(RongRTCAVInputStreamState.SUBSCRIBED, stateOf("userB"));
        engine.leaveChannel(0);
        waitFor(() -> events.log.contains("left 0"));
        System.out.println("Call engine events: " + events.log);

        // The second user's stream and user events come before "joined room1", because that user
        // was already in the room. Exact equality means any extra logged event fails the test.
        assertEquals(List.of("stream userB screen", "user userB 1", "joined room1", "left 0"), events.log);
    }
}
