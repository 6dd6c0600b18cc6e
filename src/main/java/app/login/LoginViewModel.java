/*
 * Validates the login form and starts the login. attemptLogin trims the email, checks that it is
 * present and well formed and that a password is present, and reports each outcome to the callback
 * as a LoginEvent. A failed check sends ERROR with a mapped local error, then a DYE_ event naming
 * the field. A passing form sends LOGIN_START and launches LoginCoroutine in the view model scope.
 */
package app.login;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;


import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;


import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;


public final class LoginViewModel extends BaseViewModel {
    public final LoginCallback callback;
    /**
     * Both bound fields start empty. attemptLogin rewrites a non-empty email with its trimmed
     * value, but never trims the password.
     */
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ViewModelStoreOwner owner;

    public LoginViewModel(ViewModelStoreOwner r0Var, LoginCallback loginCallback) {
        super();
        Intrinsics.checkNotNullParameter(r0Var, "mViewModelStoreOwner");
        Intrinsics.checkNotNullParameter(loginCallback, "callback");
        this.owner = r0Var;
        this.callback = loginCallback;
    }

    public interface LoginCallback extends ActionListener {
    }

    public enum LoginEvent {
        ERROR,
        LOGIN_START,
        LOGIN_SUCCESS,
        FORGOTTEN_PASS,
        TOGGLE_PASS,
        DYE_EMAIL,
        DYE_PASS
    }

    public final void attemptLogin() {
        int i;
        LoginEvent loginEvent = LoginEvent.DYE_EMAIL;
        LoginEvent loginEvent2 = LoginEvent.ERROR;
        String str = (String) this.email.get();
        boolean z = false;
        // i is 1 for a null or empty email, so trimming runs only when there is text to trim.
        if (str == null || str.length() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            ObservableField<String> observableValue = this.email;
            Object value = observableValue.get();
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNullExpressionValue(value, "email.get()!!");
            observableValue.set(StringsKt.trim((CharSequence) value).toString());
        }
        String str2 = (String) this.email.get();
        // z is still false here, so the condition is just the emptiness test; z is reused below
        // for the password.
        if ((str2 == null || str2.length() == 0) ? true : z) {
            this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10001L));
            this.callback.onAction(loginEvent, null);
        } else if (!AppUtilsKt.isEmail((String) this.email.get())) {
            this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10002L));
            this.callback.onAction(loginEvent, null);
        } else {
            String str3 = (String) this.password.get();
            // Only null or empty counts as missing, so a password of spaces goes on to the login.
            if (str3 == null || str3.length() == 0) {
                z = true;
            }
            if (z) {
                this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10003L));
                this.callback.onAction(LoginEvent.DYE_PASS, null);
                return;
            }
            this.callback.onAction(LoginEvent.LOGIN_START, null);
            // The coroutine runs on the default dispatcher in viewModelScope, so it is cancelled
            // if this view model is cleared before it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoginCoroutine(this, null));
        }
    }
}
