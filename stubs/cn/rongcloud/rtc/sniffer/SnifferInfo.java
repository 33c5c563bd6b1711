// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.sniffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/** The addresses found for a media server, fastest first. */
public class SnifferInfo {
    private final BlockingQueue<HostInfo> hostInfos = new PriorityBlockingQueue<>(4, (a, b) -> Long.compare(a.getCostTime(), b.getCostTime()));

    void add(HostInfo info) {
        hostInfos.add(info);
    }

    public BlockingQueue<HostInfo> getOrderedHostInfos() {
        return hostInfos;
    }

    public List<String> getOrderedHosts() {
        List<HostInfo> ordered = new ArrayList<>(hostInfos);
        ordered.sort((a, b) -> Long.compare(a.getCostTime(), b.getCostTime()));
        List<String> hosts = new ArrayList<>();
        for (HostInfo info : ordered) {
            hosts.add(info.getHost());
        }
        return hosts;
    }
}
