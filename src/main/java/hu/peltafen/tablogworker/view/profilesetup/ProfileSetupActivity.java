/*
 * Runs the profile setup screen: it binds the layout to a lazily created view model, tints views
 * with the first company colour, attaches input watchers and starts loading existing data on a
 * background coroutine. The view model reports back through onAction, which shows or hides the
 * progress overlay, marks invalid fields red, toggles password visibility and opens media or
 * calendar screens. On a successful save it subscribes to a topic and moves to the main screen. A
 * picked image comes back in onActivityResult, which decodes it, applies its EXIF orientation with
 * rotateBitmap, crops it to a centred square and keeps it as the only IMG_ JPEG, whose File the
 * view model holds.
 */
package hu.peltafen.tablogworker.view.profilesetup;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.db.DbHandler;
import app.errors.ErrorMapper;
import app.pelsaza.SessionPrefs;
import app.databinding.ColleaguesLayoutBinding;
import app.dialogs.CommonDialogFactory;
import app.profilesetup.listeners.CircleCropRunnable;
import app.profilesetup.listeners.EmptyContextMenuListener;
import app.profilesetup.listeners.FieldStyleWatcherFive;
import app.profilesetup.listeners.FieldStyleWatcherFour;
import app.profilesetup.listeners.FieldStyleWatcherOne;
import app.profilesetup.listeners.FieldStyleWatcherThree;
import app.profilesetup.listeners.FieldStyleWatcherTwo;
import app.profilesetup.listeners.ImeDoneListener;
import app.profilesetup.listeners.LoadExistingDataAction;
import app.tablog.worker.ui.profilesetup.NoActionModeCallback;
import app.profilesetup.listeners.PhoneFormatWatcher;
import app.profilesetup.listeners.ProfileSetupViewModel;
import app.profilesetup.listeners.ProfileSetupViewModel.Callback;
import app.profilesetup.listeners.ProfileSetupViewModel.Event;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity;
import hu.peltafen.tablogworker.view.draterex.DrateRexActivity;
import hu.peltafen.tablogworker.view.main.MainActivity;
import hu.peltafen.tablogworker.view.media.MediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileSetupActivity extends SocketEventActivity implements Callback {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds the view model until the first getViewModel call creates it; later calls return that
     * same instance.
     */
    public final Lazy viewModel$delegate;
    /**
     * Stays null until onCreate assigns it, so getBinding must not be called earlier.
     */
    public ColleaguesLayoutBinding binding;

    public ProfileSetupActivity() {
        super();
        new LinkedHashMap<>();
        // Creates the view model lazily on first access
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The activity is handed to the view model, which lets the view model report
                // events back through onAction.
                return new ProfileSetupViewModel(ProfileSetupActivity.this);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    public final ProfileSetupViewModel getViewModel() {
        return (ProfileSetupViewModel) viewModel$delegate.getValue();
    }

    /**
     * Receives events from the view model and from this screen's dialogs; each event is compared
     * by identity with the constants, and any unmatched event does nothing.
     */
    @Override
    public void onAction(Object action, Object payload) {
        if (action == Event.ERROR) {
            // Errors with code 20, and payloads that are not Error, show no dialog, but the
            // overlay is still hidden so the screen never stays blocked.
            if (payload instanceof Error && ((Error) payload).getCode() != 20L) {
                showErrorDialog(((Error) payload).getMessage(), null);
            }
            hideProgressOverlay();
        }
        else if (action == Event.SAVE_START) {
            showProgressOverlay();
        }
        else if (action == Event.SAVE_SUCCESS) {
            hideProgressOverlay();
            SessionPrefs prefs = SessionPrefs.instance;
            // The flag is written only when the current session is not DrateRex and the flag is
            // not already true, so an existing true value is never rewritten.
            if (!prefs.isDrateRex() && !prefs.getSharedPref().getBoolean("calendar_setup_cancelled", false)) {
                prefs.getEditPref().putBoolean("calendar_setup_cancelled", true).apply();
            }
            Long companyLogo = DbHandler.Companion.getInstance().getCompanyLogo();
            // A null logo id falls back to 0; for example id 42 gives the topic
            // "emergency_channel_42", and a missing id gives "emergency_channel_0".
            String channel = Intrinsics.stringPlus("emergency_channel_", companyLogo == null ? 0L : companyLogo.longValue());
            FirebaseMessaging.getInstance().subscribeToTopic(channel);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the setup screen from the back stack, so back from the main screen
            // cannot return here.
            finish();
        }
        else if (action == Event.DYE_FIRST_NAME) {
            // Each DYE_ branch swaps its field container to the red stroke and sets both the text
            // and hint to colorText6; the watchers added in onCreate receive normalColor and
            // hintColor.
            int color = ContextCompat.getColor(this, R.color.colorText6);
            getBinding().firstNameContainer.setBackgroundResource(R.drawable.app_reg_stroke_red);
            getBinding().firstNameInput.setTextColor(color);
            getBinding().firstNameInput.setHintTextColor(color);
        }
        else if (action == Event.DYE_LAST_NAME) {
            int color = ContextCompat.getColor(this, R.color.colorText6);
            getBinding().lastNameContainer.setBackgroundResource(R.drawable.app_reg_stroke_red);
            getBinding().lastNameInput.setTextColor(color);
            getBinding().lastNameInput.setHintTextColor(color);
        }
        else if (action == Event.DYE_PHONE_NUMBER) {
            int color = ContextCompat.getColor(this, R.color.colorText6);
            getBinding().phoneNumberContainer.setBackgroundResource(R.drawable.app_reg_stroke_red);
            getBinding().roleLabel.setTextColor(color);
            getBinding().roleLabel.setHintTextColor(color);
        }
        else if (action == Event.DYE_PASS) {
            int color = ContextCompat.getColor(this, R.color.colorText6);
            getBinding().passContainer.setBackgroundResource(R.drawable.app_reg_stroke_red);
            getBinding().passInput.setTextColor(color);
            getBinding().passInput.setHintTextColor(color);
        }
        else if (action == Event.DYE_PASS_AGAIN) {
            int color = ContextCompat.getColor(this, R.color.colorText6);
            getBinding().passAgainContainer.setBackgroundResource(R.drawable.app_reg_stroke_red);
            getBinding().passAgainInput.setTextColor(color);
            getBinding().passAgainInput.setHintTextColor(color);
        }
        else if (action == Event.SET_PROFILE_IMAGE) {
            // With no image stored yet, the media picker is opened and its result is handled under
            // request code 2001 in onActivityResult.
            if (getViewModel().imageFile == null) {
                startActivityForResult(new Intent(this, MediaActivity.class), 2001);
            }
            else {
                // An image is already set: offer to delete it instead of picking a new one
                CommonDialogFactory factory = CommonDialogFactory.INSTANCE;
                String string = getResources().getString(R.string.profile_delete_photo_title);
                String string2 = getResources().getString(R.string.profile_delete_photo_description);
                String string3 = getResources().getString(R.string.profile_delete_photo_yes);
                factory.createOptionsDialog(this, string, string2, string3, getResources().getString(R.string.profile_delete_photo_no), new ActionListener() {
                    @Override
                    public void onAction(Object action, Object payload) {
                        // Only the positive button clears the image; the file is deleted, the
                        // reference is dropped and the avatar is emptied, while any other button
                        // leaves everything unchanged.
                        if (action == CommonDialogFactory.ButtonType.POSITIVE) {
                            File file = getViewModel().imageFile;
                            if (file != null) {
                                file.delete();
                            }
                            getViewModel().imageFile = null;
                            getBinding().avatarIcon.setImageDrawable(null);
                        }
                    }
                }).show();
            }
        }
        else if (action == Event.PASS_VISIBILITY) {
            // 129 = text | textPassword, 1 = plain text
            if (getBinding().passInput.getInputType() == 129) {
                getBinding().passInput.setInputType(1);
                getBinding().passAgainInput.setInputType(1);
                getBinding().emptyStateIcon.setImageResource(R.drawable.ic_visibility_off_24px);
                getBinding().filterIcon.setImageResource(R.drawable.ic_visibility_off_24px);
            }
            else {
                getBinding().passInput.setInputType(129);
                getBinding().passAgainInput.setInputType(129);
                getBinding().emptyStateIcon.setImageResource(R.drawable.ic_visibility_24px);
                getBinding().filterIcon.setImageResource(R.drawable.ic_visibility_24px);
            }
            // Both fields get the bold font again after their input type changes, so the two
            // variants look the same.
            getBinding().passInput.setTypeface(ResourcesCompat.getFont(this, R.font.pluto_sans_bold));
            getBinding().passAgainInput.setTypeface(ResourcesCompat.getFont(this, R.font.pluto_sans_bold));
            // The cursor is placed at the end of each field's current text, or at 0 when the text
            // is null.
            EditText editText = getBinding().passInput;
            Editable text = getBinding().passInput.getText();
            int n = 0;
            if (text != null) {
                n = text.length();
            }
            editText.setSelection(n);
            EditText editText2 = getBinding().passAgainInput;
            Editable text2 = getBinding().passAgainInput.getText();
            int n2 = 0;
            if (text2 != null) {
                n2 = text2.length();
            }
            editText2.setSelection(n2);
        }
        else if (action == Event.CONNECT_CALENDAR) {
            // Request codes 2002 and 2003 tag the calendar screens; this class handles only 2001
            // in onActivityResult.
            startActivityForResult(new Intent(this, DrateRexActivity.class), 2002);
        }
        else if (action == Event.SELECT_CALENDAR) {
            startActivityForResult(new Intent(this, CalendarSelectActivity.class), 2003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 2001 with result code -1 and non-null data is processed; every other result
        // is passed to the superclass and then ignored here.
        if (requestCode == 2001 && resultCode == -1) {
            AppLoggingKt.log("ProfileSetupActivity", "image selected");
            if ((intent == null ? null : intent.getData()) != null) {
                try {
                    ContentResolver contentResolver = getContentResolver();
                    Uri data = intent.getData();
                    Intrinsics.checkNotNull(data);
                    InputStream inputStream = contentResolver.openInputStream(data);
                    // The picked content is first copied to a time-stamped temp_ file, because
                    // BitmapFactory and ExifInterface both read from a file path here.
                    File file2 = new File(getFilesDir(), Intrinsics.stringPlus("temp_", System.currentTimeMillis()));
                    file2.createNewFile();
                    Intrinsics.checkNotNull(inputStream);
                    copyStream(inputStream, file2);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each side; for example a 4000x3000 photo decodes
                    // to 2000x1500, which is a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bmp = BitmapFactory.decodeFile(file2.getAbsolutePath(), options);
                    ExifInterface exif = new ExifInterface(file2.getAbsolutePath());
                    // The orientation is read before the temp file is deleted; a missing tag
                    // yields 0, which rotateBitmap leaves unrotated.
                    int orientation = exif.getAttributeInt("Orientation", 0);
                    file2.delete();
                    Bitmap rotated = rotateBitmap(orientation, bmp);
                    // The square side is the shorter decoded side, and rotation does not change
                    // it; a 2000x1500 bitmap gives 1500, and extractThumbnail then centre-crops to
                    // 1500x1500.
                    int diameter = Math.min(bmp.getWidth(), bmp.getHeight());
                    // If rotateBitmap failed and returned null, the unrotated decoded bitmap is
                    // cropped instead.
                    if (rotated == null) {
                        bmp = ThumbnailUtils.extractThumbnail(bmp, diameter, diameter);
                    }
                    else {
                        bmp = ThumbnailUtils.extractThumbnail(rotated, diameter, diameter);
                    }
                    // Remove previously saved profile images
                    File[] array = getFilesDir().listFiles();
                    File[] array2 = array;
                    // Every earlier IMG_ file is collected first and then deleted, so after the
                    // new save the files directory holds just one profile image.
                    if (array != null) {
                        ArrayList arrayList = new ArrayList();
                        for (File file : array2) {
                            String name = file.getName();
                            if (StringsKt.startsWith(name, "IMG_", false)) {
                                arrayList.add(file);
                            }
                        }
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            ((File)iterator.next()).delete();
                        }
                    }
                    // The current time in milliseconds keeps the name unique, and the file is
                    // written as JPEG at quality 70; try-with-resources closes the stream even if
                    // compress throws.
                    File file3 = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                    file3.createNewFile();
                    try (FileOutputStream imageOutput = new FileOutputStream(file3)) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 70, imageOutput);
                    }
                    this.getViewModel().imageFile = file3;
                    getBinding().avatarIcon.setImageBitmap(bmp);
                }
                catch (Exception ignored) {
                    // Any failure during copy, decode, EXIF read or save is reported as
                    // LOCAL_ERROR with code -10008, and the previous image reference is kept.
                    showErrorDialog(ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10008L).getMessage(), null);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen; it always calls logout.
        logout();
    }

    @Override
    public void onDataReady() {
        // Both values parse the same first company colour, and parseColor throws if that string is
        // not a valid colour.
        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int baseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        // The result keeps the RGB channels and sets alpha to 10 out of 255; for example #3366CC
        // becomes argb(10, 0x33, 0x66, 0xCC), a faint tint for the toolbar background.
        int color = Color.argb(10, (baseColor >> 16) & 0xff, (baseColor >> 8) & 0xff, baseColor & 0xff);
        // This repeats the tinting from onCreate and also sets the status bar, so the colours
        // follow the company data once it is ready.
        getWindow().setStatusBarColor(primaryColor);
        getBinding().toolbarContainer.setBackgroundColor(color);
        getBinding().avatarIcon.setBackgroundColor(primaryColor);
        getBinding().searchIcon.setColorFilter(primaryColor);
        getBinding().footerIcon.setColorFilter(primaryColor);
        getBinding().title.setTextColor(primaryColor);
        getBinding().backIcon.setColorFilter(primaryColor);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flags are changed before setStatusBarColor, so the status bar colour takes
        // effect.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        getWindow().setStatusBarColor(Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]));
        // binding is assigned right after the layout is set, before any getBinding call in this
        // method.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_setup);
        ColleaguesLayoutBinding colleaguesLayoutBinding = (ColleaguesLayoutBinding)viewDataBinding;
        binding = colleaguesLayoutBinding;
        getBinding().setViewModel(getViewModel());
        int primaryColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int baseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
        int color = Color.argb(10, (baseColor >> 16) & 0xff, (baseColor >> 8) & 0xff, baseColor & 0xff);
        getBinding().toolbarContainer.setBackgroundColor(color);
        getBinding().avatarIcon.setBackgroundColor(primaryColor);
        getBinding().searchIcon.setColorFilter(primaryColor);
        getBinding().footerIcon.setColorFilter(primaryColor);
        getBinding().title.setTextColor(primaryColor);
        getBinding().backIcon.setColorFilter(primaryColor);
        // Posting to the toolbar runs the crop after the current layout pass, when view sizes are
        // known.
        getBinding().toolbar.post(new CircleCropRunnable(this));
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        // The phone field gets two watchers, one formatting with PhoneNumberUtil and one for
        // styling, and they run in the order they were added.
        getBinding().phoneNumberCatcher.addTextChangedListener(new PhoneFormatWatcher(this, instance));
        // The phone number field does not allow copy/paste or text selection
        getBinding().roleLabel.setOnCreateContextMenuListener(EmptyContextMenuListener.INSTANCE);
        getBinding().roleLabel.setCustomSelectionActionModeCallback(new NoActionModeCallback());
        getBinding().roleLabel.setLongClickable(false);
        getBinding().roleLabel.setTextIsSelectable(false);
        // The IME action on the last password field is handled by ImeDoneListener, which receives
        // this activity.
        getBinding().passAgainInput.setOnEditorActionListener(new ImeDoneListener(this));
        int normalColor = ContextCompat.getColor(this, R.color.colorText4);
        int hintColor = ContextCompat.getColor(this, R.color.colorText7);
        TextView firstNameInput = getBinding().firstNameInput;
        firstNameInput.addTextChangedListener(new FieldStyleWatcherOne(this, normalColor, hintColor));
        TextView lastNameInput = getBinding().lastNameInput;
        lastNameInput.addTextChangedListener(new FieldStyleWatcherTwo(this, normalColor, hintColor));
        TextView phoneNumberCatcher = getBinding().phoneNumberCatcher;
        phoneNumberCatcher.addTextChangedListener(new FieldStyleWatcherThree(this, normalColor, hintColor));
        TextView passInput = getBinding().passInput;
        passInput.addTextChangedListener(new FieldStyleWatcherFour(this, normalColor, hintColor));
        TextView passAgainInput = getBinding().passAgainInput;
        passAgainInput.addTextChangedListener(new FieldStyleWatcherFive(this, normalColor, hintColor));
        // The load runs on the default dispatcher in the view model's scope, so it is cancelled
        // when the view model is cleared rather than when the activity is recreated.
        ProfileSetupViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadExistingDataAction(viewModel, null));
    }

    @Override
    public void onError(Error error) {
    }

    // Copies the stream into the file, closing both streams afterwards
    public final void copyStream(InputStream input, File destination) throws IOException {
        Throwable exception = null;
        try {
            // Bytes are copied in 4096-byte chunks until read returns -1, and the output is
            // flushed before closing.
            FileOutputStream output = new FileOutputStream(destination);
            Throwable writeException = null;
            try {
                byte[] array = new byte[4096];
                while (true) {
                    int n = input.read(array);
                    if (n < 0) {
                        output.flush();
                        break;
                    }
                    output.write(array, 0, n);
                }
            }
            catch (Throwable thrown) {
                writeException = thrown;
                throw thrown;
            }
            finally {
                // closeFinally closes the stream and, if an exception is already in flight, adds
                // any close failure to it as suppressed instead of replacing it.
                CloseableKt.closeFinally(output, writeException);
            }
        }
        catch (Throwable thrown) {
            exception = thrown;
            throw thrown;
        }
        finally {
            // The input stream is closed here even when opening the output file fails, so the
            // caller never has to close it.
            CloseableKt.closeFinally(input, exception);
        }
    }

    public final ColleaguesLayoutBinding getBinding() {
        ColleaguesLayoutBinding colleaguesLayoutBinding = binding;
        if (colleaguesLayoutBinding != null) {
            return colleaguesLayoutBinding;
        }
        // Reaching this point means getBinding was called before onCreate set binding, and it
        // throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Applies the EXIF orientation to the bitmap; returns null if the transformed copy cannot be created
    public final Bitmap rotateBitmap(int orientation, Bitmap bmp) {
        Bitmap createBitmap = null;
        Matrix matrix = new Matrix();
        // EXIF values 2, 4, 5 and 7 add a horizontal mirror to the rotation; for example 6 rotates
        // 90 degrees clockwise, and 5 rotates 90 degrees and then mirrors. Values 0 and 1 leave
        // the identity matrix.
        switch (orientation) {
            case 2: {
                matrix.setScale(-1.0f, 1.0f);
                break;
            }
            case 3: {
                matrix.setRotate(180.0f);
                break;
            }
            case 4: {
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 5: {
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 6: {
                matrix.setRotate(90.0f);
                break;
            }
            case 7: {
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 8: {
                matrix.setRotate(-90.0f);
            }
            default:
                break;
        }
        try {
            // Filtering is on so the transformed pixels are smoothed, and a 90-degree turn swaps
            // width and height in the result.
            Bitmap createBitmap2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            createBitmap = Bitmap.createBitmap(createBitmap2);
        }
        catch (Exception e) {
            // The exception is logged and not rethrown, so the caller receives null and falls back
            // to the unrotated bitmap.
            AppLoggingKt.log("ProfileSetupActivity", e);
        }
        return createBitmap;
    }
}
