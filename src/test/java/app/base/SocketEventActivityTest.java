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
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** Session errors on a screen: the stand-in ends the session, the next call fails with code 20, the dialog logs out to the start. */
@RunWith(RobolectricTestRunner.class)
public class SocketEventActivityTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        SocketHelper.INSTANCE.disconnect();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void anExpiredSessionLogsOutToTheLogin() throws Exception {
        AppRun.signIn("ferenc.horvath@staff.example", "Ferenc-2024!");
        // the dashboard asks for the camera (QR scanning): granted, so no permission screen comes between
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.nextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MessageViewModel messages = new ViewModelProvider(main.get().getSessionStore()).get(MessageViewModel.class);
        AppRun.waitFor(() -> !messages.getLoading());

        Operator.post("expire-session", "{\"email\":\"ferenc.horvath@staff.example\"}");
        // the dashboard reloads its messages: the call fails with code 20
        messages.load(1);

        Dialog dialog = AppRun.waitFor(() -> main.get().getErrorDialog() != null && main.get().getErrorDialog().isShowing() ? main.get().getErrorDialog() : null);
        assertEquals(main.get().getString(R.string.error_1103), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.back_action).performClick();

        Intent start = AppRun.nextActivity(main.get());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.get().isFinishing());
        assertFalse(DbHandler.Companion.getInstance().getUser() instanceof User);
        SplashActivity restart = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        assertEquals("hu.peltafen.tablogworker.view.login.LoginActivity", AppRun.nextActivity(restart).getComponent().getClassName());
    }
}
