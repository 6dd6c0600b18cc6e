package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.databinding.ParkingSlotDeleteBaseBinding;
import app.parking.viewmodel.CancelReservation;
import app.parking.viewmodel.NotificationsEmptyViewModel;
import hu.peltafen.tablogworker.model.data.Reservation;

/**
 * Starts cancelling the held reservation. A ReservationResultObserver is bound to a new result
 * holder for each click.
 */
public final class ReservationCancelClickListener implements View.OnClickListener {
    public final k.r.b.o_2 reservation;
    public final ParkingSlotDeleteBaseBinding binding;
    public final NotificationsEmptyViewModel parkingViewModel;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    public ReservationCancelClickListener(
            k.r.b.o_2 reservation,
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
        // With no reservation held, the click does nothing and the controls stay as they are.
        if (reservation.m != null) {
            // The cancel label is disabled and hidden during the request so that a second tap
            // cannot start another cancellation. ReservationResultObserver restores it.
            binding.cancelLabel.setEnabled(false);
            binding.cancelLabel.setVisibility(View.INVISIBLE);
            binding.deleteProgress.setVisibility(View.VISIBLE);
            long reservationId = ((Reservation) reservation.m).getReservationId();
            // Each click gets its own result holder, so an observer only sees the outcome of its
            // own request.
            MutableLiveData<k.g_2<Object>> result = new MutableLiveData<>();
            g.c.f.q.a.g_2.l0(
                    parkingViewModel,
                    new CancelReservation(reservationId, result, null)
            );
            g.c.f.q.a.g_2.s0(
                    result, activity, new ReservationResultObserver(
                            binding,
                            activity,
                            dialog,
                            callback
                    )
            );
        }
    }
}
