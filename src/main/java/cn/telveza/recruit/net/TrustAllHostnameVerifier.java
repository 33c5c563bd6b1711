/*
 * Fails a null hostname or session, and hands every other pair to the default HTTPS hostname
 * verifier.
 */
package cn.telveza.recruit.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * The default verifier is looked up on each call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier change applies here too.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // 交由系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
