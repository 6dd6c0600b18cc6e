/*
 * Drives the profile setup screen against the backend started by Backend.start(), with a user
 * signed in before each test. The first test fills the form, picks a photo seeded into MediaStore
 * through MediaActivity, hands the picker's result back by hand, saves, and then checks the next
 * screen, the messaging topic and the backend's stored user and uploads. The second test saves
 * invalid forms three times and reads each error dialog through errorAfterSave, which must clear
 * and idle before it looks. No test reaches the dashboard from the second test.
 */
package hu.peltafen.tablogworker.view.profilesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ColleaguesLayoutBinding;
import hu.peltafen.tablogworker.AppRun;
import hu.peltafen.tablogworker.Backend;
import hu.peltafen.tablogworker.Operator;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.media.MediaActivity;

/** First profile setup of a user whose profile is not complete, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSetupActivityTest {
    private static final String EMAIL = "new.starter@staff.example";
    /**
     * Also typed into both password fields of the first test's form, so the saved password is the
     * one used to sign in.
     */
    private static final String PASSWORD = "Welcome-2024!";

    /**
     * Kept from sign-in only for the company id that names the messaging topic checked after
     * saving.
     */
    private UserResponse session;

    /**
     * Runs once for the class, while the sign-in below runs before every test, so each test starts
     * with a fresh stored session.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void storedSession() throws Exception {
        session = AppRun.signIn(EMAIL, PASSWORD);
    }

    @Test
    public void savingTheFormWithAGalleryPictureLandsOnTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants these to the application directly, so no permission dialog is shown
        // for the gallery read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri photo = seedGalleryImage(app);

        // Picasso takes its context from its provider, which the system starts with the app.
        Robolectric.setupContentProvider(PicassoProvider.class, "hu.peltafen.tablogworker.com.squareup.picasso");
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        ColleaguesLayoutBinding form = activity.getBinding();
        // The stored user fills the form first.
        AppRun.waitFor(() -> form.lastNameInput.getText().length() > 0);
        form.firstNameInput.setText("Nora Anna");
        form.lastNameInput.setText("Uj");
        form.phoneNumberCatcher.setText("+36301234567");
        form.emailLabel.setText("Trainee");
        form.passInput.setText(PASSWORD);
        form.passAgainInput.setText(PASSWORD);
        form.backButton.setText("ABC-123");

        // The picture: profile image → media picker → gallery → first photo.
        form.avatarContainer.performClick();
        // Pops the intent the avatar tap started; a tap that started nothing gives null and fails
        // on getComponent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), pick.getComponent().getClassName());
        // Built with the picker's own intent, so MediaActivity sees the same extras the profile
        // screen sent.
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, pick).setup().get();
        // The gallery fills its list asynchronously, so this waits until a first row exists and
        // returns it.
        View firstPhoto = AppRun.waitFor(() -> media.galleryFragment.binding.recyclerView.getChildAt(0));
        firstPhoto.performClick();
        assertTrue(media.isFinishing());
        assertEquals(photo, shadowOf(media).getResultIntent().getData());
        // Robolectric does not pass results between activities, so the result is delivered with
        // the original intent, which lets the screen match its request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(media).getResultIntent());
        assertNotNull(activity.getViewModel().imageFile);

        form.titleContainer.performClick();
        // Tapping titleContainer saves the form; the screen started afterwards must be the
        // dashboard.
        Intent next = AppRun.nextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The topic name ends in the company id, so id 7 would give emergency_channel_7.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("emergency_channel_" + session.getUser().getCompany().getId()));

        // The backend's record must now hold the form's values and a complete profile flag.
        JsonObject user = Operator.user(EMAIL);
        assertEquals("Nora Anna", user.get("firstName").getAsString());
        assertEquals("Uj", user.get("lastName").getAsString());
        assertEquals("Trainee", user.get("position").getAsString());
        assertTrue(user.get("completeProfile").getAsBoolean());
        String filename = user.get("filename").getAsString();
        // The stored filename must be one of the uploads the backend kept, which ties the picked
        // photo to the saved user.
        assertTrue(storedUploads().contains(filename));
    }

    @Test
    public void theFormRulesShowTheirErrors() throws Exception {
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        ColleaguesLayoutBinding form = activity.getBinding();
        AppRun.waitFor(() -> form.lastNameInput.getText().length() > 0);

        // An empty first name with a last name set must give error_10004 and paint its container
        // with the red stroke.
        form.firstNameInput.setText("");
        form.lastNameInput.setText("Uj");
        assertTrue(errorAfterSave(activity).contains(activity.getString(R.string.error_10004)));
        // getCreatedFromResId gives the drawable resource the background was loaded from, which
        // shows the red stroke was applied.
        assertEquals(R.drawable.app_reg_stroke_red, shadowOf(form.firstNameContainer.getBackground()).getCreatedFromResId());

        form.firstNameInput.setText("Nora");
        form.passInput.setText("weakpass");
        form.passAgainInput.setText("weakpass");
        // The same text in both fields still fails with error_10021, so this rule is separate from
        // the match check below.
        assertTrue(errorAfterSave(activity).contains(activity.getString(R.string.error_10021)));

        form.passInput.setText("Strong-2024");
        form.passAgainInput.setText("Strong-2025");
        // Differing passwords give error_10007 and mark the second password's container.
        assertTrue(errorAfterSave(activity).contains(activity.getString(R.string.error_10007)));
        assertEquals(R.drawable.app_reg_stroke_red, shadowOf(form.passAgainContainer.getBackground()).getCreatedFromResId());
        // After three refused saves no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The texts of the dialog that saving shows. */
    private static List<String> errorAfterSave(ProfileSetupActivity activity) {
        // Clears the remembered dialog, so a dialog from an earlier save can't be read as this
        // one.
        ShadowDialog.reset();
        activity.getBinding().titleContainer.performClick();
        // Runs the work the save posted to the main thread, which is where the dialog is shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = AppRun.texts(dialog.getWindow().getDecorView());
        // Dismissed so the next save in the same test opens its own dialog.
        dialog.dismiss();
        return texts;
    }

    /** One JPEG in the device's gallery (MediaStore images). */
    private static Uri seedGalleryImage(Application app) {
        // A 64 by 48 solid-colour bitmap compressed at JPEG quality 90 gives a small valid image
        // to list and upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "seed.jpg");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // MediaStore keeps DATE_ADDED in seconds since the epoch.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, 1700000000L);
        values.put(MediaStore.Images.ImageColumns.WIDTH, 64);
        values.put(MediaStore.Images.ImageColumns.HEIGHT, 48);
        // Robolectric's resolver stores the row and returns its URI, which the test later expects
        // back as the picker's result.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The row holds no bytes, so this supplies them; each open gets a new stream starting at
        // the first byte.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }

    private static List<String> storedUploads() {
        List<String> uploads = new ArrayList<>();
        // Reads the backend's list of stored upload names as strings.
        for (JsonElement name : Operator.state().getAsJsonArray("uploads")) {
            uploads.add(name.getAsString());
        }
        return uploads;
    }
}
