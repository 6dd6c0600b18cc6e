/*
 * Checks an email address typed into a password-reset form and either reports a local error or
 * starts the request. The view binds to email and the three visibility fields. submit trims the
 * text, hides the form and done views and shows progress, then validates and reports through the
 * callback's onAction. A valid address sends REQUEST_START and launches
 * SendPasswordRequestCoroutine.
 */
package app.forgottenpass.ui;

import android.util.Patterns;

import androidx.databinding.ObservableField;
import android.view.View;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;

import hu.peltafen.tablogworker.model.error.ErrorEnum;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EmailViewModel extends BaseViewModel {
    public final Callback callback;
    public final ObservableInt progressVisibility;
    public final ObservableInt doneVisibility;
    /**
     * Starts as an empty string, so a submit before any typing takes the empty-address error path.
     */
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableInt formVisibility = new ObservableInt(View.GONE);

    public enum State {
        ERROR,
        REQUEST_START,
        REQUEST_SUCCESS,
        DONE
    }

    public interface Callback extends ActionListener {
    }

    public EmailViewModel(Callback callback2) {
        Intrinsics.checkNotNullParameter(callback2, "callback");
        this.callback = callback2;
        this.doneVisibility = new ObservableInt(View.GONE);
        this.progressVisibility = new ObservableInt(View.GONE);
    }

    public final void submit() {
        boolean z;
        // ERROR is the event sent for both local validation failures below.
        State state = State.ERROR;
        CharSequence charSequence = this.email.get();
        int i = 0;
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            ObservableField<String> observableValue = this.email;
            String str = observableValue.get();
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNullExpressionValue(str, "email.get()!!");
            observableValue.set(StringsKt.trim(str).toString());
        }
        this.formVisibility.set(View.GONE);
        this.progressVisibility.set(View.VISIBLE);
        this.doneVisibility.set(View.GONE);
        CharSequence charSequence2 = this.email.get();
        if (charSequence2 == null || charSequence2.length() == 0) {
            i = 1;
        }
        if (i != 0) {
            this.callback.onAction(state, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10001L));
        } else if (Patterns.EMAIL_ADDRESS.matcher(this.email.get()).matches()) {
            this.callback.onAction(State.REQUEST_START, null);
            // The coroutine runs on the default dispatcher, off the main thread, and is cancelled
            // with the view model's scope when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SendPasswordRequestCoroutine(this, null));
        } else {
            this.callback.onAction(state, ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -10002L));
        }
    }
}
