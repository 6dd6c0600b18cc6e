/*
 * Implements X509TrustManager by forwarding every check to the first trust manager from the
 * platform's default TrustManagerFactory. The factory is initialised with a null KeyStore, which
 * in JSSE selects the platform's default trust store.
 */
package app.tls

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DelegatingTrustManager @Throws(KeyStoreException::class) constructor(store: KeyStore?) : X509TrustManager {
    @JvmField
    var standardTrustManager: X509TrustManager? = null

    init {
        val tmf = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        tmf.init(null as KeyStore?)

        val trustmanagers = tmf.trustManagers
        // An empty array makes construction fail with NoSuchAlgorithmException, so
        // standardTrustManager is not left null.
        if (trustmanagers.isEmpty()) {
            throw NoSuchAlgorithmException("no trust manager found")
        }
        // If the first manager is not an X509TrustManager, this cast throws ClassCastException.
        standardTrustManager = trustmanagers[0] as X509TrustManager
    }

    override fun checkClientTrusted(certificates: Array<X509Certificate>, authType: String) {
        standardTrustManager!!.checkClientTrusted(certificates, authType)
    }

    override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
        standardTrustManager!!.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return standardTrustManager!!.acceptedIssuers
    }
}
