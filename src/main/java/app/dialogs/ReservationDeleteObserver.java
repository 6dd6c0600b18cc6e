/*
 * Receives the result of a reservation cancellation and updates the delete dialog. It first
 * restores the delete label and hides the progress, then splits three ways: a failure shows ERROR
 * in the place label, a returned Error object shows a server-error toast, and any other value
 * clears the guest's reservations, closes the dialog and reports POSITIVE to the optional
 * callback.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.base.SocketEventActivity;
import app.databinding.ParkingSlotDeleteBaseBinding;
import app.emergency.tasks.events.ActionListener;
import app.errors.ErrorMapper;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

public final class ReservationDeleteObserver implements Observer<Object> {
    public final ParkingSlotDeleteBaseBinding binding;
    public final SocketEventActivity activity;
    public final Guest guest;
    public final Dialog dialog;
    public final ActionListener callback;

    @Override
    public final void onChanged(Object value) {
        ParkingSlotDeleteBaseBinding binding = this.binding;
        SocketEventActivity activity = this.activity;
        Guest guest = this.guest;
        Dialog dialog = this.dialog;
        ActionListener actionListener = this.callback;
        Object result = value;
        // Restored before the branches so the label can be tapped again in every outcome, errors
        // included.
        binding.deleteLabel.setEnabled(true);
        binding.deleteLabel.setVisibility(View.VISIBLE);
        binding.deleteProgress.setVisibility(View.GONE);
        Object object = ResultValuesKt.resultValue(result);
        // A null failure only means the call itself completed; the value may still be a
        // server-side Error.
        if (ResultValuesKt.resultFailure(result) == null) {
            if (object instanceof hu.peltafen.tablogworker.model.error.Error) {
                // The Error's code goes to ErrorMapper as a Long with SERVER_ERROR, and the mapped
                // message is shown in a short toast (duration 0); the dialog stays open for
                // another attempt.
                Toast.makeText(activity, ErrorMapper.INSTANCE.mapToError(ErrorEnum.SERVER_ERROR, Long.valueOf(((hu.peltafen.tablogworker.model.error.Error) object).getCode())).getMessage(), 0).show();
            } else {
                // The guest's reservation list is emptied before the dialog closes and the
                // callback runs, so the callback sees no reservations.
                guest.getReservations().clear();
                dialog.cancel();
                if (actionListener != null) {
                    actionListener.onAction(CommonDialogFactory.ButtonType.POSITIVE, null);
                }
            }
        } else {
            // On failure the dialog stays open and the place label shows ERROR in colorText6.
            binding.placeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorText6));
            binding.placeLabel.setText("ERROR");
        }
    }

    public ReservationDeleteObserver(ParkingSlotDeleteBaseBinding binding, SocketEventActivity activity, Guest guest, Dialog dialog, ActionListener callback) {
        this.binding = binding;
        this.activity = activity;
        this.guest = guest;
        this.dialog = dialog;
        this.callback = callback;
    }
}
