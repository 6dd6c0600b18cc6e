package app.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.errors.ErrorMapper;
import app.client.core.tasks.events.ActionListener;
import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.model.network.ConnectivityUtil;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.a.k0;

@SuppressLint("StaticFieldLeak")
public final class SocketHelper implements CoroutineScope {
    public static i.a.b.n_2 socket;
    public static final SocketHelper INSTANCE = new SocketHelper();
    public static final l.a.n_2 scope = g.c.f.q.a.g_2.c(null, 1);
    public static final Lazy workManager$delegate = g.c.f.q.a.g_2.m0(WorkManagerHolder.INSTANCE);
    public static Context context = TabLogWorkerApp.getInstance();
    public static final Lazy mainHandler$delegate = g.c.f.q.a.g_2.m0(MainHandlerHolder.INSTANCE);
    public static final Lazy gson$delegate = g.c.f.q.a.g_2.m0(GsonHolder.INSTANCE);

    /**
     * Runs once, on first access through gson$delegate.
     */
    public static final class GsonHolder extends Lambda implements Function0<Object> {
        public static final GsonHolder INSTANCE = new GsonHolder();

        public GsonHolder() {
            super(0);
        }

        @Override
        public Object invoke() {
            g.c.d.l_2 builder = new g.c.d.l_2();
            builder.i = false;
            return builder.a();
        }
    }

    /**
     * The handler is bound to the main looper, so work posted to it runs on the main thread.
     */
    public static final class MainHandlerHolder extends Lambda implements Function0<Handler> {
        public static final MainHandlerHolder INSTANCE = new MainHandlerHolder();

        public MainHandlerHolder() {
            super(0);
        }

        @Override
        public Handler invoke() {
            return new Handler(SocketHelper.context.getMainLooper());
        }
    }

    public static final class WorkManagerHolder extends Lambda implements Function0<f.e0.a0.l_2> {
        public static final WorkManagerHolder INSTANCE = new WorkManagerHolder();

        public WorkManagerHolder() {
            super(0);
        }

        @Override
        public f.e0.a0.l_2 invoke() {
            f.e0.a0.l_2 workManager = f.e0.a0.l_2.c(TabLogWorkerApp.getInstance());
            return workManager;
        }
    }

