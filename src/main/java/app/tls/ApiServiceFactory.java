/*
 * Builds a Retrofit InterfaceApi for the worker-service host. It combines a Gson converter without
 * HTML escaping, an OkHttp client with logging at NONE, ApiHostnameVerifier, 30-second timeouts,
 * MODERN_TLS only, and an SSL context built on DelegatingTrustManager. Every call to
 * createApiService builds a new Gson, client and proxy, and nothing is cached between calls.
 */
package app.tls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.collections.CollectionsKt;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
    public static final InterfaceApi createApiService() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();

        HttpUrl baseUrl = HttpUrl.get("https://api.worker-service.example/");

        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        OkHttpClient okHttpClient;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new InjectorLogger());
            // At NONE the interceptor passes traffic through without calling InjectorLogger.
            // BASIC, HEADERS or BODY would send lines to Log.d.
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
            loggingInterceptor.level(level);
            clientBuilder.addInterceptor(loggingInterceptor);

            clientBuilder.hostnameVerifier(ApiHostnameVerifier.INSTANCE);

            // 30 second timeouts
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            clientBuilder.connectTimeout(30L, unit);

            // Only the MODERN_TLS spec is allowed, so OkHttp refuses plain http connections
            // through this client.
            List<ConnectionSpec> connectionSpecs = CollectionsKt.listOf(ConnectionSpec.MODERN_TLS);
            clientBuilder.connectionSpecs(connectionSpecs);

            try {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{new DelegatingTrustManager(null)}, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }
                // If a failure in the catches above leaves sslContext null, this line throws, and
                // the catch below skips installing the custom socket factory.
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.sslSocketFactory(socketFactory, new DelegatingTrustManager(null));
            } catch (Exception e) {
                // the client keeps its default TLS setup
            }
            okHttpClient = clientBuilder.build();
        } catch (Exception e2) {
            // Any other failure while building the client is rethrown unchecked, so callers need
            // not declare checked exceptions.
            throw new RuntimeException(e2);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Returns a Retrofit proxy, and each method's HTTP request runs only when its Call is
        // executed or enqueued.
        return retrofit.create(InterfaceApi.class);
    }
}
