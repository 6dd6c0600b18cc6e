package app.base;

import org.robolectric.RuntimeEnvironment;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.DbHandler;
import app.messages.MessageViewModel;
import app.socket.SocketHelper;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.messages.MessagesActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** Session errors on a screen: the stand-in ends the session, the next call fails with code 20, the dialog logs out to the start. */
@RunWith(RobolectricTestRunner.class)
public class SocketEventActivityTest {
    private ActivityController<MainActivity> main;
    private ActivityController<MessagesActivity> messagesScreen;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        SocketHelper.INSTANCE.disconnect();
        if (messagesScreen != null) {
            messagesScreen.pause().stop().destroy();
            main.destroy();
        } else if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Ferenc's dashboard as the splash opens it, its messages loaded; then the stand-in ends his session. */
    private MessageViewModel dashboardWithAnExpiredSession() throws Exception {
        AppRun.signIn("ferenc.horvath@staff.example", "Ferenc-2024!");
        // the dashboard asks for the camera (QR scanning): granted, so no permission screen comes between
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Intent next = AppRun.dashboardFromSplash(null);
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MessageViewModel messages = new ViewModelProvider(main.get().getSessionStore()).get(MessageViewModel.class);
        AppRun.waitFor(() -> !messages.getLoading());

        Operator.post("expire-session", "{\"email\":\"ferenc.horvath@staff.example\"}");
        return messages;
    }

    /** Once the load has failed, the dialog left showing is the expired-session one, and its button logs out to the login. */
    private static void answerLogsOutToTheLogin(SocketEventActivity screen, MessageViewModel load) throws Exception {
        AppRun.waitFor(() -> !load.getLoading());
        Dialog dialog = AppRun.waitFor(() -> screen.getErrorDialog() != null && screen.getErrorDialog().isShowing() ? screen.getErrorDialog() : null);
        assertEquals(screen.getString(R.string.error_1103), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.back_action).performClick();

        Intent start = AppRun.nextActivity(screen);
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        assertFalse(DbHandler.Companion.getInstance().getUser() instanceof User);
        SplashActivity restart = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        assertEquals("hu.peltafen.tablogworker.view.login.LoginActivity", AppRun.nextActivity(restart).getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionFoundOnTheDashboardLogsOutToTheLogin() throws Exception {
        // the dashboard reloads its messages: the call fails with code 20
        MessageViewModel messages = dashboardWithAnExpiredSession();
        messages.load(1);
        answerLogsOutToTheLogin(main.get(), messages);
    }

    @Test
    public void anExpiredSessionFoundOnTheMessagesScreenLogsOutToTheLogin() throws Exception {
        dashboardWithAnExpiredSession();
        // the messages tile opens the screen, whose first page fails with code 20
        main.get().findViewById(R.id.messages_action).performClick();
        Intent open = AppRun.nextActivity(main.get());
        main.pause().stop();
        messagesScreen = Robolectric.buildActivity(MessagesActivity.class, open).setup();
        answerLogsOutToTheLogin(messagesScreen.get(), messagesScreen.get().getViewModel());
    }
}
