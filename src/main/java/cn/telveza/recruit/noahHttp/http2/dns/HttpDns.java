/*
 * OkHttp Dns hook that records the first hostname it sees as the HTTP DNS host and reports each
 * lookup to an optional monitor. It then resolves through the system resolver.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import androidx.annotation.NonNull;

import cn.telveza.recruit.noahHttp.http2.HttpClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {
    private HttpClient.LcMonitorListener monitorListener;

    public HttpDns(HttpClient.LcMonitorListener monitorListener) {
        this.monitorListener = monitorListener;
    }

    public HttpDns() {}

    /**
     * Returns an empty string instead of throwing when the name cannot be resolved, so the monitor
     * is still called.
     */
    private String resolveHostAddress(String hostname) {
        try {
            return InetAddress.getByName(hostname).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        HttpDnsManager.setHostIfEmpty(hostname);
        String ip = resolveHostAddress(hostname);
        if(monitorListener != null){
            // The address passed to the monitor comes from a separate system lookup made before
            // the one returned below.
            monitorListener.dns(hostname, "-1", ip, "");
        }
        HttpDnsManager.log("domain lookup");
        // The returned addresses always come from Dns.SYSTEM, whatever the HTTP DNS cache holds.
        return Dns.SYSTEM.lookup(hostname);
    }
}
