/*
 * Rejects any hostname listed in HttpClient.HOST_BLACKLIST and otherwise defers to the default
 * HostnameVerifier from HttpsURLConnection.
 */
package cn.telveza.recruit.noahHttp.http2;

import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class BlacklistHostnameVerifier implements HostnameVerifier {

    final HttpClient client;

    BlacklistHostnameVerifier(HttpClient client) {
        this.client = client;
    }

    /**
     * The blacklist test is an exact, case-sensitive String.equals match, and the && skips the
     * default check once a hostname is found in the list.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 黑名单中的域名不可信,其余域名按系统默认规则校验
        return !Arrays.asList(HttpClient.HOST_BLACKLIST).contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
