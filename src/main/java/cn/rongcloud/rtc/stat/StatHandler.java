/*
 * Collects WebRTC statistics for the registered tracks and reports them as R3 (published) and R4
 * (received) user-state strings. Every two seconds a self-reposting runnable requests stats while
 * any form is registered. The result arrives in onComplete and is re-posted as WHAT_GET_STATUS, so
 * parsing, form updates and sending all run on this handler's looper. The two form maps and the
 * track-to-media id map are changed only by messages from RongRtcStatMagr, which keeps every
 * access on one thread. WHAT_RELEASE clears that state and quits the looper, which also stops the
 * polling.
 */
package cn.rongcloud.rtc.stat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.core.StatsObserver;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.engine.report.StatusBean;
import cn.rongcloud.rtc.engine.report.StatusReport;
import cn.rongcloud.rtc.engine.report.StatusReportParser;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.NetUtils;
import cn.rongcloud.rtc.utils.PerformanceMonitoring;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.RongIMClient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatHandler extends Handler implements StatsObserver {
    public static final String TAG = "StatHandler";
    /**
     * Both maps are keyed by realTrackId. mUserIdTrackIdMap maps the same key to mediaId and is
     * handed to the parser.
     */
    private Map<String, RongRtcStatForm> mPublishs = new HashMap<>(), mReceives = new HashMap<>();
    private HashMap<String, String> mUserIdTrackIdMap = new HashMap<>();
    public static final int WHAT_GET_STATUS = 100;
    /**
     * Poll interval in seconds. It is multiplied by 1000 wherever a delay is posted.
     */
    public static final int INTERVAL_TIME = 2;
    private String mRoomId;
    private PerformanceMonitoring mMonitoring;
    /**
     * Reposts itself after each run, whether or not a request was made, and stops only when the
     * looper quits.
     */
    private Runnable mSendStatRun = new Runnable() {
        @Override
        public void run() {
            onGetStatus();
            postDelayed(mSendStatRun, INTERVAL_TIME * 1000);
        }
    };

    private StatusReportParser mParser = new StatusReportParser();

    public StatHandler(Looper looper, String roomId) {
        super(looper);
        this.mRoomId = roomId;
        mMonitoring = new PerformanceMonitoring(android.os.Process.myPid());
        postDelayed(mSendStatRun, 1000 * INTERVAL_TIME);
    }

    private boolean isEmpty() {
        return mPublishs.isEmpty() && mReceives.isEmpty();
    }

    private void log(String tag, String message) {
        FinLog.d(TAG, "[" + tag + "] ==> " + message);
    }

    /**
     * A form whose realTrackId is already present is skipped, so the first registered form and its
     * accumulated values are kept.
     */
    private void onAdd(List<RongRtcStatForm> elements, Map<String, RongRtcStatForm> map) {
        if (null == elements || elements.isEmpty()) return;
        for (RongRtcStatForm form : elements) {
            if (map.containsKey(form.realTrackId)) continue;
            map.put(form.realTrackId, form);
            mUserIdTrackIdMap.put(form.realTrackId, form.mediaId);
        }
    }

    /**
     * Skips the request while nothing is registered. The stats come back asynchronously through
     * onComplete.
     */
    private void onGetStatus() {
        if (isEmpty()) return;
        RongRTCPubSubClient.getInstance().getStatus(this, null);
    }

    /**
     * innerSend true selects the published map, and false selects the received map.
     */
    private void onHandleAdd(boolean innerSend, Object msg) {
        if (null == msg) {
            return;
        }
        List<RongRtcStatForm> formList = (List<RongRtcStatForm>) msg;
        if (innerSend) {
            onAdd(formList, mPublishs);
        } else {
            onAdd(formList, mReceives);
        }
    }

    private void onHandleRemove(boolean innerSend, Object msg) {
        if (null == msg) {
            return;
        }
        List<String> formList = (List<String>) msg;
        if (innerSend) {
            onRemove(formList, mPublishs);
        } else {
            onRemove(formList, mReceives);
        }
    }

    /**
     * The parser returns per-track beans keyed by track id. Each bean updates the matching form in
     * the publish map (sends) or the receive map (receives), and ids with no form are ignored by
     * updateStatForm's null check. CPU data is counted before the rows are built so the rates in
     * onSendData are current.
     */
    private StatusReport onParseStatusResult(StatsReport[] reports) {
        StatusReport statusReport = mParser.getParseResult(reports, mUserIdTrackIdMap);
        mMonitoring.countCpuData();
        for (String trackId : statusReport.statusAudioSends.keySet()) {
            updateStatForm(mPublishs.get(trackId), statusReport.statusAudioSends.get(trackId), false, true);
        }
        for (String trackId : statusReport.statusVideoSends.keySet()) {
            updateStatForm(mPublishs.get(trackId), statusReport.statusVideoSends.get(trackId), true, true);
        }
        for (String trackId : statusReport.statusVideoRcvs.keySet()) {
            updateStatForm(mReceives.get(trackId), statusReport.statusVideoRcvs.get(trackId), true, false);
        }
        for (String trackId : statusReport.statusAudioRcvs.keySet()) {
            updateStatForm(mReceives.get(trackId), statusReport.statusAudioRcvs.get(trackId), false, false);
        }
        return statusReport;
    }

    /**
     * After the maps are nulled, only the looper quit keeps the runnable and later messages from
     * touching them.
     */
    private void onRelase() {
        if (null != mPublishs) {
            mPublishs.clear();
        }
        if (null != mReceives) {
            mReceives.clear();
        }
        if (null != mUserIdTrackIdMap) {
            mUserIdTrackIdMap.clear();
        }
        if (null != mMonitoring) {
            mMonitoring.relase();
        }
        mMonitoring = null;
        mParser = null;
        mPublishs = null;
        mReceives = null;
        mUserIdTrackIdMap = null;
        if (null != getLooper()) {
            getLooper().quit();
        }
    }

    /**
     * It first removes by key (realTrackId). If that misses, it scans for a form whose trackId
     * equals the id and removes only the first match, along with its entry in the id map.
     */
    private void onRemove(List<String> ids, Map<String, RongRtcStatForm> map) {
        if (null == ids || ids.isEmpty()) return;
        for (String id : ids) {
            if (map.containsKey(id)) {
                map.remove(id);
                mUserIdTrackIdMap.remove(id);
                continue;
            }
            Iterator<RongRtcStatForm> iterator = map.values().iterator();
            while (iterator.hasNext()) {
                RongRtcStatForm form = iterator.next();
                if (id.equals(form.trackId)) {
                    iterator.remove();
                    mUserIdTrackIdMap.remove(form.realTrackId);
                    break;
                }
            }
        }
    }

    /**
     * Header fields are tab-separated and end with "\r", and then each non-null form row is
     * followed by "\n". An empty collection sends nothing, so publish and receive are reported
     * independently.
     */
    private void onSendData(StatusReport statusReport, Collection<RongRtcStatForm> values, boolean innerSend) {
        if (values.isEmpty()) return;
        StringBuilder sb = new StringBuilder(innerSend ? "R3" : "R4");

        sb.append("\t").append(innerSend ? statusReport.bitRateSend : statusReport.bitRateRcv);    //BitRate
        sb.append("\t");
        // On the newer-OS branch only the overall CPU rate is available, so the app and system
        // columns get -1. The other branch fills those two and puts -1 in the CPU column.
        if (mMonitoring.isAboveAndroidO()) {
            sb.append(-1).append("\t");   //APP used%
            sb.append(-1).append("\t");    //Full Device System Used%
            sb.append(mMonitoring.getCpuRate());    //CPU used%
        } else {
            sb.append(mMonitoring.getAppRate());    //APP used%
            sb.append("\t").append(mMonitoring.getProcRate()); //Full Device System Used%
            sb.append("\t").append(-1); //CPU used%
        }
        sb.append("\t").append(getNetWorkName(NetUtils.getNetworkState(CenterManager.getInstance().getContext())));
        sb.append("\t").append(statusReport.rtt);
        sb.append("\t").append(statusReport.ipAddress);
        sb.append("\t").append(statusReport.googAvailableReceiveBandwidth);
        sb.append("\t").append(statusReport.googAvailableSendBandwidth);
        sb.append("\t").append(statusReport.packetsDiscardedOnSend);
        sb.append("\r");//n lines========
        for (RongRtcStatForm form : values) {
            if (null == form) continue;
            sb.append(form.createFormStr()).append("\n");
        }
        setRTCUserState(sb.toString());
    }

    /**
     * Sends two separate messages: R3 for the published forms, then R4 for the received forms.
     */
    private void sendRTCUserState(StatusReport status) {
        onSendData(status, mPublishs.values(), true);
        onSendData(status, mReceives.values(), false);
    }

    private void updateStatForm(RongRtcStatForm form, StatusBean statusBean, boolean isVideo, boolean innerSend) {
        if (null == form || null == statusBean) return;
        // The first reading is stored as-is. After that the stored value becomes the average of
        // the previous value and the new reading, for example 600 and 800 give 700.
        form.bitRabte = form.bitRabte == -1 ? statusBean.bitRate : ((form.bitRabte + statusBean.bitRate) / 2);
        // The loss rate is stored scaled down by 100. Jitter, codec name, FIR count and RTT are
        // copied from the latest reading.
        form.packetLostRate = statusBean.packetLostRate / 100;
        form.googJitterReceived = statusBean.googJitterReceived;
        form.codecName = statusBean.codecName;
        form.googFirsReceived = statusBean.googFirsReceived;
        form.rtt = statusBean.rtt;

        // Received forms take the render delay as the block interval, and their media state is
        // always -1.
        if (!innerSend) {
            form.blockInterValTime = statusBean.googRenderDelayMs;
             form.mediaState = -1;
        } else {
            RongRTCLocalUser user = CenterManager.getInstance().getLocalUser();
            if (null != user) {
                // A non-tiny track is matched to a local stream by rebuilding the
                // mediaId_description key. A tiny track takes the state of the default video
                // stream.
                if (!form.trackId.contains("_tiny")) {
                    RongRTCStream stream;
                    Iterator<RongRTCAVOutputStream> iterator = user.getLocalAVStreams().iterator();
                    boolean isNormal = false;
                    while (iterator.hasNext()) {
                        stream = iterator.next();
                        if (TextUtils.equals(form.trackId, stream.getMediaId() + "_" + stream.getMediaType().getDescription())) {
                            isNormal = stream.getResourceState() == ResourceState.NORMAL;
                            break;
                        }
                    }
                    // The state stays 0 when no local stream matches, as well as when the matched
                    // stream is not NORMAL.
                    form.mediaState = isNormal ? 1 : 0;
                } else {
                    form.mediaState = user.getDefaultVideoStream().getResourceState() == ResourceState.NORMAL ? 1 : 0;
                }
            } else {
                Log.e(TAG, "updateStatForm: RongRTCLocalUser is Null");
            }
        }

        // isVideo true means a video track. Published video reports "MediaCodec" when the implementation
        // name is "unknown". Audio updates only audioLevel, from the parser input level when
        // published or the output level when received.
        if (isVideo) {
            if (innerSend) {
                form.codecType = TextUtils.equals("unknown", statusBean.codecImplementationName) ? "MediaCodec" : statusBean.codecImplementationName;
                form.googNacksReceived = statusBean.googNacksReceived;
                form.googPlisReceived = statusBean.googPlisReceived;
            } else {
                form.codecType = statusBean.codecImplementationName;
            }
            form.frameRate = statusBean.frameRate;
            form.frameHeight = statusBean.frameHeight;
            form.frameWidth = statusBean.frameWidth;
        } else {
            form.audioLevel = innerSend ? mParser.getAudioInputLevel() : statusBean.audioOutputLevel;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case RongRtcStatMagr.WHAT_ADD_PUBLISH:
                onHandleAdd(true, msg.obj);
                break;
            case RongRtcStatMagr.WHAT_REMOVE_PUBLISH:
                onHandleRemove(true, msg.obj);
                break;
            case RongRtcStatMagr.WHAT_ADD_RECEIVE:
                onHandleAdd(false, msg.obj);
                break;
            case RongRtcStatMagr.WHAT_REMOVE_RECEIVE:
                onHandleRemove(false, msg.obj);
                break;
            case RongRtcStatMagr.WHAT_RELEASE:
                onRelase();
                break;
            case WHAT_GET_STATUS:
                // Emptiness is checked again because tracks may have been removed between the
                // request and the reply.
                if (!isEmpty()) sendRTCUserState(onParseStatusResult((StatsReport[]) msg.obj));
                break;
        }
    }

    @Override
    public void onComplete(StatsReport[] statsReports) {
        obtainMessage(WHAT_GET_STATUS, statsReports).sendToTarget();
    }

    public void setRTCUserState(String state) {
        // Nothing is sent unless the IM connection is CONNECTED. Send failures are only logged.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() !=
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) return;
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
    /**
     * Maps the NetUtils state code to a label, for example 1 becomes "wlan" and 4 becomes "4G".
     * Any code outside 1 to 4 gives "unknown".
     */
    private String getNetWorkName(int state){
        switch (state){
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 1:
                return "wlan";
                default:
                    return "unknown";

        }
    }
}
