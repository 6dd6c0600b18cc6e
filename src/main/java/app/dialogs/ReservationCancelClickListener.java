/*
 * Starts cancelling a parking reservation when the delete control is tapped. A
 * ReservationResultObserver handles the outcome. The reservation is read from a shared holder at
 * click time, so whatever the holder contains at that moment is used. The view model writes the
 * result into a new MutableLiveData that the observer watches under the activity's lifecycle.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.databinding.ParkingSlotDeleteBaseBinding;
import kotlin.Result;
import kotlin.jvm.internal.Ref;
import app.parking.viewmodel.NotificationsEmptyViewModel;
import hu.peltafen.tablogworker.model.data.Reservation;

public final class ReservationCancelClickListener implements View.OnClickListener {
    public final Ref.ObjectRef reservation;
    public final ParkingSlotDeleteBaseBinding binding;
    public final NotificationsEmptyViewModel parkingViewModel;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    public ReservationCancelClickListener(
            Ref.ObjectRef reservation,
            ParkingSlotDeleteBaseBinding binding,
            NotificationsEmptyViewModel parkingViewModel,
            SocketEventActivity activity,
            Dialog dialog,
            ActionListener callback
    ) {
        this.reservation = reservation;
        this.binding = binding;
        this.parkingViewModel = parkingViewModel;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // An empty holder makes the click do nothing, with no UI change and no request.
        if (reservation.element != null) {
            // Disabling and hiding the delete label while showing progress stops a second cancel
            // request until the observer restores the label.
            binding.deleteLabel.setEnabled(false);
            binding.deleteLabel.setVisibility(View.INVISIBLE);
            binding.deleteProgress.setVisibility(View.VISIBLE);
            // The holder's element must be a Reservation, because the cast fails on any other
            // type.
            long reservationId = ((Reservation) reservation.element).getReservationId();
            // Each click gets its own LiveData, so a result from an earlier attempt cannot reach
            // this observer.
            MutableLiveData<Result<Object>> result = new MutableLiveData<>();
            parkingViewModel.cancelReservation(reservationId, result);
            // The observer is attached after the request starts. LiveData still hands it a value
            // posted before observe, while the activity is active.
            result.observe(
                    activity, new ReservationResultObserver(
                            binding,
                            activity,
                            dialog,
                            callback
                    )
            );
        }
    }
}
