/*
 * Handles the result of a parking request shown in a dialog. It restores the confirm button, and
 * on success it schedules a UserWork job, closes the dialog and notifies the callback. A server
 * Error payload is mapped to a message by its code, and a thrown failure is mapped as an unknown
 * error. Both are shown as a short toast, and in both cases the dialog stays open.
 */
package app.dialogs;

import kotlin.Result;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;
import app.databinding.ProgressStatusBinding;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.model.work.UserWork;

public final class ParkingWorkObserver implements Observer<Result<Object>> {
    public final ProgressStatusBinding binding;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    public ParkingWorkObserver(ProgressStatusBinding binding, SocketEventActivity activity, Dialog dialog, ActionListener callback) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onChanged(Result<Object> result) {
        // The progress bar is swapped back for the confirm button first, so a failed attempt can
        // be retried from the same dialog.
        binding.progressBar.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        Object payload = ResultValuesKt.resultValue(result);
        Throwable throwable = ResultValuesKt.resultFailure(result);
        if (throwable == null) {
            if (payload instanceof Error) {
                // Server error
                Error serverError = (Error) payload;
                // The server's error code selects the message within the SERVER_ERROR category.
                Error mappedError = ErrorMapper.INSTANCE.mapToError(ErrorEnum.SERVER_ERROR, serverError.getCode());
                showToast(mappedError.getMessage());
            } else {
                // Any non-Error payload, null included, counts as success. A one-time UserWork
                // request is enqueued with WorkManager, which runs it in the background
                // independently of this dialog.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UserWork.class).build();
                WorkManager.getInstance(activity).enqueue(workRequest);
                // Cancelling before calling the callback means the dialog is already closing when
                // the listener acts.
                dialog.cancel();
                if (callback != null) {
                    callback.onAction(null, null);
                }
            }
        } else {
            // The throwable itself is passed to the mapper under UNKNOWN_ERROR, because no server
            // code exists for it.
            Error mappedError = ErrorMapper.INSTANCE.mapToError(ErrorEnum.UNKNOWN_ERROR, throwable);
            showToast(mappedError.getMessage());
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
