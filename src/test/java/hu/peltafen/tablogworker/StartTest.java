/*
 * Starts the app from its launcher activity with an empty database and no stored session, and
 * checks that the splash screen moves on to the login screen. Each screen's texts go to standard
 * output and its picture to target/screenshots. NATIVE graphics mode makes those screenshots real
 * pixels.
 */
package hu.peltafen.tablogworker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import hu.peltafen.tablogworker.view.login.LoginActivity;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** The program's start: the launcher activity with the backend stand-in running. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void splashWithoutSessionGoesOnToLogin() throws Exception {
        // Clears the database, work manager, broadcast and preference singletons left by earlier
        // tests, so the splash finds no session.
        AppRun.freshDatabase();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.screenshot(splash, "splash");
        System.out.println("splash shows: " + AppRun.texts(splash));
        Intent next = AppRun.nextActivity(splash);
        System.out.println("splash goes on to: " + next.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        AppRun.screenshot(login, "login");
        System.out.println("login shows: " + AppRun.texts(login));
    }
}