    /**
     * Does nothing while the current socket reports connected, so repeated calls don't open a
     * second connection.
     */
    public final void connect(String code) {
        try {
            if (isConnected()) {
                return;
            }
            SocketHostnameVerifier hostnameVerifier = SocketHostnameVerifier.INSTANCE;
            // Server certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            m.e0.a builder = new m.e0.a();
            builder.a(hostnameVerifier);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // The cast assumes the default factory's first trust manager is an X509TrustManager.
            // Otherwise this throws and the catch below reports it.
            builder.b(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            m.e0 client = new m.e0(builder);

            i.a.b.b.a options = new i.a.b.b.a();
            options.m = "https://app-api.example";
            options.b = "/api/socket.io";
            // The code is appended after "token=" exactly as given.
            options.n = "token=" + code;
            options.o = true;
            options.p = 5000;
            options.l = new String[]{"websocket"};
            options.k = client;
            options.j = client;

            i.a.b.n_2 newSocket = i.a.b.b.a("https://app-api.example", options);
            // The static field is assigned before the listeners are registered. So if a later step
            // throws, it still holds this new socket.
            socket = newSocket;
            // Event names here and below must match the names the server emits. Each event is
            // routed to one shared listener instance.
            newSocket.c("connect", ConnectListener.INSTANCE);
            newSocket.c("connecting", ConnectingListener.INSTANCE);
            newSocket.c("connect_timeout", ConnectTimeoutListener.INSTANCE);
            newSocket.c("disconnect", DisconnectListener.INSTANCE);
            newSocket.c("connect_error", ConnectErrorListener.INSTANCE);
            i.a.c.a emitter = socket;
            if (emitter != null) {
                emitter.c("socketError", SocketErrorHandler.instance);
            }
            i.a.c.a emitter2 = socket;
            if (emitter2 != null) {
                emitter2.c("emergencyActivateClient", EmergencyStartListener.INSTANCE);
            }
            i.a.c.a emitter3 = socket;
            if (emitter3 != null) {
                emitter3.c("emergencyDeactivateClient", EmergencyEndListener.INSTANCE);
            }
            i.a.c.a emitter4 = socket;
            if (emitter4 != null) {
                emitter4.c("checkInWorkerSuccess", CheckInSuccessListener.INSTANCE);
            }
            i.a.c.a emitter5 = socket;
            if (emitter5 != null) {
                emitter5.c("checkOutWorkerSuccess", CheckOutSuccessListener.INSTANCE);
            }
            i.a.c.a emitter6 = socket;
            if (emitter6 != null) {
                emitter6.c("updateCompany", CompanyUpdateListener.INSTANCE);
            }
            i.a.c.a emitter7 = socket;
            if (emitter7 != null) {
                emitter7.c("updateUsers", UsersUpdateListener.INSTANCE);
            }
            i.a.c.a emitter8 = socket;
            if (emitter8 != null) {
                emitter8.c("updateMeetings", MeetingsUpdateListener.INSTANCE);
            }
            i.a.c.a emitter9 = socket;
            if (emitter9 != null) {
                emitter9.c("updateMessages", MessagesUpdateListener.INSTANCE);
            }
            i.a.c.a emitter10 = socket;
            if (emitter10 != null) {
                emitter10.c("openDoorSuccess", OpenDoorListener.INSTANCE);
            }
            i.a.c.a emitter11 = socket;
            if (emitter11 != null) {
                emitter11.c("breakStarted", BreakStartedListener.INSTANCE);
            }
            i.a.c.a emitter12 = socket;
            if (emitter12 != null) {
                emitter12.c("breakEnded", BreakEndedListener.INSTANCE);
            }
            i.a.c.a emitter13 = socket;
            if (emitter13 != null) {
                emitter13.c("workerOwnStatuses", WorkerStatusesListener.INSTANCE);
            }
            i.a.c.a emitter14 = socket;
            if (emitter14 != null) {
                emitter14.c("worklogModified", WorkLogModifiedListener.INSTANCE);
            }
            i.a.c.a emitter15 = socket;
            if (emitter15 != null) {
                emitter15.c("worklogCreated", WorkLogCreatedListener.INSTANCE);
            }
            i.a.c.a emitter16 = socket;
            if (emitter16 != null) {
                emitter16.c("worklogDeleted", WorkLogDeletedListener.INSTANCE);
            }
            i.a.g.a.a(new i.a.b.p(socket));
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
            AppUtilsKt.sendLocalBroadcast(context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, e)));
        }
    }

    /**
     * The static socket reference is kept after this call, so isConnected still reads the old
     * socket's own state.
     */
    public final void disconnect() {
        try {
            i.a.c.a emitter = socket;
            if (emitter != null) {
                emitter.a_4.clear();
            }
            i.a.b.n_2 current = socket;
            if (current != null) {
                i.a.g.a.a(new i.a.b.s(current));
            }
            // The EVENT_DISCONNECT broadcast is sent even when no socket was ever created.
            AppLoggingKt.log("SocketHelper", "EVENT_DISCONNECT");
            AppUtilsKt.sendLocalBroadcast(context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"));
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
    }

    public final g.c.d.k_2 getGson() {
        return (g.c.d.k_2) gson$delegate.getValue();
    }

    /**
     * Only the non-null arguments go into the payload. For example, month=5 and day=3 produce a
     * payload with just the "month" and "day" keys.
     */
    public final void getOwnWorklogs(Integer year, Integer month, Integer day) {
        Map payload = new HashMap();
        if (year != null) {
            payload.put("year", year);
        }
        if (month != null) {
            payload.put("month", month);
        }
        if (day != null) {
            payload.put("day", day);
        }
        // With all three arguments null, the event is emitted with no argument rather than with an
        // empty payload.
        if (year == null && month == null && day == null) {
            AppLoggingKt.log("SocketHelper", "payload - empty");
            i.a.b.n_2 current = socket;
            if (current != null) {
                current.a("getOwnWorklogsAndroidv3");
            }
        } else {
            AppLoggingKt.log("SocketHelper", "getOwnWorklogsAndroidv3 -> " + getGson().f(payload));
            i.a.b.n_2 current = socket;
            if (current != null) {
                current.a("getOwnWorklogsAndroidv3", getGson().f(payload));
            }
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.plus(k0.a);
    }

    /**
     * Returns false until connect has created a socket.
     */
    public final boolean isConnected() {
        i.a.b.n_2 current = socket;
        return current != null ? current.d_3 : false;
    }

    /**
     * Nothing is sent and nothing is reported when the device has no connectivity.
     */
    public final void openDoor(String doorId) {
        AppLoggingKt.log("SocketHelper", "openDoor");
        if (!ConnectivityUtil.INSTANCE.isConnected(context)) {
            return;
        }
        AppLoggingKt.log("SocketHelper", "openDoorAndroidv4 - " + doorId);
        Map payload = new HashMap();
        // The door id is sent under the "rfid" key.
        payload.put("rfid", doorId);
        AppLoggingKt.log("SocketHelper", "openDoorAndroidv4 -> " + getGson().f(payload));
        i.a.b.n_2 current = socket;
        if (current != null) {
            current.a("openDoorAndroidv4", getGson().f(payload));
        }
    }

    /**
     * Removes every handler registered for "updateColleagues", not only the most recent one.
     */
    public final void removeColleaguesListener() {
        i.a.c.a emitter = socket;
        if (emitter != null) {
            emitter.a_4.remove("updateColleagues");
        }
    }

    /**
     * Does nothing if connect has not yet created a socket. Each call registers a new wrapper
     * around the callback.
     */
    public final void setColleaguesListener(ActionListener callback) {
        i.a.c.a emitter = socket;
        if (emitter != null) {
            emitter.c("updateColleagues", new ColleaguesUpdatedListener(callback));
        }
    }
}
