/*
 * Checks hostnames only with the default HostnameVerifier from HttpsURLConnection and has no
 * blacklist step, so it accepts every hostname the default accepts.
 */
package cn.telveza.recruit.noahHttp.http2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

    final HttpClient client;

    SystemHostnameVerifier(HttpClient client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 使用系统默认的域名校验规则
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
