/*
 * Keeps one app-wide Socket.IO connection to the backend and offers the requests the app sends
 * over it. connect() tears down any earlier socket and builds an OkHttp client that checks TLS
 * against the platform trust store. It then opens a websocket-only socket with a token query
 * parameter and binds one singleton listener per server event. The socket lives in a static field
 * that every method reads, so the emit helpers do nothing until connect() has created it. Failures
 * and lifecycle changes reach the rest of the app as local broadcasts, not return values.
 */
package app.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.work.WorkManager;

import app.errors.ErrorMapper;
import app.emergency.tasks.events.ActionListener;
import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.model.network.ConnectivityUtil;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@SuppressLint("StaticFieldLeak")
public final class SocketHelper implements CoroutineScope {
    /**
     * Holds the current socket, which each real connect() replaces. It is null until the first
     * connect, so every caller checks it before use.
     */
    public static Socket socket;
    public static final SocketHelper INSTANCE = new SocketHelper();
    /**
     * Parent job for coroutines launched in this scope. It is created with no parent, so no other
     * job's cancellation reaches it.
     */
    public static final CompletableJob scope = JobKt.Job((Job) null);
    public static final Lazy workManagerLazy = LazyKt.lazy(WorkManagerHolder.INSTANCE);
    /**
     * Application context captured at class load. It supplies the main looper and is used for
     * every local broadcast.
     */
    public static Context context = TabLogWorkerApp.getInstance();
    public static final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerHolder.INSTANCE);
    public static final Lazy gson$delegate = LazyKt.lazy(GsonHolder.INSTANCE);

    /**
     * Lazily builds the single Gson instance used for all outgoing payloads.
     */
    public static final class GsonHolder extends Lambda<Object> implements Function0<Object> {
        public static final GsonHolder INSTANCE = new GsonHolder();

        public GsonHolder() {
            super(0);
        }

        @Override
        public Object invoke() {
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            return builder.create();
        }
    }

    public static final class MainHandlerHolder extends Lambda<Handler> implements Function0<Handler> {
        public static final MainHandlerHolder INSTANCE = new MainHandlerHolder();

        public MainHandlerHolder() {
            super(0);
        }

        @Override
        public Handler invoke() {
            // Bound to the main looper, so work posted to this handler runs on the UI thread.
            return new Handler(SocketHelper.context.getMainLooper());
        }
    }

    public static final class WorkManagerHolder extends Lambda<WorkManager> implements Function0<WorkManager> {
        public static final WorkManagerHolder INSTANCE = new WorkManagerHolder();

        public WorkManagerHolder() {
            super(0);
        }

        @Override
        public WorkManager invoke() {
            WorkManager workManager = WorkManager.getInstance(TabLogWorkerApp.getInstance());
            return workManager;
        }
    }

    /**
     * Returns at once while the current socket is connected. Repeated calls therefore leave its
     * listeners and token untouched, even when a different code is passed.
     */
    public final void connect(String code) {
        try {
            if (isConnected()) {
                return;
            }
            // The old socket's event listeners and its reconnect-attempt listener are removed
            // before it disconnects, so none of its handlers run for the replaced connection.
            Socket previous = socket;
            if (previous != null) {
                previous.off();
                previous.io().off(Manager.EVENT_RECONNECT_ATTEMPT);
                previous.disconnect();
            }
            SocketHostnameVerifier hostnameVerifier = SocketHostnameVerifier.INSTANCE;
            // Server certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null, trustManagers, null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(hostnameVerifier);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // OkHttp needs the X509 trust manager alongside the factory, so the default factory's
            // first trust manager is cast and passed as that one.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            OkHttpClient client = builder.build();

            // Reconnection is automatic with a 5000 ms delay, only the websocket transport is
            // used, and the code travels as the token query parameter.
            IO.Options options = new IO.Options();
            options.hostname = "https://app-api.example";
            options.path = "/api/socket.io";
            options.query = "token=" + code;
            options.reconnection = true;
            options.reconnectionDelay = 5000;
            options.transports = new String[]{"websocket"};
            // The same OkHttp client serves both the websocket and any HTTP calls, so both use the
            // TLS setup above.
            options.webSocketFactory = client;
            options.callFactory = client;

            Socket newSocket = IO.socket("https://app-api.example", options);
            // The new socket is stored in the static field before any listener is bound, which is
            // why the bindings below read socket instead of newSocket.
            socket = newSocket;
            newSocket.on("connect", ConnectListener.INSTANCE);
            newSocket.on("connecting", ConnectingListener.INSTANCE);
            // Each automatic reconnect attempt is announced to the app as a local "reconnecting"
            // broadcast.
            newSocket.io().on(Manager.EVENT_RECONNECT_ATTEMPT, args -> AppUtilsKt.sendLocalBroadcast(context, new Intent("reconnecting")));
            newSocket.on("connect_timeout", ConnectTimeoutListener.INSTANCE);
            newSocket.on("disconnect", DisconnectListener.INSTANCE);
            newSocket.on("connect_error", ConnectErrorListener.INSTANCE);
            // Each server event is bound to a shared singleton listener, and the same instances
            // are reused on every socket that connect() creates.
            Emitter emitter = socket;
            if (emitter != null) {
                emitter.on("socketError", SocketErrorHandler.INSTANCE);
            }
            Emitter emitter2 = socket;
            if (emitter2 != null) {
                emitter2.on("emergencyActivateClient", EmergencyStartListener.INSTANCE);
            }
            Emitter emitter3 = socket;
            if (emitter3 != null) {
                emitter3.on("emergencyDeactivateClient", EmergencyEndListener.INSTANCE);
            }
            Emitter emitter4 = socket;
            if (emitter4 != null) {
                emitter4.on("checkInWorkerSuccess", CheckInSuccessListener.INSTANCE);
            }
            Emitter emitter5 = socket;
            if (emitter5 != null) {
                emitter5.on("checkOutWorkerSuccess", CheckOutSuccessListener.INSTANCE);
            }
            Emitter emitter6 = socket;
            if (emitter6 != null) {
                emitter6.on("updateCompany", CompanyUpdateListener.INSTANCE);
            }
            Emitter emitter7 = socket;
            if (emitter7 != null) {
                emitter7.on("updateUsers", UsersUpdateListener.INSTANCE);
            }
            Emitter emitter8 = socket;
            if (emitter8 != null) {
                emitter8.on("updateMeetings", MeetingsUpdateListener.INSTANCE);
            }
            Emitter emitter9 = socket;
            if (emitter9 != null) {
                emitter9.on("updateMessages", MessagesUpdateListener.INSTANCE);
            }
            Emitter emitter10 = socket;
            if (emitter10 != null) {
                emitter10.on("openDoorSuccess", OpenDoorListener.INSTANCE);
            }
            Emitter emitter11 = socket;
            if (emitter11 != null) {
                emitter11.on("breakStarted", BreakStartedListener.INSTANCE);
            }
            Emitter emitter12 = socket;
            if (emitter12 != null) {
                emitter12.on("breakEnded", BreakEndedListener.INSTANCE);
            }
            Emitter emitter13 = socket;
            if (emitter13 != null) {
                emitter13.on("workerOwnStatuses", WorkerStatusesListener.INSTANCE);
            }
            Emitter emitter14 = socket;
            if (emitter14 != null) {
                emitter14.on("worklogModified", WorkLogModifiedListener.INSTANCE);
            }
            Emitter emitter15 = socket;
            if (emitter15 != null) {
                emitter15.on("worklogCreated", WorkLogCreatedListener.INSTANCE);
            }
            Emitter emitter16 = socket;
            if (emitter16 != null) {
                emitter16.on("worklogDeleted", WorkLogDeletedListener.INSTANCE);
            }
            // The connecting handler is invoked directly, once, before connect() starts the
            // connection.
            ConnectingListener.INSTANCE.call();
            socket.connect();
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
            AppUtilsKt.sendLocalBroadcast(context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorMapper.INSTANCE.mapToError(ErrorEnum.NETWORK_ERROR, e)));
        }
    }

    /**
     * Listeners are removed before the socket disconnects, so the app learns of this disconnect
     * from the EVENT_DISCONNECT broadcast. That broadcast is sent even when no socket exists. The
     * socket stays in the field, and the next connect() tears it down again.
     */
    public final void disconnect() {
        try {
            Emitter emitter = socket;
            if (emitter != null) {
                emitter.off();
            }
            Socket current = socket;
            if (current != null) {
                current.disconnect();
            }
            AppLoggingKt.log("SocketHelper", "EVENT_DISCONNECT");
            AppUtilsKt.sendLocalBroadcast(context, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"));
        } catch (Exception e) {
            AppLoggingKt.log("SocketHelper", e);
        }
    }

    /**
     * Built on first use by GsonHolder and shared after that.
     */
    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    /**
     * Only the non-null parts go into the payload, which is sent as a JSON string, not an object.
     * Example: month 3 with year and day null sends {"month":3}. With all three null, the event is
     * emitted with no argument at all.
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
        if (year == null && month == null && day == null) {
            AppLoggingKt.log("SocketHelper", "payload - empty");
            Socket current = socket;
            if (current != null) {
                current.emit("getOwnWorklogsAndroidv3");
            }
        } else {
            AppLoggingKt.log("SocketHelper", "getOwnWorklogsAndroidv3 -> " + getGson().toJson(payload));
            Socket current = socket;
            if (current != null) {
                current.emit("getOwnWorklogsAndroidv3", getGson().toJson(payload));
            }
        }
    }

    /**
     * Coroutines launched in this scope run on the default dispatcher under the shared job, so
     * cancelling that job cancels all of them.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.plus(Dispatchers.getDefault());
    }

    /**
     * Returns false when connect() has never created a socket.
     */
    public final boolean isConnected() {
        Socket current = socket;
        return current != null ? current.connected() : false;
    }

    /**
     * Returns without sending or reporting anything when the device has no connectivity. Otherwise
     * the door id goes out under the key "rfid".
     */
    public final void openDoor(String doorId) {
        AppLoggingKt.log("SocketHelper", "openDoor");
        if (!ConnectivityUtil.INSTANCE.isConnected(context)) {
            return;
        }
        AppLoggingKt.log("SocketHelper", "openDoorAndroidv4 - " + doorId);
        Map payload = new HashMap();
        payload.put("rfid", doorId);
        AppLoggingKt.log("SocketHelper", "openDoorAndroidv4 -> " + getGson().toJson(payload));
        Socket current = socket;
        if (current != null) {
            current.emit("openDoorAndroidv4", getGson().toJson(payload));
        }
    }

    /**
     * Removes every updateColleagues listener on the current socket, not just the one added last.
     */
    public final void removeColleaguesListener() {
        Emitter emitter = socket;
        if (emitter != null) {
            emitter.off("updateColleagues");
        }
    }

    /**
     * Each call adds another listener, so calling twice without removeColleaguesListener makes the
     * callback fire twice. The listener is bound to the current socket only, and a socket created
     * by a later connect() does not have it.
     */
    public final void setColleaguesListener(ActionListener callback) {
        Emitter emitter = socket;
        if (emitter != null) {
            emitter.on("updateColleagues", new ColleaguesUpdatedListener(callback));
        }
    }
}
