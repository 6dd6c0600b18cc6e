/*
 * Handles the result of reserving parking for a guest. The progress indicator is swapped back for
 * the reserve button first, on every outcome. A Reservation value replaces the guest's
 * reservations, closes the dialog and reports POSITIVE to the callback; every other outcome is
 * turned into an Error by ErrorMapper and shown as a short toast while the dialog stays open.
 */
package app.dialogs;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.databinding.ProgressStatusBinding;
import app.errors.ErrorMapper;

import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.model.data.Reservation;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

import java.util.ArrayList;

public final class GuestReservationObserver implements Observer<Object> {
    public final ProgressStatusBinding binding;
    public final SocketEventActivity activity;
    public final Guest guest;
    public final Dialog dialog;
    public final ActionListener callback;

    public GuestReservationObserver(ProgressStatusBinding progressStatusBinding, SocketEventActivity socketEventActivity3, Guest guest4, Dialog dialog4, ActionListener actionListener5) {
        this.binding = progressStatusBinding;
        this.activity = socketEventActivity3;
        this.guest = guest4;
        this.dialog = dialog4;
        this.callback = actionListener5;
    }

    @Override
    public final void onChanged(Object t) {
        Object result = t;
        binding.reserveProgress.setVisibility(8);
        binding.reserveButton.setVisibility(0);
        Object value = ResultValuesKt.resultValue(result);
        Throwable th = ResultValuesKt.resultFailure(result);
        hu.peltafen.tablogworker.model.error.Error error;
        if (th == null) {
            ErrorMapper mapper;
            ErrorEnum errorEnum;
            // A server Error is mapped as SERVER_ERROR using its code; a value of any unexpected
            // type falls through to UNKNOWN_ERROR with the raw value.
            if (value instanceof hu.peltafen.tablogworker.model.error.Error) {
                mapper = ErrorMapper.INSTANCE;
                errorEnum = ErrorEnum.SERVER_ERROR;
                value = ((hu.peltafen.tablogworker.model.error.Error) value).getCode();
            } else {
                if (value instanceof Reservation) {
                    // The guest keeps only the new reservation; if getReservations returns null
                    // the guest gets nothing stored, though the dialog still closes.
                    ArrayList<Reservation> reservations = this.guest.getReservations();
                    if (reservations != null) {
                        reservations.clear();
                    }
                    ArrayList<Reservation> reservations4 = this.guest.getReservations();
                    if (reservations4 != null) {
                        reservations4.add((Reservation) value);
                    }
                    this.dialog.cancel();
                    // Returning here skips the toast, which is shown only for the error paths.
                    if (this.callback == null) {
                        return;
                    }
                    this.callback.onAction(CommonDialogFactory.ButtonType.POSITIVE, null);
                    return;
                }
                mapper = ErrorMapper.INSTANCE;
                errorEnum = ErrorEnum.UNKNOWN_ERROR;
            }
            error = mapper.mapToError(errorEnum, value);
        } else {
            // A thrown failure is mapped as UNKNOWN_ERROR with the throwable itself.
            error = ErrorMapper.INSTANCE.mapToError(ErrorEnum.UNKNOWN_ERROR, th);
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, error.getMessage(), 0).show();
    }
}
