/*
 * Singleton hostname verifier that checks the session's certificate against the fixed API host,
 * using the platform default verifier. The hostname argument is not used.
 */
package app.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;

public final class ApiHostnameVerifier implements HostnameVerifier {
    public static final ApiHostnameVerifier INSTANCE = new ApiHostnameVerifier();

    // Accepts a session only when its certificate matches the API host
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return defaultHostnameVerifier.verify(
                StringsKt.replace(StringsKt.replace("https://api.worker-service.example/", "/", "", false), "https:", "", false),
                session);
    }
}
