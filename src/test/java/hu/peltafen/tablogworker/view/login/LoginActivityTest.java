/*
 * Drives the login screen through its own widgets against the backend that Backend.start launches
 * once for the class, with AppRun.freshDatabase run before every test. The submit helper fills
 * both inputs and clicks the login action. nextError then polls until a showing error dialog
 * differs from the one passed in, so each assertion reads the dialog raised by that particular
 * submit. The tests cover the form's three input rules and how they colour the fields, a rejected
 * password, and the screen a successful login starts for a complete profile and for an incomplete
 * one.
 */
package hu.peltafen.tablogworker.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.databinding.LoginBinding;
import app.pelsaza.SessionPrefs;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;

/** Login from its screen against the backend stand-in: the form's rules, a wrong password, a complete and a new user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Runs once before any test of the class, so all four tests use the same backend; only the
     * local database is reset per test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void freshDatabase() throws Exception {
        // Runs before each test, so every login starts from AppRun.freshDatabase rather than from
        // what an earlier test left locally.
        AppRun.freshDatabase();
    }

    /**
     * Sets the text on the binding's inputs and only then clicks, so the activity validates
     * exactly these strings; no trimming happens here, and the trimmed email checked in the first
     * test comes from the screen itself.
     */
    private static void submit(LoginActivity login, String email, String password) {
        login.getBinding().loginEmailInput.setText(email);
        login.getBinding().loginPassInput.setText(password);
        login.findViewById(R.id.login_action).performClick();
    }

    /** The message of the error dialog shown after the given one. */
    private static String nextError(LoginActivity login, Dialog before) throws Exception {
        // The identity check against before skips the previous submit's dialog, which
        // getErrorDialog may still return; without it waitFor could return at once with the old
        // message. Passing null accepts the first error dialog that is showing.
        Dialog dialog = AppRun.waitFor(() -> login.getErrorDialog() != before && login.getErrorDialog().isShowing() ? login.getErrorDialog() : null);
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void theFormsRulesDyeTheFieldAndTypingRestoresIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding form = login.getBinding();
        // Both colours are resolved from the resources the screen uses, so the assertions compare
        // packed colour ints, not resource ids.
        int red = ContextCompat.getColor(login, R.color.colorText6);
        int normal = ContextCompat.getColor(login, R.color.colorText2);

        // Both fields empty: the first rule fires and the email field takes the error colour.
        submit(login, "", "");
        assertEquals(login.getString(R.string.error_10001), nextError(login, null));
        assertEquals(red, form.loginEmailInput.getCurrentTextColor());

        Dialog shown = login.getErrorDialog();
        // An email with no domain part passes the emptiness check but fails the second rule, and
        // the email field stays dyed.
        submit(login, "anna.kovacs", "x");
        assertEquals(login.getString(R.string.error_10002), nextError(login, shown));
        assertEquals(red, form.loginEmailInput.getCurrentTextColor());

        shown = login.getErrorDialog();
        // A padded but valid email with an empty password: the input is trimmed in place, the
        // email colour returns to normal and the password field is dyed under the third rule.
        submit(login, " anna.kovacs@staff.example ", "");
        assertEquals(login.getString(R.string.error_10003), nextError(login, shown));
        assertEquals("anna.kovacs@staff.example", form.loginEmailInput.getText().toString());
        assertEquals(normal, form.loginEmailInput.getCurrentTextColor());
        assertEquals(red, form.loginPassInput.getCurrentTextColor());

        // A single typed character restores the normal colour without another submit.
        form.loginPassInput.setText("a");
        assertEquals(normal, form.loginPassInput.getCurrentTextColor());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This password passes the form's checks, so the error shown is the server's (error_1002,
        // not one of the form's 1000x codes), and the progress overlay must be removed afterwards.
        submit(login, "anna.kovacs@staff.example", "Anna-2023!");
        assertEquals(login.getString(R.string.error_1002), nextError(login, null));
        assertTrue(login.findViewById(R.id.progress_overlay) == null);
    }

    @Test
    public void aCompleteUserReachesTheDashboardAndRegistersTheDevice() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "anna.kovacs@staff.example", "Anna-2024!");
        Intent next = AppRun.nextActivity(login);
        assertEquals("hu.peltafen.tablogworker.view.main.MainActivity", next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Besides opening the dashboard and finishing itself, the login subscribes to a topic,
        // stores a login time above zero and saves two images under the app's files directory.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("emergency_channel_1"));
        assertTrue(SessionPrefs.INSTANCE.getLoginTime() > 0);
        assertTrue(new File(login.getFilesDir(), "anna-101.png").exists());
        assertTrue(new File(login.getFilesDir(), "company-logo.png").exists());

        // Device registration completes after the navigation, so the test polls the backend's user
        // record until its devices JSON contains the token in quotes.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        AppRun.waitFor(() -> Operator.user("anna.kovacs@staff.example").get("devices").toString().contains("\"" + token + "\""));
    }

    @Test
    public void aNewUserGoesOnToProfileSetup() throws Exception {
        // Seeds a user with completeProfile false before the screen opens, and logging in as that
        // user must then start profile setup instead of the dashboard.
        Operator.post("user", "{\"email\":\"new.starter@staff.example\",\"completeProfile\":false}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "new.starter@staff.example", "Welcome-2024!");
        Intent next = AppRun.nextActivity(login);
        assertEquals("hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity", next.getComponent().getClassName());
    }
}
