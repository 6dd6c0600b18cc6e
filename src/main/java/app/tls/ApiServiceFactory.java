package app.tls;

import g.c.d.Gson;
import g.c.d.GsonBuilder;
import g.c.f.q.a.g_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import k.r.b.Intrinsics;

import m.ConnectionSpec;
import m.HttpUrl;
import m.OkHttpClient;
import m.p0.Util;
import m.q0.HttpLoggingInterceptor;

import o.BuiltInConverters;
import o.CallAdapter;
import o.CompletableFutureCallAdapterFactory;
import o.DefaultCallAdapterFactory;
import o.OptionalConverterFactory;
import o.Platform;
import o.Retrofit;
import o.f0.a.GsonConverterFactory;
import o.z;

/**
 * Builds the API proxy on an OkHttp client with a fixed base URL and Gson converters.
 */
public final class ApiServiceFactory {
    /**
     * Each call builds a new client and proxy; nothing is shared between calls.
     */
    public static final InterfaceApi createApiService() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.i = false;
        Gson gson = gsonBuilder.a();
        Platform platform = Platform.a;

        List converterFactories = new ArrayList<>();
        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        HttpUrl.Builder requestBuilder = new HttpUrl.Builder();
        requestBuilder.d(null, "https://api.worker-service.example/");
        HttpUrl baseUrl = requestBuilder.a();

        List<String> pathSegments = baseUrl.h;
        // Endpoint paths in InterfaceApi are relative, so the base URL must end in "/" for them to
        // resolve under it.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        OkHttpClient okHttpClient;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new InjectorLogger());
            // With level NONE the interceptor writes nothing, so InjectorLogger gets no lines
            // until the level is raised.
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
            loggingInterceptor.c = level;
            clientBuilder.c_3.add(loggingInterceptor);

            clientBuilder.a(ApiHostnameVerifier.INSTANCE);

            // 30 second timeouts
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.A = Util.b("timeout", 30L, unit);
            clientBuilder.B = Util.b("timeout", 30L, unit);
            clientBuilder.z = Util.b("timeout", 30L, unit);

            List connectionSpecs = g_2.n0(ConnectionSpec.d);
            if (!Intrinsics.a(connectionSpecs, clientBuilder.t)) {
                clientBuilder.E = null;
            }
            clientBuilder.t = Util.m(connectionSpecs);

            try {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                    // Null key managers mean no client certificate; a null SecureRandom means the
                    // default one.
                    sslContext.init(null, new TrustManager[]{new DelegatingTrustManager(null)}, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }
                // If getInstance failed, sslContext is still null here; if init failed,
                // getSocketFactory throws. Either way the outer catch keeps the default TLS setup.
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.b(socketFactory, new DelegatingTrustManager(null));
            } catch (Exception e) {
                // the client keeps its default TLS setup
            }
            okHttpClient = new OkHttpClient(clientBuilder);
        } catch (Exception e2) {
            // Failures outside the TLS block surface as an unchecked RuntimeException.
            throw new RuntimeException(e2);
        }

        converterFactories.add(new GsonConverterFactory(gson));
        Executor executor = platform.a();

        ArrayList arrayList = new ArrayList(callAdapterFactories);
        DefaultCallAdapterFactory callAdapterFactory = new DefaultCallAdapterFactory(executor);
        // callAdapterFactories is empty, so only the platform defaults end up in this list.
        arrayList.addAll(platform.b ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, callAdapterFactory}) : Collections.singletonList(callAdapterFactory));

        // Capacity counts BuiltInConverters, the one Gson factory and, when platform.b holds, the
        // optional factory: 3, or 2.
        ArrayList arrayList2 = new ArrayList(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // Built-in converters go first so they handle ResponseBody and RequestBody before Gson
        // sees them.
        arrayList2.add(new BuiltInConverters());
        arrayList2.addAll(converterFactories);
        arrayList2.addAll(platform.b ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());

        Retrofit retrofit =
                new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(arrayList2),
                        Collections.unmodifiableList(arrayList), executor, false);

        return createService(retrofit);
    }

    /**
     * Rejects generic service types and checks methods up front when eager validation is on, then
     * returns a proxy.
     */
    private static InterfaceApi createService(Retrofit retrofit) {
        Class<InterfaceApi> service = InterfaceApi.class;

        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the service and all its superinterfaces breadth first; a type parameter on any of
        // them is an error.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(service);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(cls.getName());
                if (cls != service) {
                    builder.append(" which is an interface of ");
                    builder.append(service.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // loads every service method up front when eager validation is on
        if (retrofit.f) {
            Platform platform = Platform.a;
            for (Method method : service.getDeclaredMethods()) {
                // Static methods are skipped, and default methods are skipped as well when
                // platform.b is set.
                if (!(platform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }

        Object newProxyInstance = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new z(retrofit, service));
        return (InterfaceApi) newProxyInstance;
    }
}
