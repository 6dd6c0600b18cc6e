package app.forgottenpass.ui;

import android.util.Patterns;

import androidx.fragment.R$id;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;

import f.k.i_2;
import f.k.k_2;

import g.c.f.q.a.g_2;

import hu.peltafen.tablogworker.model.error.ErrorEnum;

import k.r.b.Intrinsics;
import k.w.StringsKt;

import l.a.k0;

public final class EmailViewModel extends BaseViewModel {
    public final Callback callback;
    public final k_2 contentLabel;
    public final k_2 errorLabel;
    public final i_2<String> email = new i_2<>("");
    public final k_2 spinner = new k_2(8);

    public enum State {
        ERROR,
        REQUEST_START,
        REQUEST_SUCCESS,
        DONE
    }

    public interface Callback extends ActionListener {
    }

    public EmailViewModel(Callback callback2) {
        Intrinsics.e(callback2, "callback");
        this.callback = callback2;
        this.errorLabel = new k_2(8);
        this.contentLabel = new k_2(8);
    }

    /**
     * Validates the entered address and either reports a local error in State.ERROR or announces
     * REQUEST_START and launches SendPasswordRequestCoroutine.
     */
    public final void submit() {
        boolean z;
        State state = State.ERROR;
        CharSequence charSequence = this.email.n;
        int i = 0;
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // A non-empty value is replaced by StringsKt.K of itself first, so both checks below see
        // that result.
        if (!z) {
            i_2<String> observableValue = this.email;
            String str = observableValue.n;
            Intrinsics.c(str);
            Intrinsics.d(str, "email.get()!!");
            observableValue.e(StringsKt.K(str).toString());
        }
        this.spinner.e(8);
        this.contentLabel.e(0);
        this.errorLabel.e(8);
        CharSequence charSequence2 = this.email.n;
        if (charSequence2 == null || charSequence2.length() == 0) {
            i = 1;
        }
        // An empty value reports -10001; a value not matching Patterns.EMAIL_ADDRESS reports
        // -10002.
        if (i != 0) {
            this.callback.onAction(state, ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10001L));
        } else if (Patterns.EMAIL_ADDRESS.matcher(this.email.n).matches()) {
            // REQUEST_START is sent before the coroutine is launched, so the callback sees it
            // first.
            g_2.u0(this.callback, State.REQUEST_START, null, 2, null);
            g_2.k0(R$id.f(this), k0.a, null, new SendPasswordRequestCoroutine(this, null), 2, null);
        } else {
            this.callback.onAction(state, ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10002L));
        }
    }
}
