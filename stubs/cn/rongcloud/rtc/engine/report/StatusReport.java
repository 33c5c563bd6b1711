// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.report;

import java.util.HashMap;

/** One round of connection figures, tracks keyed by track id. */
public class StatusReport {
    public long bitRateSend;
    public long bitRateRcv;
    public int rtt;
    public String ipAddress;
    public String googAvailableReceiveBandwidth;
    public String googAvailableSendBandwidth;
    public String packetsDiscardedOnSend;
    public HashMap<String, StatusBean> statusVideoSends = new HashMap<>();
    public HashMap<String, StatusBean> statusAudioSends = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoRcvs = new HashMap<>();
    public HashMap<String, StatusBean> statusAudioRcvs = new HashMap<>();
}
