/*
 * Starts a parking reservation for the stored date when the bound view is tapped. It swaps the
 * content for a loading view, asks NotificationsEmptyViewModel to reserve parking into a fresh
 * LiveData, and passes the outcome to ParkingWorkObserver together with the dialog and callback.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.SocketEventActivity;
import app.databinding.ProgressStatusBinding;
import app.emergency.tasks.events.ActionListener;
import app.parking.viewmodel.NotificationsEmptyViewModel;

public final class ParkingDateClickListener implements View.OnClickListener {
    public final ProgressStatusBinding binding;
    public final NotificationsEmptyViewModel viewModel;
    public final String date;
    public final SocketEventActivity activity;
    public final Dialog dialog;
    public final ActionListener callback;

    @Override
    public final void onClick(View view) {
        ProgressStatusBinding progressStatusBinding = this.binding;
        NotificationsEmptyViewModel notificationsEmptyViewModel = this.viewModel;
        String parkingDate = this.date;
        SocketEventActivity socketEventActivity = this.activity;
        Dialog dialog1 = this.dialog;
        ActionListener actionListener = this.callback;
        // Loading is shown and the content hidden with GONE before the request, so the content
        // cannot be tapped again while it runs.
        progressStatusBinding.loadingView.setVisibility(0);
        progressStatusBinding.contentView.setVisibility(8);
        // A new LiveData per tap keeps each request's result separate; the activity as lifecycle
        // owner stops delivery once it is destroyed.
        MutableLiveData liveData = new MutableLiveData<>();
        notificationsEmptyViewModel.reserveParking(parkingDate, liveData);
        liveData.observe(socketEventActivity, new ParkingWorkObserver(progressStatusBinding, socketEventActivity, dialog1, actionListener));
    }

    public ParkingDateClickListener(ProgressStatusBinding binding, NotificationsEmptyViewModel viewModel, String date, SocketEventActivity activity, Dialog dialog, ActionListener callback) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.date = date;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }
}
