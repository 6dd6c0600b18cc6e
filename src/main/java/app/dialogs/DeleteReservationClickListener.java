/*
 * Handles the delete tap in the reservation-removal dialog: it hides the delete label behind a
 * progress indicator, launches cancellation of one reservation on the view model's scope, and
 * hands the outcome to ReservationDeleteObserver. The observer, not this class, restores the label
 * and closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.SocketEventActivity;
import app.databinding.ParkingSlotDeleteBaseBinding;
import app.emergency.tasks.events.ActionListener;
import app.parking.viewmodel.CancelReservationKt;
import shared.util.coroutine.scope.ext.LaunchTaskKt;
import app.parking.viewmodel.NotificationsEmptyViewModel;

import hu.peltafen.tablogworker.model.data.Guest;
import hu.peltafen.tablogworker.model.data.Reservation;

import java.util.ArrayList;

public final class DeleteReservationClickListener implements View.OnClickListener {
    public final ArrayList<Reservation> reservations;
    public final ParkingSlotDeleteBaseBinding binding;
    public final NotificationsEmptyViewModel viewModel;
    public final SocketEventActivity activity;
    public final Guest guest;
    public final Dialog dialog;
    public final ActionListener callback;

    @Override
    public final void onClick(View view) {
        // A null or empty list makes the tap do nothing, so the label stays enabled and no request
        // is sent.
        if (reservations != null && !reservations.isEmpty()) {

            // Disabling the label before the request starts stops a second tap from launching a
            // duplicate cancellation while this one is pending.
            binding.deleteLabel.setEnabled(false);
            binding.deleteLabel.setVisibility(View.INVISIBLE);
            binding.deleteProgress.setVisibility(View.VISIBLE);

            // Only the element at index 0 is cancelled, even when the list holds more.
            long reservationId = ((Reservation) reservations.get(0)).getReservationId();
            MutableLiveData liveData = new MutableLiveData<>();
            LaunchTaskKt.launchTask(viewModel, (scope, continuation) -> CancelReservationKt.cancelReservation(reservationId, liveData, continuation));

            // With the activity as lifecycle owner, the result is delivered only while it is at
            // least started, and the observer is removed when it is destroyed.
            liveData.observe(activity, new ReservationDeleteObserver(binding, activity, guest, dialog, callback));
        }
    }

    public DeleteReservationClickListener(ArrayList<Reservation> reservations, ParkingSlotDeleteBaseBinding binding, NotificationsEmptyViewModel viewModel, SocketEventActivity activity, Guest guest, Dialog dialog, ActionListener callback) {
        this.reservations = reservations;
        this.binding = binding;
        this.viewModel = viewModel;
        this.activity = activity;
        this.guest = guest;
        this.dialog = dialog;
        this.callback = callback;
    }
}
