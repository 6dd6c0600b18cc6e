package app.profilesetup.listeners;

import androidx.fragment.R$id;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;
import app.nfc.PasswordPolicy;

import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import l.a.k0;

/* compiled from: ProfileSetupViewModel.kt */
public final class ProfileSetupViewModel extends BaseViewModel {
    public final Callback callback;
    public File imageFile;
    public User user;
    /**
     * Every form field starts as an empty string, not null. The emptiness checks in save therefore
     * see length 0 until the user types.
     */
    public final f.k.i_2<String> firstName = new f.k.i_2<>("");
    public final f.k.i_2<String> lastName = new f.k.i_2<>("");
    public final f.k.i_2<String> phoneNumber = new f.k.i_2<>("");
    public final f.k.i_2<String> position = new f.k.i_2<>("");
    public final f.k.i_2<String> password = new f.k.i_2<>("");
    public final f.k.i_2<String> passwordAgain = new f.k.i_2<>("");
    public final f.k.i_2<String> firstVehiclePlate = new f.k.i_2<>("");
    public final f.k.i_2<String> secondVehiclePlate = new f.k.i_2<>("");

    /**
     * Validates the entered names and passwords and starts saving the profile if they are valid.
     */
    public final void save() {
        // SAVE_START is sent before validation and again once it passes. Listeners therefore get
        // it even when validation then fails.
        g.c.f.q.a.g_2.u0(this.callback, Event.SAVE_START, null, 2, null);
        // Checks run in order: first name, last name, password, repeated password. Only the first
        // failure is reported, and phone number and position are never checked.
        CharSequence firstNameValue = this.firstName.n;
        if (firstNameValue == null || firstNameValue.length() == 0) {
            // Each failure sends ERROR with a local error code, then a DYE event for the field.
            // Code -10003 is shared by both empty-password cases.
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10004L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_FIRST_NAME, null, 2, null);
            return;
        }
        CharSequence lastNameValue = this.lastName.n;
        if (lastNameValue == null || lastNameValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10005L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_LAST_NAME, null, 2, null);
            return;
        }
        CharSequence passwordValue = this.password.n;
        if (passwordValue == null || passwordValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10003L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_PASS, null, 2, null);
            return;
        }
        CharSequence passwordAgainValue = this.passwordAgain.n;
        if (passwordAgainValue == null || passwordAgainValue.length() == 0) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10003L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_PASS_AGAIN, null, 2, null);
            return;
        }
        String passwordText = this.password.n;
        Intrinsics.checkNotNull(passwordText);
        // The policy applies to the first password only. The repeat just has to equal it.
        if (!PasswordPolicy.isValid(passwordText)) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10021L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_PASS, null, 2, null);
            return;
        }
        String first = this.password.n;
        Intrinsics.checkNotNull(first);
        String second = this.passwordAgain.n;
        Intrinsics.checkNotNull(second);
        // On a mismatch, both password fields are marked with DYE events.
        if (!Intrinsics.areEqual(first, second)) {
            this.callback.onAction(Event.ERROR, ErrorMapper.INSTANCE.map(ErrorEnum.LOCAL_ERROR, -10007L));
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_PASS, null, 2, null);
            g.c.f.q.a.g_2.u0(this.callback, Event.DYE_PASS_AGAIN, null, 2, null);
            return;
        }
        g.c.f.q.a.g_2.u0(this.callback, Event.SAVE_START, null, 2, null);
        // Reached only when every check passed, since each failing branch returns.
        g.c.f.q.a.g_2.k0(R$id.f(this), k0.a, null, new SaveProfileAction(this, null), 2, null);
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

    /**
     * A null callback is rejected here, so save can call it without checks.
     */
    public ProfileSetupViewModel(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
