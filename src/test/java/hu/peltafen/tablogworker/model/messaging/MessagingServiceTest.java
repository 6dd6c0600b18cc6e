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
import hu.peltafen.tablogworker.model.accessibility.EmergencyService;
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity;
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** A push about a message or a meeting: Firebase hands it to the service, which shows a notification whose tap starts the app on that item. */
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

    /** A push as Firebase delivers it (ids travel as strings). */
    private static RemoteMessage push(String title, String key, String id) {
        Bundle push = new Bundle();
        push.putString("from", "1234567890");
        push.putString("google.message_id", "0:" + id);
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString(key, id);
        return new RemoteMessage(push);
    }

    /** The company's emergency topic push, raised ("true") or ended. */
    private static RemoteMessage emergency(String active) {
        Bundle push = new Bundle();
        push.putString("from", "/topics/emergency_channel_1");
        push.putString("emergency", active);
        return new RemoteMessage(push);
    }

    /** A notification's tap: the splash, which hands its data on to the dashboard; returns the screen the dashboard opens. */
    private static Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        Intent next = AppRun.dashboardFromSplash(tapped);
        // created, before its camera's permission request
        return AppRun.nextActivity(Robolectric.buildActivity(MainActivity.class, next).create().get());
    }

    @Test
    public void eachPushsNotificationOpensItsOwnMessageOrMeetingFromTheAppsStart() throws Exception {
        AppRun.signIn("csilla.nagy@staff.example", "Csilla-2024!");
        // a seeded message's push, then a seeded meeting's
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(push("Holidays", "messageId", "402"));
        service.onMessageReceived(push("Weekly planning", "inviteId", "201"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(402);
        assertEquals("server_messages", notification.getChannelId());
        assertEquals("Holidays", shadowOf(notification).getContentTitle().toString());

        // each tap opens its own item, the first's too after the second push
        Intent message = tap(notification);
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("402", message.getStringExtra("messageId"));
        Intent meeting = tap(shadowOf(manager).getNotification(201));
        assertEquals(MeetingDetailActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("201", meeting.getStringExtra("inviteId"));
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

        service.onMessageReceived(emergency("true"));
        Intent opened = AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(EmergencyActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<EmergencyActivity> alarm = Robolectric.buildActivity(EmergencyActivity.class, opened).setup();

        service.onMessageReceived(emergency("false"));
        AppRun.waitFor(() -> alarm.get().isFinishing());
        alarm.pause().stop().destroy();
        accessibility.destroy();
    }
}
