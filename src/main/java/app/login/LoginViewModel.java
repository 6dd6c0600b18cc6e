package app.login;

import androidx.fragment.R$id;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;

import f.k.i_2;
import f.q.r0;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import k.r.b.h_2;
import k.w.j_2;

import l.a.k0;

public final class LoginViewModel extends BaseViewModel {
    public final LoginCallback callback;
    public final i_2<String> email = new i_2<>("");
    public final i_2<String> password = new i_2<>("");
    public final r0 owner;

    public LoginViewModel(r0 r0Var, LoginCallback loginCallback) {
        super();
        h_2.e(r0Var, "mViewModelStoreOwner");
        h_2.e(loginCallback, "callback");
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

    /**
     * Checks run in this order: email empty (-10001), email format (-10002), password empty
     * (-10003). Only the first failure reports ERROR with a LOCAL_ERROR code. LOGIN_START and the
     * coroutine run only when every check passes.
     */
    public final void attemptLogin() {
        int i;
        LoginEvent loginEvent = LoginEvent.DYE_EMAIL;
        LoginEvent loginEvent2 = LoginEvent.ERROR;
        String str = (String) this.email.n;
        boolean z = false;
        if (str == null || str.length() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            i_2<String> observableValue = this.email;
            Object value = observableValue.n;
            h_2.c(value);
            h_2.d(value, "email.get()!!");
            // The email is written back after j_2.K and read again. Every later check uses the
            // stored value, and observers see the change.
            observableValue.e(j_2.K((String) value).toString());
        }
        String str2 = (String) this.email.n;
        // z is still false here, so this is only an emptiness check.
        if ((str2 == null || str2.length() == 0) ? true : z) {
            this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10001L));
            // Both email failures dye the email field. Only a missing password dyes the password
            // field.
            g_2.u0(this.callback, loginEvent, null, 2, null);
        } else if (!AppUtilsKt.isEmail((String) this.email.n)) {
            this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10002L));
            g_2.u0(this.callback, loginEvent, null, 2, null);
        } else {
            String str3 = (String) this.password.n;
            // The password is checked as entered. It does not go through j_2.K the way the email
            // does.
            if (str3 == null || str3.length() == 0) {
                z = true;
            }
            if (z) {
                this.callback.onAction(loginEvent2, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10003L));
                g_2.u0(this.callback, LoginEvent.DYE_PASS, null, 2, null);
                return;
            }
            g_2.u0(this.callback, LoginEvent.LOGIN_START, null, 2, null);
            g_2.k0(R$id.f(this), k0.a, null, new LoginCoroutine(this, null), 2, null);
        }
    }
}
