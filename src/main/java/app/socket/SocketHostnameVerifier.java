/*
 * Hostname verifier for socket TLS connections. It rejects a null hostname or session and
 * otherwise returns the answer from HttpsURLConnection's default verifier.
 */
package app.socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SocketHostnameVerifier implements HostnameVerifier {
    public static final SocketHostnameVerifier INSTANCE = new SocketHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Checked first so a null never reaches the default verifier.
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
