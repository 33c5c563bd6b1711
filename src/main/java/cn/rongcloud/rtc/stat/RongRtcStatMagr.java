/*
 * Singleton entry point for the RTC stat reports, which it sends as user state for the current
 * room. setRoomId must come first: it stores the room and sends the R1 device line, and every
 * later call is dropped with a log while no room id is set. The publish, subscribe and unsubscribe
 * reports send an R2 begin or end line at once and then pass forms or ids as messages to a
 * StatHandler. That handler runs on its own HandlerThread, which is created lazily on the first
 * message. release queues shutdown and forgets the handler and room, so the next room starts a
 * fresh thread.
 */
package cn.rongcloud.rtc.stat;

import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum RongRtcStatMagr {
    instance;

    private static final String TAG = "RongRtcStatMagr";
    /**
     * Message codes 1 to 5, shared with StatHandler.handleMessage, which uses 100 for its own
     * status message so the two sets do not clash.
     */
    public static final int WHAT_ADD_PUBLISH = 1,
            WHAT_REMOVE_PUBLISH = WHAT_ADD_PUBLISH + 1,
            WHAT_ADD_RECEIVE = WHAT_ADD_PUBLISH + 2,
            WHAT_REMOVE_RECEIVE = WHAT_ADD_PUBLISH + 3,
            WHAT_RELEASE = WHAT_ADD_PUBLISH + 4;
    private StatHandler mHandler;
    private String mRoomId;

    /**
     * Builds "R2\t<publish|subscribe>\t<begin|end>\r" and then each info followed by a tab. For
     * example, infos ["a_x","b_y"] end as "\ra_x\tb_y\t". An empty list or a missing room id sends
     * nothing.
     */
    private void onReportR2(boolean innerBegin, boolean isReceive, List<String> infos) {
        if (null == infos || infos.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(mRoomId)) {
            FinLog.e(TAG, "reportR2 RoomId is Null");
            return;
        }
        StringBuilder sb = new StringBuilder("R2");
        sb.append("\t").append(innerBegin ? "subscribe" : "publish"); // Type
        sb.append("\t").append(isReceive ? "begin" : "end");    // State
        sb.append("\r");    // N Lines
        for (String info : infos) {
            sb.append(info).append("\t");
        }
        setRTCUserState(sb.toString());
    }

    /**
     * Each entry is mediaId_description, the same format as RongRtcStatForm.trackId. Removal ids
     * built here can therefore match forms by trackId. It returns null for a null or empty list,
     * and callers use that null to skip any further work.
     */
    private List<String> parseRongRTCStream(boolean innerBegin, boolean isReceive, List<? extends RongRTCStream> streams) {
        if (null == streams || streams.isEmpty()) {
            return null;
        }
        List<String> streamInfo = new ArrayList<>();
        for (RongRTCStream stream : streams) {
            StringBuilder sb = new StringBuilder();
            String id = stream.getMediaId();
            String type = stream.getMediaType().getDescription();
            sb.append(id).append("_").append(type);
            streamInfo.add(sb.toString());
        }
        onReportR2(innerBegin, isReceive, streamInfo);
        return streamInfo;
    }

    /**
     * The handler captures the room id at creation, so a handler keeps reporting to the room that
     * was current when it was built.
     */
    private void sendMsg(int what, Object msg) {
        if (TextUtils.isEmpty(mRoomId)) {
            FinLog.e(TAG, "sendMsg RoomId is Null, what=" + what);
            return;
        }
        if (null == mHandler) {
            HandlerThread thread = new HandlerThread("RongRtcStatMagr");
            thread.start();
            mHandler = new StatHandler(thread.getLooper(),  mRoomId);
        }
        mHandler.obtainMessage(what, msg).sendToTarget();
    }

    /**
     * The result is not waited for. A failure is only logged, with its error code.
     */
    private void setRTCUserState(String state) {
        IMLibRTCClient.getInstance().setRTCUserState(mRoomId, state, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FinLog.e(TAG, "setRTCUserState Failed: " + errorCode.getValue());
            }
        });
    }

    public void addPublish(List<RongRtcStatForm> forms) {
        sendMsg(WHAT_ADD_PUBLISH, forms);
    }

    public void addReceive(List<RongRtcStatForm> stats) {
        sendMsg(WHAT_ADD_RECEIVE, stats);
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * WHAT_RELEASE is queued behind any pending messages, so those are handled before the maps are
     * cleared and the looper quits. Nulling mHandler makes the next sendMsg build a new thread.
     */
    public void release() {
        if (null != mHandler) {
            mHandler.sendEmptyMessage(WHAT_RELEASE);
        }
        mHandler = null;
        mRoomId = null;
    }

    public void removePublish(List<String> ids) {
        sendMsg(WHAT_REMOVE_PUBLISH, ids);
    }

    public void removeReceive(List<String> ids) {
        sendMsg(WHAT_REMOVE_RECEIVE, ids);
    }

    /**
     * When inHits is true, it sends R2 publish begin and registers one form per stream through the
     * two-argument constructor. When inHits is false, it sends R2 publish end and removes forms by
     * the mediaId_description ids.
     */
    public void reportPublish(boolean inHits, List<? extends RongRTCStream> streams) {
        List<String> streamInfo = parseRongRTCStream(false, inHits, streams);
        if (null != streamInfo) {
            if (inHits) {
                List<RongRtcStatForm> formList = new ArrayList<>();
                for (RongRTCStream stream : streams) {
                    String id = stream.getMediaId();
                    MediaType type = stream.getMediaType();
                    formList.add(new RongRtcStatForm(id, type));
                }
                addPublish(formList);
            } else {
                removePublish(streamInfo);
            }
        }
    }

    /**
     * Tab-separated device line. Brand and model are joined with no separator, and the two -1
     * columns are placeholders for fields this code never fills.
     */
    public void reportR1() {
        StringBuilder sb = new StringBuilder("R1");
        sb.append("\t").append("3.2.0");   // SDKVersion
        sb.append("\t").append("2.10.2");  // IMVersion
        sb.append("\t").append("Android"); // OS
        sb.append("\t").append(Build.BRAND).append(Build.MODEL); // PhoneModel
        sb.append("\t").append(Build.VERSION.RELEASE); // OS System Version
        sb.append("\t").append(-1); // MarketChannel
        sb.append("\t").append(-1); // NetWork Local Proxy
        sb.append("\t").append(CenterManager.getInstance().getClientId());
        setRTCUserState(sb.toString());
    }

    /**
     * A track counts as video when its kind equals the video description, ignoring case; any other
     * kind is treated as audio. Forms use the real track id, so received stats are keyed by it.
     * The R2 line here is subscribe begin.
     */
    public void reportSubscribe(Map<MediaStream, MediaStreamTrack> tracks) {
        if (null == tracks || tracks.isEmpty()) {
            return;
        }
        List<String> streamIds = new ArrayList<>(tracks.size());
        Set<MediaStream> keys = tracks.keySet();
        List<RongRtcStatForm> stats = new ArrayList<>();
        RongRtcStatForm tmp;
        for (MediaStream key : keys) {
            tmp = new RongRtcStatForm(tracks.get(key).id(), key.getId(),
                    MediaType.VIDEO.getDescription().equalsIgnoreCase(tracks.get(key).kind()) ? MediaType.VIDEO : MediaType.AUDIO);
            stats.add(tmp);
            streamIds.add(tmp.trackId);
        }
        onReportR2(true, true, streamIds);
        addReceive(stats);
    }

    /**
     * Sends R2 subscribe end and removes by mediaId_description. Received forms are keyed by real
     * track id, so StatHandler falls back to matching the trackId field.
     */
    public void reportUnSubscribe(List<? extends RongRTCStream> streams) {
        List<String> streamId = parseRongRTCStream(true, false, streams);
        if (null != streamId) {
            removeReceive(streamId);
        }
    }

    /**
     * A null or empty room id is still stored, which makes later messages get dropped, but no R1
     * is sent.
     */
    public void setRoomId(String roomId) {
        mRoomId = roomId;
        if (!TextUtils.isEmpty(mRoomId)) {
            reportR1();
        }
    }
}
