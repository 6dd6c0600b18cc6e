/*
 * Holds the profile form's state as observable string fields and validates it in save(). save()
 * reports progress and errors to the Callback as Event values. Each failed check sends ERROR with
 * a mapped local error, then one or more DYE_ events naming the offending fields, and stops. Only
 * when every check passes does it launch SaveProfileAction on the default dispatcher in the view
 * model's scope. LoadExistingDataAction fills these fields and sets user.
 */
package app.profilesetup.listeners;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;
import app.nfc.PasswordPolicy;

import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* compiled from: ProfileSetupViewModel.kt */
public final class ProfileSetupViewModel extends BaseViewModel {
    /**
     * Receives every Event this class emits; the constructor rejects null.
     */
    public final Callback callback;
    public File imageFile;
    /**
     * The user last read from storage by LoadExistingDataAction; it may be null.
     */
    public User user;
    /**
     * Every form field starts as "" rather than null.
     */
    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    public final ObservableField<String> phoneNumber = new ObservableField<>("");
    public final ObservableField<String> position = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> passwordAgain = new ObservableField<>("");
    public final ObservableField<String> firstVehiclePlate = new ObservableField<>("");
    public final ObservableField<String> secondVehiclePlate = new ObservableField<>("");

    /**
     * Validates the entered names and passwords and starts saving the profile if they are valid.
     */
    public final void save() {
        // SAVE_START is sent before any check, so a failing check follows it with ERROR. Phone
        // number, position and plates are not checked here.
        this.callback.onAction(Event.SAVE_START, null);
        CharSequence firstNameValue = this.firstName.get();
        // Checks run in this order: first name, last name, password, password again, strength,
        // match; the first failure wins. For example, with both names empty only -10004 and
        // DYE_FIRST_NAME are sent.
        if (firstNameValue == null || firstNameValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10004L));
            this.callback.onAction(Event.DYE_FIRST_NAME, null);
            return;
        }
        CharSequence lastNameValue = this.lastName.get();
        if (lastNameValue == null || lastNameValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10005L));
            this.callback.onAction(Event.DYE_LAST_NAME, null);
            return;
        }
        CharSequence passwordValue = this.password.get();
        if (passwordValue == null || passwordValue.length() == 0) {
            // Both empty-password cases use -10003 and differ only in which DYE event follows.
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10003L));
            this.callback.onAction(Event.DYE_PASS, null);
            return;
        }
        CharSequence passwordAgainValue = this.passwordAgain.get();
        if (passwordAgainValue == null || passwordAgainValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10003L));
            this.callback.onAction(Event.DYE_PASS_AGAIN, null);
            return;
        }
        String passwordText = this.password.get();
        Intrinsics.checkNotNull(passwordText);
        // Strength is tested on password only; passwordAgain only has to match it.
        if (!PasswordPolicy.isStrongPassword(passwordText)) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10021L));
            this.callback.onAction(Event.DYE_PASS, null);
            return;
        }
        String first = this.password.get();
        Intrinsics.checkNotNull(first);
        String second = this.passwordAgain.get();
        Intrinsics.checkNotNull(second);
        // areEqual compares contents with equals. A strong password with a different repeat sends
        // -10007 and dyes both fields.
        if (!Intrinsics.areEqual(first, second)) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10007L));
            this.callback.onAction(Event.DYE_PASS, null);
            this.callback.onAction(Event.DYE_PASS_AGAIN, null);
            return;
        }
        this.callback.onAction(Event.SAVE_START, null);
        // Running in viewModelScope cancels the save when the view model is cleared, and
        // Dispatchers.Default keeps the work off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SaveProfileAction(this, null));
    }

    /* compiled from: ProfileSetupViewModel.kt */
    public interface Callback extends ActionListener {
    }

    /* compiled from: ProfileSetupViewModel.kt */
    public enum Event {
        ERROR,
        DYE_FIRST_NAME,
        DYE_LAST_NAME,
        DYE_PHONE_NUMBER,
        DYE_PASS,
        DYE_PASS_AGAIN,
        SAVE_START,
        SAVE_SUCCESS,
        SET_PROFILE_IMAGE,
        PASS_VISIBILITY,
        CONNECT_CALENDAR,
        SELECT_CALENDAR
    }

    public ProfileSetupViewModel(Callback callback) {
        // Throws at construction if callback is null, so onAction calls never meet a null
        // listener.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
