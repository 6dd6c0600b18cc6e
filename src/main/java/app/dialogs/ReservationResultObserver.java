/*
 * Reacts to the result of a reservation cancellation. It first restores the delete control, then
 * branches on the Result. Success schedules a UserWork job, closes the dialog and notifies the
 * optional callback with null arguments. A server Error payload produces a toast with a message
 * mapped from its code, while a thrown failure writes the text "ERROR" into the place label
 * instead of showing a toast. In both failure cases the dialog stays open.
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
import app.databinding.ParkingSlotDeleteBaseBinding;
import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.model.work.UserWork;

public final class ReservationResultObserver implements Observer<Result<Object>> {
    public final ParkingSlotDeleteBaseBinding binding;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    public ReservationResultObserver(
            ParkingSlotDeleteBaseBinding binding,
            SocketEventActivity activity,
            Dialog dialog,
            ActionListener callback
    ) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onChanged(Result<Object> result) {
        // The delete label is re-enabled and shown again for every outcome, undoing the pending
        // state set when the request started.
        binding.deleteLabel.setEnabled(true);
        binding.deleteLabel.setVisibility(View.VISIBLE);
        binding.deleteProgress.setVisibility(View.GONE);
        Object payload = ResultValuesKt.resultValue(result);
        Throwable throwable = ResultValuesKt.resultFailure(result);
        if (throwable == null) {
            // A null failure with an Error payload means the server answered with an error code.
            // It is mapped under SERVER_ERROR and shown briefly.
            if (payload instanceof Error) {
                // Server error
                Error mappedError = ErrorMapper.INSTANCE.mapToError(
                        ErrorEnum.SERVER_ERROR,
                        ((Error) payload).getCode()
                );
                Toast.makeText(activity, mappedError.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // Any other successful payload, null included, counts as a completed cancellation.
                // WorkManager runs the enqueued UserWork request in the background.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UserWork.class).build();
                WorkManager.getInstance(activity).enqueue(workRequest);
                // The dialog is cancelled before the callback runs, and a null callback is
                // skipped.
                dialog.cancel();
                if (callback != null) {
                    callback.onAction(null, null);
                }
            }
        } else {
            // A thrown failure recolors the place label with colorText6 and replaces its text,
            // leaving the dialog open for another try.
            binding.placeLabel.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                            activity,
                            R.color.colorText6
                    )
            );
            binding.placeLabel.setText("ERROR");
        }
    }
}
