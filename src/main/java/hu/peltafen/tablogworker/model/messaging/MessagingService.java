/*
 * Handles Firebase push traffic. An incoming message first turns any emergency flag into a local
 * start or end broadcast, then, if it has a notification part, becomes a notification whose id and
 * group come from the first data value and whose tap opens SplashActivity with the data as extras.
 * A new device token is sent to the server with the device language, only while a user is stored.
 */
package hu.peltafen.tablogworker.model.messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.Keep;

import app.data.alert.MessageReader;
import app.network.dao.DaoResolver;
import app.network.dao.NoOpCallback;
import app.db.DbHandler;
import app.socket.SocketHelper;
import app.tls.ApiServiceFactory;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.TabLogWorkerApp;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;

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
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Start is broadcast only for the exact string true while the socket is down; any other
        // value, or true while connected, broadcasts end.
        if (message.getData().containsKey("emergency")) {
            if (Intrinsics.areEqual(message.getData().get("emergency"), "true") && !SocketHelper.INSTANCE.isConnected()) {
                AppUtilsKt.sendLocalBroadcast(TabLogWorkerApp.getInstance(), new Intent("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START"));
            } else {
                AppUtilsKt.sendLocalBroadcast(TabLogWorkerApp.getInstance(), new Intent("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END"));
            }
        }

        // Only messages where getNotification() is non-null produce a notification. Other messages stop after
        // the emergency check.
        if (message.getNotification() != null) {

            RemoteMessage.Notification payload = message.getNotification();
            Intrinsics.checkNotNull(payload);
            // A missing title or body becomes an empty string.
            String title = payload.getTitle();
            if (title == null) {
                title = "";
            }

            RemoteMessage.Notification payload2 = message.getNotification();
            Intrinsics.checkNotNull(payload2);
            String body = payload2.getBody();
            if (body == null) {
                body = "";
            }

            String group = "";

            Map<String, String> data2 = message.getData();
            if (!(data2 == null || data2.isEmpty())) {
                // Group is the first value in the data map's iteration order, not the value under
                // a fixed key; it stays empty when there is no data.
                group = CollectionsKt.first(message.getData().values());
            }

            int id;
            try {
                Intrinsics.checkNotNullExpressionValue(group, "group");
                // For example a group of 42 gives id 42; a non-numeric or empty group, or a null
                // one failing the check, makes id the current time in milliseconds cut to an int.
                id = Integer.parseInt(group);
            } catch (Exception e) {
                id = (int) System.currentTimeMillis();
            }

            PendingIntent pendingIntent;

            Map<String, String> data = message.getData();
            // Without data no content intent is built and the builder gets null.
            if (data == null || data.isEmpty()) {
                pendingIntent = null;
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(268468224);

                // add data if present
                for (Map.Entry<String, String> set : message.getData().entrySet()) {
                    // Every data entry becomes a string extra, so SplashActivity receives the
                    // whole payload.
                    intent.putExtra(set.getKey(), set.getValue());
                }
                // Its own request code (the notification's id), so a later push doesn't replace this one's data.
                pendingIntent = PendingIntent.getActivity(this, id, intent, 67108864 | 134217728);
            }

            // icon, title, text, intent
            NotificationCompat.Builder builder = new NotificationCompat.Builder(TabLogWorkerApp.getInstance(), "server_messages");
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            // Uses the first stored company colour; parseColor throws on a string it cannot read,
            // and then no notification is shown.
            builder.setColor(android.graphics.Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]));
            builder.setSmallIcon(R.drawable.ic_tablog_logo_white);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setPriority(0);
            builder.setVisibility(0);
            builder.setCategory("service");
            builder.setContentIntent(pendingIntent);

            // Messages whose first data value matches share a group; those without data all use
            // the empty group.
            builder.setGroup(group);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder\n    \u2026\n                .build()");

            MessageReader.Companion.showNotification(id, notification);
        }
    }

    /**
     * Called when a new token is received
     *
     * @param token the new token
     */
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        AppLoggingKt.log("MessagingService", "New device token received");
        Object object = DbHandler.Companion.getInstance().getUser();

        if (object instanceof User) {
            // The stored token is read through a new DbHandler and prefixed with Bearer before
            // being passed as updateDeviceToken's first argument.
            String authToken = Intrinsics.stringPlus("Bearer ", new DbHandler().getToken());

            Map<String, String> body = new HashMap<>();
            body.put("deviceToken", token);

            // The default locale's language code, for example en, is sent with the token.
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
            body.put("language", language);

            Call<ResponseBody> call = ApiServiceFactory.createApiService().updateDeviceToken(authToken, body);
            // The call is also stored in DaoResolver.companySitesCall, replacing whatever call
            // that shared field held.
            DaoResolver.companySitesCall = call;
            if (call != null) {
                // Enqueued asynchronously; its result goes to NoOpCallback.
                call.enqueue(new NoOpCallback());
            }
        }
    }
}
