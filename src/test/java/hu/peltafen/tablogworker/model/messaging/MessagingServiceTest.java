package hu.peltafen.tablogworker.model.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;


import app.socket.SocketHelper;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.model.accessibility.EmergencyService;
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** A push about a new message: Firebase hands it to the service, which shows a notification whose tap starts the app on that message. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        SocketHelper.INSTANCE.disconnect();
    }

    @Test
    public void aMessagePushShowsANotificationThatOpensTheAppWithItsId() throws Exception {
        AppRun.signIn("csilla.nagy@staff.example", "Csilla-2024!");

        // a message posted on the stand-in; the push for it as Firebase delivers it (ids travel as strings)
        String posted = Operator.post("message", "{\"title\":\"Fire drill\",\"text\":\"At 10 today.\"}");
        String messageId = new Gson().fromJson(posted, JsonObject.class).getAsJsonObject("message").get("id").getAsString();
        Bundle push = new Bundle();
        push.putString("from", "1234567890");
        push.putString("google.message_id", "0:1");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Fire drill");
        push.putString("gcm.n.body", "At 10 today.");
        push.putString("messageId", messageId);
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(Integer.parseInt(messageId));
        assertEquals("server_messages", notification.getChannelId());
        assertEquals("Fire drill", shadowOf(notification).getContentTitle().toString());

        notification.contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(messageId, tapped.getStringExtra("messageId"));
        // the splash passes the id on to the screen it routes to
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        Intent next = AppRun.nextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(messageId, next.getStringExtra("messageId"));
    }

    @Test
    public void anEmergencyPushWhileOfflineOpensTheAlarmThroughTheAccessibilityServiceAndItsEndClosesIt() throws Exception {
        // offline: no socket
        SocketHelper.INSTANCE.disconnect();
        AppRun.waitFor(() -> !SocketHelper.INSTANCE.isConnected());
        // the system connects the accessibility service once the user has turned it on
        ServiceController<EmergencyService> accessibility = Robolectric.buildService(EmergencyService.class).create();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(accessibility.get());
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();

        Bundle start = new Bundle();
        start.putString("from", "/topics/emergency_channel_1");
        start.putString("emergency", "true");
        service.onMessageReceived(new RemoteMessage(start));
        Intent opened = AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(EmergencyActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<EmergencyActivity> alarm = Robolectric.buildActivity(EmergencyActivity.class, opened).setup();

        Bundle end = new Bundle();
        end.putString("from", "/topics/emergency_channel_1");
        end.putString("emergency", "false");
        service.onMessageReceived(new RemoteMessage(end));
        AppRun.waitFor(() -> alarm.get().isFinishing());
        alarm.pause().stop().destroy();
        accessibility.destroy();
    }
}
