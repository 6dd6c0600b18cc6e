/*
 * Tests the forgotten-password path from the login screen. The forgotten-password link must start
 * this screen, whose form shows with the done panel hidden. An address typed with surrounding
 * spaces is requested, after which only the done panel is visible and the backend state holds the
 * address without the spaces. The done button then finishes the screen.
 */
package hu.peltafen.tablogworker.view.forgottenpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityForgottenPassBinding;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.login.LoginActivity;

/** Forgotten password from the login screen: the request reaches the stand-in, the success panel shows, done goes back. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPassActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aRequestedPasswordIsSentAndDoneGoesBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotten_pass_action).performClick();
        Intent next = AppRun.nextActivity(login);
        assertEquals(ForgottenPassActivity.class.getName(), next.getComponent().getClassName());

        ForgottenPassActivity screen = Robolectric.buildActivity(ForgottenPassActivity.class, next).setup().get();
        // The screen exposes its binding through a field, cast here to the generated type so the
        // test can reach its three layouts.
        ActivityForgottenPassBinding form = (ActivityForgottenPassBinding) screen.binding;
        AppRun.waitFor(() -> form.formLayout.getVisibility() == View.VISIBLE && form.doneLayout.getVisibility() == View.GONE);

        // The spaces around the address are deliberate: the check on the backend state below
        // expects the exact address with none, so the screen has to trim the input before sending
        // it.
        form.passwordInput.setText(" csilla.nagy@staff.example ");
        screen.findViewById(R.id.request_new_pass_action).performClick();
        AppRun.waitFor(() -> form.doneLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.formLayout.getVisibility());
        assertEquals(View.GONE, form.progressLayout.getVisibility());
        // Operator.state() is searched as JSON text, so the key and value must match exactly,
        // quotes included.
        assertTrue(Operator.state().toString().contains("\"email\":\"csilla.nagy@staff.example\""));

        screen.findViewById(R.id.done_action).performClick();
        // Checked straight after the click, with no wait: done is expected to finish the screen at
        // once.
        assertTrue(screen.isFinishing());
    }
}
