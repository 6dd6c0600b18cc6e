/*
 * Starts a guest parking reservation for one date when the confirm control is tapped, and hands
 * the outcome to a GuestReservationObserver. A fresh MutableLiveData links the background task to
 * that observer: ReserveGuestParking writes into it, and the activity-bound observer reacts to
 * what arrives. Each click builds a new LiveData and a new observer, so repeated clicks do not
 * share results.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.databinding.ProgressStatusBinding;
import app.parking.viewmodel.NotificationsEmptyViewModel;
import app.parking.viewmodel.ReserveGuestParking;
import shared.util.coroutine.scope.ext.LaunchTaskKt;
import hu.peltafen.tablogworker.model.data.Guest;

public final class GuestDateClickListener implements View.OnClickListener {
    public final ProgressStatusBinding binding;
    public final NotificationsEmptyViewModel parkingViewModel;
    public final String date;
    public final Guest guest;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    public GuestDateClickListener(
            ProgressStatusBinding binding,
            NotificationsEmptyViewModel parkingViewModel,
            String date,
            Guest guest,
            SocketEventActivity activity,
            Dialog dialog,
            ActionListener callback
    ) {
        this.binding = binding;
        this.parkingViewModel = parkingViewModel;
        this.date = date;
        this.guest = guest;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Showing the progress bar and removing the confirm button stops a second tap from
        // starting a duplicate reservation while this one runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.GONE);
        // The id is read into a local before launch so the lambda captures a plain value rather
        // than the guest object.
        long guestId = guest.getId();
        MutableLiveData<Object> parkingResult = new MutableLiveData<>();
        // launchTask runs the ReserveGuestParking task against the view model, passing the
        // coroutine continuation through. The raw MutableLiveData cast lets the untyped holder be
        // handed to that task.
        LaunchTaskKt.launchTask(
                parkingViewModel,
                (scope, continuation) -> new ReserveGuestParking(date, guestId, (MutableLiveData) parkingResult).run(continuation)
        );
        // Observing with the activity as lifecycle owner delivers results only while it is active
        // and drops the observer when it is destroyed. A value posted before this call still
        // reaches the observer.
        parkingResult.observe(
                activity, new GuestReservationObserver(
                        binding,
                        activity,
                        guest,
                        dialog,
                        callback
                )
        );
    }
}
