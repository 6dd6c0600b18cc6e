/*
 * Runs the emergency flow under Robolectric. A signed-in user reaches the dashboard from the
 * splash, and the backend is told an emergency is active. The test then checks three things: the
 * dashboard starts the alarm screen, the alarm shows over the lock screen at a set media volume,
 * and a fresh splash also routes to the alarm. The finally block posts the end of the emergency so
 * the next test starts without one, and the alarm is then expected to finish on its own.
 */
package hu.peltafen.tablogworker.view.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.WindowManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.socket.SocketHelper;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** The emergency alarm: raised on the stand-in it opens over the dashboard, ended there it closes; the splash routes to it meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {
    /**
     * Kept as fields so close() can tear the screens down; either stays null when the test fails
     * before building it.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<EmergencyActivity> alarm;

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        // SocketHelper.INSTANCE is one shared object, so its connection would otherwise outlive
        // this test and carry into the next.
        SocketHelper.INSTANCE.disconnect();
        // The alarm was started from the dashboard, so it is torn down first; each check skips a
        // screen that was never built.
        if (alarm != null) {
            alarm.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void anEmergencyOpensTheAlarmAndItsEndClosesIt() throws Exception {
        AppRun.signIn("bence.toth@staff.example", "Bence-2024!");

        // no camera permission screen comes between the dashboard and the alarm
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The granted camera permission above is what keeps this intent pointing at the dashboard
        // rather than a permission screen.
        Intent next = AppRun.dashboardFromSplash(null);
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The emergency is posted only after the shared socket reports a connection, so the post
        // is not sent before the dashboard can hear it.
        AppRun.waitFor(() -> SocketHelper.INSTANCE.isConnected());

        try {
            Operator.post("emergency", "{\"active\":true}");
            Intent opened = AppRun.nextActivity(main.get());
            assertEquals(EmergencyActivity.class.getName(), opened.getComponent().getClassName());
            alarm = Robolectric.buildActivity(EmergencyActivity.class, opened).setup();
            // Tests a single bit of the window flags: any non-zero result means the alarm may show
            // above the lock screen.
            assertTrue((alarm.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
            AudioManager audio = (AudioManager) alarm.get().getSystemService(Context.AUDIO_SERVICE);
            // The alarm screen is expected to set the media stream to exactly 5.
            assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

            // while the company is in emergency, the app's start goes to the alarm
            SplashActivity restart = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(EmergencyActivity.class.getName(), AppRun.nextActivity(restart).getComponent().getClassName());
        } finally {
            Operator.post("emergency", "{\"active\":false}");
        }
        // This wait sits outside the finally block, so it only runs when every check above passed;
        // the end of the emergency must finish the alarm by itself.
        AppRun.waitFor(() -> alarm.get().isFinishing());
    }
}
