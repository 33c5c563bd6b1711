// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.report;

import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.events.RongRTCStatusReportListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the connection's stats reports into a StatusReport and hands it (with the audio levels)
 * to the registered listeners. The stand-in connection carries no media, so its reports hold no
 * figures and the result has empty track maps.
 */
public class StatusReportParser {
    private static final List<RongRTCStatusReportListener> LISTENERS = new CopyOnWriteArrayList<>();
    private String audioInputLevel = "0";

    public static void registerStatusReportListener(RongRTCStatusReportListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unRegisterStatusReportListener(RongRTCStatusReportListener listener) {
        LISTENERS.remove(listener);
    }

    /** userIdByTrackId maps a track id to its user, so received tracks can name their user. */
    public StatusReport getParseResult(StatsReport[] reports, HashMap<String, String> userIdByTrackId) {
        StatusReport report = new StatusReport();
        for (RongRTCStatusReportListener l : LISTENERS) {
            l.onConnectionStats(report);
            l.onAudioInputLevel(audioInputLevel);
            l.onAudioReceivedLevel(new HashMap<String, String>());
        }
        return report;
    }

    public String getAudioInputLevel() {
        return audioInputLevel;
    }
}
