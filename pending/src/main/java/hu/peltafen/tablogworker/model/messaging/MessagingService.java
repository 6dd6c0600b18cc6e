package hu.peltafen.tablogworker.model.messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.Keep;

import app.core.shared.model.companytheme.MessageReader;
import app.network.dao.DaoResolver;
import app.network.dao.NoOpCallback;
import app.db.DbHandler;
import app.socket.SocketHelper;
import app.tls.ApiServiceFactory;

import com.google.firebase.messaging.FirebaseMessagingService;

import f.h.b.n_2;

import g.c.c.w.r0;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import k.m.g_2;
import k.r.b.h_2;

import m.k0;

import o.d;

/**
 * Class to handle Firebase messaging
 */
@Keep
public final class MessagingService extends FirebaseMessagingService {

    /**
     * Called when a message is received
     *
     * @param message the message
     */
    public void onMessageReceived(r0 message) {
        h_2.e(message, "message");
        // Any message with the emergency key sends a broadcast. It sends START only for the value
        // "true" while the socket is disconnected; any other value, or a connected socket, sends
        // END.
        if (message.l().containsKey("emergency")) {
            if (h_2.a(message.l().get("emergency"), "true") && !SocketHelper.INSTANCE.isConnected()) {
                AppUtilsKt.sendLocalBroadcast(TabLogWorkerApp.getInstance(), new Intent("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START"));
            } else {
                AppUtilsKt.sendLocalBroadcast(TabLogWorkerApp.getInstance(), new Intent("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END"));
            }
        }

        // Only messages where w0() is non-null produce a notification. Other messages stop after
        // the emergency check.
        if (message.w0() != null) {

            r0.b payload = message.w0();
            h_2.c(payload);
            String title = payload.a;
            // A missing title or body becomes an empty string rather than null.
            if (title == null) {
                title = "";
            }

            r0.b payload2 = message.w0();
            h_2.c(payload2);
            String body = payload2.b;
            if (body == null) {
                body = "";
            }

            PendingIntent pendingIntent;

            Map<String, String> data = message.l();
            // Without data, no intent is built and the PendingIntent stays null.
            if (data == null || data.isEmpty()) {
                pendingIntent = null;
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(268468224);

                // add data if present
                for (Map.Entry<String, String> set : message.l().entrySet()) {
                    intent.putExtra(set.getKey(), set.getValue());
                }
                pendingIntent = PendingIntent.getActivity(this, 0, intent, 67108864 | 134217728);
            }

            String group = "";

            Map<String, String> data2 = message.l();
            if (!(data2 == null || data2.isEmpty())) {
                group = g_2.j(message.l().keySet());
            }

            // icon, title, text, intent
            n_2 builder = new n_2(TabLogWorkerApp.getInstance(), "server_messages");
            builder.e(2, false);
            builder.e(Notification.FLAG_AUTO_CANCEL, true);
            // parseColor throws IllegalArgumentException on a malformed value, so the first stored
            // company color must be a valid color string.
            builder.r = android.graphics.Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
            builder.v.icon = R.drawable.ic_tablog_logo_white;
            builder.d(title);
            builder.c(body);
            builder.k = 0;
            builder.s = 0;
            builder.p = "service";
            builder.g = pendingIntent;

            builder.n = group;
            Notification notification = builder.a();
            h_2.d(notification, "notificationBuilder\n    \u2026\n                .build()");

            // The id is the group parsed as a decimal int, so "42" gives 42. An empty or
            // non-numeric group falls back to the current time cut to 32 bits, which can be
            // negative.
            int id;
            try {
                h_2.d(group, "group");
                id = Integer.parseInt(group);
            } catch (Exception e) {
                id = (int) System.currentTimeMillis();
            }

            MessageReader.Companion.showNotification(id, notification);
        }
    }

    /**
     * Called when a new token is received
     *
     * @param token the new token
     */
    public void onNewToken(String token) {
        // Sends the new token only when a User is stored. It goes with the device language, for
        // example "hu", behind a Bearer authorization value.
        h_2.e(token, "token");
        AppLoggingKt.log("MessagingService", "New device token received");
        Object object = DbHandler.Companion.getInstance().getUser();

        if (object instanceof User) {
            String authToken = h_2.j("Bearer ", new DbHandler().getToken());

            Map<String, String> body = new HashMap<>();
            body.put("deviceToken", token);

            String language = Locale.getDefault().getLanguage();
            h_2.d(language, "getDefault().language");
            body.put("language", language);

            d<k0> call = ApiServiceFactory.createApiService().updateDeviceToken(authToken, body);
            DaoResolver.companySitesCall = call;
            // A null call is skipped. Otherwise the result goes to NoOpCallback.
            if (call != null) {
                call.S(new NoOpCallback());
            }
        }
    }
}
