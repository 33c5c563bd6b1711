/*
 * Runnable posted by requestDnsByDelay; it sends the HTTP DNS lookup when the delay expires.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

final class RequestDnsTask implements Runnable {
    @Override
    public void run() {
        HttpDnsManager.refreshDns();
    }
}
