/*
 * Handles the HTTP DNS lookup result. An answer with at least one IP is cached and turns the
 * DNS-enabled flag on. A null answer, an empty IP list, or an error turns it off.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import java.util.List;

final class DnsHostCallBack implements DnsNetWork.DnsNetCallBack<DnsHostData> {
    @Override
    public void onNext(DnsHostData data) {
        HttpDnsManager.log("HttpDnsIp request onNext");
        if(data != null) {
            List<String> ips = data.ips;
            if(ips != null && ips.size() > 0) {
                HttpDnsManager.cacheHostData(data);
                HttpDnsManager.setDnsEnableState(true);
                return;
            }
        }
        HttpDnsManager.setDnsEnableState(false);

    }

    @Override
    public void onError(Throwable throwable) {
        HttpDnsManager.log("HttpDnsIp request onError");
        if(throwable != null) {
            throwable.printStackTrace();
        }

        HttpDnsManager.setDnsEnableState(false);
    }
}
