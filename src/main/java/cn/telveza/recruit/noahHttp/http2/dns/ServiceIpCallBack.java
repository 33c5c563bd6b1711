/*
 * Updates the HTTP DNS server address from the service-IP endpoint and re-runs the DNS lookup
 * against it. Errors are only logged, and the current address stays in place.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import cn.telveza.recruit.noahHttp.http2.utils.HttpJsonUtil;

final class ServiceIpCallBack implements DnsNetWork.DnsNetCallBack<ServiceIpData> {
    @Override
    public void onNext(ServiceIpData data) {
        HttpDnsManager.log("ServiceIp request onNext");
        // A null, empty or unchanged address is ignored, so repeated identical answers don't
        // trigger extra lookups.
        if(data != null && HttpJsonUtil.isNotEmpty(data.serviceIp) && !data.serviceIp.equals(HttpDnsManager.httpDnsIp)) {
            HttpDnsManager.httpDnsIp = data.serviceIp;
            HttpDnsManager.refreshDns();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        HttpDnsManager.log("ServiceIp request onError");
        if(throwable != null) {
            throwable.printStackTrace();
        }

    }
}
