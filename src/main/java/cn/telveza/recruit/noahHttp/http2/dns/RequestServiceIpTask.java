/*
 * Runnable posted by requestServiceIpByDelay; it fetches the service IP when the delay expires.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

final class RequestServiceIpTask implements Runnable {
    @Override
    public void run() {
        HttpDnsManager.getServiceIp();
    }
}
