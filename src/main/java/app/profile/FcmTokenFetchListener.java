package app.profile;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hu.peltafen.tablogworker.util.AppLoggingKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FcmTokenFetchListener implements OnCompleteListener<String> {

    public final ProfileViewModel viewModel;

    @Override
    public final void onComplete(Task<String> task) {
        // When isSuccessful() is false, this logs and returns before any unsubscribe starts. A
        // cancelled task has no exception to log.
        if (!task.isSuccessful()) {
            AppLoggingKt.log("ProfileViewModel", "Fetching FCM registration token failed");
            Exception exception = task.getException();
            if (exception != null) {
                AppLoggingKt.log("ProfileViewModel", exception);
            }
            return;
        }
        String result = (String) task.getResult();
        // A null getResult() throws here, so Unsubscribe always receives a non-null token.
        Intrinsics.checkNotNull(result);
        String token = result;
        AppLoggingKt.log("ProfileViewModel", result);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new Unsubscribe(token, this.viewModel, null));
    }

    public FcmTokenFetchListener(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
