/*
 * Exercises the profile screen against a backend started once per class: showing and saving the
 * signed-in user, the view model's validation order, and logout. The screen tests drive the views
 * through getBinding() and check the result in Operator.user(), the server's copy of the user. The
 * rules test builds ProfileViewModel with no activity and records, through its callback, every
 * Error code and every DYE action it emits for each case. The logout test registers a device token
 * first, so its removal can be seen on the server.
 */
package hu.peltafen.tablogworker.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.db.DbHandler;
import app.login.LoginFcmTokenListener;
import app.profile.ProfileViewModel;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.view.splash.SplashActivity;

/** The profile screen against the backend stand-in: showing and saving the user, the password rules, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, so the tests share one backend and its seeded users.
        Backend.start();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheUserAndSavesPhoneAndNewPassword() throws Exception {
        AppRun.signIn("eszter.varga@staff.example", "Eszter-2024!");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The form fills after a load, so the test waits until the first name appears.
        AppRun.waitFor(() -> "Eszter".equals(String.valueOf(profile.getBinding().firstNameInput.getText())));
        AppRun.screenshot(profile, "profile");
        // the toolbar shows the company's colour and leaves the form on screen below it
        Bitmap toolbar = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        profile.getBinding().toolbarBg.draw(new Canvas(toolbar));
        assertEquals(Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]), toolbar.getPixel(0, 0));
        // getGlobalVisibleRect returns true while any part of the field is on screen.
        assertTrue(profile.getBinding().firstNameInput.getGlobalVisibleRect(new Rect()));
        List<String> texts = AppRun.texts(profile);
        assertTrue(texts.toString(), texts.contains("Varga") && texts.contains("HR"));
        // The fields are read-only until the edit action is pressed.
        assertFalse(profile.getBinding().firstNameInput.isEnabled());

        profile.getBinding().editAction.performClick();
        AppRun.waitFor(() -> profile.getBinding().saveAction.isShown());
        // typed key by key at the cursor, the digits stay in the order typed
        profile.getBinding().phoneInput.setText("");
        for (char key : "+36305550000".toCharArray()) {
            profile.getBinding().phoneInput.getText().insert(profile.getBinding().phoneInput.getSelectionStart(), String.valueOf(key));
        }
        assertEquals("+36305550000", profile.getBinding().phoneInput.getText().toString().replace(" ", ""));
        // The formatted number is set in one step, and the server is expected to store exactly
        // this text.
        profile.getBinding().phoneInput.setText("+36 30 555 0000");
        profile.getBinding().newPassInput.setText("Eszter-2025!");
        profile.getBinding().newPassAgainInput.setText("Eszter-2025!");
        // A wrong old password makes the save reach the server and be refused there.
        profile.getBinding().oldPassInput.setText("not-my-password");
        profile.getBinding().saveAction.performClick();
        // the stand-in refuses the wrong old password and the screen says so
        AppRun.waitFor(() -> profile.getErrorDialog() != null && profile.getErrorDialog().isShowing());
        // The refusal maps to error_1002, shown in the dialog's message view.
        assertEquals(profile.getString(R.string.error_1002), ((TextView) profile.getErrorDialog().findViewById(R.id.message)).getText().toString());
        // The server password is unchanged after the refused save.
        assertEquals("Eszter-2024!", Operator.user("eszter.varga@staff.example").get("password").getAsString());

        profile.getBinding().oldPassInput.setText("Eszter-2024!");
        profile.getBinding().saveAction.performClick();
        // The view model leaves edit mode once the save succeeds.
        AppRun.waitFor(() -> !profile.getViewModel().getEditing());
        JsonObject saved = Operator.user("eszter.varga@staff.example");
        assertEquals("Eszter-2025!", saved.get("password").getAsString());
        assertEquals("+36 30 555 0000", saved.get("phoneNumber").getAsString());
        assertTrue(profile.getBinding().logoutAction.isShown());
    }

    @Test
    public void passwordRulesStopTheSaveAtTheFirstFault() {
        // first name, last name, new password, again -> the error code and the fields marked red
        String[][] cases = {
                {"", "", "", "Varga", "-10004"},
                {"Eszter", "", "", "", "-10005"},
                {"Eszter", "Varga", "short", "", "-10021"},
                {"Eszter", "Varga", "Strong-2025", "", "-10003"},
                {"Eszter", "Varga", "Strong-2025", "Strong-2026", "-10007"},
                {"Eszter", "Varga", "Strong-2025", "Strong-2025", "-10009"},
        };
        // The expected DYE events of each case, joined by commas in emission order: case 2 fails
        // on length ("short"), case 4 marks both new-password fields for the mismatch, and case 5
        // marks the old password because it is never set.
        String[] dyed = {"DYE_FIRST_NAME", "DYE_LAST_NAME", "DYE_NEW_PASS", "DYE_NEW_PASS_AGAIN", "DYE_NEW_PASS,DYE_NEW_PASS_AGAIN", "DYE_OLD_PASS"};
        for (int i = 0; i < cases.length; i++) {
            List<Object> events = new ArrayList<>();
            List<Long> codes = new ArrayList<>();
            // A fresh model and fresh lists for each case; Error payloads go to codes, and actions
            // whose name starts with DYE go to events.
            ProfileViewModel model = new ProfileViewModel((action, data) -> {
                if (data instanceof Error) codes.add(((Error) data).getCode());
                else if (action.toString().startsWith("DYE")) events.add(action);
            });
            model.firstName.set(cases[i][0]);
            model.lastName.set(cases[i][1]);
            model.newPassword.set(cases[i][2]);
            model.newPasswordAgain.set(cases[i][3]);
            model.submit();
            // Exactly one error code per case: the check stops at the first rule that fails.
            assertEquals("case " + i, List.of(Long.parseLong(cases[i][4])), codes);
            // Joins event names with commas; no events at all gives the empty string.
            assertEquals("case " + i, dyed[i], events.stream().map(Object::toString).reduce((a, b) -> a + "," + b).orElse(""));
        }
    }

    @Test
    public void logoutRemovesTheDeviceTokenAndReturnsToTheLogin() throws Exception {
        AppRun.signIn("ferenc.horvath@staff.example", "Ferenc-2024!");
        // the device token is registered the way login does it
        LoginFcmTokenListener.INSTANCE.onComplete(FirebaseMessaging.getInstance().getToken());
        // One device on the server before logout, so its removal can be checked.
        AppRun.waitFor(() -> Operator.user("ferenc.horvath@staff.example").getAsJsonArray("devices").size() == 1);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppRun.waitFor(() -> profile.getBinding().logoutAction.isShown());
        profile.getBinding().logoutAction.performClick();
        Intent next = AppRun.nextActivity(profile);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        JsonArray devices = Operator.user("ferenc.horvath@staff.example").getAsJsonArray("devices");
        assertEquals(0, devices.size());
        // After logout the database token read yields an Error instead of a token.
        assertTrue(DbHandler.Companion.getInstance().getToken() instanceof Error);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // With no token left, the splash screen routes to login.
        assertEquals("hu.peltafen.tablogworker.view.login.LoginActivity", AppRun.nextActivity(splash).getComponent().getClassName());
    }
}
