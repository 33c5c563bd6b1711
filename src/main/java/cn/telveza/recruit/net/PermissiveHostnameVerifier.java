/*
 * Rejects a null hostname or session, and otherwise returns whatever the platform's default HTTPS
 * hostname verifier decides.
 */
package cn.telveza.recruit.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PermissiveHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // A null argument counts as a mismatch and never reaches the default verifier.
        if (s == null || sslSession == null) {
            return false;
        }
        // 交由系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
