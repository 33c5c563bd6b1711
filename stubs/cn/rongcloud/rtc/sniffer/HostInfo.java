// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.sniffer;

/** One address of a media server and how long it took to reach (ms). */
public class HostInfo {
    private final String host;
    private final long costTime;

    public HostInfo(String host, long costTime) {
        this.host = host;
        this.costTime = costTime;
    }

    public String getHost() {
        return host;
    }

    public long getCostTime() {
        return costTime;
    }
}
